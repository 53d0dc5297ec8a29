/*
 * Holds search hits as a list of Movie alongside a BuriedPoint object, and
 * MovieSearchResultWrap.getData returns that list directly.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.bigsearch.BuriedPoint;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

import java.util.List;

public class MovieSearchResultData {
  public static ChangeQuickRedirect changeQuickRedirect;
  public BuriedPoint buriedPoint;
  public List<Movie> list;
}
