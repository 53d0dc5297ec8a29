/*
 * One cell of a RankList row, holding a main value and a sub value, each with an int change style.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;

public class Columns {
    public static ChangeQuickRedirect changeQuickRedirect;
    //指标值
    public String indexDesc;
    //指标值变化样式
    public int changeType;
    //子指标值
    public String subIndexDesc;
    //子指标值变化样式
    public int subIndexChangeType;
}
