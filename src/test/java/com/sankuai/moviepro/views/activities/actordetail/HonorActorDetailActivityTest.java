package com.sankuai.moviepro.views.activities.actordetail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.modules.ActivityRouter;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Job 74: the actor honours page, opened through the router as the actor header does, shows the backend's card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HonorActorDetailActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheActorOfTheHonourCard() throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("honor").toURI()));
        ActivityRouter.getInstance().openHonorActorDetail(host.app, "28936", 0);
        Activity a = host.follow();
        assertTrue(a instanceof HonorActorDetailActivity);
        assertTrue(AppHost.waitForText(a, "Test Actor One").contains("Test Actor One"));
    }
}
