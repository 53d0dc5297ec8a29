/*
 * Holds the description of one chart: titles, x-axis labels, y-axis bounds and tick count, axis
 * colors, and the series to draw, with serieType taking a SerieType constant.
 */
package com.sankuai.moviepro.model.entities.chart;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProChart {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String subtitle;
    public String xAxisTitle;
    public List<String> xAxisValues;
    public int yAxisMinValue;
    public int yAxisMaxValue;
    public String xAxisColor;  // xAxisTitle的颜色值
    public String yAxisColor;
    public int yAxisIntervalNum;
    public String yAxisTitle;
    public List<ProSerie> series;
    public int serieType; // 取值见 SerieType
}
