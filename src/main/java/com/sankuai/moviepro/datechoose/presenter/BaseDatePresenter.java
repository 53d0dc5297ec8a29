/*
 * Holds the date state shared by the date-choosing presenters. Subclasses fill in the displayed
 * range (startCalendar to endCalendar), the selectable sub-range (usableStartCalendar to
 * usableEndCalendar) and dayCount. The millisecond getters read these back; while a calendar is
 * still null they fall back to a fixed default start date or to the current time. createCustomDate
 * turns a year and a week number into a labelled week period. getYearList lists years up to the
 * year of getTodayMillis, which subclasses may override to change what counts as today.
 */
package com.sankuai.moviepro.datechoose.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class BaseDatePresenter<V extends DataView> extends BasePresenter<V> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Calendar startCalendar; // 第一个日期
    public Calendar endCalendar;   // 最后一个日期
    public Calendar usableStartCalendar; // 第一个可用日期
    public Calendar usableEndCalendar;   // 最后一个可用日期
    /**
     * Days from startCalendar to endCalendar counting both ends; it stays 0 unless a subclass
     * computes it.
     */
    public int dayCount;

    /**
     * The values set by the base constructor are replaced by subclasses that track a selection,
     * such as YearMonthDatePresenter.
     */
    public int year, month; // year：month为1-12

    public BaseDatePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11190634)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11190634);
            return;
        }
        year = 2011;
        month = 0;
    }

    public int getDayCount() {
        return dayCount;
    }

    public long getStartTimeMillis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10148557)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10148557);
        }
        // A null startCalendar means no subclass has set a range, so a fixed default start date
        // parsed with DATE_FORMAT is returned instead.
        if (startCalendar != null) {
            return startCalendar.getTimeInMillis();
        } else {
            return DateUtils.parseCalendar("2015-01-01", DateUtils.DATE_FORMAT).getTimeInMillis();
        }
    }

    public long getEndTimeMillis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16643626)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16643626);
        }
        // Without an end calendar the range is treated as ending now.
        if (endCalendar != null) {
            return endCalendar.getTimeInMillis();
        } else {
            return DateUtils.getCurrentMillis();
        }
    }

    public long getUsableEndMillis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3526550)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3526550);
        }
        if (usableEndCalendar != null) {
            return usableEndCalendar.getTimeInMillis();
        } else {
            return DateUtils.getCurrentMillis();
        }
    }

    public long getUsableStartMillis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13163481)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13163481);
        }
        // Mirrors getStartTimeMillis: the same fixed default start is used when no usable start
        // has been set.
        if (usableStartCalendar != null) {
            return usableStartCalendar.getTimeInMillis();
        } else {
            return DateUtils.parseCalendar("2015-01-01", DateUtils.DATE_FORMAT).getTimeInMillis();
        }
    }

    public long getTodayMillis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9435986)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9435986);
        }
        return DateUtils.getCurrentMillis();
    }

    /**
     * Builds a period from the DateUtils week start and week end for the given year and week, with
     * title and subtitle set to the month-day labels of the first and last day. Returns null when
     * DateUtils.daysBetweenMillis(maxMillis, weekStart) is positive, so callers must handle null
     * for weeks rejected against maxMillis.
     */
    public static CustomDate createCustomDate(int year, int week, long maxMillis) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(week), new Long(maxMillis)}, null, changeQuickRedirect, 4255828)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(week), new Long(maxMillis)}, null, changeQuickRedirect, 4255828);
        }
        Date weekFirst = DateUtils.getWeekStartDate(year, week);
        Date weekLast = DateUtils.getWeekEndDate(year, week);
        CustomDate period = new CustomDate();
        Calendar startCalendar = DateUtils.getNowCalendar();
        startCalendar.setTime(weekFirst);
        Calendar endCalendar = DateUtils.getNowCalendar();
        endCalendar.setTime(weekLast);
        String title = DateUtils.formatWithFormat(weekFirst, DateUtils.MONTH_DAY_DASH_FORMAT);
        String subtitle = DateUtils.formatWithFormat(weekLast, DateUtils.MONTH_DAY_DASH_FORMAT);
        period.startCalendar = startCalendar;
        period.endCalendar = endCalendar;
        period.title = title;
        period.subtitle = subtitle;
        period.year = year;
        period.week = week;
        long startCalendarTimeInMillis = startCalendar.getTimeInMillis();
        int terms = DateUtils.daysBetweenMillis(maxMillis, startCalendarTimeInMillis);
        if (terms > 0) {
            return null;
        }
        return period;
    }

    /**
     * Returns the years in ascending order from year up to this year inclusive, where this year
     * comes from getTodayMillis. For example, year Y with today in year Y+2 gives [Y, Y+1, Y+2]. A
     * year equal to this year gives a one-element list, and a later year gives an empty list
     * rather than null.
     */
    public List<Integer> getYearList(int year) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year)}, this, changeQuickRedirect, 2803799)) {
            return (List<Integer>) PatchProxy.accessDispatch(new Object[]{new Integer(year)}, this, changeQuickRedirect, 2803799);
        }
        DateUtils.getNowCalendar().set(Calendar.YEAR, year);
        Calendar todayCalendar = DateUtils.getNowCalendar();
        // Goes through the overridable getTodayMillis, so a subclass with a pinned today decides
        // which year is last.
        todayCalendar.setTimeInMillis(getTodayMillis());
        int thisYear = todayCalendar.get(Calendar.YEAR);
        ArrayList<Integer> yearList = new ArrayList<>();
        if (thisYear > year) {
            yearList.add(0, year);
            // Adds thisYear - year more entries after the first, so the list ends at thisYear
            // itself.
            for (int i = 1; i <= thisYear - year; i++) {
                yearList.add(i, year + i);
            }
        } else if (thisYear == year) {
            yearList.add(0, year);
        }
        return yearList;
    }
}
