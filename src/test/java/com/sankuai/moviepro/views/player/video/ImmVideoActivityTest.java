package com.sankuai.moviepro.views.player.video;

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

import java.util.List;

import standin.backend.StandInBackend;

/** Job 43: a news video's link opens the immersive player page, which shows the video and its series from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImmVideoActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theVideoLinkShowsTheVideoAndItsSeries() throws Exception {
        Backend.serveResources("feeds/immvideo");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // the link ImmVideoActivity.start builds for a feed video, its id given as the link's query
        Activity video = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/televisionNewsVideo?id=501"));
        assertEquals(501L, ((ImmVideoActivity) video).videoId);
        List<String> texts = AppHost.waitForText(video, "《繁花》终极预告");
        assertTrue(texts.toString(), texts.contains("《繁花》终极预告"));
        assertTrue(texts.contains("繁花"));
        assertTrue(texts.contains("猫眼热度9876.5"));
    }
}
