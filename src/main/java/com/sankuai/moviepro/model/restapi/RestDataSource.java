/*
 * Groups one instance of each domain data source behind a single object. The constructor builds
 * all five eagerly from the same Context. The getters only return those stored instances, so every
 * caller of one RestDataSource shares the same data source objects instead of creating new ones
 * per request.
 */
package com.sankuai.moviepro.model.restapi;

import android.content.Context;

import com.sankuai.moviepro.model.restapi.cinema.CinemaDataSource;
import com.sankuai.moviepro.model.restapi.movie.MovieDataSource;
import com.sankuai.moviepro.model.restapi.movieboard.MovieBoardDataSource;
import com.sankuai.moviepro.model.restapi.movieshow.MovieShowDataSource;
import com.sankuai.moviepro.model.restapi.ticketbox.TicketBoxDataSource;

public class RestDataSource {
    private MovieDataSource movieDataSource;
    private TicketBoxDataSource ticketBoxDataSource;
    private CinemaDataSource cinemaBoxDataSource;
    private MovieBoardDataSource movieBoardDataSource;
    private MovieShowDataSource movieShowDataSource;

    /**
     * Each source is created exactly once here. If any constructor throws, no RestDataSource
     * exists, so the getters never see a partly built set.
     */
    public RestDataSource(Context context) {
        movieDataSource = new MovieDataSource(context);
        ticketBoxDataSource = new TicketBoxDataSource(context);
        cinemaBoxDataSource = new CinemaDataSource(context);
        movieBoardDataSource = new MovieBoardDataSource(context);
        movieShowDataSource = new MovieShowDataSource(context);
    }

    public MovieDataSource getMovieDataSource() {
        return movieDataSource;
    }

    public TicketBoxDataSource getTicketBoxDataSource() {
        return ticketBoxDataSource;
    }

    public CinemaDataSource getCinemaBoxDataSource() {
        return cinemaBoxDataSource;
    }

    public MovieBoardDataSource getMovieBoardDataSource() {
        return movieBoardDataSource;
    }

    public MovieShowDataSource getMovieShowDataSource() {
        return movieShowDataSource;
    }
}
