/*
 * Process-wide list of TimeSyncListener objects, which TimeSync walks after each sync. Listeners
 * are kept in insertion order. Adding the same listener twice stores it twice, and removeListener
 * drops only the first match.
 */
package com.sankuai.moviepro.common.time;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class TimeSyncRegistry {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ArrayList<TimeSyncListener> listeners;

    public TimeSyncRegistry() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 1063043)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 1063043);
            return;
        }
        listeners = new ArrayList<>();
    }

    public static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Built when SingletonHolder is first loaded, which happens on the first getInstance call;
         * the JVM's class initialization runs this once.
         */
        public static final TimeSyncRegistry instance = new TimeSyncRegistry();

        public static TimeSyncRegistry getInstance() {
            return instance;
        }
    }

    public static TimeSyncRegistry getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, 935278)) {
            return (TimeSyncRegistry) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, 935278);
        }
        return SingletonHolder.getInstance();
    }

    /**
     * Returns the backing list itself rather than a copy, so changes made through it show up in
     * the registry.
     */
    public ArrayList<TimeSyncListener> getListeners() {
        return listeners;
    }

    public void addListener(TimeSyncListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 8366901)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 8366901);
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(TimeSyncListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 10052875)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 10052875);
            return;
        }
        listeners.remove(listener);
    }
}
