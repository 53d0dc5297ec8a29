/*
 * Bus event with a long timestamp then an int id, the reverse parameter order of IdTimestampEvent.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TimestampIdEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long timestamp;
    public int id;

    public TimestampIdEvent(long timestamp, int id) {
        // Both values are boxed, Long then Integer, for the dispatch array; if dispatched, they
        // stay 0.
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp), new Integer(id)}, this, changeQuickRedirect, 1597269)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp), new Integer(id)}, this, changeQuickRedirect, 1597269);
            return;
        }
        this.timestamp = timestamp;
        this.id = id;
    }
}
