package com.sankuai.moviepro.mvp.views.movieboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/** The older net-celebrity rank (nothing opens it: a built intent) shows the Douyin likes rank of the range's last day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetCelebrityRankActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theDouyinRankShowsTheRankedCelebrities() throws Exception {
        Backend.serveResources("rank/netcelebrity");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity rank = host.launch(new Intent(host.app, NetCelebrityRankActivity.class));
        List<String> texts = AppHost.waitForText(rank, "疯狂小杨哥");
        assertTrue(texts.toString(), texts.contains("疯狂小杨哥"));
        assertTrue(texts.contains("张同学"));
        AppHost.waitForText(rank, "抖音点赞榜"); // the header's title comes with the date range, a call of its own
    }
}
