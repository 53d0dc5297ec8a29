/*
 * Bus event carrying one String, which may be null.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Same shape as TextEvent but a distinct type, so a handler for one never receives the other.
 */
public class StringEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String text;

    public StringEvent(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 8820423)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 8820423);
            return;
        }
        this.text = text;
    }
}
