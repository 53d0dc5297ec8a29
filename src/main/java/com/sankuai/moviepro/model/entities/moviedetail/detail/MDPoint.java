/*
 * One chart point inside an MDSeries: x label, y value, display type and unit, descriptive text,
 * and the events shown at that point.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MDPoint {
    public static ChangeQuickRedirect changeQuickRedirect;
    //'X轴'
    public String xValue;
    //'Y轴值'
    public float yValue;
    /**
     * An int, so it reads 0 when unset.
     */
    public int showHour;
    public String week;
    //'点的描述'
    public List<String> pointDesc;
    //'系列颜色'
    public String color;
    //# 0 显示浮窗 1表示显示点  2：表示不显示
    public int type;
    //Y轴单位
    public String yUnit;
    public String desc;
    public int eventNum;
    public String identifyDesc;
    public List<MovieEvent> showEvents;
    public String todayWishDesc;
    public String yesterdayWishDesc;
}
