/*
 * Pairs per-movie show-rate trend series (ShowRateInfoTrendList) with a flat list of
 * MovieShowSeatRate box entries, marked @ParseNodePath. It shares the MovieShowSeatRate element
 * type with SeatRateInfoTrend, so the two trends differ only in their series class.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;

import java.util.List;

@ParseNodePath
public class ShowRateInfoTrend {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 上座率走势数据
    public List<ShowRateInfoTrendList> movieRateInfoVOs;
    // 上座率票房信息
    public List<MovieShowSeatRate> movieShowRateBoxes;

    public ShowRateInfoTrend(List<ShowRateInfoTrendList> showRate, List<MovieShowSeatRate> movieShowRateBoxes) {
        // If PatchProxy.isSupport is true, accessDispatch runs instead and the early return leaves
        // both fields unassigned; the lists are otherwise stored by reference.
        if (PatchProxy.isSupport(new Object[]{showRate, movieShowRateBoxes}, this, changeQuickRedirect, false,
                "5aecd87306f969cbdce513e9ea72a0b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{showRate, movieShowRateBoxes}, this, changeQuickRedirect, false,
                    "5aecd87306f969cbdce513e9ea72a0b1");
            return;
        }
        this.movieRateInfoVOs = showRate;
        this.movieShowRateBoxes = movieShowRateBoxes;
    }
}
