/*
 * Runs a face-liveness login check: it asks for camera permission, opens a camera preview sized
 * 9:16 to the screen width, fetches verification parameters from the server, and arms a 30-second
 * timeout while the camera manager runs detection with the liveness detector. When the camera
 * manager hands back captured images through the detection callbacks, they are uploaded in
 * parallel with the fetched S3 parameters. The names of the uploaded files and per-image metadata
 * are then passed through XXTEAUtil.encrypt with the request code and sent to verify. Verification
 * errors and timeouts end in one shared TipDialog, whose buttons retry detection, cancel, exit or
 * open a help page, while success ends in a toast. The flags isShowingDialog, isExiting and
 * cameraOpened, together with timeoutTask posted on mainHandler, keep the lifecycle callbacks from
 * fighting those dialogs.
 */
package com.meituan.android.yoda.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.facedetection.algo.FaceLivenessDet;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.YodaFaceDetectionResponseListener;
import com.meituan.android.yoda.bean.AESKeys;
import com.meituan.android.yoda.bean.FaceDetectInfo;
import com.meituan.android.yoda.bean.S3Parameter;
import com.meituan.android.yoda.callbacks.ActivityEventHost;
import com.meituan.android.yoda.config.ErrorCodeConfig;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.data.CallerPackage;
import com.meituan.android.yoda.data.DataCenter;
import com.meituan.android.yoda.fragment.face.FaceDetectionSubFragment2;
import com.meituan.android.yoda.fragment.face.FaceLivenessDetHolder;
import com.meituan.android.yoda.help.HelpUtil;
import com.meituan.android.yoda.interfaces.ActivityEventHandler;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.model.FaceImageInfo;
import com.meituan.android.yoda.model.VerifyLogger;
import com.meituan.android.yoda.plugins.NetEnvPlugin;
import com.meituan.android.yoda.plugins.YodaPlugins;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.EnvUtil;
import com.meituan.android.yoda.util.FaceDetUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.util.MetricsUtil;
import com.meituan.android.yoda.util.OpenDetailPageUtil;
import com.meituan.android.yoda.util.RouterUtil;
import com.meituan.android.yoda.util.VerifyTimer;
import com.meituan.android.yoda.widget.tool.CameraManager;
import com.meituan.android.yoda.widget.view.dialog.TipDialog;
import com.meituan.android.yoda.xxtea.XXTEAUtil;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity forwards back presses and activity results to this fragment through
 * ActivityEventHandler. The camera manager reports liveness success, captured images and recorded
 * video through CameraManager.IDetection.
 */
public class FaceDetectionLoginFragment extends BaseFragment implements ActivityEventHandler, CameraManager.IDetection {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewGroup previewContainer;
    public int screenWidth;
    public int previewHeight;

    /**
     * Base statistics payload whose "custom" entry is customParams. Reporting methods copy it into
     * a new map before adding a duration, so this map keeps only the fixed request fields.
     */
    public Map<String, Object> statParams = new HashMap<>();
    public Map<String,Object> customParams = new HashMap<>();
    public S3Parameter s3Parameter;
    /**
     * Created in onCreate and shut down in onDestroy. Image upload tasks and the video upload
     * share this one pool.
     */
    public ExecutorService uploadExecutor;
    /**
     * A new latch is made for each onFaceImageReady call. Each ImageUploadTask counts it down once
     * when it finishes.
     */
    public CountDownLatch uploadLatch;
    /**
     * 10 * 1000 = 10,000 ms is the longest onFaceImageReady waits for the image uploads before it
     * collects their results.
     */
    public final long uploadTimeoutMs = 10 * 1000;
    /**
     * Upload tasks on pool threads increment this counter, so it is atomic. It is reset to 0
     * before verify and is reported as "statues" in reportUploadStat.
     */
    public AtomicInteger uploadSuccessCount = new AtomicInteger(0);
    public final int maxRetryCount = 1;
    /**
     * A full-size View that showLoading appends as the last child of the window's content view and
     * hideLoading removes.
     */
    public View maskView = null;
    public AESKeys aesKeys;
    public int faceIndex;
    public CameraManager cameraManager;
    public TipDialog dialog;
    public com.sankuai.meituan.android.ui.widget.c loadingToast = null;
    public boolean cameraOpened = false;
    public Handler mainHandler;
    /**
     * Holds whatever brightness setWindowBrightness replaced. onPause passes it back so the window
     * returns to its pre-resume brightness.
     */
    public float originalBrightness = 0;
    /**
     * Non-null only while a timeout may be pending. cancelTimeout nulls it, and startFaceDetection
     * creates a new one.
     */
    public TimeoutRunnable timeoutTask = null;
    /**
     * Set when the server's face-detection info arrives. The liveness success and timeout
     * statistics measure their duration from it.
     */
    public long startTime;
    public ActivityEventHost host;
    /**
     * Page key captured when the images are ready. Success and error reports use it, so it stays
     * null for errors raised before any upload.
     */
    public String verifyPageKey;
    public JSONObject uiConfig = null;
    /**
     * Default button titles and jump URLs, replaced from the UI config in onViewCreated.
     */
    public String cancelActionTitle = "返回";
    public String cancelActionJumpURL = "";
    public String errorActionTitle = "退出";
    public String errorActionJumpURL = "";
    /**
     * True while one of this fragment's dialogs is up. onResume then skips startFaceDetection, so
     * only the dialog buttons restart detection.
     */
    public boolean isShowingDialog = false;
    /**
     * Set when openFaq adds its web fragment. onBackPressed2 checks it so a back press closes that
     * page before anything else.
     */
    public boolean isFaqWebShown = false;
    /**
     * When true, error dialogs use errorActionTitle and errorActionJumpURL instead of the built-in
     * help text and help page.
     */
    public boolean useExitText;
    public boolean isFaqEntryShown = false;
    public TextView faqEntryView;
    public FaceDetectInfo faceDetectBean;
    public int[] faceBounds;
    public int rotation;
    public boolean pendingFinish;
    public boolean isExiting = false; // 标识是否在退出流程中
    public FaceDetectionLoginFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result of zero or below means the camera permission is not granted. The request's
        // outcome arrives in permissionCallback.
        if (Privacy.createPermissionGuard().checkPermission(this.getContext(), "Camera", "PRIVACY_TOKEN") <= 0) {
            Privacy.createPermissionGuard().requestPermission(getActivity(), "Camera", "PRIVACY_TOKEN", this.permissionCallback);
        }

        // These request fields go into every statistics event through statParams, and reporting
        // methods copy them into their own maps.
        customParams.put("requestCode", mRequestCode);
        customParams.put("action", mAction);
        customParams.put("yodaVersion", DisplayUtils.getVersion());
        customParams.put("method", getYodaType());
        statParams.put("custom", customParams);

        // The returned ExecutorService is named "det_upload_thread" and is asked for 4 threads, so
        // up to that many uploads can run at once.
        uploadExecutor = com.sankuai.android.jarvis.c.a("det_upload_thread", 4);

