package com.sankuai.moviepro.mvp.views.common;

import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * A list whose days come from a date range: the range arrives first, then the list of the chosen day.
 */
public interface DateRangeView<D> extends DataView<D> {
    void onDateRangeLoaded(DateRange dateRange);
}
