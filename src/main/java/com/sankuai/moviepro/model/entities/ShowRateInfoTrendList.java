/*
 * Pairs a movie id with its list of MovieShowSeatRate entries. When Gson fills the list, it reads
 * it from the JSON key showRateInfoList.
 */
package com.sankuai.moviepro.model.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ShowRateInfoTrendList {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ShowRateInfoTrendList(long movieId, List<MovieShowSeatRate> rateList) {
        this.movieId = movieId;
        this.rateList = rateList;
    }

    public long getMovieId() {
        return movieId;
    }

    public void setMovieId(long movieId) {
        this.movieId = movieId;
    }

    public List<MovieShowSeatRate> getRateList() {
        return rateList;
    }

    public void setRateList(List<MovieShowSeatRate> rateList) {
        this.rateList = rateList;
    }

    private long movieId;
    /**
     * Without this name Gson would look for a key called rateList and leave the list null when the
     * data uses showRateInfoList.
     */
    @SerializedName("showRateInfoList")
    private List<MovieShowSeatRate> rateList;
}
