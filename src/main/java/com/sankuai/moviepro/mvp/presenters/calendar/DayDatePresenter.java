package com.sankuai.moviepro.mvp.presenters.calendar;

import com.sankuai.moviepro.common.utils.DateUtils;

import java.util.Calendar;

/**
 * The span of the day calendar for a page: it starts on the first day of the month a year before
 * this one and runs to the end of this month; days from the start up to today can be picked.
 */
public class DayDatePresenter {
    protected final int page;
    private final long originTime;
    private final long baseTime;
    private final int dayCount;

    public DayDatePresenter(int page) {
        this.page = page;
        this.originTime = DateUtils.getToday();
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(originTime);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -12);
        this.baseTime = calendar.getTimeInMillis();
        Calendar end = DateUtils.getCalendar();
        end.setTimeInMillis(originTime);
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        this.dayCount = DateUtils.daysBetweenMillis(baseTime, end.getTimeInMillis()) + 1;
    }

    /** The first day shown. */
    public long getBaseTime() {
        return baseTime;
    }

    /** Today, where the calendar is measured from. */
    public long getOriginTime() {
        return originTime;
    }

    public long getMinDate() {
        return baseTime;
    }

    public long getMaxDate() {
        return originTime;
    }

    /** The number of days shown from the base time on. */
    public int getWeekCount() {
        return dayCount;
    }
}
