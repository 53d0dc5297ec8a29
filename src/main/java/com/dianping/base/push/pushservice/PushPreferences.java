/*
 * Hands out one wrapper per preferences file name, so every caller asking for the same name reads
 * and writes the same private SharedPreferences file. getInstance creates the wrapper on the first
 * request for a name and caches it; the long and string accessors pass straight through to that
 * file.
 */
package com.dianping.base.push.pushservice;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the push service kept in one SharedPreferences file per name (for example "medusa":
 * the report interval in minutes and the time of the last report).
 */
public class PushPreferences {

    /**
     * Keyed by file name and never cleared, so each wrapper lives as long as the process.
     */
    private static final Map<String, PushPreferences> INSTANCES = new HashMap<>();

    private final SharedPreferences preferences;

    private PushPreferences(Context context, String name) {
        // The wrapper is cached in a static map, so it keeps the application context rather than
        // the context passed in.
        this.preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized because the get-then-put on the shared map is not atomic; without it, two first
     * calls for one name could each build a wrapper.
     */
    public static synchronized PushPreferences getInstance(Context context, String name) {
        PushPreferences instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new PushPreferences(context, name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        // apply() updates the in-memory values at once and writes to disk later, so a read right
        // after sees the new value.
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Same as setLong.
     */
    public void putLong(String key, long value) {
        setLong(key, value);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
