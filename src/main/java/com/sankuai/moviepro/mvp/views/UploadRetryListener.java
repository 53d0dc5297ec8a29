/*
 * Retries a photo upload: hides the retry label, tells uploadView the upload is starting, then
 * calls uploadPhoto again, which builds a new UploadErrorAction if it fails again.
 */
package com.sankuai.moviepro.mvp.views;

import android.view.View;

public class UploadRetryListener implements View.OnClickListener {
    private final UploadErrorAction parent;

    public UploadRetryListener(UploadErrorAction parent) {
        this.parent = parent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.parent.owner.retryText.setVisibility(View.INVISIBLE);
        if (this.parent.uploadView != null) {
            this.parent.uploadView.showUploadStart();
        }
        this.parent.owner.uploadPhoto(this.parent.uri, this.parent.subscription, this.parent.uploadView);
    }
}
