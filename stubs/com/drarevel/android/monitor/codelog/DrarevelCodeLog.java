// Stand-in for the maker's code-log monitoring SDK: error reports go to the device log.
package com.drarevel.android.monitor.codelog;

import android.content.Context;
import android.util.Log;

public final class DrarevelCodeLog {
    public static final String TAG = "DrarevelCodeLog";

    private DrarevelCodeLog() {
    }

    public static void e(Context context, String scene, String key, String message) {
        Log.e(TAG, scene + " " + key + ": " + message);
    }

    public static void e(Context context, String scene, String key, Throwable throwable) {
        Log.e(TAG, scene + " " + key, throwable);
    }

    public static void e(Context context, String scene, String key, Throwable throwable, String extra) {
        Log.e(TAG, scene + " " + key + " " + extra, throwable);
    }
}
