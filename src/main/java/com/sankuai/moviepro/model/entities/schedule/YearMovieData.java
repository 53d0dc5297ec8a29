/*
 * List of date-grouped YearMovie entries plus a flag telling whether more can be loaded.
 */
package com.sankuai.moviepro.model.entities.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class YearMovieData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<YearMovie> list;
    public boolean hasMore;
}
