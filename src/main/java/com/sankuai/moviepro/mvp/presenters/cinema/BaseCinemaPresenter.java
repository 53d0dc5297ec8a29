/*
 * Keeps a list presenter wired to the shared focus-cinema manager singleton: loadCinemas
 * subscribes to its addFocus request and passes a callback that asks an attached view to show the
 * same page again.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.sankuai.moviepro.modules.cinemaattention.FocusCinemaManager;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaDataView;

public class BaseCinemaPresenter<D, V extends CinemaDataView<D>> extends AbstractListPresenter<V>{
    public FocusCinemaManager focusManager;

    /**
     * Runs as the addFocus callback, so the view check matters because the request can finish
     * after the view has detached.
     */
    private void onRetry(final int pageNum){
        if(isViewAttached()) {
            getView().showCinemaPage(pageNum);
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    public BaseCinemaPresenter(){
        focusManager = FocusCinemaManager.getInstance();
    }

    public void loadCinemas(final int pageNum, String cinemaName) {
        BaseCinemaPresenter self = this;
        addSubscription(focusManager.addFocus(pageNum, cinemaName, () -> self.onRetry(pageNum)));
    }
}
