package com.sankuai.moviepro.views.fragments.calendar;

/**
 * One cell of the day calendar: its time (start of the day), its day of month, and whether it is a
 * real day of the shown range, can be picked, lies outside the allowed range or is a presell day.
 */
public class CalendarDay {
    private long time;
    private int dayOfMonth;
    private boolean valid;
    private boolean selectable;
    private boolean outOfRange;
    private boolean presell;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isOutOfRange() {
        return outOfRange;
    }

    public void setOutOfRange(boolean outOfRange) {
        this.outOfRange = outOfRange;
    }

    public boolean isPresell() {
        return presell;
    }

    public void setPresell(boolean presell) {
        this.presell = presell;
    }
}
