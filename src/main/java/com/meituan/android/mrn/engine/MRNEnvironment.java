package com.meituan.android.mrn.engine;

import android.content.Context;

/** Whether the MRN engine's environment is set up, and the application context it was set up with. */
public class MRNEnvironment {
    private static volatile Context context;

    static void init(Context appContext) {
        context = appContext;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static Context getContext() {
        return context;
    }
}
