/*
 * Runs a one-shot, process-wide fast location lookup. build creates a single instance that hands
 * one event hub to both a FullSpeedNetProvider and the master locator. start asks the provider for
 * a network fix or replays a cached MtLocationInfo. The hub callbacks turn responses into
 * MtLocation, forward them to the master locator through notifyLocation, and record the outcome in
 * static flags. stop reports the result, timing and collected failure notes to the
 * "locate_startup_perf" monitor once, then clears the cached state, so callers must check
 * isLocated before using the static getters.
 */
package com.meituan.android.common.locate.locator;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.common.locate.LocationInfo;
import com.meituan.android.common.locate.MasterLocatorImpl;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.MtLocationInfo;
import com.meituan.android.common.locate.platform.babel.TimeMonitorContainer;
import com.meituan.android.common.locate.provider.ContextProvider;
import com.meituan.android.common.locate.provider.FullSpeedNetProvider;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.uuid.GetUUID;
import com.meituan.uuid.UUIDListener;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;

/**
 * 功能说明：全速定位
 *
 */
public class FullSpeedLocator {

    public static final String TAG = "fslocator:";

    public static volatile FullSpeedLocator sInstance;
    /**
     * start only ever calls tryLock on this lock, so a second concurrent start skips its work
     * instead of waiting for the first one.
     */
    public static ReentrantLock sLockFullSpeedLocating = new ReentrantLock(false);//full speed locating需要running的标志
    public static ReentrantLock sLockFullSpeedDelivering = new ReentrantLock(false);//finish call正在被deliver的标志
    /**
     * 全速定位是否分发
     */
    public static volatile boolean sDelivered = false;
    /**
     * 全速定位命中缓存
     */
    public static volatile boolean sLocated = false;
    /**
     * 是否后台线程系统定位重试
     */
    public static volatile boolean sRetry = false;
    /***
     * 全速定位缓存
     */
    public static volatile MtLocationInfo sCachedMtLocationInfo;
    /**
     * Set only when the hub's updateCache receives a LocationInfo, and set back to null by
     * destroy.
     */
    public static volatile LocationInfo sCachedLocationInfo;

    /***
     * 全速定位命中缓存的详细信息：自定义坐标系
     */
    public static volatile Location mtLocation = null;
    /**
     * 网络请求命中缓存提供的信息
     */
    public static volatile String netRawLocation = null;

    /**
     * Collects "|"-prefixed failure notes from log() until cleanLog writes them to the monitor and
     * empties the buffer.
     */
    public static StringBuilder sFailedBuff = new StringBuilder();

    public FullSpeedNetProvider mNetProvider;

    public MasterLocatorImpl masterLocator;

    public LocationEventHub mLocationHub;

    public long mStartTimeStamp;

    /**
     * Only the first call's arguments are used; later calls return the existing instance and
     * ignore theirs, and the volatile field lets the unlocked first check see a fully built
     * instance.
     */
    public static FullSpeedLocator build(MasterLocatorImpl masterLocator, int provider, String strategyType, int apiName,
            OkHttpClient client) {
        if (sInstance == null) {
            synchronized (FullSpeedLocator.class) {
                if (sInstance == null) {
                    sInstance = new FullSpeedLocator(masterLocator, provider, strategyType, apiName, client);
                }
            }
        }
        return sInstance;
    }

    public static FullSpeedLocator get() {
        return sInstance;
    }

    public static boolean isLocated() {
        return sLocated;
    }

    /***
     * 使用FullSpeedLocator的返回值之前，需要调用sLocated进行判断
     * @return MTLocation
     */

    public static MtLocationInfo getCachedMtLocation() {
        return sCachedMtLocationInfo;
    }

    /**
     * 获取网络定位命中缓存的结果
     */
    public static LocationInfo getCachedLocation() {
        return sCachedLocationInfo;
    }

    public static Location getLocation() {
        return mtLocation;
    }

    public static String getRawLocation() {
        return netRawLocation;
    }

