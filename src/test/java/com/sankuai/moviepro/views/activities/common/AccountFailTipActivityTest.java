package com.sankuai.moviepro.views.activities.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.modules.ActivityRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Job 101 (its tip): an auth error with no screen in front starts AccountFailTipActivity, which shows the account
 * dialog for the error code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFailTipActivityTest {

    @Test
    public void anAuthErrorWithNoScreenInFrontOpensTheTip() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        ActivityRouter.getInstance().handleLoginRequired(401, "from-test");
        Activity tip = host.follow();
        assertNotNull("an auth error starts the tip", tip);
        assertTrue(tip instanceof AccountFailTipActivity);
        AppHost.idle(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
