/*
 * Drives the app's password-reset flow on Robolectric. Backend replies are written into a
 * temporary folder, the app is bound through AppHost, and each screen is launched from the intent
 * that the previous screen asked to start. The tests cover the phone-then-SMS path into
 * ChangePswActivity, the deep link into the code page, and the length check with its tip.
 */
package com.movie.passport.view.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.movie.passport.PassportIds;
import com.movie.passport.ResourceIds;
import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.account.BLoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/** The login's "forgot password" asks for the phone and an SMS code; the new password is then set and the app returns to login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangePswActivityTest {
    /**
     * Each test gets a fresh data folder, so reply files written by one test never answer another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aNewPasswordIsSetAndTheLoginScreenOpens() throws Exception {
        File data = tmp.newFolder();
        // Replies are keyed by host and path; the verify reply carries the encrypt value that the
        // change page later receives.
        Backend.reply(data, "api.example/api/account/sms/send.json", "{\"data\":true}");
        Backend.reply(data, "api.example/api/account/sms/verify.json", "{\"data\":{\"encrypt\":\"enc-1\"}}");
        Backend.reply(data, "api.example/api/account/password/change.json", "{\"data\":true}");
        AppHost host = AppHost.start(data);
        BLoginActivity login = (BLoginActivity) host.launch(host.app.createLoginIntent(host.app));
        login.tvOtherLogin.performClick(); // 密码登录
        login.forgetPassText.performClick();
        // nextStarted(Class) passes over any other intents the login screen queued before this
        // one.
        FindPswPhoneActivity find = (FindPswPhoneActivity) host.launch(host.nextStarted(FindPswPhoneActivity.class));
        find.mobileInput.phoneEdit.setText("13800138000");
        find.loginButton.performClick();
        // The SMS request is answered off the main thread, so this pumps the main looper until the
        // verify screen is requested or 15 s pass.
        Intent verify = AppHost.awaitStarted(host, Duration.ofSeconds(15));
        // The same 10 is given as arg_verify_type when the length test builds its intent by hand.
        assertEquals(10, verify.getIntExtra("arg_verify_type", 0));
        VerifyCodeActivity code = (VerifyCodeActivity) host.launch(verify);
        // No button is pressed: entering the code alone leads to the next screen being requested.
        code.verifyFrameView.codeEdit.setText("1234");
        Intent intent = AppHost.awaitStarted(host, Duration.ofSeconds(15));
        // The encrypt value "enc-1" from the verify reply is forwarded unchanged as arg_extra.
        assertEquals("enc-1", intent.getStringExtra("arg_extra"));
        ChangePswActivity change = (ChangePswActivity) host.launch(intent);
        ((EditText) change.findViewById(PassportIds.first_edit_password)).setText("secret123");
        ((EditText) change.findViewById(PassportIds.second_edit_password)).setText("secret123");
        change.findViewById(PassportIds.login_button).performClick();

        // The page finishing is the sign that the change request succeeded.
        AppHost.awaitTrue(change::isFinishing, Duration.ofSeconds(15));
        Intent back = host.nextStarted(BLoginActivity.class);
        // A null here means the app never asked to start the login screen again after the change.
        assertNotNull("the login screen opens", back);
    }

    /** The app's link to change the password opens the code page in that flow, which asks for a code at once. */
    @Test
    public void theModifyPasswordLinkAsksForACode() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "api.example/api/account/sms/send.json", "{\"data\":true}");
        AppHost host = AppHost.start(data);
        // linkIntent sets no component, so launch resolves the screen through the manifest's
        // intent filters.
        VerifyCodeActivity code = (VerifyCodeActivity) host.launch(host.linkIntent("moviepro://www.app.example/modifyPwd"));
        // The link gives type 3, unlike the 10 of the forgot-password path.
        assertEquals(3, code.verifyType);
        assertTrue(code.fromDeepLink);
        // A non-null task shows that the code request started on creation, without any click.
        assertNotNull("a code is asked for", code.sendSmsTask);
    }

    /** The length rule (8-32) holds for each entry on its own: a short entry stops the submit with the tip; typing hides it. */
    @Test
    public void aPasswordOutsideTheLengthRuleIsRefusedWithTheTip() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "api.example/api/account/password/change.json", "{\"data\":true}");
        AppHost host = AppHost.start(data);
        // Opens the change page directly with the extras the verify page passes, so the SMS steps
        // and their replies are not needed.
        Intent intent = new Intent(host.app, ChangePswActivity.class).putExtra("arg_mobile", "13800138000")
                .putExtra("arg_country_code", "86").putExtra("arg_verify_type", 10).putExtra("arg_extra", "enc-1");
        ChangePswActivity change = (ChangePswActivity) host.launch(intent);
        EditText first = change.findViewById(PassportIds.first_edit_password);
        EditText second = change.findViewById(PassportIds.second_edit_password);
        TextView tip = change.findViewById(PassportIds.passport_code_tips);
        // The same message is expected for an entry that is too short and for one that is too
        // long.
        String tooShort = change.getString(ResourceIds.mypst_psw_len_not_enough);

        first.setText("secret1");            // 7 characters: one short of the minimum
        second.setText("secret123");
        change.findViewById(PassportIds.login_button).performClick();
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(tooShort, tip.getText().toString());

        first.setText("secret123");          // typing hides the tip
        assertEquals(View.GONE, tip.getVisibility());

        // Here the first entry is valid and only the second breaks the rule, so each entry is
        // checked on its own.
        second.setText("s23456789012345678901234567890123"); // 33 characters: one over the maximum
        change.findViewById(PassportIds.login_button).performClick();
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(tooShort, tip.getText().toString());
        assertFalse("the page stays open", change.isFinishing());
    }
}
