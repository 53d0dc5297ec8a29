/*
 * Links a ProgressRemoteView image load to its retry label. A failure shows retryText, wired to
 * reload the same url and domain, and a success hides it. Both results are forwarded to the view's
 * loadCallback when one is set.
 */
package com.sankuai.moviepro.mvp.views;

import android.graphics.Bitmap;
import android.view.View;

public class ImageLoadRetryCallback extends com.drarevel.android.image.service.ImageLoadCallback {
    final String url;
    final boolean domain;
    final ProgressRemoteView owner;

    public ImageLoadRetryCallback(ProgressRemoteView owner, String url, boolean domain) {
        this.owner = owner;
        this.url = url;
        this.domain = domain;
    }

    @Override
    public void onLoadFailed(Exception e) {
        this.owner.retryText.setVisibility(View.VISIBLE);
        this.owner.retryText.setOnClickListener(new ImageRetryListener(this));
        // loadCallback is read when the result arrives, so whichever listener is set at that
        // moment receives it.
        if (this.owner.loadCallback != null) {
            this.owner.loadCallback.onLoadFailed(e);
        }
    }

    @Override
    public void onLoadSuccess(Bitmap bitmap) {
        this.owner.retryText.setVisibility(View.INVISIBLE);
        if (this.owner.loadCallback != null) {
            this.owner.loadCallback.onLoadSuccess(bitmap);
        }
    }
}
