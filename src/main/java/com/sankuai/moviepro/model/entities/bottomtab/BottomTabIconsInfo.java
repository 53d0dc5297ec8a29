/*
 * Bottom tab settings: a resource type, the ids of the selected tab and resource group, and the
 * groups as TabList entries.
 */
package com.sankuai.moviepro.model.entities.bottomtab;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class BottomTabIconsInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int resourceType;
    public int selectedTabId;
    public int selectedResourceGroupId;
    public List<TabList> tabList;
}
