package com.sankuai.moviepro.date_choose.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

/**
 * Serializable, so its Calendar fields travel with it when an instance is serialized.
 */
public class CustomDate implements Serializable {
    public int startYear;

    public int startMonth;

    public int startDay;

    public int endYear;

    public int endMonth;

    public int endDay;

    public int weekDay;

    public Calendar startCalendar;

    public String dateText;

    public Calendar endCalendar;

    public String startLabel;

    public String endLabel;

    /**
     * SOURCE retention drops the annotation at compile time, so any int is accepted at runtime.
     */
    @DATE_TYPE
    public int type = 1;

    public int selectedIndex = -1;
    /** Week numbers of the start and end, for week types. */
    public int startWeek;
    public int endWeek;
    /** The week's first and last day as MM-dd, for the weekly type. */
    public String startDate;
    public String endDate;
    /**
     * Position of this date in a fixed list of choices (-1: none), with the list's last index and
     * its size; when set, the arrows move along the list instead of by date type.
     */
    public int index = -1;
    public int maxIndex;
    public int count;

    public static ChangeQuickRedirect changeQuickRedirect;


    // 值为 27 时按 7 返回
    public int getWeek() {
        // Every other weekDay value is returned unchanged.
        return weekDay == 27 ? 7 : weekDay;

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DATE_TYPE {
    }
}
