/*
 * Serializable settings for one board: the query and period date types, custom query periods, an
 * hour window, data types and a tip.
 */
package com.sankuai.moviepro.model.entities.board.config;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class BoardConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 查询日期类型
    public List<PeriodType> queryTypeList;
    // 时段日期类型
    public List<PeriodType> periodTypeList;
    // 查询日期中的自定义
    public List<PeriodType> customPeriodList;
    // 时段日期
    public CustomHour customHour;
    // 数据类型
    public List<DataTypeObj> dataTypeList;
    public Tip tip;
}
