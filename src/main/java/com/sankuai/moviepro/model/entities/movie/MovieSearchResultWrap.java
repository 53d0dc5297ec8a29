/*
 * Fits a nested search response into BasePageResultV2<Movie> by exposing data.list through
 * getData.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.ArrayList;
import java.util.List;

public class MovieSearchResultWrap extends BasePageResultV2<Movie> {

  public static ChangeQuickRedirect changeQuickRedirect;
  public MovieSearchResultData data;

  /**
   * Returns the nested list itself, not a copy, so changes made through the result alter
   * data.list. If data is set but its list is null, null is returned.
   */
  @Override
  public List<Movie> getData() {
    // If a Robust patch is registered for this method, its result is returned and the body below
    // is skipped.
    if (PatchProxy.isSupport(
            new Object[] {},
            this,
            changeQuickRedirect,
            5999909)) {
      return (List<Movie>)
          PatchProxy.accessDispatch(
              new Object[] {},
              this,
              changeQuickRedirect,
              5999909);
    }

    if (data != null) {
      return data.list;
    }
    // A new empty list is made on each call when data is null, and items added to it are not
    // stored in this object.
    return new ArrayList<Movie>();
  }
}
