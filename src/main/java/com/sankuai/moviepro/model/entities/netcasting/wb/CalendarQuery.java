/*
 * One date-range query: an int dateType code plus start and end dates kept as strings.
 */
package com.sankuai.moviepro.model.entities.netcasting.wb;

import com.meituan.robust.ChangeQuickRedirect;

public class CalendarQuery {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int dateType;
    public String startDate;
    public String endDate;

}
