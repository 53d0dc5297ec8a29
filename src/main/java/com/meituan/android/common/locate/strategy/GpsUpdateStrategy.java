/*
 * Merges the interval and distance wishes of all registered c_2 keys into one effective GPS
 * setting, and restarts a running SystemLocator when that setting changes. updateRequest and
 * removeRequest edit the per-key RequestEntry map. selectBestRequest then picks the entry with the
 * smallest interval, taking the smaller distance on ties, and its values become minInterval and
 * minDistance. The getters turn the -1 sentinels into the configured defaults that loadConfig
 * reads. updateRequest, removeRequest and clearRequests share the instance monitor, so in each
 * call the edit, the recompute and the restart happen as one step.
 */
package com.meituan.android.common.locate.strategy;

import androidx.loader.content.c_2;

import com.meituan.android.common.locate.locator.SystemLocator;
import com.meituan.android.common.locate.reporter.ConfigPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GpsUpdateStrategy {
    public static volatile GpsUpdateStrategy instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * minDistance and minInterval hold the chosen entry's values, or -1 when no entry is chosen;
     * the getters swap these sentinels for the config values.
     */
    public float minDistance;
    public long minInterval;
    public Map<androidx.loader.content.c_2, RequestEntry> requests;
    /**
     * These are the fallbacks the getters use when no request value applies; loadConfig overwrites
     * them from preferences, using these same numbers as defaults.
     */
    public long configMinTime;
    public float configMinDistance;
    /**
     * True only while restartGps is between stop and start; clearRequests will not clear the map
     * while it is set.
     */
    public boolean restarting;

    /**
     * One key's wish. As an inner class, each entry keeps a reference to its GpsUpdateStrategy.
     * Its fields start at 0 until updateRequest fills them.
     */
    public class RequestEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long interval;
        public float distance;

        private RequestEntry() {
            Object[] args = {GpsUpdateStrategy.this};
            ChangeQuickRedirect redirect = RequestEntry.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 8905970)) {
                PatchProxy.accessDispatch(args, this, redirect, 8905970);
            }
        }
    }

    public GpsUpdateStrategy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = GpsUpdateStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3213948)) {
            PatchProxy.accessDispatch(args, this, redirect, 3213948);
            return;
        }
        minDistance = -1.0F;
        minInterval = -1L;
        requests = new ConcurrentHashMap();
        configMinTime = 1000L;
        configMinDistance = 0.0F;
    }

    public static GpsUpdateStrategy getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = GpsUpdateStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 9005364)) {
            return (GpsUpdateStrategy) PatchProxy.accessDispatch(args, null, redirect, 9005364);
        }
        if (instance == null) {
            synchronized (GpsUpdateStrategy.class) {
                if (instance == null) {
                    instance = new GpsUpdateStrategy();
                }
            }
        }
        return instance;
    }

    private void restartGps() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = GpsUpdateStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16082722)) {
            PatchProxy.accessDispatch(args, this, redirect, 16082722);
            return;
        }
        SystemLocator systemLocator = SystemLocator.getInstance();
        if (systemLocator == null) {
            return;
        }
        // A stopped GPS is left alone; only a running one is cycled, with restarting set around
        // the stop/start pair.
        if (systemLocator.isGpsRunning()) {
            this.restarting = true;
            systemLocator.stop();
            systemLocator.start();
            this.restarting = false;
        }
    }

    //选出间隔最小的请求，间隔相同时取距离更小的
    private RequestEntry selectBestRequest() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = GpsUpdateStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15550194)) {
            return (RequestEntry) PatchProxy.accessDispatch(args, this, redirect, 15550194);
        }
        // Example: entries (2000 ms, 10 m), (1000 ms, 50 m), (1000 ms, 5 m) give (1000, 5). The
        // first sets best, the second wins on interval, the third ties and wins on distance. An
        // empty map returns null.
        Set<Map.Entry<c_2, RequestEntry>> entries = this.requests.entrySet();
        long minInterval = Long.MAX_VALUE;
        RequestEntry best = null;
        for (Map.Entry<c_2, RequestEntry> entrySet : entries) {
            RequestEntry entry = entrySet.getValue();
            if (minInterval > entry.interval) {
                best = entry;
                minInterval = entry.interval;
            } else if (minInterval == entry.interval) {
                // best can be null on an equal interval only while every entry seen so far has
                // interval Long.MAX_VALUE, so such entries are never chosen.
                if (best != null && best.distance > entry.distance) {
                    best = entry;
                }
            }
        }
        return best;
    }

    /**
     * Removes a key's entry and recomputes the effective setting, restarting GPS only when the
     * chosen interval or distance actually changes.
     */
    public synchronized void removeRequest(c_2 locationRequest) {
        Object[] args = {locationRequest};
        ChangeQuickRedirect redirect = GpsUpdateStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11438480)) {
            PatchProxy.accessDispatch(args, this, redirect, 11438480);
            return;
        }
        RequestEntry entry = this.requests.remove(locationRequest);
        // An unknown key leaves the state unchanged, so there is no recompute and no restart.
        if (entry == null) {
            return;
        }
        RequestEntry best = selectBestRequest();
        // When the last entry is gone, the -1 sentinels come back without a restart, and the
        // getters fall back to the config values.
        if (best == null) {
            this.minInterval = -1L;
            this.minDistance = -1.0F;
            return;
        }
        // Another entry may hold the same values. For example, if two keys both ask for 1000 ms
        // and 0 m, removing one leaves the setting unchanged, so no restart happens.
        if (this.minInterval == best.interval && this.minDistance == best.distance) {
            return;
        }
        this.minInterval = best.interval;
        this.minDistance = best.distance;
        restartGps();
    }

    //更新单个请求的状态（距离、间隔），避免重复修改
    public synchronized void updateRequest(c_2 locationRequest, long interval, float distance) {

        Object[] args = {locationRequest, new Long(interval), new Float(distance)};
        ChangeQuickRedirect redirect = GpsUpdateStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 228099)) {
            PatchProxy.accessDispatch(args, this, redirect, 228099);
            return;
        }
        if (locationRequest == null) {
            return;
        }
        // When both values are negative, the caller asks for nothing and no entry is added or
        // changed; a single negative value is stored as given.
        if (distance < 0.0F && interval < 0L) {
            return;
        }

        RequestEntry entry = this.requests.get(locationRequest);
        if (entry == null) {
            // The new entry goes into the map before its fields are set. Because the monitor is
            // held, its fields are filled before selectBestRequest reads them.
            entry = new RequestEntry();
            this.requests.put(locationRequest, entry);

            entry.distance = distance;
            entry.interval = interval;

        } else {
            if (entry.distance != distance) {
                entry.distance = distance;
            }
            if (entry.interval != interval) {
                entry.interval = interval;
            }
        }
        // Example: with 1000 ms and 0 m in effect, a key asking for 1000 ms and 0 m returns here,
        // with no recompute and no restart.
        if (distance == this.minDistance && interval == this.minInterval) {
            return;
        }

        RequestEntry best = selectBestRequest();

        if (best == null) {
            this.minInterval = -1L;
            this.minDistance = -1.0F;
            return;
        }
        // The edit did not change the chosen values. For example, a key moving from 5000 to 3000
        // ms while another holds 1000 ms triggers no restart.
        if (this.minInterval == best.interval && this.minDistance == best.distance) {
            return;
        }

        this.minInterval = best.interval;
        this.minDistance = best.distance;

        restartGps();
    }

    public long getMinInterval() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = GpsUpdateStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6582681)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, 6582681);
        }
        // Example: minInterval -1 with configMinTime 500 gives max(500, 1000) = 1000, and
        // minInterval 3000 gives 3000, so the result is never below 1000 ms.
        long interval = this.minInterval <= 0L ? this.configMinTime : this.minInterval;
        return Math.max(interval, 1000L);
    }

    //没有请求设置距离时使用配置的最小距离
    public float getMinDistance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = GpsUpdateStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4269628)) {
            return (Float) PatchProxy.accessDispatch(args, this, redirect, 4269628);
        }
        // The test is >= 0, so a stored 0.0 counts as a real request value; only the -1.0 sentinel
        // falls back to configMinDistance.
        return (this.minDistance >= 0.0F) ? this.minDistance : this.configMinDistance;
    }

    public void loadConfig() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = GpsUpdateStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13989815)) {
            PatchProxy.accessDispatch(args, this, redirect, 13989815);
            return;
        }
        // New defaults take effect the next time the getters are read; this method changes no
        // request entry and triggers no restart.
        this.configMinTime = ConfigPreferences.getPreferences().getLong(
                "gpsMinTime", 1000L);
        this.configMinDistance = ConfigPreferences.getPreferences().getFloat(
                "gpsMinDistance", 0.0F);
    }

    public synchronized void clearRequests() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = GpsUpdateStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16089025)) {
            PatchProxy.accessDispatch(args, this, redirect, 16089025);
        } else if (this.requests.size() > 0 && !this.restarting) {
            this.requests.clear();
            this.minInterval = -1L;
            this.minDistance = -1.0F;
        }
    }
}
