/*
 * Represents one point on a trend chart, holding a numeric value with its display text, a date
 * label and a weekday label, plus data and platform type codes.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GraphPoint {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int value;
    public String valueDesc;
    public String dateTimeDesc;
    public String week;
    public int dataType;
    public int platType;

    /**
     * This is the only constructor, so every point needs all four values up front; if
     * PatchProxy.isSupport reports a redirect, accessDispatch handles the call and no field is set
     * here.
     */
    public GraphPoint(int value, String valueDesc, String dateTimeDesc, String week) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(value), valueDesc, dateTimeDesc, week}, this, changeQuickRedirect, 484840)) {
            PatchProxy.accessDispatch(new Object[] {Integer.valueOf(value), valueDesc, dateTimeDesc, week}, this, changeQuickRedirect, 484840);
            return;
        }
        // Both codes are fixed rather than passed in, so new GraphPoint(120, desc, date, week)
        // always starts with platType 1 and dataType 0.
        this.platType = 1;
        this.dataType = 0;
        this.value = value;
        this.valueDesc = valueDesc;
        this.dateTimeDesc = dateTimeDesc;
        this.week = week;
    }

}
