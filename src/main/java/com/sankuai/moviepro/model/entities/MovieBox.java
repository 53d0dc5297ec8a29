/*
 * Per-movie daily box office record with plain getters and setters and no logic. Most of its rates
 * and amounts are kept as strings, not numbers.
 */
package com.sankuai.moviepro.model.entities;

public class MovieBox {
    /**
     * Rates and money amounts here are Strings, so they are stored as given and must be parsed
     * before any arithmetic.
     */
    private String attendRate;
    private int avgPeople;
    private String avgPrice;
    private String boxRate;
    private String dailyBoxOffice;
    /**
     * The id is a long, while the count fields below are ints.
     */
    private long movieId;
    private String movieName;
    private int releaseDay;
    private String seatRate;
    private String showRate;
    /**
     * Defaults to false when never set or absent from the source data.
     */
    private boolean showZero;
    private String sumBoxOffice;
    private int totalShow;
    private String totalViewer;
    private String goldenShowRate;
    /**
     * Separate from attendRate; nothing in this class keeps the two in step.
     */
    private String attendRateShowInfo;
    /**
     * Separate from seatRate; nothing here keeps the two in step.
     */
    private String seatRateShowInfo;

    public String getAttendRate() {
        return attendRate;
    }

    public void setAttendRate(String attendRate) {
        this.attendRate = attendRate;
    }

    public int getAvgPeople() {
        return avgPeople;
    }

    public void setAvgPeople(int avgPeople) {
        this.avgPeople = avgPeople;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getBoxRate() {
        return boxRate;
    }

    public void setBoxRate(String boxRate) {
        this.boxRate = boxRate;
    }

    public String getDailyBoxOffice() {
        return dailyBoxOffice;
    }

    public void setDailyBoxOffice(String dailyBoxOffice) {
        this.dailyBoxOffice = dailyBoxOffice;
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

    public int getReleaseDay() {
        return releaseDay;
    }

    public void setReleaseDay(int releaseDay) {
        this.releaseDay = releaseDay;
    }

    public String getSeatRate() {
        return seatRate;
    }

    public void setSeatRate(String seatRate) {
        this.seatRate = seatRate;
    }

    public String getShowRate() {
        return showRate;
    }

    public void setShowRate(String showRate) {
        this.showRate = showRate;
    }

    /**
     * Boolean getter using the is prefix, unlike the get-prefixed accessors around it.
     */
    public boolean isShowZero() {
        return showZero;
    }

    public void setShowZero(boolean showZero) {
        this.showZero = showZero;
    }

    public String getSumBoxOffice() {
        return sumBoxOffice;
    }

    public void setSumBoxOffice(String sumBoxOffice) {
        this.sumBoxOffice = sumBoxOffice;
    }

    public int getTotalShow() {
        return totalShow;
    }

    public void setTotalShow(int totalShow) {
        this.totalShow = totalShow;
    }

    public String getTotalViewer() {
        return totalViewer;
    }

    public void setTotalViewer(String totalViewer) {
        this.totalViewer = totalViewer;
    }

    public String getGoldenShowRate() {
        return goldenShowRate;
    }

    public void setGoldenShowRate(String goldenShowRate) {
        this.goldenShowRate = goldenShowRate;
    }

    public String getAttendRateShowInfo() {
        return attendRateShowInfo;
    }

    public void setAttendRateShowInfo(String attendRateShowInfo) {
        this.attendRateShowInfo = attendRateShowInfo;
    }

    public String getSeatRateShowInfo() {
        return seatRateShowInfo;
    }

    public void setSeatRateShowInfo(String seatRateShowInfo) {
        this.seatRateShowInfo = seatRateShowInfo;
    }
}
