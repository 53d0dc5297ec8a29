// Stand-in for the MRN SDK's log: writes to the Android log and keeps which call factory the SDK's requests use.
package com.meituan.android.mrn.utils;

import android.util.Log;

public class MRNLog {
    public static volatile String callFactoryInfo;

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
