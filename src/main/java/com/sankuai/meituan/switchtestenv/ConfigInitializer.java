package com.sankuai.meituan.switchtestenv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the URLs the user set for the test environment (name -> URL), saved across runs; init
 * loads them back.
 */
final class ConfigInitializer {
    private static final String PREFS = "dev_onekeyswitch_config";
    private static final Map<String, String> urls = new HashMap<>();
    private static Context context;

    private ConfigInitializer() {
    }

    static void init(Context appContext) {
        context = appContext.getApplicationContext();
        urls.clear();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            urls.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static void setUrl(String name, String url) {
        urls.put(name, url);
        prefs().edit().putString(name, url).apply();
    }

    /** The URL the user set for name, or null when it keeps the environment's own. */
    static String getUrl(String name) {
        return urls.get(name);
    }
}
