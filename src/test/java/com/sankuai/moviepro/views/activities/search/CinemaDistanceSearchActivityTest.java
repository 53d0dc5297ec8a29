/*
 * Runs the cinema search flow under Robolectric. A search reply with two cinemas (ids 12 and 13)
 * is written into a temporary folder and the app is started over it. A data city is stored in
 * preferences before CinemaActivity opens. The test taps the title bar's first right icon, follows
 * into the search, types a keyword, then taps the first result and checks the cinemaId of the
 * intent that is started.
 */
package com.sankuai.moviepro.views.activities.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.activities.cinema.CinemaActivity;
import com.sankuai.moviepro.views.fragments.search.CinemaDistanceSearchFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The cinemas screen's search icon opens the cinema search in the user's data city; a keyword lists every
 * one of the backend's matching cinemas, and tapping one opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaDistanceSearchActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // As an @After method this runs whether the test passes or fails.
        StandInBackend.stop();
    }

    @Test
    public void searchesTheCityForTheKeyword() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/list/v1/search.json",
                "{\"cinemas\":[{\"cinemaId\":12,\"cinemaName\":\"Star Cinema\",\"address\":\"1 Main Street\"},"
                        + "{\"cinemaId\":13,\"cinemaName\":\"Star Plaza\",\"address\":\"2 Main Street\"}]}");
        AppHost host = AppHost.start(data);
        // a user who picked a data city earlier
        host.app.getSharedPreferences("data_set", Context.MODE_PRIVATE).edit().putInt("city_id", 10).putString("city_name", "Shanghai").commit();
        // The city above is written with commit(), which stores it at once, before CinemaActivity
        // is launched and can read it.
        CinemaActivity cinemas = (CinemaActivity) host.launch(new Intent(host.app, CinemaActivity.class));
        cinemas.commonTitleBar.rightIcons.get(0).performClick();
        // follow() is taken as the screen the icon click opened; the cast fails if some other
        // activity opened.
        CinemaDistanceSearchActivity search = (CinemaDistanceSearchActivity) host.follow();
        assertTrue(AppHost.texts(search).contains("Shanghai"));

        CinemaDistanceSearchFragment fragment = AppHost.fragment(search, CinemaDistanceSearchFragment.class);
        // Only the text is set, with no submit action, so the search is expected to run as the
        // keyword is typed.
        fragment.searchInput.setText("Star");
        List<String> texts = AppHost.waitForText(search, "Star Cinema");
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("1 Main Street", "Star Plaza", "2 Main Street")));

        fragment.resultFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = host.nextStarted();
        // getIntExtra falls back to 0, so a missing cinemaId fails the check; 12 is the first
        // cinema in the reply.
        assertEquals(12, detail.getIntExtra("cinemaId", 0));
    }
}
