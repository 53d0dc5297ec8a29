/*
 * Pairs an int id with two FeedTemplate lists, one for the feed and one for sharing; no logic.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath(path = ":data:list")
public class HeadLineTemplate {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public List<FeedTemplate> feedTemplate;
    public List<FeedTemplate> shareTemplate;
}
