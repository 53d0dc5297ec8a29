package com.sankuai.moviepro.views.activities.marketinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The older marketing lists (nothing in the app opens them, so a built intent does): the screen takes its
 * title and tabs from the backend, the first category's list loads its dates and then the newest date's ranked rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieMarketingListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void firstListShowsTheNewestDatesRankedRows() throws Exception {
        Activity lists = openLists("\"columnConfig\":{\"baseInfoColumn\":{\"desc\":\"Movie\"},\"indexColumns\":[{\"desc\":\"Buzz index\"}],\"lineHeight\":60},");
        List<String> texts = AppHost.waitForText(lists, "Second Wind");
        assertTrue(texts.toString(), texts.contains("Marketing Heat"));
        assertTrue(texts.toString(), texts.contains("First Light"));
        assertTrue(texts.toString(), texts.contains("98.5"));
    }

    /** A list the server sends without its column configuration still shows its ranked rows. */
    @Test
    public void aListWithoutColumnConfigurationShowsItsRows() throws Exception {
        Activity lists = openLists("");
        List<String> texts = AppHost.waitForText(lists, "Second Wind");
        assertTrue(texts.toString(), texts.contains("First Light"));
    }

    /** Opens the lists: one movie type with one category, whose newest date's list holds two rows after the given columns. */
    private Activity openLists(String columnConfig) throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/api/marketing/heat/rank/tabs.json",
                "{\"data\":{\"title\":\"Marketing Heat\",\"movieTypeTabs\":[{\"value\":1,\"desc\":\"Movies\",\"categoryTabs\":["
                        + "{\"value\":11,\"desc\":\"Buzz\",\"releaseTypeTabs\":[{\"value\":2,\"desc\":\"Released\"}],"
                        + "\"rankTypeTabs\":[{\"value\":1,\"desc\":\"Weibo\"}]}]}]}}");
        Backend.reply(data, "npro.cinema.example/api/marketing/heat/rank/dateRange.json",
                "{\"data\":[{\"dateType\":0,\"startDate\":\"2026-01-01\",\"endDate\":\"2026-03-01\",\"updateInfo\":\"Updated daily\"}]}");
        Backend.reply(data, "npro.cinema.example/api/marketing/heat/rank/list.json",
                "{\"data\":{\"rankTitle\":\"Weibo buzz\",\"shareTitle\":\"Weibo buzz list\","
                        + columnConfig
                        + "\"list\":[{\"currRank\":1,\"title\":\"First Light\",\"columns\":[{\"indexDesc\":\"98.5\"}]},"
                        + "{\"currRank\":2,\"title\":\"Second Wind\",\"columns\":[{\"indexDesc\":\"77.1\"}]}]}}");
        AppHost host = AppHost.start(data);
        return host.launch(new Intent(host.app, MovieMarketingListActivity.class));
    }

    @Test
    public void sharingWithoutAListShowsAToast() throws Exception {
        assertEquals(share("[]"), ShadowToast.getTextOfLatestToast());
    }

    /** A movie type the server sends without categories has no list to share either. */
    @Test
    public void sharingATypeWithoutCategoriesShowsAToast() throws Exception {
        assertEquals(share("[{\"value\":1,\"desc\":\"Movies\",\"categoryTabs\":[]}]"), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the lists with the given movie types, taps share and gives the text of the no-image toast. */
    private String share(String movieTypeTabs) throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/api/marketing/heat/rank/tabs.json",
                "{\"data\":{\"title\":\"Marketing Heat\",\"movieTypeTabs\":" + movieTypeTabs + "}}");
        AppHost host = AppHost.start(data);

        MovieMarketingListActivity lists = (MovieMarketingListActivity) host.launch(new Intent(host.app, MovieMarketingListActivity.class));
        // the tabs have come: the title is theirs
        AppHost.awaitTrue(() -> "Marketing Heat".contentEquals(lists.actionTitleTv.getText()), Duration.ofSeconds(10));
        AppHost.idle(Duration.ofMillis(200));
        lists.findViewById(R.id.by).performClick();
        return lists.getString(R.string.ah_);
    }
}
