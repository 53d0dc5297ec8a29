/*
 * Error handler of the background bitmap stream: if the target's view is still attached to a
 * window, it falls back to the owner's default background color; otherwise it does nothing.
 */
package com.sankuai.moviepro.views.block.actordetail;

import androidx.core.view.ViewCompat;

import rx.functions.Action1;

public class BitmapErrorAction implements Action1<Throwable> {

    private final BackgroundImageTarget target;

    public BitmapErrorAction(final BackgroundImageTarget target) {
        this.target = target;
    }

    @Override
    public void call(final Throwable throwable) {
        // Skipping detached views keeps the fallback from touching a view that is no longer shown.
        if (target.view == null || !ViewCompat.isAttachedToWindow(target.view)) {
            return;
        }
        ActorInfoBlockView.setDefaultImageOf(target.owner, target.view);
    }

}
