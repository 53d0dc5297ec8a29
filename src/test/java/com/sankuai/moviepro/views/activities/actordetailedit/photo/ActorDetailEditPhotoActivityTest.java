package com.sankuai.moviepro.views.activities.actordetailedit.photo;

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

/** Job 76: the /movieActorEditPhoto link opens the actor photo editor, whose type strip shows the backend's photo types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActorDetailEditPhotoActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsThePhotoTypesOfTheEditConfig() throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("editphoto").toURI()));
        Activity a = host.launch(host.linkIntent("moviepro://www.app.example/movieActorEditPhoto?celebrityId=28936&type=0"));
        assertTrue(a instanceof ActorDetailEditPhotoActivity);
        assertTrue(AppHost.waitForText(a, "Portraits").toString(), AppHost.waitForText(a, "Portraits").stream().anyMatch(t -> t.contains("Portraits")));
    }
}
