/*
 * A BoardItem for a date-choosing tab whose presenter is a ComingMoviePresenter2 built from the
 * dateType given to the constructor. The title is fixed, and the empty-list text comes from a
 * string resource. getDisplayDate reads MYComingMovie items and prefers rt over time.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.mvp.presenters.movieboard.ComingMoviePresenter2;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;

public class DateFilterTab implements BoardItem {
    /**
     * Stays null until createPresenter runs. It then holds the most recently created presenter.
     */
    public ComingMoviePresenter2 presenter;
    public int dateType;

    public DateFilterTab(int dateType) {
        this.dateType = dateType;
    }

    @Override
    public String getTitle() {
        return "选择日期";
    }

    @Override
    public void onItemClick(Object item, Context context) {

    }

    @Override
    public String getDisplayDate(Object item) {
        // For example, an empty rt returns time instead. Any other item type gives null, not an
        // empty string.
        if (item instanceof MYComingMovie) {
            MYComingMovie mYComingMovie = (MYComingMovie) item;
            return TextUtils.isEmpty(mYComingMovie.rt) ? mYComingMovie.time : mYComingMovie.rt;
        }
        return null;
    }

    @Override
    public MovieCalendarPresenter createPresenter() {
        // Each call builds a new presenter from the current dateType and replaces the stored one.
        presenter = new ComingMoviePresenter2(dateType);
        return presenter;
    }

    @Override
    public void trackDateSelected(MovieCalendar selectedMonth) {

    }

    @Override
    public void trackExposure() {

    }

    @Override
    public String getEmptyText() {
        return MovieProApplication.getAppContext().getString(R.string.al8);
    }

    @Override
    public String getPageCid() {
        return "";
    }
}
