package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.R;

import com.sankuai.moviepro.AppHost;

import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.activities.compare.MovieCompareDetailActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** The movie detail's compare link opens the compare chooser, which lists the movies the backend suggests for the linked one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewMovieCompareListAcitivtyTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The chooser's picked movies are statics: a new process starts with none. */
    @Before
    public void setUp() {
        NewMovieCompareListAcitivty.selectedMovieIds.clear();
        NewMovieCompareListAcitivty.selectedMovies.clear();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheSuggestedMovies() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("com/sankuai/moviepro/views/activities/movie/comparechoice", data);
        Backend.copyResources("com/sankuai/moviepro/views/activities/movie/moviedetail", data);
        // the detail's bottom bar has a compare item (type 2) without a link: the page builds its filmpro link
        File detail = new File(data, "api.service.example/api/movie/detail/detailV4.json");
        Backend.reply(data, "api.service.example/api/movie/detail/detailV4.json", new String(Files.readAllBytes(detail.toPath()),
                StandardCharsets.UTF_8).replaceFirst("\\{\"success\":true,\"data\":\\{", "{\"success\":true,\"data\":{\"bottom\":[{\"type\":2,\"name\":\"影片对比\"}],"));
        AppHost host = AppHost.start(data);
        Activity movie = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/moviedetail?movieId=1299372"));
        AppHost.waitForText(movie, "影片对比");
        while (host.nextStarted() != null) { }
        AppHost.tappable(AppHost.viewWithText(movie.getWindow().getDecorView(), "影片对比")).performClick();
        // the link goes through the web container, which hands it on to the screen the manifest gives it
        Activity web = host.follow();
        Activity a = host.follow();
        assertTrue(String.valueOf(a), a instanceof NewMovieCompareListAcitivty);
        assertTrue(web.isFinishing());
        assertEquals("1299372", a.getIntent().getData().getQueryParameter("movieId"));
        assertTrue(AppHost.waitForText(a, "Rival Film Two").toString(), AppHost.waitForText(a, "Rival Film Two").contains("Rival Film Two"));
        // the title bar's add action (to the movie search) and the labelled compare button are shown
        assertTrue(((NewMovieCompareListAcitivty) a).rightActionView.isShown());
        assertTrue(AppHost.texts(a).contains("对比"));
    }

    /** With no movie picked the chooser hands on to the recommended comparisons, listed under the page's title; a row opens their compare detail, whose table shows each movie's day. */
    @Test
    public void withNoMovieTheRecommendedComparisonsShow() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("com/sankuai/moviepro/views/activities/movie/comparechoice", data);
        Backend.reply(data, "npro.cinema.example/promovie/api/comparison/detail.json", "{\"success\":true,\"data\":["
                + "{\"id\":1299372,\"name\":\"Test Movie One\",\"list\":[{\"day\":0,\"box\":1.5,\"boxInfo\":\"1.5亿\"}]},"
                + "{\"id\":1210778,\"name\":\"Rival Film Two\",\"list\":[{\"day\":0,\"box\":0.3,\"boxInfo\":\"3000万\"}]}]}");
        AppHost host = AppHost.start(data);
        host.launch(host.runningAppLinkIntent("moviepro://www.app.example/moviecomparechoice"));
        Intent[] next = new Intent[1];
        AppHost.awaitTrue(() -> (next[0] = host.nextStarted(MovieCompareRecommandActivity.class)) != null, Duration.ofSeconds(15));
        Activity rec = host.launch(next[0]);
        List<String> texts = AppHost.waitForText(rec, "Spring Pair（共2部）");
        assertTrue(texts.toString(), texts.contains(rec.getString(R.string.aoo)));
        AppHost.tappable(AppHost.viewWithText(rec.getWindow().getDecorView(), "Spring Pair（共2部）")).performClick();
        Intent detail = host.nextStarted(com.sankuai.moviepro.views.activities.compare.MovieCompareDetailActivity.class);
        assertEquals("1299372,1210778", detail.getStringExtra("movie_id"));
        Activity compare = host.launch(detail);
        AppHost.waitForText(compare, "1.5亿");
        AppHost.waitForText(compare, "3000万");
    }

    /** A movie's wish counts that include the release day itself still run on after release in the compare detail's wish chart. */
    @Test
    public void theWishChartGoesOnPastTheReleaseDay() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/persona/api/movie/wish/comparison.json", "{\"success\":true,\"data\":[{\"movieId\":1299372,"
                + "\"movieName\":\"Test Movie One\",\"list\":[{\"key\":-1,\"value\":100},{\"key\":0,\"value\":200},{\"key\":1,\"value\":300},{\"key\":2,\"value\":400}]}]}");
        MovieCompareDetailActivity compare = openCompare(data);
        AppHost.awaitTrue(() -> compare.wishDayBlock.lineChart.getData() != null, Duration.ofSeconds(10));
        // the chart runs from 90 days before release; its 91st point is the first day after release
        assertEquals(300f, compare.wishDayBlock.lineChart.getData().getDataSetByIndex(0).getEntryForIndex(90).getY(), 0f);
    }

    /** A failed overview shows the basic section's empty state and leaves the box office table showing. */
    @Test
    public void aFailedOverviewLeavesTheDetailTableShowing() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/promovie/api/comparison/detail.json", "{\"success\":true,\"data\":["
                + "{\"id\":1299372,\"name\":\"Test Movie One\",\"list\":[{\"day\":0,\"box\":1.5,\"boxInfo\":\"1.5亿\"}]}]}");
        MovieCompareDetailActivity compare = openCompare(data);
        AppHost.waitForText(compare, "1.5亿");
        // the overview is asked for again, and fails again, after the table has come
        compare.getPresenter().loadOverviews(true);
        AppHost.idleUntil(() -> compare.basicEmptyStatus.getVisibility() == View.VISIBLE, Duration.ofSeconds(10));
        assertTrue(AppHost.texts(compare).toString(), AppHost.texts(compare).contains("1.5亿"));
    }

    /** A failed box office detail shows the detail section's empty state beside the overview. */
    @Test
    public void aFailedDetailShowsItsEmptyState() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/promovie/api/comparison/overview.json", "{\"success\":true,\"data\":["
                + "{\"id\":1299372,\"name\":\"Test Movie One\",\"category\":\"Drama\",\"sumBoxInfo\":\"1.5亿\"}]}");
        MovieCompareDetailActivity compare = openCompare(data);
        AppHost.idleUntil(() -> compare.detailEmptyStatus.getVisibility() == View.VISIBLE, Duration.ofSeconds(10));
        assertEquals(View.GONE, compare.detailBlock.getVisibility());
        assertEquals(View.GONE, compare.basicEmptyStatus.getVisibility());
    }

    /** Opens the compare detail of the movies 1299372 and 1210778 on the backend serving the data folder. */
    private MovieCompareDetailActivity openCompare(File data) throws Exception {
        AppHost host = AppHost.start(data);
        Intent detail = new Intent(host.app, MovieCompareDetailActivity.class);
        detail.putExtra("movie_id", "1299372,1210778");
        return (MovieCompareDetailActivity) host.launch(detail);
    }
}
