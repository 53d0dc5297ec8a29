package com.sankuai.moviepro.test.host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.boxoffice.GlobalBoxV2Activity;
import com.sankuai.moviepro.views.activities.debug.DebugActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * A mapping added on the host mapping screen (source host -> target) sends the app's later requests for
 * that host to the target.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerHostMappingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    private int port;

    @Test
    public void anAddedMappingChangesTheHostARequestGoesTo() throws Exception {
        AppHost host = startWithOnlyTheTargetServing();

        // the developer tools (no opener in this version's settings: its debug item is never wired) open the mapping
        Activity debug = host.launch(new Intent(host.app, DebugActivity.class));
        debug.findViewById(R.id.bzo).performClick();
        mapTheApiHostToTheTarget(host, host.launch(host.nextStarted(ServerHostMappingActivity.class)));
    }

    @Test
    public void theMappingScreenTurnedStillAddsAMapping() throws Exception {
        AppHost host = startWithOnlyTheTargetServing();
        // the mapping list is held for the whole process: this case starts and leaves it empty
        HostMappingManager.getInstance().clearMappings();
        try {
            mapTheApiHostToTheTarget(host, AppHost.recreate(host.launch(new Intent(host.app, ServerHostMappingActivity.class))));
        } finally {
            HostMappingManager.getInstance().clearMappings();
        }
    }

    /** Only the mapped target answers; the original host is not reachable here. */
    private AppHost startWithOnlyTheTargetServing() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "test-env/api/movie/global/tabs.json",
                "{\"data\":{\"defaultId\":1,\"tabList\":[{\"id\":1,\"name\":\"Mapped region\"}]}}");
        port = StandInBackend.start(data);
        HostMappingManager.setAllHostsTarget(null);
        AppHost.acceptPrivacyBeforeStart();
        return AppHost.bind();
    }

    /** Adds the API host's mapping to the target on the screen's form; a later request then reaches the target. */
    private void mapTheApiHostToTheTarget(AppHost host, Activity mapping) throws Exception {
        HostMappingConfigFragment config = AppHost.fragment(mapping, HostMappingConfigFragment.class);
        assertNotNull(config);
        config.sourceHostInput.setText("https://api.service.example");
        config.targetHostInput.setText("http://127.0.0.1:" + port + "/test-env");
        config.mappingNameInput.setText("test env");
        config.getView().findViewById(R.id.lf).performClick();
        mapping.finish();

        Activity global = host.launch(new Intent(host.app, GlobalBoxV2Activity.class));
        List<String> texts = AppHost.waitForText(global, "Mapped region");
        assertTrue(texts.toString(), texts.contains("Mapped region"));
    }
}
