package com.drarevel.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {

    /**
     * Converts a value by unit type:
     * dp / sp are converted to px, 6 converts px to dp, 7 converts px to sp, other types give 0
     */
    public static float convert(final int type, final float value,
                                final DisplayMetrics metrics) {
        // dp and sp go through the platform conversion; example: 16dp at density 3.0 gives 48px.
        switch (type) {
            case TypedValue.COMPLEX_UNIT_DIP:
            case TypedValue.COMPLEX_UNIT_SP:
                return TypedValue.applyDimension(type, value, metrics);
            default:
                break;
        }

        float f;
        switch (type) {
            // Divides by density; example: 48px at density 3.0 gives 16dp. Any type other than dp,
            // sp, 6 or 7 returns 0.
            case 6: // px 转 dp
                f = metrics.density;
                break;
            case 7: // px 转 sp
                f = metrics.scaledDensity;
                break;
            default:
                return 0F;
        }
        return value / f;
    }

    /**
     * get screen height
     */
    public static int getScreenHeight() {
        // Uses system-wide metrics, not those of an Activity's resources.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * get screen width
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * get status bar height
     */
    public static int getStatusBarHeight() {
        int result = 0;
        final int resourceId = Resources.getSystem().getIdentifier("status_bar_height",
                "dimen", "android");
        // Returns 0 when the platform has no status_bar_height dimension.
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Converts dp to px
     */
    public static int dpToPx(final float dp) {
        // The cast truncates; 1.5dp at density 2.75 is 4.125px and becomes 4.
        return (int) convert(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem()
                .getDisplayMetrics());
    }

    /**
     * 转换为 dp
     */
    public static int pxToDp(float pxFloat) {
        return (int) convert(6, pxFloat, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Converts sp to px
     */
    public static int spToPx(final float sp) {
        return (int) convert(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem()
                .getDisplayMetrics());
    }
}
