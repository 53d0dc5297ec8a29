/*
 * Report contract over DataView<Object> that pairs each report kind, the movies war report and the
 * movie day report, with its own error callback.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.warreport.MovieDayReport;
import com.sankuai.moviepro.model.entities.warreport.MoviesWarReport;

public interface WarReportView extends DataView<Object> {
    void showWarReport(MoviesWarReport moviesWarReport);

    void showWarError(Throwable throwable);

    void showDayReport(MovieDayReport movieDayReport);

    void showDayError(Throwable throwable);

}
