/*
 * Holds MovieSessionMovieVO items with a BuriedPoint. The items compare by movieId, so contains
 * and remove on this list match by id.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.bigsearch.BuriedPoint;

import java.util.List;

@ParseNodePath
public class MovieSessionMovieWrap {
  public static ChangeQuickRedirect changeQuickRedirect;
  public BuriedPoint buriedPoint;
  public List<MovieSessionMovieVO> list;
}
