/*
 * Bus event pairing a boolean flag with an int value.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlagValueEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean flag;
    public int value;

    public FlagValueEvent(boolean flag, int value) {
        // Sets both fields; flag is boxed as a Byte of 1 or 0 for the dispatch array.
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0), value}, this, changeQuickRedirect, 9771140)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0), value}, this, changeQuickRedirect, 9771140);
            return;
        }
        this.flag = flag;
        this.value = value;
    }

    public FlagValueEvent(int value) {
        // Sets only value, so flag keeps its default false: new FlagValueEvent(5) holds the same
        // as new FlagValueEvent(false, 5).
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 16304040)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 16304040);
            return;
        }
        this.value = value;
    }
}
