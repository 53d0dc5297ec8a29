/*
 * Layout of a heat-rank list: the base-info column, the index column headers, and a line height.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ColumnConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    //基础信息列
    public BaseInfoColumn baseInfoColumn;
    //指标列信息
    public List<IndexColumns> indexColumns;
    //线条高度
    public int lineHeight;
}
