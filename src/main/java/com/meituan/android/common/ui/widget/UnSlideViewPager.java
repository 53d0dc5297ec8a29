/*
 * A ViewPager whose swiping can be switched off: while isSlidingEnabled is false, both touch
 * handling and interception return false before the superclass sees the event, so drags neither
 * move pages nor are taken from child views.
 */
package com.meituan.android.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 可禁止滑动的 ViewPager
 */
public class UnSlideViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isSlidingEnabled = true;

    public UnSlideViewPager(Context context) {
        super(context);
    }

    public UnSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuiting means the superclass never receives the event while sliding is
        // disabled, so no drag state builds up.
        return isSlidingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSlidingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setSlidingEnabled(boolean isSlidingEnabled) {
        this.isSlidingEnabled = isSlidingEnabled;
    }
}
