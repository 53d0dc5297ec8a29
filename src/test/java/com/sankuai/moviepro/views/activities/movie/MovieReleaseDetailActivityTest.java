/*
 * Opens the movie detail page from its deep link against a backend serving the "releases" resource
 * folder. It taps the release line and checks that the page it starts lists each release: the
 * mainland one and the one in the United States.
 */
package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Tapping the movie detail's release line opens the release schedule page with each release. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieReleaseDetailActivityTest {
    @After
    public void tearDown() {
        // Stops the backend after the test, so later tests can serve their own replies.
        StandInBackend.stop();
    }

    @Test
    public void theReleaseLineOpensTheReleases() throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("releases").toURI()));
        Activity detail = host.launch(host.linkIntent("moviepro://www.app.example/moviedetail?movieId=1299372"));
        // Waits until the detail's release line text has bound, so the click below hits a filled
        // view.
        AppHost.waitForText(detail, "2024-02-10 中国大陆上映");
        View releaseLine = detail.findViewById(R.id.c42);
        releaseLine.performClick();
        // follow returns the activity started by the click, here the release schedule page.
        Activity a = host.follow();
        assertTrue(a instanceof MovieReleaseDetailActivity);
        List<String> texts = AppHost.waitForText(a, "美国");
        // The second release row's date and region must both appear alongside the US one.
        assertTrue(texts.toString(), texts.contains("中国大陆") && texts.contains("2024-03-01 上映"));
    }
}
