package com.meituan.android.mtnb.util;

import android.util.Log;

/** The MTNB bridge's log: debug lines under one tag, errors under the class that caught them. */
public class LogUtils {
    static final String TAG = "MTNB";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(Class<?> clazz, Throwable e) {
        Log.e(TAG, clazz.getSimpleName(), e);
    }
}
