package com.drarevel.android.mrn.utils;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the device's display density.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dipToPx(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
