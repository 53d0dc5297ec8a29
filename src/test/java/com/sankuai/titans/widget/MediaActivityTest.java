/*
 * Each of the two Robolectric tests first calls startWithPictureAccess, then launches
 * MediaActivity by an explicit intent carrying the asset paths and the extras it reads. The first
 * test checks the action bar title and the on-screen texts. The second test registers a local
 * broadcast receiver before launch, presses the home item, and then checks the one broadcast it
 * collects and that the activity is finishing.
 */
package com.sankuai.titans.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sankuai.moviepro.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The web media preview (the web engine opens it for a page's pictures; nothing in the app does, so a built
 * intent): the pager opens on the asked picture and its title counts it among all, and leaving it by the up arrow
 * answers a waiting listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaActivityTest {

    @Test
    public void thePreviewOpensOnTheAskedPictureAndCountsIt() throws Exception {
        AppHost host = startWithPictureAccess();
        Application app = RuntimeEnvironment.getApplication();
        // With two assets and FIRST_ASSET_INDEX 1, the expected title is "2/2": the zero-based
        // index 1 plus one, over the asset count of two.
        Intent preview = new Intent("com.sankuai.titans.widget.mediapreview")
                .setClassName(app.getPackageName(), MediaActivity.class.getName())
                .putStringArrayListExtra("ASSETS", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")))
                .putExtra("FIRST_ASSET_INDEX", 1);
        Activity media = host.launch(preview);
        assertEquals("2/2", String.valueOf(((AppCompatActivity) media).getSupportActionBar().getTitle()));
        // The texts list is passed as the failure message, so a miss shows what the screen did
        // show.
        assertTrue(AppHost.texts(media).toString(), AppHost.texts(media).contains("2/2"));
    }

    @Test
    public void theUpArrowAnswersTheWaitingListenerWithNoPictures() throws Exception {
        AppHost host = startWithPictureAccess();
        Application app = RuntimeEnvironment.getApplication();
        final List<Intent> answers = new ArrayList<>();
        // The receiver is registered before launch so that it is already listening when the
        // activity answers; its action ends in the same 7 that the intent passes as
        // FINISH_LISTENER_ID.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
            }
        }, new IntentFilter("com.sankuai.titans.widget.mediapicker7"));
        Intent preview = new Intent("com.sankuai.titans.widget.mediapreview")
                .setClassName(app.getPackageName(), MediaActivity.class.getName())
                .putStringArrayListExtra("ASSETS", new ArrayList<>(Arrays.asList("/sdcard/a.jpg")))
                .putExtra("FINISH_LISTENER_ID", 7);
        Activity media = host.launch(preview);
        // clickMenuItem returns true only when the activity handled the up arrow.
        assertTrue(Shadows.shadowOf(media).clickMenuItem(android.R.id.home));
        // LocalBroadcastManager delivers on the main looper, so the list stays empty until the
        // looper runs.
        AppHost.idle(Duration.ofMillis(100));
        assertEquals(1, answers.size());
        // No picture was selected before leaving, so SELECTED_PHOTOS is an empty list, not null.
        assertEquals(new ArrayList<String>(), answers.get(0).getStringArrayListExtra("SELECTED_PHOTOS"));
        assertTrue(media.isFinishing());
    }

    /** The app started past the privacy notice, with the camera and storage granted, as the preview needs them. */
    private static AppHost startWithPictureAccess() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // Permissions are granted before launch, so the preview starts with access already in
        // place.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return host;
    }
}
