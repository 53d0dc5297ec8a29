/*
 * Payload of a recommendation feed response that pairs a list of RecommendFeed items with an int
 * feedCount.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RecommendFeedList {
    public int feedCount; //feed总数
    public List<RecommendFeed> list;
    public static ChangeQuickRedirect changeQuickRedirect;
}
