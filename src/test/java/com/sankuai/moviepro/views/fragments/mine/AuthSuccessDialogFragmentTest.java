/*
 * Serves a user-info reply whose invitedInfo carries a congratulation, a name, a role and check
 * and edit URLs, and logs user 42 in before binding. It opens the Me tab and waits for the dialog
 * tagged AuthSuccessDialogFragment in that tab's parent fragment manager. After checking the
 * title, it taps the check button, expects an intent whose url parameter has the check path, and
 * expects the dialog to be gone.
 */
package com.sankuai.moviepro.views.fragments.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

/** An invited celebrity sees the certification success dialog on the Me tab; its check button opens the server's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class AuthSuccessDialogFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theInvitedUserSeesTheDialogAndItsCheckButtonOpensThePage() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "api.service.example/api/user/my/info.json",
                "{\"data\":{\"user\":{\"nickname\":\"Ann Lee\"},\"invitedInfo\":{\"congratulation\":\"Welcome aboard\","
                        + "\"celebrityName\":\"Ann Lee\",\"roleList\":\"Director\",\"checkUrl\":\"https://pro.filmco.example/celebrity/check\","
                        + "\"editUrl\":\"https://pro.filmco.example/celebrity/edit\"}}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.bind();

        MineCenterNewFragment me = MineCenterNewFragmentTest.openMeTab(host);
        FragmentManager fm = me.getParentFragmentManager();
        AppHost.awaitTrue(() -> fm.findFragmentByTag("AuthSuccessDialogFragment") != null, Duration.ofSeconds(10));
        AuthSuccessDialogFragment dialog = (AuthSuccessDialogFragment) fm.findFragmentByTag("AuthSuccessDialogFragment");
        // Idles 200 ms so that queued main-thread work runs before the title is read.
        AppHost.idle(Duration.ofMillis(200));
        assertEquals("Welcome aboard", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        // Calls nextStarted until it returns null, so the next call returns only what the tap
        // starts.
        while (host.nextStarted() != null) {
            // what the start opened before
        }

        dialog.getView().findViewById(R.id.l3).performClick();
        Intent check = host.nextStarted();
        assertNotNull("the check button opens a page", check);
        // The page URL arrives in the intent's url query parameter, and only its path is compared,
        // so the host of checkUrl is not checked.
        assertEquals("/celebrity/check", android.net.Uri.parse(check.getData().getQueryParameter("url")).getPath());
        // Fragment removal is committed asynchronously, so pending transactions run before the
        // lookup.
        fm.executePendingTransactions();
        assertNull("the dialog closes", fm.findFragmentByTag("AuthSuccessDialogFragment"));
    }
}
