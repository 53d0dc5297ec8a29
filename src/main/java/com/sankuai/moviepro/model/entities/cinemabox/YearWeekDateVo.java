/*
 * Holder for one year: lists of WeekDateVo and MonthDateVo entries plus start and end date
 * strings; no methods.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class YearWeekDateVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int year;
    public List<WeekDateVo> weekDateList;
    public List<MonthDateVo> monthDateList;
    public String startDate;
    public String endDate;
}
