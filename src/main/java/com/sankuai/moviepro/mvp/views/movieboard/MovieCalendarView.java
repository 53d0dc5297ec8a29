/*
 * Generic view contract on top of DataView<D> for a calendar list screen: loading, refresh and
 * load-more toggles, the MovieCalendar list, string-keyed counts, empty and message states, and
 * one load callback that reports both success and error.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;
import java.util.Map;

public interface MovieCalendarView<D> extends DataView<D> {
    void hideLoading();

    void setLoadMore(boolean enabled);

    void setRefreshing(boolean refreshing);

    void showCalendar(List<MovieCalendar> list);

    void showCounts(Map<String, Integer> map);

    void showEmpty();

    void showLoading();

    void showMessage(String message);

    void onLoadResult(boolean success, Throwable throwable);
}
