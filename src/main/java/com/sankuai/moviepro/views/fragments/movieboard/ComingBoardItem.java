/*
 * Configures a board of MYComingMovie items tied to a board type and id. createPresenter builds a
 * ComingMoviePagePresenter from those values and keeps it, so that refreshPosition can later
 * reload it for a chosen month. Clicks open the item's schemeUrl through a KnbNavigator injected
 * with setKnbNavigator. Every tracking call reports under one fixed page id.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.ComingMoviePagePresenter;

public class ComingBoardItem implements BoardItem {

    public int boardType;

    public int boardId;
    public ComingMoviePagePresenter presenter;
    public KnbNavigator knbNavigator;
    /**
     * Text shown when the board has no items; if it is null or empty, getEmptyText falls back to a
     * fixed string.
     */
    public String emptyMessage;

    public ComingBoardItem(int boardType, int boardId, String emptyMessage) {
        this.boardType = boardType;
        this.boardId = boardId;
        this.emptyMessage = emptyMessage;
    }

    @Override
    public void onItemClick(Object o, Context context) {
        // Items that are not MYComingMovie are ignored. Otherwise knbNavigator must already be set
        // through setKnbNavigator, because it is dereferenced here.
        if (o instanceof MYComingMovie) {
            MYComingMovie movie = (MYComingMovie) o;

            EventTracker.writeClickWithArgs("c_moviepro_fa8pfq5h", "b_moviepro_kaje6ypx_mc");
            knbNavigator.openLink(context, movie.schemeUrl);
        }

    }

    @Override
    public String getEmptyText() {
        if (TextUtils.isEmpty(emptyMessage)) {
            return "当日无上线节目";
        }
        return emptyMessage;
    }

    @Override
    public String getDisplayDate(Object o) {
        if (o instanceof MYComingMovie) {
            MYComingMovie movie = (MYComingMovie) o;
            // Prefers rt and uses time when rt is null or empty; other item types give null.
            return TextUtils.isEmpty(movie.rt) ? movie.time : movie.rt;
        }
        return null;
    }

    /**
     * Has no effect until createPresenter has stored a presenter. After that it marks a first
     * load, switches to the month at position, clears the presenter's state and flags it as
     * loading.
     */
    public void refreshPosition(int position) {
        if (presenter != null) {
            presenter.firstLoad = true;
            presenter.setMonth(position);
            presenter.reset();
            presenter.setLoading(true);
        }
    }

    @Override
    public MovieCalendarPresenter createPresenter() {
        presenter = new ComingMoviePagePresenter(boardType, boardId);
        return presenter;
    }

    @Override
    public void trackExposure() {
        EventTracker.writeClickWithArgs("c_moviepro_fa8pfq5h", "b_moviepro_cfdora4l_mc");
    }

    @Override
    public String getPageCid() {
        return "";
    }

    @Override
    public void trackDateSelected(MovieCalendar calendar) {
        EventTracker.writeClickWithArgs("c_moviepro_fa8pfq5h", "b_moviepro_g5b3jhb1_mc");
    }

    @Override
    public String getTitle() {
        return MovieProApplication.getAppContext().getString(R.string.h4);
    }

    public void setKnbNavigator(KnbNavigator knbNavigator) {
        this.knbNavigator = knbNavigator;
    }
}
