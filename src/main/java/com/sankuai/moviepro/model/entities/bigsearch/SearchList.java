/*
 * One group of search hits with its stype and type codes and a total count that is stored
 * separately from the list size.
 */
package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SearchList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SearchItem> list;
    public int stype;
    public int total;
    public int type;
}
