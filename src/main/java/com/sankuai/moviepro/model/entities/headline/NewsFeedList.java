/*
 * Payload of a news feed response that pairs a list of NewsFeed items with an int count.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NewsFeedList {
    public List<NewsFeed> list;
    public int count;
    public static ChangeQuickRedirect changeQuickRedirect;
}
