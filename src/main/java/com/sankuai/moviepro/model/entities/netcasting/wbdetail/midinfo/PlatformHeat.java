/*
 * Heat graph for one platform: a jump URL, a DateRange and a HeatList with its tabs and trend
 * rows.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class PlatformHeat {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String jumpUrl;
    public DateRange dateRange;
    public HeatList listForGraph;
}
