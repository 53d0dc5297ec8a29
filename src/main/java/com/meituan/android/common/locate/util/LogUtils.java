/*
 * Writes debug lines and warnings under one tag only while the shared volatile switch is on; every
 * call checks it first, so a change applies to the next call from any thread.
 */
package com.meituan.android.common.locate.util;

import android.util.Log;

/**
 * Debug log of the locate SDK; silent until logging is enabled.
 */
public class LogUtils {
    private static final String TAG = "MtLocate";
    private static volatile boolean logEnabled = false;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void d(String msg) {
        if (logEnabled) {
            // String.valueOf logs a null message as the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void log(Throwable throwable) {
        if (logEnabled) {
            Log.w(TAG, throwable);
        }
    }

    public static void log(Class<?> clazz, Throwable throwable) {
        if (logEnabled) {
            Log.w(TAG, clazz == null ? "" : clazz.getSimpleName(), throwable);
        }
    }
}
