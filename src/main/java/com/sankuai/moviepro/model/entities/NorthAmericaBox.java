/*
 * Mutable record for one movie holding box office change, budget, theater count, theater, total
 * and week box office, plus weekNum, weekly and yearNum. Both constructors pass 0 to Status. When
 * Gson maps this class, movieId is filled only from the JSON key "mtMovieId", so a payload that
 * carries just "movieId" leaves the field at 0. weekNum and weekly have the same names and types
 * as in NorthAmericaBoxDate.
 */
package com.sankuai.moviepro.model.entities;

import com.google.gson.annotations.SerializedName;

public class NorthAmericaBox extends Status {

    private int boxOfficeChange;
    private int budget;
    private long created;
    private long id;
    private long modified;
    private String mojoId;
    /**
     * Only this movieId carries the SerializedName annotation, and its value "mtMovieId" differs from the
     * field name. NormalBox and YearlyBox declare movieId without it.
     */
    @SerializedName("mtMovieId")
    private long movieId;
    private String nameCn;
    private String nameEn;
    private int releaseWeekCount;
    private String studio;
    private int theaterCount;
    private int theaterBoxOffice;
    private int totalBoxOffice;
    private int weekBoxOffice;
    private int weekNum;
    private String weekly;
    private int yearNum;

    /**
     * Gson uses a no-argument constructor when one exists and then writes fields directly; until
     * that happens every number is 0 and every string null.
     */
    public NorthAmericaBox() {
        super(0);
    }

    /**
     * Assigns the 18 arguments in field declaration order. Five consecutive int parameters
     * (theaterCount, theaterBoxOffice, totalBoxOffice, weekBoxOffice, weekNum) and the long run
     * created, id, modified mean a swapped argument still compiles, so match positions by name
     * when calling.
     */
    public NorthAmericaBox(int boxOfficeChange, int budget, long created, long id, long modified, String mojoId, long movieId, String nameCn, String nameEn, int releaseWeekCount, String studio, int theaterCount, int theaterBoxOffice, int totalBoxOffice, int weekBoxOffice, int weekNum, String weekly, int yearNum) {
        super(0);
        this.boxOfficeChange = boxOfficeChange;
        this.budget = budget;
        this.created = created;
        this.id = id;
        this.modified = modified;
        this.mojoId = mojoId;
        this.movieId = movieId;
        this.nameCn = nameCn;
        this.nameEn = nameEn;
        this.releaseWeekCount = releaseWeekCount;
        this.studio = studio;
        this.theaterCount = theaterCount;
        this.theaterBoxOffice = theaterBoxOffice;
        this.totalBoxOffice = totalBoxOffice;
        this.weekBoxOffice = weekBoxOffice;
        this.weekNum = weekNum;
        this.weekly = weekly;
        this.yearNum = yearNum;
    }

    public int getBoxOfficeChange() {
        return boxOfficeChange;
    }

    public void setBoxOfficeChange(int boxOfficeChange) {
        this.boxOfficeChange = boxOfficeChange;
    }

    public int getBudget() {
        return budget;
    }

    public void setBudget(int budget) {
        this.budget = budget;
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

    public String getMojoId() {
        return mojoId;
    }

    public void setMojoId(String mojoId) {
        this.mojoId = mojoId;
    }

    /**
     * Returns the value read from "mtMovieId"; setMovieId writes the same field, and Gson
     * serialization emits it under that key again.
     */
    public long getMovieId() {
        return movieId;
    }

    public void setMovieId(long movieId) {
        this.movieId = movieId;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public int getReleaseWeekCount() {
        return releaseWeekCount;
    }

    public void setReleaseWeekCount(int releaseWeekCount) {
        this.releaseWeekCount = releaseWeekCount;
    }

    public String getStudio() {
        return studio;
    }

    public void setStudio(String studio) {
        this.studio = studio;
    }

    public int getTheaterCount() {
        return theaterCount;
    }

    public void setTheaterCount(int theaterCount) {
        this.theaterCount = theaterCount;
    }

    public int getTheaterBoxOffice() {
        return theaterBoxOffice;
    }

    public void setTheaterBoxOffice(int theaterBoxOffice) {
        this.theaterBoxOffice = theaterBoxOffice;
    }

    public int getTotalBoxOffice() {
        return totalBoxOffice;
    }

    public void setTotalBoxOffice(int totalBoxOffice) {
        this.totalBoxOffice = totalBoxOffice;
    }

    public int getWeekBoxOffice() {
        return weekBoxOffice;
    }

    public void setWeekBoxOffice(int weekBoxOffice) {
        this.weekBoxOffice = weekBoxOffice;
    }

    /**
     * weekNum, weekly and yearNum are stored independently, with no range or consistency check
     * between them.
     */
    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    /**
     * weekly is an unchecked string kept beside the numeric weekNum; nothing here makes the two
     * agree.
     */
    public String getWeekly() {
        return weekly;
    }

    public void setWeekly(String weekly) {
        this.weekly = weekly;
    }

    public int getYearNum() {
        return yearNum;
    }

    public void setYearNum(int yearNum) {
        this.yearNum = yearNum;
    }
}
