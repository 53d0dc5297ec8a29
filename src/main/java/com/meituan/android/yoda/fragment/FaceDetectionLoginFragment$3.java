/*
 * When run, shows the image-upload failure dialog, replacing any dialog the fragment is already
 * showing. The retry button posts a restart of face detection to the fragment's main handler. The
 * other button, labelled with the fragment's cancel title, closes the dialog and opens
 * cancelActionJumpURL. Every static handler first hands the call to PatchProxy when it reports a
 * redirect, which skips the body.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FaceDetectionLoginFragment$3 implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning fragment, whose dialog, main handler and flags all the handlers use.
     */
    public final FaceDetectionLoginFragment fragment;

    public FaceDetectionLoginFragment$3(FaceDetectionLoginFragment faceDetectionLoginFragment) {
        this.fragment = faceDetectionLoginFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.hideLoading();
        // Nothing is shown when the fragment has no dialog. A showing dialog is dismissed first,
        // because the same object is reconfigured, and its icons are cleared with null.
        if (FaceDetectionLoginFragment.getDialog(this.fragment) != null) {
            if (FaceDetectionLoginFragment.getDialog(this.fragment).isShowing()) {
                FaceDetectionLoginFragment.getDialog(this.fragment).dismiss();
            }
            FaceDetectionLoginFragment.getDialog(this.fragment).setMessage(DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_image_upload_fail_message), 17.0f).setTitleVisibility(8).setPositiveButton(DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_retry), 17, view -> postRetryAction(this, view)).setNegativeButton(this.fragment.cancelActionTitle, 17, view -> onUploadRetryClick(this, view)).setIcons((List) null).show();
        }
    }

    /**
     * Posting defers retryUpload to the main handler's queue, so it runs after the click handling
     * finishes.
     */
    public static void postRetryAction(FaceDetectionLoginFragment$3 faceDetectionLoginFragment$3, View view) {
        Object[] args = {faceDetectionLoginFragment$3, view};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "21054917eafed990c656b7ec8159f3ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "21054917eafed990c656b7ec8159f3ad");
            return;
        }
        FaceDetectionLoginFragment.getMainHandler(faceDetectionLoginFragment$3.fragment).post(() -> retryUpload(faceDetectionLoginFragment$3));
    }

    /**
     * Closes the dialog and clears isShowingDialog before startFaceDetection begins a new attempt.
     */
    public static void retryUpload(FaceDetectionLoginFragment$3 faceDetectionLoginFragment$3) {
        Object[] args = {faceDetectionLoginFragment$3};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "18cb576b0a57b1c77d538a0ca7db8ca0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "18cb576b0a57b1c77d538a0ca7db8ca0");
            return;
        }
        FaceDetectionLoginFragment.getDialog(faceDetectionLoginFragment$3.fragment).dismiss();
        faceDetectionLoginFragment$3.fragment.isShowingDialog = false;
        FaceDetectionLoginFragment.startFaceDetection(faceDetectionLoginFragment$3.fragment);
    }

    /**
     * Bound to the negative, cancel-titled button: closes the dialog and opens cancelActionJumpURL
     * without notifying any requestCallback.
     */
    public static void onUploadRetryClick(FaceDetectionLoginFragment$3 faceDetectionLoginFragment$3, View view) {
        Object[] args = {faceDetectionLoginFragment$3, view};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a249b7ae512290e132c88e3ca30e7e9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a249b7ae512290e132c88e3ca30e7e9e");
            return;
        }
        FaceDetectionLoginFragment.getDialog(faceDetectionLoginFragment$3.fragment).dismiss();
        faceDetectionLoginFragment$3.fragment.isShowingDialog = false;
        FaceDetectionLoginFragment.openUrlFromTask(faceDetectionLoginFragment$3.fragment, faceDetectionLoginFragment$3.fragment.cancelActionJumpURL);
    }
}
