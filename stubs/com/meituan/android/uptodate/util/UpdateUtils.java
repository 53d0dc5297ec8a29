// Stand-in for the maker's update SDK (uptodate) helpers: the private token the version check sends, kept in preferences.
package com.meituan.android.uptodate.util;

import android.content.Context;

public final class UpdateUtils {
    private static final String PREFS = "uptodate";

    private UpdateUtils() {
    }

    public static String getPrivateToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("private_token", "");
    }

    public static void setNeedPrivateToken(Context context, boolean need) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("need_private_token", need).apply();
    }
}
