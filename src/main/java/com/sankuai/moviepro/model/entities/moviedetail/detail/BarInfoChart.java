/*
 * A titled bar chart: the y-axis interval count and range, plus the MDSeries list that holds its
 * points.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class BarInfoChart {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public int yAxisIntervalNum;
    public float yAxisMinValue;
    public float yAxisMaxValue;
    public List<MDSeries> series;
}
