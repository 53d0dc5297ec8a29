/*
 * Opens web containers from app deep links under Robolectric and inspects what they load. Each
 * test launches through AppHost, then either reads the fragment's web view and its last loaded
 * URL, or reads fields of the container activity. The own-domain test checks the URL's prefix and
 * also its appended parameters. The letters test checks an exact URL.
 */
package com.sankuai.moviepro.modules.knb.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.views.activities.movie.WebMovieButtonsActivity;
import com.sankuai.moviepro.views.activities.movie.WebMovieTwoButtonsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * An own-domain page link (as the box office header builds it) opens the web container, which loads the page;
 * the box letters link loads the letters page into its two-page container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomWebActivityTest {

    @Test
    public void anOwnDomainLinkOpensTheWebContainerOnThatPage() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // The link asks for no title bar and a given nav icon type; the height check below depends
        // on this.
        Activity web = host.launch(host.linkIntent(
                "moviepro://www.app.example/web?url=https://stats.app.example/i/daily/map/movie&notitlebar=1&navIconType=1"));
        assertTrue(web instanceof CustomWebActivity);
        MovieProTitansFragment page = ((CustomWebActivity) web).titansFragment;
        WebView view = page.findWebView(page.getView());
        assertNotNull("the page has its web view", view);
        // getLastLoadedUrl is the URL the web view was last asked to load. A prefix that ends in
        // "?" therefore requires that query parameters were added to the page's own URL.
        String loaded = Shadows.shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://stats.app.example/i/daily/map/movie?"));
        // the title bar leaves the page the rest of the window
        assertTrue(((android.view.View) view.getParent()).getHeight() > web.getWindow().getDecorView().getHeight() / 2);
        // an own-domain page gets the app's common parameters
        assertTrue(loaded, loaded.contains("utm_medium=android") && loaded.contains("uuid="));
    }

    @Test
    public void aTabContainerLinkOpensOnePagePerTitle() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // Two comma-separated titles and two comma-separated URLs; the expected pageCount of 2
        // follows from having two of each.
        Activity tabs = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/tabcontainer?index=0&title=Praise,Want"
                + "&url=https://m.app.example/praise,https://m.app.example/want"));
        assertTrue(tabs instanceof WebMovieButtonsActivity);
        assertFalse("a title for each page keeps the container open", tabs.isFinishing());
        assertEquals(2, ((WebMovieButtonsActivity) tabs).pageCount);
    }

    @Test
    public void aBoxLettersLinkLoadsTheLettersPage() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        WebMovieTwoButtonsActivity letters = (WebMovieTwoButtonsActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/boxletters"));
        WebView view = webViewIn(letters.titansFragment.getView());
        assertNotNull("the letters page has its web view", view);
        // An exact match: unlike the own-domain page in the first test, nothing is appended to
        // this URL.
        assertEquals("https://movies.example/boxletters/lastest", Shadows.shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Depth-first search that returns the first WebView met in pre-order under view, or null when
     * there is none.
     */
    private static WebView webViewIn(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test sits in the loop condition, so a view that is neither a WebView nor
        // a ViewGroup skips the loop and yields null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            WebView found = webViewIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
