/*
 * Opens settings through the Me tab with nobody signed in and checks that the logout view exists
 * but is GONE, and that R.id.asy is GONE as well.
 */
package com.sankuai.moviepro.views.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The settings icon of the Me tab opens the settings screen; logged out, it offers no logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void settingsIconOpensSettingsWithoutLogoutWhenLoggedOut() throws Exception {
        AppHost host = SettingsScreen.start(tmp.newFolder());
        Activity settings = SettingsScreen.open(host);
        assertNotNull("the settings screen was started", settings);
        View logout = settings.findViewById(R.id.c0o);
        // Checking for null first tells a missing view apart from a wrong visibility.
        assertNotNull(logout);
        assertEquals(View.GONE, logout.getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.asy).getVisibility());
    }
}
