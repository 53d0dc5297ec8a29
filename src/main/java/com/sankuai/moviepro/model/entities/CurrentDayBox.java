/*
 * Holds one film's box-office figure for a single day, with its release date and its count of days
 * shown. The data date arrives as one string holding both the date and the weekday. The two
 * getters split that string at fixed positions rather than parsing it. Each getter first lets a
 * Robust patch held in changeQuickRedirect answer instead.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CurrentDayBox {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves every field at 0 or null, so showDate must be set before getShowDate or
     * getShowDayOfWeek is called.
     */
    public CurrentDayBox() {

    }

    public CurrentDayBox(int dailyBox, long movieId, String movieName, String releaseDate, String showDate, int showDays) {
        this.dailyBox = dailyBox;
        this.movieId = movieId;
        this.movieName = movieName;
        this.releaseDate = releaseDate;
        this.showDate = showDate;
        this.showDays = showDays;
    }

    // 当日票房
    private int dailyBox;
    // 影片ID
    private long movieId;
    // 影片名
    private String movieName;
    // 上映日期
    private String releaseDate;
    // 数据日期 格式：yyyy-MM-dd+星期
    private String showDate;
    // 上映天数
    private int showDays;

    public int getDailyBox() {
        return dailyBox;
    }

    public void setDailyBox(int dailyBox) {
        this.dailyBox = dailyBox;
    }

    public long getMovieId() {
        return movieId;
    }

    public void setMovieId(long movieId) {
        this.movieId = movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    /**
     * Returns characters 0 to 9 of showDate, the yyyy-MM-dd part, so "yyyy-MM-dd W" yields
     * "yyyy-MM-dd". A null showDate throws NullPointerException, and one shorter than 10
     * characters throws StringIndexOutOfBoundsException.
     */
    public String getShowDate() {
        // When a patch is registered for method id 8163, it supplies the result and the substring
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8163, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8163, new Class[0], String.class);
        } else {
            return showDate.substring(0, 10);
        }
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    /**
     * Returns everything from index 11, skipping the one separator character at index 10, so
     * "yyyy-MM-dd W" yields "W". A showDate of exactly 11 characters gives "", and a shorter one
     * throws.
     */
    public String getShowDayOfWeek() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8164, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8164, new Class[0], String.class);
        } else {
            return showDate.substring(11);
        }
    }

    public int getShowDays() {
        return showDays;
    }

    public void setShowDays(int showDays) {
        this.showDays = showDays;
    }

}
