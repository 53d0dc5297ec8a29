package com.meituan.android.mrn.engine;

import android.content.Context;

/** Sets up the MRN engine's environment for a process the host has not set it up in (e.g. a dev page opened first). */
public class MRNEngineInitializer {
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        MRNEnvironment.init(appContext == null ? context : appContext);
    }
}
