package com.sankuai.moviepro.views.fragments.netcasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.List;

import standin.backend.StandInBackend;

/** The series and variety heat board on the main screen's second tab shows the rows the backend returns. */
@RunWith(RobolectricTestRunner.class)
// a phone-sized window: the board's filter and date header is taller than Robolectric's default 470dp window, so the
// default window lays out no row below it
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class WbCastHeatFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theNetcastingTabShowsTheHeatBoardRows() throws Exception {
        Backend.serveResources("feeds/heatboard");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        boolean shown = AppHost.idleUntil(() -> AppHost.texts(main).contains("繁花"), Duration.ofSeconds(10));
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), shown);
        assertTrue(texts.contains("剧集"));
        assertTrue(texts.contains("开播日历"));
    }

    /**
     * The board's date opens the date picker (page 390 + hot type); the day picked there comes back on the event bus
     * and the board loads and shows that day.
     */
    @Test
    public void theDayPickedInTheDatePickerIsTheDayTheBoardShows() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("feeds/heatboard", data);
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        AppHost.waitForText(main, "繁花");
        WbCastHeatFragment board = AppHost.fragment(main, WbCastHeatFragment.class);
        board.filterView.dateView.getClickView().performClick();
        ChoiceMutilTypeDateActivity picker = (ChoiceMutilTypeDateActivity) host.launch(host.nextStarted(ChoiceMutilTypeDateActivity.class));

        // the server's board for the day picked
        Backend.reply(data, "api.service.example/api/series/nethot/myhot/rank/listV1.json",
                "{\"data\":{\"serverTimestamp\":1797235200000,\"date\":\"2026-12-10\",\"columnTitleList\":[{\"text\":\"全部\",\"type\":0}],"
                        + "\"list\":[{\"seriesId\":3,\"name\":\"人世间\",\"platformDesc\":\"爱奇艺\",\"pubDesc\":\"上线5天\",\"currHeat\":7654.3,"
                        + "\"currHeatDesc\":\"7654.3\",\"barValue\":7654.3,\"riseRank\":0}]}}");
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        day.clear();
        day.set(2026, Calendar.DECEMBER, 10);
        // the day calendar's own pick callback (what a tap on a day cell calls)
        picker.dayDateView.onDateRangeChanged(day.getTimeInMillis(), day.getTimeInMillis());

        List<String> texts = AppHost.waitForText(main, "人世间");
        assertTrue(texts.toString(), !texts.contains("繁花"));
        // the board's date is the day picked (its label stays put in the picker's range mode)
        assertEquals(10, board.dateChooser.getCurrentDate().startCalendar.get(Calendar.DAY_OF_MONTH));
    }
    /** The board's strip switches between the server's kinds: the series board, then the variety board. */
    @Test
    public void aTapOnTheStripsSecondKindShowsThatKindsBoard() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("feeds/heatboard", data);
        Backend.reply(data, "npro.cinema.example/api/series/nethot/titleV1.json", "{\"data\":{\"topTabs\":[],\"hotTitles\":["
                + "{\"networkHotDesc\":\"剧集\",\"networkHotValue\":1,\"seriesList\":[{\"value\":0,\"desc\":\"全部\"}]},"
                + "{\"networkHotDesc\":\"综艺\",\"networkHotValue\":2,\"seriesList\":[{\"value\":0,\"desc\":\"全部\"}]}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        AppHost.waitForText(main, "繁花");
        WbCastHeatRootParentFragment boards = AppHost.fragment(main, WbCastHeatRootParentFragment.class);

        AppHost.tappable(AppHost.viewWithText(boards.tabStrip, "综艺")).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals(1, boards.viewPager.getCurrentItem());
    }
}
