/*
 * Turns Log records into JSON payloads for upload, adding device and app details read from Build,
 * CommonUtils and the EnvTracker. convertTo makes one self-contained object per log, each with its
 * own env block. populateLog wraps a batch under a single category entry with one shared env, and
 * populateCacheLog rebuilds that wrapped shape from cached LogEntity groups keyed by their env
 * JSON. convertTo and populateLog require a non-empty tracker token and otherwise throw
 * IllegalStateException. New logs carry timestamps as strings in whole seconds, and empty
 * environment strings fall back to defaults through obtainValue.
 */
package com.meituan.android.common.babel;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.babel.cache.LogEntity;
import com.meituan.android.common.babel.utils.CommonUtils;
import com.meituan.android.common.babel.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogCreater {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final EnvTracker tracker;
    /**
     * uuid, not tracker.obtainDeviceId(), fills the deviceId field; setUuid changes it for later
     * conversions.
     */
    private String uuid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Category for the batched payloads, used only when non-empty and not in debug mode.
     */
    private String mReportChannel;

    LogCreater(Context context, EnvTracker tracker, String uuid, String reportChannel) {
        this.context = context;
        this.tracker = tracker;
        this.uuid = uuid;
        this.mReportChannel = reportChannel;
    }

    /**
     * A JSONException inside one log leaves that object partly filled but still adds it, so the
     * result has one entry per input log. The token check throws IllegalStateException, which is
     * not caught here, so an empty token aborts the whole conversion.
     */
    List<JSONObject> convertTo(List<Log> logs) {
        if (PatchProxy.isSupport(new Object[]{logs}, this, changeQuickRedirect, false, 6342, new Class[]{List.class}, List.class)) {
            return (List<JSONObject>) PatchProxy.accessDispatch(new Object[]{logs}, this, changeQuickRedirect, false, 6342, new Class[]{List.class}, List.class);
        }
        List<JSONObject> result = new ArrayList<>();
        for (Log log : logs) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject tag = new JSONObject();
                if (!TextUtils.isEmpty(log.log))
                    tag.put("log", log.log);
                // Optional entries with a null or empty key or a null value are skipped; an entry
                // named log overwrites the log text put just above.
                if (log.optional != null)
                    for (Map.Entry<String, Object> entry : log.optional.entrySet()) {
                        String k = entry.getKey();
                        Object v = entry.getValue();
                        if (k == null || k.length() == 0 || v == null)
                            continue;
                        tag.put(entry.getKey(), entry.getValue());
                    }
                jsonObject.put("tags", tag);
                jsonObject.put("type", log.type);
                // A non-positive ts is replaced with the current time, so every entry carries a
                // timestamp.
                if (log.ts <= 0) {
                    optTS(jsonObject, System.currentTimeMillis());
                } else {
                    optTS(jsonObject, log.ts);
                }
                // The token is checked per log, after tags and type are set.
                if (tracker == null || TextUtils.isEmpty(tracker.obtainToken())) {
                    throw new IllegalStateException("env's token must be not empty.");
                }
                JSONObject env = new JSONObject();
                if (BabelReporter.isDebug)
                    env.put("os", "android_babel_test");
                else
                    env.put("os", "Android");
                env.put("osVersion", Build.VERSION.RELEASE);
                env.put("sdkVersion", "1.0.30");
                env.put("deviceProvider", Build.MANUFACTURER);
                env.put("app", CommonUtils.getPackageName(context));
                env.put("appVersion", CommonUtils.getVersionName(context));
                env.put("deviceType", Build.MODEL);
                env.put("mccmnc", CommonUtils.getMccmnc(context));
                // Each env field goes through obtainValue, so a null or empty source is written as
                // an empty string.
                env.put("token", obtainValue(tracker.obtainToken(), ""));
                env.put("deviceId", obtainValue(uuid, ""));
                env.put("lat", obtainValue(tracker.obtainLat(), ""));
                env.put("lng", obtainValue(tracker.obtainLng(), ""));
                jsonObject.put("env", env);
                jsonObject.put("level", log.level);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result.add(jsonObject);
        }
        return result;
    }

    /**
     * Debug mode always wins and forces the test category even when a channel was given. Example:
     * channel x with debug off gives x; an empty channel with debug off gives fe_perf_report.
     */
    private String obtainReportChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6343, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6343, new Class[0], String.class);
        }
        if (!TextUtils.isEmpty(mReportChannel)) {
            return BabelReporter.isDebug ? "fe_perf_report_test" : mReportChannel;
        }
        return BabelReporter.isDebug ? "fe_perf_report_test" : "fe_perf_report";
    }

    /**
     * Each cacheMap key must be the env JSON text of its group. The result is keyed by the full
     * payload string, a one-element array, and keeps the same LogEntity list, so each payload
     * stays paired with the entities it was built from.
     */
    Map<String, List<LogEntity>> populateCacheLog(Map<String, List<LogEntity>> cacheMap) {
        if (PatchProxy.isSupport(new Object[]{cacheMap}, this, changeQuickRedirect, false, 6344, new Class[]{Map.class}, Map.class)) {
            return (Map<String, List<LogEntity>>) PatchProxy.accessDispatch(new Object[]{cacheMap}, this, changeQuickRedirect, false, 6344, new Class[]{Map.class}, Map.class);
        }
        try {
            Map<String, List<LogEntity>> result = new HashMap<>();
            for (Map.Entry<String, List<LogEntity>> entity : cacheMap.entrySet()) {
                JSONArray logEntries = null;
                try {
                    logEntries = new JSONArray();
                    JSONObject logEntry = new JSONObject();
                    logEntry.put("category", obtainReportChannel());
                    logEntry.put("category_type", "fe_perf");
                    logEntry.put("env", new JSONObject(entity.getKey()));
                    JSONArray logs = new JSONArray();
                    for (LogEntity log : entity.getValue()) {
                        JSONObject logo = new JSONObject();
                        // _content must be JSON object text, or the group fails to parse.
                        logo.put("tags", new JSONObject(log._content));
                        logo.put("type", log._type);
                        // Unlike new logs, the cached _time is written as-is, with no division by
                        // 1000.
                        logo.put("ts", "" + log._time);
                        logs.put(logo);
                    }
                    logEntry.put("logs", logs);
                    logEntries.put(logEntry);
                    Logw.d("BABEL_DEBUG", "populate cache log" + logEntries);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                // A group that failed to parse is left out of the result.
                result.put(logEntries.toString(), entity.getValue());
            }
            return result;
        } catch (Throwable throwable) {
            Map<String, List<LogEntity>> result = new HashMap<>();
            return result;
        }
    }

    /**
     * Returns the string form of a one-element array wrapping all logs under one env. A
     * JSONException partway through is logged and the partly built array is still returned.
     */
    String populateLog(List<Log> logs) {
        if (PatchProxy.isSupport(new Object[]{logs}, this, changeQuickRedirect, false, 6345, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{logs}, this, changeQuickRedirect, false, 6345, new Class[]{List.class}, String.class);
        }
        JSONArray logEntries = null;
        try {
            logEntries = new JSONArray();
            JSONObject logEntry = new JSONObject();
            logEntry.put("category", obtainReportChannel());
            logEntry.put("category_type", "fe_perf");
            // The token is checked before any log is read, so an empty token throws even for an
            // empty list.
            if (tracker == null || TextUtils.isEmpty(tracker.obtainToken())) {
                throw new IllegalStateException("env's token must be not empty.");
            }
            JSONObject env = new JSONObject();
            if (BabelReporter.isDebug)
                env.put("os", "android_babel_test");
            else
                env.put("os", "Android");
            env.put("osVersion", Build.VERSION.RELEASE);
            env.put("sdkVersion", "1.0.30");
            env.put("deviceProvider", Build.MANUFACTURER);
            env.put("app", CommonUtils.getPackageName(context));
            env.put("appVersion", CommonUtils.getVersionName(context));
            env.put("deviceType", Build.MODEL);
            env.put("mccmnc", CommonUtils.getMccmnc(context));
            env.put("token", obtainValue(tracker.obtainToken(), ""));
            env.put("deviceId", obtainValue(uuid, ""));
            env.put("lat", obtainValue(tracker.obtainLat(), ""));
            env.put("lng", obtainValue(tracker.obtainLng(), ""));
            logEntry.put("env", env);
            JSONArray logoutts = new JSONArray();
            // Tags and timestamps for each log follow the same rules as convertTo, but without a
            // per-log env.
            for (Log log : logs) {
                JSONObject tag = new JSONObject();
                if (!TextUtils.isEmpty(log.log))
                    tag.put("log", log.log);
                if (log.optional != null)
                    for (Map.Entry<String, Object> entry : log.optional.entrySet()) {
                        String k = entry.getKey();
                        Object v = entry.getValue();
                        if (k == null || k.length() == 0 || v == null)
                            continue;
                        tag.put(entry.getKey(), entry.getValue());
                    }
                JSONObject logo = new JSONObject();
                logo.put("tags", tag);
                logo.put("type", log.type);
                if (log.ts <= 0) {
                    optTS(logo, System.currentTimeMillis());
                } else {
                    optTS(logo, log.ts);
                }
                logoutts.put(logo);
            }
            logEntry.put("logs", logoutts);
            logEntries.put(logEntry);
            Logw.d("BABEL_DEBUG", "populate network log" + logEntries);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return logEntries.toString();
    }

    /**
     * Converts milliseconds to whole seconds by integer division and stores the result as a
     * string, e.g. 1500 becomes "1".
     */
    private void optTS(JSONObject jsonObject, long ts) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, new Long(ts)}, this, changeQuickRedirect, false, 6346, new Class[]{JSONObject.class, long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject, new Long(ts)}, this, changeQuickRedirect, false, 6346, new Class[]{JSONObject.class, long.class}, void.class);
            return;
        }
        try {
            jsonObject.put("ts", "" + (ts / 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so either one yields defaultValue.
     */
    private String obtainValue(String value, String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{value, defaultValue}, this, changeQuickRedirect, false, 6347, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, defaultValue}, this, changeQuickRedirect, false, 6347, new Class[]{String.class, String.class}, String.class);
        }
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
