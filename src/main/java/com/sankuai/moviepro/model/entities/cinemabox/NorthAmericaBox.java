/*
 * Holds one box-office record for a film: identifiers, Chinese and English titles, studio, budget,
 * week and year numbers, theater count and several box-office figures. It can be created empty and
 * filled through setters, or filled at once through the 18-argument constructor. The getters and
 * setters only read and write fields.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class NorthAmericaBox {
    /**
     * This field is static, so Gson's default exclusion of static fields keeps it out of parsed
     * and serialized data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int boxOfficeChange;
    private int budget;
    private long created;
    private long id;
    private long modified;
    private String mojoId;

    /**
     * Gson reads and writes this field under the JSON name mtMovieId, so a JSON key named movieId
     * is ignored.
     */
    @SerializedName("mtMovieId")
    private long movieId;

    private String nameCn;
    private String nameEn;
    private int releaseWeekCount;
    private String studio;
    private int theaterCount;
    /**
     * Box-office amounts, counts and budget are int. In Gson, a JSON number outside the int range
     * (above 2147483647) throws during parsing instead of wrapping.
     */
    private int theaterBoxOffice;
    private int totalBoxOffice;
    private int weekBoxOffice;
    private int weekNum;
    /**
     * weekly is a free string next to the numeric weekNum and yearNum, and nothing here checks
     * that they agree.
     */
    private String weekly;
    private int yearNum;

    /**
     * Leaves every number at 0 and every string null, and gives Gson a way to create an instance
     * before filling its fields.
     */
    public NorthAmericaBox() {
    }

    /**
     * Arguments follow field declaration order, with movieId between mojoId and nameCn. Many
     * neighbouring parameters share the int or long type, so swapped arguments still compile and
     * store values in the wrong fields.
     */
    public NorthAmericaBox(int boxOfficeChange, int budget, long created, long id, long modified, String mojoId, long movieId, String nameCn, String nameEn, int releaseWeekCount, String studio, int theaterCount, int theaterBoxOffice, int totalBoxOffice, int weekBoxOffice, int weekNum, String weekly, int yearNum) {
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

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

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
