/*
 * User location contract: setData takes List<Object>, while typed locations and location errors
 * have their own callbacks.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.portrait.CinemaUserLocation;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface UserLocationView extends DataView<List<Object>> {

    void showUserLocations(List<CinemaUserLocation> cinemaUserLocations);

    void showLocationError(Throwable throwable);
}
