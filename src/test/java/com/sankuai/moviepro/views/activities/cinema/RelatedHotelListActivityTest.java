/*
 * Robolectric test that reaches the nearby-hotel list from a cinema's portrait. persona.json feeds
 * the portrait's hotel chart, flagged hasMorePoint, and poi.json feeds the hotel list itself. The
 * test finds the entry 2 in the chart adapter's data, scrolls that position into view and clicks
 * it. It then checks that the started intent names RelatedHotelListActivity with cinema_id 12 from
 * the link, and launches it to wait for both hotels.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.fragments.cinema.portrait.CinemaPortraitListFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The hotels near a cinema, opened from the "more" row under the hotels section of the cinema's customer
 * portrait (the map behind it is a stand-in): the list shows the backend's hotels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelatedHotelListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after the test whether it passed or failed, stopping the backend it used.
        StandInBackend.stop();
    }

    @Test
    public void listsTheHotelsNearTheCinema() throws Exception {
        File data = tmp.newFolder("data");
        // The hotel chart's only series sets hasMorePoint true and lists a single point, Grand
        // Hotel.
        Backend.reply(data, "npro.cinema.example/api/ncinema/persona/persona.json", "{\"feature\":{\"customerNum\":1200},\"behavior\":{"
                + "\"hotelInfoChart\":{\"title\":\"Hotels nearby\",\"series\":[{\"hasMorePoint\":true,\"points\":[{\"xValue\":\"Grand Hotel\"}]}]}}}");
        // paging.total 2 matches the two points; each point's yValue and yUnit show as text such
        // as 30%, which the last assertion looks for.
        Backend.reply(data, "npro.cinema.example/api/ncinema/persona/poi.json", "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":2},"
                + "\"data\":{\"yAxisMaxValue\":100,\"series\":[{\"points\":["
                + "{\"xValue\":\"Grand Hotel\",\"yValue\":30,\"yPercent\":30,\"yUnit\":\"%\",\"color\":\"#F1495A #FF8A5A\"},"
                + "{\"xValue\":\"Inn Express\",\"yValue\":10,\"yPercent\":10,\"yUnit\":\"%\",\"color\":\"#F1495A #FF8A5A\"}]}]}}");
        AppHost host = AppHost.start(data);
        CinemaPortraitListActivity portrait = (CinemaPortraitListActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/cinemaportrait?cinemaId=12&cinemaName=Star"));
        CinemaPortraitListFragment list = AppHost.fragment(portrait, CinemaPortraitListFragment.class);
        // The wait lasts until the chart adapter's data holds the entry 2, up to ten seconds; that
        // entry's index is the row clicked below.
        AppHost.awaitTrue(() -> list.chartAdapter.getData().contains(2), Duration.ofSeconds(10));
        int more = list.chartAdapter.getData().indexOf(2);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled to and given 200 ms to lay out first.
        list.recyclerView.scrollToPosition(more);
        AppHost.idle(Duration.ofMillis(200));
        list.recyclerView.findViewHolderForAdapterPosition(more).itemView.performClick();

        // nextStarted is read before launching, so the target and extras are checked as the
        // portrait built them.
        Intent next = host.nextStarted();
        assertEquals(RelatedHotelListActivity.class.getName(), next.getComponent().getClassName());
        // cinema_id must be 12, the cinemaId in the portrait link; 0 is the default if the extra
        // is missing.
        assertEquals(12, next.getIntExtra("cinema_id", 0));
        RelatedHotelListActivity hotels = (RelatedHotelListActivity) host.launch(next);
        // Waiting for Inn Express, the second point, means both hotels from poi.json have been
        // bound.
        List<String> texts = AppHost.waitForText(hotels, "Inn Express");
        assertTrue(texts.toString(), texts.contains("Grand Hotel") && texts.contains("30%"));
    }
}
