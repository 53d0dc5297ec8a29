/*
 * Carries an event id with an optional message. The constructor stores both, unless a patch
 * redirect takes over.
 */
package com.sankuai.moviepro.modules.share.event;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long eventId;

    /**
     * May be null. Readers must check it before use.
     */
    @Nullable
    public String message;

    public ShareEvent(long eventId, @Nullable String message) {
        if (PatchProxy.isSupport(new Object[]{eventId, message}, this, changeQuickRedirect, 1183972)) {
            PatchProxy.accessDispatch(new Object[]{eventId, message}, this, changeQuickRedirect, 1183972);
            return;
        }
        this.eventId = eventId;
        this.message = message;
    }
}
