/*
 * View for cinema comparison whose DataView data is untyped. It has separate callbacks for a
 * message, a single CinemaMovie, a CinemaMovie list and a raw compare list.
 */
package com.sankuai.moviepro.mvp.views.cinema.compare;

import com.sankuai.moviepro.model.entities.compare.CinemaMovie;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface CinemaCompareView extends DataView<Object> {

    void showMessage(String msg);

    void showCinemaMovie(CinemaMovie cinemaMovie);

    void showCinemaMovies(List<CinemaMovie> cinemaMovieList);

    void showCompareList(List compareList);

}