    public FullSpeedLocator(MasterLocatorImpl masterLocator, int provider, String strategyType, int apiName,
            OkHttpClient client) {
        // The same hub goes to the net provider and the master locator, so callbacks from either
        // side update the static cache and result flags here.
        mLocationHub = new LocationEventHub() {
            @Override
            public <L> void updateCache(L l) {
                if (l instanceof MtLocationInfo) {
                    sCachedMtLocationInfo = (MtLocationInfo) l;
                } else if (l instanceof LocationInfo) {
                    sCachedLocationInfo = (LocationInfo) l;
                } else {
                    // Any type other than the two location types leaves both caches unchanged.
                    LogUtils.d("Failed to update cache");
                }
            }

            @Override
            public void locateEvent(MtLocation info) {
                if (info != null) {
                    boolean ok = notifyLocation(info);
                    setResult(ok);
                }
            }

            @Override
            public <T> void updateLocationStream(T input, boolean notifyApp) {
                // A run returns at most one raw network response: once netRawLocation is
                // non-empty, later responses are dropped until destroy clears it. notifyApp is not
                // read.
                if (!TextUtils.isEmpty(netRawLocation) || input == null) {
                    return;//一次全速定位只返回一次
                }
                try {
                    TimeMonitorContainer.getInstance().getTimeMonitor("locate_startup_perf")
                            .record("returnlocation", String.valueOf(System.currentTimeMillis()));

                    // Only the two ResponseBody types are read; any other input leaves
                    // netRawLocation null, so notifyLocation returns false and the run is recorded
                    // as failed.
                    if (input instanceof ResponseBody) {
                        netRawLocation = ((ResponseBody) input).string();
                    } else if (input instanceof okhttp3.ResponseBody) {
                        netRawLocation = ((okhttp3.ResponseBody) input).string();
                    }
                    boolean ok = notifyLocation(netRawLocation);
                    setResult(ok);
                } catch (Throwable e) {
                    // Read or parse failures go into the failure buffer and count as a failed
                    // attempt.
                    log("updateLocationStream" + e.getMessage());
                    setResult(false);
                }
            }

            @Override
            public void onFailure() {
                setResult(false);
            }
        };
        // If construction throws, mNetProvider or masterLocator may stay null, and start then logs
        // "netx" instead of requesting.
        try {
            mNetProvider = new FullSpeedNetProvider(provider, strategyType, apiName, client, mLocationHub);
            this.masterLocator = masterLocator;
            this.masterLocator.setFastLocator(mLocationHub);
        } catch (Throwable e) {
            log("init" + e.getMessage());
        }
    }

    /**
     * sLocated is sticky: once true, no code here sets it back. A failure still marks it located
     * when sRetry is set; for example, start(ctx, true) followed by onFailure leaves sLocated
     * true.
     */
    public static void setResult(boolean ok) {
        if (!sLocated) {
            if (ok) {
                sLocated = true;
            } else {
                if (sRetry) {
                    sLocated = true;
                } else {
                    sLocated = false;
                }
            }
        }
    }

    /**
     * Null or empty notes are skipped, so log("netx") then log("") then log("x") leaves "|netx|x"
     * in the buffer.
     */
    public static void log(String log) {
        if (!TextUtils.isEmpty(log)) {
            try {
                sFailedBuff.append("|" + log);
            } catch (Throwable e) {
                LogUtils.log(e);
            }
        }

    }

    private static void cleanLog() {
        if (sFailedBuff != null) {
            // The whole buffer is recorded under "exception" before it is emptied.
            TimeMonitorContainer.getInstance().getTimeMonitor("locate_startup_perf")
                    .record("exception", sFailedBuff.toString());
            int l = sFailedBuff.length();
            sFailedBuff.delete(0, l);
        }
    }

    /**
     * 并发控制，只会进if一次；
     */
    public void start(Context context, boolean isRetry) {
        LogUtils.d(TAG + "start" + ".sEnableFastLocate=" + LocationUtils.sEnableFastLocate);
        if (!LocationUtils.sEnableFastLocate) {
            return;
        }
        // Elapsed realtime is used here, so the start stamp that notifyLocation passes to the
        // master locator is not affected by wall-clock changes.
        mStartTimeStamp = SystemClock.elapsedRealtime();
        // These status checks are appended on every enabled call before the lock, so they are
        // recorded even when this call does no work.
        log(LocationUtils.checkPermissions(context));
        log(LocationUtils.checkLocationServiceStatus(context));
        log(String.valueOf(LocationUtils.checkWifiScanStatus(context)));

        if (sLockFullSpeedLocating.tryLock()) {
            // sRetry only moves from false to true. A start with isRetry false leaves later starts
            // free to run; after one start passes true, every following start just unlocks and
            // returns.
            if (!sRetry) {
                sRetry = isRetry;
                try {
                    // No new request is made once a previous attempt or a retry has marked the run
                    // located.
                    if (!sLocated) {
                        if (mNetProvider != null) {
                            mNetProvider.require();
                        } else {
                            log("netx");
                            setResult(false);
                        }
                        // 使用已缓存的定位结果
                        if (sCachedMtLocationInfo != null) {
                            setResult(notifyLocation(sCachedMtLocationInfo.location));
                        }
                    }
                } catch (Throwable e) {
                    log("start" + e.getMessage());
                    setResult(false);
                }
                // The catch above takes every Throwable, so the unlock is always reached in this
                // branch.
                sLockFullSpeedLocating.unlock();
            } else {
                sLockFullSpeedLocating.unlock();
            }
        }
    }

