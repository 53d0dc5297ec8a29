/*
 * Tests the phone login screen BLoginActivity with its SMS-code and password forms, from the form
 * itself to the signed-in account. Each test opens the screen through openLogin, which accepts the
 * privacy prompt, binds the host and launches the intent the application builds for login. The
 * backend serves either the standin/login resources as they are, or a temporary folder that holds
 * a copy of them plus replies written over single paths. Screens the login starts are not run for
 * the test: it reads their intents from the host, launches them itself and hands their results
 * back with receiveResult. tearDown stops the backend after every test.
 */
package com.sankuai.moviepro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.movie.passport.PassportIds;
import com.movie.passport.dialog.AgreeTipDlg;
import com.movie.passport.view.page.AreaSelectActivity;
import com.movie.passport.view.page.VerifyCodeActivity;
import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.account.service.AccountService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/** Login by phone and SMS code, from the login screen the app opens, to the logged-in user in AccountService. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BLoginActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by openLogin; the tests read the intents the app starts through it.
     */
    private AppHost host;

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void phoneAndSmsCodeLogTheUserIn() throws Exception {
        // The resource folder is served in place, which needs it to be a directory on disk; the
        // leading slash resolves it from the classpath root.
        Backend.serve(new File(getClass().getResource("/standin/login").toURI()));
        BLoginActivity login = openLogin();

        // The id, token and nickname asserted below must match the user in the standin/login
        // replies.
        AppHost.signInWithSmsCode(host, login);

        AccountService account = AccountService.getInstance(host.app);
        assertTrue(account.isLoggedIn());
        assertEquals(4242, account.getUserId());
        assertEquals("tok-4242", account.getToken());
        assertEquals("Film Fan", account.getNickname());
    }

    /** No login starts before the agreement is ticked: the agreement tip shows instead; confirming it ticks the box and goes on. */
    @Test
    public void loginWaitsForTheAgreement() throws Exception {
        Backend.serve(new File(getClass().getResource("/standin/login").toURI()));
        BLoginActivity login = openLogin();

        login.mobileInput.phoneEdit.setText("13800138000");
        login.loginButton.performClick();
        // Running the main looper lets the tip dialog's fragment transaction commit, so the lookup
        // by tag finds it.
        ShadowLooper.idleMainLooper();
        AgreeTipDlg tip = (AgreeTipDlg) login.getSupportFragmentManager().findFragmentByTag("AgreeTipDlg");
        assertNotNull("the agreement tip shows", tip);
        assertFalse(login.agreeCheckBox.isChecked());
        assertNull("no SMS code is asked for yet", host.nextStarted());

        tip.getView().findViewById(PassportIds.btn_submit).performClick();
        assertTrue(login.agreeCheckBox.isChecked());
        // The verify screen is started only after the app has talked to the backend, so its intent
        // is polled for up to 15 s instead of read once.
        Intent verify = AppHost.awaitStarted(host, Duration.ofSeconds(15));
        assertEquals(VerifyCodeActivity.class.getName(), verify.getComponent().getClassName());
    }

    /** A wrong SMS code: the server's message is shown, the code is cleared for another try, and no one is signed in. */
    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        File data = tmp.newFolder();
        Backend.copyResources("standin/login", data);
        // Written after the copy on purpose: copyResources replaces existing files, so copying
        // afterwards would put back any mobile.json from the resources.
        Backend.reply(data, "api.example/api/account/login/mobile.json", "{\"error\":{\"code\":101157,\"message\":\"验证码错误\"}}");
        Backend.serve(data);
        BLoginActivity login = openLogin();
        login.mobileInput.phoneEdit.setText("13800138000");
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
        VerifyCodeActivity code = (VerifyCodeActivity) host.launch(AppHost.awaitStarted(host, Duration.ofSeconds(15)));

        // The test clicks no button; typing the code is all that sends the login request.
        code.verifyFrameView.codeEdit.setText("1234");
        AppHost.awaitTrue(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), Duration.ofSeconds(15));
        // The emptied field is where the user types the next try; the screen stays open for it.
        assertEquals("", code.verifyFrameView.codeEdit.getText().toString());
        assertFalse(code.isFinishing());
        assertFalse(AccountService.getInstance(host.app).isLoggedIn());
    }

    /** Password login whose account the server asks to confirm: the SMS check (type 4) opens and, passed, signs the user in. */
    @Test
    public void aPasswordLoginTheServerHoldsIsFinishedBySms() throws Exception {
        File data = tmp.newFolder();
        Backend.copyResources("standin/login", data);
        // needAuth makes the app ask for an SMS check, and encryptPassword is passed on to that
        // screen as its arg_extra.
        Backend.reply(data, "api.example/api/account/login/password.json", "{\"data\":{\"needAuth\":true,\"encryptPassword\":\"enc-pw\"}}");
        Backend.reply(data, "api.example/api/account/verify/second.json",
                "{\"data\":{\"userId\":4242,\"nickName\":\"Film Fan\",\"mobile\":\"13800138000\",\"areaCode\":\"86\",\"token\":\"tok-4242\"}}");
        Backend.serve(data);
        BLoginActivity login = openLogin();
        login.tvOtherLogin.performClick(); // 密码登录
        login.mobileInput.phoneEdit.setText("13800138000");
        login.passwordEdit.setText("secret123");
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();

        Intent verify = AppHost.awaitStarted(host, Duration.ofSeconds(15));
        assertEquals(VerifyCodeActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(4, verify.getIntExtra("arg_verify_type", 0));
        assertEquals("enc-pw", verify.getStringExtra("arg_extra"));
        // Nobody is signed in yet: only the second verification reply carries the user and token.
        assertFalse(AccountService.getInstance(host.app).isLoggedIn());
        VerifyCodeActivity code = (VerifyCodeActivity) host.launch(verify);
        code.verifyFrameView.codeEdit.setText("1234");
        AppHost.awaitTrue(code::isFinishing, Duration.ofSeconds(15));
        // The verify screen's result is not delivered by itself; handing RESULT_OK with the same
        // intent back to the login screen is what makes it finish and store the token.
        Shadows.shadowOf(login).receiveResult(verify, Activity.RESULT_OK, null);
        AppHost.awaitTrue(login::isFinishing, Duration.ofSeconds(15));
        assertEquals("tok-4242", AccountService.getInstance(host.app).getToken());
    }

    /** A user whose last sign-in was by password: the login opens on the SMS form, and 密码登录 turns it to the password form. */
    @Test
    public void passwordLoginOpensAfterAnEarlierPasswordSignIn() throws Exception {
        Backend.serve(new File(getClass().getResource("/standin/login").toURI()));
        // Written with commit before openLogin, so the preference is already stored when the login
        // screen reads it on opening.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypst_login", Context.MODE_PRIVATE)
                .edit().putString("login_type", "ACCOUNT").commit();
        BLoginActivity login = openLogin();
        // Even after a password sign-in the screen opens on the SMS form, with the password row
        // hidden.
        assertEquals(View.GONE, login.pswLayout.getVisibility());

        login.tvOtherLogin.performClick(); // 密码登录
        assertEquals(View.VISIBLE, login.pswLayout.getVisibility());
        // The same toggle now offers the way back to the SMS form.
        assertEquals("验证码登录", login.tvOtherLogin.getText().toString());
    }

    /** A password login the server answers with 101007: its tip dialog (title#content) offers to verify the phone, which asks for an SMS code (type 2). */
    @Test
    public void error101007OffersToVerifyThePhone() throws Exception {
        File data = tmp.newFolder();
        Backend.copyResources("standin/login", data);
        // The message is split at '#': the part before it becomes the dialog's title and the part
        // after it its content, as checked below.
        Backend.reply(data, "api.example/api/account/login/password.json", "{\"error\":{\"code\":101007,\"message\":\"新设备登录#请验证手机号\"}}");
        Backend.serve(data);
        BLoginActivity login = openLogin();
        login.tvOtherLogin.performClick(); // 密码登录
        login.mobileInput.phoneEdit.setText("13800138000");
        login.passwordEdit.setText("secret123");
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();

        AppHost.awaitTrue(() -> login.getSupportFragmentManager().findFragmentByTag("BottomTipDlg") != null, Duration.ofSeconds(15));
        // Waiting only proves the fragment was added; one more looper run lets its view be created
        // before it is read.
        ShadowLooper.idleMainLooper();
        View tip = login.getSupportFragmentManager().findFragmentByTag("BottomTipDlg").getView();
        assertEquals("新设备登录", ((TextView) tip.findViewById(PassportIds.bottom_dlg_title)).getText().toString());
        assertEquals("请验证手机号", ((TextView) tip.findViewById(PassportIds.bottom_dlg_content)).getText().toString());
        TextView verifyPhone = tip.findViewById(PassportIds.bottom_dlg_know);
        assertEquals("验证手机号", verifyPhone.getText().toString());
        verifyPhone.performClick();
        Intent verify = AppHost.awaitStarted(host, Duration.ofSeconds(15));
        assertEquals(VerifyCodeActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(2, verify.getIntExtra("arg_verify_type", 0));
    }

    /** The area code: the login's country code opens the area list; a section's heading picks nothing, an area is taken. */
    @Test
    public void theAreaPickedInTheListBecomesTheCountryCode() throws Exception {
        File data = tmp.newFolder();
        // Two sections, each a heading with one area; "X" is only a heading, so tapping it must
        // pick nothing.
        Backend.reply(data, "api.example/api/account/areas.json", "{\"data\":["
                + "{\"typeName\":\"常用\",\"tAreaModels\":[{\"areaName\":\"中国大陆\",\"areaCode\":\"86\"}]},"
                + "{\"typeName\":\"X\",\"tAreaModels\":[{\"areaName\":\"中国香港\",\"areaCode\":\"852\"}]}]}");
        Backend.serve(data);
        BLoginActivity login = openLogin();
        login.mobileInput.countryCodeView.performClick();
        // Looks up the started intent for that screen class, not just the next one.
        Intent pick = host.nextStarted(AreaSelectActivity.class);
        assertNotNull(pick);
        AreaSelectActivity areas = (AreaSelectActivity) host.launch(pick);
        // The list fills from the areas reply, so the test waits for an entry's text before
        // tapping.
        AppHost.waitForText(areas, "中国香港");

        AppHost.tappable(AppHost.viewWithText(areas.getWindow().getDecorView(), "X")).performClick();
        assertFalse("a heading picks nothing", areas.isFinishing());
        AppHost.tappable(AppHost.viewWithText(areas.getWindow().getDecorView(), "中国香港")).performClick();
        assertTrue(areas.isFinishing());
        // Hands the area screen's own result code and intent back to the login, as the system
        // would once the screen finishes.
        Shadows.shadowOf(login).receiveResult(pick, Shadows.shadowOf(areas).getResultCode(), Shadows.shadowOf(areas).getResultIntent());
        assertEquals("852", login.mobileInput.getCountryCode());
    }

    /** The login screen, opened by the intent the app builds for it. */
    private BLoginActivity openLogin() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        host = AppHost.bind();
        // The cast fails if the intent the application builds opens any other screen.
        return (BLoginActivity) host.launch(host.app.createLoginIntent(host.app));
    }
}
