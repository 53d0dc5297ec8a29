/*
 * Main-thread step of the load chain that puts the loaded bitmap into the background view.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.graphics.Bitmap;

import androidx.core.view.ViewCompat;

import rx.functions.Action1;

public class BitmapSetAction implements Action1<Bitmap> {
    public final AvatarLoadCallback callback;

    @Override
    public void call(Bitmap bitmap) {
        // All conditions must hold, so a null or recycled bitmap, or one for a detached view, is
        // dropped.
        if (callback.view != null && ViewCompat.isAttachedToWindow(callback.view) && bitmap != null && !bitmap.isRecycled()) {
            callback.view.setImageBitmap(bitmap);
        }
    }

    public BitmapSetAction(AvatarLoadCallback callback) {
        this.callback = callback;
    }
}
