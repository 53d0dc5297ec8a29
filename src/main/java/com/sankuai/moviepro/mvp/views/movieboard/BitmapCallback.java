/*
 * Single-method callback that receives a Bitmap and can be written as a lambda.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.graphics.Bitmap;

@FunctionalInterface
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
