/*
 * Drives three photo flows under Robolectric and checks what each finishing screen hands back. The
 * two picker tests share DeviceMediaStore, a content provider registered under the "media"
 * authority that answers every query with the same three rows; each test must first write the
 * matching files into a temporary camera folder and set the static camera field before registering
 * it. Each test binds an AppHost, opens the first screen from a link intent, then brings up every
 * activity started along the way with nextStarted and launch. The result code and EXTRA_STREAM
 * list are read from the finishing screen's shadow, while the third test feeds a bridge URL to a
 * web page and reads the gallery's counter.
 */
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
import android.widget.GridView;
import android.widget.TextView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.views.activities.actordetail.ActorPhotoUploadActivity;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.activities.headline.PostHeadlineActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import standin.backend.StandInBackend;

/**
 * The post editor's add tile opens the album picker; a tap on a photo of its grid opens the preview at that
 * photo among its album's photos; checking it and sending returns it to the picker. The black picker's select screen
 * confirms the ticked photos back. A web page's picture preview opens the photo gallery at the asked picture, captioned
 * once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePreviewActivityTest {

    /** The device's media store holding one album (bucket 7, "Camera") of three photos. */
    public static class DeviceMediaStore extends ContentProvider {
        /** The album's folder on the device's storage. */
        static java.io.File camera;

        /**
         * Returns true so the provider counts as loaded; there is nothing to set up, since the
         * rows are built anew on each query.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are exactly the projection the caller asks for, so any column
            // order works and every asked column gets a value.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows are added with ids counting down, so the cursor holds 3, then 2, then 1; its
            // second row is id 2, the photo both tests tap and then expect back.
            for (int id = 3; id >= 1; id--) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each column gets a fixed value by its name: the id as text, bucket "7", name
                    // "Camera" and size "2048". Any other column falls through to the photo's file
                    // path, so for id 2 that is the camera folder's p2.jpg.
                    row[i] = "_id".equals(projection[i]) ? String.valueOf(id)
                            : "bucket_id".equals(projection[i]) ? "7"
                            : "bucket_display_name".equals(projection[i]) ? "Camera"
                            : "_size".equals(projection[i]) ? "2048"
                            : new java.io.File(camera, "p" + id + ".jpg").getPath();
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query serves data; type, insert, delete and update answer null or zero, so
            // writes to this store change nothing.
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

    /**
     * Gives each test its own folder, deleted after the test, which holds the camera folder and
     * its photo files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs after every test, including one whose assertion threw, so StandInBackend.stop is always
     * reached.
     */
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aTappedPhotoOpensItsPreviewAndSendsItBack() throws Exception {
        // camera is static, so it has to be set before the provider is registered and queried;
        // each test points it at its own new folder.
        DeviceMediaStore.camera = tmp.newFolder("DCIM", "Camera");
        for (int id = 1; id <= 3; id++) {
            // Writes p1.jpg to p3.jpg with 2048 zero bytes each, matching both the paths and the
            // "_size" value the provider reports for its rows.
            java.nio.file.Files.write(new java.io.File(DeviceMediaStore.camera, "p" + id + ".jpg").toPath(), new byte[2048]);
        }
        // Registers the provider under the "media" authority, so the picker's media store queries
        // reach DeviceMediaStore.
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        Backend.serveResources("feeds/postheadline");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // the user allowed the album earlier
        Shadows.shadowOf(host.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // A link into the running app, so the editor itself stays up rather than giving way to the
        // main screen as a cold link's page does.
        Activity post = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/editFeed?movieId=1299372"));
        // Blocks until the editor shows the movie's title, so its data has loaded before the add
        // tile is tapped.
        AppHost.waitForText(post, "流浪地球2");
        // the add tile offers image or video; the user takes images
        PostHeadlineActivity editor = (PostHeadlineActivity) post;
        editor.addImageView.performClick();
        editor.mediaChoiceDialog.findViewById(R.id.bvu).performClick();
        // nextStarted gives the intent the editor started; launch then creates that activity,
        // since Robolectric does not start it on its own.
        Activity picker = host.launch(host.nextStarted(ImagePickActivity.class));
        GridView grid = ((ImagePickActivity) picker).gridFragment.gridView;
        // The grid fills after the media query, so the test polls for up to ten seconds until all
        // three rows have views.
        AppHost.awaitTrue(() -> grid.getChildCount() >= 3, Duration.ofSeconds(10));
        // a tap on the second photo of the grid
        ((ImagePickItemView) grid.getChildAt(1)).thumbnail.performClick();
        Activity page = host.launch(host.nextStarted(ImagePreviewActivity.class));

        // This view shows position over count: the second of three photos reads "2/3".
        TextView index = page.findViewById(R.id.tf);
        AppHost.awaitTrue(() -> "2/3".equals(index.getText().toString()), Duration.ofSeconds(10));
        CheckBox select = page.findViewById(R.id.bfx);
        // The preview opens with the photo unchecked, so the click below checks it rather than
        // clearing it.
        assertTrue(!select.isChecked());

        select.performClick();
        // Sending finishes the preview with RESULT_OK and the checked photos as an EXTRA_STREAM
        // list of URIs.
        page.findViewById(R.id.bg7).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        ArrayList<Uri> sent = Shadows.shadowOf(page).getResultIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, sent.size());
        // The photo comes back as the media store URI with its id appended: row id 2 gives
        // EXTERNAL_CONTENT_URI followed by "/2".
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2"), sent.get(0));
    }

    /** The actor photo upload's add tile opens the black album picker; a ticked photo and the picker's preview button
     *  open the select screen at it, whose confirm returns the selection. */
    @Test
    public void theSelectScreensConfirmReturnsTheTickedPhoto() throws Exception {
        DeviceMediaStore.camera = tmp.newFolder("DCIM", "Camera");
        for (int id = 1; id <= 3; id++) {
            java.nio.file.Files.write(new java.io.File(DeviceMediaStore.camera, "p" + id + ".jpg").toPath(), new byte[2048]);
        }
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        // The actor upload page reads its data from these resources; the page waits below for its
        // "Portraits" text.
        Backend.serveResources("com/sankuai/moviepro/views/activities/actordetailedit/photo/editphoto");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Shadows.shadowOf(host.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActorPhotoUploadActivity upload = (ActorPhotoUploadActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/movieActorUploadPhoto?celebrityId=28936"));
        AppHost.waitForText(upload, "Portraits");
        upload.addView.performClick();
        ImageBlackPickActivity picker = (ImageBlackPickActivity) host.launch(host.nextStarted(ImageBlackPickActivity.class));
        GridView grid = picker.gridFragment.gridView;
        AppHost.awaitTrue(() -> grid.getChildCount() >= 3, Duration.ofSeconds(10));
        ((ImagePickItemView) grid.getChildAt(1)).checkBadge.performClick();
        // With one photo ticked, the preview button opens the select screen holding only the
        // ticked photos.
        picker.gridFragment.previewButton.performClick();
        Activity select = host.launch(host.nextStarted(ImageSelectActivity.class));

        // One ticked photo gives a count of one, so the select screen reads "1/1".
        assertEquals("1/1", ((TextView) select.findViewById(R.id.tf)).getText().toString());
        select.findViewById(R.id.bg7).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
        ArrayList<Uri> sent = Shadows.shadowOf(select).getResultIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Comparing with a one-element list checks the size and the photo's URI at once.
        assertEquals(java.util.Collections.singletonList(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2")), sent);
    }

    @Test
    public void aPagesPicturePreviewOpensTheGalleryAtItsPictureWithItsCaption() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomWebActivity web = (CustomWebActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/web?url=https://stats.app.example/i/settings"));
        MovieProTitansFragment page = web.titansFragment;
        android.webkit.WebView view = page.findWebView(page.getView());
        // Two images with selectIndex 1, which opens the gallery at the second image; its
        // imageInfo "two" becomes the caption.
        String args = "{\"type\":2,\"selectIndex\":1,\"iconConfig\":[],\"imagesInfo\":[{\"imageUrl\":\"https://img.example/a.png\","
                + "\"imageInfo\":\"one\"},{\"imageUrl\":\"https://img.example/b.png\",\"imageInfo\":\"two\"}]}";
        Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "js://_?method=previewPicture&args=" + Uri.encode(args) + "&callbackId=7");
        Activity gallery = host.launch(host.nextStarted(MilePostGalleryActivity.class));
        // The counter reads position over count, two spaces, then the picture's caption: the
        // second of two images with caption "two" gives "2/2  two".
        assertEquals("2/2  two", ((MilePostGalleryActivity) gallery).counterView.getText().toString());
    }
}
