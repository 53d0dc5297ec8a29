package com.sankuai.moviepro.views.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/**
 * The box office tab's city button opens the city picker (city and area tabs, the city tab listing the
 * server's cities); the city picked there goes back to the board, which shows it and that city's box office.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theBoardsCityButtonPicksTheCityTheBoardShows() throws Exception {
        java.io.File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\",\"updateInfo\":\"北京时间 12:00:00\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"boxInfo\":\"800.1\"}]}}");
        // the board's box office of a picked city
        Backend.reply(data, "npro.cinema.example/api/cinema/minute/boxV2.json",
                "{\"data\":{\"totalBoxInfo\":\"567.8\",\"totalBoxUnitInfo\":\"万\",\"updateInfo\":\"北京时间 12:00:00\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],"
                        + "\"list\":[{\"movieId\":1205,\"movieName\":\"City Light\",\"boxInfo\":\"500.1\"}]}}");
        Backend.reply(data, "npro.cinema.example/vista/api/city/all.json",
                "{\"allCity\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}");
        AppHost host = AppHost.start(data);
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        AppHost.waitForText(main, "全国"); // the board's city, before any pick
        while (host.nextStarted() != null) {
            // passes over what the start itself asked for
        }
        main.findViewById(R.id.alr).performClick();
        CityListActivity picker = (CityListActivity) host.launch(host.nextStarted(CityListActivity.class));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.sn).getVisibility());
        assertEquals(2, picker.pagerAdapter.getCount());
        assertEquals(0, picker.viewPager.getCurrentItem());
        AppHost.waitForText(picker, "Shanghai");
        AppHost.tappable(AppHost.viewWithText(picker.getWindow().getDecorView(), "Shanghai")).performClick();
        assertTrue(picker.isFinishing());
        // the board takes the pick: the city's name (cut to three characters) and its box office
        AppHost.waitForText(main, "567.80");
        AppHost.waitForText(main, "Sha...");
    }
}
