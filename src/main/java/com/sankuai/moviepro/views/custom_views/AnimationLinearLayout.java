/*
 * Animates a clip band over this layout's drawing. A Timer fires every 10 ms on its own thread and
 * only posts a message to the Handler. The Handler runs on the thread that built the view, moves
 * clipTop and clipBottom one step, and invalidates so onDraw clips to the new band. While opened
 * is true, each tick widens the band until clipBottom reaches the first child's measured height,
 * then opened flips to false. The next startAnimation narrows the band back to canvasFirstTop and
 * canvasFirstBottom, flips opened to true and notifies the listener. Step sizes come from
 * computeStep, which uses contentHeight from onMeasure and the first bottom set through
 * setCanvasFirstBottom.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

/**
 * LinearLayout that reveals or hides its first child by animating a clip rect.
 */
public class AnimationLinearLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TimerTask timerTask;
    public Timer timer;
    /**
     * Animation length in ms, which computeStep divides into 10 ms ticks, so it must be at least
     * 10 or the divisor is zero. startAnimation overwrites it with 450 on the first play and 350
     * afterwards, so a value from setDuration lasts only until then.
     */
    public long duration = 400;

    public int canvasFirstTop;
    public int canvasFirstBottom;
    /**
     * Current clip band in view pixels; these defaults hold only until setCanvasFirstTop and
     * setCanvasFirstBottom replace them.
     */
    public int clipTop = 100;
    public int clipBottom = 200;

    /**
     * Pixels clipBottom moves per tick; stepDelta, a sixth of it, is how far clipTop moves, so the
     * top edge travels more slowly.
     */
    public int step;
    public int stepDelta;
    public int contentHeight;
    public int contentWidth;
    /**
     * True means the next run expands; expandFrame sets it false when it finishes and
     * collapseFrame sets it back to true.
     */
    public boolean opened = true;
    public boolean animating;
    public boolean firstPlay = true;
    public AnimationListener listener;

    public Handler handler = new Handler() {
        // Runs on the Handler's thread, so every clip change and invalidate happens there and not
        // on the Timer thread.
        @Override
        public void handleMessage(Message msg) {
            if (opened) {
                expandFrame();
            } else {
                collapseFrame();
            }
        }
    };

    public AnimationLinearLayout(Context context) {
        super(context);
        init();
    }

    public AnimationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimationLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }


    private void expandFrame() {
        // When PatchProxy reports a patch for this method, the patched code runs instead and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ada81b89ba919823c20425a38c25ec12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ada81b89ba919823c20425a38c25ec12");
            return;
        }
        // Messages the Timer queued before cancel can still arrive; this guard turns them into
        // no-ops once a run has ended or reset was called.
        if (!animating) {
            return;
        }
        // Example: clipBottom 200, contentHeight 500 and step 6 take 50 ticks to reach 500, and
        // the 51st tick stops the timer. clipBottom is not clamped, so when step does not divide
        // the distance it ends past contentHeight.
        if (clipBottom >= contentHeight) {
            timer.cancel();
            timerTask = null;
            timer = null;
            opened = false;
            animating = false;
        } else {
            clipTop -= stepDelta;
            clipBottom += step;

            if (clipTop < 0) {
                clipTop = 0;
            }
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first child's size is used; with no child, contentHeight and step keep their
        // earlier values.
        View child = getChildAt(0);
        if (child != null) {
            contentHeight = child.getMeasuredHeight();
            contentWidth = child.getMeasuredWidth();
            computeStep();
        }
    }

    private void collapseFrame() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d3e3ec7d94d245ce381c7381fd350fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d3e3ec7d94d245ce381c7381fd350fc");
            return;
        }
        if (!animating) {
            return;
        }
        // Stops once clipBottom is at or below the first bottom, possibly below it since it moves
        // by whole steps; only this direction calls the listener.
        if (clipBottom <= canvasFirstBottom) {
            timer.cancel();
            timerTask = null;
            timer = null;
            opened = true;
            animating = false;
            if (listener != null) {
                listener.onFinished();
            }
        } else {
            clipTop += stepDelta;
            clipBottom -= step;

            if (clipTop > canvasFirstTop) {
                clipTop = canvasFirstTop;
            }
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clips to the band from x 0 to the first child's width before the superclass draws.
        canvas.clipRect(0, clipTop, contentWidth, clipBottom);
        super.onDraw(canvas);
    }

    /**
     * Stops any run and puts the band back at its first position without calling invalidate, so
     * the change shows on the next redraw.
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timerTask = null;
        opened = true;
        animating = false;
        clipTop = canvasFirstTop;
        clipBottom = canvasFirstBottom;
    }

    /***
     * 计算展开或收缩的步伐距离
     */
    private void computeStep() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a57509dfad481c31645b885fa8d04f0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a57509dfad481c31645b885fa8d04f0b");
            return;
        }

        // 计算需要展开的距离，根据此距离和制定的动画时间可以确定步伐距离
        int delta = contentHeight - canvasFirstBottom;
        // delta is long-divided by the number of 10 ms ticks. Example: delta 300 and duration 450
        // give 45 ticks, step 6 and stepDelta 1. Delta 30 gives step 0, which is raised to 1 so a
        // positive distance still finishes, and stepDelta 0.
        step = (int) (delta / (duration / 10));
        if (delta > 0 && step < 1) {
            step = 1;
        }
        stepDelta = step / 6;
    }

    /**
     * set view of first time show position
     */
    public void setCanvasFirstTop(int top) {
        canvasFirstTop = top;
        clipTop = canvasFirstTop;
    }

    public void setCanvasFirstBottom(int bottom) {
        canvasFirstBottom = bottom;
        clipBottom = canvasFirstBottom;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        computeStep();
    }

    public long getDuration() {
        return duration;
    }

    /**
     * play animation
     */
    public void startAnimation() {
        // Ignored while a run is active, so repeated calls do not stack timers.
        if (animating)
            return;
        duration = firstPlay ? 450 : 350;
        computeStep();
        // Each finish and reset null out timer and timerTask, so every run builds a fresh pair; a
        // cancelled Timer cannot be scheduled again.
        if (timerTask == null) {
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
            synchronized (timer) {
                timer.schedule(timerTask, 0, 10);
                animating = true;
            }
        }
        firstPlay = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /**
     * 动画监听器
     */
    public interface AnimationListener {
        public void onFinished();
    }

}
