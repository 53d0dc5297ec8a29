package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.backend.StandInBackend;

/** Job 88: an investor's detail, opened as the investor list row does; the header shows the server's name and figures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShadowDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheInvestorsHeader() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/shadow/7/info.json",
                "{\"shadowId\":7,\"shadowName\":\"Wanda Investment\",\"cinemaNum\":\"12\",\"foundingTime\":\"2005\"}");
        AppHost host = AppHost.start(data);
        Intent intent = new Intent(host.app, ShadowDetailActivity.class).putExtra("shadow_id", 7).putExtra("city_id", 10)
                .putExtra("city_name", "Beijing").putExtra("city_tier", 1).putExtra("shadow_name", "Wanda");
        ShadowDetailActivity a = (ShadowDetailActivity) host.launch(intent);
        AppHost.waitForText(a, "2005成立 | 12家影院");
        assertEquals("Wanda Investment", a.binding.titleTextView.getText().toString());
        assertEquals(4, a.binding.viewPager.getAdapter().getCount());
    }
}
