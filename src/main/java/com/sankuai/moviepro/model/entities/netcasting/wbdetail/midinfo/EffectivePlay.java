/*
 * Effective-play graph section: a jump URL, a DateRange and the Heat points to plot, the same
 * shape as MyHeat.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class EffectivePlay {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String jumpUrl;
    public DateRange dateRange;
    public List<Heat> listForGraph;
}
