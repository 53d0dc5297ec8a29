/*
 * Pairs per-movie seat-rate trend series (SeatRateInfoTrendList) with a flat list of
 * MovieShowSeatRate box entries, marked @ParseNodePath. The constructor stores both lists as
 * given, so later changes to the caller's lists show through here.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;

import java.util.List;

@ParseNodePath
public class SeatRateInfoTrend {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 座位上座率走势数据
    public List<SeatRateInfoTrendList> movieSeatShowRateVOs;
    // 座位上座率票房信息
    public List<MovieShowSeatRate> movieShowRateBoxes;

    public SeatRateInfoTrend(List<SeatRateInfoTrendList> seatRate, List<MovieShowSeatRate> movieShowRateBoxes) {
        // When PatchProxy.isSupport reports a replacement, the arguments go to accessDispatch and
        // the constructor returns early, so both assignments below are skipped and the fields stay
        // null unless the dispatched code sets them.
        if (PatchProxy.isSupport(new Object[]{seatRate, movieShowRateBoxes}, this, changeQuickRedirect, false,
                "4be6c512b081f63f314e2c0b2b1399ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{seatRate, movieShowRateBoxes}, this, changeQuickRedirect, false,
                    "4be6c512b081f63f314e2c0b2b1399ae");
            return;
        }
        this.movieSeatShowRateVOs = seatRate;
        this.movieShowRateBoxes = movieShowRateBoxes;
    }
}
