/*
 * Pairs a per-day map of string maps with a cacheTime value.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.Map;

@ParseNodePath
public class CalendarHistoryBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, Map<String, String>> day;
    public long cacheTime;

    public CalendarHistoryBox(Map<String, Map<String, String>> day, long cacheTime) {

        Object[] args = {day, new Long(cacheTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9562145)) {
            PatchProxy.accessDispatch(args, this, redirect, 9562145);
            return;
        }
        // The caller's map is stored by reference, so later changes to it show here. Both fields
        // keep their defaults if PatchProxy takes the call.
        this.day = day;
        this.cacheTime = cacheTime;
    }
}
