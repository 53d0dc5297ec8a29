/*
 * Plain holder of a URL and a title, used as the element type of ScheduleVO.report.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class ScheduleReport {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;
    public String title;
}
