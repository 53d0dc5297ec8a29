package com.sankuai.moviepro.mvp.presenters;

import com.sankuai.moviepro.model.entities.warreport.MovieDayReport;
import com.sankuai.moviepro.model.entities.warreport.MoviesWarReport;
import com.sankuai.moviepro.mvp.views.WarReportView;

import rx.functions.Action1;

/**
 * Loads the daily war report screen: either the reports of many movies for one day, or the
 * day-by-day reports of one movie. Results and errors reach the view only while it is attached.
 */
public class WarReportPresenter extends BasePresenter<WarReportView> {

    /** Requests are made explicitly through the two methods below. */
    @Override
    public void setLoading(boolean loading) {
    }

    public void requestMoviesWarReport(boolean refresh, String date, int movieType, int top) {
        subscribeTo(newHostUseCase.requestMoviesWarReport(refresh, date, movieType, top), (Action1<MoviesWarReport>) report -> {
            if (isViewAttached()) {
                getView().showWarReport(report);
            }
        }, (Action1<Throwable>) error -> {
            if (isViewAttached()) {
                getView().showWarError(error);
            }
        });
    }

    public void requestMovieDayReport(boolean refresh, long movieId, int movieType) {
        subscribeTo(newHostUseCase.requestMovieDayReport(refresh, movieId, movieType), (Action1<MovieDayReport>) report -> {
            if (isViewAttached()) {
                getView().showDayReport(report);
            }
        }, (Action1<Throwable>) error -> {
            if (isViewAttached()) {
                getView().showDayError(error);
            }
        });
    }
}
