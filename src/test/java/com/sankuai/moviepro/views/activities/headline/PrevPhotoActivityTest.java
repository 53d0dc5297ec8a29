/*
 * One test opens the post editor on an earlier post whose reply lists three image URLs, then taps
 * the second image in the grid. It launches the preview that tap starts and checks the counter
 * reads 2/3. It then taps R.id.wj, confirms the dialog that appears and checks the preview's photo
 * list and counter after the delete.
 */
package com.sankuai.moviepro.views.activities.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * A photo tapped in the post editor's grid opens the photo preview, which shows the photo's place in the
 * list; deleting a photo after the confirm dialog takes it out of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrevPhotoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void deletingTheShownPhotoLeavesTheOthers() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("feeds/postheadline", data);
        // This overrides the copied detail reply so the post has exactly three known images, in a
        // fixed order.
        Backend.reply(data, "npro.cinema.example/api/feed/movieSide/myFeed/detail.json",
                "{\"success\":true,\"data\":{\"feedUuid\":77,\"title\":\"Earlier words\",\"publisherId\":1299372,\"images\":["
                        + "\"http://img.example/post/1.jpg\",\"http://img.example/post/2.jpg\",\"http://img.example/post/3.jpg\"]}}");
        AppHost host = AppHost.start(data);
        PostHeadlineActivity post = (PostHeadlineActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/editFeed?feedUuid=77"));
        AppHost.waitForText(post, "Earlier words");
        // Position and id 1 are zero-based, so this taps the second of the three images.
        post.imageGrid.performItemClick(post.imageViews.get(1), 1, 1);
        Intent next = host.nextStarted(PrevPhotoActivity.class);
        assertNotNull(next);
        PrevPhotoActivity preview = (PrevPhotoActivity) host.launch(next);
        // 2/3 is the tapped photo's one-based place (2) out of the three photos.
        assertTrue(AppHost.texts(preview).toString(), AppHost.texts(preview).contains("2/3"));

        preview.findViewById(R.id.wj).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(confirm.isShowing());
        AppHost.viewWithText(confirm.getWindow().getDecorView(), "删除").performClick();
        // The idle lets the dialog's click take effect on the list and the counter before they are
        // read.
        AppHost.idle(Duration.ofMillis(200));

        // Removing index 1 from [1.jpg, 2.jpg, 3.jpg] leaves [1.jpg, 3.jpg]. So 3.jpg moves to
        // index 1, and the counter still shows position 2, now of 2.
        assertEquals(2, preview.photoList.size());
        assertEquals("http://img.example/post/3.jpg", preview.photoList.get(1));
        assertTrue(AppHost.texts(preview).toString(), AppHost.texts(preview).contains("2/2"));
    }
}
