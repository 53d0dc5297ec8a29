package com.sankuai.moviepro.pull.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Vertical layout whose first child (the header) scrolls away until topOffset pixels of it stay
 * in sight; the rest (tabs and pager) then stays put and the current page scrolls on its own.
 * Scrolling back down, the header comes back only once the page is at its top.
 */
public class StayOffsetHeader extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private OnScrollListener onScrollListener;
    private int topOffset;
    private int maxY;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final OverScroller scroller;

    public StayOffsetHeader(Context context) {
        this(context, null);
    }

    public StayOffsetHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new OverScroller(context);
    }

    public void setCurrentScrollableContainer(ScrollableHelper.ScrollableContainer container) {
        helper.setCurrentScrollableContainer(container);
    }

    /** The scrolling view of the current page, or null when no page has named one. */
    public View getScrollContainer() {
        return helper.getScrollableView();
    }

    /** True when the current page's scrolling view is at its top, so a pull may refresh. */
    public boolean canPullDown() {
        return helper.isTop();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        requestLayout();
    }

    public int getMaxY() {
        return maxY;
    }

    /** True when the header is fully shown. */
    public boolean isTop() {
        return getScrollY() <= 0;
    }

    /** True when the header is fully shown and the current page is at its top. */
    public boolean isAtTop() {
        return isTop() && helper.isTop();
    }

    public boolean isScrolledToTop() {
        return isAtTop();
    }

    public boolean canPullToRefresh() {
        return isAtTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() < 2) {
            maxY = 0;
            return;
        }
        View header = getChildAt(0);
        maxY = Math.max(0, header.getMeasuredHeight() - topOffset);
        // The last child fills the space left once the header has scrolled away.
        View last = getChildAt(getChildCount() - 1);
        int others = 0;
        for (int i = 1; i < getChildCount() - 1; i++) {
            others += getChildAt(i).getMeasuredHeight();
        }
        int height = MeasureSpec.getSize(heightMeasureSpec) - topOffset - others;
        if (height > 0) {
            measureChild(last, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec) + maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    boolean up = dy < 0;
                    if ((up && getScrollY() < maxY) || (!up && getScrollY() > 0 && helper.isTop())) {
                        dragging = true;
                        lastY = ev.getY();
                    }
                }
                break;
            }
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (lastY - ev.getY());
                lastY = ev.getY();
                scrollBy(0, delta);
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int to = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, to);
        if (onScrollListener != null) {
            onScrollListener.onScroll(to, maxY);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }
}
