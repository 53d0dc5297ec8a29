package com.sankuai.meituan.switchtestenv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the application context of the test-environment screens and the environment the user
 * picked last (saved across runs).
 */
final class EnvInitializer {
    private static final String PREFS = "dev_onekeyswitch_env";
    private static final String KEY_ENV_ID = "env_id";
    private static Context context;

    private EnvInitializer() {
    }

    static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static void selectEnv(int envId) {
        prefs().edit().putInt(KEY_ENV_ID, envId).apply();
    }

    /** The environment picked last, or -1 when none was picked yet. */
    static int getSelectedEnvId() {
        return prefs().getInt(KEY_ENV_ID, -1);
    }
}
