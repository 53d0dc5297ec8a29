package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.modules.ActivityRouter;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** The movie hub, opened by the router as the movie detail's award views do, shows the movie header the backend returns, its feed tab and its honours tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoviePolymerizeActivityTest {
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
        // the honours tab lists the served milestone rows
        ((MoviePolymerizeActivity) a).binding.tabLayout.getTabAt(1).view.performClick();
        AppHost.waitForText(a, "Fastest to 1 billion");
    }
}
