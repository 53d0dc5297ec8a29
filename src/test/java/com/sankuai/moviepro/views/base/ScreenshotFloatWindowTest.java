package com.sankuai.moviepro.views.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A screenshot taken on a screen opens the floating share card, whose share button opens the share image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenshotFloatWindowTest {
    /** The device's media store: its newest image is a screenshot just saved. */
    public static class DeviceMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data", "date_added", "width", "height", "_id"});
            c.addRow(new Object[]{"/sdcard/Pictures/Screenshots/Screenshot_20261214.png", System.currentTimeMillis() / 1000, 108, 192, 7});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void aScreenshotOpensTheFloatingShareCardAndItsShareButtonSharesTheShot() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        // storage access granted: the monitor then also takes a change in its first 300 ms (wall clock)
        Shadows.shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.launch(host.launcherIntent());

        // the system saves a screenshot: the media store's images change (the monitor the screen started on resume)
        String shot = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7";
        host.app.getContentResolver().notifyChange(Uri.parse(shot), null);
        AppHost.idle(Duration.ofMillis(1000)); // the monitor waits 600 ms for the burst of changes to end

        Intent card = host.nextStarted(FloatWindowActivity.class);
        assertNotNull(card);
        assertEquals(shot, card.getStringExtra("screen_path"));
        assertFalse(card.getBooleanExtra("need_back", true));

        FloatWindowActivity window = (FloatWindowActivity) host.launch(card);
        assertEquals(shot, window.screenPath);
        assertTrue(window.findViewById(R.id.a55).isShown());

        window.findViewById(R.id.a55).performClick();
        Intent share = host.nextStarted();
        assertNotNull(share);
        assertEquals(ShareFragmentToImageActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(shot, share.getStringExtra("share_cache_url"));
        assertTrue(window.isFinishing());
    }
}
