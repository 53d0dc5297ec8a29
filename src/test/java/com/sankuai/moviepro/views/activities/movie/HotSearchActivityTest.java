package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Job 69: hot-search achievement, opened by route or by extras (the route wins); it heads itself with the server's movie. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotSearchActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theRouteWinsOverExtras() throws Exception {
        java.io.File data = tmp.newFolder("data");
        // the header's three requests, shown together once all have answered
        Backend.reply(data, "npro.cinema.example/api/movie/basicdata/movieHeaderInfo.json",
                "{\"data\":{\"movieId\":1299,\"name\":\"Harbour Lights\",\"releaseInfo\":\"2024-02-10 上映\"}}");
        Backend.reply(data, "npro.cinema.example/api/movie/detail/movieHotSearch/realTimeList.json", "{\"data\":{}}");
        Backend.reply(data, "npro.cinema.example/api/movie/detail/movieHotSearch/initHotSearchInfo.json", "{\"data\":{}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Intent intent = host.linkIntent("moviepro://www.app.example/hotsearch?movieId=1299&followeeType=1");
        intent.putExtra("movieId", 7L);
        HotSearchActivity a = (HotSearchActivity) host.launch(intent);
        Bundle args = a.getSupportFragmentManager().findFragmentById(R.id.st).getArguments();
        assertEquals(1299L, args.getLong("movieId"));
        assertEquals(1, args.getInt("followeeType"));
        assertEquals(0, args.getInt("movieType"));
        AppHost.waitForText(a, "Harbour Lights");
    }
}
