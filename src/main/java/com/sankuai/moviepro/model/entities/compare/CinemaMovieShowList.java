/*
 * Groups the CinemaMovieShow rows of the compared cinemas under one movieId.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CinemaMovieShowList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CinemaMovieShow> list;
    public long movieId;
}
