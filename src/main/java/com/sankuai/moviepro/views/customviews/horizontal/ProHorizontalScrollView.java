/*
 * A HorizontalScrollView whose onTouchEvent always returns false, so it never consumes touches
 * itself. Its offset changes only through calls such as fling, scrollBy and scrollTo, which
 * HorizontalScrollLinearLayout makes for each row. Interception, dispatch and drawing are left to
 * the superclass unless PatchProxy redirects them.
 */
package com.sankuai.moviepro.views.customviews.horizontal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProHorizontalScrollView extends HorizontalScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1637252)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1637252);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 12087883)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 12087883);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for every event, DOWN included, leaves unclaimed touches to the parent,
        // which lets an enclosing HorizontalScrollLinearLayout drive the movement.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 5282750)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 5282750);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 3034800)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 3034800);
            return;
        }
        super.onDraw(canvas);
    }
}
