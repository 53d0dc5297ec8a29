/*
 * Suggestion response holding a success flag and a list of Movie entries from the movieboard
 * entities package.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

import java.util.List;

public class SuggestResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public List<Movie> data;
}
