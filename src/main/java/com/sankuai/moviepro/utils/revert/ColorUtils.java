package com.sankuai.moviepro.utils.revert;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours as the servers send them and callers build them: "#RRGGBB" optionally followed by a
 * space and an opacity from 0 to 1 ("#222222 1", color + " " + alpha).
 */
public class ColorUtils {

    public static int parseColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return Color.TRANSPARENT;
        }
        String[] parts = colorStr.trim().split("\\s+");
        try {
            int color = Color.parseColor(parts[0]);
            if (parts.length > 1) {
                float alpha = Float.parseFloat(parts[1]);
                color = (color & 0x00FFFFFF) | (Math.round(Math.max(0f, Math.min(1f, alpha)) * 255) << 24);
            }
            return color;
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
