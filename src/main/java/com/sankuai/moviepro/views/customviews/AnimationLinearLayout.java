/*
 * Reveals or hides part of a LinearLayout by clipping its drawing to a vertical band from
 * canvasTop to canvasBottom and moving that band over time. startAnimation schedules a Timer that
 * posts a message to AnimationHandler every TIME_CYCLE ms. The handler then calls stepExpand or
 * stepCollapse, depending on the expanded flag. Each step moves the band edges by scrollStep and
 * fineStep and calls invalidate, so onDraw repaints with the new clip. The step sizes come from
 * the first child's measured height, taken in onMeasure. When a step reaches its bound it stops
 * the timer and flips expanded, so successive runs alternate between growing and shrinking.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 封装可动画组件
 */
public class AnimationLinearLayout extends LinearLayout {
    /**
     * Tick period in milliseconds for the timer; duration is divided by it to get the number of
     * ticks in one run.
     */
    private static final int TIME_CYCLE = 10;

    // 动画持续时间
    public long duration = 400;
    // 当前显示范围
    public int canvasTop = 100, canvasBottom = 200;
    // 初始状态时显示范围
    public int canvasFirstTop, canvasFirstBottom;
    // 实际内容高度
    public int contentHeight;
    // 实际内容宽度
    public int contentWidth;
    // 单次完成动作
            public int scrollStep;
    // 最后收敛阶段单次完成动作
            public int fineStep;
    // 是否正在动画中
    public boolean animating;
    // 是否处于展开状态
    public boolean expanded = true;

    /**
     * Called only when a shrinking run ends, from stepCollapse; growing runs do not notify it.
     */
    public AnimationListener listener;

    /**
     * Makes the first startAnimation use 450 ms and every later one 350 ms.
     */
    public boolean firstRun = true;

    /**
     * Built with the view, so tick messages are handled on the thread that created the view, not
     * on the Timer thread; the band fields change and invalidate is called there.
     */
    public Handler handler = new AnimationHandler(this);

    public Timer timer;

    public TimerTask timerTask;

    public AnimationLinearLayout(Context context) {
        super(context);
        init();
    }

    public AnimationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimationLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static boolean isExpanded(AnimationLinearLayout animationLinearLayout) {
        return animationLinearLayout.expanded;
    }

    public static void onExpandTick(AnimationLinearLayout animationLinearLayout) {
        animationLinearLayout.stepExpand();
    }

    public static void onCollapseTick(AnimationLinearLayout animationLinearLayout) {
        animationLinearLayout.stepCollapse();
    }


    private void init() {
    }

    /**
     * Runs while expanded is true: canvasBottom grows by scrollStep and canvasTop rises by
     * fineStep, held at 0, until canvasBottom reaches contentHeight. The timer is then cancelled
     * and nulled so the next startAnimation builds a new one, and expanded becomes false so the
     * next run shrinks.
     */
    private void stepExpand() {
        if (!animating)
            return;
        if (canvasBottom >= contentHeight) {
            timer.cancel();
            timerTask = null;
            timer = null;
            expanded = false;
            animating = false;
        } else {
            canvasTop -= fineStep;
            if (canvasTop < 0) {
                canvasTop = 0;
            }
            canvasBottom += scrollStep;
            invalidate();
        }

    }

    /**
     * Reverse of stepExpand: canvasBottom moves back toward canvasFirstBottom and canvasTop down
     * toward canvasFirstTop; at the bound it stops, sets expanded true and notifies the listener.
     */
    private void stepCollapse() {
        if (!animating)
            return;
        if (canvasBottom <= canvasFirstBottom) {
            timer.cancel();
            timerTask = null;
            timer = null;
            expanded = true;
            animating = false;
            if (listener != null)
                listener.onAnimationEnd();
        } else {
            canvasTop += fineStep;
            if (canvasTop > canvasFirstTop) {
                canvasTop = canvasFirstTop;
            }
            canvasBottom -= scrollStep;
            invalidate();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first child's size drives the band; with no children the earlier sizes and
        // steps stay as they were.
        View firstChild = this.getChildAt(0);
        if (firstChild == null)
            return;
        contentHeight = firstChild.getMeasuredHeight();
        contentWidth = firstChild.getMeasuredWidth();
        updateStepSize();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Clipping before super.onDraw limits painting to rows canvasTop through canvasBottom
        // across the content width.
        canvas.clipRect(0, canvasTop, contentWidth, canvasBottom);
        super.onDraw(canvas);
    }

    /**
     * Stops any timer and restores the start band and flags without notifying the listener.
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timerTask = null;
        expanded = true;
        animating = false;
        canvasTop = canvasFirstTop;
        canvasBottom = canvasFirstBottom;
    }


    // 根据内容高度和持续时间计算每个周期的移动距离
    private void updateStepSize() {
        // Integer division: with contentHeight 1000, canvasFirstBottom 200 and duration 450, 800 /
        // 45 = 17 px per tick and fineStep = 17 / 6 = 2. When the content is no taller than the
        // start band, the step falls back to 1.
        scrollStep = Math.max(1, (int) ((contentHeight - canvasFirstBottom) / (duration / TIME_CYCLE)));
        fineStep = scrollStep / 6;
    }

    /**
     * Also moves the current top, so the start band takes effect before the first run or after
     * reset.
     */
    public void setCanvasFirstTop(int canvasFirstTop) {
        this.canvasFirstTop = canvasFirstTop;
        canvasTop = canvasFirstTop;
    }

    public void setCanvasFirstBottom(int canvasFirstBottom) {
        this.canvasFirstBottom = canvasFirstBottom;
        canvasBottom = canvasFirstBottom;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        updateStepSize();
    }

    public long getDuration() {
        return this.duration;
    }

    public void startAnimation() {
        if (animating)
            return;
        // Overrides any value given to setDuration on every run, and the step sizes are recomputed
        // from it.
        duration = firstRun ? 450 : 350;
        updateStepSize();
        // The task and timer are null after a run ends or after reset, so a fresh pair is made; a
        // timer that still exists blocks a second schedule.
        if (timerTask == null)
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
        if (timer == null) {
            timer = new Timer();
            synchronized (this) {
                timer.schedule(timerTask, 0, TIME_CYCLE);
                animating = true;
            }
        }
        firstRun = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }


    public interface AnimationListener {
        void onAnimationEnd();
    }

    private static class AnimationHandler extends Handler {
        public WeakReference<AnimationLinearLayout> layoutRef;

        public AnimationHandler(AnimationLinearLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // The weak reference lets the view be collected while ticks are still queued; ticks
            // that arrive after that are dropped.
            AnimationLinearLayout layout = layoutRef.get();
            if (layout == null)
                return;
            if (isExpanded(layout))
                onExpandTick(layout);
            else
                onCollapseTick(layout);
        }
    }
}
