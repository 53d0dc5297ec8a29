/*
 * Tests the box office tab's board fragment against served nationalV2 replies. Each test writes
 * its reply, calls Backend.serve, accepts the privacy prompt before start, binds AppHost and opens
 * the tab by its link. The first scrolls the board's table to find both films' rows; the second
 * rewrites the reply before each arrow tap, so a changed total proves the new day has loaded, and
 * compares the date control with today and yesterday in GMT+8; the third checks how crystalV2
 * figures join title, value and unit. day and headerDay build and read the compared date text.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import standin.backend.StandInBackend;

/** The main screen's first tab shows the real-time box office rows the backend returns; its arrows step its day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxofficeStatisticFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void boxOfficeTabShowsTheBoardRows() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\",\"updateInfo\":\"北京时间 12:00:00\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true,\"color\":\"#222222\",\"zFloat\":0.3}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"indexItemData\":{\"boxInfo\":\"800.1\"},\"releaseInfo\":\"上映3天\"},"
                        + "{\"movieId\":1204,\"movieName\":\"Second Wind\",\"indexItemData\":{\"boxInfo\":\"300.2\"},\"releaseInfo\":\"上映5天\"}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        BoxofficeStatisticFragment board = AppHost.fragment(main, BoxofficeStatisticFragment.class);
        assertNotNull(board);
        // the day's total heads the board
        AppHost.waitForText(main, "1234.50");
        // the table sits below the header grid, past the window's end: scroll down to it, as the user does
        RecyclerView table = main.findViewById(R.id.bdg);
        // The position is counted past the adapter's header views so it lands among the data rows
        // rather than the header grid; with two header views it is position 3.
        table.scrollToPosition(board.boxofficeAdapter.getHeaderLayoutCount() + 1);
        List<String> texts = AppHost.waitForText(main, "First Light");
        // The film's figure is served inside indexItemData under "boxInfo", the key of the one
        // indexItem, whose name becomes the column title; both must show alongside the film.
        assertTrue("the first row under the column titles: " + texts, texts.containsAll(Arrays.asList("影片", "综合票房", "800.1", "上映3天")));
        // Scrolling to the last item brings the second film's row into view.
        table.scrollToPosition(table.getAdapter().getItemCount() - 1);
        texts = AppHost.waitForText(main, "Second Wind");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("300.2", "上映5天")));
    }

    /**
     * 前一日 loads the day before and the header shows it; 后一日 then counts from that day: back to today. A step
     * stays the board's day once its rows have loaded (setData: CalendarDateController.restorePendingDate).
     */
    @Test
    public void theArrowsStepTheBoardsDay() throws Exception {
        File data = tmp.newFolder();
        // The reply is a template whose %s is the day's total, so each step can serve a distinct
        // figure: "88.5" shows as "88.50".
        String reply = "{\"data\":{\"totalBoxInfo\":\"%s\",\"totalBoxUnitInfo\":\"万\",\"indexItems\":[{\"key\":\"boxInfo\","
                + "\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\"}]}}";
        String board = "npro.cinema.example/promovie/api/box/nationalV2.json";
        Backend.reply(data, board, String.format(reply, "1234.5"));
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        BoxofficeStatisticFragment fragment = AppHost.fragment(main, BoxofficeStatisticFragment.class);
        AppHost.waitForText(main, "1234.50");
        // the board's days are Beijing time's
        Calendar today = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DATE, -1);

        // The new reply is written before the tap, so the request the arrow causes gets it;
        // waiting for "88.50" proves that day has loaded before the date is read.
        Backend.reply(data, board, String.format(reply, "88.5"));
        fragment.boxofficeHeaderBlock.titleView.performClick(); // 前一日
        AppHost.waitForText(main, "88.50");
        assertTrue(headerDay(fragment), headerDay(fragment).contains(day(yesterday)));

        // Having stepped back, the forward arrow counts from yesterday, so the expected day is
        // today again.
        Backend.reply(data, board, String.format(reply, "77.5"));
        fragment.boxofficeHeaderBlock.subtitleView.performClick(); // 后一日
        AppHost.waitForText(main, "77.50");
        assertTrue(headerDay(fragment), headerDay(fragment).contains(day(today)));
    }

    @Test
    public void aFigureWithoutAUnitShowsJustItsTitleAndValue() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\",\"indexItems\":[{\"key\":\"boxInfo\","
                        + "\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\"}],"
                        + "\"crystalV2\":[{\"title\":\"场次 \",\"value\":\"35.2\",\"unit\":\"万\"},{\"title\":\"上座率 \",\"value\":\"12.5%\"}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        // A figure with a unit joins title, value and unit: "场次 " + "35.2" + "万"; the second has
        // no unit, so only its title and value show. The space comes from the served title.
        List<String> texts = AppHost.waitForText(main, "场次 35.2万");
        assertTrue(texts.toString(), texts.contains("上座率 12.5%"));
    }

    /** A day as the board's date control writes it, up to the "/" before its weekday. */
    public static String day(Calendar day) {
        // Calendar.MONTH is zero-based, hence the +1: MONTH 0 writes "1月".
        return day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日/";
    }

    /** The text of the board's date control. */
    public static String headerDay(BoxofficeStatisticFragment board) {
        // Reads the date view's text at the moment of the call; the test calls it only after the
        // new total shows.
        return board.boxofficeHeaderBlock.scheduleDateView.dateView.getText().toString();
    }
}
