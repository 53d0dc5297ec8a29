/*
 * One named series of MDPoint values for a BarInfoChart, with a unit, an int type, a colour and a
 * flag for more points.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MDSeries {
    public static ChangeQuickRedirect changeQuickRedirect;
    //'系列名称'
    public String name;
    //'系列单位'
    public String unit;
    public int serieType;
    //'系列视有数据的点'
    public List<MDPoint> points;
    //'系列颜色'
    public String color;
    //'系列是否还有更多的点'
    public boolean hasMorePoint;
}
