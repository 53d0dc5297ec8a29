/*
 * Date window for a series ranking: current, start and end dates as strings, update texts, an int
 * dateType, and two ValueDesc fields named preOrNextDayBuriedPoint and clickCalendarBuriedPoint.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class SeriesTopRankDateRange {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String curDate;
    public String endDate;
    public String startDate;
    public String updateInfo;
    public String historyUpdateInfo;
    public int dateType;
    public ValueDesc preOrNextDayBuriedPoint;
    public ValueDesc clickCalendarBuriedPoint;

}
