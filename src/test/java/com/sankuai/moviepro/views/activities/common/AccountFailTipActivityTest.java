/*
 * Robolectric test of the screen started when an auth error arrives with no screen in front. It
 * signs in user 7 before binding, reports a 403 through ActivityRouter and follows to the tip. It
 * then waits for the tip's dialog, checks two resource texts in it, clicks the action and waits
 * for the tip to close with the user signed out.
 */
package com.sankuai.moviepro.views.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.ActivityRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The account-fail tip: an auth error (403) with no screen in front starts AccountFailTipActivity; its account dialog
 * says what happened, and its action signs the user out and closes the tip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFailTipActivityTest {

    @Test
    public void anAuthErrorWithNoScreenInFrontOpensTheTipThatSignsOut() throws Exception {
        AppHost.loginBeforeStart(7L, "token-7");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // Confirming the sign-in first shows that the later -1 is a change made by the tip's
        // action.
        assertEquals(7L, MovieProApplication.instance.accountService.getUserId());
        // Nothing has been launched yet, so no screen is in front when the 403 arrives.
        ActivityRouter.getInstance().handleLoginRequired(403, "from-test");
        Activity tip = host.follow();
        assertNotNull("an auth error starts the tip", tip);
        assertTrue(tip instanceof AccountFailTipActivity);
        // The dialog appears after the tip starts, so it is polled for up to five seconds rather
        // than read at once.
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(),
                Duration.ofSeconds(5)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog.getWindow().getDecorView();
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts.toString(), texts.contains(tip.getString(R.string.v1)));
        assertTrue(texts.toString(), texts.contains(tip.getString(R.string.fi)));

        // The action's label is looked up from the tip's own resources, and the view carrying that
        // text is clicked.
        String action = tip.getString(R.string.fj);
        AppHost.viewWithText(shown, action).performClick();
        AppHost.awaitTrue(tip::isFinishing, Duration.ofSeconds(5));
        // -1 is the user id the account service reports once the user is signed out.
        assertEquals(-1L, MovieProApplication.instance.accountService.getUserId());
    }
}
