/*
 * Robolectric test that opens an investor's detail from the investor list. The list reply's single
 * row carries a jumpUrl for shadowId 7, and the detail reads info.json for investor 7. After the
 * tap the test follows to the detail, waits for the header line of founding year and cinema count,
 * and checks the title and the pager's page count.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;

import android.app.Application;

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

/** An investor's detail, opened by the investor list's row through the link the server gives it; the header
 *  shows the server's name and figures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShadowDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after the test whether it passed or failed.
        StandInBackend.stop();
    }

    @Test
    public void showsTheInvestorsHeader() throws Exception {
        File data = tmp.newFolder("data");
        // shadowName here differs from the list row's name, so the title check below shows the
        // header takes its name from info.json, not from the row.
        Backend.reply(data, "npro.cinema.example/api/cinema/shadow/7/info.json",
                "{\"shadowId\":7,\"shadowName\":\"Wanda Investment\",\"cinemaNum\":\"12\",\"foundingTime\":\"2005\"}");
        Backend.copyResources("backend/cinema-shadow", data);
        Backend.reply(data, "npro.cinema.example/api/ncinema/shadowBox/filter/listV4.json", "{\"data\":{\"hasMore\":false,"
                + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"Box office\",\"color\":\"#222222\",\"index\":0,\"widthRatio\":1.0}],"
                + "\"list\":[{\"shadowId\":7,\"shadowName\":\"Wanda\",\"indexItemData\":{\"boxInfo\":\"1200\"},"
                + "\"jumpUrl\":\"moviepro://www.app.example/shadowdetail?shadowId=7&cityId=10&cityName=Beijing\"}]}}");
        AppHost host = AppHost.start(data);
        CinemaActivity investors = (CinemaActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/shadowlist"));
        AppHost.waitForText(investors, "Wanda");
        // The click goes to the view that tappable returns for the row's label.
        AppHost.tappable(AppHost.viewWithText(investors.getWindow().getDecorView(), "Wanda")).performClick();
        ShadowDetailActivity a = (ShadowDetailActivity) host.follow();
        // The header joins foundingTime 2005 and cinemaNum 12 into one line, so both values come
        // from info.json.
        AppHost.waitForText(a, "2005成立 | 12家影院");
        assertEquals("Wanda Investment", a.binding.titleTextView.getText().toString());
        // The count is read from the pager's adapter, so pages not yet shown are counted too.
        assertEquals(4, a.binding.viewPager.getAdapter().getCount());
    }
}
