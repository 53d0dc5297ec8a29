package com.sankuai.moviepro.views.activities.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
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

/** Job 12: the city picker: city and area tabs for the pages that ask for areas, the area tab listing the server's provinces. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    private CityListActivity open(int page) throws Exception {
        java.io.File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/vista/api/city/all.json",
                "{\"allCity\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}");
        Backend.reply(data, "npro.cinema.example/api/cinema/province/all.json",
                "{\"data\":{\"province\":[{\"key\":\"G\",\"value\":[{\"id\":44,\"name\":\"Guangdong\"}]}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Intent intent = new Intent(host.app, CityListActivity.class).putExtra("page", page).putExtra("city_type", 1);
        return (CityListActivity) host.launch(intent);
    }

    @Test
    public void aBoxOfficePageGetsCityAndAreaTabsOpenOnAreasForCityType1() throws Exception {
        CityListActivity picker = open(5);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.sn).getVisibility());
        assertEquals(2, picker.pagerAdapter.getCount());
        assertEquals(1, picker.viewPager.getCurrentItem());
        // the area tab lists the server's provinces
        AppHost.waitForText(picker, "Guangdong");
    }
}
