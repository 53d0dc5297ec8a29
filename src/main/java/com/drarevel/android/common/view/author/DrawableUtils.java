/*
 * Extracts a bitmap from a drawable without rasterizing it.
 */
package com.drarevel.android.common.view.author;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 工具类
 */
public class DrawableUtils {

    /**
     * 取出BitmapDrawable中的bitmap，其他类型返回null
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // instanceof is false for null, so a null drawable also yields null.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        return null;
    }
}
