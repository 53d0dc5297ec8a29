/*
 * Draws a full-width highlight frame over the screen that the user can drag up and down or resize
 * from its top or bottom edge, with a centered label that acts as a button to start a check on the
 * framed area. Touches inside the frame, or in a padded band around its top or bottom edge, stay
 * in this view. For those touches, onTouchEvent keeps areaHeight, the frame's top margin and the
 * label's position in step. Other touches are recorded and, outside debug mode, also sent to the
 * top activity. The shared FoodUETool.aiCheckLoading flag, set through updateLoadingText, changes
 * the label text and blocks dragging and clicks while true.
 */
package com.meituan.android.uitool.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.android.uitool.FoodUETool;
import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.ActivityUtils;
import com.meituan.android.uitool.utils.DebugModeUtils;
import com.meituan.android.uitool.utils.DensityUtils;
import com.meituan.android.uitool.utils.TouchRecorder;
import com.meituan.android.uitool.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PxeAiCheckView extends FrameLayout {
    /**
     * Checked by PatchProxy.isSupport at the start of each guarded method; when it reports
     * support, accessDispatch runs in place of the body, which is then skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 辅助框
     */
    public class CornerFrameView extends View {
        /**
         * The frame itself: as wide as the screen and as tall as the outer areaHeight, so a resize
         * only needs areaHeight changed and a new layout pass.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Shared by every draw step; each step sets the style, width and color it needs, and
         * drawCorners relies on the color that drawOutline leaves behind.
         */
        public Paint paint;
        /**
         * Length of each corner mark's horizontal arm, 24dp.
         */
        public int cornerLength;
        /**
         * Corner lines are inset by half of this so a 3dp stroke sits inside the edge instead of
         * being cut in half.
         */
        public int strokeInset;
        /**
         * Length of each corner mark's vertical arm, 8dp.
         */
        public int cornerSide;

        public CornerFrameView(Context context) {
            super(context);
            Object[] args = {PxeAiCheckView.this, context};
            ChangeQuickRedirect changeQuickRedirect = CornerFrameView.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9281081)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9281081);
                return;
            }
            // Created before initPaint, which writes into it.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // 简单初始化
            initPaint();
        }

        private void initPaint() {
            Object[] args = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = CornerFrameView.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 580425)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 580425);
                return;
            }
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(DensityUtils.dpToPx(10));
            // 设置默认角分隔长度
            cornerLength = DensityUtils.dpToPx(24);
            cornerSide = DensityUtils.dpToPx(8);
            strokeInset = DensityUtils.dpToPx(3);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Object[] args = {new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
            ChangeQuickRedirect changeQuickRedirect = CornerFrameView.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 4665468)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 4665468);
                return;
            }
            // The measure specs are ignored, so the width and height in the frame's layout params
            // never change its size; only areaHeight does.
            setMeasuredDimension(DensityUtils.getScreenWidth(), Math.round(areaHeight));
        }

        @Override
        public void onDraw(Canvas canvas) {
            Object[] args = {canvas};
            ChangeQuickRedirect changeQuickRedirect = CornerFrameView.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 4456330)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 4456330);
                return;
            }
            super.onDraw(canvas);
            // Order matters: drawOutline switches the paint to the theme color, and drawCorners
            // draws in whatever color is left.
            drawBackground(canvas);
            drawOutline(canvas);
            // Corners are skipped on short frames; at density 3, cornerSide is 24px, so a frame
            // 48px tall or less gets only its fill and outline.
            if (areaHeight > cornerSide * 2) {
                drawCorners(canvas);
            }

        }

        private void drawBackground(Canvas canvas) {
            Object[] args = {canvas};
            ChangeQuickRedirect changeQuickRedirect = CornerFrameView.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7591145)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7591145);
                return;
            }
            paint.setStyle(Paint.Style.STROKE);
            // A stroke as wide as the view's height, drawn along a zero-height rectangle at the
            // vertical middle, fills the whole band; with a height of 180px the stroke is centered
            // on y=90 and covers 0 to 180.
            paint.setStrokeWidth(getHeight());
            paint.setColor(getResources().getColor(LibraryResources.color.pxe_6_E25BED));
            canvas.drawRect(0, getHeight() / 2f, DensityUtils.getScreenWidth(), getHeight() / 2f, paint);
        }


        private void drawCorners(Canvas canvas) {
            Object[] args = {canvas};
            ChangeQuickRedirect changeQuickRedirect = CornerFrameView.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12544053)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12544053);
                return;
            }
            final int boxHeight = getHeight();
            final int boxWidth = getWidth();
            final float halfStroke = strokeInset / 2f;

            // 3dp matches strokeInset, so each line placed halfStroke in from an edge just touches
            // that edge; the STROKE style and color come from drawOutline, which runs first.
            paint.setStrokeWidth(DensityUtils.dpToPx(3));