        // A single dialog serves the stay, error, retry and timeout prompts. Each path dismisses
        // it first if it is already showing, then sets new content.
        dialog = new TipDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Resources2.LayoutRes.fragment_face_detection_sub_fragment2, container, false);
        return view;
    }
    /**
     * Runs only when permission is denied (result <= 0). It builds a "camera permission needed"
     * error and shows a detail dialog. The negative button routes the error to handleError with
     * fromInput false, which either shows the exit dialog or finishes the verification. The
     * positive button does nothing in this class.
     */
    public com.meituan.android.privacy.interfaces.d permissionCallback = new com.meituan.android.privacy.interfaces.d() {
        @Override
        public void onResult(String permissionName, int result) {
            if (result <= 0) {
                final com.meituan.android.yoda.retrofit.Error error = new com.meituan.android.yoda.retrofit.Error(1211111);
                error.message = "需要相机权限";

                // A -7 from the guard only picks between two branches, and both build the same
                // dialog from the same strings.
                if (Privacy.createPermissionGuard().checkPermission(getContext(), "Camera", "PRIVACY_TOKEN") == -7) {
                    try {
                        String requestTitle = DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_permission_request_title);
                        String requestMsg = DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_permission_request_message);
                        String requestPositive = DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_permission_request_positive_text);
                        String requestNegative = DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_permission_request_negative_text);
                        // The activity and the callback are both passed wrapped in WeakReference,
                        // so those references alone do not keep them alive.
                        OpenDetailPageUtil.showDetailDialog(new WeakReference<Activity>(getActivity()), requestTitle,
                                requestMsg,
                                requestPositive, requestNegative,
                                new WeakReference<OpenDetailPageUtil.DetailDialogCallback>(new OpenDetailPageUtil.DetailDialogCallback() {
                                    @Override
                                    public void positivecallback() {
                                    }

                                    @Override
                                    public void negativecallback() {
                                        handleError(mRequestCode, error, false);
                                    }
                                }));
                    } catch (Exception e) {
                        // If building the dialog throws, the user only sees a toast with the
                        // permission message, and no error is reported.
                        DisplayUtils.showToast(getActivity(), getActivity().getString(Resources2.StringRes.yoda_face_verify_permission_request_message));
                    }
                } else {
                    try {
                        String requestTitle = DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_permission_request_title);
                        String requestMsg = DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_permission_request_message);
                        String requestPositive = DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_permission_request_positive_text);
                        String requestNegative = DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_permission_request_negative_text);
                        OpenDetailPageUtil.showDetailDialog(new WeakReference<Activity>(getActivity()), requestTitle,
                                requestMsg,
                                requestPositive, requestNegative,
                                new WeakReference<OpenDetailPageUtil.DetailDialogCallback>(new OpenDetailPageUtil.DetailDialogCallback() {

                                    @Override
                                    public void positivecallback() {
                                    }

                                    @Override
                                    public void negativecallback() {
                                        handleError(mRequestCode, error, false);
                                    }
                                }));
                    } catch (Exception e) {
                        DisplayUtils.showToast(getActivity(), getActivity().getString(Resources2.StringRes.yoda_face_verify_permission_request_message));
                    }

                }

            }
        }

    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Posting, retry and timeout code all use this handler, so none of them may run before
        // onViewCreated.
        mainHandler = new Handler(Looper.getMainLooper());
        previewContainer = (ViewGroup) view.findViewById(Resources2.IdRes.container);

        // The UI config is read once per view. Each key below falls back to its built-in default
        // when it is absent or unreadable.
        uiConfig = UiConfig.getInstance().getConfig();
        // Cleared so a recreated view can show the stay dialog again after an earlier exit
        // attempt.
        isExiting = false;
        if (uiConfig != null && uiConfig.has("backgroundColor")) {
            try {
                String color = uiConfig.getString("backgroundColor");
                // Accepts colors written without the hash, for example "FFFFFF" becomes "#FFFFFF"
                // before parsing.
                if (!color.startsWith("#")) {
                    color = "#" + color;
                }
                int colorInt = Color.parseColor(color);
                previewContainer.setBackgroundColor(colorInt);
            } catch (JSONException e) {
                e.printStackTrace();
                previewContainer.setBackgroundColor(Color.WHITE);
            }
        }
        if (uiConfig != null && uiConfig.has("cancelActionTitle")) {
            try {
                cancelActionTitle = uiConfig.getString("cancelActionTitle");
            } catch (Exception e) {
                cancelActionTitle = "返回";
            }
        } else {
            cancelActionTitle = "返回";
        }
        // Unlike the other keys, a missing errorActionJumpURL has no else branch, so the field
        // keeps its current value.
        if (uiConfig != null && uiConfig.has("errorActionJumpURL")) {
            try {
                errorActionJumpURL = uiConfig.getString("errorActionJumpURL");
            } catch (Exception e) {
                errorActionJumpURL = "";
            }
        }
        if (uiConfig != null && uiConfig.has("cancelActionJumpURL")) {
            try {
                cancelActionJumpURL = uiConfig.getString("cancelActionJumpURL");
            } catch (Exception e) {
                cancelActionJumpURL = "";
            }
        } else {
            cancelActionJumpURL = "";
        }
        if (uiConfig != null && uiConfig.has("errorActionTitle")) {
            try {
                errorActionTitle = uiConfig.getString("errorActionTitle");
            } catch (Exception e) {
                errorActionTitle = "退出";
            }
        } else {
            errorActionTitle = "退出";
        }
        // initCamera needs the activity to be attached. It sets screenWidth and previewHeight,
        // which onResume passes to openCamera.
        initCamera();
    }

    @Override
    public void onResume() {
        String pageInfoKey = AppUtil.generatePageInfoKey(this);
        // The page-view event is written before super.onResume, using the shared statParams.
        Statistics.getChannel("techportal").writePageView(pageInfoKey, "c_qbkemhd7", statParams);
        super.onResume();
        // A screenBrightness of 1 is full brightness. setWindowBrightness saves the previous value
        // in originalBrightness for onPause to restore.
        setWindowBrightness(1);
        // The detection callback is registered again on every resume, before the permission check.
        cameraManager.setIDetection(this);
        // Without permission neither the camera nor detection starts. permissionCallback handles
        // the denial.
        if (Privacy.createPermissionGuard().checkPermission(this.getContext(), "Camera", "PRIVACY_TOKEN")
                <= 0) {
            // 权限未授权，直接返回
            return;
        }
        try {
            // Closes a still-open session before opening a new one. closeCamera also removes any
            // pending timeout.
            if (cameraOpened) {
                closeCamera();
            }
            cameraManager.openCamera(getContext(), previewContainer, screenWidth, previewHeight);
            // The FAQ entry is queued on the container so it is added after openCamera has set the
            // container up. createFaqEntry builds a new TextView each time it runs.
            previewContainer.post(() -> {
                // 添加FAQ入口
                createFaqEntry();
            });
            cameraOpened = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // While a dialog is up, detection is not restarted. The dialog's own buttons call
        // startFaceDetection.
        if(isShowingDialog) return;
        startFaceDetection();
    }

    @Override
    public void onPause() {
        String pageInfoKey = AppUtil.generatePageInfoKey(this);
        // The disappear event mirrors the page view written in onResume.
        Statistics.getChannel("techportal").writePageDisappear(pageInfoKey, "c_qbkemhd7", statParams);
        // closeCamera also cancels the 30-second timeout, so a paused page cannot show the
        // overtime dialog.
        closeCamera();
        super.onPause();
        // The argument is evaluated first. Example: if the field holds -1.0 from onResume, -1.0 is
        // passed, the method stores the current 1.0 in the field, and then it applies -1.0.
        FaceDetectionLoginFragment.this.setWindowBrightness(originalBrightness);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering as the handler makes the host route back presses and activity results to
        // this fragment. Hosts that do not implement ActivityEventHost do neither.
        if (context instanceof ActivityEventHost) {
            host = (ActivityEventHost) context;
            host.setActivityEventHandler(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The camera is reopened through the normal pause and resume path. screenWidth and
        // previewHeight are not recomputed here, so the preview keeps the size set in
        // onViewCreated.
        onPause();
        onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // releaseResources has an empty body in this class.
        releaseResources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The detector comes from a shared holder, so it is uninitialised here rather than in
        // onDetach.
        FaceLivenessDet faceLivenssDet = FaceLivenessDetHolder.getInstance().getDetector();
        if (faceLivenssDet != null) {
            faceLivenssDet.wrapFaceLivenessDetModelUnInit();
        }
        // After shutdown, tasks already submitted still run, but any new submission is rejected.
        uploadExecutor.shutdown();
        // Removes a timeout that would otherwise fire after the fragment is gone.
        mainHandler.removeCallbacks(timeoutTask);
        if (loadingToast != null) {
            loadingToast.a();
        }
        dialog.dismiss();
        isExiting = false;

    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // This reads isVisible() rather than the visible argument. When the fragment is not
        // visible, the pending timeout is dropped.
        if (!isVisible()) {
            cancelTimeout();
        }
    }

    @Override
    public int getYodaType() {
        // The same 108 is sent as "method" in statistics and passed to HelpUtil.getHelpUrl.
        return 108;
    }

    @Override
    public boolean shouldShowRetryDialog(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
        // A null error is never retryable. Otherwise ErrorCodeConfig decides from the code alone,
        // and requestCode plays no part.
        if (error != null && ErrorCodeConfig.canRetry(error.code)) {
            return true;
        }
        return false;
    }
    @Override
    public void showLoading() {

        try {
            // The mask is added at index childCount of the root content view, so it is drawn above
            // all existing children. The content background is cleared first.
            View rootContentView = previewContainer.getRootView().findViewById(android.R.id.content);
            rootContentView.setBackground(null);
            maskView = new View(getActivity());
            ViewGroup.LayoutParams maskViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            int count = ((ViewGroup) rootContentView).getChildCount();
            ((ViewGroup) rootContentView).addView(maskView, count, maskViewParams);

            ImageView imageView = new ImageView(getActivity());
            Drawable drawable = DisplayUtils.getDrawable(Resources2.DrawableRes.yoda_dialog_ios_anim_rotation);
            imageView.setImageDrawable(drawable);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) DisplayUtils.dpToPx(40.0F), (int) DisplayUtils.dpToPx(40.0F));
            imageView.setLayoutParams(params);
            // Kept in a field so hideLoading and onDestroy can reach it later.
            loadingToast = new com.sankuai.meituan.android.ui.widget.c(previewContainer, "数据加载中", -2);
            loadingToast.a(20.0F).a(imageView).a(Color.parseColor("#CD111111")).b();
        }catch (Exception e) {
            // 出现异常不影响主流程可忽略
        }
    }

    @Override
    public void hideLoading() {
        // Removes the mask only when the container, its root and the content view are all present.
        // Failures are ignored, as in showLoading.
        if (this.previewContainer != null && this.previewContainer.getRootView() != null) {
            View rootContentView = this.previewContainer.getRootView().findViewById(android.R.id.content);
            if (rootContentView != null) {
                ((ViewGroup)rootContentView).removeView(this.maskView);
            }
        }
        if (loadingToast != null) {
            try {
                loadingToast.a();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public int getFaceMode() {
        return 0;
    }

    @Override
    public boolean onBackPressed2() {
        KeyboardUtils.setSoftInputMode(getActivity().getWindow(), 32);
        // While the FAQ web page added by openFaq is showing, the back press is used on it and the
        // flag is cleared.
        if (isFaqWebShown) {
            getActivity().getSupportFragmentManager().c();
            isFaqWebShown = false;
            return true;
        }
        // Only a resumed fragment asks the user to stay. Returning false otherwise leaves the back
        // press to the host.
        if(isResumed()) {
            return showStayDialog();
        }
        return false;
    }
    public boolean showStayDialog() {
        // exitVerify sets isExiting and then calls the activity's onBackPressed. If that back
        // press reaches this method, returning false lets it through instead of reopening the
        // dialog.
        if (isExiting) {
            // 已经在退出流程，不再重复显示对话框
            return false;
        }
        if (dialog != null) {
            // 关闭当前正在显示的对话框
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            List<String> icons = null;
            dialog.setTitle(DisplayUtils.getString(Resources2.StringRes.yoda_face_stay_dialog_title),
                            17.0F)
                    .setMessageVisibility(View.GONE)
                    .setPositiveButton(DisplayUtils.getString(Resources2.StringRes.yoda_dialog_confirm),
                            17, v -> onConfirmClick(this, v))
                    .setNegativeButton(DisplayUtils.getString(Resources2.StringRes.yoda_dialog_cancel),
                            17, v -> onStayClick(this, v))
                    .setIcons(icons)
                    .show();
            // The confirm button leads to exitVerify, and the cancel button leads to onStayClick.
            isShowingDialog = true;

            // 暂停相机预览
            if (cameraManager != null) {
                // The preview stops while the user decides, and the timeout below is removed so
                // the overtime dialog cannot cover this one.
                cameraManager.stopPreview();
            }

            // 取消待处理的超时任务
            if (mainHandler != null && timeoutTask != null) {
                mainHandler.removeCallbacks(timeoutTask);
            }
            return true;
        }

        return false;
    }

    public void onConfirmClick(FaceDetectionLoginFragment fragment, View view) {
        // The exit runs on a later main-thread message, after the click handler has returned.
        mainHandler.post(() -> {
            exitVerify(fragment);
        });
    }

    private void exitVerify(FaceDetectionLoginFragment fragment) {
        dialog.dismiss();
        isShowingDialog = false;
        isExiting = true; // 设置退出标志

        if (getActivity() != null) {
            // This back press is expected to pass through showStayDialog, which now returns false
            // because isExiting is set.
            getActivity().onBackPressed();
        }
    }

    public void onStayClick(FaceDetectionLoginFragment fragment, View view) {
        isExiting = false; // 重置退出标志

        // 关闭退出确认对话框
        dialog.dismiss();
        isShowingDialog = false;

        // 重新开始人脸检测
        startFaceDetection();
    }
    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 is forwarded, and only to a fragment tagged
        // "yoda_faq_webview_fragment". openHelpPage uses that tag, but openFaq adds its fragment
        // without one.
        if (requestCode == 100) {
            Fragment activeFragment = getActivity().getSupportFragmentManager().a("yoda_faq_webview_fragment");
            if (activeFragment instanceof SimpleWebViewFragment) {
                ((SimpleWebViewFragment)activeFragment).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void initCamera() {
        cameraManager = CameraManager.getInstance();
        screenWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The preview height is 16:9 over the screen width. Example: width 1080 gives 1080 * 16 /
        // 9 = 1920.
        previewHeight = (int) (screenWidth * 16f / 9);
        FaceLivenessDet faceLivenssDet = FaceLivenessDetHolder.getInstance().getDetector();
        // 初始化模型
        if (faceLivenssDet != null) {
            faceLivenssDet.initDetector(this.getContext());
        }
        cameraManager.setFaceLivenessDet(faceLivenssDet);
    }

    private void closeCamera() {
        // The cameraOpened flag makes repeated calls harmless. It is cleared before the close
        // work, so a failure there still marks the camera closed.
        if (!cameraOpened) {
            return;
        }
        cameraOpened = false;
        try {
            mainHandler.removeCallbacks(timeoutTask);
            // Nulling the task makes the next startFaceDetection create a fresh timeout.
            timeoutTask = null;
            cameraManager.closeCamera(previewContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSuccessToast(String text) {
        // Does nothing once the fragment is detached, because the icon view needs the activity as
        // its context.
        if (this.getActivity() != null) {
            ImageView imageView = new ImageView(this.getActivity());
            Drawable drawable = DisplayUtils.getDrawable(Resources2.DrawableRes.yoda_face_login_verify_success);
            imageView.setImageDrawable(drawable);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) DisplayUtils.dpToPx(40.0F), (int) DisplayUtils.dpToPx(40.0F));
            imageView.setLayoutParams(params);
            new com.sankuai.meituan.android.ui.widget.c(previewContainer, text, -2)
                    .a(20.0F).a(imageView).a(Color.parseColor("#CD111111")).b();
        }
    }

    private void startFaceDetection() {
        // 清除之前的超时任务
        cancelTimeout();
        if(timeoutTask == null) {
            timeoutTask = new TimeoutRunnable();
        }
        // If nothing cancels it within 30 * 1000 = 30,000 ms, TimeoutRunnable stops the preview
        // and shows the overtime dialog. onSuccess, closeCamera, the stay dialog and FAQ clicks
        // cancel it.
        mainHandler.postDelayed(timeoutTask, 30 * 1000);
        showLoading();
        // A missing caller package, a missing data map or a non-Boolean value throws inside the
        // try. The exception is swallowed and needReadLegalProvision stays false.
        CallerPackage callerPackage = DataCenter.get(mRequestCode);
        boolean needReadLegalProvision = false;
        try {
            if (callerPackage.yodaResult.data.containsKey("needReadLegalProvision")) {
                needReadLegalProvision = (boolean) callerPackage.yodaResult.data.get("needReadLegalProvision");
            }
        } catch (Exception e) {
        }
        HashMap<String, String> bizMap = new HashMap<>();
        // 根据 ignoreFaceGuide 属性决定是否携带 readLegalProvision
        boolean shouldIncludeReadLegalProvision = true;
        JSONObject config = UiConfig.getInstance().getConfig();
        if (config != null && config.has("ignoreFaceGuide")) {
            try {
                boolean ignoreFaceGuide = config.getBoolean("ignoreFaceGuide");
                // 若 ignoreFaceGuide 为 true 则不携带 readLegalProvision 参数
                shouldIncludeReadLegalProvision = !ignoreFaceGuide;
            } catch (JSONException e) {
                e.printStackTrace();
                // 若解析属性值失败，默认为 true
                shouldIncludeReadLegalProvision = true;
            }
        }
        if(shouldIncludeReadLegalProvision){
            bizMap.put("readLegalProvision", needReadLegalProvision ? "1" : "0");
        }

        bizMap.put("encryptionVersion", "2");
        // The success branch stores the S3 parameters and AES keys that onFaceImageReady and
        // uploadVideoRecord depend on, and starts the duration clock.
        requestInfo(bizMap, new RequestCallback<FaceDetectInfo>() {
            @Override
            public void onSuccess(String requestCode, FaceDetectInfo result) {
                hideLoading();
                faceDetectBean = result;
                s3Parameter = result.s3Parameter;
                aesKeys = result.aesKeys;
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                hideLoading();
                // A failed info request goes through the same dialogs as a failed verification.
                // verifyPageKey is still null at this point on a first attempt.
                onVerifyError(requestCode, error);
            }
        });
    }
    @Override
    public void onFileReady(File videoFile) {
        // The upload happens only when the camera manager has video recording on and the file
        // exists.
        uploadVideoRecord(videoFile);
    }

    @Override
    public void onSuccess() {
        // The timeout is cancelled so the overtime dialog cannot appear while the images upload
        // and verify.
        cancelTimeout();
        long deltTime = System.currentTimeMillis() - startTime;
        Map<String, Object> customMap = new HashMap<>(customParams);
        try {
            // The camera manager's parameter list is attached as a JSONObject. If that conversion
            // fails, the event is sent without it.
            customMap.put("paralist", new JSONObject(cameraManager.paraList));
        } catch (Exception e) {
        }

        Map<String, Object> statMap = new HashMap<>(statParams);
        customMap.put("duration", deltTime);
        statMap.put("custom", customMap);
        String stage = AppUtil.generatePageInfoKey(this);
        Statistics.getChannel("techportal").writeModelView(stage, "b_ok3mff22", statMap, "c_qbkemhd7");

        // The loading view covers the upload and verify steps. Verify success, the error paths and
        // an upload with no successes hide it.
        showLoading();
        if(cameraManager != null && cameraManager.paraList != null) {
            // The parameter list is cleared after reporting, so the next detection round starts
            // empty.
            cameraManager.paraList.clear();
        }
    }
    //活体完成，开始上传
    @Override
    public void onFaceImageReady(FaceImageInfo[] infos) {
        // A null array skips uploading entirely and reports a default error to the result handler.
        if (infos != null) {
            int size = infos.length;
            VerifyLogger.log(mTag, "onFaceImageReady, requestCode = " + mRequestCode + ", infos.length = " + size, true);

            // 存储页面路径
            this.verifyPageKey = AppUtil.generatePageInfoKey(this);
            // 创建 CountDownLatch 来等待上传任务完成
            uploadLatch = new CountDownLatch(3);
            String pageInfoKey = AppUtil.generatePageInfoKey(this);
            String[] fileNames = new String[size];
            final JsonArray uploadSuccessNames = new JsonArray();
            // Without S3 parameters nothing is uploaded, nothing is reported and verify is not
            // called.
            if (s3Parameter != null) {
                try {
                    Statistics.getChannel("techportal").writeModelClick(pageInfoKey, "b_36l7haza", statParams, "c_qbkemhd7");
                    long detUploadStartTime = System.currentTimeMillis();
                    // 并行上传
                    for (int i = 0; i < size; i++) {
                        // Names look like "v0-<millis>-<i>.jpeg". The index suffix keeps names
                        // distinct when two images get the same millisecond.
                        fileNames[i] = "v0-" + System.currentTimeMillis() + "-" + i + ".jpeg";
                        ImageUploadTask task = new ImageUploadTask(fileNames[i], 
                                i, infos[i].imageData, s3Parameter, aesKeys, uploadLatch, uploadSuccessNames);
                        uploadExecutor.submit(task);
                    }
                    // 等待上传完成
                    uploadLatch.await(uploadTimeoutMs, TimeUnit.MILLISECONDS);

                    // 收集上传成功的文件名
                    List<String> uploadFileNames = new ArrayList<>();
                    // Locks on the same array the tasks lock on when they append, so no entry is
                    // read halfway through being added.
                    synchronized (uploadSuccessNames) {
                        for (JsonElement jsonElement : uploadSuccessNames) {
                            // The index maps a result back to its name. Example:
                            // {"index":2,"status":1} adds fileNames[2], while status 0 adds
                            // nothing.
                            int jsonFileIndex = jsonElement.getAsJsonObject().get("index").getAsInt();
                            int status = jsonElement.getAsJsonObject().get("status").getAsInt();
                            if(status == 1) {
                                uploadFileNames.add(fileNames[jsonFileIndex]);
                            }
                        }
                        // 埋点
                        long totalDuration = System.currentTimeMillis() - detUploadStartTime;
                        // The whole results array is passed as details, so failed entries are
                        // included. The result code comes from the number of successful names.
                        reportUploadStat(FaceDetectionSubFragment2.getUploadResultCode(uploadFileNames.size()), uploadSuccessNames, totalDuration);
                    }
                    // With no successful upload, verify is not called; the loading view is hidden
                    // on the main thread and the failure is only reported.
                    if(uploadFileNames.size() < 1) {
                        VerifyLogger.log(mTag, "onFaceImageReady, requestCode = " + mRequestCode + ", image upload fail. successCount = " + uploadFileNames.size(), true);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                        Statistics.getChannel("techportal").writeModelView(pageInfoKey, "b_techportal_sp3rgngr_mv", buildStatParams(), "c_qbkemhd7");
                        return;
                    }
                    Statistics.getChannel("techportal").writeModelView(pageInfoKey, "b_techportal_9n7q22a4_mv", buildStatParams(), "c_qbkemhd7");
                    // 验证图片接口所需参数
                    Gson gson = new Gson();
                    // The successful names are serialised as a JSON string array, for example
                    // ["v0-…-0.jpeg","v0-…-2.jpeg"], before encryption.
                    String faceFileNames = gson.toJson(uploadFileNames);
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("face", XXTEAUtil.encrypt(faceFileNames, this.getRequestCode()));
                    JsonArray extraInfoList = new JsonArray();
                    JsonObject partExtraInfoObject;
                    // extraInfo describes every captured image, including ones whose upload
                    // failed, each with its anchor, its check value and version 2.
                    for (int i = 0; i < size; i++) {
                        partExtraInfoObject = new JsonObject();
                        partExtraInfoObject.addProperty("name", fileNames[i]);
                        partExtraInfoObject.addProperty("anchor", infos[i].anchor);
                        partExtraInfoObject.addProperty("check", infos[i].check);
                        partExtraInfoObject.addProperty("version", 2);
                        extraInfoList.add(partExtraInfoObject);
                    }
                    String extraInfo = gson.toJson(extraInfoList);
                    Log.d(mTag, extraInfo);
                    String encryStr = XXTEAUtil.encrypt(extraInfo, this.getRequestCode());
                    extra.put("extraInfo", encryStr);
                    // The counter is reset only on the verify path. The no-success return above
                    // leaves it as it was.
                    uploadSuccessCount.set(0);
                    VerifyLogger.log(mTag, "image upload success, start_verify. requestCode = " + mRequestCode + " extraInfo = "+encryStr, true);
                    verify(extra, mVerifyListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            VerifyLogger.log(mTag, "onFaceImageReady, face detection return param error. requestCode = " + mRequestCode, true);
            if (this.getResultHandler() != null) {
                this.getResultHandler().onFailure(getRequestCode(), DisplayUtils.createDefaultError());
            }
        }
    }


    @Override
    public void onPageCancel(String requestCode, int type, Bundle faceInfo) {
        // A page cancel or dismiss only clears the loading UI, and no dialog is shown.
        hideLoading();
    }

    @Override
    public void onPageDismiss(String requestCode, int type, Bundle faceInfo) {
        hideLoading();
    }

    @Override
    public void onVerifySuccess(String requestCode, String token) {
        // 上报结果
        Statistics.getChannel("techportal").writeModelView(verifyPageKey, "b_usqw4ety", statParams, "c_qbkemhd7");
        Statistics.getChannel("techportal").writeModelView(verifyPageKey, "b_techportal_bv714qfw_mv", buildStatParams(), "c_qbkemhd7");
        hideLoading();
        // The success path shows a toast, and the timeout is already cancelled by onSuccess.
        showSuccessToast("核验成功");
    }


    @Override
    public boolean handleError(String requestCode, com.meituan.android.yoda.retrofit.Error error, boolean fromInput) {
        // Returns true when this method has dealt with the error. A null error or a null response
        // listener returns false, and nothing is shown.
        if (error != null && this.mResponseListener != null) {
            // The exit dialog's negative button opens help through onHelpClick. Its positive
            // button, onErrorDismissClick, opens errorActionJumpURL and passes the error to the
            // response listener.
            if (ErrorCodeConfig.needExitDialog(error.code, this.mRequestCode)) {
                error.YODErrorUserInteractionKey = 1;
                FaceDetectionLoginFragment.this.isShowingDialog = true;
                if (dialog != null) {
                    // 关闭当前正在显示的对话框
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // useExitText selects the configured exit title. Otherwise the built-in exit
                    // string is used.
                    String errorActionTitle = FaceDetectionLoginFragment.this.useExitText ? FaceDetectionLoginFragment.this.errorActionTitle :
                            DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_exit);

                    List<String> icons = null;
                    // Tip icons come from the error itself. If it carries none, the four defaults
                    // from getDefaultIcons are used.
                    if (ErrorCodeConfig.needTipIcons(error.code)) {
                        if (error == null || error.icons == null || error.icons.isEmpty()) {
                            icons = getDefaultIcons();
                        }else{
                            icons = error.icons;
                        }
                    }

                    // A message visibility of 8 is View.GONE, so only the title carries the error
                    // message.
                    dialog.setTitle(error.message, 17.0F)
                            .setMessageVisibility(8)
                            .setNegativeButton(DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_help),
                                    17, v -> onHelpClick(FaceDetectionLoginFragment.this, v))
                            .setPositiveButton(errorActionTitle,
                                    17, v -> onErrorDismissClick(FaceDetectionLoginFragment.this, requestCode, error, v))
                            .setIcons(icons)
                            .show();
                }

                return true;
            } else if (!fromInput) {
                this.finishVerify();
                return true;
            } else {
                // An input error without an exit dialog returns false. onVerifyError then shows
                // its own help-and-retry dialog.
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public void onVerifyError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
        // The duration comes from VerifyTimer, not from startTime.
        long deltTime = VerifyTimer.getDuration();
        Map<String, Object> statMap = new HashMap<>(statParams);
        // 添加自定义参数
        Map<String, Object> logMap = new HashMap<>(customParams);
        // These keys overwrite the same values copied from customParams, so in effect only
        // duration is added.
        logMap.put("duration", deltTime);
        logMap.put("requestCode", mRequestCode);
        logMap.put("action", mAction);
        logMap.put("yodaVersion", DisplayUtils.getVersion());
        logMap.put("method", getYodaType());
        statMap.put("custom", logMap);

        String type = "b_ht1sxyz4";
        String str = verifyPageKey;
        // verifyPageKey is null when the error comes from the info request before any images were
        // ready.
        Statistics.getChannel("techportal").writeSystemCheck(str, type, statMap, "c_qbkemhd7");
        // 上报结果
        Statistics.getChannel("techportal").writeModelView(verifyPageKey, "b_techportal_ee1so071_mv", buildStatParams(), "c_qbkemhd7");
        List<String> icons = null;
        hideLoading();
        // The caller must pass a non-null error, because error.code is read here.
        if (ErrorCodeConfig.needTipIcons(error.code)) {
            if (error == null || error.icons == null || error.icons.isEmpty()) {
                icons = getDefaultIcons();
            }else{
                icons = error.icons;
            }
        }
        // Retryable codes get a retry-or-cancel dialog. Other errors go to handleError with
        // fromInput true. When it declines, a help-or-exit and retry dialog is shown.
        if(shouldShowRetryDialog(requestCode, error)) {
            isShowingDialog = true;
            if (dialog != null) {
                // 关闭当前正在显示的对话框
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog.setTitle(error.message, 17.0F)
                        .setMessageVisibility(View.GONE)
                        .setPositiveButton(DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_retry),
                                17, v -> onVerifyRetryClick(FaceDetectionLoginFragment.this, v))
                        .setNegativeButton(cancelActionTitle,
                                17, v -> onCancelClick(FaceDetectionLoginFragment.this, requestCode, v))
                        .setIcons(icons)
                        .show();
            }
        }else if(!handleError(requestCode, error, true)){
            isShowingDialog = true;
            if (dialog != null) {
                // 关闭当前正在显示的对话框
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                error.YODErrorUserInteractionKey = 1;
                String actionText = useExitText ? errorActionTitle :
                        DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_help);
                dialog.setTitle(error.message, 17.0F)
                        .setMessageVisibility(8)
                        .setNegativeButton(actionText, 17, v -> FaceDetectionLoginFragment.this.onErrorHelpClick(FaceDetectionLoginFragment.this, requestCode, error, v))
                        .setPositiveButton(DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_retry), 17, v -> FaceDetectionLoginFragment.this.onRetryClick(FaceDetectionLoginFragment.this, v))
                        .setIcons(icons)
                        .show();
            }
        }


    }

    public void onVerifyRetryClick(FaceDetectionLoginFragment fragment, View v) {
        // The retry runs on a later main-thread message, after the dialog's click handler returns.
        mainHandler.post(() -> {
            retryVerifyError(fragment);
        });
    }

    public void retryVerifyError(FaceDetectionLoginFragment fragment) {
        VerifyLogger.log(fragment.mTag, "verify.onError, click retry button.", true);
        dialog.dismiss();
        isShowingDialog = false;
        // The preview is stopped before startFaceDetection requests fresh server info and rearms
        // the timeout.
        cameraManager.stopPreview();
        startFaceDetection();
    }

    public void onCancelClick(FaceDetectionLoginFragment fragment, String requestCode, View v) {
        dialog.dismiss();
        isShowingDialog = false;
        // openUrl does nothing for an empty URL. Cancel is reported to the response listener in
        // either case.
        openUrl(cancelActionJumpURL);
        mResponseListener.onCancel(requestCode);
    }

    public void onErrorHelpClick(FaceDetectionLoginFragment fragment, String requestCode, com.meituan.android.yoda.retrofit.Error error, View view) {
        dialog.dismiss();
        isShowingDialog = false;
        // useExitText chooses the configured error URL. Otherwise the built-in help page opens.
        // Either way the error is then passed to the listener.
        if (useExitText) {
            openUrl(errorActionJumpURL);
        } else {
            openHelpPage();
        }
        if (mResponseListener != null) {
            mResponseListener.onError(requestCode, error);
        }
    }

    /**
     * Unlike retryVerifyError, this retry does not stop the preview before restarting detection.
     */
    public void onRetryClick(FaceDetectionLoginFragment fragment, View view) {
        dialog.dismiss();
        isShowingDialog = false;
        startFaceDetection();
    }

    public void onErrorDismissClick(FaceDetectionLoginFragment fragment, String requestCode, com.meituan.android.yoda.retrofit.Error error, View view) {
        dialog.dismiss();
        isShowingDialog = false;
        // The configured error URL opens first, then the error goes to the response listener, if
        // there is one.
        openUrl(FaceDetectionLoginFragment.this.errorActionJumpURL);
        if (mResponseListener != null) {
            mResponseListener.onError(requestCode, error);
        }
    }

    @Override
    public void onVerifyCancel(String requestCode) {
    }

    private void uploadVideoRecord(final File file) {
        // Recording must be on and the file must exist. s3Parameter is read without a null check,
        // so the info request must already have succeeded.
        if (!cameraManager.videoRecord) {
            return;
        }
        if (null == file || !file.exists()) {
            return;
        }
        // Example name: "<requestCode>_<faceIndex>_<millis>.mp4". It is stored under the S3 dir
        // plus "videorecord/".
        final String fileName = mRequestCode + "_" + faceIndex + "_" + System.currentTimeMillis() + ".mp4";
        final HashMap<String, String> extra = new HashMap<>();
        if (!TextUtils.isEmpty(s3Parameter.dir)) {
            extra.put("key", s3Parameter.dir + "videorecord/" + fileName);
        }
        if (!TextUtils.isEmpty(s3Parameter.accessid)) {
            extra.put("AWSAccessKeyId", s3Parameter.accessid);
        }
        if (!TextUtils.isEmpty(s3Parameter.policy)) {
            extra.put("policy", s3Parameter.policy);
        }
        if (!TextUtils.isEmpty(s3Parameter.signature)) {
            extra.put("signature", s3Parameter.signature);
        }
        // 使用 ExecutorService 执行上传任务
        uploadExecutor.submit(()-> {
                try {
                    boolean isSuccess = FaceDetUtils.post(s3Parameter.url, null, extra,
                            fileName, file);
                    file.delete();
                    Log.d(mTag, "isSuccess :" + isSuccess);
                } catch (Exception e) {
                    e.printStackTrace();
                }

        });
    }  private void setWindowBrightness(float brightness) {
        // The current window brightness is saved before the new value is applied. This is why
        // onPause's call restores the value that onResume replaced.
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            originalBrightness = layoutParams.screenBrightness;
            layoutParams.screenBrightness = brightness;
            activity.getWindow().setAttributes(layoutParams);
        }
    }
    private void createFaqEntry() {
        try{
            // 创建FAQ入口
            faqEntryView = new TextView(getContext());
            // An explicit false hides the view but still adds it to the container. A missing key
            // shows the entry.
            if(uiConfig != null && uiConfig.has("faceFaqShowFaqEntry")){
                isFaqEntryShown = uiConfig.getBoolean("faceFaqShowFaqEntry");
                if (isFaqEntryShown) {
                    faqEntryView.setVisibility(View.VISIBLE);
                } else {
                    faqEntryView.setVisibility(View.GONE);
                }
            }else{
                isFaqEntryShown = true;
            }
            if(isFaqEntryShown){
                // A configured title replaces the default prompt. If the key cannot be read as a
                // string, the default remains.
                if(uiConfig != null && uiConfig.has("faceFaqActionTitle")){
                    String title = "人脸验证遇到问题？可以点这里试试";
                    try {
                        title = uiConfig.getString("faceFaqActionTitle");
                    } catch (JSONException e) {
                        // 使用默认标题
                    }
                    faqEntryView.setText(title);
                }else{
                    faqEntryView.setText("人脸验证遇到问题？可以点这里试试");
                }
                if (uiConfig != null && uiConfig.has("faceFaqActionTitleColor")) {
                    // The color falls back to #FFC700, and a value without the hash gets one.
                    // Example: "FF0000" becomes "#FF0000".
                    String color = "#FFC700"; // 默认颜色
                    try {
                        color = uiConfig.getString("faceFaqActionTitleColor");
                    } catch (JSONException e) {
                        // 使用默认颜色
                    }

                    if (!color.startsWith("#")) {
                        color = "#" + color;
                    }
                    faqEntryView.setTextColor(Color.parseColor(color));
                } else {
                    faqEntryView.setTextColor(Color.parseColor("#FFC700"));
                }
                if(uiConfig != null && uiConfig.has("faceFaqActionTitleFontSize")){
                    // setTextSize(float) uses scaled pixels, so 14 means 14sp. An unreadable
                    // configured size keeps 14.
                    int fontSize = 14;
                    try {
                        fontSize = uiConfig.getInt("faceFaqActionTitleFontSize");
                    } catch (Exception e) {
                        // 使用默认字号
                    }
                    faqEntryView.setTextSize(fontSize);
                }else{
                    faqEntryView.setTextSize(14);
                }
            }
        }catch (Exception e) {
            faqEntryView.setText("人脸验证遇到问题");
            faqEntryView.setTextSize(14);
            faqEntryView.setTextColor(Color.parseColor("#FE8C00"));
        }

        // The entry is centred horizontally at the bottom of the preview container, 60dp above the
        // bottom edge.
        FrameLayout.LayoutParams faqParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        faqParams.bottomMargin = DisplayUtils.dpToPxInt(60.0F);
        faqParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        faqEntryView.setLayoutParams(faqParams);
        faqEntryView.setOnClickListener(v -> onFaqClick(this, v));
        // 添加到布局
        this.previewContainer.addView(faqEntryView);
    }

    // FAQ入口点击处理方法
    public void onFaqClick(FaceDetectionLoginFragment fragment, View v) {
        // Cancels the timeout so the overtime dialog cannot appear while the FAQ is open.
        cancelTimeout();

        String faqUrl = null;
        if (uiConfig != null && uiConfig.has("faceFaqActionRef")) {
            try {
                faqUrl = uiConfig.getString("faceFaqActionRef");
            } catch (JSONException e) {
            }
        }

        // Without a configured faceFaqActionRef the built-in help page opens. Otherwise openFaq
        // receives the configured URL.
        if (TextUtils.isEmpty(faqUrl)) {
            // 默认跳转到yoda的FAQ页面
            openHelpPage();
        } else {
            // 如果配置了自定义FAQ URL，则使用该URL
            fragment.cancelTimeout();
            openFaq(faqUrl);
        }
    }

    private void openUrl(String url) {
        // An empty or null URL does nothing.
        if (!TextUtils.isEmpty(url)) {
            // Web URLs open in a fixed in-app web-view URI, with the real address passed in the
            // "url" extra.
            if (url.startsWith("https") || url.startsWith("http")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("yoda://www.yoda-web.example/knbview"));
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                // Any other scheme launches directly. The query parameter openinapp=1 limits the
                // intent to this app's package.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (url.contains("openinapp")) {
                    int openInApp = -1;
                    String value = Uri.parse(url).getQueryParameter("openinapp");
                    try {
                        // A missing or non-numeric openinapp value leaves -1, so the intent is not
                        // limited to this app.
                        openInApp = Integer.parseInt(value);
                    } catch (Exception e) {
                    }
                    if (openInApp == 1) {
                        try {
                            intent.setPackage(getActivity().getPackageName());
                        } catch (Exception e) {
                        }
                    }
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void openFaq(String url) {
        // In external mode the url argument is ignored. The configured faceFaqActionRef, or a
        // fixed default, opens through RouterUtil.
        if(EnvUtil.useExternalHelpPage()) {
            JSONObject config = UiConfig.getInstance().getConfig();
            String faqUrl = "http://verify.example/faceHelp";

            if (config != null && config.has("faceFaqActionRef")) {
                try {
                    faqUrl = config.getString("faceFaqActionRef");
                } catch (JSONException e) {
                    // 使用默认URL
                }
            }

            RouterUtil.openUrl(getActivity(), faqUrl);
        } else {
            // 使用内部WebView
            if (this.mResponseListener != null) {
                // The internal web view receives the URL under the "wenview_url" argument. Nothing
                // happens when there is no response listener.
                Bundle bundle = new Bundle();
                bundle.putString("wenview_url", url);

                SimpleWebViewFragment f = new SimpleWebViewFragment();
                f.setArguments(bundle);

                // Setting this flag makes onBackPressed2 close the web page first. This fragment
                // is added without a tag.
                this.isFaqWebShown = true;
                this.getActivity().getSupportFragmentManager().a()
                        .b(Resources2.IdRes.yoda_activity_rootView, f)
                        .a((String) null)
                        .b();
            }
        }
    }

    /**
     * Dismisses the dialog and clears its flag before opening help, so onResume will restart
     * detection once the user returns.
     */
    public void onHelpClick(FaceDetectionLoginFragment fragment, View view) {
        fragment.dialog.dismiss();
        fragment.isShowingDialog = false;
        fragment.openHelpPage();
    }

    @Override
    public void openHelpPage() {
        String faqURL;
        // External mode behaves like openFaq: the configured FAQ reference or a fixed default
        // opens through RouterUtil.
        if (EnvUtil.useExternalHelpPage()) {
            JSONObject config = UiConfig.getInstance().getConfig();
            faqURL = "http://verify.example/faceHelp";

            if (config != null && config.has("faceFaqActionRef")) {
                try {
                    faqURL = config.getString("faceFaqActionRef");
                } catch (JSONException e) {
                    // 使用默认URL
                }
            }

            RouterUtil.openUrl(getActivity(), faqURL);
        } else {
            NetEnvPlugin yodaEnvironment = YodaPlugins.getInstance().getNetEnvPlugin();
            // When the environment plugin is missing, environment 1 is used to build the help URL.
            int netEnv = 1;

            if (yodaEnvironment != null) {
                netEnv = yodaEnvironment.getNetEnv();
            }

            faqURL = HelpUtil.getHelpUrl(netEnv, 108);
            Bundle args = HelpUtil.buildArguments(faqURL, mRequestCode);
            SimpleWebViewFragment f = new SimpleWebViewFragment();
            f.setArguments(args);

            // The tag lets onHostActivityResult find this web fragment. isFaqWebShown is not set
            // on this path.
            this.getActivity().getSupportFragmentManager().a()
                    .b(Resources2.IdRes.yoda_activity_rootView, f, "yoda_faq_webview_fragment")
                    .a((String) null)
                    .b();
        }
        KeyboardUtils.setSoftInputMode(getActivity().getWindow(), 20);
    }

    /**
     * Four tip images (steady, bright, horizontal, clear) for error and timeout dialogs, used when
     * an error carries no icons of its own.
     */
    private List<String> getDefaultIcons() {
        List<String> defaultIcons = new ArrayList<>();
        defaultIcons.add("https://s3plus.example/v1/mss_BUCKET_ID/yoda-resources/face/faceTip_steady.png");
        defaultIcons.add("https://s3plus.example/v1/mss_BUCKET_ID/yoda-resources/face/faceTip_bright.png");
        defaultIcons.add("https://s3plus.example/v1/mss_BUCKET_ID/yoda-resources/face/faceTip_horizontal.png");
        defaultIcons.add("https://s3plus.example/v1/mss_BUCKET_ID/yoda-resources/face/faceTip_clear.png");
        return defaultIcons;
    }
    /**
     * Posted by startFaceDetection 30 seconds ahead, it runs unless cancelTimeout or closeCamera
     * removes it first.
     */
    private class TimeoutRunnable implements Runnable {

        @Override
        public void run() {
            VerifyLogger.log(mTag, "FaceDetectTimeoutDialogRunnable.run.", true);
            if (cameraManager != null) {
                // A failed result is reported to the camera manager before the preview stops.
                cameraManager.reportFaceDetectResult(false);
                // 停止人脸识别
                cameraManager.stopPreview();
            }
            // Every registered face-detection listener gets the camera error code (0 when there is
            // no camera manager) and the server's extra data, if any.
            for (YodaFaceDetectionResponseListener callback : YodaPlugins.getInstance().getFaceDetectionListeners()) {
                if (callback != null) {
                    if(cameraManager != null) {
                        callback.onFaceDeFail(cameraManager.getErrorCode(), faceDetectBean != null ? faceDetectBean.extra : null);
                    } else {
                        callback.onFaceDeFail(0, faceDetectBean != null ? faceDetectBean.extra : null);
                    }
                }
            }
            // If another dialog is already showing, the timeout only clears itself and leaves that
            // dialog in place.
            if (dialog != null && dialog.getDialog() != null && dialog.isShowing()) {
                cancelTimeout();
                return;
            }
            if (FaceDetectionLoginFragment.this.getActivity() != null) {
                if (dialog != null) {
                    // 关闭当前正在显示的对话框
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // 显示超时重试对话框
                    dialog.setTitle(DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_over_time_title),
                                    17.0F)
                            .setMessageVisibility(8)
                            .setPositiveButton(DisplayUtils.getString(Resources2.StringRes.yoda_face_verify_retry),
                                    17, v -> mainHandler.post(() -> {
                                        dialog.dismiss();
                                        FaceDetectionLoginFragment.this.isShowingDialog = false;
                                        FaceDetectionLoginFragment.this.startFaceDetection();
                                    }))
                            .setNegativeButton(cancelActionTitle,
                                    17, v -> {
                                        dialog.dismiss();
                                        FaceDetectionLoginFragment.this.isShowingDialog = false;
                                        FaceDetectionLoginFragment.this.openUrl(cancelActionJumpURL);
                                        FaceDetectionLoginFragment.this.mResponseListener.onCancel(FaceDetectionLoginFragment.this.mRequestCode);
                                    })
                            .setIcons(getDefaultIcons())
                            .show();
                }
                // The flag is set even when there is no dialog, so onResume will not restart
                // detection.
                isShowingDialog = true;
                long deltTime = System.currentTimeMillis() - startTime;
                // 添加自定义参数
                Map<String, Object> logMap = new HashMap<>(customParams);
                Map<String, Object> statMap = new HashMap<>(statParams);
                statMap.put("custom", logMap);
                try {
                    // Statistics include the parameter list and the time since startTime. The list
                    // is cleared afterwards for the next round.
                    logMap.put("paraList", new JSONObject(cameraManager.paraList));
                } catch (Exception e) {
                }
                logMap.put("duration", deltTime);
                String type = "b_k9lvxzrc";
                Statistics.getChannel("techportal").writeModelView(AppUtil.generatePageInfoKey(FaceDetectionLoginFragment.this), type, statMap, "c_qbkemhd7");
                cameraManager.paraList.clear();


            }
        }
    }

    private void cancelTimeout() {
        // mainHandler must already exist, because it is created in onViewCreated. Nulling the
        // field is what lets startFaceDetection allocate a fresh runnable.
        mainHandler.removeCallbacks(timeoutTask);
        timeoutTask = null;
    }

    /**
     * Uploads one image and always records its result and counts down the latch in finally. This
     * holds even after an exception or the early return.
     */
    private class ImageUploadTask implements Runnable {
        public ByteArrayOutputStream outputStream = null;
        public String fileName;
        public byte[] imageBytes;
        public CountDownLatch latch;
        public S3Parameter s3Parameter;
        public AESKeys aesKeys;
        public JsonArray results;
        public int index = 0;

        public ImageUploadTask(String fileName, int index, byte[] imageBytes, S3Parameter s3Parameter,
                        AESKeys aesKeys, CountDownLatch latch, JsonArray results) {
            this.fileName = fileName;
            this.imageBytes = imageBytes;
            this.latch = latch;
            this.outputStream = new ByteArrayOutputStream();
            this.s3Parameter = s3Parameter;
            this.aesKeys = aesKeys;
            this.results = results;
            this.index = index;
        }

        @Override
        public void run() {
            boolean upLoadResult = false;
            int duration = 0;
            try {
                // Returning here still runs the finally block, so the latch gets its countdown and
                // a status-0 entry is recorded.
                if (s3Parameter == null) {
                    return;
                }
                // The storage key is dir plus the file name. Example: dir "face/" gives
                // "face/v0-<millis>-1.jpeg". Empty parameters are left out of the form.
                final HashMap<String, String> extra = new HashMap<>();
                if (!TextUtils.isEmpty(s3Parameter.dir)) {
                    extra.put("key", s3Parameter.dir + fileName);
                }
                if (!TextUtils.isEmpty(s3Parameter.accessid)) {
                    extra.put("AWSAccessKeyId", s3Parameter.accessid);
                }
                if (!TextUtils.isEmpty(s3Parameter.policy)) {
                    extra.put("policy", s3Parameter.policy);
                }
                if (!TextUtils.isEmpty(s3Parameter.signature)) {
                    extra.put("signature", s3Parameter.signature);
                }
                // 单次上传
                long startTime = System.currentTimeMillis();
                // Each attempt passes the AES keys along with the raw image bytes to
                // FaceDetUtils.post.
                upLoadResult = FaceDetUtils.post(s3Parameter.url, null, extra,
                        fileName, imageBytes, aesKeys);
                // One retry, so at most two posts are made for each image.
                if (!upLoadResult) {
                    // 重试一次
                    upLoadResult = FaceDetUtils.post(s3Parameter.url, null, extra,
                            fileName, imageBytes, aesKeys);
                }
                if (upLoadResult) {
                    uploadSuccessCount.incrementAndGet();
                }
                // The duration covers both attempts. It stays 0 if an exception interrupts the
                // upload.
                duration = (int) (System.currentTimeMillis() - startTime);
            } catch (Exception e) {
                // An exception is reported as its own event, and the finally block then records
                // status 0.
                Statistics.getChannel("techportal").writeModelView(AppUtil.generatePageInfoKey(FaceDetectionLoginFragment.this), "b_techportal_sftain21_mv", statParams, "c_qbkemhd7");
            } finally {
                JsonObject itemResult = new JsonObject();
                itemResult.addProperty("index", index); // 用于标识图片顺序
                if (upLoadResult) {
                    itemResult.addProperty("status", 1); // 上传成功
                } else {
                    itemResult.addProperty("status", 0); // 上传失败
                }
                itemResult.addProperty("duration", duration); // 上传耗时毫秒数
                // 添加到结果列表
                synchronized (results) {
                    results.add(itemResult);
                }
                // 标记该上传任务已完成，通知 CountDownLatch
                latch.countDown();
            }
        }
    }

    private Map<String, Object> buildStatParams() {
        Map<String, Object> statMap = new HashMap<>();
        Map<String, Object> customMap = new HashMap<>();
        // Measures from the camera manager's preview start and stores the duration as a String,
        // unlike the numeric durations elsewhere. Fresh maps leave statParams unchanged.
        long deltTime = System.currentTimeMillis() - cameraManager.getPreviewStartTime();
        customMap.putAll(customParams);
        customMap.put("duration", String.valueOf(deltTime));
        statMap.put("custom", customMap);
        return statMap;
    }
    /**
     * successCount receives the code that onFaceImageReady derives through getUploadResultCode,
     * and that code is the value reported to both metrics.
     */
    private void reportUploadStat(int successCount, JsonArray details, long totalDuration) {

        JsonObject upload_yoda_image_info = new JsonObject();// yoda_image_upload 和 yoda_face_image_upload 复用
        upload_yoda_image_info.addProperty("duration",totalDuration);
        // "statues" holds the atomic success counter at report time, not the count derived from
        // details.
        upload_yoda_image_info.addProperty("statues",uploadSuccessCount.get());
        // details counts finished tasks, failed ones included, so "none success" appears only when
        // no task has recorded a result yet.
        if(details.size() == 0) {
            upload_yoda_image_info.addProperty("details", "none success");
        } else {
            upload_yoda_image_info.add("details", details);
        }
        upload_yoda_image_info.addProperty("action", this.mAction);
        upload_yoda_image_info.addProperty("type", this.getYodaType());
        // The same payload is reported under both metric names.
        MetricsUtil.report("yoda_image_upload", successCount, (int) totalDuration,
                upload_yoda_image_info);
        MetricsUtil.report("yoda_face_image_upload", successCount, (int) totalDuration,
                upload_yoda_image_info);
    }
}
