/*
 * Bundles the cinema search result list with a BuriedPoint value.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.bigsearch.BuriedPoint;

import java.util.List;

@ParseNodePath
public class SearchCinemaInfoWrap {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<SearchCinemaInfo> cinemas;
    public BuriedPoint buriedPoint;
}
