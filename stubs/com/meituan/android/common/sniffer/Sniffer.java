// Stand-in for the maker's Sniffer business-monitoring SDK: normal/smell report a success or a failure of a business step; here they go to the log.
package com.meituan.android.common.sniffer;

import android.util.Log;

public final class Sniffer {
    private static final String TAG = "Sniffer";

    private Sniffer() {
    }

    public static void normal(String business, String module, String type) {
        Log.i(TAG, business + "/" + module + "/" + type);
    }

    public static void smell(String business, String module, String type, String describe, String log) {
        Log.w(TAG, business + "/" + module + "/" + type + ": " + describe + " " + log);
    }
}
