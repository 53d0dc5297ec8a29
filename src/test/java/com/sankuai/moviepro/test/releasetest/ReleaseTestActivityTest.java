package com.sankuai.moviepro.test.releasetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.google.zxing.client.android.BarcodeFormat;
import com.google.zxing.client.android.DecodeResult;
import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.test.scan.ScanQRCodeActivity;
import com.sankuai.moviepro.views.activities.debug.DebugActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

/**
 * The developer tools' release test scans a QR code; the scanner hands the decoded web address back, and the
 * release test shows it and opens it in the app's web container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReleaseTestActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aScannedWebAddressOpensInTheWebContainer() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        Shadows.shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        // the developer tools (no opener in this version's settings: its debug item is never wired) open the release test
        Activity debug = host.launch(new Intent(host.app, DebugActivity.class));
        debug.findViewById(com.sankuai.moviepro.R.id.cua).performClick();
        ReleaseTestActivity release = (ReleaseTestActivity) host.launch(host.nextStarted(ReleaseTestActivity.class));

        release.binding.valueC.performClick();
        Intent scanRequest = host.nextStarted(ScanQRCodeActivity.class);
        assertNotNull("the scan button opens the scanner", scanRequest);
        ScanQRCodeActivity scan = (ScanQRCodeActivity) host.launch(scanRequest);
        // the window system creates the preview surface; the scanner then opens the camera and starts decoding
        SurfaceView preview = scan.findViewById(com.google.zxing.client.android.R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertNotNull("the scanner decodes once its camera is open", scan.getHandler());

        // the decode thread posts what it read to the scanner's handler (DecodeHandler.sendResult)
        String page = "https://stats.app.example/i/daily/map/movie";
        Message.obtain(scan.getHandler(), com.google.zxing.client.android.R.id.decode_succeeded,
                new DecodeResult(page, BarcodeFormat.QR_CODE, System.currentTimeMillis(), null)).sendToTarget();
        AppHost.idle(Duration.ofMillis(100));
        assertTrue("the scanner closes with its result", scan.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scan).getResultCode());

        Shadows.shadowOf(release).receiveResult(scanRequest, Activity.RESULT_OK, Shadows.shadowOf(scan).getResultIntent());
        assertEquals(page, release.binding.valueA.getText().toString());
        Activity web = host.launch(AppHost.awaitStarted(host, Duration.ofSeconds(5)));
        assertTrue(web.toString(), web instanceof CustomWebActivity);
        MovieProTitansFragment titans = ((CustomWebActivity) web).titansFragment;
        WebView view = titans.findWebView(titans.getView());
        String loaded = Shadows.shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page + "?"));
    }
}
