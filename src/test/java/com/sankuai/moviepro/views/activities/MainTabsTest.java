package com.sankuai.moviepro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.config.bottomtab.BottomTabItem;
import com.sankuai.moviepro.views.fragments.PublicityFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.backend.StandInBackend;

/** Tapping each bottom tab shows that tab's page with its content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp", shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class MainTabsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void eachTabShowsItsPageWhenTapped() throws Exception {
        File data = tmp.newFolder("data");
        // The reply gives a total of 1234.5 with the unit 万; the board shows it with two decimals
        // as 1234.50, the text the boxoffice entry below waits for.
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\",\"updateInfo\":\"北京时间 12:00:00\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"boxInfo\":\"800.1\"}]}}");
        // The heat board and headline replies come from bundled resource folders, copied into the
        // same served folder.
        Backend.copyResources("feeds/heatboard", data);
        Backend.copyResources("feeds/headline", data);
        Backend.serve(data);
        // what each tab shows: its board's data from the server, or the signed-out header on "mine"
        Map<String, String> shows = new HashMap<>();
        shows.put("boxoffice", "1234.50"); // the day's total from the server heads the board
        shows.put("netcasting", "繁花"); // a row of the heat board, from the server (below its header: a phone-sized window)
        shows.put("headline", "《繁花》定档元旦");
        shows.put("mine", "登录 / 注册");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        // Checking the count first means the loop cannot pass by visiting fewer tabs.
        assertEquals(5, main.tabConfigs.size());
        for (BottomTabItem tab : main.tabConfigs.values()) {
            // Tabs are clicked by their index in the tab widget, and their fragments are then
            // looked up by the tab's tag.
            main.tabHost.getTabWidget().getChildTabViewAt(tab.index).performClick();
            // idleUntil returning false on timeout leaves shown null, so assertNotNull fails with
            // the tab's tag.
            Fragment shown = AppHost.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tab.tag) != null
                    && main.getSupportFragmentManager().findFragmentByTag(tab.tag).getView() != null, Duration.ofSeconds(10))
                    ? main.getSupportFragmentManager().findFragmentByTag(tab.tag) : null;
            assertNotNull(tab.tag, shown);
            assertEquals(tab.tag, main.tabHost.getCurrentTabTag());
            assertTrue(tab.tag, shown.isVisible());
            // The interested tab has no entry in shows, so it must be handled and skipped before
            // the text lookup.
            if ("interested".equals(tab.tag)) {
                // the interested tab is the app's publicity (RN) page
                assertTrue(AppHost.idleUntil(() -> AppHost.fragment(main, PublicityFragment.class) != null, Duration.ofSeconds(10)));
                assertEquals("moviechannel-publicityhomepage",
                        AppHost.fragment(main, PublicityFragment.class).b7().getQueryParameter("mrn_component"));
                continue;
            }
            String text = shows.get(tab.tag);
            // The tab's server data gets up to 15 seconds to arrive and render; on failure the
            // message lists every text on screen.
            boolean seen = AppHost.idleUntil(() -> AppHost.texts(main).contains(text), Duration.ofSeconds(15));
            assertTrue(tab.tag + " shows " + text + ": " + AppHost.texts(main), seen);
        }
    }
}
