/*
 * Pairs a movie id with that movie's list of MovieShowSeatRate rows, forming one entry of a
 * SeatRateInfoTrend.
 */
package com.sankuai.moviepro.model.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SeatRateInfoTrendList {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson reads this field from the JSON key movieSeatInfoVOList rather than from rateList.
     */
    @SerializedName("movieSeatInfoVOList")
    private List<MovieShowSeatRate> rateList;
    private long movieId;

    /**
     * Takes the id before the list, the reverse of the order in which the fields are declared.
     */
    public SeatRateInfoTrendList(long movieId, List<MovieShowSeatRate> rateList) {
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
}
