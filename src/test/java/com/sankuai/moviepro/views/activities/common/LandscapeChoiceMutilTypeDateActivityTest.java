/*
 * Robolectric tests drive the cinema comparison's trend page into the landscape date picker and
 * back. Each test opens the trend through the router with prebuilt CompareParams, taps the trend's
 * date view, launches the activity that tap started, and works one of the picker's pages. The day
 * page is checked for its full-screen flag, landscape orientation and this month's heading, then a
 * seven-day range is tapped and confirmed. On the month page, two month taps pick the range. Each
 * result is read back from the trend presenter's currentDate once the picker is finishing.
 */
package com.sankuai.moviepro.views.activities.common;

import static com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivityTest.dayCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.common.views.TabPagerAdapter;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.view.CustomDateView;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.views.activities.cinema.CinemaCompareTrendActivity;
import com.sankuai.moviepro.views.fragments.cinema.compare.CompareTrendFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The landscape picker the cinema comparison's trend opens from its date (CompareTrendFragment.onReset), full
 * screen and landscape, on this month's calendar; a range (of days or months) picked there is the trend's new range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandscapeChoiceMutilTypeDateActivityTest {
    /**
     * Gives each test a fresh data folder for AppHost.start, so no reply written by one test is
     * seen by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theLandscapePickerOpensFullScreenInLandscape() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        CompareTrendFragment trendPage = openTrend(host);
        // Under Robolectric the tap only records the intent; nextStarted takes the intent for the
        // picker class and launch builds the activity from it.
        trendPage.dateView.getClickView().performClick();
        LandscapeChoiceMutilTypeDateActivity picker =
                (LandscapeChoiceMutilTypeDateActivity) host.launch(host.nextStarted(LandscapeChoiceMutilTypeDateActivity.class));
        assertFalse(picker.isFinishing());
        int flags = picker.getWindow().getAttributes().flags;
        // Masking with FLAG_FULLSCREEN checks that one bit alone, whatever other window flags are
        // set.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The orientation is read from the activity's manifest entry through the package manager,
        // not from the running window.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                host.app.getPackageManager().getActivityInfo(picker.getComponentName(), 0).screenOrientation);
        // the day calendar: this month's heading over the weekday row (the calendar's month is Beijing time's)
        Calendar now = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE);
        // Calendar.MONTH is zero-based, hence the +1: in March it reads 2 and the heading becomes
        // the year, 年, 3, 月.
        String month = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        java.util.List<String> texts = AppHost.waitForText(picker, month);
        assertTrue("weekday row: " + texts, texts.containsAll(java.util.Arrays.asList("日", "一", "六")));

        // the first page picks a range: its first and last day, then confirm; the trend takes it (DateCell)
        CustomDateView range = (CustomDateView) ((TabPagerAdapter.TabItem) picker.tabItems.get(0)).view;
        // dayCell looks cells up through the adapter, so wait up to ten seconds for it to exist
        // before tapping.
        AppHost.awaitTrue(() -> range.adapter != null, Duration.ofSeconds(10));
        // Truncating to midnight on the GMT+8 calendar makes start and end fall on day boundaries,
        // which the final equality checks compare against.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // A day is 86400000 ms, and GMT+8 has no daylight saving, so subtraction keeps midnight;
        // if today is the 20th, end is the 18th and start the 12th, seven days inclusive.
        long end = now.getTimeInMillis() - 2 * 86400000L;
        long start = end - 6 * 86400000L;
        // The first tap sets the range start and the second the end; each short idle lets the
        // click be handled before the next one.
        dayCell(range, start).performClick();
        AppHost.idle(Duration.ofMillis(100));
        dayCell(range, end).performClick();
        AppHost.idle(Duration.ofMillis(100));
        range.confirmButton.performClick();
        AppHost.idle(Duration.ofMillis(100));
        // Confirming closes the picker, and the trend's presenter now holds exactly the two tapped
        // days.
        assertTrue(picker.isFinishing());
        assertEquals(start, trendPage.presenter.currentDate.startCalendar.getTimeInMillis());
        assertEquals(end, trendPage.presenter.currentDate.endCalendar.getTimeInMillis());
    }

    /**
     * Its month page picks a range of months too (CompareTrendFragment.onReset: setDisplayRange), as the trend asks
     * for a range (CompareBoxPresenter: dateType 6, sent as type 2): two taps and the trend shows the months.
     */
    @Test
    public void theMonthPagePicksARangeOfMonths() throws Exception {
        java.io.File data = tmp.newFolder();
        // The trend needs a box reply for cinema 11 to draw its chart; an empty list is enough.
        com.sankuai.moviepro.Backend.reply(data, "npro.cinema.example/api/cinema/comparison/cinema/box.json",
                "{\"data\":{\"detail\":[{\"cinemaId\":11,\"cinemaName\":\"A影城\",\"list\":[]}]}}");
        AppHost host = AppHost.start(data);
        CompareTrendFragment trendPage = openTrend(host);
        // Waits until the chart has its date axis formatter, so the trend's first load is done
        // before the picker opens.
        AppHost.awaitTrue(() -> trendPage.lineChart.getXAxis().getValueFormatter()
                instanceof com.sankuai.moviepro.views.customviews.chart.CompareDateAxisFormatter, Duration.ofSeconds(10));
        trendPage.dateView.getClickView().performClick();
        LandscapeChoiceMutilTypeDateActivity picker =
                (LandscapeChoiceMutilTypeDateActivity) host.launch(host.nextStarted(LandscapeChoiceMutilTypeDateActivity.class));
        com.sankuai.moviepro.datechoose.view.BaseMWCalendarView<?> months =
                (com.sankuai.moviepro.datechoose.view.BaseMWCalendarView<?>) picker.tabItems.get(picker.pageTypes.indexOf(2)).view;
        // tapMonth scans adapter.items, so wait until the list is filled.
        AppHost.awaitTrue(() -> months.adapter != null && months.adapter.items != null && !months.adapter.items.isEmpty(),
                Duration.ofSeconds(10));
        // March and May of last year lie in the past whatever today's date is.
        int year = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE).get(Calendar.YEAR) - 1;
        tapMonth(months, year, Calendar.MARCH);
        // A single month tap only starts the range, so the picker must still be open.
        assertFalse("the first month starts the range", picker.isFinishing());
        tapMonth(months, year, Calendar.MAY);
        // The second tap ends the range and closes the picker without a confirm button.
        assertTrue(picker.isFinishing());
        assertEquals(6, trendPage.presenter.currentDate.dateType);
        java.util.List<String> texts = AppHost.texts(trendPage.getActivity());
        // The trend's date label ends with the picked months, March to May.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("3月-5月")));
    }

    /**
     * Finds the CustomDate item whose start is in the given year and zero-based month, skipping
     * items of any other type, then scrolls it into view and clicks its row; the test fails if no
     * item matches.
     */
    private static void tapMonth(com.sankuai.moviepro.datechoose.view.BaseMWCalendarView<?> months, int year, int month) {
        for (int i = 0; i < months.adapter.items.size(); i++) {
            Object item = months.adapter.items.get(i);
            if (item instanceof CustomDate && ((CustomDate) item).startCalendar.get(Calendar.YEAR) == year
                    && ((CustomDate) item).startCalendar.get(Calendar.MONTH) == month) {
                // Scrolling first is needed because findViewHolderForAdapterPosition gives null
                // for a position not laid out.
                months.layoutManager.scrollToPositionWithOffset(i, 0);
                AppHost.idle(Duration.ofMillis(100));
                months.monthList.findViewHolderForAdapterPosition(i).itemView.performClick();
                AppHost.idle(Duration.ofMillis(100));
                return;
            }
        }
        // month + 1 prints the month one-based, matching the calendar's own reading.
        throw new AssertionError("no month " + year + "-" + (month + 1));
    }

    /** The trend of two cinemas (ActivityRouter.openCinemaCompareTrend has no caller in the current code). */
    private static CompareTrendFragment openTrend(AppHost host) throws Exception {
        // Cinemas 11 and 12 over today's date in the default zone; the pickers replace this date
        // later.
        CompareTrendFragment.CompareParams params = new CompareTrendFragment.CompareParams();
        params.customDate = new CustomDate();
        params.customDate.startCalendar = Calendar.getInstance();
        params.customDate.endCalendar = Calendar.getInstance();
        params.values = new ArrayList<>(Arrays.asList(11, 12));
        params.names = new ArrayList<>(Arrays.asList("A影城", "B影城"));
        ActivityRouter.getInstance().openCinemaCompareTrend(host.app, params);
        Activity trend = host.launch(host.nextStarted(CinemaCompareTrendActivity.class));
        return AppHost.fragment(trend, CompareTrendFragment.class);
    }
}
