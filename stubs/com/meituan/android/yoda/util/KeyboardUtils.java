// Stand-in for the maker's Yoda keyboard/text helper: measures the height of a text's bounds with a paint.
package com.meituan.android.yoda.util;

import android.graphics.Paint;
import android.graphics.Rect;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Fills bounds with the text's bounds and returns their height. */
    public static int measureTextHeight(Paint paint, String text, Rect bounds) {
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
