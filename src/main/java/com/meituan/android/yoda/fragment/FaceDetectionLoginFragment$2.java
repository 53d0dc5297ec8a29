/*
 * Handles the server's reply to the face-verification info request for a login fragment, along
 * with the dialogs a failed request can raise. onSuccess reads the "prompt" map and decrypts its
 * encrypted fields with the request code. It stores the results on the fragment and its camera
 * manager, then schedules camera preview on the fragment's main handler. onError picks one of
 * three dialogs. Their button handlers dismiss the dialog, reset the fragment's isShowingDialog
 * flag, and then restart detection, open a jump URL or help page, or report back through the
 * fragment's requestCallback.
 */
package com.meituan.android.yoda.fragment;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.facedetection.algo.FaceLivenessConfig;
import com.meituan.android.facedetection.algo.FaceLivenessDet;
import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.bean.AESKeys;
import com.meituan.android.yoda.bean.FeLiveTypeBean;
import com.meituan.android.yoda.bean.S3Parameter;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ErrorCodeConfig;
import com.meituan.android.yoda.fragment.face.FaceLivenessManager;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.model.YodaLogger;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.xxtea.XxteaCipher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceDetectionLoginFragment$2 implements RequestCallback<YodaResult>{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning fragment; every handler reads and writes its state through this reference and
     * through FaceDetectionLoginFragment's static accessors.
     */
    public final FaceDetectionLoginFragment fragment;

    public FaceDetectionLoginFragment$2(FaceDetectionLoginFragment faceDetectionLoginFragment) {
        this.fragment = faceDetectionLoginFragment;
    }

    /**
     * Reads the prompt fields one at a time in a fixed order. A JSONException from a getter
     * outside the inner try blocks stops the remaining fields from being read, but whatever was
     * already stored stays on the fragment. Preview is started only when the face index ends up
     * above zero.
     */
    @Override // com.meituan.android.yoda.interfaces.RequestCallback
    public void onSuccess(String requestCode, YodaResult response) {
        YodaLogger.log(this.fragment.tag, "info, requestCode = " + this.fragment.requestCode, true);
        this.fragment.hideLoading();
        if (response.data != null) {
            Map<String, Object> data = response.data;
            // The prompt map is wrapped in a JSONObject so each optional key can be tested with
            // has() and read with typed getters.
            Map<String, Object> prompt = (Map) data.get("prompt");
            JSONObject object = new JSONObject(prompt);
            try {
                // "specified" becomes the face index, which later decides whether preview starts
                // at all.
                if (object.has("specified")) {
                    FaceDetectionLoginFragment.setFaceIndex(this.fragment, object.getInt("specified"));
                }
                if (object.has("faceAction")) {
                    object.getInt("faceAction");
                }
                if (object.has("s3")) {
                    String s3 = object.getString("s3");
                    if (s3 != null) {
                        // The s3 value arrives encrypted; it is decrypted with the request code as
                        // the key, and Gson parses the result into an S3Parameter.
                        String s3Decrypt = XxteaCipher.decrypt(s3, requestCode);
                        FaceDetectionLoginFragment.setS3Parameter(this.fragment, (S3Parameter) new Gson().fromJson(s3Decrypt, S3Parameter.class));
                    }
                }
                if (object.has("livenessAction")) {
                    try {
                        // A comma-separated list such as "1,3" becomes the int array [1, 3], which
                        // is stored on the fragment and passed to the camera manager as its action
                        // sequence. If an entry fails to parse, this inner catch lets the other
                        // fields go on. In that case the new array stays on the fragment with the
                        // unparsed slots left at zero, and setActionSeq is not called.
                        String[] livenessActionSequence = object.getString("livenessAction").split(",");
                        FaceDetectionLoginFragment.setFaceBounds(this.fragment, new int[livenessActionSequence.length]);
                        for (int i = 0; i < livenessActionSequence.length; i++) {
                            FaceDetectionLoginFragment.getFaceBounds(this.fragment)[i] = Integer.parseInt(livenessActionSequence[i]);
                        }
                        FaceDetectionLoginFragment.getCameraManager(this.fragment).setActionSeq(FaceDetectionLoginFragment.getFaceBounds(this.fragment));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (object.has("returnImage")) {
                    // The number is read as a double and truncated, so 90.7 is stored as 90.
                    FaceDetectionLoginFragment.setRotation(this.fragment, Double.valueOf(object.getDouble("returnImage")).intValue());
                }
                if (object.has("videoRecord")) {
                    // Starts at 0, so an unreadable value turns recording off; any positive value,
                    // such as 1, turns it on.
                    int videoRecord = 0;
                    try {
                        videoRecord = object.getInt("videoRecord");
                    } catch (Exception e3) {
                    }
                    FaceDetectionLoginFragment.getCameraManager(this.fragment).videoRecord = videoRecord > 0;
                }
                // Any failure while decrypting or applying the image key is swallowed here, so
                // feLiveType below is still read.
                try {
                    if (object.has("imageSecretKey")) {
                        // Decrypted with the request code, like s3; an empty result leaves the
                        // fragment's AES keys unchanged.
                        String decrypt = XxteaCipher.decrypt(object.getString("imageSecretKey"), requestCode);
                        if (!TextUtils.isEmpty(decrypt)) {
                            FaceDetectionLoginFragment.setAesKeys(this.fragment, (AESKeys) new Gson().fromJson(decrypt, AESKeys.class));
                            FaceLivenessDet faceLivenessDet = FaceLivenessManager.getInstance().getFaceLivenessDet();
                            // The edk is pushed into the liveness detector only when the shared
                            // FaceLivenessManager already holds a detector and the parsed keys
                            // carry an edk.
                            if (faceLivenessDet != null && FaceDetectionLoginFragment.getAesKeys(this.fragment).getEdk() != null) {
                                YodaLogger.log(this.fragment.tag, "info, face detection set kms edk.", true);
                                FaceLivenessConfig faceLivenessConfig = new FaceLivenessConfig(-1, 0, FaceDetectionLoginFragment.getAesKeys(this.fragment).getEdk().getBytes());
                                faceLivenessDet.wrapFaceLivenessDetConfigure(faceLivenessConfig);
                            }
                        }
                    }
                } catch (Exception e4) {
                }
                if (object.has("feLiveType")) {
                    String feLiveType = object.getString("feLiveType");
                    // The raw feLiveType string is wrapped in a FeLiveTypeBean, kept on the
                    // fragment and handed to the camera manager.
                    FaceDetectionLoginFragment.setFaceDetectBean(this.fragment, new FeLiveTypeBean(feLiveType));
                    FaceDetectionLoginFragment.getCameraManager(this.fragment).setFeLiveType(FaceDetectionLoginFragment.getFaceDetectBean(this.fragment));
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // Runs even when the response had no data, using whatever face index the fragment already
        // held.
        if (FaceDetectionLoginFragment.getFaceIndex(this.fragment) > 0) {
            FaceDetectionLoginFragment.getCameraManager(this.fragment).setWhich(FaceDetectionLoginFragment.getFaceIndex(this.fragment));
            // When a liveness action sequence exists, its first action replaces the face index as
            // the camera selection. For example, sequence [3, 1] with index 2 selects 3; with no
            // sequence, index 2 is used.
            if (FaceDetectionLoginFragment.getFaceBounds(this.fragment) == null || FaceDetectionLoginFragment.getFaceBounds(this.fragment).length <= 0) {
                FaceDetectionLoginFragment.getCameraManager(this.fragment).setWhich(FaceDetectionLoginFragment.getFaceIndex(this.fragment));
            } else {
                FaceDetectionLoginFragment.getCameraManager(this.fragment).setWhich(FaceDetectionLoginFragment.getFaceBounds(this.fragment)[0]);
            }
            // The preview start is delayed 200 ms on the fragment's main handler rather than run
            // inside this callback.
            FaceDetectionLoginFragment.getMainHandler(this.fragment).postDelayed(() -> startPreview2(this), 200);
        }
    }

    /**
     * Runs the delayed preview start. A preview failure is only printed.
     */
    public static void startPreview2(FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2) {
        Object[] args = {faceDetectionLoginFragment$2};
        // When PatchProxy reports a registered redirect for this method, the call is dispatched
        // there and the body is skipped; the same guard opens every static handler below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "80246fb00f204661e47af17faa69e75d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "80246fb00f204661e47af17faa69e75d");
            return;
        }
        try {
            YodaLogger.log(faceDetectionLoginFragment$2.fragment.tag, "info.onSuccess, start preview.", true);
            FaceDetectionLoginFragment.getCameraManager(faceDetectionLoginFragment$2.fragment).startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // startTime is set even if startPreview threw, because the catch above does not return.
        faceDetectionLoginFragment$2.fragment.startTime = System.currentTimeMillis();
    }

    /**
     * Hides loading, picks icons, then shows at most one of three dialogs. These are the
     * fragment's own error dialog, a network-check dialog when tryHandleError accepts the error,
     * or a help-or-dismiss dialog otherwise.
     */
    @Override // com.meituan.android.yoda.interfaces.RequestCallback
    public void onError(String requestCode, Error error) {
        List icons;
        this.fragment.hideLoading();
        // Icons are shown only for icon-type error codes. The error's own list is used when
        // present; an absent or empty list falls back to the fragment's icons.
        if (ErrorCodeConfig.isIconError(error.code)) {
            if (error.icons == null || error.icons.isEmpty()) {
                icons = FaceDetectionLoginFragment.getIcons(this.fragment);
            } else {
                icons = error.icons;
            }
        } else {
            icons = null;
        }
        // In this dialog, retry restarts detection directly, and cancel opens the cancel URL and
        // reports onCancel.
        if (this.fragment.shouldShowErrorDialog(requestCode, error)) {
            this.fragment.isShowingDialog = true;
            FaceDetectionLoginFragment.getDialog(this.fragment).setMessage(error.message, 17.0f).setTitleVisibility(8).setNegativeButton(this.fragment.cancelActionTitle, 17, view -> onCancelClick(this, requestCode, view)).setPositiveButton(DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_retry), 17, view -> onRetryClick(this, view)).setIcons(icons).show();
        } else if (this.fragment.tryHandleError(requestCode, error, false)) {
            // The pending timeout task is removed so it cannot fire while this dialog waits for
            // the user.
            FaceDetectionLoginFragment.getMainHandler(this.fragment).removeCallbacks(FaceDetectionLoginFragment.getTimeoutTask(this.fragment));
            if (FaceDetectionLoginFragment.getDialog(this.fragment) != null) {
                // A dialog that is already showing is dismissed first, because the same dialog
                // object is reconfigured and shown again.
                if (FaceDetectionLoginFragment.getDialog(this.fragment).isShowing()) {
                    FaceDetectionLoginFragment.getDialog(this.fragment).dismiss();
                }
                // The cancel label pairs with cancelAndReturn. With pendingFinish set, the button
                // reads the cancel title and opens the cancel URL; otherwise it reads the help
                // text and opens the help page.
                String cancelButtonText = this.fragment.pendingFinish ? this.fragment.cancelActionTitle : DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_help);
                FaceDetectionLoginFragment.getDialog(this.fragment).setMessage(DisplayUtils.getString(Resources2.StringRes.yoda_net_check_error_tips2), 17.0f).setTitleVisibility(8).setPositiveButton(DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_retry), 17, view -> postStartPreview(this, view)).setNegativeButton(cancelButtonText, 17, view -> cancelAndReturn(this, requestCode, view)).setIcons(icons).show();
            }
        } else {
            // The error is marked here before either button of the fallback dialog can forward it
            // to requestCallback.onError.
            error.YODErrorUserInteractionKey = 1;
            this.fragment.isShowingDialog = true;
            if (FaceDetectionLoginFragment.getDialog(this.fragment) != null) {
                if (FaceDetectionLoginFragment.getDialog(this.fragment).isShowing()) {
                    FaceDetectionLoginFragment.getDialog(this.fragment).dismiss();
                }
                FaceDetectionLoginFragment.getDialog(this.fragment).setMessage(error.message, 17.0f).setTitleVisibility(8).setNegativeButton(DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_help), 17, view -> onErrorHelpClick(this, requestCode, error, view)).setPositiveButton(this.fragment.dismissActionTitle, 17, view -> onErrorDismissClick(this, requestCode, error, view)).setIcons(icons).show();
            }
        }
    }

    /**
     * Cancel button of the shouldShowErrorDialog dialog: dismisses it, opens cancelActionJumpURL,
     * then reports onCancel when a requestCallback is set.
     */
    public static void onCancelClick(FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2, String requestCode, View view) {
        Object[] args = {faceDetectionLoginFragment$2, requestCode, view};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ba9f373d0fa974ab358ce11655841921", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ba9f373d0fa974ab358ce11655841921");
            return;
        }
        faceDetectionLoginFragment$2.fragment.isShowingDialog = true;
        FaceDetectionLoginFragment.getDialog(faceDetectionLoginFragment$2.fragment).dismiss();
        faceDetectionLoginFragment$2.fragment.isShowingDialog = false;
        FaceDetectionLoginFragment.openUrlFromTask(faceDetectionLoginFragment$2.fragment, faceDetectionLoginFragment$2.fragment.cancelActionJumpURL);
        if (faceDetectionLoginFragment$2.fragment.requestCallback != null) {
            faceDetectionLoginFragment$2.fragment.requestCallback.onCancel(requestCode);
        }
    }

    /**
     * Retry button of that same dialog: restarts face detection at once without dismissing the
     * dialog, leaving isShowingDialog set to true.
     */
    public static void onRetryClick(FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2, View view) {
        Object[] args = {faceDetectionLoginFragment$2, view};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a14493493fab8fc1f2cd61734895a32c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a14493493fab8fc1f2cd61734895a32c");
            return;
        }
        faceDetectionLoginFragment$2.fragment.isShowingDialog = true;
        FaceDetectionLoginFragment.startFaceDetection(faceDetectionLoginFragment$2.fragment);
    }

    /**
     * Retry button of the network-check dialog; the work is posted to the main handler so it runs
     * after the click has been handled.
     */
    public static void postStartPreview(FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2, View view) {
        Object[] args = {faceDetectionLoginFragment$2, view};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1d4c221a6c923318041cb18c1f2e6c28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1d4c221a6c923318041cb18c1f2e6c28");
            return;
        }
        FaceDetectionLoginFragment.getMainHandler(faceDetectionLoginFragment$2.fragment).post(() -> retryAfterError(faceDetectionLoginFragment$2));
    }

    /**
     * Dismisses the dialog and clears the flag, then stops the running preview before
     * startFaceDetection begins a new attempt.
     */
    public static void retryAfterError(FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2) {
        Object[] args = {faceDetectionLoginFragment$2};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1f5eb4c35ffb602a9d7bcc7b77ce9eea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1f5eb4c35ffb602a9d7bcc7b77ce9eea");
            return;
        }
        YodaLogger.log(faceDetectionLoginFragment$2.fragment.tag, "info.onError, click retry button.", true);
        FaceDetectionLoginFragment.getDialog(faceDetectionLoginFragment$2.fragment).dismiss();
        faceDetectionLoginFragment$2.fragment.isShowingDialog = false;
        FaceDetectionLoginFragment.getCameraManager(faceDetectionLoginFragment$2.fragment).stopPreview();
        FaceDetectionLoginFragment.startFaceDetection(faceDetectionLoginFragment$2.fragment);
    }

    /**
     * Cancel button of the network-check dialog. The pendingFinish test mirrors the label chosen
     * in onError, and onCancel is reported in both cases.
     */
    public static void cancelAndReturn(FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2, String requestCode, View view) {
        Object[] args = {faceDetectionLoginFragment$2, requestCode, view};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c06da307d71647ae2d480070b9736941", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c06da307d71647ae2d480070b9736941");
            return;
        }
        FaceDetectionLoginFragment.getDialog(faceDetectionLoginFragment$2.fragment).dismiss();
        faceDetectionLoginFragment$2.fragment.isShowingDialog = false;
        if (faceDetectionLoginFragment$2.fragment.pendingFinish) {
            FaceDetectionLoginFragment.openUrlFromTask(faceDetectionLoginFragment$2.fragment, faceDetectionLoginFragment$2.fragment.cancelActionJumpURL);
        } else {
            faceDetectionLoginFragment$2.fragment.openHelpPage();
        }
        if (faceDetectionLoginFragment$2.fragment.requestCallback != null) {
            faceDetectionLoginFragment$2.fragment.requestCallback.onCancel(requestCode);
        }
    }

    /**
     * Help button of the fallback dialog: opens the help page and forwards the original error,
     * already marked with YODErrorUserInteractionKey, to requestCallback.onError.
     */
    public static void onErrorHelpClick(FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2, String requestCode, Error error, View view) {
        Object[] args = {faceDetectionLoginFragment$2, requestCode, error, view};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f369a4badbcc53d348a302486c6e142e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f369a4badbcc53d348a302486c6e142e");
            return;
        }
        FaceDetectionLoginFragment.getDialog(faceDetectionLoginFragment$2.fragment).dismiss();
        faceDetectionLoginFragment$2.fragment.isShowingDialog = false;
        faceDetectionLoginFragment$2.fragment.openHelpPage();
        if (faceDetectionLoginFragment$2.fragment.requestCallback != null) {
            faceDetectionLoginFragment$2.fragment.requestCallback.onError(requestCode, error);
        }
    }

    /**
     * Dismiss button of the fallback dialog: behaves like the help button, except that it opens
     * errorActionJumpURL instead of the help page.
     */
    public static void onErrorDismissClick(FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2, String requestCode, Error error, View view) {
        Object[] args = {faceDetectionLoginFragment$2, requestCode, error, view};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "347f30dc531a0f9362d7606a9a1afa00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "347f30dc531a0f9362d7606a9a1afa00");
            return;
        }
        FaceDetectionLoginFragment.getDialog(faceDetectionLoginFragment$2.fragment).dismiss();
        faceDetectionLoginFragment$2.fragment.isShowingDialog = false;
        FaceDetectionLoginFragment.openUrlFromTask(faceDetectionLoginFragment$2.fragment, faceDetectionLoginFragment$2.fragment.errorActionJumpURL);
        if (faceDetectionLoginFragment$2.fragment.requestCallback != null) {
            faceDetectionLoginFragment$2.fragment.requestCallback.onError(requestCode, error);
        }
    }
}
