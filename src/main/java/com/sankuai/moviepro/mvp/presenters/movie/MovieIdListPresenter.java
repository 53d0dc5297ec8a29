/*
 * Requests suggested movies for the ids given through setMovieIds, passing the pull flag along and
 * leaving result handling to the base class's default subscription.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;

public class MovieIdListPresenter extends BasePresenter<DataView> {
    public ArrayList<Long> movieIds;
    @Override
    public void setLoading(boolean isPulling) {
        subscribeDefault(movieUseCase.suggestMovies(isPulling, movieIds));
    }

    public void setMovieIds(ArrayList<Long> movieIds) {
        this.movieIds = movieIds;
    }


}
