// Stand-in for the maker's Yoda view helper: activity liveness check and progress bar tinting.
package com.meituan.android.yoda.util;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** True when the activity is gone or going, so no dialog may be shown on it. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Tints the bar with theme as a colour; 0 keeps its own look. */
    public static void setProgressBarTheme(ProgressBar progressBar, int theme) {
        if (theme != 0) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(theme));
        }
    }
}
