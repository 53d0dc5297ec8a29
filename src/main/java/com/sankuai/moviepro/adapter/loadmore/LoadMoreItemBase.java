/*
 * Holds the state of a list's load-more footer and maps that state onto the visibility of the
 * footer's views. Subclasses supply the layout and view ids; updateLoadMoreView reads the int
 * status set through setState and calls the three visibility helpers, passing true to one of them
 * for states 2, 3 and 4 and to none for state 1. The empty text and the alwaysVisible flag are
 * plain fields shared with subclasses and read at the time of each call.
 */
package com.sankuai.moviepro.adapter.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;

public abstract class LoadMoreItemBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, canLoadMore reports true even though a load-more view id is supplied; defaults to
     * false.
     */
    public boolean alwaysVisible;
    public String emptyText;
    /**
     * Footer state: 1 hides every footer view, 2, 3 and 4 each show one of them, and any other
     * value leaves the views as they are when updateLoadMoreView runs.
     */
    public int status;

    @LayoutRes
    public abstract int getLayoutRes();

    @IdRes
    public abstract int getLoadEndViewId();

    @IdRes
    public abstract int getLoadFailedViewId();

    @IdRes
    public abstract int getLoadMoreViewId();

    public LoadMoreItemBase() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 196376)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 196376);
            return;
        }
        // If a patch handles construction these assignments are skipped and the fields keep their
        // Java defaults (null, 0, false); otherwise the footer starts in state 1 with all views
        // hidden and not always visible.
        this.emptyText = "没有更多数据";
        this.status = 1;
        this.alwaysVisible = false;
    }

    public int getState() {
        return this.status;
    }

    public void setState(int state) {
        this.status = state;
    }

    public final void setAlwaysVisible(boolean alwaysVisible) {
        this.alwaysVisible = alwaysVisible;
    }

    // Shows at most one of the footer views, depending on the current state.
    public void updateLoadMoreView(QuickViewHolder quickViewHolder) {
        Object[] objArr = {quickViewHolder};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4522877)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 4522877);
            return;
        }
        // Each case sets all three views, not only the one that changes, so moving from state 3 to
        // 4 hides the error view and shows the empty one in a single call.
        switch (getState()) {
            case 1:
                setLoadingVisible(quickViewHolder, false);
                setErrorVisible(quickViewHolder, false);
                setEmptyVisible(quickViewHolder, false);
                return;
            case 2:
                setLoadingVisible(quickViewHolder, true);
                setErrorVisible(quickViewHolder, false);
                setEmptyVisible(quickViewHolder, false);
                return;
            case 3:
                setLoadingVisible(quickViewHolder, false);
                setErrorVisible(quickViewHolder, true);
                setEmptyVisible(quickViewHolder, false);
                return;
            case 4:
                setLoadingVisible(quickViewHolder, false);
                setErrorVisible(quickViewHolder, false);
                setEmptyVisible(quickViewHolder, true);
                return;
            default:
                return;
        }
    }

    public final boolean canLoadMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11492285)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 11492285)).booleanValue();
        } else if (getLoadMoreViewId() == 0) {
            return true;
        } else {
            return this.alwaysVisible;
        }
    }

    public final void setLoadingVisible(QuickViewHolder quickViewHolder, boolean visible) {
        Object[] objArr = {quickViewHolder, new Byte(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3680317)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3680317);
            return;
        }
        quickViewHolder.setVisible(getLoadEndViewId(), visible);
    }

    public final void setErrorVisible(QuickViewHolder quickViewHolder, boolean visible) {
        Object[] objArr = {quickViewHolder, new Byte(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10164570)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10164570);
            return;
        }
        quickViewHolder.setVisible(getLoadFailedViewId(), visible);
    }

    public final void setEmptyVisible(QuickViewHolder quickViewHolder, boolean visible) {
        Object[] objArr = {quickViewHolder, new Byte(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10173240)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10173240);
            return;
        }
        // The text is written on every call, including calls that hide the view, so a later show
        // displays the current emptyText.
        quickViewHolder.setText(R.id.a1h, this.emptyText);
        quickViewHolder.setVisible(getLoadMoreViewId(), visible);
    }
}
