package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Query of the heat-rank board (WebcastHeatRankPresenter); field names follow the request
 * parameters (seriesType, platform, networkHot, dateType, rankType, date).
 */
public class CalendarQuery2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String seriesName;
    public String queryDate;
    public int dateType;
    public int rankType;
    public String platformName;
    public Integer networkHotValue;
    public Integer seriesType;
    public Integer platformId;
}
