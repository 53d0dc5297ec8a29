/*
 * Opens MovieNewsDetailActivity directly, using a built intent whose long extra id is 7301,
 * against replies served from the feeds/newsdetail resource folder. It then checks the HTML handed
 * to the activity's web view and the page's title text. The shadow web view records the last
 * loadDataWithBaseURL call, and the test polls it until that call has happened.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import standin.backend.StandInBackend;

/** The news article page (no opener in the app: built intent with the "id" extra it reads) renders the
 * article the backend returns into its web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieNewsDetailActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theArticleIsRenderedIntoThePage() throws Exception {
        Backend.serveResources("feeds/newsdetail");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MovieNewsDetailActivity page = (MovieNewsDetailActivity) host.launch(
                new Intent(host.app, MovieNewsDetailActivity.class).putExtra("id", 7301L));
        ShadowWebView web = Shadows.shadowOf(page.webView);
        // The article is loaded after launch, so the test polls for up to ten seconds instead of
        // reading the shadow at once.
        AppHost.awaitTrue(() -> web.getLastLoadDataWithBaseURL() != null, Duration.ofSeconds(10));
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<title>《满江红》票房破40亿</title>"));
        assertTrue(html, html.contains("春节档冠军再创新高"));
        assertTrue(AppHost.texts(page).contains("资讯"));
    }
}
