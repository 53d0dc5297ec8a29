/*
 * One row of pre-sale tabs with a bid, a link, an item list and a boolean bracket flag.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PreSaleTabRow {
    public static ChangeQuickRedirect changeQuickRedirect;
    //bid
    public String bid;
    //跳转链接
    public String jumpUrl;
    //数据列表
    public List<TabBarItemList> tabBarItemList;
    public boolean bracket;
}
