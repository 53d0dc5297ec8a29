/*
 * Response envelope for one recommendation feed page: a success flag, a message, a PageInfo for
 * paging, and the RecommendFeedList payload.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.PageInfo;

public class RecommendFeedData {
    public PageInfo paging;
    public String message;
    public boolean success;
    public RecommendFeedList data;
    public static ChangeQuickRedirect changeQuickRedirect;
}
