package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.MovieAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;

import rx.functions.Action1;

/**
 * Removes movies from the monitoring workbench: type is the monitor list (1 publicity, 2
 * distribution) and deleteMovies sends the comma-separated ids. The view gets the server's
 * ResultEntity through setData, a failed request through showError.
 */
public class MovieDeletePresenter extends BasePresenter<MovieListView> {
    public MovieAPI service = ApiServiceProvider.create(MovieAPI.class);
    public int type = 1;

    @Override
    public void setLoading(boolean refresh) {
        // Nothing to load: the screen gets its movies from the intent.
    }

    public void deleteMovies(String movieIds) {
        subscribeTo(service.delMonitorMovies(movieIds, type), new Action1<ResultEntity>() {
            @Override
            public void call(ResultEntity result) {
                if (isViewAttached()) {
                    getView().setData(result);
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
