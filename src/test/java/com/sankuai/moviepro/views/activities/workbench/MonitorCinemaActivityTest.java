package com.sankuai.moviepro.views.activities.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.city.City;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * The cinema-monitoring picker's city field opens the city list; the city picked there becomes the
 * picker's city. The opener (MonitorManagerActivity) needs a location fix, so the test builds the intent with the
 * screen's own createIntent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorCinemaActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theCityPickedInTheCityListBecomesThePickersCity() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/vista/api/city/all.json",
                "{\"allCity\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}");
        Backend.reply(data, "npro.cinema.example/api/cinema/province/all.json",
                "{\"data\":{\"province\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MonitorCinemaActivity a = (MonitorCinemaActivity) host.launch(
                MonitorCinemaActivity.createIntent(host.app, 1, "Beijing", 116.4, 39.9, null));
        AppHost.waitForText(a, "Beijing");
        // the start button sits in the bottom bar, inside the window, below the pager
        android.view.View start = a.findViewById(R.id.tv_start_monitor);
        int[] at = new int[2];
        start.getLocationInWindow(at);
        assertTrue("the start button has no room", start.getHeight() > 0
                && at[1] + start.getHeight() <= a.getWindow().getDecorView().getHeight());
        a.findViewById(R.id.tv_choose_city).performClick();

        pickShanghai(host);

        AppHost.waitForText(a, "Shanghai");
        assertEquals("Shanghai", a.chooseCityText.getText().toString());
        assertEquals(10, a.cityId);
    }

    /** The monitoring picker's search page has its own city field; the city picked in the city list (page 23) becomes its city. */
    @Test
    public void theCityPickedForTheSearchBecomesTheSearchCity() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/vista/api/city/all.json",
                "{\"allCity\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}");
        Backend.reply(data, "npro.cinema.example/api/cinema/province/all.json",
                "{\"data\":{\"province\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MonitorCinemaActivity a = (MonitorCinemaActivity) host.launch(
                MonitorCinemaActivity.createIntent(host.app, 1, "Beijing", 116.4, 39.9, null));
        AppHost.waitForText(a, "Beijing");
        a.findViewById(R.id.iv_cinema_search).performClick();
        MonitorCinemaSearchActivity search = (MonitorCinemaSearchActivity) host.launch(host.nextStarted(MonitorCinemaSearchActivity.class));
        com.sankuai.moviepro.views.fragments.workbench.MonitorCinemaSearchFragment page =
                AppHost.fragment(search, com.sankuai.moviepro.views.fragments.workbench.MonitorCinemaSearchFragment.class);
        assertEquals("Beijing", page.tvCity.getText().toString());
        page.tvCity.performClick();

        pickShanghai(host);

        AppHost.waitForText(search, "Shanghai");
        assertEquals("Shanghai", page.tvCity.getText().toString());
    }

    /** In the city list the app opened, picks Shanghai through the list's own row-tap handler. */
    private static void pickShanghai(AppHost host) throws Exception {
        CityListActivity picker = (CityListActivity) host.launch(host.nextStarted(CityListActivity.class));
        CityListFragment cities = AppHost.fragment(picker, CityListFragment.class);
        int[] row = {-1};
        AppHost.awaitTrue(() -> {
            for (int i = 0; i < cities.adapter.getItemCount(); i++) {
                Object item = cities.adapter.getItem(i);
                if (item instanceof City && "Shanghai".equals(((City) item).name)) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        }, Duration.ofSeconds(10));
        // The list's own row-tap handler (the single list of this page lays out no rows under the test host).
        cities.onItemClick(cities.adapter, null, row[0]);
    }
}
