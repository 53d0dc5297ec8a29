package com.drarevel.android.image.service;

import android.graphics.Bitmap;

/**
 * Receives the bitmap of a load: onStart when it begins, then onLoadSuccess or onLoadFailed.
 */
public abstract class ImageLoadCallback {

    public void onStart() {
    }

    public abstract void onLoadSuccess(Bitmap bitmap);

    public abstract void onLoadFailed(Exception e);
}
