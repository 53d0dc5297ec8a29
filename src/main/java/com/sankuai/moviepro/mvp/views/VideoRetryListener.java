/*
 * Retries a video upload: hides the retry label, calls showUploadStart on uploadView when one is
 * set, and reruns uploadVideo with the stored uri and composite, so its null and missing-file
 * checks apply again.
 */
package com.sankuai.moviepro.mvp.views;

import android.view.View;

public class VideoRetryListener implements View.OnClickListener {
    private final VideoErrorAction parent;

    public VideoRetryListener(VideoErrorAction parent) {
        this.parent = parent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.parent.owner.retryText.setVisibility(View.INVISIBLE);
        if (this.parent.uploadView != null) {
            this.parent.uploadView.showUploadStart();
        }
        this.parent.owner.uploadVideo(this.parent.uri, this.parent.subscription, this.parent.uploadView);
    }
}
