/*
 * One resource group id with its list of Tabs, as listed by BottomTabIconsInfo.
 */
package com.sankuai.moviepro.model.entities.bottomtab;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TabList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int resourceGroupId;
    public List<Tabs> tabs;
}
