/*
 * Checks the actor photo editor two ways under Robolectric. Opened by its link, the editor shows
 * the Portraits type from the editphoto resource folder. Reached from the upload screen, the
 * editor holds the uploaded photo. The second test copies the folder, adds an upload reply,
 * answers the screen's picker with one file, picks Portraits and submits. It then launches the
 * editor that the screen starts and reads its presenter's photo data.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;
import com.sankuai.moviepro.views.activities.actordetail.ActorPhotoUploadActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** The /movieActorEditPhoto link opens the actor photo editor, whose type strip shows the backend's photo types; the photo upload (/movieActorUploadPhoto) feeds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActorDetailEditPhotoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsThePhotoTypesOfTheEditConfig() throws Exception {
        // No extra reply is needed here, so the host starts straight on the test's classpath
        // resource folder.
        AppHost host = AppHost.start(new File(getClass().getResource("editphoto").toURI()));
        Activity a = host.launch(host.linkIntent("moviepro://www.app.example/movieActorEditPhoto?celebrityId=28936&type=0"));
        assertTrue(a instanceof ActorDetailEditPhotoActivity);
        // anyMatch with contains also accepts a label that holds Portraits inside a longer text.
        assertTrue(AppHost.waitForText(a, "Portraits").toString(), AppHost.waitForText(a, "Portraits").stream().anyMatch(t -> t.contains("Portraits")));
    }

    /** The upload screen (/movieActorUploadPhoto) uploads the picture picked for the chosen type and opens the editor with it. */
    @Test
    public void anUploadedPhotoOpensInTheEditor() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("com/sankuai/moviepro/views/activities/actordetailedit/photo/editphoto", data);
        Backend.reply(data, "npro.cinema.example/media/open/photos/upload.json",
                "{\"url\":\"http://img.example/601.jpg\",\"thumbnail\":\"http://img.example/601_t.jpg\"}");
        AppHost host = AppHost.start(data);
        ActorPhotoUploadActivity upload = (ActorPhotoUploadActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/movieActorUploadPhoto?celebrityId=28936"));
        AppHost.waitForText(upload, "Portraits");

        // the picker hands back the picture chosen
        upload.addView.performClick();
        // The pick intent is kept so that receiveResult below answers that exact request.
        Intent pick = Shadows.shadowOf(upload).getNextStartedActivityForResult().intent;
        File picture = tmp.newFile("portrait.jpg");
        // Three bytes make the picked file non-empty.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(picture));
        // RESULT_OK, with the file's Uri in an EXTRA_STREAM list, is what the screen receives as
        // the picked pictures.
        Shadows.shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Intent.EXTRA_STREAM, picked));
        AppHost.tappable(AppHost.viewWithText(upload.getWindow().getDecorView(), "Portraits")).performClick();
        upload.actionText.performClick();

        // A one-slot array lets the lambda store the intent it finds, for use after the wait.
        Intent[] next = new Intent[1];
        AppHost.awaitTrue(() -> (next[0] = host.nextStarted(ActorDetailEditPhotoActivity.class)) != null, Duration.ofSeconds(10));
        ActorDetailEditPhotoActivity editor = (ActorDetailEditPhotoActivity) host.launch(next[0]);
        ActorPhotoEditPresenter presenter = (ActorPhotoEditPresenter) editor.getPresenter();
        AppHost.awaitTrue(() -> presenter.photoData != null, Duration.ofSeconds(5));
        // The upload reply's url and thumbnail must end up as imgUrl and tlink of the only photo
        // of type 2.
        List<ActorEditPhoto.Photo> portraits = presenter.photoData.getPhotosByType(2);
        assertEquals(1, portraits.size());
        assertEquals("http://img.example/601.jpg", portraits.get(0).imgUrl);
        assertEquals("http://img.example/601_t.jpg", portraits.get(0).tlink);
    }
}
