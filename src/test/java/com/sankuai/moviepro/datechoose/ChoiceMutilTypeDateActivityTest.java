package com.sankuai.moviepro.datechoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.bean.DateItem;
import com.sankuai.moviepro.views.fragments.ticketbox.BoxofficeStatisticFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.BoxofficeStatisticFragmentTest;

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

/** The real-time board's date control opens the date picker in single-day mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoiceMutilTypeDateActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    private File data;
    private Activity main;
    private BoxofficeStatisticFragment board;

    /** Opens the real-time board and taps its date: the day picker the board opens. */
    private Activity openTheBoardsPicker() throws Exception {
        data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\",\"updateInfo\":\"北京时间 12:00:00\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"boxInfo\":\"800.1\",\"releaseInfo\":\"上映3天\"}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        board = AppHost.fragment(main, BoxofficeStatisticFragment.class);
        assertNotNull(board);
        AppHost.waitForText(main, "1234.50"); // the board has its data: the day's total heads it

        // the date under the board's title: the user taps it to pick another day
        board.boxofficeHeaderBlock.scheduleDateView.getClickView().performClick();
        Intent picker = host.nextStarted(ChoiceMutilTypeDateActivity.class);
        assertNotNull("the board opened the date picker", picker);
        return host.launch(picker);
    }

    @Test
    public void theBoardsDateControlOpensTheDayPicker() throws Exception {
        Activity choice = openTheBoardsPicker();
        // the day calendar: this month's heading over the weekday row (the calendar's month is Beijing time's)
        Calendar now = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE);
        String month = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        List<String> texts = AppHost.waitForText(choice, month);
        assertTrue(texts.toString(), texts.contains(month));
        assertTrue("weekday row: " + texts, texts.containsAll(Arrays.asList("日", "一", "六")));
        // the month heading opens the year/month wheels
        choice.findViewById(com.sankuai.moviepro.R.id.atw).performClick();
        AppHost.idle(java.time.Duration.ofMillis(100));
        androidx.fragment.app.Fragment wheels = ((androidx.fragment.app.FragmentActivity) choice)
                .getSupportFragmentManager().findFragmentByTag("calendarpicker");
        assertNotNull("the month picker opened", wheels);
        assertNotNull(wheels.getView().findViewById(com.sankuai.moviepro.R.id.year));
        // its title bar, in the action bar: the back icon closes the picker
        assertTrue(texts.contains("选择日期"));
        ((ChoiceMutilTypeDateActivity) choice).commonTitleBar.getBackIv().performClick();
        assertTrue(choice.isFinishing());
    }

    /**
     * The board's day picker offers the presale days up to 60 days after today (BoxOfficePresenter: setDefaultRange
     * "+60") and no day after: a later day in the calendar is greyed out and a tap on it picks nothing
     * (DateChooseView.getCellList: a day after maxSelectableTime gets no timestamp); a tap on the last day picks it,
     * and the board loads that day and shows it in its date control.
     */
    @Test
    public void theBoardsDayPickerRefusesTheDaysAfterItsLastDay() throws Exception {
        ChoiceMutilTypeDateActivity choice = (ChoiceMutilTypeDateActivity) openTheBoardsPicker();
        com.sankuai.moviepro.datechoose.view.DayDateView days = choice.dayDateView;
        AppHost.awaitTrue(() -> days.adapter != null, java.time.Duration.ofSeconds(10));
        // the days the picker counts in: midnight, Beijing time
        Calendar last = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE);
        last.set(Calendar.HOUR_OF_DAY, 0);
        last.set(Calendar.MINUTE, 0);
        last.set(Calendar.SECOND, 0);
        last.set(Calendar.MILLISECOND, 0);
        last.add(Calendar.DATE, 60);
        long lastDay = last.getTimeInMillis();
        long dayAfter = lastDay + 86400000L;

        View after = dayCell(days, dayAfter);
        // the calendar ends with the last day's month: when the last day closes its month, the day after is not shown
        if (after != null) {
            after.performClick();
            AppHost.idle(java.time.Duration.ofMillis(100));
            assertFalse("a day after the last day picked nothing", choice.isFinishing());
        }
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"66.5\",\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\"}]}}");
        dayCell(days, lastDay).performClick();
        assertTrue("the last day is picked", choice.isFinishing());
        CustomDate picked = (CustomDate) shadowOf(choice).getResultIntent().getSerializableExtra("date");
        assertEquals(lastDay, picked.startCalendar.getTimeInMillis());
        AppHost.waitForText(main, "66.50"); // the board loaded the day picked
        String shown = BoxofficeStatisticFragmentTest.headerDay(board);
        assertTrue(shown, shown.contains(BoxofficeStatisticFragmentTest.day(last)));
    }

    /**
     * The heat board's picker takes the server's ranges (dateRangeV3; NetcastingPresenter.showDatePicker): the year
     * tab lists the years from the year range's first (setHints: the year page's startDateStr); the day calendar ends
     * on the day range's last day, here yesterday (setSubtitles: the day page's criticalEndDate): today is greyed out
     * and refused, yesterday is picked.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // the heat board's rows sit below its filter and date header
    public void theHeatBoardsPickerTakesTheServersRanges() throws Exception {
        Calendar yesterday = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        yesterday.set(Calendar.MILLISECOND, 0);
        yesterday.add(Calendar.DATE, -1);
        String last = String.format("%tF", yesterday);
        int year = yesterday.get(Calendar.YEAR);
        File data = tmp.newFolder();
        Backend.copyResources("feeds/heatboard", data);
        Backend.reply(data, "api.service.example/api/series/nethot/myhot/rank/dateRangeV3.json",
                "{\"data\":[{\"seriesType\":0,\"list\":[{\"rankType\":0,\"list\":[{\"dateType\":0,\"startDate\":\"2026-01-01\","
                        + "\"endDate\":\"" + last + "\",\"curDate\":\"" + last + "\",\"updateInfo\":\"每日更新\"},"
                        + "{\"dateType\":3,\"startDate\":\"" + (year - 2) + "-01-01\",\"endDate\":\"" + last + "\",\"curDate\":\"" + last + "\"}]}]}]}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        AppHost.waitForText(main, "繁花");
        AppHost.fragment(main, com.sankuai.moviepro.views.fragments.netcasting.WbCastHeatFragment.class)
                .filterView.dateView.getClickView().performClick();
        ChoiceMutilTypeDateActivity choice = (ChoiceMutilTypeDateActivity) host.launch(host.nextStarted(ChoiceMutilTypeDateActivity.class));
        com.sankuai.moviepro.datechoose.view.DayDateView days = choice.dayDateView;
        AppHost.awaitTrue(() -> days.adapter != null, java.time.Duration.ofSeconds(10));
        View years = choice.tabItems.get(choice.pageTypes.indexOf(3)).view;
        List<String> yearTexts = AppHost.texts(years);
        assertTrue(yearTexts.toString(), yearTexts.containsAll(Arrays.asList((year - 2) + "年", (year - 1) + "年")));

        View today = dayCell(days, yesterday.getTimeInMillis() + 86400000L);
        // the calendar ends with the last day's month: on the first of a month, today is not shown
        if (today != null) {
            today.performClick();
            AppHost.idle(java.time.Duration.ofMillis(100));
            assertFalse("today, after the server's last day, picked nothing", choice.isFinishing());
        }
        dayCell(days, yesterday.getTimeInMillis()).performClick();
        assertTrue("the server's last day is picked", choice.isFinishing());
    }

    /**
     * The heat board's month page (the server's month range) takes one tap as the month picked, as its day page does
     * for a day: the picker closes and the board shows that month.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theHeatBoardsMonthPageTakesOneTap() throws Exception {
        Calendar yesterday = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE);
        yesterday.add(Calendar.DATE, -1);
        String last = String.format("%tF", yesterday);
        int year = yesterday.get(Calendar.YEAR) - 1;
        File data = tmp.newFolder();
        Backend.copyResources("feeds/heatboard", data);
        Backend.reply(data, "api.service.example/api/series/nethot/myhot/rank/dateRangeV3.json",
                "{\"data\":[{\"seriesType\":0,\"list\":[{\"rankType\":0,\"list\":[{\"dateType\":0,\"startDate\":\"" + year + "-01-01\","
                        + "\"endDate\":\"" + last + "\",\"curDate\":\"" + last + "\"},{\"dateType\":2,\"startDate\":\"" + year + "-01-01\","
                        + "\"endDate\":\"" + last + "\",\"curDate\":\"" + last + "\"}]}]}]}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        AppHost.waitForText(main, "繁花");
        com.sankuai.moviepro.views.fragments.netcasting.WbCastHeatFragment heat =
                AppHost.fragment(main, com.sankuai.moviepro.views.fragments.netcasting.WbCastHeatFragment.class);
        heat.filterView.dateView.getClickView().performClick();
        ChoiceMutilTypeDateActivity choice = (ChoiceMutilTypeDateActivity) host.launch(host.nextStarted(ChoiceMutilTypeDateActivity.class));
        com.sankuai.moviepro.datechoose.view.BaseMWCalendarView<?> months =
                (com.sankuai.moviepro.datechoose.view.BaseMWCalendarView<?>) choice.tabItems.get(choice.pageTypes.indexOf(2)).view;
        AppHost.awaitTrue(() -> months.adapter != null && months.adapter.items != null && !months.adapter.items.isEmpty(),
                java.time.Duration.ofSeconds(10));
        // March of last year
        int position = -1;
        for (int i = 0; i < months.adapter.items.size(); i++) {
            Object item = months.adapter.items.get(i);
            if (item instanceof CustomDate && ((CustomDate) item).startCalendar.get(Calendar.YEAR) == year
                    && ((CustomDate) item).startCalendar.get(Calendar.MONTH) == Calendar.MARCH) {
                position = i;
            }
        }
        months.layoutManager.scrollToPositionWithOffset(position, 0);
        AppHost.idle(java.time.Duration.ofMillis(100));
        months.monthList.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue("one tap picks the month", choice.isFinishing());
        List<String> texts = AppHost.waitForText(main, year + "年3月");
        assertFalse(texts.toString(), texts.contains("请选择另一个日期"));
    }

    /**
     * The board's picker loads the calendar's box office (api/movie/box/calendar/box.json); its year page shows each
     * year's box from the reply's yearV2, with the reply's descriptions over the years.
     */
    @Test
    public void theBoardsYearPageShowsEachYearsBox() throws Exception {
        int year = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE).get(Calendar.YEAR) - 1;
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"boxInfo\":\"800.1\"}]}}");
        Backend.reply(data, "npro.cinema.example/api/movie/box/calendar/box.json",
                "{\"data\":{\"yearV2\":{\"leftDesc\":\"年度票房\",\"rightDesc\":\"同期票房\","
                        + "\"boxMap\":{\"" + year + "0101\":{\"box\":\"543.2亿\",\"samePeriodBox\":\"321.0亿\"}}}}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        BoxofficeStatisticFragment board = AppHost.fragment(main, BoxofficeStatisticFragment.class);
        AppHost.waitForText(main, "1234.50");
        board.boxofficeHeaderBlock.scheduleDateView.getClickView().performClick();
        ChoiceMutilTypeDateActivity choice = (ChoiceMutilTypeDateActivity) host.launch(host.nextStarted(ChoiceMutilTypeDateActivity.class));
        View years = choice.tabItems.get(choice.pageTypes.indexOf(3)).view;
        AppHost.idleUntil(() -> AppHost.texts(years).contains("543.2亿"), java.time.Duration.ofSeconds(10));
        List<String> texts = AppHost.texts(years);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("年度票房", year + "年", "543.2亿", "321.0亿")));
    }

    /** Scrolls the calendar to the row holding the day (as a user would) and returns that day's cell, or null. */
    public static View dayCell(com.sankuai.moviepro.datechoose.view.DateChooseView days, long day) {
        for (int i = 0; i < days.rows.size(); i++) {
            Object row = days.rows.get(i);
            if (row instanceof List && ((List<?>) row).stream().anyMatch(c -> ((DateItem) c).timestamp == day)) {
                days.listView.setSelection(i + days.listView.getHeaderViewsCount());
                AppHost.idle(java.time.Duration.ofMillis(100));
                return withDay(days.listView, day);
            }
        }
        return null;
    }

    private static View withDay(View view, long day) {
        if (Long.valueOf(day).equals(view.getTag(com.sankuai.moviepro.R.id.n2))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withDay(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
