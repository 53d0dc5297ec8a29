/*
 * Passes dp-to-pixel conversion, screen width and margin setting on to DensityUtils and keeps no
 * state; dp2px, dpToPx and dp give the same result.
 */
package com.sankuai.moviepro.common.utils;

import android.view.View;

/** Display helpers under the names some callers use; the conversions are DensityUtils'. */
public class DisplayUtils {

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dp(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int getScreenWidth() {
        return DensityUtils.getScreenWidth();
    }

    /**
     * The four margins reach DensityUtils.setMargins in the same left, top, right, bottom order.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        DensityUtils.setMargins(view, left, top, right, bottom);
    }
}
