/*
 * One TV attention graph with a jump URL, a DateRange and TvAttentGraph data;
 * PlatformDetail.tvList holds these.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class TvAttentionList {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String jumpUrl;
    public DateRange dateRange;
    public TvAttentGraph listForGraph;
}
