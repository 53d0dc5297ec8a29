package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.common.AccountFailTipActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/** Logged out, the cinema detail link goes on to the basic page with the link's id; a bad id ends the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void loggedOutOpensTheBasicPage() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemadetail?cinemaId=12&cinemaName=Star&tabId=1"));
        Intent next = host.nextStarted();
        assertEquals(CinemaDetailActivityOld.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("cinemaId", 0));
        assertEquals("Star", next.getStringExtra("cinemaName"));
        assertEquals(1, next.getIntExtra("tabId", 0));
    }

    @Test
    public void aBadIdEndsThePage() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        CinemaDetailActivity a = (CinemaDetailActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemadetail?cinemaId=abc"));
        assertTrue(a.isFinishing());
        assertNull(host.nextStarted());
    }

    /** Logged in, the permission check decides: a cinema the user may see in full opens the VIP page. */
    @Test
    public void loggedInWithPermissionOpensTheVipPage() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/auth/permission.json", "{\"permission\":true}");
        Intent next = startLoggedIn(data).awaitNext();
        assertEquals(CinemaDetailActivityVip.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("cinemaId", 0));
        assertEquals("Star", next.getStringExtra("cinemaName"));
    }

    /** On the VIP page, a business answer with today's figures but no presale movies shows the movie table empty. */
    @Test
    public void aBusinessAnswerWithoutPresaleMoviesShowsTheTableEmpty() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/auth/permission.json", "{\"permission\":true}");
        Backend.reply(data, "npro.cinema.example/api/cinema/cinema/12/info.json", "{\"cinemaId\":12,\"cinemaName\":\"Star\"}");
        Backend.reply(data, "npro.cinema.example/api/ncinema/auth/list.json", "{\"list\":[{\"cinemaId\":12,\"name\":\"Star\"}]}");
        Backend.reply(data, "npro.cinema.example/api/ncinema/detail/business.json",
                "{\"updateInfo\":\"Updated 10:00\",\"rivalDesc\":\"Compared with 1 rival\",\"todayData\":{}}");
        Started started = startLoggedIn(data);
        CinemaDetailActivityVip vip = (CinemaDetailActivityVip) started.host.launch(started.awaitNext());
        List<String> texts = AppHost.waitForText(vip, vip.getString(R.string.hk));
        assertTrue(texts.toString(), texts.contains("Compared with 1 rival"));
    }

    /** A failed permission check (the server has no answer) falls back to the basic page. */
    @Test
    public void aFailedPermissionCheckFallsBackToTheBasicPage() throws Exception {
        Intent next = startLoggedIn(tmp.newFolder("data")).awaitNext();
        assertEquals(CinemaDetailActivityOld.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("cinemaId", 0));
    }

    /** A session error (token expired) opens no detail page: the account dialog takes over and the page stays. */
    @Test
    public void aSessionErrorOpensNoDetailPage() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/auth/permission.json",
                "{\"error\":{\"code\":401,\"message\":\"token expired\"}}");
        Started started = startLoggedIn(data);
        String logInAgain = started.host.app.getString(R.string.fj);
        // A reply that comes before the page is in front finds no current screen: the dialog then shows on the tip screen.
        AppHost.awaitTrue(() -> accountDialogShows(logInAgain) || isTipScreen(Shadows.shadowOf(started.host.app).peekNextStartedActivity()),
                Duration.ofSeconds(15));
        if (!accountDialogShows(logInAgain)) {
            started.host.follow();
            AppHost.awaitTrue(() -> accountDialogShows(logInAgain), Duration.ofSeconds(5));
        }
        AppHost.idle(Duration.ofMillis(100));
        assertNull(started.host.nextStarted(CinemaDetailActivityOld.class));
        assertFalse(started.page.isFinishing());
    }

    /** Logged out, without the server's movie box office the basic page's movie box tab shows its empty state. */
    @Test
    public void theMovieBoxTabShowsItsEmptyState() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemadetail?cinemaId=12&cinemaName=Star"));
        CinemaDetailActivityOld detail = (CinemaDetailActivityOld) host.follow();
        detail.viewPager.setCurrentItem(1);
        AppHost.awaitTrue(() -> detail.movieFragment.emptyView.isShown(), Duration.ofSeconds(10));
    }

    /** Logged out, the basic page's first page shows the server's box figures, each with its title and value. */
    @Test
    public void theFirstPageShowsTheBoxFigures() throws Exception {
        CinemaDetailActivityOld detail = openTheBasicPageWithTwoFigures(tmp.newFolder("data"));
        List<String> texts = AppHost.texts(detail);
        assertTrue(texts.toString(), texts.contains("Box today") && texts.contains("12.3") && texts.contains("456"));
    }

    /** The live figures are asked again every few seconds: a later answer with fewer figures shows just those. */
    @Test
    public void aLaterAnswerWithFewerFiguresShowsJustThose() throws Exception {
        File data = tmp.newFolder("data");
        CinemaDetailActivityOld detail = openTheBasicPageWithTwoFigures(data);
        Backend.reply(data, BOX_FIGURES, "{\"data\":{\"title\":\"Star box office\",\"boxList\":[{\"title\":\"Box now\",\"valueDesc\":\"13.1\"}]}}");
        List<String> texts = AppHost.waitForText(detail, "Box now");
        assertTrue(texts.toString(), texts.contains("13.1") && !texts.contains("Admissions") && !texts.contains("456"));
    }

    private static final String BOX_FIGURES = "npro.cinema.example/api/ncinema/cinemaBox/cinema/date/boxV2.json";

    /** Logged out, opens the basic page while the server's live figures are "Box today" 12.3 and "Admissions" 456. */
    private static CinemaDetailActivityOld openTheBasicPageWithTwoFigures(File data) throws Exception {
        Backend.reply(data, BOX_FIGURES,
                "{\"data\":{\"title\":\"Star box office\",\"boxList\":[{\"title\":\"Box today\",\"valueDesc\":\"12.3\"},"
                        + "{\"title\":\"Admissions\",\"valueDesc\":\"456\"}]}}");
        AppHost host = AppHost.start(data);
        host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemadetail?cinemaId=12&cinemaName=Star"));
        CinemaDetailActivityOld detail = (CinemaDetailActivityOld) host.follow();
        AppHost.waitForText(detail, "Admissions");
        return detail;
    }

    private static boolean accountDialogShows(String button) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(button);
    }

    private static boolean isTipScreen(Intent started) {
        return started != null && AccountFailTipActivity.class.getName().equals(started.getComponent().getClassName());
    }

    private static final class Started {
        AppHost host;
        CinemaDetailActivity page;

        Intent awaitNext() throws InterruptedException {
            return AppHost.awaitStarted(host, Duration.ofSeconds(15));
        }
    }

    private static Started startLoggedIn(File data) throws Exception {
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost.loginBeforeStart(1001L, "token");
        Started s = new Started();
        s.host = AppHost.bind();
        s.page = (CinemaDetailActivity) s.host.launch(
                s.host.runningAppLinkIntent("moviepro://www.app.example/cinemadetail?cinemaId=12&cinemaName=Star"));
        return s;
    }
}
