/*
 * A RecyclerView that handles only gestures leaning horizontal and turns a nearly stationary touch
 * into a click on the list itself. The position recorded on ACTION_DOWN is the reference for both
 * later checks. touchSlop, read once at construction, is how far the finger may drift and still
 * count as a tap.
 */
package com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HorizontalRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Position of the last ACTION_DOWN in view coordinates, compared against each later move and
     * against the final up.
     */
    public float downX;
    public float downY;
    /**
     * The system touch slop in pixels for this context's display.
     */
    public int touchSlop;

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = HorizontalRecyclerView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5483242)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5483242);
        }
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = HorizontalRecyclerView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7668187)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7668187);
            return;
        }
        initTouchSlop(context);
    }

    public final void initTouchSlop(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = HorizontalRecyclerView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6964663)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6964663);
            return;
        }
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect = HorizontalRecyclerView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4176309)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4176309);
        }
        // getAction is compared without masking, so the pointer-down and pointer-up actions of a
        // second finger match no case and go straight to the default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A release within touchSlop of the down point on both axes counts as a tap. For
                // example, with a slop of 24, ending 10 px right and 5 px down is a click, but
                // ending 30 px right is not.
                if (Math.abs(event.getY() - downY) < touchSlop && Math.abs(event.getX() - downX) < touchSlop) {
                    // The up event still reaches super below, so the list also finishes its own
                    // gesture handling.
                    performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares the horizontal and vertical distances from the down point; equal
                // distances do not count as horizontal.
                boolean isHorizontalMove = Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY);
                if (!isHorizontalMove) {
                    // A move that leans vertical skips RecyclerView's own handling for that event,
                    // so the list does not scroll with it.
                    return false;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HorizontalRecyclerView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4870440)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4870440);
        }
        return super.performClick();
    }
}
