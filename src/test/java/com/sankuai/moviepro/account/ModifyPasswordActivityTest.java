package com.sankuai.moviepro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.views.fragments.mine.MineCenterNewFragment;
import com.sankuai.moviepro.views.fragments.mine.MineCenterNewFragmentTest;
import com.sankuai.moviepro.views.fragments.settings.AccountActivity;
import com.sankuai.moviepro.views.fragments.settings.ModifyUserInfoActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * The older password screen (nothing opens it, so a built intent): an account that has no password yet
 * sees no current-password row, sets one, and the token the server answers with becomes the stored one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class ModifyPasswordActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aFirstPasswordIsSetAndTheNewTokenKept() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "api.service.example/api/b/usercenter/change/password.json",
                "{\"user\":{\"id\":7,\"token\":\"new-token\"}}");
        AppHost.loginBeforeStart(7L, "old-token");
        AppHost host = AppHost.start(data);

        ModifyPasswordActivity screen = (ModifyPasswordActivity) host.launch(new Intent(host.app, ModifyPasswordActivity.class));
        assertEquals("no current password to give", View.GONE, screen.oldPassLayout.getVisibility());
        screen.editNewPassword.setText("secret123");
        screen.editAgainNewPassword.setText("secret12");
        shadowOf(screen).clickMenuItem(R.id.bz);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        screen.editAgainNewPassword.setText("secret123");
        shadowOf(screen).clickMenuItem(R.id.bz);
        AppHost.awaitTrue(screen::isFinishing, Duration.ofSeconds(15));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new-token", LoginStore.getInstance(host.app).getToken());
    }

    /**
     * The nickname: the account page shows the user's nickname and identity; its nickname row opens the editor,
     * which saves the new name and closes, and the page then shows the new name.
     */
    @Test
    public void theNicknameRowOpensItsEditorWhichSavesTheName() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "api.service.example/api/b/usercenter/change/profile.json",
                "{\"userId\":\"7\",\"nickName\":\"林小明\",\"nickNameStatus\":0}");
        Backend.reply(data, "api.service.example/api/user/my/info.json", "{\"data\":{\"user\":{\"nickname\":\"Ann Lee\",\"canEditAvatar\":true},"
                + "\"auth\":{\"identityDesc\":\"制片人\",\"celebrityIdentityDesc\":\"制片人\",\"authedJumpUrl\":\"https://pro.films.example/certify\"}}}");
        AppHost.loginBeforeStart(7L, "old-token");
        AppHost host = AppHost.start(data);

        // the Me tab's header row of a signed-in user (no page link from the server) opens the account page
        MineCenterNewFragment me = MineCenterNewFragmentTest.openMeTab(host);
        AppHost.waitForText(me.requireActivity(), "Ann Lee");
        AppHost.tappable(AppHost.viewWithText(me.headerBlock, "Ann Lee")).performClick();
        AccountActivity account = (AccountActivity) host.launch(host.nextStarted(AccountActivity.class));
        assertTrue(AppHost.texts(account).toString(), AppHost.texts(account).containsAll(java.util.Arrays.asList("Ann Lee", "身份", "制片人")));
        AppHost.tappable(AppHost.viewWithText(account.getWindow().getDecorView(), "昵称")).performClick();
        Intent edit = host.nextStarted(ModifyUserInfoActivity.class);
        ModifyUserInfoActivity editor = (ModifyUserInfoActivity) host.launch(edit);
        editor.modifyUserInfoFragment.nicknameEdit.setText("林小明");
        shadowOf(editor).clickMenuItem(R.id.bz);
        AppHost.awaitTrue(editor::isFinishing, Duration.ofSeconds(15));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // the editor's result goes back to the account page, as the system hands it on
        shadowOf(account).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(AppHost.texts(account).toString(), AppHost.texts(account).contains("林小明"));
    }
}
