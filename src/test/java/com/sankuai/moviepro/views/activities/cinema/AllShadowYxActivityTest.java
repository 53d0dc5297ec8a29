/*
 * Serves the filter config, the investor list and the circuit list, then opens the cinema ranking
 * and clicks its filter item. The ranking's ShadowCinemaListFragment must build that item before
 * it can be clicked. The intent the click records is launched as the picker. The test checks the
 * picker's title, its tab labels and its rows on both tabs, then picks an investor row, which
 * finishes the picker.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.fragments.cinema.AllShadowFragment;
import com.sankuai.moviepro.views.fragments.cinema.ShadowCinemaListFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The cinema ranking's investor/circuit filter opens the picker of all investors and circuits, which lists the
 * backend's investors and circuits under its two tabs; picking one closes the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllShadowYxActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theRankingsFilterListsTheInvestorsAndCircuits() throws Exception {
        File data = tmp.newFolder("data");
        // The config has two blocks: one with a single default sort entry, and one with dataType 2
        // and an empty content list.
        Backend.reply(data, "npro.cinema.example/api/ncinema/filtSort/initConfig.json", "{\"data\":["
                + "{\"type\":1,\"dataType\":0,\"contentList\":[{\"requestKey\":\"type\",\"requestValue\":\"0\",\"isDefault\":true,"
                + "\"selectedName\":\"Box office\",\"listShowName\":\"Box office\"}]},{\"type\":1,\"dataType\":2,\"contentList\":[]}]}");
        Backend.reply(data, "npro.cinema.example/api/cinema/shadow/list.json",
                "{\"success\":true,\"data\":[{\"shadowId\":7,\"abbrName\":\"Wanda\",\"fullName\":\"Wanda Investment\"}]}");
        Backend.reply(data, "npro.cinema.example/api/cinema/yx/list.json",
                "{\"success\":true,\"data\":[{\"yxId\":51,\"abbrName\":\"Hengdian\",\"fullName\":\"Hengdian Cinema Line\"}]}");
        AppHost host = AppHost.start(data);
        CinemaRankListActivity ranking = (CinemaRankListActivity) host.launch(new Intent(host.app, CinemaRankListActivity.class));
        ShadowCinemaListFragment list = AppHost.fragment(ranking, ShadowCinemaListFragment.class);
        // The filter item exists only once the ranking has built its filter row, so the test polls
        // for up to ten seconds instead of clicking at once.
        AppHost.awaitTrue(() -> list.followBlock.getItemViewMap().get(2) != null, Duration.ofSeconds(10));
        list.followBlock.getItemViewMap().get(2).performClick();

        // Without a class argument, nextStarted returns the next started intent whatever its
        // target, so the class name is asserted here.
        Intent next = host.nextStarted();
        assertEquals(AllShadowYxActivity.class.getName(), next.getComponent().getClassName());
        // Clicking only records the start; the test launches the picker itself from that intent.
        AllShadowYxActivity picker = (AllShadowYxActivity) host.launch(next);
        List<String> texts = AppHost.waitForText(picker, "Wanda");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("全部影投院线", "影投", "院线", "全部", "Wanda")));
        // the circuits tab lists the served circuits
        AppHost.tappable(AppHost.viewWithText(picker.getWindow().getDecorView(), "院线")).performClick();
        AppHost.waitForText(picker, "Hengdian");

        // The investors' fragment is looked up after the tab switch, and its rows are still
        // clicked directly.
        AllShadowFragment investors = AppHost.fragment(picker, AllShadowFragment.class);
        // Rows bind after the served list arrives, so the holder at adapter position 1 is awaited
        // before clicking.
        AppHost.awaitTrue(() -> investors.recyclerView.findViewHolderForAdapterPosition(1) != null, Duration.ofSeconds(10));
        investors.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // No wait is used: picking a row has already started finishing the picker when the click
        // returns.
        assertTrue(picker.isFinishing());
    }
}
