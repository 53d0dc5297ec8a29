/*
 * Sends the push channel's broadcasts to the app and checks what the receivers leave behind. That
 * is the shadow NotificationManager's notifications, the intent saved in a notification's
 * PendingIntent, the token store, or the next started service. Each message test first clears the
 * static PushNotifier.instance, so no notifier state carries over between tests. Every broadcast
 * is followed by a short idle so its receiver runs before the assertions. push() builds the same
 * message shape as the first test, with the appname, link and group varied.
 */
package com.sankuai.moviepro.modules.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A pass-through push message builds a notification; its tap opens the message's link (marked as coming
 * from push), and a cold app routes that link through its main screen. A message meant for another of the channel's
 * apps, or whose link no screen of the app opens, shows nothing. The push channel's receiver (declared in the
 * manifest) keeps the token the channel sends, and stops this app's push when a peer of a newer version is elected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageReceiverTest {

    @Test
    public void aPushMessageBuildsANotificationWhoseTapOpensItsLink() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        PushNotifier.instance = null; // a new process: the notifier is made on the first message
        String link = "moviepro://www.app.example/web?url=https%3A%2F%2Fstats.app.example%2Fi%2Fbox";
        Intent push = new Intent("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE");
        push.putExtra("message", "{\"appname\":\"com.sankuai.moviepro\",\"title\":\"Box office record\","
                + "\"content\":\"A new record today\",\"url\":\"" + link + "\",\"groupid\":\"42\"}");
        host.app.sendBroadcast(push);
        // Receivers run on the main looper, so this idle lets the broadcast be handled before
        // anything is read.
        AppHost.idle(java.time.Duration.ofMillis(50));

        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = Shadows.shadowOf(nm).getNotification(42);
        assertNotNull("the message is shown as notification 42", n);
        assertEquals("Box office record", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new record today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent exposes the intent the PendingIntent wraps, so the tap can be inspected
        // and launched without a real click.
        Intent tap = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        Uri data = tap.getData();
        // The tap link gains lch=push and pushid equal to the groupid. getQueryParameter decodes
        // url, so it reads as a plain https address.
        assertEquals("push", data.getQueryParameter("lch"));
        assertEquals("42", data.getQueryParameter("pushid"));
        assertEquals("https://stats.app.example/i/box", data.getQueryParameter("url"));

        // Launching the tap both shows the web container and starts MainActivity with the same
        // link data.
        Activity opened = host.launch(tap);
        assertTrue(opened instanceof CustomWebActivity);
        Intent main = host.nextStarted(MainActivity.class);
        assertNotNull("a cold app routes the push link through its main screen", main);
        assertEquals(data, main.getData());
    }

    @Test
    public void aMessageForAnotherAppOrWithALinkNoScreenOpensShowsNothing() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        PushNotifier.instance = null;
        String link = "moviepro://www.app.example/web?url=https%3A%2F%2Fstats.app.example%2Fi%2Fbox";
        // One message has the right link but another appname. The other has the right appname but
        // an unknown scheme. Group ids 43 and 44 let each be checked on its own.
        push(host, "com.other.app", link, "43");
        push(host, "com.sankuai.moviepro", "unknownscheme://nowhere.example/page", "44");

        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull("another app's message is not shown", Shadows.shadowOf(nm).getNotification(43));
        assertNull("a link no screen opens is not shown", Shadows.shadowOf(nm).getNotification(44));
    }

    @Test
    public void aMessageWhoseGroupIsNotANumberIsStillShown() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        PushNotifier.instance = null;
        String link = "moviepro://www.app.example/web?url=https%3A%2F%2Fstats.app.example%2Fi%2Fbox";
        push(host, "com.sankuai.moviepro", link, "box-42");

        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // "box-42" does not parse as a number, so the expected id is its String.hashCode(),
        // computed the same way here.
        Notification n = Shadows.shadowOf(nm).getNotification("box-42".hashCode());
        assertNotNull("the message is shown", n);
        assertEquals("Box office record", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // pushid keeps the raw group string even when the id had to be hashed.
        assertEquals("box-42", Shadows.shadowOf(n.contentIntent).getSavedIntent().getData().getQueryParameter("pushid"));
    }

    @Test
    public void thePushChannelKeepsTheTokenItIsSent() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        host.app.sendBroadcast(new Intent("com.sankuai.mtmp.token.receive").putExtra("token", "tk-1"));
        AppHost.idle(java.time.Duration.ofMillis(50));
        // TokenStore.getInstance(host.app) must hold the token from the broadcast's "token" extra.
        assertEquals("tk-1", com.sankuai.mtmp.token.TokenStore.getInstance(host.app).getToken());
    }

    @Test
    public void aPeerWithANewerTwoDigitVersionIsElectedAndThisAppsPushStops() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // Clears earlier service starts, so the next started service can only come from the
        // broadcast below.
        Shadows.shadowOf(host.app).clearStartedServices();
        Intent elect = new Intent("com.sankuai.mtmp.COMMUNICATE").putExtra("type", 5).putExtra("time", -1L)
                .putExtra("version", "0.9.10.0").putExtra("packageName", "com.other.app");
        host.app.sendBroadcast(elect);
        AppHost.idle(java.time.Duration.ofMillis(50));
        Intent started = Shadows.shadowOf(host.app).getNextStartedService();
        assertNotNull("the newer peer is elected, so this app stops its push service", started);
        // The app reacts by starting a service with the stop action, not by stopping one directly.
        assertEquals("com.sankuai.mtmp.service.stop", started.getAction());
    }

    /**
     * Sends a pass-through message with the given appname, link and groupid, and idles 50 ms. The
     * title and content are fixed; the non-numeric group test asserts the title.
     */
    private static void push(AppHost host, String app, String link, String group) {
        Intent push = new Intent("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE");
        push.putExtra("message", "{\"appname\":\"" + app + "\",\"title\":\"Box office record\","
                + "\"content\":\"A new record today\",\"url\":\"" + link + "\",\"groupid\":\"" + group + "\"}");
        host.app.sendBroadcast(push);
        AppHost.idle(java.time.Duration.ofMillis(50));
    }
}
