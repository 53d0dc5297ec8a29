/*
 * Receives the background image result for one ActorEditAvatarView2. A failure paints the data's
 * bgColor right away. A success is passed through an RxJava chain to BitmapSetAction, and
 * ErrorFallbackAction applies the same bgColor fallback if that chain errors.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditAvatarData;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AvatarLoadCallback extends ImageLoadCallback {
    public final ActorEditAvatarView2 avatarView;
    public final AppCompatImageView view;
    public final ActorEditAvatarData data;

    @Override
    public void onLoadFailed(Exception exc) {
        // Skipped once the view has left the window, so a late result does not change a detached
        // view.
        if (this.view != null && ViewCompat.isAttachedToWindow(this.view)) {
            ActorEditAvatarView2.applyFallbackBackground(this.avatarView, this.view, data);
        }
    }

    public AvatarLoadCallback(ActorEditAvatarView2 avatarView, AppCompatImageView view, ActorEditAvatarData data) {
        this.avatarView = avatarView;
        this.view = view;
        this.data = data;
    }

    @Override
    public void onLoadSuccess(final Bitmap bitmap) {
        // subscribeOn moves the emission to an io thread, and observeOn delivers the bitmap or the
        // error back on the main thread, where views may be changed.
        Observable.just(bitmap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BitmapSetAction(this), new ErrorFallbackAction(this));
    }
}
