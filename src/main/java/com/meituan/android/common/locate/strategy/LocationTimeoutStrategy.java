/*
 * Stores a timeout per c_2 key in a concurrent map behind a lazily created shared instance, and
 * reports the smallest or largest of them. Keys are added with their timeout and removed when no
 * longer needed. getMinTimeout and getMaxTimeout scan the current entries on each call and return
 * 60000 ms when nothing is stored. Map errors are caught and logged instead of being passed to the
 * caller.
 */
package com.meituan.android.common.locate.strategy;

import androidx.loader.content.c_2;

import com.meituan.android.common.locate.platform.logs.LocateLogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocationTimeoutStrategy {
    public static volatile LocationTimeoutStrategy instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    //存储requst timeout
    public Map<c_2, Long> timeouts;

    public LocationTimeoutStrategy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = LocationTimeoutStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 572563)) {
            PatchProxy.accessDispatch(args, this, redirect, 572563);
        } else {
            timeouts = new ConcurrentHashMap();
        }
    }

    public static LocationTimeoutStrategy getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = LocationTimeoutStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 12131997)) {
            return (LocationTimeoutStrategy) PatchProxy.accessDispatch(args, null, redirect, 12131997);
        }
        if (instance == null) {
            synchronized (LocationTimeoutStrategy.class) {
                if (instance == null) {
                    instance = new LocationTimeoutStrategy();
                }
            }
        }
        return instance;
    }

    //移除对应的请求超时时间
    public void removeTimeout(c_2 locationRequest) {
        Object[] args = {locationRequest};
        ChangeQuickRedirect redirect = LocationTimeoutStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2174234)) {
            PatchProxy.accessDispatch(args, this, redirect, 2174234);
            return;
        }
        try {
            this.timeouts.remove(locationRequest);
        } catch (Exception e) {
            LocateLogUtil.log("LocationTimeoutInfoStrategy ::removeTimeoutInfo:: Exception: " + e.toString(), 3);
        }

    }

    //添加对应的请求超时时间
    public void addTimeout(c_2 locationRequest, long timeout) {
        Object[] args = {locationRequest, new Long(timeout)};
        ChangeQuickRedirect redirect = LocationTimeoutStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2200398)) {
            PatchProxy.accessDispatch(args, this, redirect, 2200398);
            return;
        }
        try {
            // Adding an existing key again replaces its earlier timeout, so each key counts once
            // in the minimum and the maximum.
            this.timeouts.put(locationRequest, timeout);
        } catch (Exception e) {
            LocateLogUtil.log("SystemLocatorV3::addTimeoutInfo:: Exception: " + e.toString(), 3);
        }
    }

    //返回当前获取超时时间
    public long getMinTimeout() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = LocationTimeoutStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4559381)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, 4559381);
        }
        if (timeouts.isEmpty()) {
            return 60000L;
        }
        long minTimeout = Long.MAX_VALUE;
        try {
            // Example: stored timeouts {10000, 30000, 20000} give 10000. The ConcurrentHashMap
            // iterator may or may not see entries changed during the loop.
            for (Map.Entry<c_2, Long> entrySet : timeouts.entrySet()) {
                minTimeout = Math.min(minTimeout, entrySet.getValue());
            }
        } catch (Exception e) {
            LocateLogUtil.log("LocationTimeoutInfoStrategy ::getMinTimeoutValue:: Exception: " + e.toString(), 3);
        }
        LocateLogUtil.log("LocationTimeoutInfoStrategy ::getMinTimeoutValue:: " + minTimeout, 1);
        return minTimeout;
    }

    /**
     * Mirrors getMinTimeout but keeps the largest value: {10000, 30000, 20000} gives 30000. With
     * no entries, both methods return the same 60000 ms.
     */
    public long getMaxTimeout() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = LocationTimeoutStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7259262)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, 7259262);
        }
        if (timeouts.isEmpty()) {
            return 60000L;
        }
        long maxTimeout = Long.MIN_VALUE;
        try {
            for (Map.Entry<c_2, Long> entrySet : timeouts.entrySet()) {
                maxTimeout = Math.max(maxTimeout, entrySet.getValue());
            }
        } catch (Exception e) {
            LocateLogUtil.log("LocationTimeoutInfoStrategy ::getMaxTimeoutValue:: Exception: " + e.toString(), 3);
        }
        LocateLogUtil.log("LocationTimeoutInfoStrategy ::getMaxTimeoutValue:: " + maxTimeout, 1);
        return maxTimeout;
    }
}
