/*
 * Keeps one delivery interval per c_2 key in a concurrent map and reports the smallest, so several
 * registered keys share one delivery pace. Keys are added with their interval and removed when no
 * longer needed, and getMinDeliverInterval reads the current minimum on each call. Map errors in
 * these methods are caught and logged instead of being passed to the caller. The single instance
 * comes from a lazily loaded holder class.
 */
package com.meituan.android.common.locate.strategy;

import androidx.loader.content.c_2;

import com.meituan.android.common.locate.platform.logs.LocateLogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeliverIntervalStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A ConcurrentHashMap, so a null key or value makes put or remove throw NullPointerException,
     * which the add and remove methods catch and log.
     */
    public Map<androidx.loader.content.c_2, Long> deliverIntervals;

    private DeliverIntervalStrategy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DeliverIntervalStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7928796)) {
            PatchProxy.accessDispatch(args, this, redirect, 7928796);
            return;
        }
        this.deliverIntervals = new ConcurrentHashMap<>();
    }

    /**
     * Initialization-on-demand holder: INSTANCE is built when this nested class is first loaded,
     * which the JVM does once and thread-safely, so getInstance needs no lock.
     */
    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final DeliverIntervalStrategy INSTANCE = new DeliverIntervalStrategy();

        public static DeliverIntervalStrategy getInstance() {
            return INSTANCE;
        }
    }

    public static DeliverIntervalStrategy getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DeliverIntervalStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 568563)) {
            return (DeliverIntervalStrategy) PatchProxy.accessDispatch(args, null, redirect, 568563);
        }
        return InstanceHolder.getInstance();
    }

    public void removeDeliverInterval(c_2 locationRequest) {
        Object[] args = {locationRequest};
        ChangeQuickRedirect redirect = DeliverIntervalStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6955367)) {
            PatchProxy.accessDispatch(args, this, redirect, 6955367);
            return;
        }
        try {
            this.deliverIntervals.remove(locationRequest);
        } catch (Exception e) {
            LocateLogUtil.log("DeliverIntervalInfoStrategy ::removeDeliverInterval:: Exception: " +
                    e.toString(), 3);
        }
    }

    /**
     * Adding an existing key again replaces its earlier interval rather than adding a second
     * entry, so each key counts once in the minimum.
     */
    public void addDeliverInterval(c_2 locationRequest, long interval) {
        Object[] args = {locationRequest, new Long(interval)};
        ChangeQuickRedirect redirect = DeliverIntervalStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2877560)) {
            PatchProxy.accessDispatch(args, this, redirect, 2877560);
            return;
        }
        try {
            this.deliverIntervals.put(locationRequest, interval);
        } catch (Exception e) {
            LocateLogUtil.log("DeliverIntervalInfoStrategy ::addDeliverIntervalInfo:: Exception: " + e.toString(), 3);
        }
    }

    //没有请求时默认30秒
    public long getMinDeliverInterval() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DeliverIntervalStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8680330)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, 8680330);
        }
        if (deliverIntervals.isEmpty()) {
            return 30000L;
        }
        long minInterval = Long.MAX_VALUE;
        boolean found = false;
        // Iterating a ConcurrentHashMap never throws ConcurrentModificationException; entries
        // added or removed during the loop may or may not be seen.
        try {
            for (Map.Entry<c_2, Long> entrySet : deliverIntervals.entrySet()) {
                // Example: intervals {5000, 2000, 8000} give 2000. If every entry is removed after
                // the isEmpty check, the loop finds nothing and the 30000 ms default is returned.
                minInterval = Math.min(minInterval, entrySet.getValue());
                found = true;
            }
        } catch (Exception e) {
            LocateLogUtil.log("DeliverIntervalInfoStrategy ::getMinDeliverInterval:: Exception: " + e.toString(), 3);
        }
        // found also stays false when an exception is thrown before the first value is read, so
        // that case falls back to the same default instead of returning Long.MAX_VALUE.
        if (!found) {
            return 30000L;
        }
        LocateLogUtil.log("DeliverIntervalInfoStrategy ::getMinDeliverInterval:: " + minInterval, 1);
        return minInterval;
    }
}
