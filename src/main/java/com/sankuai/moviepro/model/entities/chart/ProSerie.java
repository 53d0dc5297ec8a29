/*
 * Describes one chart series: its name, unit and color, the points to plot, its own x-axis labels
 * and serie type, and the hasMorePoint flag.
 */
package com.sankuai.moviepro.model.entities.chart;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProSerie {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String unit;
    public List<ProPoint> points;
    /**
     * xAxisValues : X轴坐标
     * serieType : 类型
     * hasMorePoint : hasMorePoint为true表示该条线上的点更多，这条线需要显示点来提示
     */

    public List<String> xAxisValues;
    public int serieType;
    public boolean hasMorePoint;
    public String color;

}
