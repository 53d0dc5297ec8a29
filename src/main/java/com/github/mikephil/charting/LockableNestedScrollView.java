/*
 * Scroll view whose touch scrolling can be switched off at runtime. While scrollingEnabled is
 * false it neither intercepts nor handles touches, so its children get them.
 */
package com.github.mikephil.charting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class LockableNestedScrollView extends NestedScrollView {
    public boolean scrollingEnabled = true;

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is checked first, so when scrolling is disabled super is never called and the
        // view takes no part in the gesture.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }
}
