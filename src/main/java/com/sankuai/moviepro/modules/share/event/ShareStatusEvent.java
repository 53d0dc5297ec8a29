/*
 * Pairs a share id with whether that share succeeded. The constructor stores both, unless a patch
 * redirect takes over.
 */
package com.sankuai.moviepro.modules.share.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareStatusEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long shareId;
    public boolean success;

    public ShareStatusEvent(long shareId, boolean success) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to go into PatchProxy's
        // Object argument array.
        if (PatchProxy.isSupport(new Object[]{shareId, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16530559)) {
            PatchProxy.accessDispatch(new Object[]{shareId, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16530559);
            return;
        }
        this.shareId = shareId;
        this.success = success;
    }
}
