/*
 * Holds one dated row of box-office figures: boxRate and dailyBox as floats, and date, showRate
 * and avgPeople as ints. Plain getters and setters read and write them without checking any value.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class HistoryMovieBox {
    /**
     * This is a Robust hook field, and no method of this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private float boxRate;
    private float dailyBox;
    private int date;

    public HistoryMovieBox() {
    }

    /**
     * The arguments are positional, so either pair of floats or any two of the three ints can be
     * swapped without a compile error. Keep the order boxRate, dailyBox, date, showRate,
     * avgPeople.
     */
    public HistoryMovieBox(float boxRate, float dailyBox, int date, int showRate, int avgPeople) {
        this.boxRate = boxRate;
        this.dailyBox = dailyBox;
        this.date = date;
        this.showRate = showRate;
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

    /**
     * These are declared below the accessors that use them, which Java allows. Like the other
     * fields, both start at 0.
     */
    private int showRate;
    private int avgPeople;
}
