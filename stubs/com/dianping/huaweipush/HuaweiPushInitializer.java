package com.dianping.huaweipush;

import android.content.Context;

// Stand-in for the Huawei push channel start-up: there is no vendor push service here, so init
// only records that the channel was asked to start.
public final class HuaweiPushInitializer {
    private static volatile boolean initialized;

    private HuaweiPushInitializer() {
    }

    public static void init(Context context) {
        initialized = context != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
