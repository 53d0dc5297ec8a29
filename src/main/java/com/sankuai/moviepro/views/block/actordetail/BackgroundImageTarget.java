/*
 * Receives the result of the background image load started by
 * ActorInfoBlockView.loadBackgroundImage() and applies it to one image view. A failure falls back
 * to the owner's default color at once. A success is pushed through an Rx Observable that delivers
 * on the main thread to BitmapSuccessAction, or to BitmapErrorAction on error. Both actions read
 * the package-private owner and view fields.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.drarevel.android.image.service.ImageLoadCallback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 影人基础信息的背景加载结果的回调处理
 */
public class BackgroundImageTarget extends ImageLoadCallback {

    final ActorInfoBlockView owner;
    final AppCompatImageView view;

    public BackgroundImageTarget(final ActorInfoBlockView owner, final AppCompatImageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onLoadFailed(final Exception e) {
        // A failure that arrives after the view has detached changes nothing.
        if (view == null || !ViewCompat.isAttachedToWindow(view)) {
            return;
        }
        ActorInfoBlockView.setDefaultImageOf(owner, view);
    }

    @Override
    public void onLoadSuccess(final Bitmap resource) {
        // subscribeOn(io) only moves the emission of the already loaded bitmap;
        // observeOn(mainThread) makes both actions touch the view on the UI thread.
        Observable.just(resource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new BitmapSuccessAction(this),
                        new BitmapErrorAction(this)
                );
    }

}
