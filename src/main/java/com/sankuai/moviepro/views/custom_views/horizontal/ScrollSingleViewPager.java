/*
 * A ViewPager that stops paging for the rest of a gesture once the gesture turns mostly vertical.
 * dispatchTouchEvent records the DOWN point and compares each MOVE against it. The forbidScroll
 * flag it sets makes onInterceptTouchEvent and onTouchEvent return false, so the pager neither
 * takes nor handles the touch. The flag is cleared on DOWN, UP and CANCEL.
 */
package com.sankuai.moviepro.views.custom_views.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;

public class ScrollSingleViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScrollSingleViewPager(Context context) {
        super(context);
    }

    public ScrollSingleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float downX;
    public float downY;
    public boolean forbidScroll = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (forbidScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (forbidScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                forbidScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //假设是纵向移动，禁止横向滑动
                if (Math.abs(downY - ev.getY()) > Math.abs(downX - ev.getX())) {
                    forbidScroll = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                forbidScroll = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                forbidScroll = false;
            default:
                break;
        }
        // The flag is updated before super dispatches, so the intercept and touch checks for this
        // same event already see it.
        return super.dispatchTouchEvent(ev);
    }
}
