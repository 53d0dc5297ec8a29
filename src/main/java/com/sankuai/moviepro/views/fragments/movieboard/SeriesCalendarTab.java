/*
 * A BoardItem whose presenter is a WebcastCalendarPresenter. For SeriesVO items it opens one of
 * two detail pages and uses the series releaseDate as the display date. Exposure tracking writes a
 * click event under the same page cid that getPageCid returns.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.netcasting.calendar.Series;
import com.sankuai.moviepro.model.entities.netcasting.calendar.SeriesVO;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.WebcastCalendarPresenter;

/**
 * 网络电影和剧集的档期
 */
public class SeriesCalendarTab implements BoardItem {

    @Override
    public MovieCalendarPresenter createPresenter() {
        // A new presenter is returned on every call, and none is kept by this tab.
        return new WebcastCalendarPresenter();
    }

    @Override
    public void onItemClick(Object item, Context context) {
        // Items of any other type are ignored without navigating.
        if (item instanceof SeriesVO) {
            SeriesVO series = (SeriesVO) item;
            Series seriesData = series.series;
            // A SeriesVO with no series stops here, so no page opens.
            if (seriesData == null) {
                return;
            }
            // Only seriesType 3 opens the web movie detail. Any other value, such as 1, opens the
            // TV page. Both use the series id.
            if (seriesData.seriesType != 3) {
                KnbNavigator.getInstance().openTv(context, series.series.id);
            } else {
                KnbNavigator.getInstance().openWebMovieDetail(context, series.series.id);
            }
        }

    }

    @Override
    public String getDisplayDate(Object item) {
        // A non-SeriesVO item or a null series yields "", not null.
        if (item instanceof SeriesVO && ((SeriesVO) item).series != null) {
            return ((SeriesVO) item).series.releaseDate;
        }
        return "";
    }

    @Override
    public String getTitle() {
        return MovieProApplication.getAppContext().getString(R.string.a0t);
    }

    @Override
    public String getEmptyText() {
        return MovieProApplication.getAppContext().getString(R.string.al9);
    }


    @Override
    public String getPageCid() {
        return "c_eut3ef9a";
    }

    @Override
    public void trackDateSelected(MovieCalendar selectedMonth) {

    }

    @Override
    public void trackExposure() {
        // The first argument matches the value returned by getPageCid.
        EventTracker.writeClickWithArgs("c_eut3ef9a", "b_hrvwfrcz");
    }
}
