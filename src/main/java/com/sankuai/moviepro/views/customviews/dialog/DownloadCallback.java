/*
 * Receives download events from MediaSaver for one FileDownloadTask and routes them back to the
 * ShareDownloadDialog that started the download. On a saved result it first scans the media. It
 * then posts a Runnable to the dialog's activity UI thread, which shows a toast, closes the dialog
 * and, on success, opens the share chooser. onCompleted dismisses directly.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.net.Uri;

import com.sankuai.moviepro.modules.knb.jsbrige.data.FileDownloadTask;
import com.sankuai.moviepro.utils.images.ShotImageUtils;

import java.io.File;

public class DownloadCallback implements com.sankuai.moviepro.utils.video.DownloadCallback {
    public final ShareDownloadDialog dialog;
    public final FileDownloadTask task;

    public DownloadCallback(ShareDownloadDialog dialog, FileDownloadTask task) {
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void start() {
    }

    @Override
    public void onSavePath(String savedPath) {
        // Path result: the file is scanned, then shared through the task, which supplies the MIME
        // type.
        ShotImageUtils.scanMediaFile(dialog.getContext(), Uri.fromFile(new File(savedPath)));
        ShareDownloadDialog.getActivity(dialog).runOnUiThread(new FileDownloadedRunnable(this, savedPath));
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSaved(Uri uri, String path) {
        // Uri result: the runnable shares the Uri itself, so the task is not passed on.
        ShotImageUtils.scanMediaFile(dialog.getContext(), uri);
        ShareDownloadDialog.getActivity(dialog).runOnUiThread(new UriDownloadedRunnable(this, uri, path));
    }

    @Override
    public void onError(int error) {
        ShareDownloadDialog.getActivity(dialog).runOnUiThread(new DownloadFailedRunnable(this));
    }

    @Override
    public void onCompleted() {
        dialog.dismissSafely();
    }
}
