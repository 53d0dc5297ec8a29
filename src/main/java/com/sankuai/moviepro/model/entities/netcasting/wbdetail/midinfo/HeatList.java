/*
 * Heat graph payload for a platform: the index tabs as TypeName entries and the per-date HeatTrend
 * rows; PlatformHeat.listForGraph points here.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class HeatList {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<TypeName> heatIndexList;
    public List<HeatTrend> heatTrendList;
}
