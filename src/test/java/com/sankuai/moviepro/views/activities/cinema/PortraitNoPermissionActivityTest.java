package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Job 84: without portrait permission the cinema's page says so, and its example link opens the example portrait. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PortraitNoPermissionActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theExampleLinkOpensTheExample() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        Intent intent = new Intent(host.app, PortraitNoPermissionActivity.class).putExtra("cinemaname", "Star Cinema");
        PortraitNoPermissionActivity a = (PortraitNoPermissionActivity) host.launch(intent);
        a.findViewById(R.id.ckb).performClick();
        assertEquals(PortraitExampleActivity.class.getName(), host.nextStarted().getComponent().getClassName());
    }
}
