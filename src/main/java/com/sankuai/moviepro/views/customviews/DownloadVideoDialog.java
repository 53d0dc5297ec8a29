/*
 * Shows a horizontal progress dialog whose download starts once the fragment's activity exists and
 * is driven by the callback passed to MediaSaver.download. The callback may report from any
 * thread, so progress updates and the final event go through the main-looper handler. The
 * subscription is the handle that onDestroy uses to stop the download, and the early-return guard
 * uses it to tell whether one has started.
 */
package com.sankuai.moviepro.views.customviews;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.StringPairEvent;
import com.sankuai.moviepro.utils.video.DownloadCallback;
import com.sankuai.moviepro.utils.video.MediaSaver;

import rx.Subscription;

/**
 * Progress dialog for one video download started from DownloadPictrueJsHandler (argument "url").
 * When the download ends it posts a StringPairEvent of success and fail counts ("1","0" or "0","1")
 * and closes; closing it early cancels the download.
 */
public class DownloadVideoDialog extends DialogFragment {

    /**
     * Set when the download starts; onActivityCreated checks it so a later call starts no second
     * download.
     */
    public Subscription subscription;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The bar spans 0..100, so each progress value from onProgress is shown as that many steps
        // out of 100.
        dialog.setMax(100);
        dialog.setMessage("视频下载中");
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (subscription != null) {
            return;
        }
        // A missing argument bundle or URL leaves nothing to download, so the dialog closes at
        // once.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The query and fragment are cut off before the extension is looked for: "a/clip.mov?t=1"
        // gives "a/clip.mov" and the suffix ".mov".
        String path = url.split("[?#]", 2)[0];
        int dot = path.lastIndexOf('.');
        // The dot counts only when it comes after the last slash, so "a.b/clip" falls back to
        // ".mp4" rather than taking "b/clip".
        String suffix = dot > path.lastIndexOf('/') ? path.substring(dot) : ".mp4";
        subscription = MediaSaver.download(url, suffix, new DownloadCallback() {
            @Override
            public void start() {
            }

            @Override
            public void onSaved(Uri uri, String path) {
            }

            @Override
            public void onProgress(final int progress) {
                // The progress is applied on the main thread, and only while the dialog is still a
                // ProgressDialog.
                handler.post(() -> {
                    if (getDialog() instanceof ProgressDialog) {
                        ((ProgressDialog) getDialog()).setProgress(progress);
                    }
                });
            }

            @Override
            public void onCompleted() {
                finish("1", "0");
            }

            @Override
            public void onError(int code) {
                finish("0", "1");
            }

            @Override
            public void onSavePath(String savedPath) {
            }
        });
    }

    /**
     * The event is posted even when the fragment has lost its activity, but the dialog is
     * dismissed only while it is still attached.
     */
    public void finish(final String success, final String fail) {
        handler.post(() -> {
            RxEventBus.getInstance().post(new StringPairEvent(success, fail));
            if (getActivity() != null) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isUnsubscribed check skips a subscription that has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
