/*
 * Bundles per-movie seat-rate series, each one a SeatRateInfoTrendList, with a flat list of
 * MovieShowSeatRate rows. Its only constructor takes both lists, and the getters return the stored
 * lists as they are.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class SeatRateInfoTrend {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<SeatRateInfoTrendList> movieSeatShowRateVOs;

    private List<MovieShowSeatRate> movieShowRateBoxes;


    /**
     * There is no no-arg constructor, so callers must supply both lists up front; either list may
     * be null and is stored as given.
     */
    public SeatRateInfoTrend(List<SeatRateInfoTrendList> movieSeatShowRateVOs, List<MovieShowSeatRate> movieShowRateBoxes) {
        this.movieSeatShowRateVOs = movieSeatShowRateVOs;
        this.movieShowRateBoxes = movieShowRateBoxes;
    }

    public List<SeatRateInfoTrendList> getMovieSeatShowRateVOs() {
        return movieSeatShowRateVOs;
    }

    public void setMovieSeatShowRateVOs(List<SeatRateInfoTrendList> movieSeatShowRateVOs) {
        this.movieSeatShowRateVOs = movieSeatShowRateVOs;
    }

    public List<MovieShowSeatRate> getMovieShowRateBoxes() {
        return movieShowRateBoxes;
    }

    public void setMovieShowRateBoxes(List<MovieShowSeatRate> movieShowRateBoxes) {
        this.movieShowRateBoxes = movieShowRateBoxes;
    }
}
