/*
 * Wraps android.util.Log so that each level writes only when Log.isLoggable allows the given tag
 * at that level and BabelReporter.isDebug is set, and otherwise returns -1 instead of the logged
 * result.
 */
package com.meituan.android.common.babel.utils;

import android.util.Log;

import com.meituan.android.common.babel.BabelReporter;

public class Logw {
    /**
     * Every method takes its own TAG parameter, which hides this constant inside the method
     * bodies.
     */
    public static final String TAG = "BABEL_DEBUG";

    public static int v(String TAG, String msg) {
        // The isLoggable check runs before the isDebug flag is read; when both pass, the result of
        // Log.v is returned unchanged, otherwise nothing is written and the caller gets -1.
        return Log.isLoggable(TAG, Log.VERBOSE) && BabelReporter.isDebug ? Log.v(TAG, msg) : -1;
    }

    public static int v(String TAG, String msg, Throwable tr) {
        return Log.isLoggable(TAG, Log.VERBOSE) && BabelReporter.isDebug ? Log.v(TAG, msg,tr) : -1;
    }

    public static int d(String TAG, String msg) {
        return Log.isLoggable(TAG, Log.DEBUG) && BabelReporter.isDebug ? Log.d(TAG, msg) : -1;
    }

    public static int d(String TAG, String msg, Throwable tr) {
        return Log.isLoggable(TAG, Log.DEBUG) && BabelReporter.isDebug ? Log.d(TAG, msg,tr) : -1;
    }

    public static int i(String TAG, String msg) {
        return Log.isLoggable(TAG, Log.INFO) && BabelReporter.isDebug ? Log.i(TAG, msg) : -1;
    }

    public static int i(String TAG, String msg, Throwable tr) {
        return Log.isLoggable(TAG, Log.INFO) && BabelReporter.isDebug ? Log.i(TAG, msg,tr) : -1;
    }

    public static int w(String TAG, String msg) {
        return Log.isLoggable(TAG, Log.WARN) && BabelReporter.isDebug ? Log.w(TAG, msg) : -1;
    }

    public static int w(String TAG, String msg, Throwable tr) {
        return Log.isLoggable(TAG, Log.WARN) && BabelReporter.isDebug ? Log.w(TAG, msg,tr) : -1;
    }

    public static int e(String TAG, String msg) {
        return Log.isLoggable(TAG, Log.ERROR) && BabelReporter.isDebug ? Log.e(TAG, msg) : -1;
    }

    public static int e(String TAG, String msg, Throwable tr) {
        return Log.isLoggable(TAG, Log.ERROR) && BabelReporter.isDebug ? Log.e(TAG, msg,tr) : -1;
    }
}
