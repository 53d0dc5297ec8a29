package com.meituan.android.base.abtestsupport;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Keeps the developer's AB values (key to value) and the on/off toggle in the app's preferences. */
public class ABTestStorage {
    static final String PREFS = "client_abtest_dev_config";
    static final String VALUES = "client_abtest_dev_values";
    static final String TOGGLE = "client_abtest_dev_toggle";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored values, or null when none were saved. */
    public static Map<String, String> load(Context context) {
        SharedPreferences sp = context.getSharedPreferences(VALUES, Context.MODE_PRIVATE);
        Map<String, ?> all = sp.getAll();
        if (all.isEmpty()) {
            return null;
        }
        Map<String, String> config = new HashMap<>();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            config.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return config;
    }

    /** Replaces the stored values with the map (a null map clears them). */
    public static void save(Context context, Map<String, String> config) {
        SharedPreferences.Editor editor = context.getSharedPreferences(VALUES, Context.MODE_PRIVATE).edit().clear();
        if (config != null) {
            for (Map.Entry<String, String> e : config.entrySet()) {
                editor.putString(e.getKey(), e.getValue());
            }
        }
        editor.apply();
    }

    public static int getToggle(Context context) {
        return prefs(context).getInt(TOGGLE, 0);
    }

    public static void setToggle(Context context, int toggle) {
        prefs(context).edit().putInt(TOGGLE, toggle).apply();
    }
}
