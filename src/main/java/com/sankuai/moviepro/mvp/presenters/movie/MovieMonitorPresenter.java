package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.MovieAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Presenter of a monitored-movie tab of the workbench manager: the movies monitored under type
 * (1 publicity, 2 distribution), one list without paging. With loadCache off every load asks the
 * server rather than the cache.
 */
public class MovieMonitorPresenter extends AbstractListPresenter<MovieListView> {
    public MovieAPI service = ApiServiceProvider.create(MovieAPI.class);
    public boolean loadCache = true;
    public int type = 1;

    public MovieMonitorPresenter() {
        needLoad = false;
    }

    @Override
    public void setLoading(boolean refresh) {
        subscribeTo(service.getMonitorMovies(refresh || !loadCache, type), new Action1<List<Movie>>() {
            @Override
            public void call(List<Movie> movies) {
                items = movies == null ? new ArrayList<Movie>() : new ArrayList<Movie>(movies);
                if (isViewAttached()) {
                    getView().setData(items);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        });
    }
}
