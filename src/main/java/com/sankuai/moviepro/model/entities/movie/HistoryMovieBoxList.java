/*
 * Groups a movie's id, name and release time with its list of HistoryMovieBox rows, through plain
 * getters and setters.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HistoryMovieBoxList {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list is stored and returned by reference, not copied, so changes the caller later makes
     * to it show up here. It is null until set when the no-arg constructor is used.
     */
    private List<HistoryMovieBox> data;
    private long movieId;
    private String movieName;
    /**
     * This is a long, unlike the int date held in each HistoryMovieBox row.
     */
    private long releaseTime;

    public HistoryMovieBoxList() {
    }

    public HistoryMovieBoxList(List<HistoryMovieBox> data, long movieId, String movieName, long releaseTime) {
        this.data = data;
        this.movieId = movieId;
        this.movieName = movieName;
        this.releaseTime = releaseTime;
    }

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
