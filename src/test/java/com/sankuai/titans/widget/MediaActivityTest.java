package com.sankuai.titans.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.sankuai.moviepro.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The web media preview (the web engine opens it for a page's pictures; nothing in the app does, so a built
 * intent): the pager opens on the asked picture and its title counts it among all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaActivityTest {

    @Test
    public void thePreviewOpensOnTheAskedPictureAndCountsIt() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent preview = new Intent("com.sankuai.titans.widget.mediapreview")
                .setClassName(app.getPackageName(), MediaActivity.class.getName())
                .putStringArrayListExtra("ASSETS", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")))
                .putExtra("FIRST_ASSET_INDEX", 1);
        Activity media = host.launch(preview);
        assertEquals("2/2", String.valueOf(((AppCompatActivity) media).getSupportActionBar().getTitle()));
        assertTrue(AppHost.texts(media).toString(), AppHost.texts(media).contains("2/2"));
    }
}
