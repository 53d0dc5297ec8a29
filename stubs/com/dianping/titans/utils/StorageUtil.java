// Stand-in for the KNB (Titans) web container's storage helper: values that web pages store through the JS bridge,
// kept in the app's shared preferences.
package com.dianping.titans.utils;

import android.content.Context;

public class StorageUtil {
    private static final String PREFS = "titans_js_storage";

    public static String getSharedValue(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }
}
