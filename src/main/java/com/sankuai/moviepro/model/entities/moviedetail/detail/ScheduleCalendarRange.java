/*
 * Holds the min and max dates of a schedule calendar as strings, plus an integer type, with no
 * logic.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ScheduleCalendarRange {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String minDate;
    public String maxDate;
    public int type;
}
