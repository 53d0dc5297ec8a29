/*
 * A ViewPager that can stop reacting to swipes and can switch pages from code without the slide
 * animation. noScroll is checked on every intercept and touch event, and forbidScrollAnimation on
 * each one-argument setCurrentItem call; both start false.
 */
package com.meituan.android.common.ui.elastictabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;

public class NoScrollViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean noScroll;
    public boolean forbidScrollAnimation;

    public NoScrollViewPager(Context context) {
        super(context);
        this.noScroll = false;
    }

    public NoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.noScroll = false;
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /** When set, switching pages by code jumps without the slide animation. */
    public void setForbidScrollAnimation(boolean forbidScrollAnimation) {
        this.forbidScrollAnimation = forbidScrollAnimation;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form is changed; setCurrentItem(int, boolean) still uses the flag
        // its caller passes.
        super.setCurrentItem(item, !this.forbidScrollAnimation);
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false here and in onTouchEvent leaves touches with the children and stops
        // swipes from changing pages, while setCurrentItem still switches pages.
        if (this.noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.noScroll) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }
}
