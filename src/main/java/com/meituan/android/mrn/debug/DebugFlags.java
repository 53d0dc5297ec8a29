package com.meituan.android.mrn.debug;

import android.content.Context;

/**
 * Switches of the MRN dev panel: readOnly keeps the bundle list from deleting or locking bundles,
 * forceTestEnv sends update checks to the test server, and the debug kit switch is saved per app.
 */
public class DebugFlags {
    private static final String PREFS = "mrn_debug_flags";
    private static final String KEY_DEBUG_KIT = "debug_kit_enabled";

    public static boolean readOnly;
    public static boolean forceTestEnv;

    public static void setDebugKitEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_DEBUG_KIT, enabled).apply();
    }

    public static boolean isDebugKitEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_DEBUG_KIT, false);
    }
}
