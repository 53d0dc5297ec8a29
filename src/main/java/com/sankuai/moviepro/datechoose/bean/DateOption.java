/*
 * Pairs a key with display text and a position, all set by the constructor and held in public
 * fields. A redirect at construction leaves all three at their defaults: null, null and 0.
 */
package com.sankuai.moviepro.datechoose.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DateOption {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;
    public String text;
    public int position;

    public DateOption(String key, String text, int position) {
        Object[] objArr = {key, text, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5792609)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5792609);
            return;
        }
        this.key = key;
        this.text = text;
        this.position = position;
    }
}
