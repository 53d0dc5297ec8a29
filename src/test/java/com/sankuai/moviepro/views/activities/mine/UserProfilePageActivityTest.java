/*
 * Drives the user profile page through its real openers, with each server reply written to a
 * temporary data folder before AppHost.start. The opener is DemandRouter's applicant list or
 * CityRouter.openUserProfile, and host.follow() or host.nextStarted() picks up the activity that
 * was started. The tests then wait on rendered text for loading, sign-in, error retry and offline
 * cases. Two tests cover the demands tab: retrying a failed next page, and keeping the profile's
 * scroll position across a tab switch.
 */
package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.BLoginActivity;
import com.sankuai.moviepro.modules.DemandRouter;
import com.sankuai.moviepro.views.fragments.mine.CityRouter;
import com.sankuai.moviepro.views.fragments.mine.UserDemandTabView;
import com.sankuai.moviepro.views.fragments.mine.UserProfilePageFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Old résumé pages, a user's profile: on a demand's applicant page, tapping an applicant
 * opens the applicant's profile page, which shows the user's header, base section and experiences
 * as the server returns them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserProfilePageActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs after every test, pass or fail, and stops the backend the test used.
     */
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void applicantOpensTheProfile() throws Exception {
        File data = tmp.newFolder("data");
        // Three replies form the chain: demand 7, its applicant list with user 88 as the only
        // applicant, and user 88's profile.
        Backend.reply(data, "npro.cinema.example/api/demand/7.json",
                "{\"success\":true,\"data\":{\"id\":7,\"title\":\"Cinematographer wanted\",\"applyNum\":1,\"solveStatus\":0}}");
        Backend.reply(data, "npro.cinema.example/api/apply/7/users.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"created\":\"2023-05-01 10:00:00\",\"proUser\":{\"id\":88,\"nickname\":\"Wang Lei\"}}]}");
        Backend.reply(data, "connect.service.example/api/user/88.json",
                "{\"data\":{\"id\":88,\"nickname\":\"Wang Lei\",\"cityName\":\"上海\",\"gender\":1,\"birthday\":\"1990-03-02\","
                        + "\"languages\":[\"英语\"],\"introduction\":\"十年摄影经验\",\"infoCompletionRate\":80,"
                        + "\"experienceNum\":1,\"experiences\":[{\"id\":9,\"topPosition\":\"摄影部门\",\"position\":\"摄影指导\",\"duration\":\"10年\"}]}}");
        // Signs in as user 42 before the host starts, so the profile opened below belongs to
        // someone else (88).
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        DemandRouter.openApplyList(host.app, 7);
        // follow() returns the activity that openApplyList started, which is the applicant list
        // for demand 7.
        ApplyUserActivity applicants = (ApplyUserActivity) host.follow();
        AppHost.waitForText(applicants, "Wang Lei");
        // The nickname's text view may not take clicks itself, so the click goes to the tappable
        // view that holds it.
        View row = AppHost.tappable(AppHost.viewWithText(applicants.getWindow().getDecorView(), "Wang Lei"));
        assertNotNull("no applicant row", row);
        row.performClick();

        // The row's click only starts an intent; nextStarted returns the one aimed at
        // UserProfilePageActivity, or null, which the assertion reports.
        Intent started = host.nextStarted(UserProfilePageActivity.class);
        assertNotNull("the profile page was not started", started);
        UserProfilePageActivity page = (UserProfilePageActivity) host.launch(started);
        // "摄影指导" is the first experience's position, so waiting for it means the experiences are
        // drawn. The checks below trace the base fields of reply 88: cityName, introduction and
        // languages[0].
        List<String> texts = AppHost.waitForText(page, "摄影指导");
        assertTrue(texts.toString(), texts.contains("上海"));
        assertTrue(texts.toString(), texts.contains("十年摄影经验"));
        assertTrue(texts.toString(), texts.contains("英语"));
    }

    /**
     * A visitor's profile offers "send private letter"; a visitor not signed in is sent to the login instead, and
     * once that user signs in (the login's CodeMessageEvent, an AccountEvent) the page reloads as their own.
     */
    @Test
    public void aVisitorWhoSignsInSeesTheirOwnProfile() throws Exception {
        File data = tmp.newFolder("data");
        // The login replies are copied into the data folder so the SMS sign-in below can complete.
        // No loginBeforeStart is called, so the host starts signed out.
        Backend.copyResources("standin/login", data);
        Backend.reply(data, "connect.service.example/api/user/4242.json",
                "{\"data\":{\"id\":4242,\"nickname\":\"Film Fan\",\"cityName\":\"北京\",\"experienceNum\":0}}");
        AppHost host = AppHost.start(data);

        CityRouter.openUserProfile(host.app, 4242, "Film Fan");
        UserProfilePageActivity page = (UserProfilePageActivity) host.follow();
        AppHost.waitForText(page, "发私信");
        // Signed out, the private-letter button leads to the login screen rather than a
        // conversation.
        AppHost.tappable(AppHost.viewWithText(page.getWindow().getDecorView(), "发私信")).performClick();

        Intent loginIntent = host.nextStarted(BLoginActivity.class);
        assertNotNull("the login was not opened", loginIntent);
        BLoginActivity loginPage = (BLoginActivity) host.launch(loginIntent);
        // The sign-in runs on a separately launched login activity while the profile page stays
        // open behind it.
        AppHost.signInWithSmsCode(host, loginPage);

        // The page object is the one opened before sign-in and it is never relaunched. The
        // own-profile text can therefore only come from that page reloading after the sign-in.
        List<String> texts = AppHost.waitForText(page, "编辑资料");
        assertTrue(texts.toString(), texts.contains("编辑资料"));
    }

    /** The profile fails to load: the page shows its error; a tap on it loads the profile again. */
    @Test
    public void aTapOnTheErrorLoadsTheProfileAgain() throws Exception {
        File data = tmp.newFolder("data");
        AppHost host = AppHost.start(data);
        // No reply for user 4242 is written yet, so the first load fails and the page shows its
        // error text.
        UserProfilePageActivity page = openAProfileThatFails(host);
        // The error is found by the resource's own text, so the test does not depend on its
        // wording.
        String failed = page.getString(com.sankuai.moviepro.R.string.lc);

        // The reply is written only after the failure, so the next request for 4242 succeeds.
        Backend.reply(data, "connect.service.example/api/user/4242.json",
                "{\"data\":{\"id\":4242,\"nickname\":\"Film Fan\",\"cityName\":\"北京\",\"experienceNum\":0}}");
        AppHost.tappable(AppHost.viewWithText(page.getWindow().getDecorView(), failed)).performClick();
        // cityName "北京" comes from the reply written above, so its presence proves that a second
        // request was made.
        List<String> texts = AppHost.waitForText(page, "北京");
        assertTrue(texts.toString(), texts.contains("北京"));
    }

    /** Offline, a tap on the profile's error loads nothing, so the page keeps its error instead of a spinner. */
    @Test
    public void offlineATapOnTheErrorKeepsTheError() throws Exception {
        File data = tmp.newFolder("data");
        AppHost host = AppHost.start(data);
        UserProfilePageActivity page = openAProfileThatFails(host);
        String failed = page.getString(com.sankuai.moviepro.R.string.lc);

        // Both mobile and Wi-Fi are marked disconnected, so the page's connectivity check finds no
        // network of either kind.
        ShadowConnectivityManager network = Shadows.shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE));
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        AppHost.tappable(AppHost.viewWithText(page.getWindow().getDecorView(), failed)).performClick();
        // idleUntil returns whether the condition held within the time. The error text must still
        // be present after the tap; a spinner in its place would remove it.
        assertTrue(AppHost.texts(page).toString(),
                AppHost.idleUntil(() -> AppHost.texts(page).contains(failed), Duration.ofSeconds(5)));
    }

    /**
     * The next page of a profile's demands fails and the list shows its failed footer; a tap on the footer asks for
     * the page again and shows it.
     */
    @Test
    public void aTapOnTheFailedDemandFooterLoadsTheNextPage() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "connect.service.example/api/user/4242.json",
                "{\"data\":{\"id\":4242,\"nickname\":\"Film Fan\",\"cityName\":\"北京\",\"experienceNum\":0}}");
        String demands = "npro.cinema.example/api/user/demands.json";
        // hasMore is true with one of two rows, so the list will ask for a further page. Both
        // pages are served under the same path and differ only in their offset.
        Backend.reply(data, demands, "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":2,\"hasMore\":true},"
                + "\"data\":[{\"id\":7,\"title\":\"Cinematographer wanted\",\"solveStatus\":0}]}");
        AppHost host = AppHost.start(data);
        CityRouter.openUserProfile(host.app, 4242, "Film Fan");
        UserProfilePageActivity page = (UserProfilePageActivity) host.follow();
        AppHost.waitForText(page, "北京");
        // The demands tab loads its list only once it is opened, so the first page is awaited
        // after the tap.
        page.findViewById(R.id.tab_demand).performClick();
        AppHost.waitForText(page, "Cinematographer wanted");

        // the next page, asked for as scrolling to the bottom does, fails
        new File(data, demands).delete();
        ((UserDemandTabView) page.findViewById(R.id.demand_view)).requestData(false);
        // The footer's failed text is looked up from resources and then used as the target of the
        // tap.
        String failed = page.getString(R.string.page_footer_failed);
        AppHost.waitForText(page, failed);

        // The second page (offset 1, hasMore false) brings row 8. The check that row 7 is still
        // shown proves the retry appended the page rather than replacing the list.
        Backend.reply(data, demands, "{\"success\":true,\"paging\":{\"offset\":1,\"limit\":20,\"total\":2,\"hasMore\":false},"
                + "\"data\":[{\"id\":8,\"title\":\"Gaffer wanted\",\"solveStatus\":0}]}");
        AppHost.tappable(AppHost.viewWithText(page.getWindow().getDecorView(), failed)).performClick();
        List<String> texts = AppHost.waitForText(page, "Gaffer wanted");
        assertTrue(texts.toString(), texts.contains("Cinematographer wanted"));
    }

    /**
     * The user scrolls the profile a little, the header still in sight, and switches to the demands: the page keeps
     * the header where the user left it.
     */
    @Test
    public void switchingToTheDemandsKeepsTheProfilesScroll() throws Exception {
        File data = tmp.newFolder("data");
        // Three experiences and twelve demands give both tabs enough content for the profile to be
        // scrolled.
        Backend.reply(data, "connect.service.example/api/user/4242.json",
                "{\"data\":{\"id\":4242,\"nickname\":\"Film Fan\",\"cityName\":\"北京\",\"gender\":1,\"birthday\":\"1990-03-02\","
                        + "\"languages\":[\"英语\"],\"introduction\":\"十年摄影经验\",\"experienceNum\":3,\"experiences\":["
                        + "{\"id\":1,\"topPosition\":\"摄影部门\",\"position\":\"摄影指导\",\"duration\":\"10年\"},"
                        + "{\"id\":2,\"topPosition\":\"摄影部门\",\"position\":\"摄影助理\",\"duration\":\"3年\"},"
                        + "{\"id\":3,\"topPosition\":\"灯光部门\",\"position\":\"灯光师\",\"duration\":\"2年\"}]}}");
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"Demand ").append(i).append("\",\"solveStatus\":0}");
        }
        Backend.reply(data, "npro.cinema.example/api/user/demands.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":12,\"hasMore\":false},\"data\":[" + rows + "]}");
        AppHost host = AppHost.start(data);
        CityRouter.openUserProfile(host.app, 4242, "Film Fan");
        UserProfilePageActivity page = (UserProfilePageActivity) host.follow();
        AppHost.waitForText(page, "北京");
        // The short idle lets the profile finish laying out before the tabs are switched.
        AppHost.idle(Duration.ofMillis(200));

        // the demands are loaded once, and the user comes back to the profile
        page.findViewById(R.id.tab_demand).performClick();
        AppHost.waitForText(page, "Demand 12");
        page.findViewById(R.id.tab_profile).performClick();
        AppHost.idle(Duration.ofMillis(200));

        // The scroll view belongs to the profile fragment held in content_layout, so the same view
        // can be checked after the switch.
        NestedScrollView scroll = ((UserProfilePageFragment) page.getSupportFragmentManager().findFragmentById(R.id.content_layout)).scrollView;
        // A 30-pixel scroll is small enough that the header stays in view. The assertion then
        // expects exactly 30 after switching to the demands.
        scroll.scrollTo(0, 30);
        AppHost.idle(Duration.ofMillis(200));
        page.findViewById(R.id.tab_demand).performClick();
        AppHost.idle(Duration.ofMillis(200));
        assertEquals(30, scroll.getScrollY());
    }

    /** Opens profile 4242, which the backend does not serve, and waits for the page's error. */
    private static UserProfilePageActivity openAProfileThatFails(AppHost host) throws Exception {
        // Nothing is served for 4242 unless a test writes it, so this open is expected to fail.
        CityRouter.openUserProfile(host.app, 4242, "Film Fan");
        UserProfilePageActivity page = (UserProfilePageActivity) host.follow();
        String failed = page.getString(com.sankuai.moviepro.R.string.lc);
        // Fails the test if the error text does not appear within 15 seconds.
        AppHost.awaitTrue(() -> AppHost.texts(page).contains(failed), Duration.ofSeconds(15));
        return page;
    }
}
