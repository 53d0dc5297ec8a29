/*
 * A titled performance block with a description and a link, holding the CountryPerformanceList
 * rows that carry each value and episode.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CountryPerformance {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String jumpUrl;
    public String title;
    public String desc;
    public List<CountryPerformanceList> performanceList;

}
