/*
 * Drives the Me tab end to end. Each test writes JSON replies into a temporary folder, serves them
 * through Backend, accepts privacy (and in some tests logs in) before bind, and then opens the tab
 * with openMeTab. Assertions read the fragment's own views, the texts on screen, or the intents
 * the host records as started. Replies are answered on the backend's thread, so the tests wait
 * with waitForText or awaitTrue instead of checking at once.
 */
package com.sankuai.moviepro.views.fragments.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.account.BLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

/** The Me tab (tab 4) loads the centre info and the server tools from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class MineCenterNewFragmentTest {
    // Each test gets a fresh folder, so replies written by one test are never served to another.
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the Me tab through its link, as the main screen does for /mine. */
    public static MineCenterNewFragment openMeTab(AppHost host) throws Exception {
        // The link is turned into an intent and launched. The three-second idle gives the main
        // screen time to switch to the Me tab before the fragment is looked up, and the logged-out
        // header test reads texts right after this without waiting again.
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/mine"));
        AppHost.idle(Duration.ofSeconds(3));
        return AppHost.fragment(main, MineCenterNewFragment.class);
    }

    @Test
    public void meTabShowsTheInviteRowAndTheServerTools() throws Exception {
        // Two replies are served: the info reply with canInviteInfo and the recommend list with
        // one tool. No other reply files are written.
        File data = tmp.newFolder();
        Backend.reply(data, "api.service.example/api/user/my/info.json",
                "{\"data\":{\"canInviteInfo\":{\"inviteTitle\":\"Invite colleagues\",\"inviteDesc\":\"Earn a badge\",\"inviteUrl\":\"https://pro.films.example/invite\"}}}");
        Backend.reply(data, "api.service.example/api/workbench/recommendList.json",
                "{\"data\":{\"recommendTools\":[{\"id\":7,\"name\":\"Box office pad\",\"icon\":\"\",\"url\":\"https://pro.films.example/pad\"}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        MineCenterNewFragment me = openMeTab(host);
        assertNotNull("the Me tab is shown", me);
        // the tools load once the info is shown, both answered on the backend's thread
        assertTrue(AppHost.waitForText(me.requireActivity(), "Box office pad").contains("Box office pad"));
        // The invite row is expected visible because the info reply carries canInviteInfo. The
        // radar is expected gone because this test never calls loginBeforeStart.
        assertEquals(View.VISIBLE, me.inviteView.getVisibility());
        assertEquals(View.VISIBLE, me.toolsBlock.getVisibility());
        assertEquals("the logged-out user gets no radar", View.GONE, me.radarLayout.getVisibility());
    }

    @Test
    public void aFailedLoadWithoutCacheShowsTheErrorView() throws Exception {
        // The empty folder holds no reply files, so the info request finds nothing and there is no
        // earlier data to show instead.
        Backend.serve(tmp.newFolder());
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        MineCenterNewFragment me = openMeTab(host);
        assertNotNull(me);
        // the backend's answer (no such file) arrives on its own thread
        AppHost.awaitTrue(() -> me.errorView.getVisibility() == View.VISIBLE, Duration.ofSeconds(10));
        // The tools block is expected INVISIBLE rather than GONE, so the assertion fails if the
        // load failure hides it with GONE.
        assertEquals(View.INVISIBLE, me.toolsBlock.getVisibility());
    }

    // Shared by the two header tests. The logged-in test looks for the follow counts 3 and 5 as
    // separate texts, and the logged-out test checks that the nickname stays hidden.
    static final String INFO = "{\"data\":{\"user\":{\"nickname\":\"Ann Lee\"},\"followInfo\":{\"followCelebrityNum\":3,\"followCinemaNum\":5}}}";

    @Test
    public void loggedOutTheHeaderOffersSignInInsteadOfTheUsersRow() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "api.service.example/api/user/my/info.json", INFO);
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        MineCenterNewFragment me = openMeTab(host);
        // The sign-in label is compared as an exact string, spaces around the slash included.
        assertTrue(AppHost.texts(me.requireActivity()).contains("登录 / 注册"));
        assertFalse(AppHost.texts(me.requireActivity()).contains("Ann Lee"));
    }

    @Test
    public void loggedInTheHeaderShowsTheUsersNameAndFollowCounts() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "api.service.example/api/user/my/info.json", INFO);
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        // Login runs before bind, with 42 and a token, so the tab starts with a signed-in user and
        // the header shows the name instead of the sign-in label.
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.bind();

        MineCenterNewFragment me = openMeTab(host);
        java.util.List<String> texts = AppHost.waitForText(me.requireActivity(), "Ann Lee");
        // The full text list is the failure message, so a miss shows everything that was on
        // screen.
        assertTrue(texts.toString(), texts.contains("Ann Lee"));
        assertTrue(texts.contains("3"));
        assertTrue(texts.contains("5"));
        assertFalse(texts.contains("登录 / 注册"));
    }

    @Test
    public void theAuthRowOpensTheCertificationPage() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "api.service.example/api/user/my/info.json",
                "{\"data\":{\"user\":{\"nickname\":\"Ann Lee\"},\"auth\":{\"state\":0,\"celebrityIdentityDesc\":\"Director\","
                        + "\"jumpDesc\":\"Get certified\",\"authedJumpUrl\":\"https://pro.filmco.example/certification\"}}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.bind();

        MineCenterNewFragment me = openMeTab(host);
        AppHost.waitForText(me.requireActivity(), "Director");
        // Drains the intents recorded while the screen started, so the next nextStarted call
        // returns only what the tap opens. The loop body is empty because only the draining
        // matters.
        while (host.nextStarted() != null) {
            // what the start opened before
        }
        me.headerBlock.authLayout.performClick();
        Intent opened = host.nextStarted();
        assertNotNull("the auth row opens a page", opened);
        // The page address travels in the intent data's url query parameter. Only its path is
        // compared, so a different host in authedJumpUrl would still pass.
        assertEquals("/certification", android.net.Uri.parse(opened.getData().getQueryParameter("url")).getPath());
    }

    /**
     * A tool that needs a signed-in user, tapped while logged out, sends the user to the login with the tool's id;
     * once signed in (the login's CodeMessageEvent carries that id back) the tab opens the tool.
     */
    @Test
    public void aToolTappedLoggedOutOpensOnceSignedIn() throws Exception {
        File data = tmp.newFolder();
        // The login resources are copied in so the SMS sign-in can complete. There is no info
        // reply, so the user stays logged out until the sign-in.
        Backend.copyResources("standin/login", data);
        Backend.reply(data, "api.service.example/api/workbench/recommendList.json",
                "{\"data\":{\"recommendTools\":[{\"id\":7,\"name\":\"Box office pad\",\"icon\":\"\",\"needLogin\":true,"
                        + "\"url\":\"https://pro.films.example/pad\"}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        MineCenterNewFragment me = openMeTab(host);
        AppHost.waitForText(me.requireActivity(), "Box office pad");
        while (host.nextStarted() != null) {
            // what the main screen started on its own
        }
        AppHost.tappable(AppHost.viewWithText(me.requireActivity().getWindow().getDecorView(), "Box office pad")).performClick();
        // The class filter picks the login screen's intent out of any others started. Its from_id
        // "7" must equal the tool's id from the recommend reply.
        Intent loginIntent = host.nextStarted(BLoginActivity.class);
        assertNotNull("the login was not opened", loginIntent);
        assertEquals("7", loginIntent.getStringExtra("from_id"));

        BLoginActivity login = (BLoginActivity) host.launch(loginIntent);
        AppHost.signInWithSmsCode(host, login);

        // A one-element array lets the lambda record the match, since captured locals must be
        // effectively final. Each poll drains every started intent and keeps one whose URI holds
        // the tool's address. No assertion follows, so the outcome rests on awaitTrue.
        String[] opened = new String[1];
        AppHost.awaitTrue(() -> {
            for (Intent next = host.nextStarted(); next != null; next = host.nextStarted()) {
                if (next.toUri(0).contains("pro.films.example/pad")) {
                    opened[0] = next.toUri(0);
                }
            }
            return opened[0] != null;
        }, Duration.ofSeconds(10));
    }
}
