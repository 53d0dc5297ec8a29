package com.sankuai.moviepro.views.fragments.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "about" item in settings shows the app's version, and its licence link opens the licence page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aboutShowsTheVersionAndOpensTheLicence() throws Exception {
        AppHost host = SettingsScreen.start(tmp.newFolder());
        // the app is opened from its icon first: the splash screen reads the app's version
        host.launch(host.launcherIntent());
        AppHost.idle(java.time.Duration.ofSeconds(1));
        Activity settings = SettingsScreen.open(host);

        settings.findViewById(R.id.asx).performClick();
        AppHost.idle(java.time.Duration.ofMillis(300));
        AboutFragment about = AppHost.fragment(settings, AboutFragment.class);
        assertNotNull(about);
        assertTrue(AppHost.texts(settings).toString(), AppHost.texts(settings).contains("V8.14.0版本"));

        about.requireView().findViewById(R.id.c0e).performClick();
        Intent licence = host.nextStarted();
        assertNotNull(licence);
        assertTrue(licence.toUri(0), licence.toUri(0).contains("i/rules/license"));
    }
}
