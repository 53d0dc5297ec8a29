/*
 * Want-to-see chart data: a title, legend entries for points and for lines, MDSeries data, and the
 * y-axis interval count, max and min as integers.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class WantChart {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<LegendInfo> pointTitles;
    public List<LegendInfo> lineTitles;
    public List<MDSeries> series;
    public int yAxisIntervalNum;
    public int yAxisMaxValue;
    public int yAxisMinValue;

}
