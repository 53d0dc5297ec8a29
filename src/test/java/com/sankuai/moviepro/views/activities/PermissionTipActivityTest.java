/*
 * Runs two Robolectric checks on the permission flow, each starting the app host with privacy
 * accepted. The first opens the main screen from a box office link, stores a true flag for fine
 * location and grants both location permissions. It then creates a PermissionFragment on the main
 * screen and expects the stored flag to have become false. The second launches the tip screen
 * directly, taps its button and expects the "show_permission_tip" setting to be true and the
 * screen to be finishing.
 */
package com.sankuai.moviepro.views.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.permission.PermissionPreferences;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.backend.StandInBackend;

/** A permission request from the main screen, and the permission tip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionTipActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * This runs after each test, including the second one, which serves no backend.
     */
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aGrantedLocationPermissionIsReportedToTheMainScreen() throws Exception {
        Backend.serve(tmp.newFolder("data"));
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        // Storing true first means only the fragment's handling can turn the flag false, so the
        // final assertFalse tests that handling.
        PermissionPreferences.getInstance().putFlag(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // With both location permissions granted on the shadow application, the fragment's request
        // finds them already held.
        Shadows.shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        PermissionFragment.newInstance(main.getSupportFragmentManager(), 1, true, true, Manifest.permission.ACCESS_FINE_LOCATION);
        // Idling 100 ms lets the fragment's work run on the looper before the flag is read.
        AppHost.idle(Duration.ofMillis(100));

        // The default passed is true, so false can only come from a stored false.
        assertFalse(PermissionPreferences.getInstance().getFlag(Manifest.permission.ACCESS_FINE_LOCATION, true));
    }

    @Test
    public void theTipIsMarkedShownAndClosesOnItsButton() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity tip = host.launch(new Intent(host.app, PermissionTipActivity.class));
        tip.findViewById(R.id.ahh).performClick();
        // Mode 0 is MODE_PRIVATE, and the default false means only a stored true passes.
        assertTrue(host.app.getSharedPreferences("settings", 0).getBoolean("show_permission_tip", false));
        assertTrue(tip.isFinishing());
    }
}
