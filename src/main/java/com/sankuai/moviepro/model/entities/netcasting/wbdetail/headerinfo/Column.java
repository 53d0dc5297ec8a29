/*
 * One cell of a header Line: a title, a main value with its unit, extra text and an optional jump
 * link.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class Column {
    public static ChangeQuickRedirect changeQuickRedirect;


    public String mainTitle;
    public String mainData;
    public String unit;// 汉字
    public String additional;
    public String otherInfo;
    public String jumpUrl;//	对应页面跳转链接
}
