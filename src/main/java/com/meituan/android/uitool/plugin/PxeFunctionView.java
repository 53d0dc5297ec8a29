/*
 * Hosts a pluggable Behavior and hands it this view's touch, draw and detach events. setBehavior
 * calls init() and then, for an AttachableBehavior, attach(this). After that, touch actions and
 * onDraw are forwarded to the behavior. The behavior can call refresh() through the host interface
 * to get a new layout and a redraw. When the view leaves the window, the behavior is released and
 * cleared, and the view falls back to plain FrameLayout handling.
 */
package com.meituan.android.uitool.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.meituan.android.uitool.base.behavior.AttachableBehavior;
import com.meituan.android.uitool.base.behavior.Behavior;

/**
 * 自定义功能view, 将处理功能行为的类似 dragHelper behavior, 做了处理
 */
public class PxeFunctionView extends FrameLayout implements AttachableBehavior.PxeBehaviorHost {
    /**
     * Null until setBehavior receives a non-null value and again after detach; every forwarding
     * method checks it first.
     */
    public Behavior behavior;

    public PxeFunctionView(Context context) {
        this(context, null);

    }

    public PxeFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PxeFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default, so without this the behavior's onDraw would never
        // be called.
        setWillNotDraw(false);
    }

    public void setBehavior(Behavior behavior) {
        // A null argument is ignored and the current behavior stays; init runs before attach so
        // the behavior is set up before it receives its host.
        if (behavior != null) {
            this.behavior = behavior;
            this.behavior.init();
            if (behavior instanceof AttachableBehavior) {
                ((AttachableBehavior) behavior).attach(this);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (behavior != null) {
            // Release, then clear the reference, so later touch or draw calls on this view don't
            // reach a released behavior.
            behavior.release();
            behavior = null;
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (behavior != null) {
            // getAction is matched against only DOWN, MOVE and UP, so ACTION_CANCEL and other
            // actions reach no behavior method but are still consumed below.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    behavior.onTouchDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    behavior.onTouchMove(event);
                    break;
                case MotionEvent.ACTION_UP:
                    behavior.onTouchUp(event);
                    // Fires the normal click path, so click listeners and accessibility click
                    // handling run after the behavior has seen the release.
                    performClick();
                    break;
            }
            // Consuming every event while a behavior is set keeps the MOVE and UP of a gesture
            // coming to this view after its DOWN.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (behavior != null) {
            behavior.onDraw(canvas);
        }
    }

    @Override
    public void refresh() {
        // Re-measure as well as redraw, since the behavior may have changed size-related state and
        // not only what it paints.
        requestLayout();
        invalidate();
    }
}
