package com.sankuai.moviepro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/** Job 37: the net-movie detail page, opened the way the app opens it (KnbNavigator.openWebMovieDetail), shows the movie's header and its charts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebMovieDetailActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theNetMovieDetailShowsTheMovieHeader() throws Exception {
        Backend.serveResources("feeds/webmoviedetail");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        KnbNavigator.getInstance().openWebMovieDetail(host.app, 11L);
        Intent started = host.nextStarted(WebMovieDetailActivity.class);
        assertEquals(11L, started.getLongExtra("movieId", 0L));
        Activity detail = host.launch(started);
        List<String> texts = AppHost.waitForText(detail, "奇门遁甲");
        assertTrue(texts.toString(), texts.contains("奇门遁甲"));
        assertTrue(texts.contains("动作/奇幻"));
        // the chart blocks draw the middle part: revenue by platform (a legend per platform), three days of heat
        AppHost.waitForText(detail, "腾讯视频");
        assertEquals(3, ((WebMovieDetailActivity) detail).heatBlock.lineChart.getData().getEntryCount());
    }
}
