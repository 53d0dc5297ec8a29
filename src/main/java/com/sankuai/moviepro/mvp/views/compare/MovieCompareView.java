/*
 * Movie comparison view fed in four independent sections: overviews, portraits, wishes and
 * details. Each section has its own show method and its own error callback, so a failure is
 * reported per section rather than for the whole screen. The DataView data type is Object.
 */
package com.sankuai.moviepro.mvp.views.compare;

import com.sankuai.moviepro.model.entities.compare.MovieCompareWish;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparePortrait;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonOverview;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface MovieCompareView extends DataView<Object> {

    void showOverviews(List<MovieComparisonOverview> overviews);

    void showPortraits(List<MovieComparePortrait> portraits);

    void showWishes(List<MovieCompareWish> wishes);

    void showMovieDetails(List<MovieComparisonDetail> movieDetailList);

    void onOverviewError(Throwable e);

    void onPortraitError(Throwable e);

    void onWishError(Throwable e);

    void onDetailError(Throwable e);
}
