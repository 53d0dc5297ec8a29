// Stand-in for the maker's MTMP push SDK: its log, written to android.util.Log.
package com.sankuai.mtmp.util;

import android.content.Context;
import android.util.Log;

public final class PushLogger {
    private static volatile PushLogger instance;

    private PushLogger() {
    }

    public static PushLogger getInstance(Context context) {
        if (instance == null) {
            synchronized (PushLogger.class) {
                if (instance == null) {
                    instance = new PushLogger();
                }
            }
        }
        return instance;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
