package com.sankuai.moviepro.views.activities.headline;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/** Job 46: a movie's achievement page, opened by the intent the movie hub's award view builds, shows the movie and its awards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieAwardDetailActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theAwardPageShowsTheMovieAndItsAwards() throws Exception {
        Backend.serveResources("feeds/awarddetail");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity award = host.launch(MovieAwardDetailActivity.createIntent(host.app, 1299372L, 1));
        List<String> texts = AppHost.waitForText(award, "流浪地球2");
        assertTrue(texts.toString(), texts.contains("流浪地球2"));
        assertTrue(texts.contains("第36届金鸡奖"));
        assertTrue(texts.contains("影片成就"));
    }
}
