package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import java.time.Duration;

import standin.backend.StandInBackend;

/** Job 82: the business-data analysis of a cinema, reached by its route with the cinema id; the day rows arrive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaBusinessDataAnalysisActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void loadsTheCinemasDayRows() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/detail/date/box/list.json",
                "{\"fixedHeader\":\"Date\",\"indexItems\":[{\"index\":0,\"name\":\"Box\",\"key\":\"box\"}],"
                        + "\"list\":[{\"movieId\":1,\"movieName\":\"12-01\",\"box\":1000},{\"movieId\":2,\"movieName\":\"12-02\",\"box\":2000}]}");
        AppHost host = AppHost.start(data);
        CinemaBusinessDataAnalysisActivity a = (CinemaBusinessDataAnalysisActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/cinemabusinessdata?cinemaId=5"));
        assertEquals(5, a.cinemaId);
        assertEquals(5, a.presenter3.cinemaId);
        assertTrue(AppHost.idleUntil(() -> a.boxList != null, Duration.ofSeconds(10)));
        assertEquals(2, a.boxList.list.size());
    }
}
