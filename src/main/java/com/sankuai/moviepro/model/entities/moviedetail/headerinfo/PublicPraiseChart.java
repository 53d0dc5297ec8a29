/*
 * Describes a chart: x-axis labels, the y-axis minimum, maximum and interval count, and a list of
 * series. Both nested classes are static holders: a series has a colour, a unit, an int type and
 * its points. Each point carries its y value in three forms: a raw int, a float percent and a
 * string.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PublicPraiseChart {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String[] xAxisValues;
    public int yAxisMinValue;
    public int yAxisMaxValue;
    public int yAxisIntervalNum;
    public List<PublicPraiseChartSeries> series;

    public static class PublicPraiseChartSeries {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String color;
        public String unit;
        public int serieType;
        public boolean hasMorePoint;
        public List<PublicPraiseChartSeriesPoint> points;
    }

    public static class PublicPraiseChartSeriesPoint {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int yOriValue;
        public float yPercent;
        public String yUnit;
        public String xValue;
        public String yValue;
        public String color;
    }
}
