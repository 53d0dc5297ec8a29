/*
 * Holds the start and end days as unparsed strings plus a list of YearWeekDateVo entries, and
 * validates none of them.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class NorthAmericaDate {


    public static ChangeQuickRedirect changeQuickRedirect;

    public String endDay;//  统计结束日期
    public String startDay; //统计起始日期
    public List<YearWeekDateVo> weekList; //  年-周信息
}
