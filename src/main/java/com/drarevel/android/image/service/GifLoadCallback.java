package com.drarevel.android.image.service;

import android.graphics.drawable.Drawable;

/**
 * Receives the animated drawable of a GIF load: onStart, then onLoadSuccess or onLoadFailed.
 */
public abstract class GifLoadCallback {

    public void onStart() {
    }

    public abstract void onLoadSuccess(Drawable drawable);

    public void onLoadFailed(Exception e) {
    }
}
