package com.sankuai.moviepro.common.utils.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Image view checks. */
public class ImageViewUtils {

    /** Whether the view shows an image: it has a drawable, and a bitmap drawable still holds a usable bitmap. */
    public static boolean hasImage(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return false;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap() != null && !((BitmapDrawable) drawable).getBitmap().isRecycled();
        }
        return true;
    }
}
