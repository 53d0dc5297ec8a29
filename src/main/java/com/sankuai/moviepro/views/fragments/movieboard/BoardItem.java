/*
 * Defines the per-board hooks that a board screen calls: a factory for its calendar presenter,
 * item click and date display, tracking, empty text and title.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;

import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;

public interface BoardItem {

    MovieCalendarPresenter createPresenter();

    void onItemClick(Object o, Context context);

    void trackExposure();

    String getEmptyText();

    String getDisplayDate(Object o);

    String getPageCid();

    void trackDateSelected(MovieCalendar calendar);

    String getTitle();

}
