/*
 * Holder of a success flag and a nested Data value made of a time string and a boolean type.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SessionNotifyQuery {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean success;
    public Data data;

    /**
     * Starts success as true, so an instance whose success is never assigned afterwards reports
     * true, not Java's default false.
     */
    public SessionNotifyQuery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14690180)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14690180);
            return;
        }
        this.success = true;
    }

    public static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String time;
        public boolean type;
    }
}
