// Stand-in for the maker's code-log SDK: keeps the configuration in memory; logs go to the device log.
package com.dianping.codelog;

import android.content.Context;
import android.util.Log;

public final class b_2 {
    private static final String TAG = "CodeLog";
    private static volatile Context context;
    private static volatile a_2 config;

    private b_2() {
    }

    /** Initializes the SDK with the app's configuration. */
    public static void f(Context ctx, a_2 cfg) {
        context = ctx == null ? null : ctx.getApplicationContext();
        config = cfg;
        Log.i(TAG, "init appId=" + (cfg == null ? null : cfg.getAppId()));
    }
}
