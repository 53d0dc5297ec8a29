/*
 * One movie's show-rate series: a movie id plus its MovieShowSeatRate entries, which Gson reads
 * from the JSON key showRateInfoList.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;

import java.util.List;

public class ShowRateInfoTrendList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    @SerializedName("showRateInfoList")
    public List<MovieShowSeatRate> rateList;

    public ShowRateInfoTrendList(long movieId, List<MovieShowSeatRate> showRateInfoList) {
        // The long movieId is boxed into the Object array for PatchProxy; when isSupport is true,
        // accessDispatch handles the call and the return skips both assignments, leaving movieId 0
        // and rateList null unless the dispatch sets them.
        if (PatchProxy.isSupport(new Object[]{movieId, showRateInfoList}, this, changeQuickRedirect, false,
                "a4c577f6841263a0f34efa82f15dfd34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{movieId, showRateInfoList}, this, changeQuickRedirect, false,
                    "a4c577f6841263a0f34efa82f15dfd34");
            return;
        }
        this.movieId = movieId;
        this.rateList = showRateInfoList;
    }
}
