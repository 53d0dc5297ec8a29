package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.activities.movieboard.MovieCanlenderAnalysisActivity;
import com.sankuai.moviepro.Backend;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Job 64: the navigator's movie opener opens the detail page, which shows the movie the backend returns and its trend charts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class MovieDetailActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheMovieTheBackendReturns() throws Exception {
        Backend.serve(new File(getClass().getResource("moviedetail").toURI()));
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // the lists open a movie through the navigator, which takes the native page in a Chinese locale
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        KnbNavigator.getInstance().openMovie(main, 1299372L);
        Activity a = host.launch(host.nextStarted(MovieDetailActivity.class));
        assertTrue(a instanceof MovieDetailActivity);
        assertTrue(AppHost.waitForText(a, "Test Movie One").contains("Test Movie One"));
        // the trend blocks draw the detail's want-to-see line (its legend) and its daily box office
        AppHost.waitForText(a, "想看");
        assertEquals(3, ((MovieDetailActivity) a).dateBoxBlock.chart.getData().getEntryCount());

        // the schedule line opens the release calendar of its schedule, through the web container
        while (host.nextStarted() != null) { }
        AppHost.tappable(AppHost.viewWithText(a.getWindow().getDecorView(), "春节档")).performClick();
        host.follow();
        Activity calendar = host.follow();
        assertTrue(String.valueOf(calendar), calendar instanceof MovieCanlenderAnalysisActivity);
        assertEquals(5, ((MovieCanlenderAnalysisActivity) calendar).scheduleId);

        // the public praise opens the short-review collection in the tab container, through the web container too
        ((MovieDetailActivity) a).publicPraiseBlock.performClick();
        host.follow();
        Activity reviews = host.follow();
        assertTrue(String.valueOf(reviews), reviews instanceof WebMovieButtonsActivity);
    }
}
