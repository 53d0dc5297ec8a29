/*
 * Collects startup and first-locate timings into four shared TimeMonitor objects whose Handler
 * runs on one background HandlerThread. Callers can record start and end times per table name in
 * the static preprocess area before a monitor is reported. print then merges those values into the
 * matching monitor and pushes it when the monitor implements BabelPushHandler. getTimeMonitor maps
 * the four fixed table names to their monitors and falls back to a TimeMonitor with no handler.
 * After two tables report STOPPED, the background thread is quit.
 */
package com.meituan.android.common.locate.platform.babel;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.meituan.android.common.locate.provider.ContextProvider;
import com.meituan.android.common.locate.util.LocateThreadPool;
import com.meituan.android.common.locate.util.LogUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TimeMonitorContainer {
    public static final String TAG = "TimeMonitorContainer";
    public static final TimeMonitorContainer sInstance = new TimeMonitorContainer();
    /**
     * Static and shared by all instances: the outer key is a table name, and the inner map holds
     * Long millisecond values under each FieldType's start, end and cost tags.
     */
    public static ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> mPreprocessArea = new ConcurrentHashMap<>(4);
    public TimeMonitor mFirstTags;
    public TimeMonitor mInitTags;
    public TimeMonitor mLocateTags;
    public TimeMonitor mFullspeedTags;
    /**
     * Names of tables whose push reached STOPPED; print skips any name already listed here.
     */
    public CopyOnWriteArrayList<String> mReportedTable;
    public HandlerThread mInnerThread;

    public interface BabelPushHandler {
        int STARTED = 1;
        int NORMAL = 0;
        int STOPPED = 2;

        void push(PushListener pushListener);
    }

    public interface PushListener {
        void onStateChanged(int i);
    }

    /**
     * All monitors share one Handler on mInnerThread, and the init and locate monitors are linked
     * to the first-locate monitor. A failure here is only logged, so fields not yet assigned stay
     * null.
     */
    public TimeMonitorContainer() {
        try {
            this.mReportedTable = new CopyOnWriteArrayList();
            this.mInnerThread = new HandlerThread(TAG);
            this.mInnerThread.start();
            Handler inner = new Handler(this.mInnerThread.getLooper());
            this.mInitTags = new TimeMonitor(inner, "locator_startup_init");
            this.mLocateTags = new TimeMonitor(inner, "locator_startup_locate");
            this.mFirstTags = new TimeMonitor(inner, "locator_first_locate");
            this.mFullspeedTags = new TimeMonitor(inner, "locate_startup_perf");
            this.mInitTags.relationTo(this.mFirstTags);
            this.mLocateTags.relationTo(this.mFirstTags);
        } catch (Throwable th) {
            LogUtils.log(th);
        }
    }

    /**
     * A null return means no application context exists yet, which callers treat as reporting
     * disabled. Each non-null call submits BabelService.init to the thread pool again.
     */
    private Context getEnabledContext() {
        final Context ctx = ContextProvider.getContext();
        if (ctx != null) {
            LocateThreadPool.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    BabelService.init(ctx);
                }
            });
            return ctx;
        }
        return null;
    }

    private static void preprocessBegin(String field, CategoryConstant.FieldType type) {
        if (field != null) {
            long start = System.currentTimeMillis();
            ConcurrentHashMap<String, Object> fieldMap = mPreprocessArea.get(field);
            if (fieldMap == null) {
                fieldMap = new ConcurrentHashMap(8);
                // If another thread inserted a map first, adopt that one so no entries are written
                // to a discarded map.
                ConcurrentHashMap<String, Object> existing = mPreprocessArea.putIfAbsent(field, fieldMap);
                if (existing != null) {
                    fieldMap = existing;
                }
            }
            // The first begin call wins; later calls never move the start time.
            if (type != null && !fieldMap.containsKey(type.startTag())) {
                fieldMap.put(type.startTag(), Long.valueOf(start));
            }
        }
    }

    private static void preprocessEnd(String field, CategoryConstant.FieldType type) {
        if (field != null) {
            long end = System.currentTimeMillis();
            ConcurrentHashMap<String, Object> fieldMap = mPreprocessArea.get(field);
            if (fieldMap == null) {
                fieldMap = new ConcurrentHashMap(8);
                ConcurrentHashMap<String, Object> existing = mPreprocessArea.putIfAbsent(field, fieldMap);
                if (existing != null) {
                    fieldMap = existing;
                }
            }
            // The end is recorded only once per tag set. For example, a start of 1000 and an end
            // of 1250 store a cost of 250.
            if (type != null && !fieldMap.containsKey(type.endTag()) && !fieldMap.containsKey(type.costTag())) {
                long start = 0;
                try {
                    // When no start was recorded, the null unboxing throws and is swallowed, so
                    // start stays 0 and the cost equals the raw end timestamp.
                    start = ((Long) fieldMap.get(type.startTag())).longValue();
                } catch (Exception e) {
                }
                fieldMap.put(type.endTag(), Long.valueOf(end));
                fieldMap.put(type.costTag(), Long.valueOf(end - start));
            }
        }
    }

    /**
     * Records the start (end == false) or end and cost (end == true) time of a field
     * before the matching monitor is reported.
     */
    public static void preprocess(String field, CategoryConstant.FieldType type, boolean end) {
        try {
            if (end) {
                preprocessEnd(field, type);
            } else {
                preprocessBegin(field, type);
            }
        } catch (Throwable th) {
            LogUtils.log(th);
        }
    }

    public static TimeMonitorContainer getInstance() {
        return sInstance;
    }

    /**
     * Returns the shared monitor for a known table name. Otherwise it returns a fresh handler-less
     * TimeMonitor, so callers never receive null.
     */
    public TimeMonitor getTimeMonitor(String tblname) {
        try {
            if (getEnabledContext() == null) {
                return new TimeMonitor(null, null);
            }
            // mFullspeedTags is not part of this check, so it can still be returned as null for
            // its name.
            if (this.mInitTags == null || this.mFirstTags == null || this.mLocateTags == null) {
                throw new IllegalStateException("Failed to initialize TimeMonitorContainer ");
            } else if ("locator_startup_init".equals(tblname)) {
                return this.mInitTags;
            } else {
                if ("locator_first_locate".equals(tblname)) {
                    return this.mFirstTags;
                }
                if ("locator_startup_locate".equals(tblname)) {
                    return this.mLocateTags;
                }
                if ("locate_startup_perf".equals(tblname)) {
                    return this.mFullspeedTags;
                }
                // Unknown names get a throwaway monitor, so data recorded on it is never reported.
                return new TimeMonitor(null, null);
            }
        } catch (Throwable t) {
            LogUtils.log(t);
            return new TimeMonitor(null, null);
        }
    }

    private void checkMerged(String tblname) {
        ConcurrentHashMap<String, Object> fieldMap = mPreprocessArea.get(tblname);
        // Only three of the four tables take preprocessed values; the startup-perf table is never
        // merged.
        if (fieldMap != null && fieldMap.size() > 0 && this.mInitTags != null && this.mFirstTags != null && this.mLocateTags != null) {
            if ("locator_startup_init".equals(tblname)) {
                this.mInitTags.mergeTags(fieldMap);
            } else if ("locator_first_locate".equals(tblname)) {
                this.mFirstTags.mergeTags(fieldMap);
            } else if ("locator_startup_locate".equals(tblname)) {
                this.mLocateTags.mergeTags(fieldMap);
            }
        }
    }

    public void print(final String tblname) {
        if (getEnabledContext() != null) {
            try {
                if (!TextUtils.isEmpty(tblname)) {
                    TimeMonitor timeMonitor = getTimeMonitor(tblname);
                    // The reported check runs before merging and pushing, so a table already
                    // marked STOPPED is neither merged nor pushed again.
                    if (!(timeMonitor == null || this.mReportedTable == null || this.mReportedTable.contains(tblname))) {
                        checkMerged(tblname);
                        if (timeMonitor instanceof BabelPushHandler) {
                            ((BabelPushHandler) timeMonitor).push(new PushListener() {
                                @Override
                                public void onStateChanged(int state) {
                                    // Only the STOPPED state counts as reported; STARTED and
                                    // NORMAL leave the table eligible for another print.
                                    if (state == BabelPushHandler.STOPPED) {
                                        TimeMonitorContainer.this.mReportedTable.add(tblname);
                                        // Once any two tables have stopped, the shared looper is
                                        // quit, so the Handler used by all four monitors stops
                                        // processing messages.
                                        if (TimeMonitorContainer.this.mReportedTable.size() >= 2 && TimeMonitorContainer.this.mInnerThread != null) {
                                            try {
                                                TimeMonitorContainer.this.mInnerThread.quit();
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Throwable t) {
                LogUtils.log(t);
            }
        }
    }
}
