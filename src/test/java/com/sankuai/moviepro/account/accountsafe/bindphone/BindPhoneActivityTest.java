/*
 * Drives the phone-binding screen against canned server replies. startLoggedIn writes the status,
 * code and bind replies into a temporary folder and starts the app logged in as user 7, and each
 * test launches BindPhoneActivity with a built intent. The status reply decides which page shows:
 * false gives BindFragment, and true (with a masked phone extra) gives TwoStepBindFragment. The
 * two edit tests share bindAfterEditingTheNumber, which asks for a code, changes the number and
 * then binds. Both expect the stored mobile to be the masked form of 13812345678, the number the
 * code went to.
 */
package com.sankuai.moviepro.account.accountsafe.bindphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.service.LoginStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * Phone binding (older screen; nothing opens it, so a built intent): an account without a bound phone gets the
 * plain bind page, asks for a code for a new number, types it and binds; the success dialog shows and the account's
 * mobile becomes the bound (masked) number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindPhoneActivityTest {
    /**
     * Each test gets its own empty folder for canned replies, so one test's reply files do not
     * reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stops StandInBackend after every test, so a server and its replies do not carry into the
     * next test.
     */
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aFirstPhoneIsBound() throws Exception {
        // With false, status.json answers [{"status":false}], so the screen is expected to open
        // the plain bind page.
        AppHost host = startLoggedIn(false);

        Activity screen = host.launch(new Intent(host.app, BindPhoneActivity.class));
        // The fragment arrives after the activity starts, and the fields looked up below are found
        // only once its view exists.
        AppHost.awaitTrue(() -> AppHost.fragment(screen, BindFragment.class) != null
                && AppHost.fragment(screen, BindFragment.class).getView() != null, Duration.ofSeconds(15));
        EditText phone = screen.findViewById(R.id.new_mobile_phone);
        Button getCode = screen.findViewById(R.id.get_code);
        phone.setText("13812345678");
        // With the number typed, the get-code button must be enabled before it is tapped.
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        // Waiting for this toast keeps the code entry after the code request has been answered.
        AppHost.awaitTrue(() -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), Duration.ofSeconds(15));

        ((EditText) screen.findViewById(R.id.code)).setText("4321");
        screen.findViewById(R.id.bind).performClick();
        // The bind reply comes asynchronously, so the test polls for a showing dialog for up to 15
        // seconds.
        AppHost.awaitTrue(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(15));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts serve as the failure message, so a wrong dialog shows what it said.
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).toString(),
                AppHost.texts(dialog.getWindow().getDecorView()).contains("绑定成功"));
        // The store keeps the number masked: 13812345678 keeps its first three and last four
        // digits, giving 138****5678.
        assertEquals("138****5678", LoginStore.getInstance(host.app).getMobile());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog is expected to close the screen.
        AppHost.awaitTrue(screen::isFinishing, Duration.ofSeconds(5));
    }

    @Test
    public void theNumberTheCodeWasSentToIsSavedNotALaterEdit() throws Exception {
        // This uses the same plain page as the first test, but the number is changed after the
        // code is sent.
        AppHost host = startLoggedIn(false);

        Activity screen = host.launch(new Intent(host.app, BindPhoneActivity.class));
        AppHost.awaitTrue(() -> AppHost.fragment(screen, BindFragment.class) != null
                && AppHost.fragment(screen, BindFragment.class).getView() != null, Duration.ofSeconds(15));
        bindAfterEditingTheNumber(screen, R.id.new_mobile_phone);
        // The saved mobile still masks 13812345678, not 13912345678 (139****5678), which was typed
        // after the code was requested.
        assertEquals("138****5678", LoginStore.getInstance(host.app).getMobile());
    }

    @Test
    public void aChangedNumberIsSavedAsVerifiedNotAsLaterEdited() throws Exception {
        // a phone is bound already: the two-step page changes it
        AppHost host = startLoggedIn(true);

        // The already-bound number is passed as the phone extra, in the masked form the store
        // uses.
        Activity screen = host.launch(new Intent(host.app, BindPhoneActivity.class).putExtra("phone", "137****0000"));
        // With status true, TwoStepBindFragment shows instead; its number field has the id phone,
        // not new_mobile_phone.
        AppHost.awaitTrue(() -> AppHost.fragment(screen, TwoStepBindFragment.class) != null
                && AppHost.fragment(screen, TwoStepBindFragment.class).getView() != null, Duration.ofSeconds(15));
        bindAfterEditingTheNumber(screen, R.id.phone);
        // As on the plain page, the number that received the code wins over the later edit.
        assertEquals("138****5678", LoginStore.getInstance(host.app).getMobile());
    }

    /** Serves the bind service with the account's phone bound or not, and starts the app logged in. */
    private AppHost startLoggedIn(boolean phoneBound) throws Exception {
        File data = tmp.newFolder();
        // phoneBound is concatenated into the JSON, so the status field becomes true or false,
        // e.g. [{"status":true}].
        Backend.reply(data, "npro.cinema.example/api/b/usercenter/mobile/status.json", "[{\"status\":" + phoneBound + "}]");
        // The code and bind replies both carry success 0, which the tests take as the passing
        // answer.
        Backend.reply(data, "npro.cinema.example/api/b/usercenter/mobile/code.json", "{\"data\":{\"success\":0}}");
        Backend.reply(data, "npro.cinema.example/api/b/usercenter/mobile/bind.json", "{\"data\":{\"success\":0}}");
        // The login is stored before the start, so the app comes up already signed in as user 7
        // with token tok.
        AppHost.loginBeforeStart(7L, "tok");
        return AppHost.start(data);
    }

    /** Asks a code for 13812345678, then edits the number to 13912345678 before typing the code and binding. */
    private static void bindAfterEditingTheNumber(Activity screen, int phoneField) throws Exception {
        EditText phone = screen.findViewById(phoneField);
        phone.setText("13812345678");
        screen.findViewById(R.id.get_code).performClick();
        AppHost.awaitTrue(() -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), Duration.ofSeconds(15));

        // The edit comes only after the toast, so the code was already requested for 13812345678.
        phone.setText("13912345678");
        ((EditText) screen.findViewById(R.id.code)).setText("4321");
        screen.findViewById(R.id.bind).performClick();
        // Returns once the result dialog shows; callers then read the stored mobile.
        AppHost.awaitTrue(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(15));
    }
}
