/*
 * Three strings: update text and the weekly and calendar start dates; no logic, default
 * @ParseNodePath path.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class TvProgramsTimeRange {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String updateInfo;
    public String weeklyStartDate;
    public String calendarStartDate;
}
