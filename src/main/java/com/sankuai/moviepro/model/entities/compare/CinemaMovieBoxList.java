/*
 * Groups the CinemaMovieBox rows of the compared cinemas under one movieId.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CinemaMovieBoxList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CinemaMovieBox> list;
    public long movieId;
}
