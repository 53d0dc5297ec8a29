/*
 * Mutable per-movie box office row with a single no-argument constructor and plain getters and
 * setters, used as the element type of both PresellBoxList and RealTimeBoxList. Eleven of its
 * seventeen fields are strings, including the price and rate fields, while avgPeople, releaseDay,
 * sumBoxOffice and totalShow are ints. Four rate getters (attend, box, seat and show) turn a null
 * field into "0.0", while every other getter returns the stored value unchanged, null included.
 */
package com.sankuai.moviepro.model.entities;

public class NormalBox extends Status {

    private String attendRate;
    private int avgPeople;
    private String avgPrice;
    private String boxRate;
    private String dailyBoxOffice;
    private long movieId;
    private String movieName;
    private int releaseDay;
    private String releaseTime;
    private String seatRate;
    private String showInfo;
    private String showRate;
    private boolean showZero;
    private int sumBoxOffice;
    private String sumBoxShowInfo;
    private int totalShow;
    private String totalViewer;

    /**
     * The only constructor passes 0 to Status, so every instance starts from that same superclass
     * state and gets its data afterwards, through the setters or reflective field access.
     */
    public NormalBox() {
        super(0);
    }

    public int getAvgPeople() {
        return avgPeople;
    }

    public void setAvgPeople(int avgPeople) {
        this.avgPeople = avgPeople;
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

    public boolean isShowZero() {
        return showZero;
    }

    public void setShowZero(boolean showZero) {
        this.showZero = showZero;
    }

    public int getSumBoxOffice() {
        return sumBoxOffice;
    }

    public void setSumBoxOffice(int sumBoxOffice) {
        this.sumBoxOffice = sumBoxOffice;
    }

    public String getSumBoxShowInfo() {
        return sumBoxShowInfo;
    }

    public void setSumBoxShowInfo(String sumBoxShowInfo) {
        this.sumBoxShowInfo = sumBoxShowInfo;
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

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }


    /**
     * Null reads as "0.0", so a row without this rate still yields a parseable number; the raw
     * null is never exposed, but an empty string is returned as is.
     */
    public String getAttendRate() {
        return attendRate == null ? "0.0" : attendRate;
    }

    public void setAttendRate(String attendRate) {
        this.attendRate = attendRate;
    }

    /**
     * No null default here, unlike the four rate getters; an unset price comes back as null.
     */
    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getBoxRate() {
        return boxRate == null ? "0.0" : boxRate;
    }

    public void setBoxRate(String boxRate) {
        this.boxRate = boxRate;
    }

    /**
     * Also returns null when unset, so callers of this and getAvgPrice must null-check before
     * parsing.
     */
    public String getDailyBoxOffice() {
        return dailyBoxOffice;
    }

    public void setDailyBoxOffice(String dailyBoxOffice) {
        this.dailyBoxOffice = dailyBoxOffice;
    }

    public String getSeatRate() {
        return seatRate == null ? "0.0" : seatRate;
    }

    public void setSeatRate(String seatRate) {
        this.seatRate = seatRate;
    }

    public String getShowRate() {
        return showRate == null ? "0.0" : showRate;
    }

    public void setShowRate(String showRate) {
        this.showRate = showRate;
    }
}
