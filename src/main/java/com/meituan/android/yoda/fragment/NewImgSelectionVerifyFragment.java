/*
 * Runs an image-selection verification dialog: it requests a challenge from YodaApi, reassembles
 * the shuffled challenge image for PickTouchView, and turns the user's taps into an encrypted
 * behavior string that VerifyCommand submits. While a load or a verification is outstanding,
 * PickTouchView's touch is locked and the refresh button is disabled. Every load or verify
 * callback unlocks the touch again. Errors lead to one of three outcomes: a follow-up verification
 * under a new request code, closing the dialog and notifying the registered listeners, or showing
 * a message and reloading the challenge after one second. Refresh taps are recorded as points
 * relative to the pick area and timed from startTime.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.action.ActionRouter;
import com.meituan.android.yoda.bean.NewImgSelectionResult;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.callbacks.VerifyCommand;
import com.meituan.android.yoda.config.ErrorConfig;
import com.meituan.android.yoda.config.launch.LaunchConfig;
import com.meituan.android.yoda.data.CallerData;
import com.meituan.android.yoda.data.DataStore;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.model.AnalyticsReporter;
import com.meituan.android.yoda.network.YodaApi;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.BitmapUtils;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.widget.tool.Point;
import com.meituan.android.yoda.widget.view.BaseImageView;
import com.meituan.android.yoda.widget.view.BaseTextView;
import com.meituan.android.yoda.widget.view.NewImgSelectionVerifyStateView;
import com.meituan.android.yoda.widget.view.PickTouchView;
import com.meituan.android.yoda.xxtea.XxteaUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 *  图片选择交互方案
 */
public class NewImgSelectionVerifyFragment extends BaseDialogFragment implements View.OnClickListener, PickTouchView.OnTriggerVerifyListener {

    public static ChangeQuickRedirect changeQuickRedirect;


    public View rootView;
    public BaseImageView refreshButton;
    public BaseImageView closeButton;
    public BaseTextView titleView;

    public BaseImageView captionImage;
    public PickTouchView pickTouchView;
    public NewImgSelectionVerifyStateView stateView;
    /**
     * Challenge type copied from the latest response by handleResult.
     */
    public int resultType = 0;

    /**
     * Handler for delayed dismissals and reloads, bound to the looper of the thread that
     * constructs the fragment.
     */
    public Handler handler = new Handler();

    /**
     * Set once when the views are created. It is the init time given to PickTouchView and the zero
     * point for the timestamps of recorded refresh taps, and a refresh does not restart it.
     */
    public long startTime = 0L;
    /**
     * Refresh-button taps appended by recordPoint; this list object is passed to pickTouchView
     * through setPoint2 in initViews.
     */
    public List<Point> points = new ArrayList<>();

    /**
     * Reusable buffers filled by getLocationOnScreen, so location lookups do not allocate new
     * arrays on each call.
     */
    public int[] rootLocation = new int[2];
    public int[] pickViewLocation = new int[2];
    public int[] buttonLocation = new int[2];


    @Override
    public int getDialogHeight() {
        // Passed as the second argument of requestVerifyInfo in fetchImgSelection.
        return 130;
    }

    @Override
    public void onCloseView() {

    }

    @Override
    public String getPageName() {
        return "c_techportal_8xlmqw93";
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle(0, R.style.YodaAlertDialogStyle);

    }

    @Override
    public void onStart() {
        super.onStart();

        adjustWindowPosition();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_new_img_selection_verify, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

    }

    @Override
    public void onResult(String requestCode, int state, Bundle data) {

    }

    /**
     * 提交行为数据进行校验
     *
     * @param behavior 加密后的行为数据
     */
    public void submitBehavior(String behavior) {

        // Nothing is sent once the fragment is finished or when the encrypted behavior is empty.
        if (this.isFinished()) {
            return;
        }

        if (TextUtils.isEmpty(behavior)) {
            return;
        }

        // Sends the encrypted behavior for the current action under requestCode; the outcome comes
        // back through verifyCallback.
        new VerifyCommand(
                getActivity(),
                verifyCallback,
                behavior,
                getAction()).execute(requestCode);
    }


    @Override
    public void onSuccess(String action) {

    }

