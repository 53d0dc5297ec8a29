/*
 * Public-field parameter holder with a type, start, end and default dates as long values, and a
 * title.
 */
package com.sankuai.moviepro.modules.mtnb.calendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.utils.NoProguard;

@NoProguard
public class DateParamer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public long startDate;
    public long endDate;
    public String title;
    public long defaultDate;
}
