/*
 * Week-based calendar adapter: it labels entries with a week number and date span and counts
 * ranges in weeks across year boundaries. It highlights by comparing each entry's stored year and
 * week, not its calendar fields, with the inherited selection keys. setSelectionRange preloads
 * those keys before setItems so the base class can restore the chosen range.
 */
package com.sankuai.moviepro.date_choose.adapter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.eventbus.EventBus;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.date_choose.R;
import com.sankuai.moviepro.date_choose.model.CalendarConfig;

import java.util.Calendar;

/**
 * 周列表适配
 */

public class WeekAdapter extends BaseCalendarAdapter {
    public static ChangeQuickRedirect patchRedirect5;
    /**
     * When false, the entry that contains today gets the current-week suffix; when true the suffix
     * is left off.
     */
    protected boolean currentWeekMarked;
    private int pickerType;
    /**
     * Construction time in milliseconds, used to find the entry that spans today.
     */
    private long todayMillis;

    public WeekAdapter(Context context, EventBus eventBus, int pickerType) {
        super(context, eventBus);
        this.pickerType = pickerType;
        todayMillis = DateUtils.getCalendar().getTimeInMillis();
    }

    public void setCurrentWeekMarked(boolean marked) {
        currentWeekMarked = marked;
    }

    @Override
    public String formatItemLabel(CalendarConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, patchRedirect5, false, 9463, new Class[]{CalendarConfig.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{config}, this, patchRedirect5, false, 9463, new Class[]{CalendarConfig.class}, String.class);
        } else {
            Calendar startCalendar = config.getStartCalendar();
            Calendar endCalendar = config.getEndCalendar();
            String dateRange = DateUtils.formatDate(startCalendar, DateUtils.LABEL_PATTERN) + "-" + DateUtils.formatDate(endCalendar, DateUtils.LABEL_PATTERN);
            int week = config.getWeek();
            // A week of 0 means the item carries no number, so the start date's WEEK_OF_YEAR,
            // which follows the Calendar's week rules, is shown instead.
            if (week == 0) {
                //没有周数时，取开始日期在当年中的周数
                week = config.getStartCalendar().get(Calendar.WEEK_OF_YEAR);
            }
            String weekStr = context.getString(R.string.item_week, week + "", dateRange);

            //标记当前周
            boolean isCurrentWeek = startCalendar.getTimeInMillis() < todayMillis && todayMillis < endCalendar.getTimeInMillis();
            if (!currentWeekMarked && isCurrentWeek) {
                weekStr += " 本周";
            }
            return weekStr;
        }
    }

    public void setSelectionRange(int startYear, int startWeek, int endYear, int endWeek) {
        this.startYear = startYear;
        this.startWeek = startWeek;
        this.endYear = endYear;
        this.endWeek = endWeek;
    }

    @Override
    public int getPickerType() {
        return pickerType;
    }

    @Override
    public int getSelectionType() {
        // 1 for a single week, 5 for a week range; for these codes the base class reads year and
        // week from the item rather than its calendar.
        return singleMode ? 1 : 5;
    }

    @Override
    public boolean isOutOfRange(CalendarConfig start, CalendarConfig end) {
        if (PatchProxy.isSupport(new Object[]{start, end}, this, patchRedirect5, false, 9464, new Class[]{CalendarConfig.class, CalendarConfig.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{start, end}, this, patchRedirect5, false, 9464, new Class[]{CalendarConfig.class, CalendarConfig.class}, Boolean.TYPE)).booleanValue();
        } else {
            int startYear = start.getYear();
            int startWeek = start.getWeek();
            int startMaxWeek = start.getMaxWeek();
            int endYear = end.getYear();
            int endWeek = end.getWeek();
            int endMaxWeek = end.getMaxWeek();
            // Counts weeks including both ends, in either order. Example: start year Y week 50 of
            // 52 and end Y+1 week 3 give 52 - 50 + 1 + 3 = 6, plus the full weeks of any years in
            // between from DateUtils.getWeeksOfYear.
            int range = 0;
            if (startYear > endYear) {
                range = endMaxWeek - endWeek + 1 + startWeek;
                for (int year = endYear + 1; year < startYear; year++) {
                    range += DateUtils.getWeeksOfYear(year);
                }
            } else if (endYear > startYear) {
                range = startMaxWeek - startWeek + 1
                        + endWeek;

                //所有中间年份
                for (int year = startYear + 1; year < endYear; year++) {
                    int maxWeek = DateUtils.getWeeksOfYear(year);
                    range += maxWeek;
                }
            } else {
                //只差几个星期
                range = Math.abs(start.getWeek() - end.getWeek()) + 1;
            }
            return range > maxRange;
        }
    }

    @Override
    public String getOverRangeMessage() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect5, false, 9465, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect5, false, 9465, new Class[0], String.class) : context.getString(R.string.toast_over_days, maxRange + "周");
    }

    @Override
    public int getItemState(CalendarConfig item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect5, false, 9466, new Class[]{CalendarConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect5, false, 9466, new Class[]{CalendarConfig.class}, Integer.TYPE)).intValue();
        } else {
            int year = item.getYear();
            int week = item.getWeek();
            // Single mode gives 1 only for the one picked week; range mode gives 2 on endpoints, 3
            // strictly inside, and 0 otherwise.
            if (singleMode) {
                return year == startYear && week == startWeek ? 1 : 0;
            } else {
                if ((year == startYear && week == startWeek) || (year == endYear && week == endWeek)) {
                    return 2;
                } else if (isWeekInRange(year, week, startYear, startWeek, endYear, endWeek)) {
                    return 3;
                }

                return 0;
            }

        }
    }

    /**
     * Gives false while either key year is 0 or below, as after a reset to -1. Years strictly
     * between the ends count in full. In the start year only later weeks count and in the end year
     * only earlier weeks, so endpoints are excluded.
     */
    private boolean isWeekInRange(int year, int week, int startYear, int startWeek, int endYear, int endWeek) {
        if (startYear <= 0 || endYear <= 0 || year < startYear || year > endYear) {
            return false;
        } else if (startYear == endYear) {
            return week > startWeek && week < endWeek;
        } else {
            if (year == startYear) {
                return week > startWeek;
            } else if (year == endYear) {
                return week < endWeek;
            } else return true;
        }
    }
}
