package com.sankuai.moviepro.views.fragments.netcasting;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/** The net-movie board, the second tab's 网络电影 page (its link's tabVal=3), shows the movies the backend ranks. */
@RunWith(RobolectricTestRunner.class)
// a phone-sized window: the board's filter and date header is taller than Robolectric's default 470dp window, so the
// default window lays out no row below it
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class NetMovieFragmentTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theNetMovieBoardShowsTheRankedMovies() throws Exception {
        Backend.serveResources("feeds/netmovie");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/netcasting?tabVal=3"));
        boolean shown = AppHost.idleUntil(() -> AppHost.texts(main).contains("奇门遁甲"), Duration.ofSeconds(10));
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), shown);
        assertTrue(texts.contains("网络电影"));
    }
}
