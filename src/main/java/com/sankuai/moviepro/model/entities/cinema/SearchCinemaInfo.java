/*
 * One cinema search result: id, name, address, an stype code and a distance text.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class SearchCinemaInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String address;
    public String cinemaName;
    public int cinemaId;
    public int stype;
    public String distance;
}
