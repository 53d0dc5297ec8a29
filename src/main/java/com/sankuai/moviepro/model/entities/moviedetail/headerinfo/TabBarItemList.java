/*
 * One tab item: a long value with a unit and description, a float font size, two motion flags and
 * a string number.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class TabBarItemList {
    public static ChangeQuickRedirect changeQuickRedirect;
    //数值
    public long value;
    //单位
    public String unit;
    //title
    public String desc;
    public float fontSize;
    public boolean needRun;
    public boolean needUp;
    public String number;
}