    /**
     * 全速定位上报点
     */
    public void stop(boolean result, final long arrivaltime) {
        LogUtils.d(TAG + "stop" + ".sEnableFastLocate=" + LocationUtils.sEnableFastLocate);
        if (!LocationUtils.sEnableFastLocate) {
            return;
        }
        // sDelivered makes stop report at most once; nothing shown sets it back to false.
        if (sDelivered) {
            return;
        }
        sDelivered = true;
        // Cleanup runs before reporting: afterwards the getters return null while sLocated keeps
        // its value.
        destroy();
        try {
            TimeMonitorContainer.getInstance().getTimeMonitor("locate_startup_perf")
                    .record("result", result ? "ok" : "fail");
            TimeMonitorContainer.getInstance().getTimeMonitor("locate_startup_perf")
                    .record("arrivaltime", String.valueOf(arrivaltime));
            // The UUID is requested on FakeMainThread; "location_type" is recorded only for a
            // non-empty uuid, but the monitor is printed in either case.
            FakeMainThread.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    GetUUID.getInstance().getUUID(ContextProvider.getContext(), new UUIDListener() {
                        @Override
                        public void notify(Context context, String uuid) {
                            try {
                                if (!TextUtils.isEmpty(uuid)) {
                                    TimeMonitorContainer.getInstance().getTimeMonitor("locate_startup_perf")
                                            .record("location_type", uuid);
                                }
                                TimeMonitorContainer.getInstance().print("locate_startup_perf");
                            } catch (Throwable e) {
                                LogUtils.log(e);
                            }
                        }
                    });
                }
            });
            cleanLog();
        } catch (Throwable throwable) {
            LogUtils.log(getClass(), throwable);
        }
    }

    /**
     * Each reference is nulled so the provider and cached results can be released after a single
     * delivery.
     */
    private void destroy() {
        try {
            if (mNetProvider != null) {
                mNetProvider.release();
                mNetProvider = null;
            }
            mtLocation = null;
            netRawLocation = null;
            sCachedMtLocationInfo = null;
            sCachedLocationInfo = null;
            masterLocator = null;
        } catch (Throwable e) {
            log("stop" + e.getMessage());
        }
    }

    /**
     * Returns true only when a location was built, handed to the master locator without throwing,
     * and passes isValidLatLon. A fix with invalid coordinates is still forwarded but returns
     * false. Strings are parsed by the net provider, and objects match only when their canonical
     * class name is exactly MtLocation's, so a subclass instance returns false.
     */
    private <D> boolean notifyLocation(D d) {
        boolean ok = false;
        if (d == null) {
            return ok;
        }
        MtLocation mtLocation;
        try {
            if (d instanceof String) {
                mtLocation = mNetProvider.build((String) d);
            } else if (MtLocation.class.getCanonicalName().equals(d.getClass().getCanonicalName())) {
                mtLocation = (MtLocation) d;
            } else {
                return ok;
            }
            if (mtLocation == null) {
                return ok;
            }
            masterLocator.notifyLocation(mtLocation, mStartTimeStamp, mLocationHub);
        } catch (Throwable e) {
            log("notifyLocation" + e.getMessage());
            return ok;
        }
        if (LocationUtils.isValidLatLon(mtLocation)) {
            ok = true;
        }
        return ok;
    }

    public FullSpeedNetProvider getNetProvider() {
        return mNetProvider;
    }

    /**
     * 全速定位事件回调Interface
     */
    public interface LocationEventHub {
        <L> void updateCache(L l);

        /**
         * The hub in this class ignores null and records through setResult whether the forwarded
         * location was valid.
         */
        void locateEvent(MtLocation mtLocation);

        <T> void updateLocationStream(T response, boolean notifyApp);

        /**
         * Counts as a failed attempt, which still marks the run located when sRetry is set.
         */
        void onFailure();
    }

    /***
     * 全速定位回调处理：定位结果解析器
     */
    public interface MtLocationBuilder<T> {
        MtLocation build(T t);
    }

}
