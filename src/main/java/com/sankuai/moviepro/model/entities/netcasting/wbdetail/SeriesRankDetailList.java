/*
 * Holds the entries of one series ranking as SeriesTopRankDateRange items, with rankType telling
 * which board they belong to.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.netcasting.SeriesTopRankDateRange;

import java.util.List;

@ParseNodePath
public class SeriesRankDetailList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int rankType;// 0-热播榜;1-口碑榜
    public List<SeriesTopRankDateRange> list;
}
