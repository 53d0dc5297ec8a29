/*
 * Robolectric test of the screen shown when portrait permission is missing, launched directly with
 * an explicit intent carrying the cinema name and a jumpUrl. It checks that the name is shown,
 * that the example button has room and opens the example screen with its title string and an
 * image, and that the apply view opens the web container on jumpUrl. Each screen the test moves to
 * is built with launch from the intent that AppHost records as started.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.WebView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * Without portrait permission the page is titled with the cinema's name; its example link opens the example
 * portrait (titled as such), and its apply view opens the page the jumpUrl names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PortraitNoPermissionActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after the test whether it passed or failed.
        StandInBackend.stop();
    }

    @Test
    public void showsTheCinemaAndOpensTheExampleAndTheApplyPage() throws Exception {
        // The data folder is left empty: nothing on these screens is checked against a server
        // reply.
        AppHost host = AppHost.start(tmp.newFolder("data"));
        Intent intent = new Intent(host.app, PortraitNoPermissionActivity.class).putExtra("cinemaname", "Star Cinema")
                .putExtra("jumpUrl", "https://piaofang.filmco.example/portrait/apply");
        PortraitNoPermissionActivity a = (PortraitNoPermissionActivity) host.launch(intent);
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("Star Cinema"));

        // the apply button above leaves the example link its room on the page
        assertTrue(a.findViewById(R.id.ckb).getHeight() > 0);
        a.findViewById(R.id.ckb).performClick();
        Activity example = host.launch(host.nextStarted(PortraitExampleActivity.class));
        // The example's title is compared with the app's own R.string.qi, so the check follows the
        // resource rather than a copied literal.
        assertTrue(AppHost.texts(example).toString(), AppHost.texts(example).contains(example.getString(R.string.qi)));
        // the example's image (a placeholder for the missing art) shows under the title
        View art = ((ViewGroup) ((ViewGroup) example.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The path runs content, then the layout root, then its first child, which must be the
        // image; a view inserted ahead of it would break this lookup.
        assertTrue(art instanceof ImageView && ((ImageView) art).getDrawable() != null && art.getHeight() > 0);

        a.findViewById(R.id.bhf).performClick();
        // awaitStarted waits up to five seconds, since the apply click may start the page after
        // the click itself returns.
        Activity web = host.launch(AppHost.awaitStarted(host, Duration.ofSeconds(5)));
        assertTrue(web.toString(), web instanceof CustomWebActivity);
        MovieProTitansFragment page = ((CustomWebActivity) web).titansFragment;
        // findWebView searches the fragment's view for its WebView, so the fragment's view must
        // already exist.
        WebView view = page.findWebView(page.getView());
        assertNotNull("the page has its web view", view);
        // Only the part before "?" is compared, so query parameters the page appends to jumpUrl do
        // not matter; for example, .../apply?x=1 still passes.
        assertEquals("https://piaofang.filmco.example/portrait/apply", Shadows.shadowOf(view).getLastLoadedUrl().split("\\?")[0]);
    }
}
