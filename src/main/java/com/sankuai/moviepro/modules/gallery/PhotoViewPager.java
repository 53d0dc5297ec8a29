/*
 * A ViewPager whose onInterceptTouchEvent prints and absorbs an IllegalArgumentException from the
 * base class instead of letting it escape. In that case it returns false, so the touch goes on to
 * the child view. Otherwise it behaves like ViewPager, and onTouchEvent only delegates.
 */
package com.sankuai.moviepro.modules.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhotoViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used when the pager is inflated from a layout with attributes.
     */
    public PhotoViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5272450)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5272450);
        }
    }

    public PhotoViewPager(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15604637)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15604637);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // false is the fallback: when the base call throws, the pager does not intercept and the
        // child keeps the gesture.
        boolean z = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10241728)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10241728)).booleanValue();
        }
        try {
            z = super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return z;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 841860) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 841860)).booleanValue() : super.onTouchEvent(motionEvent);
    }
}
