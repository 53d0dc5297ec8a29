/*
 * Plain holder for one row of market box figures, plus accessors that cut display pieces out of
 * the date string.
 */
package com.sankuai.moviepro.model.entities;

public class BoardMarketBox {

    private int box;
    private long created;
    private String date;
    private long id;
    private long modified;
    private int showNum;
    private int viewerNum;

    public BoardMarketBox() {
    }

    public BoardMarketBox(int box, long created, String date, long id, long modified, int showNum, int viewerNum) {
        this.box = box;
        this.created = created;
        this.date = date;
        this.id = id;
        this.modified = modified;
        this.showNum = showNum;
        this.viewerNum = viewerNum;
    }

    public int getBox() {
        return box;
    }

    public void setBox(int box) {
        this.box = box;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    /**
     * Expects date to hold two ten-character parts joined by one separator. For a 21-character
     * value this returns characters 0 to 9; a value shorter than 10 throws
     * StringIndexOutOfBoundsException.
     */
    public String getWeekStart() {
        return date.substring(0, 10);
    }

    /**
     * Returns everything from index 11 on, so for the 21-character form above it gives the last
     * ten characters.
     */
    public String getWeekEnd() {
        return date.substring(11);
    }

    /**
     * Returns date unchanged, without any slicing.
     */
    public String getMonth() {
        return date;
    }

    /**
     * Cuts date exactly as getWeekStart does, just as getShowDayOfWeek repeats the slice in
     * getWeekEnd.
     */
    public String getShowDate() {
        return date.substring(0, 10);
    }

    public String getShowDayOfWeek() {
        return date.substring(11);
    }
}
