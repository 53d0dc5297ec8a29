/*
 * Posted to the UI thread when a download is saved as a content Uri. After the toast and
 * dismissSafely, it calls shareFile with a null task, which the Uri branch never reads; that
 * branch takes the MIME type from path.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.net.Uri;

import com.sankuai.moviepro.common.utils.ToastUtils;

public class UriDownloadedRunnable implements Runnable {
    public final DownloadCallback callback;
    public final Uri uri;
    public final String path;

    public UriDownloadedRunnable(DownloadCallback callback, Uri uri, String path) {
        this.callback = callback;
        this.uri = uri;
        this.path = path;
    }

    @Override
    public void run() {
        ToastUtils.showToastWithDuration(ShareDownloadDialog.getActivity(callback.dialog), "下载完成", 2000);
        callback.dialog.dismissSafely();
        callback.dialog.shareFile(null, uri, path);
    }
}
