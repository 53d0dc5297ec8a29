/*
 * Holds the rows of pre-sale tab data; each PreSaleTabRow carries its own link and item list.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class PerformanceMidEntranceV2VO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<PreSaleTabRow> tabBarRowList;
}
