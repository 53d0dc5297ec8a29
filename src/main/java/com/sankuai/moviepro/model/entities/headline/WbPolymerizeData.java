/*
 * Holds a HeadLinePolymerize.PolymerizeHeader and a list of PolyTabType tabs.
 * TvVarietyPolymerizeDataWrap subclasses it and copies both fields from another instance.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.movie.PolyTabType;

import java.util.List;

@ParseNodePath
public class WbPolymerizeData {
    public HeadLinePolymerize.PolymerizeHeader header;
    public List<PolyTabType> tabs;
    public static ChangeQuickRedirect changeQuickRedirect;
}
