/*
 * Turns a horizontal drag or fling on a vertical stack of rows into the same horizontal movement
 * for each row's scroll view and for an optional bound header, so all columns move together. Every
 * touch event is first fed to a GestureDetector in dispatchTouchEvent. Its listener decides
 * whether the gesture is horizontal and, if so, calls scrollChildren, which passes the delta or
 * velocity to scrollChild for each direct child and then to scrollHeader. The horizontalScrolling
 * flag links the listener and dispatchTouchEvent: it is set during a horizontal scroll and makes
 * the closing UP reach children as a CANCEL. Column visibility for the headers is pushed through
 * updateHeader and updateAll.
 */
package com.sankuai.moviepro.views.customviews.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;

public class HorizontalScrollLinearLayout extends LinearLayout {
    // Kinds of movement forwarded to the child HorizontalScrollViews
    private static final int TYPE_FLING = 1;
    private static final int TYPE_SCROLL = 2;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True from the first horizontal onScroll until an UP or CANCEL of that gesture passes through
     * dispatchTouchEvent.
     */
    public boolean horizontalScrolling;
    public GestureDetector gestureDetector;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * Pixel threshold read from ViewConfiguration in initGesture; onScroll treats a step as
     * horizontal only while its vertical part stays below it.
     */
    public int touchSlop;
    public FilterColumnHeader bindHeader; // scroll 时，需要滚动的头部
    /**
     * Compared with the x of the gesture's down event in this layout's coordinates; with 100, a
     * drag that starts at x=80 is ignored wherever it moves afterwards.
     */
    public int allowStartX; // 左侧固定不处理的宽度.

