/*
 * Pairs a default market value with a list of MovieTag filter groups.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Movie {
    public int defaultMarket;
    public List<MovieTag> tagMovie;
    public static ChangeQuickRedirect changeQuickRedirect;
}
