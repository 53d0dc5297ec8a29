/*
 * Carries one calendar type together with either a YearV2 object or a string map of parameters.
 * Each constructor sets the type and one of the two, leaving the other null. Each constructor
 * first offers the call to PatchProxy and skips its assignments when PatchProxy takes it.
 */
package com.sankuai.moviepro.datechoose;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.common.CalendarBox;

import java.util.Map;

public class CalendarTypeArgs {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int calendarType;
    public CalendarBox.YearV2 yearInfo;
    /**
     * Null when the object was built with the YearV2 constructor; yearInfo is null for objects
     * built with the map constructor.
     */
    public Map<String, String> params;

    public CalendarTypeArgs(int calendarType, Map<String, String> params) {
        Object[] objArr = {new Integer(calendarType), params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12622468)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12622468);
            return;
        }
        this.calendarType = calendarType;
        this.params = params;
    }

    public CalendarTypeArgs(int calendarType, CalendarBox.YearV2 yearInfo) {
        Object[] objArr = {new Integer(calendarType), yearInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1341442)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1341442);
            return;
        }
        this.calendarType = calendarType;
        this.yearInfo = yearInfo;
    }
}
