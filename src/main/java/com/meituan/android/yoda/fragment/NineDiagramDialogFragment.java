/*
 * Shows a verification dialog whose server-sent image arrives scrambled in strips: it is
 * reassembled into a TouchView, where the user draws a gesture, and a separate tip image is shown
 * beside two caption texts. requestNineDiagram fetches the data when the view is created, and the
 * touch states that TouchView reports drive the timing and validity checks. On touch state 1,
 * submitMotion packs the points, screen positions and sizes through VerifyTask.Builder, encrypts
 * the result and passes it to requestVerify. Results return via onVerifySuccess or onVerifyError,
 * and handleError either relaunches under a new request code, dismisses on terminal errors, or
 * shows a tip and allows another try. The shared submitting flag makes the touch listener ignore
 * input while a submission is in flight.
 */
package com.meituan.android.yoda.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.action.ActionRouter;
import com.meituan.android.yoda.bean.NineDiagramData;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.callbacks.VerifyTask;
import com.meituan.android.yoda.config.ErrorConfig;
import com.meituan.android.yoda.config.launch.LaunchConfig;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyDataStore;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.network.NetworkManager;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.widget.tool.Point;
import com.meituan.android.yoda.widget.view.ImageTextView;
import com.meituan.android.yoda.widget.view.TouchView;
import com.meituan.android.yoda.xxtea.XxteaUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class NineDiagramDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A gesture whose time since its first down exceeds this many milliseconds is rejected at
     * touch state 1 instead of being submitted.
     */
    public final int overtimeMillis;
    public final int angleLimit;
    /**
     * Gestures with fewer recorded points than this are not sent; the user is told to move slower
     * and the path is cleared.
     */
    public final int minMotionSize;
    /**
     * Incremented on every touch state 1 event and sent with the submission as the move count.
     */
    public int moveCount;
    public List dataList;
    /**
     * Stays -1 until the first touch state 0, then holds that moment; later gestures do not
     * overwrite it.
     */
    public long startTime;
    public long initTime;
    public View closeView;
    public TextView prefixText;
    public TextView postfixText;
    public ImageView tipImage;
    public View titleView;
    public ImageTextView successImage;
    public long firstDownTime;
    public View rootView;
    /**
     * Reused buffer for the TouchView's on-screen position, filled in submitMotion just before
     * building the request.
     */
    public int[] location;
    public View divider;
    public Handler handler;
    /**
     * True from the start of a submission until an error path clears it; while true, the touch
     * listener returns immediately.
     */
    public boolean submitting;
    /**
     * Set at touch state 2 and by the overtime check; submitMotion runs at touch state 1 only when
     * this is true.
     */
    public boolean motionValid;
    public TouchView touchView;

    public NineDiagramDialogFragment() {
        this.overtimeMillis = 3000;
        this.angleLimit = 90;
        this.minMotionSize = 10;
        this.moveCount = 0;
        this.location = new int[2];
        this.handler = new Handler();
        this.startTime = -1;
        this.dataList = null;
        this.submitting = false;
        this.motionValid = false;
    }

    @Override
    public String getPageCid() {
        return "c_o5uz5nfk";
    }

    @Override
    public int getVerifyType() {
        return 103;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set style and theme
        applyStyle(STYLE_NORMAL, R.style.YodaAlertDialogStyle);
    }

    @Override
    public void onStart() {
        // set dialog size
        Dialog dialog = getVerifyDialog();
        if (dialog != null && dialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Dialog size is fixed at 300 by 400 density-independent units, converted to pixels;
            // at density 2.0 this gives 600 by 800 px.
            lp.width = (int) (300.0 * dm.density);
            lp.height = (int) (400.0 * dm.density);

            dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            dialog.getWindow().setAttributes(lp);
        }
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_ninediagram, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Sends the encrypted gesture only while the fragment is usable and the token is non-empty;
     * otherwise nothing is sent.
     */
    public void requestVerify(String token) {
        // send request
        if (isUnavailable()) {
            return;
        }
        if (!TextUtils.isEmpty(token)) {
            new VerifyTask(getActivity(), verifyListener, token, getAction()).execute(requestCode);
        }
    }

    @Override
    public void onVerifySuccess(String action, String verifyToken) {
        // Swaps the title for the success label, clears the drawn path and re-enables touch after
        // 1.5 s.
        showSuccessImage();
        touchView.clear();
        handler.postDelayed(() -> touchView.setTouchable(true), 1500);
    }

    @Override
    public void onVerifyError(String action, com.meituan.android.yoda.retrofit.Error error) {
        handleError(action, error);
        handler.postDelayed(() -> touchView.setTouchable(true), 1500);
    }

    @Override
    public void resetVerify() {
        if (touchView != null) {
            touchView.reset();
        }
    }

    private void initViews(View view) {
        rootView = view;
        touchView = view.findViewById(R.id.yoda_ninediagram_image);
        divider = view.findViewById(R.id.divider);
        titleView = view.findViewById(R.id.yoda_ninediagram_title);
        // The fetch callback writes to prefixText, postfixText and tipImage, which are only
        // assigned further down in this method.
        requestNineDiagram();
        successImage = view.findViewById(R.id.verify_success_image_tv);
        BitmapDrawable bitmapDrawable = null;
        if (getContext() != null) {
            bitmapDrawable = (BitmapDrawable) getContext().getResources().getDrawable(R.drawable.ninediagram_verify_success);
        }
        // Drawable.setTint exists only from API 21, so on older devices the success icon keeps its
        // original colors.
        if (Build.VERSION.SDK_INT >= 21) {
            if (bitmapDrawable != null) {
                bitmapDrawable.setTint(DisplayUtils.getColor(R.color.yoda_img_tint_color));
            }
        }
        Drawable dividerDrawable = UiConfig.getInstance().getDividerDrawable();
        if (dividerDrawable != null) {
            divider.setBackground(dividerDrawable);
        }
        if (getContext() != null && bitmapDrawable != null) {
            successImage.setIconText(DisplayUtils.getString(R.string.yoda_ninediagram_verify_success), bitmapDrawable.getBitmap(), 0, 14);
        }

        // All touch states are ignored while a submission is pending, so one gesture cannot
        // trigger a second request.
        touchView.setListener(touchState -> {
            if (submitting) {
                return;
            }
            switch (touchState) {
                case 0:
                    // Each gesture's down time is kept for the overtime check; startTime is
                    // recorded only for the first gesture.
                    firstDownTime = touchView.getmFirstDownTime();
                    if (startTime == -1) {
                        startTime = System.currentTimeMillis();
                    }
                    break;
                case 1:
                    moveCount++;
                    // Example: first down at 1000 ms and state 1 at 4500 ms gives 3500 > 3000, so
                    // the tip is shown, motionValid becomes false and no submission follows.
                    if (System.currentTimeMillis() - firstDownTime > overtimeMillis) {
                        DisplayUtils.showTip(prefixText, R.string.yoda_ninediagram_verify_overtime);
                        motionValid = false;
                        touchView.tintFirstPath();
                        handler.postDelayed(() -> touchView.clear(), 1500);
                    }
                    if (motionValid) {
                        submitMotion();
                    }
                    break;
                case 2:
                    List<Point> motionList = touchView.getMotionList();
                    // A list of exactly 200 points shows the move-faster tip and marks the gesture
                    // invalid; for any other size, the final assignment below leaves motionValid
                    // true whatever the boundary check returned.
                    if (motionList.size() == 200) {
                        DisplayUtils.showTip(prefixText, R.string.yoda_ninediagram_please_movefast);
                        motionValid = false;
                    } else {
                        // 手指滑动到空白位置了
                        motionValid = isPointInside(motionList.get(motionList.size() - 1));
                        // 这里放开大图区域手指滑动时的判断
                        motionValid = true;
                    }
                    break;
                default:
                    break;
            }

        });
        prefixText = view.findViewById(R.id.yoda_ninediagram_caption_prefix);
        postfixText = view.findViewById(R.id.yoda_ninediagram_caption_postfix);
        tipImage = view.findViewById(R.id.yoda_ninediagram_tip_text);
        closeView = view.findViewById(R.id.yoda_ninediagram_close);
        Drawable closeDrawable = UiConfig.getInstance().getCloseDrawable();
        if (closeDrawable != null) {
            closeView.setBackground(closeDrawable);
        }
        closeView.setOnClickListener(v -> cancelVerify());
        // init time
        initTime = System.currentTimeMillis();
        touchView.setInitTime(initTime);

        int textColor = UiConfig.getInstance().getTextColor();
        if (textColor == -1) {
            textColor = DisplayUtils.getColor(android.R.color.black);
        }
        prefixText.setTextColor(textColor);
        postfixText.setTextColor(textColor);
        successImage.setTextColor(textColor);
    }

    /**
     * config[0] selects rows (1) or columns (2), config[1] is the strip count n, and the rest are
     * 1-based target positions. Example for rows with height 300, n 3 and ids {3,1,2}: strip 0 (y
     * 0–100) is drawn at y 200, strip 1 at y 0 and strip 2 at y 100. Other type values leave the
     * output blank.
     */
    private void splitImage(Bitmap srcBitmap, int[] config) {
        // type行列id...
        int type = config[0];
        int n = config[1];
        // 原样顺序, id对应顺序一致, 从1开始
        int[] idArray = Arrays.copyOfRange(config, 2, config.length);
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        // 创建一个和原图一样大小的图片
        Bitmap bitmap = Bitmap.createBitmap(width, srcBitmap.getHeight(), srcBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        // 创建一个画笔
        Paint paint = new Paint();
        if (type == 1) {
            int i;
            for (i = 0; i < n; i++) {
                // 用于塞每一张切成n分之一的小图
                Bitmap subBitmap;
                subBitmap = Bitmap.createBitmap(srcBitmap, 0, i * height / n, width, height / n);
                canvas.drawBitmap(subBitmap, 0, (idArray[i] - 1) * height / n, paint);
                // Each strip is recycled right after being drawn, since the canvas has already
                // copied its pixels.
                subBitmap.recycle();
            }
        } else if (type == 2) {
            int j, k;
            for (k = 0; k < n; k++) {
                j = k;
                Bitmap subBitmap = Bitmap.createBitmap(srcBitmap, j * width / n, 0, width / n, height);
                canvas.drawBitmap(subBitmap, (idArray[k] - 1) * width / n, 0, paint);
                subBitmap.recycle();
            }
        }
        if (getContext() != null) {
            touchView.setImageDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
        }
    }

    public void showSuccessImage() {
        if (titleView!= null && successImage != null) {
            titleView.setVisibility(View.INVISIBLE);
            successImage.setVisibility(View.VISIBLE);
        }
    }

    // 判断输入点的坐标是否超出滑动区域，超出时返回 true
    private boolean isPointInside(Point p) {
        // Edges count as inside: a point exactly at the view's width or height returns false.
        if (p.getX() < 0 || p.getX() > touchView.getWidth() || p.getY() < 0 || p.getY() > touchView.getHeight()) {
            return true;
        } else {
            return false;
        }
    }

    private void submitMotion() {
        // Touch is disabled before the submitting check, so touch stays off even when this call
        // returns early.
        touchView.setTouchable(false);
        if (submitting) {
            return;
        }
        List<Point> motionList = touchView.getMotionList();
        // 大于最少数量的向量才进行校验计算
        if (motionList.size() < minMotionSize) {
            DisplayUtils.showTip(prefixText, R.string.yoda_ninediagram_pease_moveslow);
            touchView.tintFirstPath();
            handler.postDelayed(() -> touchView.clear(), 1500);
            handler.postDelayed(() -> touchView.setTouchable(true), 1500);
        } else {
            submitting = true;
            // 向后台提交轨迹数据
            float[][] finalPointList = new float[motionList.size()][5];
            for (int i = 0; i < motionList.size(); i++) {
                Point p = motionList.get(i);
                finalPointList[i][1] = p.getX();
                finalPointList[i][2] = p.getY();
                finalPointList[i][3] = p.getT();
                finalPointList[i][4] = p.getP();
            }

            int[] rootLocation = new int[2];
            // Both positions are absolute screen coordinates, so the receiver can relate the image
            // to the dialog page.
            touchView.getLocationOnScreen(location);
            rootView.getLocationOnScreen(rootLocation);
            VerifyTask.Builder ap = new VerifyTask.Builder()
                    .setMoveCount(moveCount)                   // 滑动次数
                    .setPoints(finalPointList)              // 滑动点数据
                    .setImageLocation(location[0], location[1])    // 大图相对屏幕左上角的坐标
                    .setPageLocation(rootLocation[0], rootLocation[1]) // 验证页面相对屏幕左上角的坐标
                    .setImageSize((float) touchView.getWidth(), (float) touchView.getHeight()) // 大图的大小
                    .setPageSize(rootView.getWidth(), rootView.getHeight()) // 验证页面的大小
                    .setTimes(initTime, startTime);        // 初始化时间、开始时间

            // The built payload is encrypted by XxteaUtils with requestCode as the second
            // argument, and the result is sent as the verify token.
            requestVerify(XxteaUtils.encrypt(ap.build(), requestCode));

        }
    }

    /**
     * A resetVerify is scheduled after 1.5 s for every branch below; the branch then depends on
     * whether the error carries a new request code and on whether it is terminal.
     */
    private void handleError(String code, com.meituan.android.yoda.retrofit.Error error) {
        handler.postDelayed(this::resetVerify, 1500);
        // 重刷验证码
        if (error.requestCode != null) {
            // After 300 ms, if the fragment is still usable, the stored data for the current code
            // is replaced by a status-1 result under the new code and a type-1 action is launched
            // with both codes; the dialog is dismissed in either case.
            new Handler(msg -> {
                if (!isUnavailable()) {
                    VerifyDataStore.remove(requestCode);
                    YodaResult result = new YodaResult();
                    result.status = 1;
                    result.data = new HashMap<>();
                    result.data.put("action", action);
                    VerifyData verifyData = new VerifyData();
                    verifyData.result = result;
                    VerifyDataStore.put(error.requestCode, verifyData);
                    ActionRouter.get(1).launch(LaunchConfig.getInstance().getConfig(), requestCode,
                            error.requestCode, getActivity(), -1, launchExtras, launchOptions);
                }
                safeDismiss();
                return false;
            }).sendEmptyMessageDelayed(0, 300);
        } else if (ErrorConfig.isTerminalError(error.code)) {
            // Terminal errors dismiss the dialog after 200 ms, toast the server message and notify
            // each listener whose reference is still alive.
            handler.postDelayed(() -> {
                safeDismiss();
                DisplayUtils.showToast(getActivity(), error.message);
                for (WeakReference<YodaResponseListener> reference : listeners) {
                    if (listeners.size() > 0 && reference.get() != null) {
                        reference.get().onError(requestCode, error);
                    }
                }
            }, 200);
        } else {
            if (error.requestCode != null) {
                new Handler(msg -> {
                    if (!isUnavailable()) {
                        YodaResult result = new YodaResult();
                        result.status = 1;
                        result.data = new HashMap<>();
                        result.data.put("action", action);
                        VerifyData verifyData = new VerifyData();
                        verifyData.result = result;
                        VerifyDataStore.put(error.requestCode, verifyData);
                        ActionRouter.get(1).launch(LaunchConfig.getInstance().getConfig(), requestCode,
                                error.requestCode, getActivity(), -1, launchExtras, launchOptions);
                    }
                    safeDismiss();
                    return false;
                }).sendEmptyMessageDelayed(0, 300);
            } else {
                // Recoverable errors show a network tip, or tint the path, clear it after 1 s and
                // show the server message; submitting resets after 1 s so the next gesture can be
                // sent.
                if (ErrorConfig.isNetworkError(error)) {
                    DisplayUtils.showTip(touchView, R.string.yoda_error_net);
                } else {
                    touchView.tintFirstPath();
                    handler.postDelayed(() -> {
                                        touchView.clear();
                                    }, 1000);
                    DisplayUtils.showTipText(touchView, error.message);
                }
                handler.postDelayed(() -> {
                    submitting = false;
                }, 1000);
            }
        }
    }

    /**
     * Fetch failures go through handleError, the same path as verify failures.
     */
    public void requestNineDiagram() {
        NetworkManager.getInstance().fetchVerifyInfo(requestTag, getVerifyType(), action, requestCode, null, requestExtras, null,
                new RequestCallback<YodaResult>() {

                    @Override
                    public void onSuccess(String action, YodaResult data) {
                        // Captions map index 0 to the text before the tip image and index 1 to the
                        // text after it; images map index 0 to the scrambled picture and index 1
                        // to the tip.
                        NineDiagramData bean = NineDiagramData.parse(data, requestCode);
                        if (bean != null) {
                            dataList = bean.images;
                            prefixText.setText(bean.captions[0]);
                            postfixText.setText(bean.captions[1]);
                        }
                        if (dataList != null) {
                            String encodeImage = (String) dataList.get(0);
                            String tipcodeImage = (String) dataList.get(1);
                            // Both images must be non-empty; if parsing returned null, only the
                            // tip image is set and no reassembly is done.
                            if (!TextUtils.isEmpty(encodeImage) && !TextUtils.isEmpty(tipcodeImage)) {
                                if (bean != null) {
                                    Bitmap bitmap = decodeBase64(encodeImage);
                                    splitImage(bitmap, bean.splitConfig);
                                }
                                Bitmap tipBitmap = decodeBase64(tipcodeImage);
                                tipImage.setImageBitmap(tipBitmap);
                            }
                        }
                    }

                    @Override
                    public void onError(String action, com.meituan.android.yoda.retrofit.Error error) {
                        handleError(action, error);
                    }
                });
    }

    /**
     * Uses Base64.DEFAULT; BitmapFactory returns null when the bytes are not a decodable image.
     */
    private Bitmap decodeBase64(String input) {
        byte[] decode = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * Cancel and next-verify callbacks need no handling in this dialog.
     */
    @Override
    public void onVerifyCancel(String code) {}

    @Override
    public void onNextVerify(String code, int type, Bundle data) {}
}
