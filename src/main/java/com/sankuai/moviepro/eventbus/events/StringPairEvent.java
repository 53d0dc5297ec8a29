/*
 * Bus event holding two strings, stored in the order given.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StringPairEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String first;

    public String second;

    public StringPairEvent(String first, String second) {
        // If the call is dispatched, both fields stay null; either argument may be null.
        if (PatchProxy.isSupport(new Object[]{first, second}, this, changeQuickRedirect, 13475438)) {
            PatchProxy.accessDispatch(new Object[]{first, second}, this, changeQuickRedirect, 13475438);
            return;
        }
        this.first = first;
        this.second = second;
    }
}
