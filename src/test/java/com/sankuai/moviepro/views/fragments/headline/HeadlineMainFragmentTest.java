package com.sankuai.moviepro.views.fragments.headline;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/** Job 40: the headline tab of the main screen opens on its recommend feed and shows the news the backend returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadlineMainFragmentTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theHeadlineTabShowsTheRecommendedNews() throws Exception {
        Backend.serveResources("feeds/headline");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/headline"));
        boolean shown = AppHost.idleUntil(() -> AppHost.texts(main).contains("《繁花》定档元旦"), Duration.ofSeconds(10));
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), shown);
        assertTrue(texts.contains("推荐"));
        assertTrue(texts.contains("年度票房突破五百亿"));
    }
}
