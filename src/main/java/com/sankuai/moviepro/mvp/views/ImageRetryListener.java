/*
 * Reloads through ProgressRemoteView.loadImage with the failed load's url and domain, which
 * creates a fresh retry callback.
 */
package com.sankuai.moviepro.mvp.views;

import android.view.View;

public class ImageRetryListener implements View.OnClickListener {
    private final ImageLoadRetryCallback parent;

    public ImageRetryListener(ImageLoadRetryCallback owner) {
        this.parent = owner;
    }

    @Override
    public void onClick(View v) {
        this.parent.owner.loadImage(this.parent.url, this.parent.domain);
    }
}