// 绘制四个角
            // 左上角
            canvas.drawLine(0, halfStroke, cornerLength, halfStroke, paint);
            canvas.drawLine(halfStroke, 0, halfStroke, cornerSide, paint);

            // 左下角
            canvas.drawLine(0, boxHeight - halfStroke, cornerLength, boxHeight - halfStroke, paint);
            canvas.drawLine(halfStroke, boxHeight - cornerSide, halfStroke, boxHeight, paint);

            // 右下角
            canvas.drawLine(boxWidth - cornerLength, boxHeight - halfStroke, boxWidth, boxHeight - halfStroke, paint);
            canvas.drawLine(boxWidth - halfStroke, boxHeight - cornerSide, boxWidth - halfStroke, boxHeight, paint);

            // 右上角
            canvas.drawLine(boxWidth - cornerLength, halfStroke, boxWidth, halfStroke, paint);
            canvas.drawLine(boxWidth - halfStroke, 0, boxWidth - halfStroke, cornerSide, paint);


        }

        private void drawOutline(Canvas canvas) {
            Object[] args = {canvas};
            ChangeQuickRedirect changeQuickRedirect = CornerFrameView.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 550692)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 550692);
                return;
            }
            paint.setStyle(Paint.Style.STROKE);
            // A 2dp border around the whole band; because the stroke is centered on the bounds,
            // about half of it falls outside the view.
            paint.setStrokeWidth(DensityUtils.dpToPx(2));
            paint.setColor(getResources().getColor(LibraryResources.color.pxe_theme_color));
            canvas.drawRect(0, 0, DensityUtils.getScreenWidth(), getHeight(), paint);
        }
    }

    /**
     * Wall-clock millis of the most recent ACTION_DOWN.
     */
    public float touchDownTime;
    /**
     * Read once in the constructor; it bounds both dragging and bottom-edge resizing.
     */
    public int screenHeight;
    public int screenWidth;
    private static final String TAG = "PxeAiCheckView";

    public float gapSize;
    // 辅助帧最小高度
    public int minHeight;
    // 辅助帧初始高度
    public int initialHeight;
    // 标记触屏事件是否正在进行
    public boolean touchInProgress;
    // 辅助帧是否被拖动态
    public boolean draggingFrame;

    // 标记边缘调整是否启用
    public boolean edgeDragEnabled;
    // 上次触屏时的坐标(实时)
    public float lastTouchX;
    /**
     * Set after every non-down event, sometimes to a clamped value instead of the real finger
     * position. Each delta is therefore measured from where the frame actually stopped, and a
     * clamped frame moves again only once the finger comes back past that point.
     */
    public float lastTouchY;
    // 按下时触屏的坐标
    public float downTouchX;
    /**
     * Kept for the touch-slop test on release.
     */
    public float downTouchY;
    // 用于存储触摸位置状态
    public int touchPosition;
    //辅助帧整体高度
    public int areaHeight;
    // 辅助帧到页面顶部的距离
    public float topOffset;


    /**
     * Keeps touches on the frame or its edge bands. Every other event is recorded and, outside
     * debug mode, also handed to the top activity unless that activity is ignored. Both paths
     * still continue to the children and to onTouchEvent.
     */
    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Object[] args = {ev};
        ChangeQuickRedirect changeQuickRedirect = PxeAiCheckView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11945115)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11945115);
        }
        // getTouchPosition ignores X, so the edge bands span the whole screen width.
        if (isTouchInAiView(ev) || getTouchPosition(ev) > 0) {
            // 触摸事件被 PxeAiCheckView 处理
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // touchInProgress is set from a down to an up inside this zone, so the down and
                // moves are not recorded but the up that clears the flag is.
                touchInProgress = true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                touchInProgress = false;
            }
            if (!touchInProgress) {
                TouchRecorder.recordEvent(ev);
            }
            return super.dispatchTouchEvent(ev);
        }

        TouchRecorder.recordEvent(ev);

        // Outside debug mode the same event object reaches both the activity and this view.
        if (!DebugModeUtils.isDebugMode()) {
            // 获取最顶层Activity
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity != null && !ActivityUtils.isIgnored(topActivity)) {
                // 将事件传递给顶层 Activity
                topActivity.dispatchTouchEvent(ev);
            }
        }
        // 继续让事件分发给子 View（如辅助框等）
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares screen coordinates against the frame's bounds with strict inequalities, so a touch
     * exactly on the border counts as outside; the edge bands cover it.
     */
    public boolean isTouchInAiView(MotionEvent event) {
        Object[] args = {event};
        ChangeQuickRedirect changeQuickRedirect = PxeAiCheckView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14459103)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14459103);
        }
        int[] location = new int[2];
        aiReactView.getLocationOnScreen(location);
        return event.getRawX() > location[0] && event.getRawX() < location[0] + aiReactView.getWidth() &&
                event.getRawY() > location[1] && event.getRawY() < location[1] + aiReactView.getHeight();
    }


    /**
     * Returns 1 for the top band, 2 for the bottom band and 0 otherwise. Example at density 3
     * (hitPadding 24px), with the frame top at 900 and areaHeight 180: the top band is 852 to 924
     * and the bottom band is 1056 to 1128. The top is tested first, so it wins where the bands
     * overlap on a short frame.
     */
    public int getTouchPosition(MotionEvent event) {
        Object[] args = {event};
        ChangeQuickRedirect changeQuickRedirect = PxeAiCheckView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15574073)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15574073);
        }
        int[] location = new int[2];
        aiReactView.getLocationOnScreen(location); // 获取 aiReactView 在屏幕上的位置

        Log.d(TAG, "getTouchPosition:  rawY === " + event.getRawY());
        Log.d(TAG, "getTouchPosition:  location[1] === " + location[1]);

        // 判断触摸位置是上边缘
        if (event.getRawY() >= location[1] - hitPadding * 2 && event.getRawY() <= location[1] + hitPadding) {
            return 1; // 上边缘
        }

        // 计算下边缘位置：location[1] + areaHeight
        if (event.getRawY() >= location[1] + areaHeight - hitPadding && event.getRawY() <= location[1] + areaHeight + hitPadding * 2) {
            return 2; // 下边缘
        }
        return 0; // 其他位置
    }


    /**
     * Always consumes the event. A down picks the gesture mode from where the finger lands. Every
     * later event applies the vertical movement since the previous event. An up may count as a tap
     * on the label. Each event is then mirrored to children that implement PreviewTouchListener.
     */
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        Object[] args = {event};
        ChangeQuickRedirect changeQuickRedirect = PxeAiCheckView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 4437446)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 4437446);
        }

        // While loading, every event is swallowed before any state changes, so no drag, resize,
        // click or child callback happens.
        if(FoodUETool.aiCheckLoading){
            // 处于加载中状态禁用触屏事件
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchPosition = getTouchPosition(event);
            Log.d(TAG, "onTouchEvent:  touchPos === " + touchPosition);
            // An edge hit takes priority over a hit inside the frame, and after a down at most one
            // of edge resizing and dragging is enabled.
            if (touchPosition != 0) {
                edgeDragEnabled = true;
                draggingFrame = false;
            } else {
                // 触摸点不在边缘时，不允许边缘调整
                edgeDragEnabled = false;
                // 只有当不在加载中且触屏位置在辅助框之内时，才允许拖动
                if (isTouchInAiView(event) && !FoodUETool.aiCheckLoading) {
                    draggingFrame = true;
                } else {
                    draggingFrame = false;
                }
            }
            // All positions are raw screen coordinates, matching getLocationOnScreen in the hit
            // tests.
            lastTouchX = event.getRawX();
            lastTouchY = event.getRawY();
            downTouchX = lastTouchX;
            downTouchY = lastTouchY;
            touchDownTime = System.currentTimeMillis();
        } else {
            // Runs for every event except a down, including up and cancel; only Y moves the frame,
            // and X is just stored.
            final float currentX = event.getRawX();
            float currentY = event.getRawY();
            // Both children were added to this FrameLayout, so their params are
            // FrameLayout.LayoutParams and the casts hold.
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) aiReactView.getLayoutParams();
            FrameLayout.LayoutParams loadingTextLayoutParams = (FrameLayout.LayoutParams) loadingText.getLayoutParams();
            // 辅助帧拖动态
            if (draggingFrame) {
                float dy = currentY - lastTouchY;
                int dyInt = Math.round(dy);
                // The largest top margin that keeps the frame's bottom on screen.
                int bottomLimit = (int) (screenHeight - areaHeight);
                int targetTop = frameLayoutParams.topMargin + dyInt;

                // 禁止拖到屏幕外
                if (targetTop < 0) {
                    targetTop = 0;
                    dy = 0 - frameLayoutParams.topMargin;
                    currentY = dy + lastTouchY;
                    dyInt = Math.round(currentY - lastTouchY);
                } else if (targetTop > bottomLimit) {
                    targetTop = bottomLimit;
                    dy = targetTop - frameLayoutParams.topMargin;
                    currentY = dy + lastTouchY;
                    dyInt = Math.round(currentY - lastTouchY);
                }

                // 更新按钮位置
                loadingTextLayoutParams.topMargin += dyInt;
                loadingText.setLayoutParams(loadingTextLayoutParams);

                // 更新 aiReactView 位置
                frameLayoutParams.topMargin = targetTop;
                aiReactView.setLayoutParams(frameLayoutParams);
            }

            // 辅助框高度调整
            if (edgeDragEnabled && touchPosition == 1) {
                // The top edge moves while the bottom stays fixed. Example: top 900, height 180,
                // finger down 30 gives top 930 and height 150.
                float dy = currentY - lastTouchY;
                int dyInt = Math.round(dy);
                int targetTop = frameLayoutParams.topMargin + dyInt;

                // 禁止上边缘拖到屏幕顶部之外
                if (targetTop < 0) {
                    targetTop = 0;
                    dy = -frameLayoutParams.topMargin;
                    currentY = dy + lastTouchY;
                    dyInt = Math.round(dy);
                }

                // 从上缘向下拖过整个高度时，改为调整下边缘
                if (dyInt > 0 && dyInt > areaHeight) {
                    touchPosition = 2;
                } else {
                    areaHeight -= dyInt;
                    // Only a height of exactly 0 is replaced by minHeight.
                    if (areaHeight == 0) {
                        areaHeight = minHeight;
                    }

                    // 应用修改后的高度及顶部边距
                    frameLayoutParams.topMargin = targetTop;
                    aiReactView.setLayoutParams(frameLayoutParams);

                    // 更新按钮居中位置
                    float newTop = frameLayoutParams.topMargin + (areaHeight - loadingText.getHeight()) / 2f;
                    loadingTextLayoutParams.topMargin = Math.round(newTop);
                    loadingText.setLayoutParams(loadingTextLayoutParams);
                }
            } else if (edgeDragEnabled && touchPosition == 2) {
                // The bottom edge moves while the top margin stays fixed.
                float dy = currentY - lastTouchY;
                int dyInt = Math.round(dy);

                // 从下缘向上拖过整个高度时，改为调整上边缘
                if (-dyInt > 0 && -dyInt > areaHeight) {
                    touchPosition = 1;
                } else {
                    int newHeight = (int) (areaHeight + dyInt);
                    int newBottom = frameLayoutParams.topMargin + newHeight;

                    // 屏幕边界限制
                    if (newBottom > screenHeight) {
                        newHeight = screenHeight - frameLayoutParams.topMargin;
                        dy = newHeight - areaHeight;
                        currentY = dy + lastTouchY;
                    } else if (newHeight == 0) {
                        // 最小高度适应
                        newHeight = minHeight;
                    }

                    // 应用高度修改
                    areaHeight = (int) newHeight;
                    // params.height is set as well, but the frame's measured height still comes
                    // from areaHeight.
                    frameLayoutParams.height = (int) newHeight;
                    aiReactView.setLayoutParams(frameLayoutParams);

                    // 更新按钮居中位置
                    float newTop = frameLayoutParams.topMargin + (areaHeight - loadingText.getHeight()) / 2f;
                    loadingTextLayoutParams.topMargin = Math.round(newTop);
                    loadingText.setLayoutParams(loadingTextLayoutParams);
                }
            }
            // 更新触屏坐标
            lastTouchX = currentX;
            lastTouchY = currentY;
        }
        // The floating view is hidden during moves and shown again on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            FoodUETool.getFloatingView().setVisible(true);
            // A tap must be under 400ms by the events' own times, and it counts only when nothing
            // is loading and a listener is set.
            if (!FoodUETool.aiCheckLoading && this.clickLoadingViewListener != null && event.getEventTime() - event.getDownTime() <= 400) {
                // 如果松手时在区域外则不生效
                float x = event.getRawX();
                float y = event.getRawY();

                // 计算点击容差
                final ViewConfiguration uiConfig = ViewConfiguration.get(getContext());
                final int slop = uiConfig.getScaledTouchSlop();
                // Compares the release point with the down point rather than the last move.
                boolean beyondTouchSlop = Math.abs(x - downTouchX) > slop || Math.abs(y - downTouchY) > slop;
                if(!beyondTouchSlop){
                    // 判断是否点击在 loadingText 区域内
                    if (isPointInView(loadingText, x, y)) {
                        // A frame under 1dp tall shows a toast instead of reaching the listener,
                        // which otherwise receives the frame view.
                        if (areaHeight < DensityUtils.dpToPx(1)) {
                            ToastUtils.show("请截取图片");
                        }else {
                            this.clickLoadingViewListener.onClick(aiReactView);
                        }
                    }
                }
            }
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            FoodUETool.getFloatingView().setVisible(false);
        }
        // 遍历子 View，分发事件
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // 只处理实现了回调接口的 View，比如 PxeTakeColorView 的内部类
            if (child instanceof PxeTakeColorView.PreviewTouchListener) {
                PxeTakeColorView.PreviewTouchListener listener = (PxeTakeColorView.PreviewTouchListener) child;

                // 处理触摸事件类型
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 当用户按下屏幕时
                        listener.onTouchDown(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 当用户滑动屏幕时
                        listener.onTouchMove(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        // 当用户从屏幕抬起手指时
                        listener.onTouchUp(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // 当触摸事件被取消时
                        listener.onTouchCancel(event.getX(), event.getY());
                        break;
                }
            }
        }
        // Returning true even for a down outside the frame keeps the rest of the gesture coming
        // here.
        return true;
    }

    /**
     * Receives the frame view when the label is tapped.
     */
    public interface ClickLoadingViewListener {
        void onClick(View view);
    }

    /**
     * Created in initViews; its screen position drives every hit test.
     */
    public CornerFrameView aiReactView;

    public CornerFrameView getAiReactView() {
        return aiReactView;
    }

    /**
     * Inclusive bounds in screen coordinates, so x and y must be raw positions such as getRawX and
     * getRawY.
     */
    public boolean isPointInView(View view, float x, float y) {
        Object[] args = {view, new Float(x), new Float(y)};
        ChangeQuickRedirect changeQuickRedirect = PxeAiCheckView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 405143)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 405143);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();

        return y >= top && y <= bottom && x >= left && x <= right;
    }

    /**
     * Its top margin is moved with the frame during drags and re-centered after each resize.
     */
    public TextView loadingText;
    // 边缘判定的扩展范围
    public float hitPadding;

    /**
     * All three constructors set the same defaults, converted from dp to pixels, before initViews
     * reads initialHeight.
     */
    public PxeAiCheckView(Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = PxeAiCheckView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8603679)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8603679);
            return;
        }
        this.screenHeight = DensityUtils.getScreenHeight();
        this.screenWidth = DensityUtils.getScreenWidth();
        this.hitPadding = DensityUtils.dpToPx(8);
        this.gapSize = DensityUtils.dpToPx(3);
        this.minHeight = DensityUtils.dpToPx(1);
        this.initialHeight = DensityUtils.dpToPx(60);
        this.touchInProgress = false;
        // Both flags start true but are reset by the first ACTION_DOWN before any move uses them.
        this.draggingFrame = true;
        this.edgeDragEnabled = true;
        this.touchPosition = 0;
        initViews();
    }

    /**
     * Same setup as the one-argument constructor.
     */
    public PxeAiCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] args = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = PxeAiCheckView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2299351)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2299351);
            return;
        }
        this.screenHeight = DensityUtils.getScreenHeight();
        this.screenWidth = DensityUtils.getScreenWidth();
        this.hitPadding = DensityUtils.dpToPx(8);
        this.gapSize = DensityUtils.dpToPx(3);
        this.minHeight = DensityUtils.dpToPx(1);
        this.initialHeight = DensityUtils.dpToPx(60);
        this.touchInProgress = false;
        this.draggingFrame = true;
        this.edgeDragEnabled = true;
        this.touchPosition = 0;
        initViews();
    }

    /**
     * Same setup as the one-argument constructor.
     */
    public PxeAiCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] args = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = PxeAiCheckView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8858362)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8858362);
            return;
        }
        this.screenHeight = DensityUtils.getScreenHeight();
        this.screenWidth = DensityUtils.getScreenWidth();
        this.hitPadding = DensityUtils.dpToPx(8);
        this.gapSize = DensityUtils.dpToPx(3);
        this.minHeight = DensityUtils.dpToPx(1);
        this.initialHeight = DensityUtils.dpToPx(60);
        this.touchInProgress = false;
        this.draggingFrame = true;
        this.edgeDragEnabled = true;
        this.touchPosition = 0;
        initViews();
    }


    private void initViews() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PxeAiCheckView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5585920)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5585920);
            return;
        }
        // Must be set before the frame is first measured, since onMeasure reads it.
        areaHeight = initialHeight;
        aiReactView = new CornerFrameView(getContext());
        loadingText = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        loadingText.setLayoutParams(layoutParams);
        loadingText.setTextColor(ContextCompat.getColor(getContext(), LibraryResources.color.pxe_white));
        loadingText.setBackground(ContextCompat.getDrawable(getContext(), LibraryResources.drawable.pxe_ai_check_loading_bg));
        loadingText.setTextSize(12);
        // Also resets the shared loading flag to false whenever this view is built.
        updateLoadingText(false);
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setHeight(DensityUtils.dpToPx(28));
        loadingText.setPadding(DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10), 0);
        addView(aiReactView);
        addView(loadingText);

        // Posted so the label has been measured; it is then centered on the screen. Example:
        // screen height 2400 and label height 84 give a top margin of 1158.
        loadingText.post(() -> {
            Object[] lambdaArgs = {this};
            ChangeQuickRedirect lambdaRedirect = PxeAiCheckView.changeQuickRedirect;
            if (PatchProxy.isSupport(lambdaArgs, null, lambdaRedirect, 14295958)) {
                PatchProxy.accessDispatch(lambdaArgs, null, lambdaRedirect, 14295958);
                return;
            }
            android.widget.FrameLayout.LayoutParams layoutParams2 = (LayoutParams) loadingText.getLayoutParams();
            Log.d(TAG, "init:  " + loadingText.getWidth());
            layoutParams2.leftMargin = (DensityUtils.getScreenWidth() - loadingText.getWidth()) / 2;
            layoutParams2.topMargin = (DensityUtils.getScreenHeight() - loadingText.getHeight()) / 2;
            loadingText.setLayoutParams(layoutParams2);
        });

        // Centers the frame vertically: (2400 - 180) / 2 = 1110, so the frame's middle is at 1200,
        // the same as the label's middle at 1158 + 42.
        aiReactView.post(() -> {
            Object[] lambdaArgs = {this};
            ChangeQuickRedirect lambdaRedirect = PxeAiCheckView.changeQuickRedirect;
            if (PatchProxy.isSupport(lambdaArgs, null, lambdaRedirect, 15062023)) {
                PatchProxy.accessDispatch(lambdaArgs, null, lambdaRedirect, 15062023);
                return;
            }
            // 创建 LayoutParams 对象，设置宽高为 WRAP_CONTENT
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // 设置左边距为 0
            layoutParams1.leftMargin = 0;

            // 设置顶部边距为屏幕高度减去 areaHeight 后的一半，使辅助框垂直居中
            this.topOffset = (DensityUtils.getScreenHeight() - areaHeight) / 2f;
            layoutParams1.topMargin = (int) topOffset;

            // 将 LayoutParams 应用到 aiReactView
            aiReactView.setLayoutParams(layoutParams1);
        });
    }


    /**
     * When null, taps on the label do nothing.
     */
    public ClickLoadingViewListener clickLoadingViewListener;

    public ClickLoadingViewListener getClickLoadingViewListener() {
        return this.clickLoadingViewListener;
    }

    public void setClickLoadingViewListener(ClickLoadingViewListener clickLoadingViewListener) {
        this.clickLoadingViewListener = clickLoadingViewListener;
    }

    /**
     * Writes the shared loading flag that onTouchEvent checks. The label text is changed only when
     * the label exists, and while the flag is true all touches are swallowed.
     */
    public void updateLoadingText(Boolean loading) {
        Object[] args = {loading};
        ChangeQuickRedirect changeQuickRedirect = PxeAiCheckView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6234246)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6234246);
            return;
        }
        FoodUETool.aiCheckLoading = loading;
        if (loadingText != null) {
            loadingText.setText(loading ? "拼命计算中..." : "一键智能验收");
        }
    }
}
