/*
 * Bus event carrying one int value, stored as given with no range check.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IntValueEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int value;

    public IntValueEvent(int value) {
        // value is autoboxed to Integer for the dispatch array; if the call is dispatched, value
        // stays 0.
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 10441763)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 10441763);
            return;
        }
        this.value = value;
    }
}
