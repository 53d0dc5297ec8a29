/*
 * Holder of a rank id, title and jump URL; its @ParseNodePath annotation gives the path
 * ":data:rankList", unlike the bare annotation on the other classes here.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":data:rankList")
public class TopRankList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int rankId;
    public String title;
    public String jumpUrl;
}
