/*
 * Configures the default board of MYComingMovie items. Each click and exposure is tracked under
 * the id from getPageCid, and a clicked movie is opened by its id through the shared KnbNavigator
 * instance. createPresenter returns a fresh ComingMoviePresenter on each call without keeping it,
 * and the date text prefers rt over time.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.movieboard.ComingMoviePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;

public class DefaultBoardItem implements BoardItem {

    @Override
    public void onItemClick(Object o, Context context) {
        if (o instanceof MYComingMovie) {
            MYComingMovie movie = (MYComingMovie) o;
            // The click event carries the movie's id and nm as named parameters.
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("movieId", movie.id);
            params.put("movie_name", movie.nm);
            EventTracker.writeClick(getPageCid(), "b_G4iiw", params);
            KnbNavigator.getInstance().openMovie(context, movie.id);
        }

    }

    @Override
    public String getDisplayDate(Object o) {
        if (o instanceof MYComingMovie) {
            MYComingMovie movie = (MYComingMovie) o;
            // An empty or null rt falls back to time; items that are not movies give null.
            return TextUtils.isEmpty(movie.rt) ? movie.time : movie.rt;
        }
        return null;
    }

    @Override
    public MovieCalendarPresenter createPresenter() {
        return new ComingMoviePresenter();
    }

    @Override
    public void trackExposure() {
        EventTracker.writeClickWithArgs(getPageCid(), "b_3jqih");
    }

    @Override
    public String getEmptyText() {
        return MovieProApplication.getAppContext().getString(R.string.al8);
    }

    @Override
    public String getPageCid() {
        return "c_zmakjcg";
    }

    @Override
    public void trackDateSelected(MovieCalendar calendar) {
        // calendar.date must be non-null. Every hyphen is stripped, so a value like a-b-c is sent
        // as abc under the name key.
        EventTracker.writeClickWithArgs(getPageCid(), "b_GZ2r6", "name", calendar.date.replace("-", ""));
    }

    @Override
    public String getTitle() {
        return MovieProApplication.getAppContext().getString(R.string.y7);
    }
}
