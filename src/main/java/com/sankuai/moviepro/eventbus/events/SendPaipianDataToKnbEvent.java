/*
 * Bus event carrying one needRefresh flag, stored as given.
 */
package com.sankuai.moviepro.eventbus.events;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keep tells code shrinking to keep this class and its members.
 */
@Keep
public class SendPaipianDataToKnbEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean needRefresh;

    public SendPaipianDataToKnbEvent(boolean needRefresh) {
        // needRefresh is boxed as a Byte of 1 or 0 for the dispatch array.
        if (PatchProxy.isSupport(new Object[]{new Byte(needRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13819649)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13819649);
            return;
        }
        this.needRefresh = needRefresh;
    }
}
