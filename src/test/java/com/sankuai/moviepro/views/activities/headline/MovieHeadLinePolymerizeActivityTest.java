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

/** Job 44: a publisher's news page, opened by its route, shows the publisher and the feeds the server returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieHeadLinePolymerizeActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void thePublisherAndItsFeedsShow() throws Exception {
        Backend.serveResources("feeds/newspolymerize");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity page = host.launch(host.runningAppLinkIntent(
                "moviepro://www.app.example/newsPolymerize?publisherId=1299372&publisherType=1"));
        assertTrue(String.valueOf(page), page instanceof MovieHeadLinePolymerizeActivity);
        List<String> texts = AppHost.waitForText(page, "《流浪地球2》发布终极预告");
        assertTrue(texts.toString(), texts.contains("《流浪地球2》发布终极预告"));
        texts = AppHost.waitForText(page, "流浪地球2");
        assertTrue(texts.toString(), texts.contains("流浪地球2"));
        // the user scrolls down to the second feed (header + 2 feeds)
        ((MovieHeadLinePolymerizeActivity) page).mRecycleView.scrollToPosition(2);
        texts = AppHost.waitForText(page, "《流浪地球2》票房破四十亿");
        assertTrue(texts.toString(), texts.contains("《流浪地球2》票房破四十亿"));
    }
}
