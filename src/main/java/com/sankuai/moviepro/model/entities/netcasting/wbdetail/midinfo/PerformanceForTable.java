/*
 * Table form of performance data: platform column headers as TypeName, the rows as
 * PerformanceDetail, and a jump URL.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PerformanceForTable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String jumpUrl;

    public List<TypeName> platformList;
    public List<PerformanceDetail> performanceDetailList;
}
