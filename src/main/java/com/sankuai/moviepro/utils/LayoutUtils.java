package com.sankuai.moviepro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/** Tells whether a screen or window is wide (tablet, unfolded foldable, landscape large screen): 600dp wide or more. */
public class LayoutUtils {

    public static final int WIDE_SCREEN_DP = 600;

    public static boolean isWideScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.screenWidthDp >= WIDE_SCREEN_DP;
    }

    /** The same test on the activity's current window, redone after a configuration change. */
    public static boolean isWideScreenMode(Activity activity) {
        return activity.getResources().getConfiguration().screenWidthDp >= WIDE_SCREEN_DP;
    }
}
