/*
 * Reference date range held as three strings, start, end and today; nothing here parses them.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class ReferRange {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String startDate;
    public String endDate;
    public String today;
}
