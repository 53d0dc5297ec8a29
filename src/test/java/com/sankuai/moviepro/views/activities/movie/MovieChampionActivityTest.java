package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Job 70: the champion board reads showDate and type from its route and shows the day's champions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieChampionActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theRouteParametersReachTheBoard() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/movie/warReport/movie/honorDetail.json",
                "{\"success\":true,\"data\":{\"dateRange\":{\"startTime\":\"2024-01-01\",\"endTime\":\"2024-02-10\"},"
                        + "\"achievementInfos\":[{\"movieName\":\"First Light\",\"majorIndexName\":\"单日票房\","
                        + "\"majorIndexValueDesc\":\"3.2亿\",\"showDate\":\"2024-02-10\"}],\"bottomInfos\":[\"数据截至2024-02-10\"]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MovieChampionActivity a = (MovieChampionActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/moviechampion?showDate=2024-02-10&type=2"));
        Fragment board = a.getSupportFragmentManager().findFragmentById(R.id.st);
        assertEquals("2024-02-10", board.getArguments().getString("showDate"));
        assertEquals(2, board.getArguments().getInt("type"));
        // the day's champion card the server lists
        java.util.List<String> texts = AppHost.waitForText(a, "First Light");
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("单日票房", "3.2亿", "数据截至2024-02-10")));
    }

}
