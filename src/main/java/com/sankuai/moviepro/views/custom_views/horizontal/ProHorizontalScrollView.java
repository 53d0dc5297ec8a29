/*
 * A HorizontalScrollView whose onTouchEvent always returns false. Its own drag and fling handling
 * therefore never runs, and it moves only when code calls scrollBy, scrollTo or fling on it. The
 * other overrides just call the superclass.
 */
package com.sankuai.moviepro.views.custom_views.horizontal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.meituan.robust.ChangeQuickRedirect;

public class ProHorizontalScrollView extends HorizontalScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProHorizontalScrollView(Context context) {
        super(context);
    }

    public ProHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public int horizontalScrollX;

    /**
     * Returning false also passes any event that reaches this view unconsumed back up to its
     * parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setHorizontalScrollX(int horizontalScrollX) {
        this.horizontalScrollX = horizontalScrollX;
    }
}
