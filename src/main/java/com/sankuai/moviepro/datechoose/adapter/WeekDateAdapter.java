/*
 * Week-based counterpart of the month adapter: it decides each week cell's state in a picker,
 * whether a chosen span of weeks is too long, and the text shown on each cell. States and spans
 * are worked out from the year and week fields of CustomDate, compared against the start and end
 * stored by setRange. Labels instead use each cell's start and end calendars. todayMillis, taken
 * at construction, decides which cell gets the this-week sublabel, and setDisplayFlags can hide
 * that sublabel or switch the label resource. Methods that check PatchProxy hand over to a
 * redirect when one exists.
 */
package com.sankuai.moviepro.datechoose.adapter;

import android.content.Context;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;

import java.util.Calendar;

public class WeekDateAdapter extends BaseWMAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long todayMillis;
    public boolean hideThisWeek;
    public boolean useRangeLabel;
    public int mode;

    public WeekDateAdapter(Context context, int mode) {
        super(context);
        Object[] objArr = {context, new Integer(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13471891)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13471891);
            return;
        }
        this.mode = mode;
        // Captured once, so the this-week sublabel tracks the moment of construction rather than
        // the moment a label is built.
        this.todayMillis = DateUtils.getNowCalendar().getTimeInMillis();
    }

    @Override
    public int getSelectionType() {
        return this.mode;
    }

    public void setDisplayFlags(boolean hideThisWeek, boolean useRangeLabel) {
        this.hideThisWeek = hideThisWeek;
        this.useRangeLabel = useRangeLabel;
    }

    public void setRange(int startYear, int startWeek, int endYear, int endWeek) {
        Object[] objArr = {new Integer(startYear), new Integer(startWeek), new Integer(endYear), new Integer(endWeek)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9912214)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9912214);
            return;
        }
        // Values are stored without checks. isInWeekRange treats a start or end year of zero or
        // below as no range.
        this.startYear = startYear;
        this.startWeek = startWeek;
        this.endYear = endYear;
        this.endWeek = endWeek;
    }

    @Override
    public int getSelectionMode() {
        if (this.weekModeEnabled) {
            return 1;
        }
        if (this.finishOnSelect) {
            return 1;
        }
        return 5;
    }

    @Override
    public int getDateState(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean matches = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 766906)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 766906)).intValue();
        }
        // Cells are matched by their year and week fields, not by their calendars.
        int year = customDate.year;
        int week = customDate.week;
        // In finishOnSelect mode, 1 is returned only for the start week. Otherwise start and end
        // weeks return 2, weeks strictly inside return 3 and all others return 0.
        if (this.finishOnSelect) {
            if (year == this.startYear && week == this.startWeek) {
                matches = true;
            }
            return !matches ? 0 : 1;
        } else if ((year == this.startYear && week == this.startWeek) || (year == this.endYear && week == this.endWeek)) {
            return 2;
        } else {
            return isInWeekRange(year, week, this.startYear, this.startWeek, this.endYear, this.endWeek) ? 3 : 0;
        }
    }

    @Override
    public boolean isOverRange(CustomDate start, CustomDate end) {
        Object[] objArr = {start, end};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 65617)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 65617)).booleanValue();
        }
        // maxDays is compared as a number of weeks here. The count includes both end weeks. When
        // the years differ, the earlier date's dayOfMonth is used as the last week number of its
        // year, so the order of the two arguments does not matter.
        int startYear = start.year;
        int startWeek = start.week;
        int startDay = start.dayOfMonth;
        int endYear = end.year;
        int endWeek = end.week;
        int endDay = end.dayOfMonth;
        if (startYear > endYear) {
            // Add the week counts of every full year between the two dates. For example,
            // startWeek 3, endDay 52 and endWeek 50 in adjacent years give 3 + (52 - 50 + 1) = 6.
            int days = 0;
            for (int i = endYear + 1; i < startYear; i++) {
                days += DateUtils.getWeekOfYear(i);
            }
            return startWeek + ((endDay - endWeek) + 1) + days > this.maxDays;
        } else if (endYear > startYear) {
            // Add the week counts of every full year between the two dates.
            int days = 0;
            for (int i = startYear + 1; i < endYear; i++) {
                days += DateUtils.getWeekOfYear(i);
            }
            // For example, startWeek 50, startDay 52 and endWeek 3 in adjacent years give 3 + (52
            // - 50 + 1) = 6. One full year between them for which getWeekOfYear returns 52 would
            // give 58.
            return endWeek + ((startDay - startWeek) + 1) + days > this.maxDays;
        } else {
            // In the same year both ends are inclusive and their order does not matter, so weeks
            // 10 and 13 give 4.
            return Math.abs(startWeek - endWeek) + 1 > this.maxDays;
        }
    }

    @Override
    public Pair<String, String> getDateLabels(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9939191)) {
            return (Pair) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9939191);
        }
        Calendar start = customDate.startCalendar;
        Calendar end = customDate.endCalendar;
        String timePeriod = DateUtils.formatCalendar(start, DateUtils.MONTH_DAY_CHINESE_FORMAT) + "-" + DateUtils.formatCalendar(end, DateUtils.MONTH_DAY_CHINESE_FORMAT);
        int weekNum = customDate.week;
        // A week of 0 falls back to WEEK_OF_YEAR (Calendar field 3) of the start calendar.
        if (weekNum == 0) {
            weekNum = customDate.startCalendar.get(3);
        }
        // The qs resource is used only for a partial week (partDays above zero) when useRangeLabel
        // is set; every other case uses t7. Both resources receive the week number and the
        // start-end month-day text.
        String weekText = customDate.partDays > 0 && this.useRangeLabel ? this.context.getString(R.string.qs, new Object[]{Integer.toString(weekNum), timePeriod}) : this.context.getString(R.string.t7, new Object[]{Integer.toString(weekNum), timePeriod});
        // When the week starts within 500 ms of todayMillis, today counts as inside if it is
        // before the end. Otherwise today must lie strictly between start and end. The first
        // branch keeps a week that starts exactly at todayMillis from failing the strict start
        // test.
        boolean isCurrentWeek = Math.abs(start.getTimeInMillis() - this.todayMillis) < 500 ? this.todayMillis < end.getTimeInMillis() : start.getTimeInMillis() < this.todayMillis && this.todayMillis < end.getTimeInMillis();
        if (this.hideThisWeek || !isCurrentWeek) {
            return new Pair<>(weekText, null);
        }
        return new Pair<>(weekText, "本周");
    }

    // True when the given week lies strictly between the start and end weeks.
    public final boolean isInWeekRange(int year, int week, int startYear, int startWeek, int endYear, int endWeek) {
        Object[] objArr = {new Integer(year), new Integer(week), new Integer(startYear), new Integer(startWeek), new Integer(endYear), new Integer(endWeek)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12449568)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12449568)).booleanValue();
        }
        // A start or end year of zero or below means no range and gives false, as does any year
        // outside startYear to endYear.
        if (startYear <= 0 || endYear <= 0 || year < startYear || year > endYear) {
            return false;
        }
        if (startYear == endYear) {
            return week > startWeek && week < endWeek;
        }
        // Across years, the start year counts weeks after startWeek, the end year counts weeks
        // before endWeek, and any year between counts in full. For example, with start week 50 of
        // year Y and end week 2 of Y+1, week 51 of Y and week 1 of Y+1 give true and week 2 of Y+1
        // gives false.
        if (year == startYear) {
            return week > startWeek;
        }
        if (year == endYear) {
            return week < endWeek;
        }
        return true;
    }

    @Override
    public String getHintText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5216404)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5216404);
        }
        // maxDays is shown with the week unit here, so a maxDays of 8 is passed as 8周.
        return this.context.getString(R.string.aoz, new Object[]{this.maxDays + "周"});
    }
}
