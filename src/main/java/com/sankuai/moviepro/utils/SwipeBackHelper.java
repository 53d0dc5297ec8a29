/*
 * Drives a drag-down-to-close gesture on a target view from touch events passed into onTouchEvent.
 * A mostly vertical move beyond twice the touch slop starts a drag. The view then follows the
 * finger and shrinks with distance. On release past closeThreshold, either the callback handles
 * closing or animateOut slides the view away and finishes the Activity. Shorter drags spring back
 * through animateBack. Gesture state lives in fields shared by these methods. bindTargetView must
 * run before the first drag, and the context must be an Activity for animateOut.
 */
package com.sankuai.moviepro.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class SwipeBackHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    //关闭阈值
    public int closeThreshold = 500;
    //最小缩放比例
    public float minScale = 0.4f;
    //是否正在执行回弹动画
    public boolean closing = false;
    //超过阈值时是否交由回调处理关闭
    public boolean canFinish = false;

    //拖拽中手指的id
    public int pointerId;
    //当前按压的状态
    public boolean dragging;

    //按压下标记的值
    public float lastX, lastY;

    //按压时手指的绝对坐标x，y
    public float downRawX, downRawY;

    //当前的偏移量，即translation
    public float translationX, translationY;

    //被拖拽的偏移值，主要用于拖拽期间其他触摸事件造成的偏移量累加
    public float offsetX, offsetY;


    public ViewConfiguration viewConfig;
    public Context context;
    public SwipeBackCallback listener;

    /**
     * 拖动状态，1：上下拖动
     */
    public int swipeState = 0;

    public boolean released = false;

    //完成事件
    public interface SwipeBackCallback {

        //是否可滑动
        boolean canSwipe();

        //开始回调
        void onSwipeStart();

        //完成回调，是否生效
        void onSwipeFinish(boolean isEffective);

        /**
         * Called when a snap-back animation ends.
         */
        void onSwipeReset();

        //滑动进度
        void onSwipeProgress(float progress);
    }

    public SwipeBackHelper(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15109061)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15109061);
            return;
        }
        this.context = context;
        viewConfig = ViewConfiguration.get(context);
    }

    public void bindTargetView(View decorView, View view) {
        targetView = view;
    }

    public View targetView;

    /**
     * 完成动画
     */
    public void animateOut(float vy) {
        if (PatchProxy.isSupport(new Object[]{vy}, this, changeQuickRedirect, 3849472)) {
            PatchProxy.accessDispatch(new Object[]{vy}, this, changeQuickRedirect, 3849472);
            return;
        }

        // The sign of vy picks the direction. Since this is called with a translationY above
        // closeThreshold, it slides down. For example, with height 2000 it animates from 650 to
        // 2000.
        final int target = vy > 0 ? targetView.getHeight() : -targetView.getHeight();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(translationY, target);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The horizontal offset stays fixed, and the view keeps shrinking as y grows, down
                // to minScale.
                applyTranslationAt(translationX, (float) animation.getAnimatedValue());
            }
        });

        valueAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the slide, the callback receives false, then the Activity is finished with
                // a custom transition. The cast requires the context to be an Activity.
                if (listener != null) {
                    listener.onSwipeFinish(false);
                }
                ((Activity) context).finish();
                ((Activity) context).overridePendingTransition(R.anim.af, R.anim.ae);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // A 100 ms linear slide.
        valueAnimator.setDuration(100);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();

    }

    /**
     * Returns true when the event was consumed by the gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 6828622)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 6828622);
        }
        // While the callback's canSwipe returns true, the helper stands aside: the drag is cleared
        // and the event is not consumed.
        if (listener != null && listener.canSwipe()) {
            logAction("action dispatch--->");
            dragging = false;
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            logAction("action down--->");
            pointerId = event.getPointerId(0);
            saveDownPosition(event);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            logAction("action move--->" + event.getPointerCount() + "---" + dragging);
            // A second finger cancels an active drag with a snap-back and consumes the event.
            // Without an active drag, it re-bases the start point, so a later single-finger move
            // does not jump.
            if (event.getPointerCount() > 1) {
                if (dragging) {
                    dragging = false;
                    animateBack();
                    return true;
                } else {
                    saveDownPosition(event);
                }
                return false;
            }
            // A changed pointer snaps back any drag and restarts the gesture from the new finger's
            // position.
            if (pointerId != event.getPointerId(0)) {
                if (dragging) {
                    animateBack();
                }
                pointerId = event.getPointerId(0);
                saveDownPosition(event);
                return true;
            }
            float currentY = event.getY();
            float currentX = event.getX();

            // A drag starts when the vertical move exceeds twice the touch slop and is more than
            // 1.5 times the horizontal move. With a slop of 8, dy 30 and dx 15 qualifies (30 >
            // 22.5), but dy 30 and dx 25 does not (30 < 37.5). Once dragging, every move passes.
            if (dragging || (Math.abs(currentY - lastY) > 2 * viewConfig.getScaledTouchSlop() &&
                    (Math.abs(currentY - lastY) > Math.abs(currentX - lastX) * 1.5))) {
                lastY = currentY;
                lastX = currentX;
                logAction("action move---> start close");

                float currentRawY = event.getRawY();
                float currentRawX = event.getRawX();

                if (!dragging) {
                    dragging = true;
                    if (listener != null) listener.onSwipeStart();
                }

                this.translationY = currentRawY - downRawY + offsetY;
                this.translationX = currentRawX - downRawX + offsetX;

                // Only a downward translation moves and scales the view. Upward moves are still
                // consumed but leave the view in place.
                if (this.translationY > 0) {
                    if (swipeState == 0) swipeState = 1;
                    // progress = 1 - ty / (threshold + height). With threshold 500, height 1500
                    // and ty 400, this gives 1 - 0.2 = 0.8. The listener gets progress clamped to
                    // 0..1, while the scale is additionally held at or above minScale.
                    float progress = Math.abs(translationY / (closeThreshold + targetView.getHeight()));
                    progress = 1 - progress;
                    if (progress > 1) {
                        progress = 1;
                    } else if (progress < 0) {
                        progress = 0;
                    }
                    if (listener != null) {
                        listener.onSwipeProgress(progress);
                    }
                    targetView.setTranslationY(translationY);
                    targetView.setTranslationX(translationX);
                    if (progress < minScale) progress = minScale;
                    targetView.setScaleX(progress);
                    targetView.setScaleY(progress);

                }
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            logAction("action up--->" + dragging);
            // A release acts only after an actual downward drag. Past the threshold it closes;
            // otherwise it springs back.
            if (dragging && swipeState != 0) {
                if (translationY > closeThreshold) {
                    if (canFinish) {
                        if (listener != null) listener.onSwipeFinish(true);
                    } else {
                        animateOut(translationY);
                    }
                } else {
                    animateBack();
                }
                dragging = false;
                return true;
            }

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled drag always springs back.
            if (dragging && swipeState != 0) {
                animateBack();
                dragging = false;
                return true;
            }
        }

        return false;
    }

    /**
     * Starts a new gesture baseline. It clears the drag, the offsets and swipeState, and records
     * both view-relative and screen coordinates of the event.
     */
    public final void saveDownPosition(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 11309228)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 11309228);
            return;
        }
        dragging = false;
        lastY = event.getY();
        lastX = event.getX();
        downRawY = event.getRawY();
        downRawX = event.getRawX();
        offsetX = 0;
        offsetY = 0;
        swipeState = 0;
    }

    public final void animateBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4479415)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4479415);
            return;
        }
        // Skipped while already animating, or when translationY is within 0.001 of zero. The
        // latter also keeps the ratio below from dividing by near zero.
        if (closing || Math.abs(translationY - 0) < 0.001) return;
        // Keeps the return path straight: x shrinks in proportion to y. For example, x 100 and y
        // 400 give a ratio of 0.25, so at y 200 x is 50.
        final float ratio = translationX / translationY;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(translationY, 0.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (closing) {
                    translationY = ((float) animation.getAnimatedValue());
                    translationX = ratio * translationY;
                    // Offsets follow the animated position, so a move arriving mid-animation
                    // continues from where the view currently is.
                    offsetY = translationY;
                    offsetX = translationX;
                    applyTranslationAt(offsetX, translationY);
                }

            }
        });

        valueAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                closing = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Zeroes the stored translation and reports the reset, unless closing was cleared
                // elsewhere.
                if (closing) {
                    translationY = 0.0f;
                    translationX = 0.0f;
                    closing = false;
                    if (listener != null) listener.onSwipeReset();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(100).start();
    }

    /**
     * Applies the same move and shrink formula as a drag, but does not report progress to the
     * listener.
     */
    public final void applyTranslationAt(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{x, y}, this, changeQuickRedirect, 5650401)) {
            PatchProxy.accessDispatch(new Object[]{x, y}, this, changeQuickRedirect, 5650401);
            return;
        }
        targetView.setTranslationY(y);
        targetView.setTranslationX(x);
        float progress = Math.abs(y / (closeThreshold + targetView.getHeight()));
        progress = 1 - progress;
        if (progress < minScale) progress = minScale;
        targetView.setScaleX(progress);
        targetView.setScaleY(progress);
    }

    // 日志输出，当前为空实现
    public final void logAction(String action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, 2813899)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, 2813899);
        }
    }

    public void setListener(SwipeBackCallback listener) {
        this.listener = listener;
    }

    public void setCanFinish(boolean canFinish) {
        this.canFinish = canFinish;
    }

}
