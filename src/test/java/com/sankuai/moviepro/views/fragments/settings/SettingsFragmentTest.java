package com.sankuai.moviepro.views.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Job 51: the settings icon of the Me tab opens the settings screen; logged out, it offers no logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void settingsIconOpensSettingsWithoutLogoutWhenLoggedOut() throws Exception {
        File data = tmp.newFolder();
        File info = new File(data, "api.service.example/api/user/my/info.json");
        info.getParentFile().mkdirs();
        Files.write(info.toPath(), "{\"data\":{\"toAuthJumpUrl\":\"https://pro.films.example/certify\"}}"
                .getBytes(StandardCharsets.UTF_8));
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/mine"));
        AppHost.idle(Duration.ofSeconds(2));

        main.findViewById(R.id.bgg).performClick();
        Activity settings = host.follow();
        assertNotNull("the settings screen was started", settings);
        AppHost.idle(Duration.ofSeconds(1));
        View logout = settings.findViewById(R.id.c0o);
        assertNotNull(logout);
        assertEquals(View.GONE, logout.getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.asy).getVisibility());
    }
}
