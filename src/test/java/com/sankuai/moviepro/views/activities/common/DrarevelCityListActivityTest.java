/*
 * Robolectric tests of the demand editor's city picker, each opened by openPicker with an explicit
 * intent carrying city_name and page 12, while the backend answers cities.json with the given
 * list. The first test checks the title, scrolls to the end, taps 保定 and checks that the picker
 * finishes with that city's id and name as its result. The second checks the pinned section
 * header's width against the list's. The third builds one city per letter, selects bar index 2 and
 * checks that the hot-cities view sits at the list's top. rowOf finds an on-screen row whose only
 * text is a given name.
 */
package com.sankuai.moviepro.views.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.views.fragments.DrarevelCityListFragment;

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

/**
 * The demand editor's city picker: opened as CreateDemandActivity opens it (page 12, the
 * current city's name), it lists the server's cities under letter sections below the hot cities,
 * and a tapped city goes back to the editor as the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrarevelCityListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after every test whether it passed or failed.
        StandInBackend.stop();
    }

    @Test
    public void listsTheServersCitiesAndReturnsTheTappedOne() throws Exception {
        Activity picker = openPicker();

        // waitForText returns the texts once 热门城市 is shown, which marks the list as loaded.
        List<String> texts = AppHost.waitForText(picker, "热门城市");
        assertTrue(texts.toString(), texts.contains("全国") && texts.contains("北京"));
        // The title embeds 北京, the city_name extra that openPicker passes.
        assertEquals("选择城市（当前：北京）", ((DrarevelCityListActivity) picker).getSupportActionBar().getTitle());

        RecyclerView list = AppHost.fragment(picker, DrarevelCityListFragment.class).recyclerView;
        // Scrolling to the last item brings the letter sections into view; rows outside the window
        // are not laid out and contribute no texts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idleUntil(() -> AppHost.texts(list).contains("保定"), Duration.ofSeconds(5));
        texts = AppHost.texts(list);
        // Each city sits under the first letter of its py field, 阿坝 (aba) under A and 保定 (baoding)
        // under B, though the reply lists 保定 first; containsAll checks presence, not order.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("A", "阿坝", "B", "保定")));
        // rowOf matches only a child whose texts are exactly the city name, so a section header
        // row is not mistaken for it.
        View row = rowOf(list, "保定");
        row.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // 400 is 保定's id in the reply; 0 would mean the cityId extra was missing.
        assertEquals(400, shadowOf(picker).getResultIntent().getIntExtra("cityId", 0));
        assertEquals("保定", shadowOf(picker).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void pinsTheSectionHeaderAcrossTheListsWidth() throws Exception {
        Activity picker = openPicker();
        AppHost.waitForText(picker, "热门城市");

        LinearRecyclerView list = (LinearRecyclerView) AppHost.fragment(picker, DrarevelCityListFragment.class).recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idleUntil(() -> AppHost.texts(list).contains("保定"), Duration.ofSeconds(5));

        // The pinned section header of a vertical list spans the list's width.
        assertTrue(list.pinnedHeaderView instanceof TextView);
        // The measured width of the pinned header must equal the list's full width.
        assertEquals(list.getWidth(), list.pinnedHeaderView.getMeasuredWidth());
    }

    @Test
    public void theHotLabelOfTheBarBringsTheHotCitiesToTheTop() throws Exception {
        // a city under each letter, so the list runs well below the hot cities
        StringBuilder cities = new StringBuilder();
        // Ids run from 500 + 'a' = 597 to 500 + 'z' = 622, because a char adds as its code. The
        // names run City a to City z, and the py values acity to zcity, so each letter gets one
        // city; a comma precedes every entry but the first.
        for (char c = 'a'; c <= 'z'; c++) {
            cities.append(c > 'a' ? "," : "").append("{\"id\":").append(500 + c).append(",\"nm\":\"City ").append(c)
                    .append("\",\"py\":\"").append(c).append("city\"}");
        }
        Activity picker = openPicker("{\"cts\":[" + cities + "]}");
        AppHost.waitForText(picker, "热门城市");
        DrarevelCityListFragment fragment = AppHost.fragment(picker, DrarevelCityListFragment.class);

        // the bar reads 最近, 区域, 热门, then the letters; no city was picked before, so no recent grid shows
        fragment.onLetterSelected(2);
        // onLetterSelected is called directly instead of a touch on the bar, then 200 ms let the
        // list scroll.
        AppHost.idle(Duration.ofMillis(200));
        // getLocationOnScreen fills x then y; only y is compared, so the hot-cities view's top
        // must equal the list's top.
        int[] hot = new int[2];
        int[] list = new int[2];
        fragment.cityView.getLocationOnScreen(hot);
        fragment.recyclerView.getLocationOnScreen(list);
        assertEquals(list[1], hot[1]);
    }

    private Activity openPicker() throws Exception {
        // The two cities are given with B's city first, so the section order cannot come from the
        // reply's order.
        return openPicker("{\"cts\":[{\"id\":400,\"nm\":\"保定\",\"py\":\"baoding\"},{\"id\":311,\"nm\":\"阿坝\",\"py\":\"aba\"}]}");
    }

    /** Opens the picker as the demand editor does, the backend listing the given cities. */
    private Activity openPicker(String cities) throws Exception {
        // A second newFolder call with the same name within a test fails, so each test opens the
        // picker only once.
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/demand/cities.json", cities);
        AppHost host = AppHost.start(data);
        Intent intent = new Intent(host.app, DrarevelCityListActivity.class);
        intent.putExtra("city_name", "北京");
        intent.putExtra("page", 12);
        return host.launch(intent);
    }

    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).equals(java.util.Collections.singletonList(name))) {
                return list.getChildAt(i);
            }
        }
        // Only children currently laid out are searched, so the caller must scroll the row into
        // view first.
        throw new AssertionError(name + " is not on screen");
    }
}
