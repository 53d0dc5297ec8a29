/*
 * Gives MovieProResult<Movie> a concrete, non-generic class for movie search results and adds
 * nothing beyond the static patch hook.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.movieboard.MovieProResult;

public class MovieSearchResult extends MovieProResult<Movie> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
