// Stand-in for the maker's MTMP push SDK: its preferences file.
package com.sankuai.mtmp.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    private static volatile SharedPreferences prefs;

    private PrefsHelper() {
    }

    public static void init(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext() != null
                    ? context.getApplicationContext().getSharedPreferences("mtmp_prefs", Context.MODE_PRIVATE)
                    : context.getSharedPreferences("mtmp_prefs", Context.MODE_PRIVATE);
        }
    }

    public static void putString(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public static void putLong(String key, long value) {
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static long getLong(String key, long defValue) {
        return prefs == null ? defValue : prefs.getLong(key, defValue);
    }
}
