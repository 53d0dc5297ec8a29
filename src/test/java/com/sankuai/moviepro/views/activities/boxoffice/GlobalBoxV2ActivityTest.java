/*
 * Checks the global box office screen under Robolectric on a 411 by 891 dp screen. The screen
 * shows the region tabs from the tabs reply and the list's column header and row from boxOfficeV3,
 * and its arrow opens the region popup. The test writes three replies, serves them, accepts
 * privacy, binds AppHost and launches GlobalBoxV2Activity by class.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import java.util.List;

import standin.backend.StandInBackend;

/** The box office grid's 全球票房 entry opens the global box office screen with the server's region tabs and the tab's list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class GlobalBoxV2ActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheRegionTabsTheServerLists() throws Exception {
        File data = tmp.newFolder();
        // There are two tabs, with defaultId 2, and both names must appear among the screen's
        // texts.
        Backend.reply(data, "api.service.example/api/movie/global/tabs.json",
                "{\"data\":{\"defaultId\":2,\"tabList\":[{\"id\":1,\"name\":\"North America\"},{\"id\":2,\"name\":\"Japan\"}]}}");
        // the tab's dates, then its list: the column header and a row
        Backend.reply(data, "npro.cinema.example/api/movie/global/weekendV3.json", "{\"data\":{\"defaultDateType\":1}}");
        // The row's box cell gives valueInfo 1234.5 under indexItemData key box, matching the
        // header item whose key is box; the test expects 1234.5 among the texts.
        Backend.reply(data, "npro.cinema.example/api/movie/global/boxOfficeV3.json",
                "{\"data\":{\"indexItems\":[{\"name\":\"影片\",\"key\":\"name\",\"color\":\"#333333\"},{\"name\":\"票房\\n(万)\",\"key\":\"box\",\"color\":\"#333333\"}],"
                        + "\"list\":[{\"name\":\"Far Shore\",\"titleUnit\":\"美元\",\"indexItemData\":{\"box\":{\"key\":\"box\",\"valueInfo\":\"1234.5\",\"color\":\"#ff0000\"}}}],"
                        + "\"marketBoxInfo\":{\"marketBoxOffice\":\"9999\"}}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        // the grid opens it by class (navigationHelper.openActivity)
        Activity global = host.launch(new Intent(host.app, GlobalBoxV2Activity.class));
        List<String> texts = AppHost.waitForText(global, "Japan");
        assertTrue(texts.toString(), texts.contains("North America"));
        assertTrue(texts.toString(), texts.contains("Japan"));
        // The tabs and the list are separate replies, so the test waits again, this time for the
        // row's name Far Shore, before it checks the header and the value.
        texts = AppHost.waitForText(global, "Far Shore");
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("票房", "1234.5")));
        // the arrow beside the tabs opens the grid of all regions
        global.findViewById(com.sankuai.moviepro.R.id.ch2).performClick();
        // popupWindow is read directly from the activity and must be showing right after the
        // click.
        assertTrue(((GlobalBoxV2Activity) global).popupWindow.isShowing());
    }
}
