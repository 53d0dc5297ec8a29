package com.sankuai.moviepro.modules.knb.jsbrige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** A handler the app's service registry names (moviepro.getCurrentLanguage) answers a web page's bridge call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetCurrentLanguageJsHandlerTest {

    @Test
    public void aPageAsksForTheLanguageAndGetsTheAnswer() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomWebActivity web = (CustomWebActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/web?url=https://stats.app.example/i/settings"));
        MovieProTitansFragment page = web.titansFragment;
        WebView view = page.findWebView(page.getView());
        ShadowWebView shadow = Shadows.shadowOf(view);

        // The args are an encoded empty JSON object, and callbackId 7 is what ties the page's
        // reply to this call.
        boolean taken = shadow.getWebViewClient().shouldOverrideUrlLoading(view, "js://_?method=moviepro.getCurrentLanguage&args=%7B%7D&callbackId=7");
        // shouldOverrideUrlLoading returns true only when the client takes the URL itself instead
        // of letting the web view load it.
        assertTrue("the bridge takes the call", taken);
        // The bridge answers by loading a javascript: URL that calls KNB.callback with the same id
        // '7' and a JSON object whose language is "zh".
        assertEquals("javascript:window.KNB&&KNB.callback('7',{\"language\":\"zh\"})", shadow.getLastLoadedUrl());
    }
}
