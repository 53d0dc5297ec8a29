/*
 * Vertical scroll view that takes over a touch gesture only when the gesture is mainly vertical,
 * so children that drag sideways keep horizontal gestures. The down position is saved on
 * ACTION_DOWN and compared on each ACTION_MOVE.
 */
package com.github.mikephil.charting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class VerticalNestedScrollView extends NestedScrollView {
    public float downX; // 分别记录初始X、Y位置
    public float downY;

    public VerticalNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // Example: a move of 5 px sideways and 20 px down is intercepted if 20 exceeds the
                // touch slop, while 20 px sideways and 5 px down returns false and leaves the
                // gesture to the child.
                float diffX = Math.abs(moveX - downX);
                float diffY = Math.abs(moveY - downY);
                // 只有Y轴滑动时才拦截事件
                return diffY > diffX && diffY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            default:
                return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

}
