/*
 * Bus event carrying one boolean, delivered only to handlers taking BooleanEvent or a supertype.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BooleanEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean flag;

    public BooleanEvent(boolean flag) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the dispatch array.
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4856784)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4856784);
            return;
        }
        this.flag = flag;
    }
}
