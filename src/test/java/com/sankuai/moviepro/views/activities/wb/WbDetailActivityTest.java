package com.sankuai.moviepro.views.activities.wb;

import static org.junit.Assert.assertEquals;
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

import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/** Job 36: the series detail page, opened by its link with a series id, shows the series the backend describes and its charts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WbDetailActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theSeriesLinkShowsTheSeriesHeader() throws Exception {
        Backend.serveResources("feeds/wbdetail");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // opened while the app runs (a heat-board row opens this link): a cold link first goes through the main screen
        Activity detail = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/wbdetail?seriesId=1234"));
        assertEquals(1234L, ((WbDetailActivity) detail).seriesId);
        boolean shown = AppHost.idleUntil(() -> AppHost.texts(detail).contains("繁花"), Duration.ofSeconds(10));
        List<String> texts = AppHost.texts(detail);
        assertTrue(texts.toString(), shown);
        // the chart blocks draw the middle part: play counts by platform (a legend per platform), three days of heat
        AppHost.waitForText(detail, "优酷");
        assertEquals(3, ((WbDetailActivity) detail).drarevelHeatBlock.lineChart.getData().getEntryCount());
    }
}
