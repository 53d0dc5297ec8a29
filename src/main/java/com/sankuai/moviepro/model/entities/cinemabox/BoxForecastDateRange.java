/*
 * Holds a forecast period's start and end dates as strings; no format or ordering is checked here.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class BoxForecastDateRange {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String startDate;
    public String endDate;

}
