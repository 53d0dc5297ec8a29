/*
 * Robolectric tests that start the app against a backend serving JSON replies from a temporary
 * folder, open the hot-search page by deep link, and check what reaches its fragment and what it
 * shows. serveHotSearch writes the three replies, starts serving them, accepts the privacy prompt
 * and binds the app host, in that order. Each test then launches the page from that host. The
 * header's movie name comes from the movieHeaderInfo reply. tearDown stops the backend after each
 * test.
 */
package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.fragments.moviedetailachievement.AchievementHotSearchFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.backend.StandInBackend;

/** Hot-search achievement, opened by route or by extras (the route wins); it heads itself with the server's movie. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotSearchActivityTest {
    /**
     * Gives every test a fresh folder, so the single newFolder("data") call in serveHotSearch
     * never meets a folder left by another test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so a backend started by one test is stopped
        // before the next test serves its own folder.
        StandInBackend.stop();
    }

    @Test
    public void theRouteWinsOverExtras() throws Exception {
        // An empty realtime reply is enough here, because this test checks only the arguments and
        // the header.
        AppHost host = serveHotSearch("{\"data\":{}}");
        Intent intent = host.linkIntent("moviepro://www.app.example/hotsearch?movieId=1299&followeeType=1");
        // The extra movieId 7 conflicts with the route's 1299, and the assertion below expects
        // 1299, so the route's value wins.
        intent.putExtra("movieId", 7L);
        HotSearchActivity a = (HotSearchActivity) host.launch(intent);
        // R.id.st is the container holding the page's fragment; the activity builds this Bundle
        // from the link.
        Bundle args = a.getSupportFragmentManager().findFragmentById(R.id.st).getArguments();
        assertEquals(1299L, args.getLong("movieId"));
        assertEquals(1, args.getInt("followeeType"));
        // Neither the route nor the extras carry movieType, so Bundle.getInt falls back to 0.
        assertEquals(0, args.getInt("movieType"));
        AppHost.waitForText(a, "Harbour Lights");
    }

    /** A hot search the server hides, with no push settings and no default choice, shows the subscription banner under the movie. */
    @Test
    public void aHiddenHotSearchWithoutPushSettingsShowsTheSubscriptionBanner() throws Exception {
        // The realtime reply marks the hot search hidden (showFlag false) and carries no push
        // settings.
        AppHost host = serveHotSearch("{\"data\":{\"hotSearch\":{\"showFlag\":false}}}");
        HotSearchActivity a = (HotSearchActivity) host.launch(host.linkIntent("moviepro://www.app.example/hotsearch?movieId=1299&followeeType=1"));
        AchievementHotSearchFragment page = AppHost.fragment(a, AchievementHotSearchFragment.class);
        // Waits for either outcome, so a failed load ends the wait early and the next assertion
        // reports it rather than timing out.
        AppHost.awaitTrue(() -> page.pushSwitchButton != null || page.errorView.getVisibility() == View.VISIBLE, Duration.ofSeconds(10));
        assertEquals(View.GONE, page.errorView.getVisibility());
        assertTrue(page.pushSwitchButton.isShown());
        AppHost.waitForText(a, "Harbour Lights");
    }

    /** Serves the header's three requests (shown together once all have answered), the realtime one with the given reply, and starts the app. */
    private AppHost serveHotSearch(String realTime) throws Exception {
        // Every reply below must be written into this folder before Backend.serve starts serving
        // it.
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/movie/basicdata/movieHeaderInfo.json",
                "{\"data\":{\"movieId\":1299,\"name\":\"Harbour Lights\",\"releaseInfo\":\"2024-02-10 上映\"}}");
        Backend.reply(data, "npro.cinema.example/api/movie/detail/movieHotSearch/realTimeList.json", realTime);
        Backend.reply(data, "npro.cinema.example/api/movie/detail/movieHotSearch/initHotSearchInfo.json", "{\"data\":{}}");
        Backend.serve(data);
        // Accepts the privacy prompt before bind so the app starts without stopping at that
        // prompt.
        AppHost.acceptPrivacyBeforeStart();
        return AppHost.bind();
    }
}
