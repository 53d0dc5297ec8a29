/*
 * Mutable per-movie yearly record with a no-argument constructor, a full constructor, and getters
 * and setters; unlike NormalBox it does not extend Status. Every getter returns its field
 * unchanged except getShowDate, which turns the int showDate into a hyphenated string. avgPrice is
 * an int here, while NormalBox keeps its avgPrice as a string.
 */
package com.sankuai.moviepro.model.entities;

public class YearlyBox {


    private int avgPeople;
    private int avgPrice;
    private long created;
    private long id;
    private long modified;
    private long movieId;
    private String movieName;
    private String movieType;
    private int showDate;
    private int showNum;
    private int viewerNum;
    private int year;
    private int yearBox;

    public YearlyBox() {

    }

    /**
     * Assigns the 13 arguments in declaration order; the first six and the last five are all
     * numeric, so a swapped number still compiles.
     */
    public YearlyBox(int avgPeople, int avgPrice, long created, long id, long modified, long movieId, String movieName, String movieType, int showDate, int showNum, int viewerNum, int year, int yearBox) {
        this.avgPeople = avgPeople;
        this.avgPrice = avgPrice;
        this.created = created;
        this.id = id;
        this.modified = modified;
        this.movieId = movieId;
        this.movieName = movieName;
        this.movieType = movieType;
        this.showDate = showDate;
        this.showNum = showNum;
        this.viewerNum = viewerNum;
        this.year = year;
        this.yearBox = yearBox;
    }

    public int getAvgPeople() {
        return avgPeople;
    }

    public void setAvgPeople(int avgPeople) {
        this.avgPeople = avgPeople;
    }

    public int getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(int avgPrice) {
        this.avgPrice = avgPrice;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getModified() {
        return modified;
    }

    public void setModified(long modified) {
        this.modified = modified;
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

    public String getMovieType() {
        return movieType;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    // showDate is stored as yyyyMMdd; formats it as yyyy-MM-dd
    public String getShowDate() {
        // Slices the decimal digits of showDate at 4 and 6, so 12345678 gives "1234-56-78" and a
        // seven-digit 1234567 gives "1234-56-7". Fewer than six digits, such as the default 0 from
        // the no-argument constructor, make substring throw StringIndexOutOfBoundsException. A
        // negative value keeps its minus sign inside the first slice.
        StringBuilder stringBuilder = new StringBuilder();
        String showDates = String.valueOf(showDate);
        stringBuilder.append(showDates.substring(0, 4)).append("-").append(showDates.substring(4, 6)).append("-").append(showDates.substring(6));
        return stringBuilder.toString();
    }

    /**
     * Takes an int while getShowDate returns a String, so the getter's result cannot be fed back
     * here without parsing.
     */
    public void setShowDate(int showDate) {
        this.showDate = showDate;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(int viewerNum) {
        this.viewerNum = viewerNum;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getYearBox() {
        return yearBox;
    }

    public void setYearBox(int yearBox) {
        this.yearBox = yearBox;
    }
}
