/*
 * Bus event carrying one String, which may be null.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Same shape as StringEvent but a distinct type, so a handler for one never receives the other.
 */
public class TextEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String text;

    public TextEvent(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 8982856)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 8982856);
            return;
        }
        this.text = text;
    }


}
