/*
 * Runs a slide-to-verify dialog. The user drags a key image along a track, and once the drag
 * passes a fixed distance the recorded drag traces are packed, encrypted with the request token
 * and submitted. The fragment inflates the layout and wires its views in initViews. An inner touch
 * listener then moves the key, widens the filled bar behind it, keeps at most three recent traces
 * and completes the drag. The fragment and the listener share the blocked and dragging flags and
 * the screen position, timing and size fields. Results arrive through onSuccess, which shows the
 * passed state, or onError, which hands off to another flow, closes the page on fatal codes, or
 * shows a message and resets the slider.
 */
package com.meituan.android.yoda.fragment;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.action.ActionDispatcher;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.launch.LaunchConfigManager;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.data.ResultEntry;
import com.meituan.android.yoda.data.ResultStore;
import com.meituan.android.yoda.model.AnalyticsReporter;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.BitmapUtils;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public final class SliderDialogFragment extends BaseDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once a drag reaches the slip length. While it is true every touch event is swallowed,
     * until resetSlider clears it after a non-fatal error.
     */
    private boolean blocked = false;
    private boolean dragging = false;
    /**
     * True only when the configured slider text splits into exactly two parts on "-". Only then do
     * success and failure also write a status label into the filled bar.
     */
    private boolean hasSecondLine = false;
    private TextView windowText;
    private TextView greenBlock;
    private ImageView loadingView;
    private ImageView sliderBlock;
    /**
     * Slider height and length are read from dimension resources in initSliderListener and are
     * sent with the result.
     */
    private float sliderHeight;
    private float sliderLength;
    /**
     * Screen position of the key, captured only on the listener's first ACTION_DOWN.
     */
    private float screenX;
    private float screenY;
    /**
     * Set when the listener is installed. Each track point stores its time as milliseconds since
     * this moment.
     */
    private long createTime;
    /**
     * Time of the very first press, submitted alongside createTime.
     */
    private long touchDownTime;
    private SliderTouchListener touchListener;
    /**
     * Horizontal drag distance in pixels, measured from the press point, that completes the slide.
     */
    private float slipLength;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 定制 Dialog 的样式
        setDialogStyle(0, R.style.YodaAlertDialogStyle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getRequestCode() {
        return 71;
    }

    @Override
    public String getPageCid() {
        return "c_o5uz5nfk";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.yoda_fragment_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views exist only after inflation, so the lookups and the listener setup have to run here
        // rather than in onCreate.
        initViews(view);
    }

    /**
     * Stops the view animations and the endlessly repeating rotate animator, then drops every
     * pending handler callback. Delayed resets or page finishes posted from onError therefore
     * never run after release.
     */
    @Override
    public void releaseViews() {
        if (sliderBlock != null) {
            sliderBlock.clearAnimation();
        }
        if (greenBlock != null) {
            greenBlock.clearAnimation();
            sliderBlock = null;
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        if (touchListener != null) {
            // The animator repeats forever and must be cancelled explicitly. Removing its
            // listeners also drops their reference to loadingView.
            if (touchListener.rotateAnimator != null) {
                touchListener.rotateAnimator.cancel();
                touchListener.rotateAnimator.removeAllUpdateListeners();
                touchListener.rotateAnimator = null;
            }
            touchListener = null;
        }
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onError(String tag, Error error) {
        // Hides the spinner that finishDrag showed, then takes one of three paths depending on the
        // error.
        loadingView.setVisibility(View.GONE);
        if (error.requestCode != null) {
            // 携带 requestCode 时转入新的验证流程
            handler.postDelayed(()-> {
                // The 300 ms delay means the activity may be gone by now. The page is finished in
                // either case.
                if (!isActivityInvalid()) {
                    // Drops the stored result for this token and stores a status-1 entry carrying
                    // this page's action name under the new request code, before the new flow is
                    // dispatched.
                    ResultStore.release(requestToken);
                    YodaResult result = new YodaResult();
                    result.status = 1;
                    result.data = new HashMap<>();
                    result.data.put("action", actionName);
                    ResultEntry entry = new ResultEntry();
                    entry.result = result;
                    ResultStore.put(error.requestCode, entry);
                    // The follow-up flow is tied to the main request token when there is one,
                    // otherwise to this page's own token.
                    if (TextUtils.isEmpty(mainRequestToken)) {
                        ActionDispatcher.of(1).dispatch(LaunchConfigManager.getInstance().getConfig(), requestToken,
                                error.requestCode, getActivity(), -1, verifyCallback, launchExtras);
                    } else {
                        ActionDispatcher.of(1).dispatch(LaunchConfigManager.getInstance().getConfig(), mainRequestToken,
                                error.requestCode, getActivity(), -1, verifyCallback, launchExtras);
                    }
                }
                finishPage();
            }, 300);
        } else {
            // Without a request code the key shows a failure image: the configured drawable if
            // set, else the built-in one.
            Drawable failedDrawable = UiConfig.getInstance().getSliderFailedDrawable();
            if (failedDrawable != null) {
                applySliderDrawable(sliderBlock, failedDrawable);
            }else {
                if (sliderBlock != null) {
                    sliderBlock.setImageResource(R.drawable.yoda_slider_failed);
                }
            }
            if (hasSecondLine){
                greenBlock.setText(R.string.yoda_slider_failed);
            }
            Drawable failedWindowDraw = UiConfig.getInstance().getSliderFailedBackground();
            if (failedWindowDraw != null) {
                greenBlock.setBackground(failedWindowDraw);
            }
            // Fatal codes close the page after 200 ms, show the error message and pass the error
            // to the caller's callback. The slider is not reset.
            if (com.meituan.android.yoda.config.ErrorConfig.isFatalCode(error.code)) {
                handler.postDelayed(()-> {
                    finishPage();
                    DisplayUtils.showToast(getActivity(), error.message);
                    if (verifyCallback != null) {
                        verifyCallback.onError(tag, error);
                    }
                }, 200);
            } else {
                // Other errors show a message in the window text, using a fixed network-error
                // string for network failures. The slider is then reset after 300 ms so the user
                // can try again.
                if (com.meituan.android.yoda.config.ErrorConfig.isNetworkError(error)) {
                    DisplayUtils.showMessage(windowText, R.string.yoda_error_net);
                } else {
                    DisplayUtils.showMessage(windowText, error.message);
                }
                handler.postDelayed(()-> {
                    resetSlider();
                }, 300);
            }
        }
    }

    @Override
    public void onSuccess(String tag, String action) {
        // blocked stays true and the listener stays detached, so the passed state cannot be
        // dragged again.
        showSuccessState();
    }

    @Override
    public void onVerifyStart(String tag) {
    }

    @Override
    public void onPageAction(String action, int pageCode, Bundle pageData) {
    }

    /**
     * 验证完成以后提交验证结果
     */
    public void submitSliderResult(String result) {
        // Skips submission when the activity is no longer usable or the encrypted result is empty.
        if (isActivityInvalid() || TextUtils.isEmpty(result)) {
            return;
        }
        // Sends the encrypted result together with the request tag and action name, for this
        // page's requestToken.
        new com.meituan.android.yoda.callbacks.SliderVerifyCallback(getActivity(), requestTag, result, actionName)
                .verify(requestToken);
    }

    // region view method

    private void initViews(View container){
        // The key gets its image first. The listener is attached last, because initSliderListener
        // registers it on sliderBlock.
        sliderBlock = container.findViewById(R.id.yoda_slider_block);
        initSliderDrawable();

        windowText = container.findViewById(R.id.yoda_slider_window_text);
        if (UiConfig.getInstance().getSliderText() != null){
            // Example: text "A-B" gives two parts, so "B" goes to the second text view, the arrow
            // and lock icons are hidden and hasSecondLine is set. Text without "-" only fills the
            // first line.
            String[] splits = UiConfig.getInstance().getSliderText().split("-");
            windowText.setText(splits[0]);
            if (splits.length == 2){
                TextView textView = container.findViewById(R.id.yoda_slider_window_text1);
                textView.setVisibility(View.VISIBLE);
                textView.setText(splits[1]);
                container.findViewById(R.id.yoda_slider_window_arrow).setVisibility(View.GONE);
                container.findViewById(R.id.yoda_slider_window_lock).setVisibility(View.GONE);
                hasSecondLine = true;
            }
        }

        // The bar behind the key, which widens as the key is dragged. A configured background
        // replaces the layout's own.
        greenBlock = container.findViewById(R.id.yoda_slider_window_green_block);
        Drawable greenDraw = UiConfig.getInstance().getSliderBackground();
        if (greenDraw != null) {
            greenBlock.setBackground(greenDraw);
        }

        loadingView = container.findViewById(R.id.yoda_slider_loading);

        container.findViewById(R.id.yoda_slider_window_close).setOnClickListener(v->{
            close();
        });

        initSliderListener();
    }

    private void initSliderListener() {
        // Timing starts here, so every point's elapsed time and the submitted creation time refer
        // to when the listener was installed.
        createTime = System.currentTimeMillis();
        slipLength = DisplayUtils.getDimension(R.dimen.yoda_slip_length);
        sliderHeight = DisplayUtils.getDimension(R.dimen.yoda_slider_height);
        sliderLength = DisplayUtils.getDimension(R.dimen.yoda_slider_length);
        touchListener = new SliderTouchListener();
        sliderBlock.setOnTouchListener(touchListener);
    }

    /**
     * Touches are unblocked only after the views are back in their start state.
     */
    private void resetSlider() {
        resetView();
        blocked = false;
    }

    private void resetView() {
        if (sliderBlock == null || greenBlock == null) {
            // 界面还未创建或者已销毁
            return;
        }
        // Puts the key back at the left edge and reattaches the listener that finishDrag detached.
        // The same listener instance keeps its trace history and counters across attempts.
        sliderBlock.setX(0);
        sliderBlock.setOnTouchListener(touchListener);
        ViewGroup.LayoutParams params = greenBlock.getLayoutParams();
        // The bar is set back to a fixed 40 dp width.
        params.width = (int) DisplayUtils.dp2px(40.0F);
        greenBlock.setLayoutParams(params);

        sliderBlock.setBackgroundResource(R.drawable.yoda_slider_bg_white);
        initSliderDrawable();
        greenBlock.setText("");
    }

    /**
     * Chooses the key image in this order. First a configured key drawable. Otherwise, with
     * theming on, the built-in key tinted with the slider background colour when that is a
     * ColorDrawable, or tinted with the theme colour if one is set, or else the background
     * drawable itself. Last, the plain built-in key.
     */
    private void initSliderDrawable() {
        Drawable drawable = UiConfig.getInstance().getSliderKeyDrawable();
        if (drawable != null) {
            applySliderDrawable(sliderBlock,drawable);
            return;
        }

        drawable = DisplayUtils.getDrawable(R.drawable.yoda_slider_key);

        Drawable bitmapDrawable = null;
        if (UiConfig.getInstance().isThemeEnabled()) {
            Drawable bgDrawable = UiConfig.getInstance().getSliderBackground();
            bitmapDrawable = bgDrawable;
            if (bgDrawable instanceof ColorDrawable) {
                int color = ((ColorDrawable) bgDrawable).getColor();
                Bitmap imageBitmap = BitmapUtils.drawableToBitmap(drawable);
                bitmapDrawable = BitmapUtils.tintBitmap(imageBitmap,color);
            }else if (UiConfig.getInstance().hasThemeColor()){
                Bitmap imageBitmap = BitmapUtils.drawableToBitmap(drawable);
                bitmapDrawable = BitmapUtils.tintBitmap(imageBitmap,UiConfig.getInstance().getThemeColor());
            }
        }
        // Reached when theming is off, or when the background is null and no theme colour is set.
        if (bitmapDrawable == null) {
            bitmapDrawable = drawable;
        }
        applySliderDrawable(sliderBlock,bitmapDrawable);
    }

    /**
     * Uses the same selection order as initSliderDrawable, starting from the configured success
     * drawable and the built-in success image.
     */
    private void showSuccessState() {
        loadingView.setVisibility(View.GONE);
        if (hasSecondLine){
            greenBlock.setText(DisplayUtils.getString(R.string.yoda_verify_pass));
        }

        Drawable drawable = UiConfig.getInstance().getSliderSuccessDrawable();
        if (drawable != null) {
            applySliderDrawable(sliderBlock,drawable);
            return;
        }

        drawable = DisplayUtils.getDrawable(R.drawable.yoda_slider_success);

        Drawable bitmapDrawable = null;
        if (UiConfig.getInstance().isThemeEnabled()) {
            Drawable bgDrawable = UiConfig.getInstance().getSliderBackground();
            bitmapDrawable = bgDrawable;
            if (bgDrawable instanceof ColorDrawable) {
                int color = ((ColorDrawable) bgDrawable).getColor();
                Bitmap imageBitmap = BitmapUtils.drawableToBitmap(drawable);
                bitmapDrawable = BitmapUtils.tintBitmap(imageBitmap,color);
            }else if (UiConfig.getInstance().hasThemeColor()){
                Bitmap imageBitmap = BitmapUtils.drawableToBitmap(drawable);
                bitmapDrawable = BitmapUtils.tintBitmap(imageBitmap,UiConfig.getInstance().getThemeColor());
            }
        }
        if (bitmapDrawable == null) {
            bitmapDrawable = drawable;
        }
        applySliderDrawable(sliderBlock,bitmapDrawable);

    }

    private void applySliderDrawable(ImageView index,Drawable drawable){
        // Guards against views that were never looked up, or that releaseViews set to null.
        if (index != null) {
            index.setImageDrawable(drawable);
        }
    }

// endregion

    class SliderTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Raw screen X of the press that started the current drag. The slide completes once the
         * finger is slipLength past it.
         */
        private float downRawX;
        /**
         * startOffsetX and startWidth turn a raw X into the key's X and the bar's width, so both
         * move by exactly the finger's displacement.
         */
        private float startOffsetX;
        private long downTime;
        private int startWidth;

        /**
         * Counts presses held longer than 3 seconds during a move, and is submitted with the
         * result.
         */
        private int longPressCount;
        private boolean longPressed;
        private boolean moved;
        /**
         * Most recent traces, oldest first, capped at three. Each trace is a list of per-point
         * float arrays.
         */
        private Queue<List<float[]>> trackHistory;
        private List<float[]> currentTrack;
        private ValueAnimator rotateAnimator;

        /**
         * Total traces recorded, including those already dropped from trackHistory.
         */
        private int trackCount;

        private boolean firstTouch;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Events with source 0 (SOURCE_UNKNOWN), or whose first pointer has tool type 0
            // (TOOL_TYPE_UNKNOWN), are consumed without any effect.
            if (event.getSource() == 0) {
                return true;
            } else if (event.getPointerCount() > 0 && event.getToolType(0) == 0) {
                return true;
            }
            if (blocked) {
                return true;
            }
            // getAction is compared whole, so pointer events from a second finger carry index bits
            // and fall through to the final return.
            if (event.getAction() ==  MotionEvent.ACTION_DOWN) {
                if (firstTouch) {

                    touchDownTime = System.currentTimeMillis();

                    int[] location = new int[2];
                    sliderBlock.getLocationOnScreen(location);
                    screenY = location[1];
                    screenX = location[0];
                    firstTouch = false;
                }
                dragging = true;
                moved = false;
                longPressed = false;

                downTime = System.currentTimeMillis();
                currentTrack = new ArrayList<>();
                downRawX = event.getRawX();
                // Example: the key is at x 0 and the press is at rawX 100, giving startOffsetX
                // -100. Moving to rawX 160 puts the key at 60. With the bar at 120 px, startWidth
                // is 20 and the bar becomes 180.
                startOffsetX = sliderBlock.getX() - downRawX;
                startWidth = greenBlock.getLayoutParams().width  - (int)downRawX;
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                moved = true;
                // 按住超过 3 秒视为超时：记录本次轨迹并复位滑块，之后的移动不再处理
                if (System.currentTimeMillis() - downTime > 3000 && !blocked && !longPressed) {
                    // longPressed stays set until the next ACTION_DOWN, so this fires at most once
                    // per press. recordTrack also snaps the key back.
                    longPressCount += 1;
                    longPressed = true;
                    recordTrack();
                    return true;
                }
                if (longPressed) {
                    return true;
                }
                if (dragging) {
                    float currentRawX = event.getRawX();
                    TrackPoint trackPoint = new TrackPoint();
                    trackPoint.rawX = currentRawX;
                    trackPoint.rawY = event.getRawY();
                    trackPoint.elapsed = System.currentTimeMillis() - createTime;
                    // Every move while dragging adds a point, including the move that completes
                    // the slide.
                    currentTrack.add(trackPoint.toArray());

                    // Example: with a press at 100 and slipLength 300, a move to rawX 400 or more
                    // completes the slide. Leftward moves just move the key, with no lower bound.
                    if (currentRawX - downRawX >= slipLength) {
                        finishDrag();
                    } else {
                        moveSlider(currentRawX);
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (moved) {
                    AnalyticsReporter.of(getReportCid("b_4qonqfpf")).report();
                }
                // After completion or a long press the trace is already stored, so it is not
                // recorded twice.
                if (blocked || longPressed) {
                    return true;
                }
                // A release short of the slip length stores the trace and snaps the key back to
                // where it started.
                recordTrack();
            }
            return true;
        }

        private void moveSlider(float currentRawX) {
            if (sliderBlock != null && greenBlock != null) {
                sliderBlock.setX(startOffsetX + currentRawX);
                ViewGroup.LayoutParams params = greenBlock.getLayoutParams();
                params.width = (int)currentRawX + startWidth;
                greenBlock.setLayoutParams(params);
            }
        }

        private void recordTrack() {
            // Adding first and then polling once keeps the queue at three traces at most,
            // discarding the oldest.
            trackHistory.add(currentTrack);
            trackCount += 1;
            if (trackHistory.size() > 3) {
                trackHistory.poll();
            }
            // moveSlider(downRawX) returns the key and the bar to their positions at the press.
            moveSlider(downRawX);
        }

        private SliderTouchListener() {
            trackHistory = new LinkedList<>();
            firstTouch = true;
            trackCount = 0;
            longPressCount = 0;
            longPressed = false;
            moved = false;
        }

        private void finishDrag() {

            // Detaching the listener ignores further touches until resetView reattaches it.
            sliderBlock.setOnTouchListener(null);
            dragging = false;
            blocked = true;
            // Places the key exactly slipLength past its starting position, however far the finger
            // overshot.
            moveSlider(slipLength + downRawX);
            trackHistory.add(currentTrack);
            trackCount += 1;
            if (trackHistory.size() > 3) {
                trackHistory.poll();
            }
            // The key image is cleared and the spinner is shown in its place.
            applySliderDrawable(sliderBlock,null);
            loadingView.setVisibility(View.VISIBLE);
            // Posting defers the animation and the encryption until the current touch event has
            // returned.
            handler.post(() -> startLoadingAndVerify());
        }

        private void startLoadingAndVerify() {
            // One full turn every 600 ms, repeating until releaseViews or the next attempt cancels it.
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
                rotateAnimator.removeAllUpdateListeners();
            }
            rotateAnimator = ValueAnimator.ofInt(0, 360).setDuration(600);
            rotateAnimator.setRepeatCount(-1);
            rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (loadingView != null) {
                        loadingView.setRotation((Integer) animation.getAnimatedValue());
                    }
                }
            });
            rotateAnimator.start();
            AnalyticsReporter.of(getOuter().getReportCid("b_d3agi34e")).report();
            // The builder packs the sizes, the first-press screen position, both times, both
            // counters and the kept traces. The result is encrypted with requestToken and then
            // submitted.
            String verifyToken = com.meituan.android.yoda.xxtea.XxteaEncryptor.encrypt(
                    new com.meituan.android.yoda.callbacks.SliderVerifyCallback.Builder()
                            .setSliderSize(sliderLength, sliderHeight)
                            .setScreenLocation(screenX, screenY)
                            .setTimes(createTime, touchDownTime)
                            .setTrackCount(trackCount)
                            .setLongPressCount(longPressCount)
                            .setTracks(trackHistory)
                            .build(), requestToken);
            submitSliderResult(verifyToken);
        }

        private SliderDialogFragment getOuter() {
            return SliderDialogFragment.this;
        }
    }

    /**
     * One sample of a drag: raw screen coordinates and milliseconds since createTime.
     */
    private static class TrackPoint {
        public static ChangeQuickRedirect changeQuickRedirect;

        private float rawX;
        private float rawY;
        private long elapsed;

        /**
         * Flattened as four floats with a leading 0. The long elapsed time is widened to float.
         */
        public float[] toArray() {
            return new float[]{0.0F, this.rawX, this.rawY, this.elapsed};
        }
    }
}
