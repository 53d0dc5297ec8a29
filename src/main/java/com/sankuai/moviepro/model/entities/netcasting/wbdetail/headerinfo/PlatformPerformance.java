/*
 * A titled performance block with a description and a link, listing PerformanceList entries that
 * each rewrite empty values after parsing.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PlatformPerformance {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String jumpUrl;
    public String desc;
    public List<PerformanceList> performanceList; // 累计播放量、集均播放量
}
