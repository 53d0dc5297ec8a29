/*
 * Converts between dp, sp and pixels, reads the screen size, checks for and measures the
 * navigation bar, and sets a view's bottom margin. Each method passes its arguments unchanged to
 * DensityUtils and returns the result, and the class keeps no state of its own.
 */
package com.sankuai.moviepro.common.utils;

import android.app.Activity;
import android.view.View;

/** Dimension helpers under the names older callers use; the work is done by DensityUtils. */
public class DimenUtils {

    /**
     * dp2px, dpToPx, dp and toPixels all call the same DensityUtils.dp2px, so equal input gives
     * equal results from each of them.
     */
    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dp(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int toPixels(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int sp2px(float sp) {
        return DensityUtils.sp2px(sp);
    }

    public static int spToPx(float sp) {
        return DensityUtils.sp2px(sp);
    }

    public static int px2dp(float px) {
        return DensityUtils.px2dp(px);
    }

    public static int pxToDp(float px) {
        return DensityUtils.px2dp(px);
    }

    public static int getScreenWidth() {
        return DensityUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return DensityUtils.getScreenHeight();
    }

    public static boolean hasNavigationBar(Activity activity) {
        return DensityUtils.hasNavigationBar(activity);
    }

    /**
     * checkShown is passed through as it is, so its effect belongs to DensityUtils.
     */
    public static int getNavigationBarHeight(Activity activity, boolean checkShown) {
        return DensityUtils.getNavigationBarHeight(activity, checkShown);
    }

    public static void setBottomMargin(View view, int bottom) {
        DensityUtils.setBottomMargin(view, bottom);
    }
}
