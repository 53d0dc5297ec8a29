package com.sankuai.moviepro.date_choose.mvp;

/**
 * Presenter of one picker view (MvpView): it holds the view from attachView until detachView,
 * which the view calls when it leaves the window.
 */
public class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
