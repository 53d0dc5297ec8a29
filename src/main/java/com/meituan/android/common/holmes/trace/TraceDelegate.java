/*
 * Singleton that drives method tracing. init creates the Producer, connects the trace database's
 * error, method-limit and task-tag callbacks back to this object, registers activity callbacks
 * that ask for an asynchronous flush each time an activity stops, and caches the app version that
 * goes with every trace. trace calls reach the producer only while the volatile run flag is set.
 * An error, a disabling config or setRunStatus(false) clears the flag and tears down the
 * callbacks, the executor and the producer state. syncFlush waits on a latch that
 * notifyCrashCountDownLatch releases.
 */
package com.meituan.android.common.holmes.trace;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.holmes.Holmes;
import com.meituan.android.common.holmes.Reporter;
import com.meituan.android.common.holmes.bean.TraceConfig;
import com.meituan.android.common.holmes.bean.TraceLog;
import com.meituan.android.common.holmes.db.TraceDBManager;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TraceDelegate {

    private Producer producer;
    private String versionName;
    private volatile boolean isRun = true;
    private TraceActivityLifecycleCallbacks activityLifecycleCallbacks;
    /**
     * Holds the latch of the syncFlush call in progress, or null when none is waiting; it also
     * keeps a second syncFlush from starting while one waits.
     */
    private volatile CountDownLatch countDownLatchCache;

    private TraceDelegate() {
    }

    public static TraceDelegate getInstance() {
        return Sub.INSTANCE;
    }

    /**
     * Must run before trace or the flush methods, since each of them does nothing while producer
     * is null.
     */
    public void init() {
        producer = new Producer();
        TraceDBManager.getInstance().init(Holmes.getContext(), new TraceDBManager.OnTraceListener() {
            @Override
            public void onError(Throwable e, boolean enable) {
                TraceDelegate.this.error(e, enable);
            }

            @Override
            public int getMaxMethodCount() {
                return Holmes.getStrategy().maxTraceMethodCount();
            }

            @Override
            public boolean setTaskTag(int taskTag, int currNum) {
                return TraceDelegate.this.producer.setTaskType(taskTag, currNum);
            }
        });
        // Activity callbacks can only be registered when the context is the Application itself.
        if (Holmes.getContext() instanceof Application) {
            Application application = (Application) Holmes.getContext();
            activityLifecycleCallbacks = new TraceActivityLifecycleCallbacks();
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
        versionName = getVersionName(Holmes.getContext());
    }

    /**
     * Opens the database with no listener and no producer, so in this setup trace stays a no-op
     * and getBlackList falls back to shared preferences.
     */
    public void initOnPush(Context context) {
        TraceDBManager.getInstance().init(context, null);
    }

    public boolean isRun() {
        return isRun;
    }

    public void setRunStatus(boolean runStatus) {
        isRun = runStatus;
        // Clearing the flag also unregisters callbacks, shuts down the trace executor and clears
        // the producer; turning it back on does not redo any of this.
        if (!runStatus) {
            cleanup();
        }
    }

    public void parse(String config) {
        // The isRun check means a config can only switch tracing off: once it is off, later
        // configs are ignored.
        if (!TextUtils.isEmpty(config) && isRun()) {
            Gson gson = new Gson();
            TraceConfig traceConfig = gson.fromJson(config, TraceConfig.class);
            setRunStatus(traceConfig.isEnabled());
        }
    }

    public void trace(@NonNull final String defineId, Thread thread) {
        try {
            if (isRun() && producer != null) {
                producer.trace(defineId, thread, versionName);
            }
        } catch (Throwable e) {
            // Any failure while tracing disables tracing through error(e, false).
            error(e, false);
        }
    }

    public List<List<TraceLog>> getTraceLog(String uuid, int dx, int dy, int limit) {
        return TraceDBManager.getInstance().queryTraceLog(uuid, dx, dy, limit);
    }

    public String getDbPath() {
        return TraceDBManager.getInstance().getDbPath();
    }

    public int getTraceLogCount() {
        return TraceDBManager.getInstance().getTraceLogCount();
    }

    public Set<String> getBlackList() {
        Set<String> blackList;
        // Before init there is no producer, so the list stored under "methodNumbers" in the
        // "holmes_sp" preferences is used; the result can be null.
        if (producer == null) {
            if (Holmes.getContext() == null) {
                return null;
            }
            SharedPreferences sp = Holmes.getContext().getSharedPreferences("holmes_sp",
                    Context.MODE_PRIVATE);
            if (sp != null) {
                blackList = sp.getStringSet("methodNumbers", null);
            } else {
                blackList = null;
            }
        } else {
            blackList = producer.getBlackSet();
        }
        return blackList;
    }

    private void cleanup() {
        if (Holmes.getContext() != null && Holmes.getContext() instanceof Application
                && activityLifecycleCallbacks != null) {
            ((Application) Holmes.getContext()).unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
        ThreadPool.TRACE_THREAD_EXECUTOR.shutdown();
        if (producer != null) {
            producer.clear();
        }
    }

    /**
     * Requests a synchronous flush and waits up to 800 ms for it; returns false only if
     * no flush was started or the wait was interrupted.
     */
    public boolean syncFlush() {
        boolean notified = false;
        if (isRun() && producer != null && countDownLatchCache == null) {
            // The latch is set before the task is requested so that notifyCrashCountDownLatch can
            // find it and release this thread.
            countDownLatchCache = new CountDownLatch(1);
            producer.setTaskType(2);
            try {
                countDownLatchCache.await(800L, TimeUnit.MILLISECONDS);
                notified = true;
            } catch (InterruptedException e) {
                if (Holmes.isDebug()) {
                    e.printStackTrace();
                }
            } finally {
                // Clearing the latch here allows the next syncFlush, even after a timeout or an
                // interrupt.
                countDownLatchCache = null;
            }
        }
        return notified;
    }

    private void asyncflush() {
        if (isRun() && producer != null) {
            producer.setTaskType(1);
        }
    }

    public void error(Throwable throwable, boolean isOpen) {
        // Passing false stops tracing and runs cleanup; the crash is reported either way.
        setRunStatus(isOpen);
        Reporter.reportCrashAsync(throwable);
    }

    public void setDebug(boolean debug) {
        TraceDBManager.getInstance().setDebug(debug);
    }

    /**
     * Holder class: the JVM creates INSTANCE on first access, once and thread-safely.
     */
    private static class Sub {
        private static final TraceDelegate INSTANCE = new TraceDelegate();
    }

    private class TraceActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            TraceDelegate.this.asyncflush();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Returns "" if the lookup throws; the platform's versionName itself may be null.
     */
    private static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = pi.versionName;
        } catch (Exception e) {
        }

        return versionName;
    }

    public void notifyCrashCountDownLatch() {
        // Does nothing unless a syncFlush is waiting.
        if (countDownLatchCache != null) {
            countDownLatchCache.countDown();
        }
    }
}
