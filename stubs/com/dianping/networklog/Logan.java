// Stand-in for the maker's Logan log SDK: writes each entry to android.util.Log; uploads (s) only log the request.
package com.dianping.networklog;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class Logan {
    private static final String TAG = "Logan";
    private static volatile dianping.com.nvlinker.d_2.b_2 unionidProvider;

    private Logan() {
    }

    public static void init(Context context, int appId, String channel, String version,
            dianping.com.nvlinker.d_2.b_2 provider) {
        unionidProvider = provider;
    }

    public static void w(String log, int type) {
        Log.i(TAG, "[" + type + "] " + log);
    }

    public static void w(String log, int type, String[] tags) {
        Log.i(TAG, "[" + type + "]" + Arrays.toString(tags) + " " + log);
    }

    public static void s(String[] dates, String unionId, String env) {
        Log.i(TAG, "upload requested for " + Arrays.toString(dates) + " unionid=" + unionId + " env=" + env);
    }
}
