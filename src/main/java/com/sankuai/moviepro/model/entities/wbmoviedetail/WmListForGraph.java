/*
 * Represents one chart point for platform data, with a numeric value, display text, a date label,
 * a weekday label, a type and a status.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class WmListForGraph {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int value;
    public String valueDesc;
    public String dateTimeDesc;
    public String week;
    public int type;
    public int status;

    /**
     * This is the only constructor, and it takes no weekday; if PatchProxy.isSupport reports a
     * redirect, accessDispatch handles the call and returns before any field is set.
     */
    public WmListForGraph(int value, String valueDesc, String dateTimeDesc, int type, int status) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(value), valueDesc, dateTimeDesc, Integer.valueOf(type), Integer.valueOf(status)}, this, changeQuickRedirect, 3696490)) {
            PatchProxy.accessDispatch(new Object[] {Integer.valueOf(value), valueDesc, dateTimeDesc, Integer.valueOf(type), Integer.valueOf(status)}, this, changeQuickRedirect, 3696490);
            return;
        }
        // week is never assigned here, so new WmListForGraph(5, desc, date, 1, 0) leaves week null
        // unless code elsewhere sets it.
        this.value = value;
        this.valueDesc = valueDesc;
        this.dateTimeDesc = dateTimeDesc;
        this.type = type;
        this.status = status;
    }
}
