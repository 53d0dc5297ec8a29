/*
 * This title's own heat graph: a jump URL, a DateRange and Heat points; PlatformDetail.myHeat
 * holds it.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MyHeat {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    public DateRange dateRange;
    public List<Heat> listForGraph;
}
