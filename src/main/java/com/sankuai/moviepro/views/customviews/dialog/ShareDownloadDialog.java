/*
 * Shares a downloadable file through the system share chooser, downloading it first when needed.
 * share checks storage permissions, prepares the task's save directory, and either shares a file
 * already on disk or starts MediaSaver.download with a DownloadCallback. In the download case it
 * keeps the returned Subscription and shows this dialog meanwhile. The callback's runnables later
 * call dismissSafely and shareFile, so dismissSafely may run more than once for one download.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.knb.jsbrige.data.FileDownloadTask;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.permission.PermissionPreferences;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.utils.video.MediaSaver;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.io.File;

import rx.Subscription;

public class ShareDownloadDialog extends Dialog implements PermissionFragment.PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host for toasts, the FileProvider lookup and the chooser; share and dismissSafely do nothing
     * when it is null or finishing.
     */
    public Activity activity;
    /**
     * Holds the download started by share; dismissSafely unsubscribes and clears it.
     */
    public Subscription subscription;

    public ShareDownloadDialog(Activity activity) {
        super(activity, R.style.y3);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 9966303)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 9966303);
            return;
        }
        this.activity = activity;
        View v = LayoutInflater.from(activity).inflate(R.layout.uh, null);
        setContentView(v);
        // The back key cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Repeated calls are harmless: the subscription is nulled after unsubscribing, and dismiss
     * runs only while the dialog is showing. Any exception is printed and swallowed.
     */
    public void dismissSafely() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12509727)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12509727);
            return;
        }
        try {
            if (activity != null && !activity.isFinishing()) {
                if (subscription != null) {
                    subscription.unsubscribe();
                    subscription = null;
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a Uri, that Uri is sent as is, and its MIME type comes from path via ImageUtils, left
     * unset when path is empty. Without a Uri, path must name an existing file, which FileProvider
     * turns into a content Uri typed from task.getMimeType.
     */
    public void shareFile(FileDownloadTask task, Uri uri, final String path) {
        if (PatchProxy.isSupport(new Object[]{task, uri, path}, this, changeQuickRedirect, 9375399)) {
            PatchProxy.accessDispatch(new Object[]{task, uri, path}, this, changeQuickRedirect, 9375399);
            return;
        }
        if (uri != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            if (!TextUtils.isEmpty(path)) {
                String mime = ImageUtils.getMimeType(path);
                share.setType(mime);
            }
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(share, "分享文件"));
        } else {
            try {
                // A null path throws NullPointerException in new File, and a file outside
                // FileProvider's configured paths throws IllegalArgumentException; both end in the
                // catch below with no toast.
                File shareFile = new File(path);
                if (shareFile.exists()) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.sankuai.moviepro.fileprovider", shareFile));
                    share.setType(task.getMimeType());
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (activity != null && !activity.isFinishing()) {
                        activity.startActivity(Intent.createChooser(share, "分享文件"));
                    }
                } else {
                    ToastUtils.showToast(activity, "分享文件不存在");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once when the activity is gone; any exception from the permission check,
     * directory preparation or download start closes the dialog.
     */
    public void share(FileDownloadTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, 15581015)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, 15581015);
            return;
        }
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Without the needed storage permissions, a request is made and the share ends here.
            // onPermissionResult does not restart it, so share has to be called again.
            if (!PermissionChecker.areAllPermissionsGranted(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // On Android Q and later only read permission is requested; earlier versions
                // request read and write, both under request code 1, which onPermissionResult
                // checks.
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q) {
                    PermissionFragment.newInstance(((MovieProBaseActivity) activity).getSupportFragmentManager(), 1, true, true, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    PermissionFragment.newInstance(((MovieProBaseActivity) activity).getSupportFragmentManager(), 1, true, true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                return;
            }
            task.prepareSaveDir();
            // A file already on disk is shared right away without showing the dialog; otherwise
            // the dialog is shown while MediaSaver downloads.
            if (task.isDownloaded()) {
                shareFile(task, null, task.getLocalPath());
            } else {
                subscription = startDownload(task);
                show();
            }

        } catch (Exception e) {
            dismissSafely();
        }
    }

    /**
     * Static accessor that DownloadCallback and its runnables use to reach the activity for
     * runOnUiThread and toasts.
     */
    public static Activity getActivity(ShareDownloadDialog dialog) {
        return dialog.activity;
    }

    /**
     * Downloads task.url to task.fileName; the returned Subscription is what dismissSafely
     * cancels.
     */
    public final Subscription startDownload(FileDownloadTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, 4270826)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, 4270826);
        }
        return MediaSaver.download(task.url, task.fileName, new DownloadCallback(this, task));
    }

    /**
     * Only a granted request with code 1 clears the WRITE_EXTERNAL_STORAGE flag in
     * PermissionPreferences; a denial or any other code changes nothing here.
     */
    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Byte(granted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7245131)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Byte(granted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7245131);
            return;
        }
        if (requestCode == 1 && granted) {
            PermissionPreferences.getInstance().putFlag(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        }
    }
}
