/*
 * Bus event holding an int id and a long timestamp, taken in that order.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IdTimestampEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public long timestamp;

    public IdTimestampEvent(int id, long timestamp) {
        // Same fields as TimestampIdEvent but a separate class, so ofType routes the two to
        // different handlers.
        if (PatchProxy.isSupport(new Object[]{new Integer(id), new Long(timestamp)}, this, changeQuickRedirect, 4197159)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), new Long(timestamp)}, this, changeQuickRedirect, 4197159);
            return;
        }
        this.id = id;
        this.timestamp = timestamp;
    }

}
