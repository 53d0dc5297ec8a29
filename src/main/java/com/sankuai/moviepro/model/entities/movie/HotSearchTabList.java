/*
 * A page of RankListInfo sub-rankings with a total count and a hasMore flag for loading the next
 * page.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class HotSearchTabList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean hasMore;
    public int totalCount;
    public List<RankListInfo> rankSubList;
}
