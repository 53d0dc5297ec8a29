package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.markinglist.DateRange;

/**
 * A celebrity board screen: it gets the board's rows through setData and, first, the days the
 * board can show.
 */
public interface ActorBoardView extends DataView {
    void showDateRange(DateRange dateRange);
}
