/*
 * Handles a failed video upload like the photo case, except that the retry runs uploadVideo. It
 * clears currentUrl but leaves videoUrl and coverUrl as any earlier success set them. It resets
 * the bar to zero without hiding it, shows retryText and reports to uploadView when one is set.
 */
package com.sankuai.moviepro.mvp.views;

import android.net.Uri;
import android.view.View;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class VideoErrorAction implements Action1<Throwable> {
    final Uri uri;
    final CompositeSubscription subscription;
    final UploadView uploadView;
    final ProgressRemoteView owner;

    public VideoErrorAction(ProgressRemoteView owner, UploadView uploadView, Uri uri, CompositeSubscription subscription) {
        this.owner = owner;
        this.uploadView = uploadView;
        this.uri = uri;
        this.subscription = subscription;
    }

    @Override // rx.functions.Action1
    public void call(Throwable throwable) {
        this.owner.currentUrl = null;
        this.owner.progressBar.setProgress(0);
        this.owner.retryText.setVisibility(View.VISIBLE);
        if (this.uploadView != null) {
            this.uploadView.showUploadError(throwable);
        }
        this.owner.retryText.setOnClickListener(new VideoRetryListener(this));
    }
}
