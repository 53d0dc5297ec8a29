package com.sankuai.moviepro.views.activities.actordetail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/**
 * Job 75: the actor profile editor, started with the intent the actor detail builds once the edit check passes
 * (ActorDetailFragment.showEditableCheck), shows the actor's names of the backend's edit detail in its title bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActorInfoEditActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheNamesOfTheEditDetail() throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("infoedit").toURI()));
        Activity a = host.launch(ActorInfoEditActivity.createIntent(host.app, 28936));
        assertTrue(AppHost.waitForText(a, "Test Actor One").toString(),
                AppHost.waitForText(a, "Test Actor One").contains("Test Actor One"));
    }
}
