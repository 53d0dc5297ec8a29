/*
 * Wraps a list of CalendarQuery date ranges under the field name params.
 */
package com.sankuai.moviepro.model.entities.netcasting.wb;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CalendarObject {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CalendarQuery> params;
}
