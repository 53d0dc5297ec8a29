// Stand-in for the maker's Yoda log monitor: writes each entry to the Android log.
package com.meituan.android.yoda.monitor.log;

import android.util.Log;

public final class LogMonitor {
    private LogMonitor() {
    }

    /** upload: whether the maker's monitor would also report the entry; here it only picks the log level. */
    public static void log(String tag, String message, boolean upload) {
        if (upload) {
            Log.i(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
