/*
 * Loads the distribution tab in two chained steps. setLoading forwards to loadData. The red dots
 * are requested only after the tab's data has reached an attached view, with the same refresh
 * flag. A failed data load goes to showError, while failures of the red-dot load and of
 * clearRedDot are dropped. clearRedDot also ignores its response, so the view is never told about
 * it.
 */
package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.model.entities.minecenter.MoviePublic;
import com.sankuai.moviepro.model.entities.workbench.RedDotResult;
import com.sankuai.moviepro.model.entities.workbench.RedRemoveResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.WorkbenchApi;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.MoviePublishView;

import rx.functions.Action1;

/**
 * Presenter of the Me page's distribution tab (monitor type 2): loads the tab's data, then the
 * sections with news (red dots, child ids 21 to 24), and marks a section read.
 */
public class MineMoviePublishPresenter extends BasePresenter<MoviePublishView> {
    /**
     * Sent as the type of every red-dot request this presenter makes.
     */
    public static final int TYPE = 2;
    public WorkbenchApi service = ApiServiceProvider.create(WorkbenchApi.class);

    @Override
    public void setLoading(boolean refresh) {
        loadData(refresh);
    }

    public void loadData(final boolean refresh) {
        subscribeTo(service.getMoviePublish(refresh), new Action1<MoviePublic>() {
            @Override
            public void call(MoviePublic data) {
                if (isViewAttached()) {
                    getView().setData(data);
                    // Chained here, so the red dots load only after a successful data load that
                    // still found the view attached.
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
        subscribeTo(service.getRedDots(refresh, TYPE), new Action1<RedDotResult>() {
            @Override
            public void call(RedDotResult result) {
                if (isViewAttached()) {
                    getView().showRedDot(result);
                }
            }
        }, new Action1<Throwable>() {
            // A red-dot failure is dropped: the tab stays as loaded, without dots, and no error is
            // shown.
            @Override
            public void call(Throwable e) {
            }
        });
    }

    /**
     * Neither the result nor a failure reaches the view; the request only tells the server that
     * the section was read.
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
