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
 * Older version: a video platform's page of the old netcasting tab lists the series ranked by their play count
 * on that platform, with the platform's total, under the date block and its update time. Nothing current opens it (its
 * platform pager stays out), so it is put into the main screen's window the way that pager would, for platform 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class NetPlatformFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aPlatformPageListsItsSeriesByPlayCount() throws Exception {
        File data = tmp.newFolder("data");
        Backend.serve(data);
        Backend.reply(data, "npro.cinema.example/api/series/platform/playcount/rank/list.json",
                "{\"data\":{\"updateTimeDesc\":\"更新于 09:30\",\"seriesDailyRankList\":[{\"seriesId\":2001,\"name\":\"狂飙\","
                        + "\"currRank\":1,\"releaseInfo\":\"上线12天\",\"playCountDescV2\":\"8600万\","
                        + "\"currSumPlayCountDesc\":\"12.4亿\",\"platformInfoDescV2\":\"爱奇艺\"}]}}");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        NetPlatformFragment root = NetPlatformFragment.newInstance(1);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, root).commitNow();
        boolean shown = AppHost.idleUntil(() -> root.getView() != null && AppHost.texts(root.getView()).contains("狂飙"), Duration.ofSeconds(10));
        List<String> texts = AppHost.texts(root.getView());
        assertTrue(texts.toString(), shown);
        assertTrue(texts.toString(), texts.contains("8600万"));
        assertTrue(texts.toString(), texts.contains("累计12.4亿"));
        assertTrue(texts.toString(), texts.contains("爱奇艺总播放量"));
        assertTrue(texts.toString(), texts.contains("更新于 09:30"));
    }
}
