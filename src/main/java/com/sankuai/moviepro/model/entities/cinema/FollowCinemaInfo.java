/*
 * Data for one followed cinema in the cinema weekly report: id, name, a report entrance model, a
 * list of labelled values to show, a top flag and a jump URL.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaWeekReportEntrance;

import java.util.List;

//影院周报关注影院实体
public class FollowCinemaInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CinemaWeekReportEntrance reportModel;
    public List<ShowContents> showContents;
    public String cinemaName;
    public int cinemaId;
    /**
     * 是否是置顶影院
     */
    public boolean top;
    public String jumpUrl;
}
