/*
 * One heat figure held as display strings: a subtitle, a formatted value, its unit label and a
 * total, with an optional jump link.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class HotData {
    public static ChangeQuickRedirect changeQuickRedirect;
    //"截止今日"
    public String subTitle;
    //	7,211.7
    public String valueDesc;
    //	集均播放量
    public String unitDesc;
    //跳转
    public String jumpUrl;
    public String totalValueDesc;
}
