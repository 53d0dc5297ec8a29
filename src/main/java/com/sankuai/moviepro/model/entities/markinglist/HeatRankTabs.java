/*
 * Holds a title and the MovieTypeTabs list, whose entries are the roots of the parcelable tab
 * tree.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class HeatRankTabs {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<MovieTypeTabs> movieTypeTabs;
}
