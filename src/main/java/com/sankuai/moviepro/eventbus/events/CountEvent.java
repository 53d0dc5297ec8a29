/*
 * Bus event carrying a single int count, stored as given with no range check.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CountEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;

    public CountEvent(int count) {
        // If the call is dispatched, count stays 0.
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, 5396235)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, 5396235);
            return;
        }
        this.count = count;
    }
}
