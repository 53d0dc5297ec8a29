package com.sankuai.moviepro.views.fragments.netcasting;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Older version: the old netcasting tab, the TV series / web series / variety / net film pager, whose series
 * pages list the play-count ranking of the day with its update time. Nothing current opens it, so it is put into the
 * main screen's window the way its host fragment would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class WebCastsRootFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theTvSeriesPageListsThePlayCountRanking() throws Exception {
        File data = tmp.newFolder("data");
        Backend.serve(data);
        Backend.reply(data, "npro.cinema.example/api/series/playcount/rank/list.json",
                "{\"data\":{\"updateTimeDesc\":\"更新于 10:05\",\"seriesDailyRankList\":[{\"seriesId\":1177,\"name\":\"庆余年\","
                        + "\"currRank\":1,\"riseRank\":\"2\",\"daysAfterReleased\":3,\"playCountDesc\":\"1.2亿\","
                        + "\"currSumPlayCountDesc\":\"30.5亿\",\"platformInfoDesc\":\"腾讯视频\"}]}}");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        WebCastsRootFragment root = new WebCastsRootFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, root).commitNow();
        boolean shown = AppHost.idleUntil(() -> root.getView() != null && AppHost.texts(root.getView()).contains("庆余年"), Duration.ofSeconds(10));
        List<String> texts = AppHost.texts(root.getView());
        assertTrue(texts.toString(), shown);
        assertTrue(texts.toString(), texts.contains("电视剧"));
        assertTrue(texts.toString(), texts.contains("累计30.5亿"));
        assertTrue(texts.toString(), texts.contains("更新于 10:05"));
    }
}
