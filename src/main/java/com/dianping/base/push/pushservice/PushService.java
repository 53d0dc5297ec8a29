package com.dianping.base.push.pushservice;

import android.content.Context;

/**
 * The push service's entry for the app: the token this device got from the push server, "" until one was issued
 * (kept in the service's preferences by whoever receives it).
 */
public final class PushService {
    public static final String PREFS = "dppushservice";
    public static final String KEY_TOKEN = "token";

    private PushService() {
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }
}
