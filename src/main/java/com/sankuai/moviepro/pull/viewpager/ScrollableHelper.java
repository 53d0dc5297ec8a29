package com.sankuai.moviepro.pull.viewpager;

import android.view.View;

/**
 * Tells whether the scrolling view of the current page is at its top.
 */
public class ScrollableHelper {
    private ScrollableContainer container;

    /** A page that names the view that scrolls inside it. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    /** A page that follows the header's scrolling; it also names its scrolling view. */
    public interface OnPagerScrollListener extends ScrollableContainer {
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    public View getScrollableView() {
        return container == null ? null : container.getScrollableView();
    }

    /** True when there is no scrolling view or it cannot scroll further up. */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
