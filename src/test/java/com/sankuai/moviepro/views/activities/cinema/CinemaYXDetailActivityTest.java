/*
 * Robolectric tests of the circuit detail screen. Each test writes canned JSON replies into a
 * temporary data folder through Backend, then brings the app up against that folder. One test
 * launches the detail from a link whose extras conflict with it, and reads the fragment arguments
 * to see which source won for each key. Another walks from the circuit list through the web
 * container to the detail. The third drives the business tab's city picker and waits for the
 * chosen city to replace the link's city on the tab.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.model.entities.city.City;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.fragments.cinema.CinemaYXDetailFragment;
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
import java.util.List;

import standin.backend.StandInBackend;

import android.os.Bundle;

/** Circuit detail: the link's query parameters override the extras; the header shows the circuit the server describes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaYXDetailActivityTest {
    /**
     * A fresh folder is made for each test, so reply files written by one test are not seen by the
     * next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so a backend served for one test does not
        // outlive it.
        StandInBackend.stop();
    }

    @Test
    public void theLinkOverridesTheExtras() throws Exception {
        java.io.File data = tmp.newFolder("data");
        // Only circuit 9 has a reply, and 9 is the link's yxId, not the extra's 3, so the header
        // can fill only if the screen requests the id taken from the link.
        Backend.reply(data, "npro.cinema.example/api/cinema/yx/9/info.json",
                "{\"yxId\":9,\"yxName\":\"Wanda Cinema Line\",\"foundingTime\":\"2005\",\"cinemaNum\":\"612\"}");
        AppHost host = AppHost.start(data);
        Intent intent = host.linkIntent("moviepro://www.app.example/yxdetail?yxId=9&cityName=Shanghai");
        // These extras are set after the link: yx_id 3 conflicts with the link's yxId 9, while
        // yx_name and city_id have no counterpart in the link.
        intent.putExtra("yx_id", 3).putExtra("yx_name", "Wanda").putExtra("city_id", 10);
        CinemaYXDetailActivity a = (CinemaYXDetailActivity) host.launch(intent);
        // The fragment in container R.id.st holds the merged inputs as its arguments.
        Bundle args = a.getSupportFragmentManager().findFragmentById(R.id.st).getArguments();
        // For each key: yx_id comes from the link (9 over 3), yx_name and city_id keep the extras'
        // values because the link lacks them, and city_name exists only in the link as cityName.
        assertEquals(9, args.getInt("yx_id"));
        assertEquals("Wanda", args.getString("yx_name"));
        assertEquals(10, args.getInt("city_id"));
        assertEquals("Shanghai", args.getString("city_name"));
        // the circuit's name and figures from the server head the page
        java.util.List<String> texts = AppHost.waitForText(a, "Wanda Cinema Line");
        // Both figures must sit within a single text, so a header that split the year and the
        // count across two views would fail this check.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("2005") && t.contains("612")));
    }

    /**
     * A row of the circuit list opens the link the server gives it as the adapter does (KnbNavigator.openUrl): the web
     * container takes the app's link, hands it to the circuit's detail and closes.
     */
    @Test
    public void theCircuitListsRowOpensItsDetail() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("backend/cinema-shadow", data);
        // The list has one column, keyed boxInfo, which the single row fills with 900. That row's
        // jumpUrl is the detail link for circuit 51.
        Backend.reply(data, "npro.cinema.example/api/ncinema/yxBox/filter/listV4.json", "{\"data\":{\"hasMore\":false,"
                + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"Box office\",\"color\":\"#222222\",\"index\":0,\"widthRatio\":1.0}],"
                + "\"list\":[{\"yxId\":51,\"yxName\":\"Hengdian\",\"indexItemData\":{\"boxInfo\":\"900\"},"
                + "\"jumpUrl\":\"moviepro://www.app.example/yxdetail?yxId=51\"}]}}");
        // The detail reads this reply for id 51, the id the row's jumpUrl carries.
        Backend.reply(data, "npro.cinema.example/api/cinema/yx/51/info.json",
                "{\"yxId\":51,\"yxName\":\"Hengdian Cinema Line\",\"foundingTime\":\"2008\",\"cinemaNum\":\"300\"}");
        AppHost host = AppHost.start(data);
        CinemaActivity circuits = (CinemaActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/yxlist"));
        AppHost.waitForText(circuits, "Hengdian");
        // The click goes to the view that tappable returns for the row's label, not to the label
        // itself.
        AppHost.tappable(AppHost.viewWithText(circuits.getWindow().getDecorView(), "Hengdian")).performClick();
        // follow yields the next started activity, which must be the web container already
        // finishing after passing the app link on.
        Activity container = host.follow();
        assertTrue(container.toString(), container instanceof CustomWebActivity && container.isFinishing());
        // A second follow yields the activity the container started, which must be the circuit
        // detail for yxId 51.
        CinemaYXDetailActivity a = (CinemaYXDetailActivity) host.follow();
        List<String> texts = AppHost.waitForText(a, "Hengdian Cinema Line");
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("2008") && t.contains("300")));
    }

    /** The circuit's business tab opens the city list (page 11); the city picked there becomes the tab's city. */
    @Test
    public void theCityPickedForTheBusinessTabBecomesItsCity() throws Exception {
        File data = tmp.newFolder("data");
        // The city list and the province list both name Shanghai with id 10, so whichever of the
        // two the picker reads, it offers the same city.
        Backend.reply(data, "npro.cinema.example/vista/api/city/all.json",
                "{\"allCity\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}");
        Backend.reply(data, "npro.cinema.example/api/cinema/province/all.json",
                "{\"data\":{\"province\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}}");
        // Here serve, acceptPrivacyBeforeStart and bind take the place of AppHost.start, with the
        // privacy step settled before the app is bound.
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // The link asks for Beijing, so the tab starts on a city other than the one picked later;
        // the final wait then shows that the pick changed it.
        CinemaYXDetailActivity a = (CinemaYXDetailActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/yxdetail?yxId=9&cityName=Beijing"));
        CinemaYXDetailFragment detail = AppHost.fragment(a, CinemaYXDetailFragment.class);
        // businessView exists only once the fragment has set up its business tab, so the click
        // waits up to ten seconds for it.
        AppHost.awaitTrue(() -> detail.businessView != null, Duration.ofSeconds(10));
        // R.id.bvz is the tab's city view: it is clicked here to open the picker and read at the
        // end for the picked name.
        detail.businessView.findViewById(R.id.bvz).performClick();

        // nextStarted(CityListActivity.class) returns the intent the click asked for, and launch
        // builds the picker from it.
        CityListActivity picker = (CityListActivity) host.launch(host.nextStarted(CityListActivity.class));
        CityListFragment cities = AppHost.fragment(picker, CityListFragment.class);
        // A one-element array lets the lambda record the row index, since a lambda cannot assign a
        // local variable.
        int[] row = {-1};
        AppHost.awaitTrue(() -> {
            // Every adapter item is scanned on each poll; if Shanghai appeared twice, the last
            // match would win. The wait ends once any match is found, and the row-tap handler is
            // then called with the adapter and that position.
            for (int i = 0; i < cities.adapter.getItemCount(); i++) {
                Object item = cities.adapter.getItem(i);
                if (item instanceof City && "Shanghai".equals(((City) item).name)) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        }, Duration.ofSeconds(10));
        // the list's own row-tap handler (the single list lays out no rows under the test host)
        cities.onItemClick(cities.adapter, null, row[0]);

        // The tab's text changes from Beijing to Shanghai only after the picker's result reaches
        // the fragment, so it is polled rather than read once.
        AppHost.awaitTrue(() -> "Shanghai".equals(((TextView) detail.businessView.findViewById(R.id.bvz)).getText().toString()),
                Duration.ofSeconds(10));
    }
}
