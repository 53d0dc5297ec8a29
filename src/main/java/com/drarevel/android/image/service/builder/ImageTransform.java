package com.drarevel.android.image.service.builder;

import android.graphics.Bitmap;

/**
 * Turns a loaded bitmap into the one shown, given the size it is shown at.
 */
public interface ImageTransform {
    Bitmap transform(Bitmap source, int outWidth, int outHeight);
}
