/*
 * Middle entrance data for PreSalePerformance: one jumperUrl plus two TabBarItemList lists,
 * tabBarItemList and secondTabBarItems.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PerformanceMidEntranceVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumperUrl;
    public List<TabBarItemList> secondTabBarItems;
    public List<TabBarItemList> tabBarItemList;
}
