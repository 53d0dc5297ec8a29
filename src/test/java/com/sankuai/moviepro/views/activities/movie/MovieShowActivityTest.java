/*
 * Checks that the sessions board lists the server's per-movie show shares. The test gives the
 * backend two replies, a board config and a show rank, in a temporary folder and opens
 * MovieShowActivity by class. It waits for the rank's update line, then scrolls the
 * BoardMarketShowFragment list one position at a time, collecting the screen's texts into a set.
 * It scrolls because the rows sit below the pie chart.
 */
package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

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
import java.util.HashSet;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.views.fragments.movieshow.BoardMarketShowFragment;

import standin.backend.StandInBackend;

/** The grid's 排片上座 entry opens the sessions board, which lists the server's show shares per movie. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieShowActivityTest {
    /**
     * Each test gets a fresh folder for its backend replies, and JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Stops the backend after each test so that a later test starts on its own replies.
        StandInBackend.stop();
    }

    @Test
    public void showsTheShowShareRows() throws Exception {
        File data = tmp.newFolder();
        // The config reply carries an empty mainBoardConfig, so only the rank reply supplies data.
        Backend.reply(data, "npro.cinema.example/api/mboxapi/config/showSeat.json", "{\"data\":{\"mainBoardConfig\":{}}}");
        // The shares agree with the total: 405 of 1000 shows is 40.5%, the showInfo text asserted
        // below.
        Backend.reply(data, "npro.cinema.example/api/mboxapi/show/showRank.json",
                "{\"data\":{\"updateInfo\":\"北京时间 12:00\",\"showDate\":\"2026-12-14\",\"totalShowNum\":1000,\"movieShowNumInfoList\":["
                        + "{\"movieId\":1203,\"movieName\":\"First Light\",\"showRate\":40.5,\"showNum\":405,\"showInfo\":\"40.5%\"},"
                        + "{\"movieId\":1204,\"movieName\":\"Second Wind\",\"showRate\":20.1,\"showNum\":201,\"showInfo\":\"20.1%\"}]}}");
        AppHost host = AppHost.start(data);

        // the grid opens it by class (navigationHelper.openActivity)
        Activity sessions = host.launch(new Intent(host.app, MovieShowActivity.class));
        // The updateInfo text only appears once the rank reply has arrived, so the list is filled
        // before it is read.
        AppHost.waitForText(sessions, "北京时间 12:00");
        // the rows sit below the pie chart: scroll down to them, as the user does
        RecyclerView list = AppHost.fragment(sessions, BoardMarketShowFragment.class).recyclerView;
        Set<String> seen = new HashSet<>();
        // A set keeps texts from rows that scroll out of view in later snapshots.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Letting the app idle for 100 ms gives the list time to lay out and bind the row it
            // scrolled to.
            AppHost.idle(java.time.Duration.ofMillis(100));
            seen.addAll(AppHost.texts(sessions));
        }
        assertTrue(seen.toString(), seen.contains("First Light"));
        assertTrue(seen.toString(), seen.contains("Second Wind"));
        assertTrue(seen.toString(), seen.contains("40.5%"));
    }
}
