package com.sankuai.moviepro.mvp.presenters.workbench;

import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.MovieAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.moviepro.model.entities.workbench.SumResult;
import com.sankuai.moviepro.model.restapi.api.WorkbenchApi;

import rx.functions.Action1;

/**
 * Presenter of the monitoring workbench's movie picker: loadData fetches the movies the user
 * follows (one list, no paging) for the "我关注的" tab, and startMonitor adds the picked movie ids
 * (comma separated) to the monitor list of the given type (1 publicity, 2 distribution). The view
 * gets the list or the server's ResultEntity through setData; a failed list load goes to showError,
 * a failed start to onError.
 */
public class MonitorWorkbenchPresenter extends AbstractListPresenter<MovieListView> {
    public MovieAPI service = ApiServiceProvider.create(MovieAPI.class);

    public MonitorWorkbenchPresenter() {
        // The followed list comes in one request, so the list screen wires no paging footer.
        needLoad = false;
    }

    @Override
    public void setLoading(boolean refresh) {
        loadData(refresh);
    }

    public void loadData(boolean refresh) {
        subscribeTo(service.followMovies(refresh), new Action1<List<Movie>>() {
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

    public void startMonitor(String movieIds, int type) {
        subscribeTo(service.addMonitorMovies(movieIds, type), new Action1<ResultEntity>() {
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
                    getView().onError(throwable);
                }
            }
        });
    }

    /**
     * Loads how many publicity movies, distribution movies and cinemas the user monitors (one
     * SumResult per list), for the tabs of the monitoring manager; the list goes to setData, a
     * failure to showError.
     */
    public void loadMonitorCounts(boolean refresh) {
        subscribeTo(ApiServiceProvider.create(WorkbenchApi.class).getSumNumber(refresh), new Action1<List<SumResult>>() {
            @Override
            public void call(List<SumResult> counts) {
                if (isViewAttached()) {
                    getView().setData(counts);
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
