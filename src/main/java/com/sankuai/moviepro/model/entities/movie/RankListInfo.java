package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Element type of TabListItem.rankSubList, which reads it back with this class's class loader.
 */
public class RankListInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String topicName;
    public String onLineTime;
    public String crawlTime;
    public int highRankNum;
}
