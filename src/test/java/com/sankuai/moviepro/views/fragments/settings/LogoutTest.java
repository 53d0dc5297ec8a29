/*
 * Signs a user in by saving it into both MyPstUserCenter and LoginStore, opens settings, taps the
 * logout view, confirms in the latest dialog and checks that settings finishes and LoginStore
 * reports no login. The centre-info reply is written for the same path SettingsScreen.start
 * answers, here with a nickname.
 */
package com.sankuai.moviepro.views.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.movie.passport.MyPstUserCenter;
import com.movie.passport.pojo.User;
import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.service.LoginStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A signed-in user logs out from settings after confirming; settings closes and the user is signed out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogoutTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void confirmedLogoutSignsTheUserOut() throws Exception {
        java.io.File data = tmp.newFolder();
        AppHost host = SettingsScreen.start(data);
        // the Me tab's centre info of a signed-in user
        com.sankuai.moviepro.Backend.reply(data, "api.service.example/api/user/my/info.json",
                "{\"data\":{\"user\":{\"nickname\":\"Ann Lee\"},\"toAuthJumpUrl\":\"https://pro.films.example/certify\"}}");
        // signed in, as the sign-in screen leaves it
        User user = new User();
        user.userId = 42;
        user.token = "t-42";
        user.nickName = "Ann Lee";
        // Both stores are filled before settings opens; the final assertion reads LoginStore only.
        MyPstUserCenter.getInstance(host.app).saveUser(user, 1);
        LoginStore.getInstance(host.app).saveUser(user);
        Activity settings = SettingsScreen.open(host);

        View logout = settings.findViewById(R.id.c0o);
        // The logout view shows only because a user was saved before settings opened;
        // SettingsFragmentTest checks it is GONE otherwise.
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // The confirm button is looked up by its label text in the dialog's window, not by an id.
        View yes = SettingsScreen.viewWithText(confirm, host.app.getString(R.string.fh));
        assertNotNull("the confirm button", yes);
        yes.performClick();
        // Half a second of idling lets the confirmed logout run before the finishing state and the
        // login state are read.
        AppHost.idle(Duration.ofMillis(500));

        assertTrue(settings.isFinishing());
        assertFalse(LoginStore.getInstance(host.app).isLoggedIn());
    }
}
