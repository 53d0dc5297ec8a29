/*
 * Header text for pre-sale performance: title, tips, pre-sale duration text and a jump link, all
 * strings.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class PerformanceHeaderVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    //title  影片已出票数
    public String title;
    //已出票数描述信息
    public String tips;
    //预售时长展示
    public String preSaleDayDesc;
    //页面跳转
    public String jumperUrl;
}
