/*
 * Heat values for one date label, with a release-day flag and a type code; each row holds a list
 * of Heat points.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HeatTrend {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String dateTimeDesc;
    public List<Heat> heatList;
    public boolean releaseDay;
    public int type;
}
