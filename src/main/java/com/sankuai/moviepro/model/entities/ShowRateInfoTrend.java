/*
 * Holds two lists for a show-rate trend: per-movie rate series of type ShowRateInfoTrendList and a
 * separate list of MovieShowSeatRate entries. The constructor sets both at once, and the setters
 * replace either one. The getters return the stored list objects themselves, so callers share them
 * and can change them, and a null passed in stays null.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class ShowRateInfoTrend {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ShowRateInfoTrendList> movieRateInfoVOs;
    private List<MovieShowSeatRate> movieShowRateBoxes;

    public ShowRateInfoTrend(List<ShowRateInfoTrendList> movieRateInfoVOs, List<MovieShowSeatRate> movieShowRateBoxes) {
        this.movieRateInfoVOs = movieRateInfoVOs;
        this.movieShowRateBoxes = movieShowRateBoxes;
    }

    public List<ShowRateInfoTrendList> getMovieRateInfoVOs() {
        return movieRateInfoVOs;
    }

    public void setMovieRateInfoVOs(List<ShowRateInfoTrendList> movieRateInfoVOs) {
        this.movieRateInfoVOs = movieRateInfoVOs;
    }

    public List<MovieShowSeatRate> getMovieShowRateBoxes() {
        return movieShowRateBoxes;
    }

    public void setMovieShowRateBoxes(List<MovieShowSeatRate> movieShowRateBoxes) {
        this.movieShowRateBoxes = movieShowRateBoxes;
    }
}
