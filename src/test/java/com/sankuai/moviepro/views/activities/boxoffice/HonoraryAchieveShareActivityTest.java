package com.sankuai.moviepro.views.activities.boxoffice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/**
 * Job 71: the honours share page, started with the intent the movie hub's honours tab builds on its share button
 * (HonoraryAchievementFragment.onClick: the class and the movieId extra), shows the backend's share card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HonoraryAchieveShareActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheMovieOfTheShareCard() throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("honorshare").toURI()));
        Intent intent = new Intent(host.app, HonoraryAchieveShareActivity.class);
        intent.putExtra("movieId", 1210778L);
        Activity a = host.launch(intent);
        assertTrue(AppHost.waitForText(a, "Test Movie Honours").toString(),
                AppHost.waitForText(a, "Test Movie Honours").contains("Test Movie Honours"));
    }
}
