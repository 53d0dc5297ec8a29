package com.sankuai.moviepro.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.service.AccountService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/** A logged-in user opens the Me tab, the server answers 401 (token expired): the account dialog logs out and opens login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class TokenExpiredTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void anExpiredTokenLogsOutAndOpensTheLoginScreen() throws Exception {
        Backend.serve(new File(getClass().getResource("/standin/token-expired").toURI()));
        AppHost.acceptPrivacyBeforeStart();
        AppHost.loginBeforeStart(4242, "old-token");
        AppHost host = AppHost.bind();
        AccountService account = AccountService.getInstance(host.app);
        assertTrue(account.isLoggedIn());

        host.launch(host.linkIntent("moviepro://www.app.example/mine"));
        AppHost.idle(Duration.ofSeconds(3)); // the Me tab loads its info a moment after it opens
        AppHost.awaitTrue(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(),
                Duration.ofSeconds(15));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 401 is no session error: the dialog's action button is the plain one (fj), which logs out and opens login
        assertTrue(AppHost.viewWithText(dialog.getWindow().getDecorView(), host.app.getString(R.string.fj)).performClick());
        AppHost.idle(Duration.ofMillis(100));

        assertFalse(account.isLoggedIn());
        Intent login = host.nextStarted(BLoginActivity.class);
        assertTrue("the login screen is opened", login != null && login.getBooleanExtra("backForBroadcast", false));
    }
}
