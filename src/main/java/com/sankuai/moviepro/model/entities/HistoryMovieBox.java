/*
 * One point of a film's trend data: daily box and box share as floats, show share and average
 * attendance as ints, and an int date. Fields are private behind plain accessors with no checks.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;

public class HistoryMovieBox {

    public static ChangeQuickRedirect changeQuickRedirect;

    public HistoryMovieBox() {
    }

    /**
     * Arguments are positional: box share, daily box, date, show share, average attendance. An int
     * passed where a float is expected compiles through widening, so swapped arguments are not
     * caught.
     */
    public HistoryMovieBox(float boxRate, float dailyBox, int date, int showRate, int avgPeople) {
        this.boxRate = boxRate;
        this.dailyBox = dailyBox;
        this.date = date;
        this.showRate = showRate;
        this.avgPeople = avgPeople;
    }

    // 票房占比
    private float boxRate;
    // 日票房
    private float dailyBox;
    // 日期
    private int date;
    // 排片占比
    private int showRate;
    // 场均人次
    private int avgPeople;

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

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getShowRate() {
        return showRate;
    }

    public void setShowRate(int showRate) {
        this.showRate = showRate;
    }

    public int getAvgPeople() {
        return avgPeople;
    }

    public void setAvgPeople(int avgPeople) {
        this.avgPeople = avgPeople;
    }
}
