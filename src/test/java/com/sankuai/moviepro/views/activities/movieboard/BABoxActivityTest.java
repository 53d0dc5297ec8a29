/*
 * Checks that the filing-area box office board link lists that area's movies. Each test writes one
 * reply for the area's box rank path into a temporary folder, starts the host on it and opens a
 * babox link. It then waits for a movie name and asserts the texts. The first link carries
 * filingAreaId=11 and a reply with the fixedItem header. The second link has no area and its reply
 * has no fixedItem, and the board must still list its movie.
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

/** The filing-area board link lists the area's movies with the server's index columns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BABoxActivityTest {
    /**
     * Each test gets a fresh folder holding only its own rank reply.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Stops the backend after each test.
        StandInBackend.stop();
    }

    @Test
    public void boardLinkListsTheAreasMovies() throws Exception {
        File data = tmp.newFolder();
        // indexItems names the column key "box". Each movie's indexItemData gives its value under
        // that key, so Second Wind's column reads 3.1亿. hasMore false marks these two movies as
        // the whole list.
        Backend.reply(data, "npro.cinema.example/api/movie/filing/area/movie/box/movie/rank.json",
                "{\"data\":{\"fixedItem\":\"备案地 北京\",\"indexItems\":[{\"key\":\"box\",\"name\":\"票房\"}],"
                        + "\"movieList\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"pubDate\":\"2026-02-01\",\"indexItemData\":{\"box\":\"9.8亿\"}},"
                        + "{\"movieId\":1204,\"movieName\":\"Second Wind\",\"pubDate\":\"2026-05-01\",\"indexItemData\":{\"box\":\"3.1亿\"}}]},"
                        + "\"paging\":{\"hasMore\":false}}");
        AppHost host = AppHost.start(data);

        // runningAppLinkIntent sends the babox link to the host that is already running.
        Activity board = host.launch(host.runningAppLinkIntent(
                "moviepro://www.app.example/babox?dateType=1&dateValue=2026&filingAreaId=11"));
        // Waiting for the second row's name means both rows are in place before the asserts.
        List<String> texts = AppHost.waitForText(board, "Second Wind");
        // The fixedItem string from the reply is shown as text on the board.
        assertTrue(texts.toString(), texts.contains("备案地 北京"));
        assertTrue(texts.toString(), texts.contains("First Light"));
        assertTrue(texts.toString(), texts.contains("3.1亿"));
    }

    /** A board link without the area opens the board all the same. */
    @Test
    public void aLinkWithoutTheAreaStillOpensTheBoard() throws Exception {
        File data = tmp.newFolder();
        // This reply has neither fixedItem nor pubDate, only the index column and one movie.
        Backend.reply(data, "npro.cinema.example/api/movie/filing/area/movie/box/movie/rank.json",
                "{\"data\":{\"indexItems\":[{\"key\":\"box\",\"name\":\"票房\"}],"
                        + "\"movieList\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"indexItemData\":{\"box\":\"9.8亿\"}}]},"
                        + "\"paging\":{\"hasMore\":false}}");
        AppHost host = AppHost.start(data);

        // The link leaves out filingAreaId and keeps only the date type and value.
        Activity board = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/babox?dateType=1&dateValue=2026"));
        List<String> texts = AppHost.waitForText(board, "First Light");
        // The box column's value appearing shows that the index columns are still read without an
        // area.
        assertTrue(texts.toString(), texts.contains("9.8亿"));
    }
}
