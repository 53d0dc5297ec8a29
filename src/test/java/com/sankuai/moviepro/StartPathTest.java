package com.sankuai.moviepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sankuai.moviepro.lauch.PrivacyActivity;
import com.sankuai.moviepro.mvp.views.GuideActivity;
import com.sankuai.moviepro.mvp.views.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Jobs 1 to 4: app start and SDK init, the privacy prompt, the splash, the first-run guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartPathTest {

    @Test
    public void appStartRunsItsInitsOnceThePrivacyAgreementStands() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        assertSame(host.app, MovieProApplication.instance);
        assertTrue(MovieProApplication.isCreated);
        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("default"));
    }

    @Test
    public void firstStartShowsThePrivacyPromptAndAgreeingGoesOnToTheSplash() throws Exception {
        AppHost host = AppHost.bind();
        assertNull("onCreate waits for the agreement", MovieProApplication.instance);
        Activity prompt = host.launch(host.launcherIntent());
        assertTrue(prompt instanceof PrivacyActivity);

        prompt.findViewById(R.id.privacy_agree).performClick();
        assertSame(host.app, MovieProApplication.instance);
        assertTrue(host.app.getSharedPreferences("permission_instrumentation_state", Context.MODE_PRIVATE)
                .getBoolean("state", false));
        Intent next = host.nextStarted();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void disagreeingLeavesTheAppUnstarted() throws Exception {
        AppHost host = AppHost.bind();
        Activity prompt = host.launch(host.launcherIntent());
        prompt.findViewById(R.id.privacy_disagree).performClick();
        assertTrue(prompt.isFinishing());
        assertNull(host.nextStarted());
        assertFalse(host.app.getSharedPreferences("permission_instrumentation_state", Context.MODE_PRIVATE)
                .getBoolean("state", false));
    }

    @Test
    public void splashShowsTheGuideOnFirstLaunchAndItsLastPageOpensTheMainScreen() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity splash = host.launch(host.launcherIntent());
        assertTrue(splash instanceof WelcomeActivity);
        AppHost.idle(Duration.ofSeconds(5));
        Intent guideIntent = host.nextStarted();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        Activity guide = host.launch(guideIntent);
        guide.findViewById(R.id.bj5).performClick();
        assertEquals("com.sankuai.moviepro.views.activities.MainActivity",
                host.nextStarted().getComponent().getClassName());
    }
}
