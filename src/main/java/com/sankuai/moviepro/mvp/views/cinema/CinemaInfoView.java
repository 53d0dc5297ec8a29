/*
 * Cinema info contract over DataView<Object>, adding callbacks for a selected cinema index, the
 * zipped authorized-cinema list, a single CinemaInfo and a cinema error.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinema.AuthCinemalistCinemaInfoZip;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfo;
import com.sankuai.moviepro.mvp.views.DataView;

public interface CinemaInfoView extends DataView<Object> {
    void showCinemaIndex(int cinemaIndex);

    void showAuthCinemas(AuthCinemalistCinemaInfoZip dataData);

    void showCinemaError(Throwable throwable);

    void showCinemaInfo(CinemaInfo cinemaInfo);
}
