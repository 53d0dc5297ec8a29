/*
 * Checks the KNB web container by launching it with an explicit intent that carries the app's web
 * link. A movie page URL must produce a MovieDetailActivity start with the id parsed from the
 * path, and the container must finish. Another URL must end up in a ProKNBFragment whose web view
 * loaded that page. findWebView walks the fragment's view tree to reach the web view.
 */
package com.sankuai.moviepro.modules.knb.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.views.activities.movie.MovieDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The older KNB web container (nothing current opens it, so a built intent with the app's web link):
 * a movie page's URL is taken over by the native movie detail; another page is shown in its web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KNBActivityTest {

    /**
     * setClassName pins the intent to KNBActivity, whatever the link alone would resolve to. The
     * page URL is appended without encoding. A query of its own stays inside the url value only
     * while it holds no '&'.
     */
    private static Intent webLink(AppHost host, String page) {
        return host.linkIntent("moviepro://www.app.example/web?url=" + page)
                .setClassName("com.sankuai.moviepro", KNBActivity.class.getName());
    }

    @Test
    public void aMoviePageOpensTheNativeMovieDetail() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity web = host.launch(webLink(host, "https://www.example.com/movie/1234?detailPageType=0"));
        // Gives the intent started for MovieDetailActivity, or null when none was started.
        Intent detail = host.nextStarted(MovieDetailActivity.class);
        assertNotNull("the movie page goes to the native detail", detail);
        // 1234 comes from the /movie/1234 path of the page URL; the default 0 would show if the
        // extra were missing.
        assertEquals(1234, detail.getIntExtra("movieId", 0));
        // After handing off to the native screen, the web container finishes itself.
        assertTrue(web.isFinishing());
    }

    @Test
    public void anotherPageIsShownInTheWebView() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity web = host.launch(webLink(host, "https://www.app.example/connect/projects"));
        ProKNBFragment page = AppHost.fragment(web, ProKNBFragment.class);
        assertNotNull("the pro web page is shown", page);
        assertEquals("knbPageProjectDetail", page.getPageName());
        WebView view = findWebView(page.getView());
        assertNotNull(view);
        String loaded = Shadows.shadowOf(view).getLastLoadedUrl();
        // A prefix check, so parameters the container may add do not break it.
        assertTrue(loaded, loaded.startsWith("https://www.app.example/connect/projects"));
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
