package com.sankuai.moviepro.config;

import android.content.res.Resources;

import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * Screen measures the pages lay their overlaid title bars out with, in pixels: the system status
 * bar and the app's 44dp title (action) bar.
 */
public final class LayoutConstants {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public static final int statusBarHeight = statusBarHeight();
    public static final int titleBarHeight = DensityUtils.dp2px(44.0F);
    public static final int actionBarHeight = titleBarHeight;
    public static final float statusBarHeightPx = statusBarHeight;
    public static final float actionBarHeightPx = actionBarHeight;

    private LayoutConstants() {
    }

    private static int statusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
