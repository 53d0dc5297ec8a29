// Stand-in for the maker's Honor push channel: no vendor push service here; init only records the call.
package com.dianping.honorpush;

import android.content.Context;

public final class HonorPushInitializer {
    private static volatile boolean initialized;

    private HonorPushInitializer() {
    }

    public static void init(Context context) {
        initialized = context != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
