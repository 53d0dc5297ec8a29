/*
 * One month option: its number plus start and end date strings.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class MonthDateVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int monthNum; //月份
    public String startDate; //开始时间
    public String endDate; // 结束时间
}
