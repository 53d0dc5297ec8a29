/*
 * Checks how the movie series page picks its movieId when a deep link and an intent extra
 * disagree. When the route's movieId parses as a number it is used, and the header shows the name
 * served for that id. When it does not parse, as with "abc", the extra's 3 is kept. Each test
 * serves its replies from a temporary folder, accepts the privacy prompt, binds the app host and
 * then launches.
 */
package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** The movie series page, opened by its route; the route's movieId wins over an extra. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieSeriesActivityTest {
    /**
     * Gives each test its own folder for the served replies.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Stops the backend after each test, passed or failed.
        StandInBackend.stop();
    }

    @Test
    public void theRouteMovieIdIsUsed() throws Exception {
        java.io.File data = tmp.newFolder("data");
        // An empty series list suffices; only the id and the header are checked.
        Backend.reply(data, "npro.cinema.example/api/movie/detail/seriesMovies.json", "{\"data\":{}}");
        Backend.reply(data, "npro.cinema.example/api/movie/basicdata/movieHeaderInfo.json",
                "{\"data\":{\"movieId\":1250952,\"name\":\"Harbour Lights\",\"releaseInfo\":\"2024-02-10 上映\"}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MovieSeriesActivity a = (MovieSeriesActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/movieseries?movieId=1250952").putExtra("movieId", 3L));
        // The route's 1250952 was chosen over the extra's 3.
        assertEquals(1250952L, a.movieId);
        // the header names the movie the server answers for that id
        AppHost.waitForText(a, "Harbour Lights");
    }

    @Test
    public void aRouteMovieIdThatIsNoNumberKeepsTheExtra() throws Exception {
        // Serves an empty folder: this test checks only which id the page kept, not anything it
        // loads.
        Backend.serve(tmp.newFolder("data"));
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MovieSeriesActivity a = (MovieSeriesActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/movieseries?movieId=abc").putExtra("movieId", 3L));
        // The route value "abc" is not a number, so the page falls back to the extra 3.
        assertEquals(3L, a.movieId);
    }
}
