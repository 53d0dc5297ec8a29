/*
 * Wraps one film's trend points with its id, name and long release time. Both the constructor and
 * setData keep the very list object passed in. Later changes made through that reference therefore
 * show up in getData.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HistoryMovieBoxList {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves data null and the numbers 0, so callers of getData must allow for a null list.
     */
    public HistoryMovieBoxList() {
    }

    public HistoryMovieBoxList(List<HistoryMovieBox> data, long movieId, String movieName, long releaseTime) {
        this.data = data;
        this.movieId = movieId;
        this.movieName = movieName;
        this.releaseTime = releaseTime;
    }

    // 影片趋势图详情列表
    private List<HistoryMovieBox> data;
    // 影片ID
    private long movieId;
    // 影片名称
    private String movieName;
    // 上映时间
    private long releaseTime;

    public List<HistoryMovieBox> getData() {
        return data;
    }

    public void setData(List<HistoryMovieBox> data) {
        this.data = data;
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

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }
}
