/*
 * One numeric value with its display text and styling hints: a bold flag, a color string and a bar
 * value.
 */
package com.sankuai.moviepro.model.entities.netcasting.wb;

import com.meituan.robust.ChangeQuickRedirect;

public class WbValueDesc {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float value;
    public String desc;
    public boolean fontBold;//是否加粗
    public String color;//颜色，传了直接用
    public float barValue;//是否要画条
    public int dataType;
}
