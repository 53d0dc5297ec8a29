/*
 * Immutable-by-convention pairing of an stype code with a tag type string, set only through the
 * constructor.
 */
package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchListWrap {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int stype;
    public String tagType;

    /**
     * Copies both arguments as given, with no null or range check. If the PatchProxy redirect
     * takes the call, the fields stay at their defaults.
     */
    public SearchListWrap(int stype, String tagType) {
        Object[] objArr = {new Integer(stype), tagType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 796898)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 796898);
            return;
        }
        this.stype = stype;
        this.tagType = tagType;
    }
}
