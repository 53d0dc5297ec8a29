package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.modules.ActivityRouter;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Job 65: the movie hub, opened by the router as the movie detail's award views do, shows the movie header the backend returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoviePolymerizeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheMovieOfTheHub() throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("polymerize").toURI()));
        // the movie detail's award and honour views open the hub through the router
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        ActivityRouter.getInstance().openSeriesDetail(main, 1299372L, 1, 0);
        Activity a = host.launch(host.nextStarted(MoviePolymerizeActivity.class));
        assertTrue(a instanceof MoviePolymerizeActivity);
        // the hub's header, then its tab's feed (without tabs the page ends in its failure bar)
        AppHost.waitForText(a, "Test Movie One");
        AppHost.waitForText(a, "《Test Movie One》发布终极预告");
    }

    /** A hub whose only tab is the honours one shows the movie's history records under their section title. */
    @Test
    public void theHonoursTabShowsTheHistoryRecords() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("com/sankuai/moviepro/views/activities/movie/polymerize", data);
        Backend.reply(data, "npro.cinema.example/api/feed/aggre/tabs.json", "{\"data\":[{\"name\":\"荣誉\",\"requestType\":4}]}");
        Backend.reply(data, "npro.cinema.example/api/feed/aggre/detailv7.json", "{\"data\":{\"honorData\":{\"historyRecord\":"
                + "{\"title\":\"History records\",\"recordList\":[{\"type\":1,\"title\":\"Biggest opening day\"}]}}}}");
        AppHost host = AppHost.start(data);
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        ActivityRouter.getInstance().openSeriesDetail(main, 1299372L, 1, 0);
        Activity a = host.launch(host.nextStarted(MoviePolymerizeActivity.class));
        AppHost.waitForText(a, "History records");
    }
}
