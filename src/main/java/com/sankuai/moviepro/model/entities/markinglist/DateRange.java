/*
 * Date span given as start and end date strings with an integer dateType and an update note. The
 * dates stay raw strings and nothing here parses or checks them.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class DateRange {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String updateInfo;
    public int dateType;
    public String startDate;
    public String endDate;
}
