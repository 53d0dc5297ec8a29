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

/** Job 69: hot-search achievement, opened by route or by extras (the route wins). */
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
        Backend.serve(tmp.newFolder("data"));
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Intent intent = host.linkIntent("moviepro://www.app.example/hotsearch?movieId=1299&followeeType=1");
        intent.putExtra("movieId", 7L);
        HotSearchActivity a = (HotSearchActivity) host.launch(intent);
        Bundle args = a.getSupportFragmentManager().findFragmentById(R.id.st).getArguments();
        assertEquals(1299L, args.getLong("movieId"));
        assertEquals(1, args.getInt("followeeType"));
        assertEquals(0, args.getInt("movieType"));
    }
}
