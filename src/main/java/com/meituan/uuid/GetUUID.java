/*
 * Hands out a single device UUID: the first getUUID call with a context reads it from the private
 * "mt_uuid" preferences or, if none is stored, makes one, stores it and passes it to every
 * registered UUIDListener. The value is then cached in the singleton, so later calls skip the
 * preferences. The listener overloads run the same lookup and pass its result on.
 */
package com.meituan.uuid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The device UUID: made once, on first request, and kept in this app's preferences, so every later request and
 * every listener gets the same value.
 */
public final class GetUUID {
    private static final GetUUID INSTANCE = new GetUUID();
    private final List<UUIDListener> listeners = new ArrayList<>();
    private final List<UUIDChangedListener> changedListeners = new ArrayList<>();
    private String uuid;

    private GetUUID() {
    }

    public static GetUUID getInstance() {
        return INSTANCE;
    }

    public synchronized String getUUID(Context context) {
        // With no context and nothing cached, the field is returned as it is, which is null before
        // any lookup.
        if (TextUtils.isEmpty(uuid) && context != null) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("mt_uuid", Context.MODE_PRIVATE);
            uuid = prefs.getString("uuid", "");
            if (TextUtils.isEmpty(uuid)) {
                // A random UUID with its dashes dropped and letters upper-cased, giving 32 hex
                // characters.
                uuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                prefs.edit().putString("uuid", uuid).apply();
                // Runs only when a value is newly made. The loop walks a copy while the lock is
                // held, so a listener that registers another listener cannot break the iteration.
                for (UUIDListener listener : new ArrayList<>(listeners)) {
                    listener.notify(context, uuid);
                }
            }
        }
        return uuid;
    }

    public void getUUID(Context context, UUIDListener listener) {
        String value = getUUID(context);
        if (listener != null) {
            listener.notify(context, value);
        }
    }

    public void getSyncUUID(Context context, UUIDListener listener) {
        getUUID(context, listener);
    }

    public synchronized void registerUUIDListener(UUIDListener listener) {
        // A listener registered twice is kept once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void registerUUIDChangedListener(UUIDChangedListener listener) {
        if (listener != null && !changedListeners.contains(listener)) {
            changedListeners.add(listener);
        }
    }
}
