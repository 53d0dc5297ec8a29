/*
 * Records the down point of each gesture, and on moves asks the parent not to intercept when the
 * drag is mostly vertical, or mostly horizontal above the setHeadScrollViewY row. Events then go
 * on to the normal RecyclerView dispatch.
 */
package com.sankuai.moviepro.common.views.pinned;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPage2Rc extends RecyclerView {
    /**
     * Y boundary in this view's coordinates; horizontal drags above it keep the parent from
     * intercepting.
     */
    public int headScrollViewY;

    public float lastTouchX, lastTouchY;
    public ViewPage2Rc(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas run from the down point; a horizontal drag below the boundary makes no
                // request.
                if (event.getY() < headScrollViewY
                        && Math.abs(event.getX() - lastTouchX) > Math.abs(event.getY() - lastTouchY)) {
                    setParentDisallowIntercept(true);
                } else if (Math.abs(event.getY() - lastTouchY) > Math.abs(event.getX() - lastTouchX)) {
                    setParentDisallowIntercept(true);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public final void setParentDisallowIntercept(boolean disallow) {
        ViewParent parent;
        if ((parent = getParent()) != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public void setHeadScrollViewY(int headScrollViewY) {
        this.headScrollViewY = headScrollViewY;
    }
}