    @Override
    public void onVerifySuccess(String action, String data) {

        // Releases the lock taken in onTriggerVerify and switches the state view to state 0 with
        // no message.
        pickTouchView.unlockTouch();
        showDefaultState();

        AnalyticsReporter.create(buildReportParams("b_techportal_f7uzygn5_mv")).reportView();

    }

    @Override
    public void onVerifyError(String action, Error error) {
        // Releases the lock taken in onTriggerVerify; showError then chooses between handoff,
        // dismissal or reload.
        pickTouchView.unlockTouch();
        showError(action, error);
    }


    private void initViews(View view) {
        titleView = (BaseTextView) view.findViewById(R.id.tv_title);
        refreshButton = (BaseImageView) view.findViewById(R.id.btn_refresh);
        closeButton = (BaseImageView) view.findViewById(R.id.btn_close);
        refreshButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        captionImage = (BaseImageView) view.findViewById(R.id.img_caption_image);
        pickTouchView = (PickTouchView) view.findViewById(R.id.img_pick_touchable_view);
        pickTouchView.setTriggerVerifyListener(this);

        pickTouchView.setPoint2(points);

        // Timing starts here, before the challenge image has arrived.
        startTime = System.currentTimeMillis();
        pickTouchView.setInitTime(startTime);

        stateView = (NewImgSelectionVerifyStateView) view.findViewById(R.id.new_img_selection_catpion);

        // Must run after every findViewById above, because the load path uses pickTouchView,
        // refreshButton and stateView at once.
        fetchImgSelection();

    }


