/*
 * Marked @ParseNodePath, it holds a list of SearchMovie results together with a hasMore flag.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class SearchMovieList {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean hasMore;
    public List<SearchMovie> movieList;
}
