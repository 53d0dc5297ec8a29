package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Job 65: the movie hub opened by its route shows the movie header the backend returns. */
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
        Activity a = host.launch(host.linkIntent("moviepro://www.app.example/moviepolymerize?movieId=1299372"));
        assertTrue(a instanceof MoviePolymerizeActivity);
        // the hub's header, then its tab's feed (without tabs the page ends in its failure bar)
        AppHost.waitForText(a, "Test Movie One");
        AppHost.waitForText(a, "《Test Movie One》发布终极预告");
    }
}
