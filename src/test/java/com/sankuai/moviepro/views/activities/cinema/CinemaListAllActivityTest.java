package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;
import com.sankuai.moviepro.views.fragments.cinema.AllShadowFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Job 16 (older version): the cinema ranking list shows the day's cinemas with their box office.
 * Nothing current opens this screen, so the test starts it by its class. Its investor/circuit filter opens the
 * picker and its city field the city list; each pick comes back into the header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaListAllActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheDaysCinemaRanking() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/cinemaBox/filter/listV4.json",
                "{\"updateInfo\":\"Updated 10:20\",\"hasMore\":false,\"list\":[{\"cinemaId\":7,\"cinemaName\":\"Star Cinema\",\"boxInfo\":\"12.5\"}]}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CinemaListAllActivity a = (CinemaListAllActivity) host.launch(new Intent(host.app, CinemaListAllActivity.class));
        List<String> texts = AppHost.waitForText(a, "Star Cinema");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("12.5", "Updated 10:20")));
    }

    @Test
    public void theInvestorPickedInTheFilterShowsInTheHeader() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/cinemaBox/filter/listV4.json",
                "{\"updateInfo\":\"Updated 10:20\",\"hasMore\":false,\"list\":[{\"cinemaId\":7,\"cinemaName\":\"Star Cinema\",\"boxInfo\":\"12.5\"}]}");
        Backend.reply(data, "npro.cinema.example/api/cinema/shadow/list.json",
                "{\"success\":true,\"data\":[{\"shadowId\":7,\"abbrName\":\"Wanda\",\"fullName\":\"Wanda Investment\"}]}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CinemaListAllActivity a = (CinemaListAllActivity) host.launch(new Intent(host.app, CinemaListAllActivity.class));
        AppHost.waitForText(a, "Star Cinema");
        a.findViewById(R.id.layer_line).performClick();

        AllShadowYxActivity picker = (AllShadowYxActivity) host.launch(host.nextStarted(AllShadowYxActivity.class));
        AllShadowFragment investors = AppHost.fragment(picker, AllShadowFragment.class);
        AppHost.awaitTrue(() -> investors.recyclerView.findViewHolderForAdapterPosition(1) != null, Duration.ofSeconds(10));
        investors.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        List<String> texts = AppHost.waitForText(a, "Wanda");
        assertTrue(texts.toString(), texts.contains("Wanda"));
    }

    @Test
    public void theCityPickedInTheCityListShowsInTheHeader() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/cinemaBox/filter/listV4.json",
                "{\"updateInfo\":\"Updated 10:20\",\"hasMore\":false,\"list\":[{\"cinemaId\":7,\"cinemaName\":\"Star Cinema\",\"boxInfo\":\"12.5\"}]}");
        Backend.reply(data, "npro.cinema.example/vista/api/city/all.json",
                "{\"allCity\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}");
        Backend.reply(data, "npro.cinema.example/api/cinema/province/all.json",
                "{\"data\":{\"province\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CinemaListAllActivity a = (CinemaListAllActivity) host.launch(new Intent(host.app, CinemaListAllActivity.class));
        AppHost.waitForText(a, "Star Cinema");
        a.findViewById(R.id.layer_pos).performClick();

        CityListActivity picker = (CityListActivity) host.launch(host.nextStarted(CityListActivity.class));
        CityListFragment cities = AppHost.fragment(picker, CityListFragment.class);
        View[] row = new View[1];
        AppHost.awaitTrue(() -> {
            for (int i = 0; i < cities.recyclerView.getChildCount(); i++) {
                if (AppHost.texts(cities.recyclerView.getChildAt(i)).contains("Shanghai")) {
                    row[0] = cities.recyclerView.getChildAt(i);
                }
            }
            return row[0] != null;
        }, Duration.ofSeconds(10));
        row[0].performClick();

        List<String> texts = AppHost.waitForText(a, "Shanghai");
        assertTrue(texts.toString(), texts.contains("Shanghai"));
        // the list is asked again for the picked city
        assertEquals(10, host.app.getSharedPreferences("choose", 0).getInt("sy_choose_city_id", 0));
    }
}
