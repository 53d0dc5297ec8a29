/*
 * Series contract built on ResultView<SeriesMovieData>, adding a series-specific error callback
 * and a short-url callback.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.movie.SeriesMovieData;

public interface SeriesView extends ResultView<SeriesMovieData> {

    void showSeriesError(Throwable throwable);

    void showShortUrl(ShortUrlBean shortUrlBean);
}
