/*
 * Play-count section: a jump URL, a DateRange, the graph data in PlayCountList, and per-platform
 * totals in SumDistribution.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PlayCount {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String jumpUrl;
    public DateRange dateRange;
    public PlayCountList listForGraph;
    public List<SumDistribution> sumDistribution;
}
