// Stand-in for the maker's common utils SDK: colour parsing with a fallback.
package com.sankuai.common.utils;

import android.graphics.Color;

public class ColorUtils {
    public static int parseColor(String color, int defaultColor) {
        if (color == null || color.isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
