/*
 * Pairs a week number with a week label string. The constructor sets both unless PatchProxy
 * redirects the call, in which case they keep their defaults of 0 and null.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GlobalBoxDate {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int weekNum;
    public String weekly;

    public GlobalBoxDate(int weekNum, String weekly) {
        if (PatchProxy.isSupport(new Object[]{weekNum, weekly}, this, changeQuickRedirect, 2609406)) {
            PatchProxy.accessDispatch(new Object[]{weekNum, weekly}, this, changeQuickRedirect, 2609406);

            return;
        }
        this.weekNum = weekNum;
        this.weekly = weekly;
    }

}
