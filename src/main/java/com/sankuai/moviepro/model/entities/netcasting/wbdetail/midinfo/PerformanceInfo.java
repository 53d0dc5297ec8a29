/*
 * Bundles one area's performance: a description, the graph and table forms of that section, and an
 * integer areaType code.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class PerformanceInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String performanceForAreaDesc;

    public PerformanceForGraph performanceForGraph;

    public PerformanceForTable performanceForTable;

    public int areaType;
}
