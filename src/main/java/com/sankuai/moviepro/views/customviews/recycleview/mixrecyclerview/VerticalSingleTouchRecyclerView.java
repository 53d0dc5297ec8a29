/*
 * A RecyclerView that swallows gestures with more than one finger and claims vertical drags from
 * its parent. dispatchTouchEvent records the down point, and on each move that leans vertical it
 * asks the parent chain not to intercept, so an enclosing scrolling view does not take over the
 * scroll. setParentDisallowIntercept(true) turns those requests off. Only true is ever requested;
 * the framework clears the flag when the next gesture starts with ACTION_DOWN.
 */
package com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VerticalSingleTouchRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float downX;
    public float downY;
    /**
     * When true, vertical moves no longer ask the parent to hold off interception; the default is
     * false.
     */
    public boolean parentDisallowIntercept = false;

    public VerticalSingleTouchRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = VerticalSingleTouchRecyclerView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16569832)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16569832);
        }
    }

    public VerticalSingleTouchRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = VerticalSingleTouchRecyclerView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7589191)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7589191);
        }
    }

    @Override
    public boolean performClick() {
        // Delegates to View's default click handling.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VerticalSingleTouchRecyclerView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16099712)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16099712);
        }
        return super.performClick();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Object[] objArr = {ev};
        ChangeQuickRedirect changeQuickRedirect = VerticalSingleTouchRecyclerView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2701232)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2701232);
        }
        // Any event with two or more pointers is consumed without reaching super, so pinches and
        // multi-finger moves do nothing to the list.
        if (ev.getPointerCount() > 1) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reference point for classifying later moves.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // on a vertical move, keep the parent from intercepting unless that is switched off
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    // For example, moving 20 px down and 5 px across counts as vertical, while
                    // equal distances do not.
                    if (!parentDisallowIntercept) {
                        // Requested again on every vertical-leaning move, not only the first.
                        requestParentDisallowIntercept(true);
                    }
                }
                break;
        }
        // Every single-pointer event, vertical or not, still goes through RecyclerView's normal
        // dispatch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Passing true stops vertical moves from asking the parent to hold off interception.
     */
    public void setParentDisallowIntercept(boolean disallowIntercept) {
        parentDisallowIntercept = disallowIntercept;
    }

    /**
     * Sends the request to the direct parent, which passes it on up the chain; with no parent
     * attached, nothing happens.
     */
    public final void requestParentDisallowIntercept(boolean disallowIntercept) {
        Object[] objArr = {new Byte(disallowIntercept ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = VerticalSingleTouchRecyclerView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9209049)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9209049);
            return;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }
}
