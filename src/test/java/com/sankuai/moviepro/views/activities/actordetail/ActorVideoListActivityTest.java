package com.sankuai.moviepro.views.activities.actordetail;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Job 77: actor video management opens from /celebrityVideoEdit with the celebrity's id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActorVideoListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theRouteCelebrityIdIsRead() throws Exception {
        Backend.serve(tmp.newFolder("data"));
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        ActorVideoListActivity a = (ActorVideoListActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/celebrityVideoEdit?celebrityId=28936"));
        assertEquals(28936, a.celebrityId);
    }
}
