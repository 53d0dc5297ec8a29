/*
 * Response envelope for one news feed page: a success flag, a message, a PageInfo for paging, and
 * the NewsFeedList payload.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.PageInfo;

public class NewsFeedData {
    public PageInfo paging;
    public String message;
    public boolean success;
    public NewsFeedList data;
    public static ChangeQuickRedirect changeQuickRedirect;
}
