package com.sankuai.moviepro.mvp.views.marketlist;

import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.model.entities.markinglist.HeatRankList;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/** One marketing list: the dates it can show, then the ranked rows of the chosen date. */
public interface MarketListView extends DataView {
    void showDateRanges(List<DateRange> dateRanges);

    void showHeatRankList(HeatRankList heatRankList);

    void showRankError(Throwable e);
}
