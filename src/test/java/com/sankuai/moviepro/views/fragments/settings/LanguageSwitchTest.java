/*
 * Taps the settings language item and checks three effects: settings finishes, MainActivity is
 * started again with the action "language", and the "settings" preference "language" holds
 * whichever language was not current.
 */
package com.sankuai.moviepro.views.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The language switch in settings keeps the other language (zh or en) for the app, closes settings and restarts the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageSwitchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void switchingKeepsTheOtherLanguageAndRestartsTheMainScreen() throws Exception {
        AppHost host = SettingsScreen.start(tmp.newFolder());
        Activity settings = SettingsScreen.open(host);

        // The expected value is derived before the tap from AppConfig.language: "en" expects "zh",
        // and any other value, null included, expects "en".
        String other = "en".equals(com.sankuai.moviepro.config.AppConfig.language) ? "zh" : "en";
        settings.findViewById(R.id.agz).performClick();
        // No idling comes between the click and this check, so settings must be finishing by the
        // time performClick returns.
        assertTrue(settings.isFinishing());
        Intent main = host.nextStarted(MainActivity.class);
        assertNotNull("the main screen is started again", main);
        assertEquals("language", main.getAction());
        assertEquals("the chosen language is kept", other,
                com.sankuai.moviepro.common.utils.SharedPrefUtils.getString("settings", "language", ""));
    }
}
