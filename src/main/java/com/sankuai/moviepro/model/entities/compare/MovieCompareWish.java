/*
 * One movie's wish series for comparison: the movie's long id and name with its list of
 * MovieCompareDayWish points.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieCompareWish {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MovieCompareDayWish> list;
    public long movieId;
    public String movieName;
}
