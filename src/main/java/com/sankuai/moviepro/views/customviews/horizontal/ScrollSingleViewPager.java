/*
 * A ViewPager that stops paging for the rest of a gesture once the finger has moved more
 * vertically than horizontally from where it went down. dispatchTouchEvent records the down point
 * and updates forbidScroll before passing each event on. As a result, onInterceptTouchEvent and
 * onTouchEvent see the updated flag for the same event and return false while it is set.
 */
package com.sankuai.moviepro.views.customviews.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollSingleViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Position of the last DOWN; each MOVE is measured against it, so the comparison uses total
     * displacement for the gesture rather than the last step.
     */
    public float downX;
    public float downY;
    /**
     * Once set, it stays set until UP, CANCEL or the next DOWN; a later, mostly horizontal move
     * does not clear it.
     */
    public boolean forbidScroll;

    public ScrollSingleViewPager(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5387411)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5387411);
            return;
        }
        forbidScroll = false;
    }

    public ScrollSingleViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 5999527)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 5999527);
            return;
        }
        forbidScroll = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 7446614)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 7446614);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                forbidScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX();
                float dy = event.getY();
                // Example: a down at (100, 100) and a move to (110, 130) give 30 vertical against
                // 10 horizontal, so paging is blocked for the rest of the gesture.
                if (Math.abs(downY - dy) > Math.abs(downX - dx)) {
                    forbidScroll = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                forbidScroll = false;
                break;
            case MotionEvent.ACTION_UP:
                forbidScroll = false;
                break;
            default:
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 9664166)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 9664166);
        }
        // Declining to intercept lets the pager's children keep receiving the vertical gesture.
        if (forbidScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 9994071)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 9994071);
        }
        // Returning false here keeps the pager from moving the page even when events reach it
        // directly.
        if (forbidScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
