package com.sankuai.moviepro.views.activities.boxoffice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/**
 * In the movie hub, once its honours tab has loaded, the share button opens the honours share page for the
 * hub's movie, which shows the backend's share card with its milestone rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HonoraryAchieveShareActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theHubsShareButtonOpensTheShareCardOfItsMovie() throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("honorshare").toURI()));
        Activity hub = host.launch(host.linkIntent("moviepro://www.app.example/moviepolymerize?movieId=1210778&followeeType=1"));
        View share = hub.findViewById(R.id.bgp);
        AppHost.awaitTrue(share::hasOnClickListeners, Duration.ofSeconds(10));
        share.performClick();

        Intent next = host.nextStarted(HonoraryAchieveShareActivity.class);
        assertEquals(1210778L, next.getLongExtra("movieId", 0));
        Activity a = host.launch(next);
        // the card holds the movie and the served milestone rows
        AppHost.waitForText(a, "Test Movie Honours");
        AppHost.waitForText(a, "Fastest to 1 billion");
    }
}
