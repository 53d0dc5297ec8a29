/*
 * Header of one entry in ColumnConfig.indexColumns: its description and a color string.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;

public class IndexColumns {
    public static ChangeQuickRedirect changeQuickRedirect;
    //指标列的描述
    public String desc;
    //指标列的标题颜色
    public String color;
}
