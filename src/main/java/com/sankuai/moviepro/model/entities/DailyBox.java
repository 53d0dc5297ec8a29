/*
 * Carries one day's box figures: daily box, box share and show share as floats, average attendance
 * as an int, a long date, and separate showDate and showDayOfWeek strings. Unlike CurrentDayBox,
 * the weekday is its own field, so no string slicing happens here. There is no constructor, so
 * every field is 0 or null until a setter or a parser fills it.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;

public class DailyBox {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int getAvgPeople() {
        return avgPeople;
    }

    public void setAvgPeople(int avgPeople) {
        this.avgPeople = avgPeople;
    }

    public float getBoxRate() {
        return boxRate;
    }

    public void setBoxRate(float boxRate) {
        this.boxRate = boxRate;
    }

    public float getDailyBox() {
        return dailyBox;
    }

    public void setDailyBox(float dailyBox) {
        this.dailyBox = dailyBox;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getShowDayOfWeek() {
        return showDayOfWeek;
    }

    public void setShowDayOfWeek(String showDayOfWeek) {
        this.showDayOfWeek = showDayOfWeek;
    }

    public float getShowRate() {
        return showRate;
    }

    public void setShowRate(float showRate) {
        this.showRate = showRate;
    }

    private int avgPeople;
    private float boxRate;
    private float dailyBox;
    private long date;
    private String showDate;
    private String showDayOfWeek;
    private float showRate;
}
