/*
 * Turns collected results into JSON reports and sends them either to Babel or, in debug mode, to
 * logcat. Method, instant, network and text results are each wrapped in a ReportContent with the
 * command ids they answer. The Async variants run the same work on AsyncTask's shared thread pool.
 * Crashes go to RCReporter instead and are capped per day by a counter kept in shared preferences.
 */
package com.meituan.android.common.holmes;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteFullException;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.holmes.bean.InstantResult;
import com.meituan.android.common.holmes.bean.MethodResult;
import com.meituan.android.common.holmes.bean.NetworkResult;
import com.meituan.android.common.holmes.bean.ReportContent;
import com.meituan.android.common.holmes.trace.TraceDelegate;
import com.meituan.android.common.holmes.util.GsonUtil;
import com.meituan.android.common.holmes.util.StorageUtil;
import com.meituan.android.common.tcreporter.CrashInfo;
import com.meituan.android.common.tcreporter.RCReporter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Reporter {

    private static final String TAG = "HolmesLogReport";

    /**
     * At most this many crash reports per TIME_ONE_DAY window; see needReport.
     */
    private static final int CRASH_REPORT_MAX_COUNT = 50;

    private static final long TIME_ONE_DAY = 1000L * 60 * 60 * 24;

    /**
     * Size of each piece when long JSON is split across several logcat lines.
     */
    private static final int CHUNK_LENGTH = 4000;

    public static void reportCrashAsync(@NonNull final Throwable t) {
        post(new Runnable() {
            @Override
            public void run() {
                reportCrash(t);
            }
        });
    }

    /**
     * Reports only when needReport allows it. SQLite corruption and disk-full errors also carry
     * the free internal and external storage and the trace database path. In debug mode the stack
     * trace is printed whether or not it was reported.
     */
    public static void reportCrash(@NonNull Throwable t) {
        if (needReport()) {
            if (t instanceof SQLiteDatabaseCorruptException
                    || t instanceof SQLiteFullException) {
                Map<String, Object> extraMap = new HashMap<>();
                long internalAvailableStorageSize = StorageUtil.getInternalAvailableStorageSize();
                long externalAvailableStorageSize = StorageUtil.getExternalAvailableStorageSize();
                extraMap.put("internalSize", internalAvailableStorageSize);
                extraMap.put("externalSize", externalAvailableStorageSize);
                extraMap.put("holmesDbPath", TraceDelegate.getInstance().getDbPath());
                RCReporter.report(t, CrashInfo.newCrashInfo(HolmesConstant.BABEL_TOKEN, "0.8.3", extraMap));
            } else {
                RCReporter.report(t, CrashInfo.newCrashInfo(HolmesConstant.BABEL_TOKEN, "0.8.3"));
            }
        }
        if (Holmes.isDebug()) {
            t.printStackTrace();
        }
    }

    /**
     * Example: with no stored start (0), delta equals now, which is at least a day, so the window
     * restarts with count 1. Later calls raise the count until it reaches 50, and the next call
     * gets false until a day has passed. A clock moved backwards (delta ≤ 0) also restarts the
     * window. The result is the commit's return value, so a failed write suppresses the report.
     */
    private static synchronized boolean needReport() {
        boolean result = false;
        Context context = Holmes.getContext();
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("holmes_sp", Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            long startTimeStamp = sharedPreferences.getLong("exceptionStart", 0);
            long delta = now - startTimeStamp;
            int count = sharedPreferences.getInt("exceptionCount", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (delta <= 0 || delta >= TIME_ONE_DAY) {
                editor.putLong("exceptionStart", now);
                editor.putInt("exceptionCount", 1);
                result = editor.commit();
            } else if (count < CRASH_REPORT_MAX_COUNT) {
                ++count;
                editor.putInt("exceptionCount", count);
                result = editor.commit();
            }
        }
        return result;
    }

    public static void reportMethodAsync(@NonNull final Set<String> commandId,
            @NonNull final List<MethodResult> methodResultList) {
        post(new Runnable() {
            @Override
            public void run() {
                reportMethod(commandId, methodResultList);
            }
        });
    }

    /**
     * onPreReport runs on each result before the list is serialised.
     */
    public static void reportMethod(@NonNull Set<String> commandId,
            @NonNull List<MethodResult> methodResultList) {
        for (MethodResult mr : methodResultList) {
            CommandManager.onPreReport(mr);
        }

        ReportContent reportContent = new ReportContent();
        reportContent.setIds(commandId);
        reportContent.setMethodResults(methodResultList);
        report(reportContent);
    }

    public static void reportInstantAsync(@NonNull final InstantResult ir) {
        post(new Runnable() {
            @Override
            public void run() {
                reportInstant(ir);
            }
        });
    }

    public static void reportInstant(@NonNull InstantResult ir) {
        ReportContent reportContent = new ReportContent();
        reportContent.setIds(ir.getIds());
        reportContent.setInstantResults(Collections.singletonList(ir));
        report(reportContent);
    }

    public static void reportNetworkAsync(@NonNull final NetworkResult nr) {
        post(new Runnable() {
            @Override
            public void run() {
                reportNetwork(nr);
            }
        });
    }

    public static void reportNetwork(@NonNull NetworkResult nr) {
        ReportContent reportContent = new ReportContent();
        reportContent.setIds(nr.getIds());
        reportContent.setNetworkResult(nr);
        report(reportContent);
    }

    /**
     * The caller's thread does not wait for serialisation or upload.
     */
    private static void post(Runnable task) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }

    /**
     * In debug mode the JSON is only logged. Otherwise it is sent with the APK hash, plus the
     * strategy's custom metadata under "extra" when the strategy supplies it.
     */
    private static void report(ReportContent reportContent) {
        String json = GsonUtil.getGson().toJson(reportContent);

        if (Holmes.isDebug()) {
            logcat(json);
        } else {
            Map<String, Object> metaData = new HashMap<>();
            metaData.put("appHash", Holmes.getRobustApkHash());
            Map<String, String> customMetaData = Holmes.getStrategy().customReportMetaData();

            if (customMetaData != null) {
                metaData.put("extra", customMetaData);
            }
            Babel.logRT(HolmesConstant.BABEL_TYPE, json, metaData);
        }
    }

    /**
     * Example with 9000 characters: chunkCount is 2, so chunks 0 and 1 take 4000 characters each
     * and chunk 2 takes the last 1000 from index 8000. Content of up to 4000 characters goes out
     * as a single info line.
     */
    private static void logcat(String content) {
        if (content.length() > CHUNK_LENGTH) {
            int chunkCount = content.length() / CHUNK_LENGTH;
            for (int i = 0; i <= chunkCount; i++) {
                int max = CHUNK_LENGTH * (i + 1);
                if (max >= content.length()) {
                    Log.v(TAG, "chunk " + i + " of " + chunkCount + ":" + content.substring(CHUNK_LENGTH * i));
                } else {
                    Log.v(TAG, "chunk " + i + " of " + chunkCount + ":" + content.substring(CHUNK_LENGTH * i, CHUNK_LENGTH * (i + 1)));
                }
            }
        } else {
            Log.i(TAG, content);
        }
    }

    public static void reportTextAsync(final String id, final String content) {

        post(new Runnable() {
            @Override
            public void run() {
                reportText(id, content);
            }
        });
    }

    /**
     * Wraps free text as a single MethodResult under the given id, tagged with the robust command
     * name.
     */
    public static void reportText(String id, String content) {
        ReportContent reportContent = new ReportContent();
        reportContent.setIds(Collections.singleton(id));
        MethodResult mr = new MethodResult<>(id, HolmesConstant.COMMAND_ROBUST, "logRobust");
        mr.setText(content);

        reportContent.setMethodResults(Collections.singletonList(mr));

        report(reportContent);
    }
}
