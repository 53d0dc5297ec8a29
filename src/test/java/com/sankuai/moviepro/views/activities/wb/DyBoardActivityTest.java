/*
 * Serves the dyboard feed resources and accepts privacy before binding the app host. It then opens
 * the board through its link as if the app were already running. The test waits until the first
 * expected series name appears before it checks the other series and the board title.
 */
package com.sankuai.moviepro.views.activities.wb;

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

/** The Douyin heat board, opened by its link, ranks the series the backend returns for the last day of its range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class DyBoardActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theDouyinBoardShowsTheRankedSeries() throws Exception {
        Backend.serveResources("feeds/dyboard");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity board = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/dyBoard"));
        // waitForText returns once 繁花 is shown, so the other texts are checked on a board that has
        // loaded.
        List<String> texts = AppHost.waitForText(board, "繁花");
        assertTrue(texts.toString(), texts.contains("繁花"));
        assertTrue(texts.contains("漫长的季节"));
        assertTrue(texts.contains("网播抖音热度榜"));
    }
}
