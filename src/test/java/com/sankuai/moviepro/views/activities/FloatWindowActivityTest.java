/*
 * Drives the floating screenshot card through its two exits. With need_back set, sharing must
 * finish the card with RESULT_OK and hand back the same screen_path. The close button must just
 * finish it. Each test accepts the privacy prompt before binding the app host and launches the
 * card with an explicit intent.
 */
package com.sankuai.moviepro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** The floating share card a screenshot opens; with need_back its share hands the picture back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatWindowActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void sharingTheCardReturnsTheScreenshotToItsCaller() throws Exception {
        // A real 108x192 PNG is written so the card has a decodable picture at screen_path; the
        // quality of 100 is ignored for PNG, which is lossless.
        File shot = tmp.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Intent intent = new Intent(host.app, FloatWindowActivity.class)
                .putExtra("screen_path", shot.getPath())
                .putExtra("need_back", true);
        Activity card = host.launch(intent);
        card.findViewById(R.id.a55).performClick();

        assertTrue(card.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(card).getResultCode());
        // The result carries the file's path rather than the picture, so it must equal the path
        // given in.
        assertEquals(shot.getPath(), Shadows.shadowOf(card).getResultIntent().getStringExtra("screen_path"));
    }

    @Test
    public void theCloseButtonDismissesTheCard() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // An empty file is enough here because this case never shares the picture.
        Activity card = host.launch(new Intent(host.app, FloatWindowActivity.class).putExtra("screen_path", tmp.newFile("s.png").getPath()));
        card.findViewById(R.id.q1).performClick();
        assertTrue(card.isFinishing());
    }
}
