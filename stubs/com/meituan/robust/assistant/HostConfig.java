// Stand-in for the maker's hot-fix runtime (Robust): which patch server the app asks (production or test), kept in the app's preferences.
package com.meituan.robust.assistant;

import android.content.Context;

public final class HostConfig {
    /** The test patch server's list of patches. */
    public static final String PATCH_LIST_TEST_URL = "https://robust-test.company.example/api/patch/list";

    private static final String PREFS = "robust_host_config";
    private static final String KEY_TEST = "test_environment";

    private HostConfig() {
    }

    public static boolean isTestEnvironment(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_TEST, false);
    }

    public static void switchTestEnvironment(Context context, boolean test) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_TEST, test).apply();
    }
}
