/*
 * setLoading and loadData share one path: a single tabs request added to the presenter's
 * subscriptions. The tabs go to showHeatRankTabs and failures go to onLoadError, both only while a
 * view is attached.
 */
package com.sankuai.moviepro.mvp.presenters.moviemarkinglist;

import com.sankuai.moviepro.model.entities.markinglist.HeatRankTabs;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.moviemarketing.MovieMarketingView;

import rx.functions.Action1;

/** Loads the marketing lists' tabs (title, movie types and their categories) for the host screen. */
public class MovieMarketingListPresenter extends BasePresenter<MovieMarketingView> {

    @Override
    public void setLoading(boolean pullToRefresh) {
        loadData(pullToRefresh);
    }

    public void loadData(boolean refresh) {
        addSubscription(subscribeWithDefaults(ticketBoxUseCase.getHeatRankTabs(refresh), new Action1<HeatRankTabs>() {
            @Override
            public void call(HeatRankTabs tabs) {
                // The answer can arrive after the view has detached, and in that case it is
                // dropped.
                if (isViewAttached()) {
                    getView().showHeatRankTabs(tabs);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // Errors go to onLoadError rather than a generic error action, so the host screen
                // decides how a failed tab load looks.
                if (isViewAttached()) {
                    getView().onLoadError(e);
                }
            }
        }));
    }
}
