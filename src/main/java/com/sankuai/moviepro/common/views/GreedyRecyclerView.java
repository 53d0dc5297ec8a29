/*
 * A RecyclerView that keeps horizontal drags for itself and lets its ancestors take vertical ones.
 * onInterceptTouchEvent records where each gesture goes down and, on each move, compares
 * horizontal with vertical travel from that point. It uses requestDisallowIntercept to tell the
 * parent chain whether it may intercept, then hands the event on to RecyclerView's own handling.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GreedyRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float downX;
    public float downY;

    public GreedyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 7968891)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 7968891);
        }
    }

    public GreedyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, 7262501)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, 7262501);
        }
    }

    public final void requestDisallowIntercept(boolean disallowIntercept) {
        if (PatchProxy.isSupport(new Object[]{new Byte(disallowIntercept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1988128)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(disallowIntercept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1988128);
            return;
        }
        // With no parent, as when the view is detached, the request is dropped.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 13892751)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 13892751);
        }
        // Every event first blocks parent interception, so a parent can take over only after a
        // MOVE that sets it back below.
        requestDisallowIntercept(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100,100); a move to (130,110) has 30 > 10 and stays here,
                // while a move to (105,140) has 5 < 40 and lets the parent intercept. Equal travel
                // also goes to the parent.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    requestDisallowIntercept(true);
                } else {
                    requestDisallowIntercept(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
