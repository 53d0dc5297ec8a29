/*
 * Stores one hot-search entry (list name, rank, content, link and time text) set through its
 * constructor.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String listName;
    public String listRank;
    public String content;
    public String jumpUrl;
    public String timeDesc;

    public HotItem(String listName, String listRank, String content, String jumpUrl, String timeDesc) {
        // When PatchProxy reports support for the registered changeQuickRedirect, it receives all
        // five arguments, and the constructor returns early, skipping the assignments below.
        if (PatchProxy.isSupport(new Object[]{listName, listRank, content, jumpUrl, timeDesc}, this, changeQuickRedirect, 5278686)) {
            PatchProxy.accessDispatch(new Object[]{listName, listRank, content, jumpUrl, timeDesc}, this, changeQuickRedirect, 5278686);
            return;
        }

        this.listName = listName;
        this.listRank = listRank;
        this.content = content;
        this.jumpUrl = jumpUrl;
        this.timeDesc = timeDesc;
    }
}
