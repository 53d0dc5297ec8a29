/*
 * Holds a single int, dataType, for calendar analysis data.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class CalendarAnalysisData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int dataType;
}
