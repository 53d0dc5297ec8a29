/*
 * One page of SearchMovie hits plus a flag that tells whether more hits exist.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class SearchMovieList {

    public List<SearchMovie> movieList;
    public boolean hasMore;
}
