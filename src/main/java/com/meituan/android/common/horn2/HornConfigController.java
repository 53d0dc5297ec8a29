/*
 * Tracks the life of one config subscription, meaning one type plus one callback. It records
 * whether a fetch is in flight, whether the server or only the cache answered, and whether the
 * controller is attached to its meta entry. Callers build it with the fluent withCustomParams and
 * withRegisteredTime; generateCustomParams later turns the query map into a parameter string once.
 * State methods lock on the instance and keep elapsed-realtime stamps, where 0 means "not yet".
 * While a step mark is set, each transition is logged to the monitor service. dispatchCallback
 * hands values to the user callback and then to the dev monitor.
 */
package com.meituan.android.common.horn2;

import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.meituan.android.common.horn.BlobCallback;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.horn.extra.monitor.IHornMonitorService;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class HornConfigController {

    /**
     * Random per class load, so every report from one process run shares the same session value.
     */
    public static final String SESSION;
    /**
     * Starts at 1 and is incremented before use, so the first controller gets id 2.
     */
    public static final AtomicInteger sCounter;
    /**
     * Query keys that initCustomParams leaves out of the custom parameter string.
     */
    public static final Set<String> sCommonParam;
    public static final HornCallback sEmptyCallback;
    public static final Map<String, Object> sDefault;

    static {
        SESSION = UUID.randomUUID().toString();
        sCounter = new AtomicInteger(1);

        sCommonParam = new HashSet<>();
        sCommonParam.add("from");
        sCommonParam.add("sdkVersion");
        sCommonParam.add("deviceType");
        sCommonParam.add("osVersion");
        sCommonParam.add("appVersion");
        sCommonParam.add("packageName");
        sCommonParam.add("token");
        sCommonParam.add("id");
        sCommonParam.add("is64");
        sCommonParam.add("processName");
        sCommonParam.add("os");
        sCommonParam.add("version");
        sCommonParam.add("horn_source");

        // Stands in for a null callback; dispatchCallback compares against it by identity to
        // detect that no callback was given.
        sEmptyCallback = new HornCallback() {
            @Override
            public int hashCode() {
                return 0;
            }

            @Override
            public void onChanged(boolean success, String value) {

            }
        };

        // Identity marker put into mOriginQuery once custom params have been generated, so
        // generation is skipped afterwards.
        sDefault = new HashMap<>(0);
    }

    public int mId;

    public String mCustomParams;

    /**
     * Stamp of the first cache-only answer; 0 until onOnlyCache records one.
     */
    @GuardedBy("this")
    public long mOnlyCacheMs;

    @NonNull
    public String mType;

    /**
     * 0 means no confirm yet and a positive value is the confirm time. -2 means the controller was
     * detached while unconfirmed, and -1 means a detaching peer with equal custom params had
     * already been confirmed.
     */
    @GuardedBy("this")
    public long mServerConfirmMs;

    /**
     * Nonzero once markShouldReport ran; only then do the transitions send step reports.
     */
    @GuardedBy("this")
    public long mShouldReportMarkTime;
    @GuardedBy("this")
    public int mPollTimes;
    @GuardedBy("this")
    public boolean mRequesting;
    @GuardedBy("this")
    public boolean mFirstRegistered;
    @GuardedBy("this")
    public boolean mMetaAttached;

    /**
     * Stays 0 unless withRegisteredTime is called, and then first-callback latency is not
     * recorded.
     */
    public long mRegisteredTime;

    public HornCallback mCallback;

    public Map<String, Object> mOriginQuery;

    public HornConfigController(@NonNull String type, HornCallback callback) {
        mType = type;
        if (callback == null) {
            mCallback = sEmptyCallback;
        } else {
            mCallback = callback;
        }
        // Unique per process because the counter is atomic.
        mId = sCounter.addAndGet(1);
    }

    @WorkerThread
    private void initCustomParams(@Nullable Map<String, Object> query) {

        if (query == null || query.isEmpty()) {
            return;
        }

        // Sorting the keys makes the string order-stable: {b=2, a="x y", token=t} gives
        // "a=x+y&b=2" with token skipped. A null value becomes "null".
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        List<String> keyList = new ArrayList<>(query.keySet());
        Collections.sort(keyList);
        for (String key : keyList) {
            if (sCommonParam.contains(key)) {
                continue;
            }
            if (first) {
                first = false;
            } else {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(key));
            builder.append("=");
            builder.append(URLEncoder.encode(String.valueOf(query.get(key))));
        }

        // If every key was a common one, mCustomParams keeps its previous value instead of
        // becoming empty.
        if (builder.length() != 0) {
            mCustomParams = builder.toString();
        }

    }

    private void onLossCallback() {
        //打点看丟了多少哪些
        if (mShouldReportMarkTime == 0) {
            return;
        }
        HashMap<String, Object> options = new HashMap<>();
        options.put("step", "lossCallback");
        reportController(options);
    }

    public synchronized void addPollTimes() {
        mPollTimes++;
    }

    public void callbackBinaryFile(@NonNull String filename) {
        File file = InnerHorn.sStorage.fetchOrDownloadBlob(filename, mType, true);
        // The callback is not invoked when no file can be fetched or the file is missing.
        if (file != null && file.exists()) {
            mCallback.onChanged(true, file.getAbsolutePath());
        }
    }

    public void dispatchCallback(@NonNull MonitorRecord monitorRecord, boolean success, String value) {
        try {
            // Latency from registration to this callback, recorded only when a registration time
            // was set.
            if (mRegisteredTime != 0) {
                monitorRecord.setFirstCallbackMs(HornUtils.elapsedRealtime() - mRegisteredTime);
            }
            // Null and the literal text "null" are both delivered as an empty string.
            value = value == null || "null".equals(value) ? "" : value;
            if (mCallback == sEmptyCallback) {
                monitorRecord.setCallbackError("callback is null");
            } else if (mCallback instanceof BlobCallback && HornUtils.isBinaryFile(value)) {
                if (!TextUtils.isEmpty(value) && success) {
                    //托管文件映射，直接用新接口
                    callbackBinaryFile(value);
                } else {
                    mCallback.onChanged(success, value);
                }
            } else {
                mCallback.onChanged(success, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            monitorRecord.setCallbackError(e.getMessage());
        }
        if (InnerHorn.sDevMonitor != null) {
            QueryGenerator queryGeneratory = new QueryGenerator();
            queryGeneratory.constQuery();
            InnerHorn.sDevMonitor.onCallback(
                    mType,
                    monitorRecord,
                    mCustomParams,
                    queryGeneratory.singlePersistQuery(
                            mCustomParams,
                            InnerHorn.sManager.isTypeDebug(mType)),
                    InnerHorn.sManager.isTypeDebug(mType),
                    value);
        }
    }

    @WorkerThread
    public void generateCustomParams() {
        // Unlocked fast check, then a recheck under the lock, so initCustomParams runs once per
        // stored query. A later withCustomParams replaces the marker and allows another run.
        if (mOriginQuery == sDefault) {
            return;
        }
        synchronized (this) {
            if (mOriginQuery == sDefault) {
                return;
            }

            initCustomParams(mOriginQuery);
            mOriginQuery = sDefault;
        }
    }

    public synchronized void markFirstRegister() {
        mFirstRegistered = true;
    }

    public synchronized void markShouldReport() {
        // Only the first call stamps the time and sends the "mark" report; later calls do nothing.
        if (mShouldReportMarkTime != 0) {
            return;
        }
        mShouldReportMarkTime = HornUtils.elapsedRealtime();
        HashMap<String, Object> options = new HashMap<>();
        options.put("step", "mark");
        options.put("serverConfirmMs", mServerConfirmMs);
        reportController(options);
    }

    public synchronized void onHornMetaAttached() {
        mMetaAttached = true;
    }

    public synchronized void onHornMetaDeAttached(@NonNull HornConfigController configController) {
        // Only an attached controller has anything to account for; the flag is cleared in every
        // case.
        if (mMetaAttached) {
            if (mRequesting || mServerConfirmMs > 0 || mOnlyCacheMs != 0) {
                // Here a fetch or cache answer exists but the server never confirmed, so -2
                // records the early detach.
                if (mServerConfirmMs == 0) {
                    mServerConfirmMs = -2;
                    if (mShouldReportMarkTime != 0) {
                        HashMap<String, Object> options = new HashMap<>();
                        options.put("step", "unRegister");
                        reportController(options);
                    }
                } else{
                    // This controller has a nonzero confirm value; a peer with equal custom params
                    // is marked -1.
                    if (TextUtils.equals(mCustomParams, configController.mCustomParams)) {
                        configController.mServerConfirmMs = -1;
                    }
                }
            } else {
                // Attached but idle with no result at all, so the callback counts as lost.
                onLossCallback();
            }
        }
        mMetaAttached = false;
    }

    public synchronized void onOnlyCache(long version) {
        // Ignored after a first cache answer or a positive server confirm. Example: registered at
        // 1000, marked at 1500, cache at 1800 gives sub_register 800 and sub_mark 300.
        if (mOnlyCacheMs != 0 || mServerConfirmMs > 0) {
            return;
        }
        mOnlyCacheMs = HornUtils.elapsedRealtime();
        if (mShouldReportMarkTime != 0) {
            HashMap<String, Object> options = new HashMap<>();
            options.put("step", "onlyCache");
            options.put("sub_register", mOnlyCacheMs - mRegisteredTime);
            options.put("sub_mark", mOnlyCacheMs - mShouldReportMarkTime);
            options.put("version", version);
            reportController(options);
        }
    }

    public synchronized void onServerConfirm(boolean is304, long version) {
        // A repeat confirm keeps a positive stamp; a -1 or -2 marker is replaced by the current
        // time without any report.
        if (mServerConfirmMs != 0) {
            if (mServerConfirmMs < 0) {
                mServerConfirmMs = HornUtils.elapsedRealtime();
            }
            return;
        }
        mServerConfirmMs = HornUtils.elapsedRealtime();
        if (mShouldReportMarkTime != 0) {
            HashMap<String, Object> options = new HashMap<>();
            options.put("step", "serverConfirm");
            options.put("sub_register", mServerConfirmMs - mRegisteredTime);
            options.put("sub_mark", mServerConfirmMs - mShouldReportMarkTime);
            // Gap from cache answer to confirm, for example 2100 - 1800 = 300, or 0 when no cache
            // answer came first.
            if (mOnlyCacheMs > 0) {
                options.put("onlyCache", mServerConfirmMs - mOnlyCacheMs);
            } else {
                options.put("onlyCache", 0);
            }
            options.put("is304", is304);
            options.put("version", version);
            reportController(options);
        }
    }

    /**
     * Adds identity and state fields into the caller's map and sends it under "horn_controller",
     * only when a monitor service is configured.
     */
    public void reportController(HashMap<String, Object> options) {
        options.put("id", mId);
        options.put("session", SESSION);
        options.put("name", mType);
        options.put("pollTimes", mPollTimes);
        options.put("firstRegister", mFirstRegistered);
        options.put("attached", mMetaAttached);
        IHornMonitorService monitorService = InnerHorn.getConfig().monitorService();
        if (monitorService != null) {
            monitorService.logReport("horn_controller", options);
        }
    }

    public synchronized void setRequesting(boolean isRequesting) {
        mRequesting = isRequesting;
        // A fetch that ends after detach with neither a positive confirm nor a cache answer is
        // reported as a lost callback.
        if (!mRequesting&&!mMetaAttached&& mServerConfirmMs <= 0 && mOnlyCacheMs == 0) {
            onLossCallback();
        }
    }

    public boolean isFirstRegistered(){
        return mFirstRegistered;
    }

    public boolean isPreloadController() {
        return InnerHorn.isPreloadCallback(mCallback);
    }

    public synchronized boolean isRequesting() {
        return mRequesting;
    }

    public synchronized boolean shouldCallbackWhenNotModified() {
        // True for the markers -1 and -2 as well, since only a positive confirm or a cache answer
        // stops it.
        return mServerConfirmMs <= 0 && mOnlyCacheMs == 0;
    }

    public synchronized boolean shouldWithPoll() {
        // Needs a confirm value of exactly 0, so the -1 and -2 markers also rule out polling.
        return mServerConfirmMs == 0 && !mRequesting;
    }

    @AnyThread
    public HornConfigController withCustomParams(@Nullable Map<String, Object> originQuery) {
        // Only stores the map; the encoding is deferred to generateCustomParams on a worker
        // thread.
        mOriginQuery = originQuery;
        return this;
    }

    public HornConfigController withRegisteredTime() {
        mRegisteredTime = HornUtils.elapsedRealtime();
        return this;
    }

    /**
     * Concrete controller with no added behaviour.
     */
    public static class DefaultController extends HornConfigController {

        public DefaultController(@NonNull String type, HornCallback callback) {
            super(type, callback);
        }
    }
}
