/*
 * Extends c with a ScrollView that reports its vertical offset to one optional ScrollListener. The
 * override a delegates to b, which builds the view through super.b and attaches a view-tree
 * scroll-change listener. That listener reads scrollListener at each event, so setOnScrollListener
 * works whether it is called before or after b runs.
 */
package com.sankuai.android.spawn.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PullToRefreshScrollView extends com.handmark.pulltorefresh.library.c {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds at most one listener; setting another replaces it, and null means no callbacks.
     */
    public ScrollListener scrollListener;

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Java runs super first, so a dispatched patch here cannot skip the base constructor.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "49e89d8c14282a1cfe7982d91ac63e3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "49e89d8c14282a1cfe7982d91ac63e3f");
        }
    }

    @Override
    public View a(Context context, AttributeSet attributeSet) {
        // Both overrides return the same view, so either route gets the scroll hook.
        return b(context, attributeSet);
    }

    @Override
    public ScrollView b(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "96ec1d64ea8d0a24def1b86d158ab74a", 4611686018427387904L)) {
            return (ScrollView) PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "96ec1d64ea8d0a24def1b86d158ab74a");
        } else {
            // If super.b returns null, no listener is attached and null is returned as is.
            ScrollView scrollView = super.b(context, attrs);
            if (scrollView != null) {
                ViewTreeObserver observer = scrollView.getViewTreeObserver();
                // The observer fires for scroll changes anywhere in this view tree, so a callback
                // may repeat an unchanged scrollY.
                observer.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onScrollChanged() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39b25f3d3f074d4dc165245f2f7c8247", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39b25f3d3f074d4dc165245f2f7c8247");
                        } else {
                            if (scrollListener != null) {
                                scrollListener.onScroll(scrollView.getScrollY());
                            }
                        }
                    }
                });
            }
            return scrollView;
        }
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollListener {
        /**
         * scrollY is the ScrollView's current vertical scroll offset in pixels, 0 at the top.
         */
        void onScroll(int scrollY);
    }
}
