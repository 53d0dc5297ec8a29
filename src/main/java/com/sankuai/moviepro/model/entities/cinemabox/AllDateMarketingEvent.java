/*
 * Holds marketing schedules grouped by year together with the currently chosen id; each
 * YearScheduleVO pairs a year with its ScheduleVO entries, a schedule name and a box description.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class AllDateMarketingEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<YearScheduleVO> all;

    //0:全部 1: 暑期档....
    public int currentId;

    public static class YearScheduleVO {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int year;
        public List<ScheduleVO> scheduleList;
        public String scheduleName;
        public String boxDesc;
    }
}
