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

/**
 * The screening-analysis link (the movie detail's schedule entry) opens the analysis page, whose detail list
 * ranks the movies of the day's national box the backend returns, the linked movie among them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieScheduleAnalysisActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void ranksTheMoviesOfTheDay() throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("scheduleanalysis").toURI()));
        Activity a = host.launch(host.linkIntent("moviepro://www.app.example/moviescheduleanalysis?movieId=1299372&releaseDate=20240210"));
        assertTrue(a instanceof MovieScheduleAnalysisActivity);
        assertTrue(AppHost.waitForText(a, "Rival Film Two").toString(), AppHost.waitForText(a, "Rival Film Two").contains("Rival Film Two"));
    }
}
