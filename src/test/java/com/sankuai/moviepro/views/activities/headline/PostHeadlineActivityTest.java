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

/** Job 42: the publish link of a movie (/editFeed?movieId=) opens the post editor with that movie already picked from the suggestions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostHeadlineActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void thePublishLinkPicksTheMovieOfTheLink() throws Exception {
        Backend.serveResources("feeds/postheadline");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity post = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/editFeed?movieId=1299372"));
        List<String> texts = AppHost.waitForText(post, "流浪地球2");
        assertTrue(texts.toString(), texts.contains("流浪地球2"));
        assertTrue(texts.contains("发布"));
        assertTrue(!texts.contains("满江红"));
    }
}
