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

/** Job 72: the movie detail's compare link opens the compare chooser, which lists the movies the backend suggests for the linked one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewMovieCompareListAcitivtyTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheSuggestedMovies() throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("comparechoice").toURI()));
        Activity a = host.launch(host.linkIntent(
                "moviepro://www.app.example/moviecomparechoice?movieId=1299372&movieName=Test%20Movie%20One&movieImg="));
        assertTrue(a instanceof NewMovieCompareListAcitivty);
        assertTrue(AppHost.waitForText(a, "Rival Film Two").toString(), AppHost.waitForText(a, "Rival Film Two").contains("Rival Film Two"));
    }
}
