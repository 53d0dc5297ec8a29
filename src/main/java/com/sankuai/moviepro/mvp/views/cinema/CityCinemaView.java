/*
 * City cinema contract over CinemaInfoV1, with separate callbacks for a picked city and a changed
 * city, each passing a CityLocation, and a city error.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.mvp.views.DataView;

public interface CityCinemaView extends DataView<CinemaInfoV1> {
    void showCityPicked(CityLocation cityLocation);

    void showCityError(Throwable throwable);

    void showCityChanged(CityLocation cityLocation);
}
