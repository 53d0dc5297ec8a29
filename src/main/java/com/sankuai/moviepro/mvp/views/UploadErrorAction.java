/*
 * Handles a failed photo upload. It clears the view's currentUrl, resets the bar to zero but
 * leaves it visible, shows retryText and reports the error to uploadView when one is set. Then it
 * arms retryText to run uploadPhoto again with the same uri and composite.
 */
package com.sankuai.moviepro.mvp.views;

import android.net.Uri;
import android.view.View;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class UploadErrorAction implements Action1<Throwable> {
    final Uri uri;
    final CompositeSubscription subscription;
    final UploadView uploadView;
    final ProgressRemoteView owner;

    public UploadErrorAction(ProgressRemoteView owner, UploadView uploadView, Uri uri, CompositeSubscription subscription) {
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
        // A new listener replaces the one from any earlier failure, so each retry uses this
        // failure's uri and composite.
        this.owner.retryText.setOnClickListener(new UploadRetryListener(this));
    }
}
