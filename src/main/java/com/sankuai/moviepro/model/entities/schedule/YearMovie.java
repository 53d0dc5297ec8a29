/*
 * Movies grouped under one date string, with a count kept alongside the list of
 * MovieSessionMovieVO entries.
 */
package com.sankuai.moviepro.model.entities.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;

import java.util.List;

public class YearMovie {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String date;
    public int count;
    public List<MovieSessionMovieVO> movies;
}
