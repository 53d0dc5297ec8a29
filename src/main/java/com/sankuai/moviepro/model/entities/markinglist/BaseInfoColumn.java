/*
 * Plain holder for the base-info column's description and image size, referenced from
 * ColumnConfig.baseInfoColumn.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;

public class BaseInfoColumn {
    public static ChangeQuickRedirect changeQuickRedirect;
    //基础信息列与标题的描述信息
    public String desc;
    //基础信息列的图片宽度
    public int imageWidth;
    //基础信息列的图片高度
    public int imageHeight;
}
