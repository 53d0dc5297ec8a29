/*
 * Month-based calendar adapter: it labels entries by month, counts range length in months, and
 * highlights by comparing each entry's start-calendar year and month with the inherited selection
 * keys. Month keys use Calendar.MONTH numbering, which starts at 0 for January, because
 * getItemState compares them directly with calendar.get(Calendar.MONTH).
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
 * 月列表适配
 */

public class MonthAdapter extends BaseCalendarAdapter {
    public static ChangeQuickRedirect patchRedirect4;
    private int pickerType;
    /**
     * Today's year and month are read once at construction, so the current-month marker stays
     * fixed while the adapter lives.
     */
    private int currentYear;
    private int currentMonth;

    public MonthAdapter(Context context, EventBus eventBus, int pickerType) {
        super(context, eventBus);
        this.pickerType = pickerType;
        currentMonth = DateUtils.getCurrentMonth();
        currentYear = DateUtils.getCurrentYear();
    }

    @Override
    public String formatItemLabel(CalendarConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, patchRedirect4, false, 9458, new Class[]{CalendarConfig.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{config}, this, patchRedirect4, false, 9458, new Class[]{CalendarConfig.class}, String.class);
        } else {
            Calendar calendar = config.getStartCalendar();
            int year = calendar.get(Calendar.YEAR);
            // The label is 1-based (Calendar.MONTH plus 1), and that 1-based value is what gets
            // compared with currentMonth.
            int month = calendar.get(Calendar.MONTH) + 1;
            String monthStr = month + "月";

            //当前月份标记
            if (year == currentYear && month == currentMonth) {
                monthStr += " 本月";
            }
            return monthStr;
        }
    }

    //选择日期
    public void setSelectionRange(int startYear, int startMonth, int endYear, int endMonth) {
        // Preloads a range to call before setItems, with months 0-based as Calendar.MONTH gives
        // them; in single mode only the start pair is read.
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.endYear = endYear;
        this.endMonth = endMonth;
    }

    @Override
    public int getPickerType() {
        return pickerType;
    }

    @Override
    public int getSelectionType() {
        // 2 for a single month, 6 for a month range; the base class chooses its comparisons by
        // these codes.
        return singleMode ? 2 : 6;
    }

    @Override
    public boolean isOutOfRange(CalendarConfig start, CalendarConfig end) {
        if (PatchProxy.isSupport(new Object[]{start, end}, this, patchRedirect4, false, 9459, new Class[]{CalendarConfig.class, CalendarConfig.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{start, end}, this, patchRedirect4, false, 9459, new Class[]{CalendarConfig.class, CalendarConfig.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Months are counted from calendar year and month, counting both ends: the same month
            // gives 1 and adjacent months give 2. abs makes the order of start and end irrelevant.
            Calendar startCalendar = start.getStartCalendar();
            Calendar endCalendar = end.getStartCalendar();
            // Example: start November (10) of year Y and end February (1) of Y+1 give 12 + 1 - 10
            // = 3, so the range is 4, which maxRange 3 refuses.
            int diffMonths = (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12
                    + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
            int range = Math.abs(diffMonths) + 1;
            return range > maxRange;
        }
    }

    @Override
    public String getOverRangeMessage() {
        // Puts the limit plus the month unit into the shared over-limit string.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, 9460, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect4, false, 9460, new Class[0], String.class) : context.getString(R.string.toast_over_days, maxRange + "个月");
    }

    @Override
    public int getItemState(CalendarConfig item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect4, false, 9461, new Class[]{CalendarConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect4, false, 9461, new Class[]{CalendarConfig.class}, Integer.TYPE)).intValue();
        } else {
            Calendar calendar = item.getStartCalendar();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            // Single mode gives 1 or 0 for the one picked month; range mode gives 2 for either
            // endpoint, 3 strictly between them, and 0 otherwise.
            if (singleMode) {
                return year == startYear && month == startMonth ? 1 : 0;
            } else {
                if ((year == startYear && month == startMonth) || (year == endYear && month == endMonth)) {
                    return 2;
                } else if (isMonthInRange(year, month, startYear, startMonth, endYear, endMonth)) {
                    return 3;
                }

                return 0;
            }

        }
    }

    /**
     * Builds three calendars from DateUtils.getCalendar, replacing only year and month, then tests
     * strict after/before. The endpoints themselves are therefore excluded, and a start later than
     * the end gives false.
     */
    private boolean isMonthInRange(int year, int month, int startYear, int startMonth, int endYear, int endMonth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(startYear), new Integer(startMonth), new Integer(endYear), new Integer(endMonth)}, this, patchRedirect4, false, 9462, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(startYear), new Integer(startMonth), new Integer(endYear), new Integer(endMonth)}, this, patchRedirect4, false, 9462, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            Calendar curCalendar = DateUtils.getCalendar();
            curCalendar.set(Calendar.YEAR, year);
            curCalendar.set(Calendar.MONTH, month);

            Calendar startCalendar = DateUtils.getCalendar();
            startCalendar.set(Calendar.YEAR, startYear);
            startCalendar.set(Calendar.MONTH, startMonth);

            Calendar endCalendar = DateUtils.getCalendar();
            endCalendar.set(Calendar.YEAR, endYear);
            endCalendar.set(Calendar.MONTH, endMonth);

            return curCalendar.after(startCalendar) && curCalendar.before(endCalendar);
        }
    }
}
