/*
 * Posted to the UI thread when a download is saved to a file path. It toasts completion, closes
 * the dialog, then shares through shareFile's path branch, which needs the task for the MIME type.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import com.sankuai.moviepro.common.utils.ToastUtils;

public class FileDownloadedRunnable implements Runnable {
    public final DownloadCallback callback;
    public final String savedPath;

    public FileDownloadedRunnable(DownloadCallback callback, String path) {
        this.callback = callback;
        savedPath = path;
    }

    @Override
    public void run() {
        ToastUtils.showToastWithDuration(ShareDownloadDialog.getActivity(callback.dialog), "下载完成", 3000);
        callback.dialog.dismissSafely();
        callback.dialog.shareFile(callback.task, null, savedPath);
    }
}
