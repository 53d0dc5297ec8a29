/*
 * Horn keeps process-wide static state: the application context given to init, the optional
 * configuration and one callback list per config type. Until a context is set the cache is
 * unreachable, so accessCache returns null and update does nothing. Callbacks run on whichever
 * thread calls register or update.
 */
package com.meituan.android.common.horn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Remote configuration: each config type is JSON text kept in a local cache. A registered callback gets the
 * cached text at once when there is one, and again each time the type's text changes.
 */
public final class Horn {
    private static final String PREFS = "horn_config_cache";
    private static final String MOCK_KEY = "horn_mock";
    private static volatile Context context;
    private static volatile HornConfiguration configuration;
    private static final Map<String, List<HornCallback>> callbacks = new ConcurrentHashMap<>();

    private Horn() {
    }

    public static void init(Context ctx) {
        // Only the first non-null context is kept, and the application context is used when there
        // is one.
        if (ctx != null && context == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static void init(Context ctx, HornConfiguration config) {
        init(ctx);
        configuration = config;
        // The push service is initialised only when a context is available to hand it.
        if (config != null && config.sharkPushService() != null && context != null) {
            config.sharkPushService().init(context);
        }
    }

    public static HornConfiguration getConfiguration() {
        return configuration;
    }

    private static SharedPreferences prefs() {
        Context ctx = context;
        return ctx == null ? null : ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void register(String type, HornCallback callback) {
        if (type == null || callback == null) {
            return;
        }
        List<HornCallback> list = callbacks.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            // putIfAbsent settles two first registrations of one type that race, so both callbacks
            // land in the same list.
            List<HornCallback> old = ((ConcurrentHashMap<String, List<HornCallback>>) callbacks).putIfAbsent(type, list);
            if (old != null) {
                list = old;
            }
        }
        list.add(callback);
        // A callback registered after text is cached gets it at once with success true; otherwise
        // it waits for the next change.
        String cached = accessCache(type);
        if (cached != null) {
            callback.onChanged(true, cached);
        }
    }

    public static String accessCache(String type) {
        SharedPreferences sp = prefs();
        return sp == null || type == null ? null : sp.getString(type, null);
    }

    /** Stores a config type's text and hands it to the type's callbacks when it differs from the cached one. */
    public static void update(String type, String config) {
        SharedPreferences sp = prefs();
        if (sp == null || type == null) {
            return;
        }
        String old = sp.getString(type, null);
        // Equal text, or null over null, is neither stored nor announced, so callbacks see only
        // real changes.
        if (config == null ? old == null : config.equals(old)) {
            return;
        }
        // A null config removes the stored key, since SharedPreferences treats putString with null
        // as a remove.
        sp.edit().putString(type, config).apply();
        List<HornCallback> list = callbacks.get(type);
        if (list != null) {
            for (HornCallback cb : list) {
                // A null config is announced with success false.
                cb.onChanged(config != null, config);
            }
        }
    }

    public static void mock(Context ctx, boolean enabled) {
        init(ctx);
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(MOCK_KEY, enabled).apply();
        }
    }

    public static boolean isMock() {
        SharedPreferences sp = prefs();
        return sp != null && sp.getBoolean(MOCK_KEY, false);
    }
}
