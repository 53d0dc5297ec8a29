package com.sankuai.moviepro.views.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Job 8: a screenshot taken on a screen opens the floating share card, whose share button opens the share image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenshotFloatWindowTest {

    @Test
    public void aScreenshotOpensTheFloatingShareCardAndItsShareButtonSharesTheShot() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MovieProBaseActivity screen = (MovieProBaseActivity) host.launch(host.launcherIntent());

        File shot = new File(host.app.getCacheDir(), "Screenshot_20261214.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the screenshot monitor reports once the system has saved a screenshot
        screen.screenshotMonitor.callback.onScreenshot(shot.getPath());
        AppHost.idle(Duration.ofMillis(100));

        Intent card = host.nextStarted();
        assertNotNull(card);
        assertEquals(FloatWindowActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(shot.getPath(), card.getStringExtra("screen_path"));
        assertFalse(card.getBooleanExtra("need_back", true));

        FloatWindowActivity window = (FloatWindowActivity) host.launch(card);
        assertEquals(shot.getPath(), window.screenPath);
        assertTrue(window.findViewById(R.id.a55).isShown());

        window.findViewById(R.id.a55).performClick();
        Intent share = host.nextStarted();
        assertNotNull(share);
        assertEquals(ShareFragmentToImageActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(shot.getPath(), share.getStringExtra("share_cache_url"));
        assertTrue(window.isFinishing());
    }
}
