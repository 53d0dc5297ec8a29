// Stand-in for MRN's monitor package: its logger writes to the Android log (no Logan upload here).
package com.meituan.android.mrn.monitor;

import android.util.Log;

public class MrnLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
