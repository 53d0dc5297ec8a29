/*
 * Bundles a PolyHeaderInfo, a RecommendList, a list of PolyTabType tabs and HonorData into one
 * object, which MoviePolymerizeVO carries as its data.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MoviePolymerize {

    public static ChangeQuickRedirect changeQuickRedirect;
    public PolyHeaderInfo headerInfo;
    public RecommendList listData;
    public List<PolyTabType> tabTypeList;
    public HonorData honorData;
}
