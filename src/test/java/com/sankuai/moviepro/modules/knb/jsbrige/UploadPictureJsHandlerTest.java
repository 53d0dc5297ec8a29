package com.sankuai.moviepro.modules.knb.jsbrige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.views.activities.knb.UploadImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A page's uploadPicture call in ID-card mode opens the ID-card upload screen, the front side with its tips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadPictureJsHandlerTest {

    @Test
    public void theIdCardModeOpensTheFrontSideWithItsTips() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomWebActivity web = (CustomWebActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/web?url=https://stats.app.example/i/settings"));
        MovieProTitansFragment page = web.titansFragment;
        WebView view = page.findWebView(page.getView());

        // frontOrBack 0 is the front side, the case that the final check against R.string.ca
        // covers.
        String args = "{\"mode\":\"idcard\",\"frontOrBack\":0}";
        // The args JSON is URL-encoded so that its braces, quotes and colons travel as the value
        // of a single query parameter beside method and callbackId.
        assertTrue(Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "js://_?method=uploadPicture&args=" + Uri.encode(args) + "&callbackId=11"));
        // Runs any work that the call posted to the main looper, so follow() can see the screen it
        // started.
        ShadowLooper.idleMainLooper();
        Activity upload = host.follow();
        assertTrue(upload instanceof UploadImageActivity);
        // The expected text comes from the resource rather than a literal, so the check holds for
        // whatever R.string.ca resolves to.
        assertEquals(upload.getString(R.string.ca), ((TextView) upload.findViewById(R.id.bod)).getText().toString());
    }
}
