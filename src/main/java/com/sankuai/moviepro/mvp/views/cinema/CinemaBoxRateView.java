/*
 * Box rate contract over DataView<Object> with two success callbacks, one for zipped rate data and
 * one for a single rate, and two separate failure callbacks.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinema.CinemaBoxRate;
import com.sankuai.moviepro.model.entities.cinema.CinemaBoxRateZip;
import com.sankuai.moviepro.mvp.views.DataView;

public interface CinemaBoxRateView extends DataView<Object> {

    void showRateZip(CinemaBoxRateZip data);

    void showRateError(Throwable throwable);

    void showRate(CinemaBoxRate data);

    void showRateFailure(Throwable throwable);
}
