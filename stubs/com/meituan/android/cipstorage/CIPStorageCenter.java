// Stand-in for the maker's CIP storage SDK: one named key-value channel over SharedPreferences, plus per-channel folders.
package com.meituan.android.cipstorage;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one store per channel name in a static map, so the first call for a channel builds it over
 * the preferences file "cips_" plus the channel, and a null context or channel gives null. Setters
 * and remove commit at once and then call c on each listener with kind z.g, whether or not the
 * commit succeeded; clear calls d instead. Reading a key that holds another type gives the
 * default. File paths sit in a cips/<channel> folder under the files or cache folder, made on
 * demand, or are null when it cannot be made.
 */
public class CIPStorageCenter {
    private static final String DEFAULT_CHANNEL = "cips_default";
    private static final Map<String, CIPStorageCenter> INSTANCES = new HashMap<>();

    private final String channel;
    private final SharedPreferences prefs;
    private final List<t0> listeners = new CopyOnWriteArrayList<>();

    private CIPStorageCenter(Context context, String channel) {
        this.channel = channel;
        this.prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences("cips_" + channel, Context.MODE_PRIVATE)
                : context.getSharedPreferences("cips_" + channel, Context.MODE_PRIVATE);
    }

    public static CIPStorageCenter instance(Context context, String channel) {
        return instance(context, channel, 1);
    }

    /** mode is the channel's process mode (1 single, 2 multi-process); one process here, so all modes share a store. */
    public static CIPStorageCenter instance(Context context, String channel, int mode) {
        if (context == null || channel == null) {
            return null;
        }
        synchronized (INSTANCES) {
            CIPStorageCenter center = INSTANCES.get(channel);
            if (center == null) {
                center = new CIPStorageCenter(context, channel);
                INSTANCES.put(channel, center);
            }
            return center;
        }
    }

    public static CIPStorageCenter getDefaultStorageCenter(Context context) {
        return instance(context, DEFAULT_CHANNEL, 2);
    }

    public static File requestFilePath(Context context, String channel, String name) {
        return requestFilePath(context, channel, name, z.f);
    }

    public static File requestFilePath(Context context, String channel, String name, z kind) {
        if (context == null) {
            return null;
        }
        File base = kind != null && kind.cache ? context.getCacheDir() : context.getFilesDir();
        return channelFile(base, channel, name);
    }

    public static File requestExternalFilePath(Context context, String channel, String name) {
        return requestExternalFilePath(context, channel, name, z.f);
    }

    public static File requestExternalFilePath(Context context, String channel, String name, z kind) {
        if (context == null) {
            return null;
        }
        File base = kind != null && kind.cache ? context.getExternalCacheDir() : context.getExternalFilesDir(null);
        return base == null ? null : channelFile(base, channel, name);
    }

    private static File channelFile(File base, String channel, String name) {
        if (base == null) {
            return null;
        }
        File dir = new File(new File(base, "cips"), channel == null ? DEFAULT_CHANNEL : channel);
        if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
            return null;
        }
        return name == null ? dir : new File(dir, name);
    }

    public void registerCIPStorageChangeListener(t0 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterCIPStorageChangeListener(t0 listener) {
        listeners.remove(listener);
    }

    private boolean commit(SharedPreferences.Editor editor, String key) {
        boolean ok = editor.commit();
        for (t0 listener : listeners) {
            listener.c(channel, z.g, key);
        }
        return ok;
    }

    public boolean isExist(String key) {
        return prefs.contains(key);
    }

    /** This stand-in keeps one store per channel, so every kind reads the same keys. */
    public boolean isExist(String key, z kind) {
        return prefs.contains(key);
    }

    public boolean remove(String key) {
        return commit(prefs.edit().remove(key), key);
    }

    public boolean clear() {
        boolean ok = prefs.edit().clear().commit();
        for (t0 listener : listeners) {
            listener.d(channel, z.g);
        }
        return ok;
    }

    public String getString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean setString(String key, String value) {
        return commit(prefs.edit().putString(key, value), key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean setBoolean(String key, boolean value) {
        return commit(prefs.edit().putBoolean(key, value), key);
    }

    public long getLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean setLong(String key, long value) {
        return commit(prefs.edit().putLong(key, value), key);
    }

    public int getInteger(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean setInteger(String key, int value) {
        return commit(prefs.edit().putInt(key, value), key);
    }

    public <T> T getObject(String key, ObjectSerializer<T> serializer, T defaultValue) {
        String text = getString(key, null);
        if (text == null || serializer == null) {
            return defaultValue;
        }
        return serializer.deserializeFromString(text);
    }

    public <T> boolean setObject(String key, T value, ObjectSerializer<T> serializer) {
        if (serializer == null) {
            return false;
        }
        return setString(key, serializer.serializeAsString(value));
    }
}
