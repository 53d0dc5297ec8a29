/*
 * Describes one row of show or seat statistics for a movie on a date, with ranks, counts, a
 * numeric show rate and a text rate. It serves as the row type in MovieSeatRateData,
 * MovieShowRateData, SeatRateInfoTrend and SeatRateInfoTrendList, and it is a plain bean of fields
 * with getters and setters.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;

public class MovieShowSeatRate {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long movieId;
    private String movieName;
    private int movieRank;
    /**
     * Starts as NaN so a row whose rate was never set can be told apart from a real 0. Test it
     * with Float.isNaN, because showRate == Float.NaN is always false.
     */
    private float showRate = Float.NaN;
    private int showNum;
    /**
     * Text form of a rate, kept separate from the float showRate.
     */
    private String rate;
    private int seatNum;
    private String showDate;
    private int rank;
    private String showInfo;

    /**
     * Leaves every field at its default: 0 for numbers, null for strings, and NaN for showRate.
     */
    public MovieShowSeatRate() {
    }

    /**
     * Sets every field, including showRate, so the caller passes NaN or a real rate explicitly.
     */
    public MovieShowSeatRate(long movieId, String movieName, int movieRank, float showRate, int showNum, String rate, int seatNum, String showDate, int rank, String showInfo) {
        this.movieId = movieId;
        this.movieName = movieName;
        this.movieRank = movieRank;
        this.showRate = showRate;
        this.showNum = showNum;
        this.rate = rate;
        this.seatNum = seatNum;
        this.showDate = showDate;
        this.rank = rank;
        this.showInfo = showInfo;
    }

    /**
     * Builds a row that carries only a date. Counts and ranks stay 0, the other strings stay null
     * and showRate stays NaN.
     */
    public MovieShowSeatRate(String showDate) {
        this.showDate = showDate;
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

    public int getMovieRank() {
        return movieRank;
    }

    public void setMovieRank(int movieRank) {
        this.movieRank = movieRank;
    }

    public float getShowRate() {
        return showRate;
    }

    public void setShowRate(float showRate) {
        this.showRate = showRate;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }
}
