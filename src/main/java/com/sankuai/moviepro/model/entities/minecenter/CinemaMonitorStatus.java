package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Raw monitor data for cinemas: an int count, a title, a description and recommended cinemas.
 * MonitorStatus.convert turns it into a MonitorStatus.
 */
public class CinemaMonitorStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int num;
    public String desc;
    public String title;
    public List<CinemaRecommendList> list;
}
