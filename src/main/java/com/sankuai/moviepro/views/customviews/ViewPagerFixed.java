/*
 * A ViewPager whose touch handling survives an IllegalArgumentException thrown by ViewPager. The
 * exception is logged and the event is reported as not intercepted and not handled.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.utils.ThrowableLogger;

public class ViewPagerFixed extends ViewPager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewPagerFixed(Context context) {
        super(context);
        // The patch check runs after the superclass constructor and has no early return.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14742151)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14742151);
        }
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 8790380)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 8790380);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 13356262)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 13356262);
        }
        // On an IllegalArgumentException this returns false, so the pager does not take the
        // gesture and the child views keep receiving it.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            ThrowableLogger.logThrowable(e);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 14841892)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 14841892);
        }
        // A false result after the exception tells the parent that this event was not consumed.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            ThrowableLogger.logThrowable(e);
        }
        return false;
    }
}
