/*
 * Runs on the UI thread after a download error, showing a failure toast and closing the dialog
 * through dismissSafely, which also cancels the download subscription.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import com.sankuai.moviepro.common.utils.ToastUtils;

public class DownloadFailedRunnable implements Runnable {
    public final DownloadCallback callback;

    public DownloadFailedRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.showToastWithDuration(ShareDownloadDialog.getActivity(callback.dialog), "下载失败", 3000);
        callback.dialog.dismissSafely();
    }
}
