/*
 * Drives the risk-control flow against a backend fed by Backend.reply. The first reply for the
 * mine screen's info request carries code 406 and a request code, and the test waits for the alert
 * dialog it triggers. The success test changes both the verify reply and the info reply before
 * pressing the positive button. The screen can then only receive the new data. The cancel test
 * presses the negative button and waits for the fragment's error view. The backend is stopped
 * after each test.
 */
package com.sankuai.moviepro.mvp.presenters;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.fragments.mine.MineCenterNewFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * The server holds a screen's request for risk control (code 406 with a request code); the app asks the user
 * to verify, and once the verify server passes it the held request is sent again and the screen shows its data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class RiskVerificationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Stops the backend after each test, so the next test's start(data) serves its own folder.
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aVerifiedRequestIsSentAgainAndTheScreenShowsItsData() throws Exception {
        File data = tmp.newFolder();
        // The info request's first answer is the risk-control body with code 406 and requestCode
        // rq-406.
        Backend.reply(data, "api.service.example/api/user/my/info.json",
                "{\"code\":406,\"msg\":\"risk control\",\"customData\":{\"requestCode\":\"rq-406\"}}");
        AppHost host = AppHost.start(data);
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/mine"));

        // Polls for up to 15 s until an alert dialog exists and is showing, since it appears only
        // after the 406 reply arrives.
        AppHost.awaitTrue(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), Duration.ofSeconds(15));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // the verify server passes the request code; the screen's request now gets its data
        Backend.reply(data, "npro.cinema.example/v2/ext_api/verify.json", "{\"status\":1,\"responseCode\":\"ok-406\"}");
        // Both replies change before the click, so the verify request and the re-sent info request
        // can see only the new bodies. The info body no longer has code 406, and its invite title
        // is what the screen must show.
        Backend.reply(data, "api.service.example/api/user/my/info.json",
                "{\"data\":{\"canInviteInfo\":{\"inviteTitle\":\"Invite colleagues\",\"inviteDesc\":\"Earn a badge\",\"inviteUrl\":\"https://pro.films.example/invite\"}}}");
        assertNotNull(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits until the text appears on screen and returns the texts seen, so a failure prints
        // them.
        java.util.List<String> texts = AppHost.waitForText(main, "Invite colleagues");
        assertTrue(texts.toString(), texts.contains("Invite colleagues"));
    }

    /** The user cancels the verification: the held request gets its error, and the screen shows its error view. */
    @Test
    public void aCancelledVerificationGivesTheHeldRequestItsError() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "api.service.example/api/user/my/info.json",
                "{\"code\":406,\"msg\":\"risk control\",\"customData\":{\"requestCode\":\"rq-406\"}}");
        AppHost host = AppHost.start(data);
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/mine"));
        AppHost.awaitTrue(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), Duration.ofSeconds(15));
        MineCenterNewFragment me = AppHost.fragment(main, MineCenterNewFragment.class);
        // While the dialog is up, the request is held rather than failed, so the error view is not
        // yet visible.
        assertNotEquals("no error while the request is held", View.VISIBLE, me.errorView.getVisibility());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling releases the held request with its error; the wait allows up to 10 s for the
        // error view to show.
        AppHost.awaitTrue(() -> me.errorView.getVisibility() == View.VISIBLE, Duration.ofSeconds(10));
    }
}
