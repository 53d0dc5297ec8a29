/*
 * One movie's seat-rate series: a movie id plus its MovieShowSeatRate entries, which Gson fills
 * from the JSON key movieSeatInfoVOList.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;

import java.util.List;

public class SeatRateInfoTrendList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    @SerializedName("movieSeatInfoVOList")
    public List<MovieShowSeatRate> rateList;

    /**
     * Stores both arguments directly, with no PatchProxy check, unlike ShowRateInfoTrendList.
     */
    public SeatRateInfoTrendList(long movieId, List<MovieShowSeatRate> seatRate) {
        this.movieId = movieId;
        this.rateList = seatRate;
    }
}
