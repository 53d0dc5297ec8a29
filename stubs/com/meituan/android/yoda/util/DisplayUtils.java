// Stand-in for the maker's Yoda display helper: keeps the application context for pixel and resource look-ups.
package com.meituan.android.yoda.util;

import android.content.Context;

public final class DisplayUtils {
    private static Context context;

    private DisplayUtils() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** dp to px with the system display metrics, so it works before init. */
    public static float dp2px(float dp) {
        return dp * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }
}
