package com.sankuai.moviepro.mvp.views;

/**
 * The main tabbed screen's view: the home callbacks of HomeView, whose ConnectView base already
 * is a DataView, so MainPresenter can be a BasePresenter of it.
 */
public interface MainView extends HomeView {
}
