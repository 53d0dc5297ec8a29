/*
 * Carries one film's figures for a list entry, mixing number types: showRate is a double,
 * movieScore a float and the counts ints. Code that compares or formats them must handle each
 * type. There is no constructor, so each field is 0 or null until a setter or a parser fills it.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":data:movieList")
public class MPMovie {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * movieId is a long, so storing it in an int would truncate large ids.
     */
    private long movieId;
    private String movieName;

    /**
     * The only double in the class; converting it to float loses precision.
     */
    private double showRate;
    private int showNum;
    private int movieRank;
    private int wishNum;
    private String imageUrl;
    private float movieScore;
    private int releaseDay;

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

    public double getShowRate() {
        return showRate;
    }

    public void setShowRate(double showRate) {
        this.showRate = showRate;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public int getMovieRank() {
        return movieRank;
    }

    public void setMovieRank(int movieRank) {
        this.movieRank = movieRank;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public float getMovieScore() {
        return movieScore;
    }

    public void setMovieScore(float movieScore) {
        this.movieScore = movieScore;
    }

    public int getReleaseDay() {
        return releaseDay;
    }

    public void setReleaseDay(int releaseDay) {
        this.releaseDay = releaseDay;
    }

    public int getWishNum() {
        return wishNum;
    }

    public void setWishNum(int wishNum) {
        this.wishNum = wishNum;
    }
}
