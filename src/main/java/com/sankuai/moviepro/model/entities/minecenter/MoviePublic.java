/*
 * Groups release-time data: real-time box and first-day presale lists, five FirstDayShow lists
 * that share one shape and differ only by the field holding them, a tabList of ints, and a
 * MonitorStatus summary.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MoviePublic {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<RealTimeBox> realTimeBox;
    public List<FirstDayPreSale> firstDayPreSale;
    public List<FirstDayShow> firstDayShadowShow;
    public List<FirstDayShow> firstDayCinemaShow;
    public List<FirstDayShow> firstDayProvinceShow;
    public List<FirstDayShow> firstDayCityShow;
    public List<FirstDayShow> firstDayAreaShow;
    public List<Integer> tabList;
    public MonitorStatus monitorStatus;
}
