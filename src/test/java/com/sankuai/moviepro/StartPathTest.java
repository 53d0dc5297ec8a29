/*
 * Tests the start path under Robolectric: each test binds the app host, launches the launcher
 * intent and reads, through the host, the intents the app starts next, without running those
 * screens unless it launches them itself. Calling acceptPrivacyBeforeStart before bind decides the
 * path: with it the application's inits run at once and the launcher opens the splash, without it
 * the privacy prompt comes first. The ad test alone serves replies from a temporary folder, turns
 * on Wi-Fi and points the JVM's HTTP proxy at the backend, then clears both properties and stops
 * the backend in its finally block.
 */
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
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.sankuai.moviepro.lauch.PrivacyActivity;
import com.sankuai.moviepro.modules.download.DownloadManager;
import com.sankuai.moviepro.mvp.views.GuideActivity;
import com.sankuai.moviepro.mvp.views.welcome.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/** App start and SDK init, the privacy prompt, the splash, the first-run guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartPathTest {
    /**
     * A fresh folder per test, removed afterwards; only the ad test writes backend replies into
     * it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void appStartRunsItsInitsOnceThePrivacyAgreementStands() throws Exception {
        // This has to come before bind, since the application's onCreate reads the agreement when
        // the host is bound; the next test shows the instance staying null without it.
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        assertSame(host.app, MovieProApplication.instance);
        assertTrue(MovieProApplication.isCreated);
        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The "default" channel is there only if the application's init code ran, so it proves the
        // inits, not just the application object.
        assertNotNull(notifications.getNotificationChannel("default"));
    }

    @Test
    public void firstStartShowsThePrivacyPromptAndAgreeingGoesOnToTheSplash() throws Exception {
        AppHost host = AppHost.bind();
        assertNull("onCreate waits for the agreement", MovieProApplication.instance);
        Activity prompt = host.launch(host.launcherIntent());
        assertTrue(prompt instanceof PrivacyActivity);

        // One click does both: the application becomes the singleton and the "state" flag checked
        // next is written.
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
        // Disagreeing finishes the prompt without starting anything, so the host has no intent to
        // hand back.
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
        // Advances the main looper by 5 s of clock time, so the splash's scheduled work runs
        // before its next intent is read.
        AppHost.idle(Duration.ofSeconds(5));
        Intent guideIntent = host.nextStarted();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        Activity guide = host.launch(guideIntent);
        guide.findViewById(R.id.bj5).performClick();
        assertEquals("com.sankuai.moviepro.views.activities.MainActivity",
                host.nextStarted().getComponent().getClassName());
    }

    /** The ad: a start fetches the full-screen ad and downloads its image; the next splash shows it, a tap opens its link. */
    @Test
    public void splashShowsTheServedAdAndATapOpensItsLink() throws Exception {
        File data = tmp.newFolder();
        // Replies sit at data/host/path; the ad's content url names the same host and path as the
        // picture written next, so its download gets a PNG even though the name ends in .json.
        Backend.reply(data, "ad.cinema.example/api/position/detail.json", "{\"data\":[{\"positionId\":1046,\"config\":[{\"adId\":5,"
                + "\"maxShowCount\":3,\"delayTime\":3,\"link\":\"https://pro.films.example/ad/5\","
                + "\"content\":{\"type\":0,\"url\":\"http://img.cinema.example/splash/ad5.json\"}}]}]}");
        Backend.picture(data, "img.cinema.example/splash/ad5.json");
        String image = "http://img.cinema.example/splash/ad5.json";
        AppHost host = AppHost.start(data);
        // the main ad's image downloads on Wi-Fi only; its own client reaches the stand-in backend as the JVM's HTTP proxy
        ConnectivityManager net = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected TYPE_WIFI network lets the image download start at all.
        Shadows.shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", StandInBackend.baseUrl().replaceAll(".*:", ""));
        try {
            host.launch(host.launcherIntent());
            // The first start only fetches and stores the ad; this waits until the download
            // manager reports a finished path for that image URL.
            AppHost.awaitTrue(() -> !DownloadManager.getInstance().getFinishedPath(image).isEmpty(), Duration.ofSeconds(15));
            // The intents the first start queued are drained here, so the check of the tap's
            // intent further down reads only what the ad starts.
            while (host.nextStarted() != null) {
                // the first start went on to the guide
            }
            WelcomeActivity splash = (WelcomeActivity) host.launch(host.launcherIntent());
            // The presenter's adImagePath is set from the ad reply, which arrives in real time:
            // the loop sleeps 20 ms per round and gives up after 15 s (15_000_000_000 ns).
            for (long end = System.nanoTime() + 15_000_000_000L; splash.getPresenter().adImagePath == null && System.nanoTime() < end; ) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(); // the clock stands still while the ad is asked for again
            }
            AppHost.idle(Duration.ofMillis(1500)); // the splash looks for its ad 1.5 s after it opened
            assertEquals(View.VISIBLE, splash.adImage.getVisibility());
            assertEquals(View.VISIBLE, splash.skipButton.getVisibility());
            assertTrue("the ad draws its downloaded picture",
                    AppHost.idleUntil(() -> splash.adImage.getDrawable() instanceof BitmapDrawable, Duration.ofSeconds(5)));

            splash.adImage.performClick();
            // The started intent carries the link field of the served ad config as its data.
            assertEquals("https://pro.films.example/ad/5", host.nextStarted().getDataString());
        } finally {
            // Cleared even when an assertion fails, so later tests in the same JVM do not send
            // their HTTP traffic to a proxy that is gone.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            StandInBackend.stop();
        }
    }
}