    private void fetchImgSelection() {

        // Resets the pick view and blocks taps until the response arrives; both callbacks below
        // unlock it.
        pickTouchView.reset();
        pickTouchView.lockTouch();
        disableClickable();  //加载图片时禁用按钮
        startLoadingAnimation();


        YodaApi.getInstance().requestVerifyInfo(tag, this.getDialogHeight(),
                action,
                requestCode,
                null,
                requestExtras,
                null,
                new RequestCallback<YodaResult>() {
                    @Override
                    public void onSuccess(String requestType, YodaResult result) {

                        // The buttons and touch are re-enabled before parsing. An exception from
                        // parse or handleResult, such as a missing list entry, is caught and
                        // printed, and the view stays interactive.
                        try {
                            enableClickable();
                            finishLoading();
                            pickTouchView.unlockTouch();

                            NewImgSelectionResult newImgSelectionResult = NewImgSelectionResult.parse(result,
                                    NewImgSelectionVerifyFragment.this.requestCode);
                            handleResult(newImgSelectionResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String requestType, Error error) {
                        // The view is unlocked before showError. The non-fatal branch locks it
                        // again when it reloads.
                        enableClickable();
                        finishLoading();
                        pickTouchView.unlockTouch();
                        showError(requestType, error);
                    }
                });

    }


    /**
     * 加载选图数据：type 为 1、3 时同时展示说明图，type 为 2、4 时只展示选图
     *
     * @param newImgSelectionResult
     */
    private void handleResult(NewImgSelectionResult newImgSelectionResult) {


        // For types 1 and 3 the list must hold at least two entries: index 0 is the shuffled pick
        // image and index 1 the caption image. Types 2 and 4 read only index 0.
        List<String> data = newImgSelectionResult.items;

        resultType = newImgSelectionResult.type;


        // Any other type leaves the images untouched but still applies the message and cn below.
        switch (newImgSelectionResult.type) {
            case 1:
            case 3:


                String path = data.get(0);
                if (!TextUtils.isEmpty(path)) {
                    Bitmap bitmap = BitmapUtils.toBitmap(path);
                    // hint carries the reassembly sequence; when it is null the decoded image is
                    // shown as is.
                    showCaptionBitmap(bitmap, newImgSelectionResult.hint);
                }

                String caption_path = data.get(1);
                if (!TextUtils.isEmpty(caption_path)) {
                    captionImage.setVisibility(View.VISIBLE);
                    Bitmap caption_bitmap = BitmapUtils.toBitmap(caption_path);
                    captionImage.setImageBitmap(caption_bitmap);
                    // 52dp makes room for the caption image above the pick area. An empty caption
                    // path leaves both visibility and margin as they were.
                    setTopMargin(52);
                }

                break;

            case 4:
            case 2:

                String p = data.get(0);
                if (!TextUtils.isEmpty(p)) {
                    Bitmap b = BitmapUtils.toBitmap(p);
                    showCaptionBitmap(b, newImgSelectionResult.hint);
                }

                captionImage.setVisibility(View.GONE);
                // With no caption shown, the pick area moves up to an 8dp top margin.
                setTopMargin(8);

                break;

            default:
                break;

        }


        if (!TextUtils.isEmpty(newImgSelectionResult.message)) {
            this.titleView.setText(newImgSelectionResult.message);
        }

        //更新最大选择次数
        if (newImgSelectionResult.cn > 0) {
            // A cn of zero or less keeps the pick view's current limit.
            pickTouchView.setMaxIndexCount(newImgSelectionResult.cn);
        }


    }

    /**
     * 按 originSeq 还原被打乱的图片：originSeq[0] 为切割方向，originSeq[1] 为切割份数，其余为各块的原始位置
     */
    private void showCaptionBitmap(Bitmap bitmap, int[] originSeq) {

        // A null sequence means the image is not shuffled, so the decoded bitmap goes straight to
        // the pick view, and only while the fragment is attached.
        if (originSeq == null) {
            if (getContext() != null) {
                pickTouchView.setBitmap(bitmap);
            }
            return;
        }

        // Layout is pt, split, then split 1-based original slots, one per strip in the order the
        // strips appear in the received bitmap. The array needs at least split + 2 entries, each
        // from 1 to split.
        int pt = originSeq[0];
        int split = originSeq[1];
        int[] origin15 = Arrays.copyOfRange(originSeq, 2, originSeq.length);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();


        // A blank canvas of the same size; strips are cut in order from the received bitmap and
        // drawn at their original slots.
        Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();

        Bitmap subBitmap = null;

        int subWidth = 0;
        int subHeight = 0;
        boolean divideExactly = true;

        switch (pt) {

            case 1: //横向切割

                // Example: height 100, split 3 gives subHeight 33 and divideExactly false. With
                // origin15 [3,1,2], strip 0 is 34 px from y 0 and is drawn at y 66, strip 1 is 33
                // px from y 34 and is drawn at 0, and strip 2 is 33 px from y 67 and is drawn at
                // 33. A split of 0 makes % throw ArithmeticException, which the try block in the
                // load callback catches.
                divideExactly = height % split == 0;
                subHeight = height / split;
                int offsetY = 0;


                for (int i = 0; i < split; i++) {

                    // Only the strip whose original slot is last takes the remainder, so the
                    // source offset advances by the actual piece size rather than by subHeight.
                    int pieceHeight = subHeight;
                    //不能整除时，最后一块包含余数
                    if (origin15[i] == split && !divideExactly) {
                        pieceHeight = height - (split - 1) * subHeight;
                    }

                    subBitmap = Bitmap.createBitmap(bitmap, 0, offsetY, width, pieceHeight);
                    offsetY += pieceHeight;

                    // The destination is slot index times subHeight, so each slot starts at a
                    // multiple of subHeight and the last slot absorbs the extra rows.
                    canvas.drawBitmap(subBitmap, 0, subHeight * (origin15[i] - 1), paint);
                    // Each strip is recycled right after drawing; its pixels are already in
                    // result.
                    subBitmap.recycle();
                }

                break;

            case 2:  //竖向切割


                // Same scheme along x. For example, width 10 and split 4 give subWidth 2, and the
                // strip with original slot 4 is 10 - 3*2 = 4 px wide.
                divideExactly = width % split == 0;
                subWidth = width / split;
                int offsetX = 0;


                for (int i = 0; i < split; i++) {

                    int pieceWidth = subWidth;
                    //不能整除时，最后一块包含余数
                    if (origin15[i] == split && !divideExactly) {
                        pieceWidth = width - (split - 1) * subWidth;
                    }

                    subBitmap = Bitmap.createBitmap(bitmap, offsetX, 0, pieceWidth, height);

                    offsetX += pieceWidth;

                    canvas.drawBitmap(subBitmap, (origin15[i] - 1) * subWidth, 0, paint);
                    subBitmap.recycle();
                }


                break;

            // Any other pt draws nothing, so result stays blank.
            default:
                break;
        }


        // When the fragment is detached, the assembled bitmap is not shown.
        if (getContext() != null) {
            pickTouchView.setBitmap(result);
        }


    }

    private void showError(String requestType, Error error) {
        // Reported for every error, before the branch below decides what happens next.
        AnalyticsReporter.create(buildReportParams("b_techportal_qp2craho_mv")).reportView();
        // A non-null requestCode on the error means a follow-up verification. After one second,
        // the current code's DataStore entry is removed, a CallerData whose YodaResult has status
        // 1 and the current action is stored under the new code, and ActionRouter.get(1) launches
        // with both codes.
        if (error.requestCode != null) {
            // This local Handler is built with a callback and shadows the field. It uses the
            // current thread's looper, and its callback returns false.
            Handler handler = new Handler(msg -> {
                if (!isFinished()) {
                    DataStore.remove(requestCode);
                    YodaResult yodaResult = new YodaResult();
                    yodaResult.status = 1;
                    yodaResult.data = new HashMap<>();
                    yodaResult.data.put("action", action);
                    CallerData callerData = new CallerData();
                    callerData.yodaResult = yodaResult;
                    DataStore.put(error.requestCode, callerData);
                    //使用新的 requestCode 启动后续验证
                    ActionRouter.get(1).launch(
                            LaunchConfig.getInstance().getLaunchInfo(),
                            requestCode,
                            error.requestCode,
                            getActivity(),
                            -1,
                            launchCallback,
                            launchExtra);
                }
                // Dismissal happens even when isFinished skipped the handoff.
                dismissDialog();
                return false;
            });

            handler.sendEmptyMessageDelayed(0, 1000);
        } else if (ErrorConfig.isFatalCode(error.code)) {
            // Code 121038 shows state 1, and every other fatal code shows state 2. One second
            // later the dialog closes and the error goes to each listener whose weak reference is
            // still set.
            if (error.code == 121038) {
                showState(1, error.message);
            } else {
                showState(2, error.message);
            }
            handler.postDelayed(() -> {
                dismissDialog();
                // Listeners that have been collected are skipped, not removed.
                for (WeakReference<YodaResponseListener> weakReference : responseListeners) {
                    if (responseListeners.size() > 0 && weakReference.get() != null) {
                        weakReference.get().onError(requestCode, error);
                    }
                }
            }, 1000);
        } else if (ErrorConfig.isFatalError(error)) {
            // Same delayed close and notification as above, for errors that ErrorConfig classes as
            // fatal by the whole error rather than by code.
            showState(2, error.message);
            handler.postDelayed(() -> {
                dismissDialog();
                for (WeakReference<YodaResponseListener> weakReference : responseListeners) {
                    if (responseListeners.size() > 0 && weakReference.get() != null) {
                        weakReference.get().onError(requestCode, error);
                    }
                }
            }, 1000);
        } else {
            // Non-fatal errors keep the dialog open: the message shows in state 2, and the
            // challenge reloads one second later, where finishLoading hides the state view again.
            handler.postDelayed(this::fetchImgSelection, 1000);
            showState(2, error.message);
        }

    }


    @Override
    public void onTriggerVerify(long startTime, long endTime, long initTime, List<Point> point1, List<Point> point2, int cn) {

        // Stays locked until onVerifySuccess or onVerifyError unlocks it, so a second submission
        // cannot start while one is in flight.
        disableClickable();

        pickTouchView.lockTouch();   //验证时暂时禁用点击事件，防抖处理

        // Fills the reusable buffers with the current screen positions used by setLocations.
        pickTouchView.getLocationOnScreen(pickViewLocation);
        rootView.getLocationOnScreen(rootLocation);


        String data = new VerifyCommand.BehaviorBuilder()
                .setViewSize(this.rootView.getWidth(), this.rootView.getHeight(),
                        pickTouchView.getWidth(), pickTouchView.getHeight())
                .setLocations(this.rootLocation, this.pickViewLocation)
                .setTimes(startTime, endTime, initTime)
                .setCount(cn)
                .setMode("h")
                .setPoints(point1)
                .setExtraPoints(point2)
                .build();


        // Encrypted by XxteaUtils with requestCode as the second argument; only this encrypted
        // form is logged and submitted.
        data = XxteaUtils.encrypt(data, requestCode);

        if (pickTouchView != null) {
            // Resets the pick view's first-click time to 0 once the round's times have been passed
            // in.
            pickTouchView.setFirstClickTime(0);
        }

        Log.d(tag, "behavior=" + data);

        submitBehavior(data);


    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_refresh) {
            AnalyticsReporter.create(buildReportParams("b_techportal_qz12cyrg_mc")).reportClick();
            // Reloads before recording the tap, so recordPoint measures against the pick view
            // after its reset.
            fetchImgSelection();
            recordPoint();
        }

        if (v.getId() == R.id.btn_close) {
            AnalyticsReporter.create(buildReportParams("b_techportal_cn94aayl_mc")).reportClick();
            closeVerify();
        }


    }

    /**
     * 记录刷新按钮的点击位置
     */
    private void recordPoint() {

        refreshButton.getLocationOnScreen(buttonLocation);

        pickTouchView.getLocationOnScreen(pickViewLocation);

        // Offset of the button's top-left corner from the pick view's top-left corner: a button at
        // (900, 300) and a pick view at (60, 400) give (840, -100). Both time fields hold
        // milliseconds since startTime.
        int deltaX = buttonLocation[0] - pickViewLocation[0];
        int deltaY = buttonLocation[1] - pickViewLocation[1];
        points.add(new Point(deltaX, deltaY, 1.0F, System.currentTimeMillis() - startTime, System.currentTimeMillis() - startTime));


    }

    /**
     * 展示默认的状态
     */
    private void showDefaultState() {
        showState(0, "");
    }


    private void showState(int state, String message) {
        // Showing any state moves the pick area to a 52dp top margin, including for types 2 and 4,
        // which otherwise use 8dp.
        setTopMargin(52);
        NewImgSelectionVerifyStateView newImgSelectionVerifyStateView = this.stateView;
        if (newImgSelectionVerifyStateView != null) {
            newImgSelectionVerifyStateView.setVisibility(View.VISIBLE);
            stateView.updateState(state, message);
            // An empty message goes through setState; otherwise updateState sets the text.
            if (TextUtils.isEmpty(message)) {
                stateView.setState(state);
            } else {
                stateView.updateState(state, message);
            }
        }
    }


    /**
     * 动态设置选图区域的 top margin
     *
     * @param top dp
     */
    private void setTopMargin(int top) {


        // The cast requires pickTouchView's parent to be a ConstraintLayout. The dp value is
        // converted with DisplayUtils.dp2px and truncated to int.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pickTouchView.getLayoutParams();

        layoutParams.topMargin = (int) DisplayUtils.dp2px((float) top);

        pickTouchView.setLayoutParams(layoutParams);

    }

    private void disableClickable() {

        // Enabled again only by enableClickable, which is called only from the two load callbacks.
        refreshButton.setClickable(false);
        pickTouchView.setClickable(false);
    }

    private void enableClickable() {

        refreshButton.setClickable(true);
        pickTouchView.setClickable(true);
    }


    private void startLoadingAnimation() {

        if (getContext() == null) {
            return;
        }
        // An endless restarting spin on the refresh button that runs until finishLoading clears
        // it. It is skipped when the fragment is detached.
        Animation loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.yoda_button_fresh_anim);
        loadingAnim.setRepeatCount(Animation.INFINITE);
        loadingAnim.setRepeatMode(Animation.RESTART);
        refreshButton.setAnimation(loadingAnim);

        refreshButton.startAnimation(loadingAnim);

    }


    private void finishLoading() {
        // Hides any error or result state once a new challenge has loaded or failed.
        stateView.setVisibility(View.GONE);
        this.refreshButton.clearAnimation();
    }

    /**
     * 调整 window 的位置
     */
    private void adjustWindowPosition() {

        Window window = this.getCurrentDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.TOP);
        // y is half the display height minus the pixels for 139dp plus those for 24dp, truncated
        // to int. For a 2000 px display that is 1000 minus dp2px(139) plus dp2px(24), measured
        // from the top because of Gravity.TOP.
        int params = (int) (window.getWindowManager().getDefaultDisplay().getHeight() * 0.5 - DisplayUtils.dp2px(139.0F) + DisplayUtils.dp2px(24.0F));
        layoutParams.y = params;
        window.setAttributes(layoutParams);


    }


}
