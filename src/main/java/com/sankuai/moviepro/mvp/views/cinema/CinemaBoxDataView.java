/*
 * Cinema box data contract whose setData takes CinemaBusinessBoxListV1, with separate setters for
 * real-time cinema box results and a week-report entrance. It also carries a query string, an auth
 * flag with a refer url, refresh and done signals, and two distinct failure callbacks.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaWeekReportEntrance;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxResult;
import com.sankuai.moviepro.mvp.views.DataView;

public interface CinemaBoxDataView extends DataView<CinemaBusinessBoxListV1> {

    void setCinemaBoxData(RealCinemaBoxResult cinemaBoxData);

    void setCinemaWeekReportEntrance(CinemaWeekReportEntrance cinemaWeekReportEntrance);

    void showBoxQuery(String query);

    void showBoxRefresh();

    void showBoxStatus(boolean auth,String referUrl);

    void showBoxLoadError(Throwable throwable);

    void showBoxFailure(Throwable throwable);

    void showBoxDone();
}
