/*
 * Classifies an activity's window as tablet-sized and full-width from the default display's
 * physical mode, its density and the window's width in pixels. isTabletLayout requires both
 * checks. All three methods return false for a null activity.
 */
package com.drarevel.android.adx.util;

import android.app.Activity;
import android.view.Display;

public class DisplayUtils {

    /**
     * 判断给定的enclosingActivity是否是全宽的布局
     *
     * @return 如果activity不是分屏、自由窗口或者画中画模式，则为true
     */
    public static boolean isFullWidth(Activity activity) {
        if (activity == null) {
            return false;
        }
        // In split-screen, freeform or picture-in-picture the window is narrower than the panel,
        // so the pixel widths differ; this compares physical pixels, so any difference between
        // them fails the check.
        return activity.getWindowManager().getDefaultDisplay().getMode().getPhysicalWidth()
                == activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 判断给定的enclosingActivity是否是tablet尺寸
     * 如果尺寸大于等于 7 inches (600dp)，则为tablet size
     *
     * @return 如果是tablet size的时候，返回true
     */
    public static boolean isTabletSized(Activity activity) {
        if (activity == null) {
            return false;
        }
        final Display display = activity.getWindowManager().getDefaultDisplay();
        int physicalHeight = display.getMode().getPhysicalHeight();
        int physicalWidth = display.getMode().getPhysicalWidth();
        // Converts the shorter physical side to dp, e.g. 1080 px at 420 dpi gives 1080 / 420 * 160
        // = 411 dp, below the 600 dp threshold; the cast truncates toward zero.
        int minDps = (int) ((float) Math.min(physicalHeight, physicalWidth)
                / (float) activity.getResources().getConfiguration().densityDpi * 160);
        if (minDps >= 600) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否tablet layout的布局
     * 如果activity是在分屏、自由窗口和画中画模式，则为false
     */
    public static boolean isTabletLayout(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Both checks must hold, so a large device in a split window counts as not tablet layout.
        return isTabletSized(activity) && isFullWidth(activity);
    }

}
