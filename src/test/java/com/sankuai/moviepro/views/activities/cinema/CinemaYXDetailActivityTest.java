package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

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

import android.os.Bundle;

/** Job 89: circuit detail: the link's query parameters override the extras; the header shows the circuit the server describes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaYXDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theLinkOverridesTheExtras() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/yx/9/info.json",
                "{\"yxId\":9,\"yxName\":\"Wanda Cinema Line\",\"foundingTime\":\"2005\",\"cinemaNum\":\"612\"}");
        AppHost host = AppHost.start(data);
        Intent intent = host.linkIntent("moviepro://www.app.example/yxdetail?yxId=9&cityName=Shanghai");
        intent.putExtra("yx_id", 3).putExtra("yx_name", "Wanda").putExtra("city_id", 10);
        CinemaYXDetailActivity a = (CinemaYXDetailActivity) host.launch(intent);
        Bundle args = a.getSupportFragmentManager().findFragmentById(R.id.st).getArguments();
        assertEquals(9, args.getInt("yx_id"));
        assertEquals("Wanda", args.getString("yx_name"));
        assertEquals(10, args.getInt("city_id"));
        assertEquals("Shanghai", args.getString("city_name"));
        // the circuit's name and figures from the server head the page
        java.util.List<String> texts = AppHost.waitForText(a, "Wanda Cinema Line");
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("2005") && t.contains("612")));
    }
}
