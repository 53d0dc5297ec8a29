/*
 * Extends a pull-to-refresh scroll view with two ways to learn the inner ScrollView's vertical
 * offset. One callback runs on every computeScroll pass. The other is a ViewTreeObserver
 * scroll-changed listener that reads the offset whenever the view tree reports a scroll. That
 * listener is kept in a field and is added to or removed from the observer as the view attaches
 * and detaches, so it is registered only while the view is attached. Either callback can be set at
 * any time, and a real-scroll callback set while attached is wired in at once.
 */
package com.sankuai.moviepro.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class PullToRefreshScrollViewWithListener extends PullToRefreshScrollView {

    private ScrollListener scrollListener;
    /**
     * The current observer wrapper is kept so that onDetachedFromWindow and a later
     * setOnRealScrollListener can remove the same instance that was added.
     */
    private RealScrollChangedListener realScrollChangedListener;

    public PullToRefreshScrollViewWithListener(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void computeScroll() {
        // The offset is read from the inner ScrollView after the superclass step. With no listener
        // set, this override adds nothing to the parent's behaviour.
        super.computeScroll();
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(getRefreshableView().getScrollY());
        }
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnRealScrollListener(RealScrollCallback realScrollCallback) {
        // A null callback is ignored. Each non-null call replaces the previous observer, which is
        // only registered while this view is attached to a window.
        if (realScrollCallback != null) {
            ScrollView scrollView = getRefreshableView();
            // A non-null window token means the view is attached. When it is not attached,
            // onAttachedToWindow adds the new wrapper later.
            boolean attached = getWindowToken() != null;
            if (attached && realScrollChangedListener != null) {
                // The old wrapper is removed first so that two listeners don't both report each
                // scroll.
                getViewTreeObserver().removeOnScrollChangedListener(realScrollChangedListener);
            }
            // The ScrollView is captured now, and the wrapper keeps reading this same instance.
            realScrollChangedListener = new RealScrollChangedListener(this, realScrollCallback, scrollView);
            if (attached) {
                getViewTreeObserver().addOnScrollChangedListener(realScrollChangedListener);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment: each add here is matched by a remove in
        // onDetachedFromWindow, so the observer does not keep this view's listener once it leaves
        // the window.
        if (realScrollChangedListener != null) {
            getViewTreeObserver().addOnScrollChangedListener(realScrollChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The wrapper is removed before the superclass detaches, which pairs it with the add made
        // in onAttachedToWindow.
        if (realScrollChangedListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(realScrollChangedListener);
        }
        super.onDetachedFromWindow();
    }

    /** Gets the vertical offset on each step of a scroll animation. */
    public interface ScrollListener {
        void onScroll(int scrollY);
    }

    /** Gets the vertical offset each time the inner ScrollView really scrolls. */
    public interface RealScrollCallback {
        void onScroll(int scrollY);
    }

    /**
     * Turns the view tree's scroll notification, which has no arguments, into a RealScrollCallback
     * call by reading the ScrollView's offset itself.
     */
    static class RealScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
        private final PullToRefreshScrollViewWithListener view;
        private final RealScrollCallback callback;
        private final ScrollView scrollView;

        RealScrollChangedListener(PullToRefreshScrollViewWithListener view, RealScrollCallback callback, ScrollView scrollView) {
            this.view = view;
            this.callback = callback;
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged() {
            // The tree-wide event carries no offset and can come from any scroll in the same
            // window, so the inner ScrollView's current getScrollY is read each time.
            callback.onScroll(scrollView.getScrollY());
        }
    }
}
