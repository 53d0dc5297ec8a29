package com.sankuai.moviepro.modules.image.pickimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Job 98: a tap on a photo of the pick grid opens the preview at that photo among its album's photos; checking it
 * and sending returns it to the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePreviewActivityTest {

    /** The device's media store holding one album (bucket 7) of three photos. */
    public static class DeviceMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int id = 3; id >= 1; id--) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = "_id".equals(projection[i]) ? String.valueOf(id) : "/storage/DCIM/Camera/p" + id + ".jpg";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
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
    public void aTappedPhotoOpensItsPreviewAndSendsItBack() throws Exception {
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        // the intent the pick grid builds for a tap on its second photo (ImageGridFragment.onItemClick)
        Intent preview = new Intent(host.app, ImagePreviewActivity.class);
        preview.putParcelableArrayListExtra("selectUris", new ArrayList<Uri>());
        preview.putExtra("bucketId", "7");
        preview.putExtra("position", 1);
        preview.putExtra("Pic num", 9);
        preview.putParcelableArrayListExtra("image_urls", new ArrayList<Uri>());
        Activity page = host.launch(preview);

        TextView index = page.findViewById(R.id.tf);
        AppHost.awaitTrue(() -> "2/3".equals(index.getText().toString()), Duration.ofSeconds(10));
        CheckBox select = page.findViewById(R.id.bfx);
        assertTrue(!select.isChecked());

        select.performClick();
        page.findViewById(R.id.bg7).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        ArrayList<Uri> sent = Shadows.shadowOf(page).getResultIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, sent.size());
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2"), sent.get(0));
    }
}
