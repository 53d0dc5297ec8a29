/*
 * One film entry in a Radar's module list. Its display text, including box-office colors and
 * release days, is all held as strings, and it has a list of ModuleCore indicators and a list of
 * ModuleEvent major events.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RadarModule {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String movieName; // 影片名称

    public String jumpUrl; // 跳转地址

    public String tag; // 影片流程指标

    public String wonCountsBgColor; // 票房背景色

    public String wonCountsDescColor; // 票房字体色

    public String wonCountsDesc; // 票房描述

    public String releaseDays; //上映天数

    public String emptyDesc; // 空状态描述

    public List<ModuleCore> coreDatas; // 数据指标

    public List<ModuleEvent> majorEvents; // 重大事件


}
