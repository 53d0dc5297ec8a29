/*
 * Base detail fragment whose content sits inside a pull-to-refresh scroll view. createRefreshView
 * wraps the view from createContentView, and onViewCreated registers this fragment as its refresh
 * and scroll listener. A pull calls onRefresh, which marks refreshing and then calls refresh,
 * which defers to reloadData. setData and showError both call stopRefreshing first, so the pull
 * indicator is dismissed whether the reload succeeds or fails.
 */
package com.sankuai.moviepro.views.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;

public abstract class PullToRefreshFragment<D, P extends BasePresenter> extends BaseDetailFragemnt<D, P> implements PullToRefreshBase.OnRefreshListener<ScrollView>, PullToRefreshScrollViewWithListener.ScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by onRefresh and cleared by stopRefreshing; it keeps onRefreshComplete from being
     * called when no pull is in progress.
     */
    protected boolean refreshing;
    protected View contentView;
    /**
     * Null until createRefreshView runs; the listener wiring and the refresh calls check it first.
     */
    protected PullToRefreshScrollViewWithListener refreshView;

    public abstract View createContentView();

    @Override
    public View createRefreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12250, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12250, new Class[0], View.class);
        }
        this.refreshView = new PullToRefreshScrollViewWithListener(getContext(), null);
        // The content view is added to the scroll view with match-parent width and height.
        this.refreshView.getRefreshableView().addView(createInnerView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this.refreshView;
    }

    private View createInnerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12251, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12251, new Class[0], View.class);
        }
        // Kept in contentView so getContentView returns this same instance later.
        this.contentView = createContentView();
        return this.contentView;
    }

    public View getContentView() {
        return this.contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12252, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12252, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired only if createRefreshView has already built the view.
        if (this.refreshView != null) {
            this.refreshView.setOnScrollListener(this);
            this.refreshView.setOnRefreshListener(this);
        }
    }

    @Override
    public void setData(D data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12253, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 12253, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The pull state ends before the data is handed to the base class.
        stopRefreshing();
        super.setData(data);
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 12254, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 12254, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        stopRefreshing();
        super.showError(e);
    }

    public void stopRefreshing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12255, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12255, new Class[0], Void.TYPE);
        } else if (this.refreshing) {
            if (this.refreshView != null) {
                this.refreshView.onRefreshComplete();
            }
            this.refreshing = false;
        }
    }

    // Called by the pull-to-refresh view when the user pulls down to reload.
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 12256, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 12256, new Class[]{PullToRefreshBase.class}, Void.TYPE);
            return;
        }
        this.refreshing = true;
        if (this.refreshView != null) {
            this.refreshView.setRefreshing();
        }
        refresh();
    }

    /** Reloads the data after a pull. */
    public void refresh() {
        reloadData();
    }

    @Override
    public void onScroll(int scrollY) {
    }
}
