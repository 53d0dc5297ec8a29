/*
 * Fetches the all-date marketing event and shows it on an attached view; a null result is dropped
 * and errors are swallowed by handleError.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.cinema.MarketingView;

import rx.functions.Action1;

public class MarketingEventPresenter extends BasePresenter<MarketingView> {
    private void onEventLoaded(final AllDateMarketingEvent event) {
        // Guards against a detached view and a null payload before touching the view.
        if (!isViewAttached() || event == null) {
            return;
        }
        MarketingView view = getView();
        view.showMarketingEvent(event);
    }

    public static void handleError(Throwable t) {
        // errors are ignored
    }

    @Override
    public void setLoading(final boolean isFetchNewData) {
        MarketingEventPresenter self = this;
        subscribeTo(
                movieBoardUseCase.getAllDateMarketingEvent(isFetchNewData, null, null),
                (Action1<AllDateMarketingEvent>)
                        event -> self.onEventLoaded(event),
                (Action1<Throwable>) t -> handleError(t)
        );
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.CINEMA_LIST;
    }
}
