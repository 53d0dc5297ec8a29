/*
 * Holds market-wide totals for shows, box and movie counts, with the per-movie MovieBox rows.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieBoxList {
    public int totalShowNum;
    public int totalBox;
    public int movieCount;
    public int newMovieCount;
    public List<MovieBox> movieBoxList;
}
