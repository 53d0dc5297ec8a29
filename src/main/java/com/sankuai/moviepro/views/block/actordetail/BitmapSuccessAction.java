/*
 * Success handler of the background bitmap stream, run on the main thread: it sets the bitmap on
 * the target's view only if the view is attached and the bitmap is present and not recycled.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.graphics.Bitmap;

import androidx.core.view.ViewCompat;

import rx.functions.Action1;

public class BitmapSuccessAction implements Action1<Bitmap> {

    private final BackgroundImageTarget target;

    public BitmapSuccessAction(final BackgroundImageTarget target) {
        this.target = target;
    }

    @Override
    public void call(final Bitmap bitmap) {
        // A recycled bitmap would fail when drawn, so it is dropped like a missing one.
        if (target.view == null || !ViewCompat.isAttachedToWindow(target.view) || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        target.view.setImageBitmap(bitmap);
    }
}
