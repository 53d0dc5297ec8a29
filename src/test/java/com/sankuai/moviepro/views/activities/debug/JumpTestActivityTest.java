/*
 * Exercises the developer link-jump screen through its fragment's fields. The first test opens the
 * debug screen, follows its jump item, fills the form with a titled link, taps the last list row
 * and checks that the started web screen loads the URL from the link's parameter. The second test
 * launches the jump screen directly, adds the same link, recreates the activity and reads the
 * titles back from the new fragment's adapter. Short idle waits follow launches and submits before
 * any views are read.
 */
package com.sankuai.moviepro.views.activities.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.views.fragments.debug.JumpLink;
import com.sankuai.moviepro.views.fragments.debug.JumpTestFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The developer tools' link-jump test lists a link typed in its form, and a tap on the listed link opens the
 * screen the link names with its parameters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JumpTestActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aListedLinkOpensItsScreen() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        // the developer tools (no opener in this version's settings: its debug item is never wired) open the jump test
        Activity debug = host.launch(new Intent(host.app, DebugActivity.class));
        debug.findViewById(R.id.vw).performClick();
        // The jump screen is launched from the intent the debug item started.
        Activity jump = host.launch(host.nextStarted(JumpTestActivity.class));
        AppHost.idle(Duration.ofMillis(300));

        JumpTestFragment form = AppHost.fragment(jump, JumpTestFragment.class);
        addMapLink(form);
        // An emptied title field shows the submit went through and reset the form.
        assertEquals("the form is cleared for the next link", "", form.titleInput.getText().toString());

        RecyclerView list = form.recyclerView;
        // The new link is expected as the last adapter item, so its position is the size minus
        // one; with four links it is 3.
        int last = form.adapter.getData().size() - 1;
        // Scrolling first gets the row bound, since findViewHolderForAdapterPosition returns null
        // for a row that is not laid out.
        list.scrollToPosition(last);
        AppHost.idle(Duration.ofMillis(100));
        assertTrue(AppHost.texts(jump).toString(), AppHost.texts(jump).contains("票房地图"));
        list.findViewHolderForAdapterPosition(last).itemView.performClick();

        // The tap starts the web screen, so the test waits for any started intent and launches it.
        Activity web = host.launch(AppHost.awaitStarted(host, Duration.ofSeconds(5)));
        assertTrue(web.toString(), web instanceof CustomWebActivity);
        MovieProTitansFragment page = ((CustomWebActivity) web).titansFragment;
        WebView view = page.findWebView(page.getView());
        assertNotNull("the page has its web view", view);
        String loaded = Shadows.shadowOf(view).getLastLoadedUrl();
        // The loaded address begins with the params' url followed by "?", so further query
        // parameters come after it.
        assertTrue(loaded, loaded.startsWith("https://stats.app.example/i/daily/map/movie?"));
    }

    /** A link added in the form is kept: the screen made anew lists it again. */
    @Test
    public void anAddedLinkIsListedWhenTheScreenOpensAgain() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        Activity jump = host.launch(new Intent(host.app, JumpTestActivity.class));
        AppHost.idle(Duration.ofMillis(300));
        JumpTestFragment form = AppHost.fragment(jump, JumpTestFragment.class);
        addMapLink(form);

        // Recreation builds a new activity and fragment, so the titles can only come from what the
        // add stored.
        Activity again = AppHost.recreate(jump);
        AppHost.idle(Duration.ofMillis(300));
        JumpTestFragment list = AppHost.fragment(again, JumpTestFragment.class);
        List<String> titles = new ArrayList<>();
        // The adapter data is untyped here, hence the cast of each item to JumpLink.
        for (Object link : list.adapter.getData()) {
            titles.add(((JumpLink) link).getTitle());
        }
        assertTrue(titles.toString(), titles.contains("票房地图"));
    }

    /** Fills the form with the box-office map link and adds it. */
    private static void addMapLink(JumpTestFragment form) {
        // The params field takes key=value text, and its url value is what the web screen is
        // expected to load.
        form.titleInput.setText("票房地图");
        form.urlInput.setText("moviepro://www.app.example/web");
        form.paramsInput.setText("url=https://stats.app.example/i/daily/map/movie");
        form.submitButton.performClick();
        AppHost.idle(Duration.ofMillis(300));
    }
}
