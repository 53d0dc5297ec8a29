package com.sankuai.moviepro.views.activities.wb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.fragments.netcasting.TvProgramsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/** The TV ratings screen, opened by its link, ranks the programmes the backend returns for the last day of its range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlobalReceiveActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theTvRatingsBoardShowsTheRankedProgrammes() throws Exception {
        Activity ratings = openTheRatings();
        List<String> texts = AppHost.waitForText(ratings, "新闻联播");
        assertTrue(texts.toString(), texts.contains("新闻联播"));
        assertTrue(texts.contains("3.21%"));
        assertTrue(texts.contains("实时收视"));
        assertTrue(texts.contains("全球收视率"));
    }

    /** Today's live board swaps the filter row for the channel row, so the channel row is the one shown. */
    @Test
    public void todaysLiveBoardShowsTheChannelRow() throws Exception {
        Activity ratings = openTheRatings();
        AppHost.waitForText(ratings, "新闻联播");
        TvProgramsFragment board = AppHost.fragment(ratings, TvProgramsFragment.class);
        assertEquals(View.VISIBLE, board.stationLayout.getVisibility());
        assertEquals(View.INVISIBLE, board.filterLayout.getVisibility());
    }

    private static Activity openTheRatings() throws Exception {
        Backend.serveResources("feeds/tvratings");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        return host.launch(host.runningAppLinkIntent("moviepro://www.app.example/globalReceive"));
    }
}