    public HorizontalScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // rest of the body is skipped; the same guard opens most methods of this class.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 10915128)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 10915128);
            return;
        }
        horizontalScrolling = false;
        // The listener must exist before initGesture runs, because the GestureDetector built there
        // is given this listener.
        this.gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 is the gesture's down event, so the fixed strip is judged by where the finger
                // started, not where it is now.
                if (e1.getX() < allowStartX) {
                    return false;
                }
                // distanceX is previous x minus current x, so a finger moving left from 300 to 280
                // gives 20, and scrollBy(20, 0) moves the content left with it. With a slop of 8,
                // a step of 12 across and 3 down counts as horizontal; 12 across and 9 down does
                // not.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceY) < touchSlop) {
                    horizontalScrolling = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Once the gesture is known to be horizontal, this keeps ancestors such as
                        // a vertical list from intercepting the rest of it.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    scrollChildren(TYPE_SCROLL, (int) distanceX);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A rightward fling has a positive velocityX but must lower scrollX, hence the
                // negation. Like onScroll, flings from the fixed strip or mostly vertical ones are
                // ignored.
                if (e1.getX() < allowStartX || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                scrollChildren(TYPE_FLING, -(int) velocityX);
                return true;
            }
        };
        initGesture();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming every event, DOWN included, makes super.dispatchTouchEvent report the event as
        // consumed, so the rest of the gesture keeps arriving here even when no child takes it.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 3566712)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 3566712);
        }
        // The detector sees each event before the children and whether or not any of them consumes
        // it, so scrolling is driven from here rather than by the rows.
        gestureDetector.onTouchEvent(ev);
        // An UP that ends a horizontal scroll reaches children as a CANCEL so they do not treat
        // it as a tap. The flag is cleared here for the next gesture.
        if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            horizontalScrolling = false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (horizontalScrolling) {
                horizontalScrolling = false;
                // The original UP is never passed down. A copy carries the CANCEL and is recycled
                // right after dispatch so the pooled event is returned.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public final void initGesture() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 3845913)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 3845913);
            return;
        }
        // Relies on gestureListener already being assigned; the constructor calls this as its last
        // step.
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    public final void scrollChildren(int type, int value) {
        if (PatchProxy.isSupport(new Object[]{type, value}, this, changeQuickRedirect, 2246472)) {
            PatchProxy.accessDispatch(new Object[]{type, value}, this, changeQuickRedirect, 2246472);
            return;
        }
        // Every direct child and then the header get the same delta or velocity, so rows that
        // start at the same offset stay aligned.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            scrollChild(type, value, getChildAt(i));
        }
        scrollHeader(type, value);
    }

    public final void scrollChild(int type, int value, View view) {
        if (PatchProxy.isSupport(new Object[]{type, value, view}, this, changeQuickRedirect, 10067079)) {
            PatchProxy.accessDispatch(new Object[]{type, value, view}, this, changeQuickRedirect, 10067079);
            return;
        }
        // Only the view's own children are searched, one level deep. The first
        // HorizontalScrollView found gets the movement and the loop stops there. A view that is
        // not a ViewGroup, or has no such child, is left alone.
        if (view instanceof ViewGroup) {
            ViewGroup child0 = (ViewGroup) view;
            for (int j = 0; j < child0.getChildCount(); j++) {
                View child1 = child0.getChildAt(j);
                if (child1 instanceof HorizontalScrollView) {
                    HorizontalScrollView child2;
                    switch (type) {
                        case TYPE_FLING:
                            child2 = (HorizontalScrollView) child1;
                            child2.fling(value);
                            break;
                        case TYPE_SCROLL:
                            child2 = (HorizontalScrollView) child1;
                            child2.scrollBy(value, 0);
                            break;
                        // An unknown type leaves the method without moving anything.
                        default:
                            return;
                    }
                    break;
                }
            }
        }
    }

    public final void scrollChildTo(int type, int x, View view) {
        if (PatchProxy.isSupport(new Object[]{type, x, view}, this, changeQuickRedirect, 3253908)) {
            PatchProxy.accessDispatch(new Object[]{type, x, view}, this, changeQuickRedirect, 3253908);
            return;
        }
        // Uses the same one-level search as scrollChild but sets an absolute offset. Any type
        // other than TYPE_SCROLL still stops at the first HorizontalScrollView without moving it.
        if (view instanceof ViewGroup) {
            ViewGroup child0 = (ViewGroup) view;
            for (int j = 0; j < child0.getChildCount(); j++) {
                View child1 = child0.getChildAt(j);
                if (child1 instanceof HorizontalScrollView) {
                    HorizontalScrollView child2;
                    if (type == TYPE_SCROLL) {
                        child2 = (HorizontalScrollView) child1;
                        child2.scrollTo(x, 0);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Moves the bound header's scroll view to an absolute x, for example 240 to line it up with
     * rows already at 240; does nothing while no header is bound.
     */
    public void scrollHeaderTo(int scrollX) {
        if (PatchProxy.isSupport(new Object[]{scrollX}, this, changeQuickRedirect, 6883207)) {
            PatchProxy.accessDispatch(new Object[]{scrollX}, this, changeQuickRedirect, 6883207);
            return;
        }
        if (bindHeader != null) {
            scrollChildTo(TYPE_SCROLL, scrollX, bindHeader);
        }
    }

    /**
     * Relative counterpart of scrollHeaderTo; scrollChildren calls it after all rows have moved.
     */
    public void scrollHeader(int type, int value) {
        if (PatchProxy.isSupport(new Object[]{type, value}, this, changeQuickRedirect, 13452772)) {
            PatchProxy.accessDispatch(new Object[]{type, value}, this, changeQuickRedirect, 13452772);
            return;
        }
        if (bindHeader != null) {
            scrollChild(type, value, bindHeader);
        }
    }

    public void setBindHeader(FilterColumnHeader child) {
        bindHeader = child;
    }

    /**
     * Passes the column map only to the bound header and is a no-op while bindHeader is null.
     */
    public void updateHeader(SparseIntArray map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, 7505530)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, 7505530);
            return;
        }
        if (bindHeader != null) {
            bindHeader.setVisibleColumns(map);
        }
    }

    /**
     * Applies the map to each direct child that is a FilterColumnHeader and then to the bound
     * header. If the bound header is also a direct child, it receives the map twice.
     */
    public void updateAll(SparseIntArray map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, 9618442)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, 9618442);
            return;
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof FilterColumnHeader) {
                ((FilterColumnHeader) child).setVisibleColumns(map);
            }
        }
        updateHeader(map);
    }

    public FilterColumnHeader getBindHeader() {
        return bindHeader;
    }

    /**
     * Each onScroll and onFling reads the field at call time, so a new value takes effect from the
     * next gesture event.
     */
    public void setAllowStartX(int allowStartX) {
        this.allowStartX = allowStartX;
    }
}
