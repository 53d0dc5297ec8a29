/*
 * Checks that the filing-area count link shows the area's summary card and its movies. Each test
 * writes one reply for the area's count rank path into a temporary folder, starts the host on it
 * and opens a banum link. It then waits for a movie name and asserts the texts. The first link
 * names filingAreaId=11 and the reply has title, updateInfo and fixedItem. The second link has no
 * area and a reply with only the index column and one movie.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import java.io.File;
import java.util.List;

import standin.backend.StandInBackend;

/** The filing-area count link shows the area's summary card and its movies with the server's index columns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BANumActvityTest {
    /**
     * Each test gets a fresh folder holding only its own count reply.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Stops the backend after each test.
        StandInBackend.stop();
    }

    @Test
    public void countLinkListsTheAreasMovies() throws Exception {
        File data = tmp.newFolder();
        // The title is the summary text asserted below. The "count" index item gives the column
        // key, so Second Wind's row shows 800 from its indexItemData. hasMore false marks these
        // two movies as the whole list.
        Backend.reply(data, "npro.cinema.example/api/movie/filing/area/movie/count/movie/rank.json",
                "{\"data\":{\"title\":\"北京备案影片 2部\",\"updateInfo\":\"2026年\",\"fixedItem\":\"影片\","
                        + "\"indexItems\":[{\"key\":\"count\",\"name\":\"场次\",\"width\":80}],"
                        + "\"movieList\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"indexItemData\":{\"count\":\"1200\"}},"
                        + "{\"movieId\":1204,\"movieName\":\"Second Wind\",\"indexItemData\":{\"count\":\"800\"}}]},"
                        + "\"paging\":{\"hasMore\":false}}");
        AppHost host = AppHost.start(data);

        // runningAppLinkIntent sends the banum link to the host that is already running.
        Activity board = host.launch(host.runningAppLinkIntent(
                "moviepro://www.app.example/banum?dateType=1&dateValue=2026&filingAreaId=11"));
        // Second Wind is the last row, so waiting for it means both rows are in place.
        List<String> texts = AppHost.waitForText(board, "Second Wind");
        assertTrue(texts.toString(), texts.contains("北京备案影片 2部"));
        assertTrue(texts.toString(), texts.contains("First Light"));
        // 800 can only come from Second Wind's count, which shows that values are matched to the
        // column key.
        assertTrue(texts.toString(), texts.contains("800"));
    }

    /** A count link without the area opens the list all the same. */
    @Test
    public void aLinkWithoutTheAreaStillListsTheMovies() throws Exception {
        File data = tmp.newFolder();
        // This reply has no title, updateInfo or fixedItem, so the summary card has nothing from
        // the server.
        Backend.reply(data, "npro.cinema.example/api/movie/filing/area/movie/count/movie/rank.json",
                "{\"data\":{\"indexItems\":[{\"key\":\"count\",\"name\":\"场次\",\"width\":80}],"
                        + "\"movieList\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"indexItemData\":{\"count\":\"1200\"}}]},"
                        + "\"paging\":{\"hasMore\":false}}");
        AppHost host = AppHost.start(data);

        // The link leaves out filingAreaId and keeps only the date type and value.
        Activity board = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/banum?dateType=1&dateValue=2026"));
        List<String> texts = AppHost.waitForText(board, "First Light");
        // First Light's count of 1200 shows that the column is still filled without an area.
        assertTrue(texts.toString(), texts.contains("1200"));
    }
}
