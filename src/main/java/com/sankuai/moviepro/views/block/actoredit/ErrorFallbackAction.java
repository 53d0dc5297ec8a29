/*
 * Error handler of the bitmap delivery chain; it paints bgColor on the background view instead.
 */
package com.sankuai.moviepro.views.block.actoredit;

import androidx.core.view.ViewCompat;

import rx.functions.Action1;

public class ErrorFallbackAction implements Action1<Throwable> {
    public final AvatarLoadCallback callback;

    @Override
    public void call(Throwable th) {
        // Same attached-view check as onLoadFailed, so a detached view is left alone.
        if (callback.view != null && ViewCompat.isAttachedToWindow(callback.view)) {
            ActorEditAvatarView2.applyFallbackBackground(callback.avatarView, callback.view, callback.data);
        }
    }

    public ErrorFallbackAction(AvatarLoadCallback callback) {
        this.callback = callback;
    }
}
