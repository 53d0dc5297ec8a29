/*
 * Wraps a list of HotItem entries with an int topic status and a summary text.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HotSearchInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<HotItem> items;
    // 热搜话题开关 变灰
    public int topicStatus;
    public String amountDesc;
}
