package com.meituan.android.common.unionid.oneid.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** The device's OneId as this app stores it, shared with the app's other processes through OneIdProvider. */
public class OneIdSharePref {
    private static final String PREFS = "oneid_cache";
    private static final String KEY_ONE_ID = "oneid";
    private static volatile OneIdSharePref instance;

    private final SharedPreferences prefs;

    private OneIdSharePref(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static OneIdSharePref getInstance(Context context) {
        if (instance == null) {
            synchronized (OneIdSharePref.class) {
                if (instance == null) {
                    instance = new OneIdSharePref(context);
                }
            }
        }
        return instance;
    }

    /** The stored OneId, or null before one was saved. */
    public String getOneId() {
        return prefs.getString(KEY_ONE_ID, null);
    }

    public void setOneId(String oneId) {
        prefs.edit().putString(KEY_ONE_ID, oneId).apply();
    }
}
