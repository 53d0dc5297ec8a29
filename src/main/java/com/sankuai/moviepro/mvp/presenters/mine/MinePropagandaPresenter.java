/*
 * Loads the publicity tab in two chained steps. setLoading forwards to loadData. Red dots are
 * requested only once the tab's data has reached an attached view, with the same refresh flag. The
 * type given to the constructor goes with both the data request and the red-dot request. A failed
 * data load goes to showError; red-dot and clearRedDot failures are dropped.
 */
package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.model.entities.minecenter.MoviePropaganda;
import com.sankuai.moviepro.model.entities.workbench.RedDotResult;
import com.sankuai.moviepro.model.entities.workbench.RedRemoveResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.WorkbenchApi;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.MoviePropagandaView;

import rx.functions.Action1;

/**
 * Presenter of the Me page's publicity tab (monitor type 1): loads the tab's data, then the
 * sections with news (red dots, child ids 11 to 15 under the tab's type), and marks a section read.
 */
public class MinePropagandaPresenter extends BasePresenter<MoviePropagandaView> {
    public WorkbenchApi service = ApiServiceProvider.create(WorkbenchApi.class);
    /**
     * Set by the constructor and sent with both getMoviePropaganda and getRedDots, so the data and
     * its red dots are asked for the same tab.
     */
    public int type;

    public MinePropagandaPresenter(int type) {
        this.type = type;
    }

    @Override
    public void setLoading(boolean refresh) {
        loadData(refresh);
    }

    public void loadData(final boolean refresh) {
        subscribeTo(service.getMoviePropaganda(refresh, type), new Action1<MoviePropaganda>() {
            @Override
            public void call(MoviePropaganda data) {
                if (isViewAttached()) {
                    getView().setData(data);
                    // Red dots load only after a successful data load that still found the view
                    // attached, with the same refresh flag.
                    loadRedDots(refresh);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().showError(e);
                }
            }
        });
    }

    public void loadRedDots(boolean refresh) {
        subscribeTo(service.getRedDots(refresh, type), new Action1<RedDotResult>() {
            @Override
            public void call(RedDotResult result) {
                if (isViewAttached()) {
                    getView().showRedDots(result);
                }
            }
        }, new Action1<Throwable>() {
            // A red-dot failure is dropped; the tab stays as loaded, without dots.
            @Override
            public void call(Throwable e) {
            }
        });
    }

    /**
     * Neither outcome reaches the view; the request only tells the server that the section was
     * read.
     */
    public void clearRedDot(int childId) {
        subscribeTo(service.removeRedDot(childId), new Action1<RedRemoveResult>() {
            @Override
            public void call(RedRemoveResult result) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
            }
        });
    }
}
