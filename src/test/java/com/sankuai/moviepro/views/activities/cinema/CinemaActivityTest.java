/*
 * Drives the cinemas, investors and circuits screen through four cases, each over its own served
 * data. The cases are the tab picked by link or extra, the investor rows, the date bar shown after
 * scrolling, and the switch to the area box office. Links become intents through
 * runningAppLinkIntent. The pager fragment keeps the chosen tab both in tabIndex and as its view
 * pager's current item, and the first test checks both.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.time.Duration;
import java.util.List;

import com.sankuai.moviepro.views.fragments.cinema.ModuleCinemaFragment;
import com.sankuai.moviepro.views.fragments.cinema.ShadowListFragment;
import com.sankuai.moviepro.views.fragments.cinema.area.AreaBoxListFragment;

/** The cinemas/investors/circuits screen opens on the tab its link path names, else on the tab_to extra. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // JUnit runs this after each test, even a failed one, so no backend server outlives its
        // test.
        StandInBackend.stop();
    }

    @Test
    public void theLinkPathOrTheExtraPicksTheTab() throws Exception {
        // The folder stays empty: this test reads only tab state, not list data.
        AppHost host = AppHost.start(tmp.newFolder("data"));
        CinemaActivity routed = (CinemaActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/shadowlist"));
        ModuleCinemaFragment pager = (ModuleCinemaFragment) routed.getSupportFragmentManager().findFragmentById(R.id.st);
        // The shadowlist path gives tab 1, and both the stored index and the pager's page must
        // agree on it.
        assertEquals(1, pager.tabIndex);
        assertEquals(1, pager.viewPager.getCurrentItem());

        // With no link data, the tab_to extra of 2 sets the tab.
        CinemaActivity byExtra = (CinemaActivity) host.launch(new Intent(host.app, CinemaActivity.class).putExtra("tab_to", 2));
        assertEquals(2, byExtra.getCinemaFragment().tabIndex);
        // An intent with neither a link nor tab_to gives -1 from getTabIndex.
        assertEquals(-1, byExtra.getTabIndex(new Intent()));
    }

    @Test
    public void theInvestorListShowsTheInvestorRowsOfTheBackend() throws Exception {
        // Here the replies come from the bundled cinema-shadow resources, not a temporary folder.
        Backend.serveResources("backend/cinema-shadow");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CinemaActivity a = (CinemaActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/shadowlist"));
        List<String> texts = AppHost.waitForText(a, "Wanda Cinema Line");
        // Both the row name and the figure 1200 must be on screen at once.
        assertTrue(texts.toString(), texts.contains("Wanda Cinema Line") && texts.contains("1200"));
    }

    /** Scrolling the investor list pins its date bar above the rows. */
    @Test
    public void scrollingTheInvestorListPinsItsDateBar() throws Exception {
        java.io.File data = tmp.newFolder("data");
        // The bundled replies go into the folder first; the list reply written afterwards for the
        // listV4 path gives a list long enough to scroll.
        Backend.copyResources("backend/cinema-shadow", data);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"shadowId\":").append(i + 1).append(",\"shadowName\":\"Line ").append(i)
                    .append("\",\"indexItemData\":{\"boxInfo\":\"").append(100 + i).append("\"}}");
        }
        // The single index item is keyed boxInfo, the same key each row's indexItemData uses.
        Backend.reply(data, "npro.cinema.example/api/ncinema/shadowBox/filter/listV4.json", "{\"data\":{\"updateInfo\":\"Updated 10:00\","
                + "\"hasMore\":false,\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"Box office\",\"color\":\"#222222\",\"index\":0,"
                + "\"widthRatio\":1.0}],\"list\":[" + rows + "]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CinemaActivity a = (CinemaActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/shadowlist"));
        AppHost.waitForText(a, "Line 0");
        ShadowListFragment list = AppHost.fragment(a, ShadowListFragment.class);
        // Before any scroll the date bar is hidden.
        assertFalse(list.bottomDateView.isShown());
        // A short idle lets the rows lay out, so the scroll below has content to move.
        AppHost.idle(Duration.ofMillis(200));
        // After a 300 pixel scroll the bar must show; it is polled for up to five seconds, since
        // it does not change within the call.
        list.boxRecyclerView.scrollBy(0, 300);
        AppHost.awaitTrue(() -> list.bottomDateView.isShown(), Duration.ofSeconds(5));
    }

    /** The cinema list's area tab (全国) switches to the area box office (its summary row), laid out with its area filter on top. */
    @Test
    public void theAreaTabShowsTheAreaBoxOffice() throws Exception {
        java.io.File data = tmp.newFolder("data");
        // The area reply has a summary value of 99.0 and one cinema at 12.5; the wait below keys
        // on the summary value, so the list alone would not pass it.
        Backend.reply(data, "npro.cinema.example/api/ncinema/box/cinema/area.json", "{\"fixedHeader\":\"Cinema\","
                + "\"indexItems\":[{\"index\":1,\"key\":\"boxInfo\",\"name\":\"Box\",\"color\":\"#222222\"}],\"summaryBar\":{\"color\":\"#222222\",\"boxInfo\":{\"valueInfo\":\"99.0\"}},"
                + "\"updateTimeInfo\":{\"desc\":\"Updated 10:00\"},"
                + "\"list\":[{\"cinemaId\":7,\"cinemaName\":\"Star Cinema\",\"indexItemData\":{\"boxInfo\":{\"valueInfo\":\"12.5\"}}}]}");
        AppHost host = AppHost.start(data);
        CinemaActivity a = (CinemaActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemalist"));
        // Clicking R.id.p4 moves from the cinema list to the area box office, which reads the
        // reply above.
        a.findViewById(R.id.p4).performClick();
        AppHost.waitForText(a, "99.0");
        // The area filter is checked once the summary shows, so its layout has settled.
        assertTrue(AppHost.fragment(a, AreaBoxListFragment.class).areaFilter.isShown());
    }
}
