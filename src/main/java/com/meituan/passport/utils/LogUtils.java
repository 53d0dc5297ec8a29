package com.meituan.passport.utils;

import android.util.Log;

/**
 * Debug log of the passport code: a caught exception goes to logcat with its stack trace and a
 * line of it to the passport log.
 */
public final class LogUtils {
    private static final String TAG = "passport";

    private LogUtils() {
    }

    public static void d(Throwable e) {
        if (e == null) {
            return;
        }
        Log.d(TAG, e.toString(), e);
        PassportLogger.log("LogUtils.d", e.getClass().getName(), e.getMessage());
    }
}
