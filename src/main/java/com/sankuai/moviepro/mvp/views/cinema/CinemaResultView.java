/*
 * Same result and failure pair as ResultView, but built on CinemaDataView.
 */
package com.sankuai.moviepro.mvp.views.cinema;

public interface CinemaResultView<D> extends CinemaDataView<D> {

    void showResult(Object object);

    void showFailure(Throwable throwable);
}
