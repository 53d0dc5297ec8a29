/*
 * Opens the champion board by deep link against a backend serving one honorDetail reply, then
 * checks the route arguments, the listed champion card and the two ways of sharing. openBoard
 * writes that reply, serves it, binds the app host into the host field and launches the route. The
 * share tests then read the next started ShareFragmentToImageActivity intent from that same host
 * and launch it.
 */
package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.views.fragments.movie.MovieChampionFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** The champion board reads showDate and type from its route and shows the day's champions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieChampionActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by openBoard; the share tests need it afterwards to pick up the intent the tap starts.
     */
    private AppHost host;

    @After
    public void tearDown() {
        // Stops the backend after each test, so the next test can serve its own folder.
        StandInBackend.stop();
    }

    @Test
    public void theRouteParametersReachTheBoard() throws Exception {
        // An empty extra-fields string leaves the served reply as its base text.
        MovieChampionActivity a = (MovieChampionActivity) openBoard("");
        Fragment board = a.getSupportFragmentManager().findFragmentById(R.id.st);
        // showDate 2024-02-10 and type 2 come only from the route's query.
        assertEquals("2024-02-10", board.getArguments().getString("showDate"));
        assertEquals(2, board.getArguments().getInt("type"));
        // the day's champion card the server lists
        java.util.List<String> texts = AppHost.waitForText(a, "First Light");
        // The list of texts is put into the failure message, so a missing entry shows what was on
        // screen instead.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("单日票房", "3.2亿", "数据截至2024-02-10")));
    }

    @Test
    public void theGrandSlamShareCardShowsTheMoviesName() throws Exception {
        // the day's board holds a grand slam of the movie
        Activity board = openBoard(",\"grandSlamInfo\":{\"movieId\":1203,\"movieName\":\"First Light\",\"showDate\":\"2024-02-10\","
                + "\"dataList\":[{\"indexName\":\"单日票房\",\"valueDesc\":\"3.2亿\",\"achievementTitle\":\"单日冠军\"}]}");
        // Waiting for the bottom line ensures the reply has bound before the header's
        // grandSlamContainer is clicked.
        AppHost.waitForText(board, "数据截至2024-02-10");
        MovieChampionFragment fragment = AppHost.fragment(board, MovieChampionFragment.class);
        fragment.binding.header.grandSlamContainer.performClick();

        // nextStarted returns the intent the click started for the share activity; launch then
        // runs it.
        Activity share = host.launch(host.nextStarted(ShareFragmentToImageActivity.class));
        AppHost.waitForText(share, "《First Light》");
    }

    /** Tapping a champion card whose report has no pictures still makes the share picture and offers it. */
    @Test
    public void aCardWithoutPicturesIsShared() throws Exception {
        Activity a = openBoard("");
        AppHost.waitForText(a, "First Light");
        AppHost.tappable(AppHost.viewWithText(a.getWindow().getDecorView(), "First Light")).performClick();
        ShareFragmentToImageActivity share = (ShareFragmentToImageActivity) host.launch(
                host.nextStarted(ShareFragmentToImageActivity.class));
        // Waits up to ten seconds for the container to hide; the assertion then fails if it never
        // did.
        AppHost.idleUntil(() -> share.fragmentContainer.getVisibility() == View.GONE, java.time.Duration.ofSeconds(10));
        assertEquals(View.GONE, share.fragmentContainer.getVisibility());
    }

    /** Opens the champion board by its route, the backend answering the day's board with the given extra fields. */
    private Activity openBoard(String extraFields) throws Exception {
        java.io.File data = tmp.newFolder("data");
        // extraFields is appended inside the data object after bottomInfos, so a non-empty value
        // must begin with a comma, as the grand slam test's value does.
        Backend.reply(data, "npro.cinema.example/api/movie/warReport/movie/honorDetail.json",
                "{\"success\":true,\"data\":{\"dateRange\":{\"startTime\":\"2024-01-01\",\"endTime\":\"2024-02-10\"},"
                        + "\"achievementInfos\":[{\"movieName\":\"First Light\",\"majorIndexName\":\"单日票房\","
                        + "\"majorIndexValueDesc\":\"3.2亿\",\"showDate\":\"2024-02-10\"}],\"bottomInfos\":[\"数据截至2024-02-10\"]"
                        + extraFields + "}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        host = AppHost.bind();
        return host.launch(host.linkIntent("moviepro://www.app.example/moviechampion?showDate=2024-02-10&type=2"));
    }
}
