/*
 * Adds page-by-page loading to the pull-to-refresh list. Scrolling or tapping the footer calls
 * loadMore, which asks the PagePresenter for the next page and shows the footer in its loading
 * state. The result comes back through showData, which clears the loading flags and removes the
 * footer. It can also come back through showError, which turns the footer into an enabled retry
 * control or removes it, depending on the presenter's hasMore. loadingMore stops a second request
 * from starting while one runs, and the presenter's reloading flag decides whether showStatus may
 * replace the status view.
 */
package com.sankuai.moviepro.views.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.PageLoadListener;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.Status;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;

import java.util.List;

/**
 * Paged list fragment. Later pages are requested through the presenter from getPresenter(), and a
 * footer shows either loading or a tap-to-retry failure.
 */
public abstract class PageItemRcFragment<I, P extends PagePresenter> extends PullToRefreshRcFragment implements PageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect3;
    /**
     * Created in onCreateView and set to null in onDestroyView; showFooterFailed, hidePageFooter
     * and loadMore check it for null before use.
     */
    protected TextView pageFooterView;
    /**
     * True while the footer is attached; its value is passed to loadNextPage.
     */
    protected boolean footerShowing = false;
    /**
     * Set when a next-page request starts and cleared by showData or showFooterFailed; while it is
     * set, loadMore does nothing.
     */
    protected boolean loadingMore;

    @Override
    public void setData(Object data) {
        showData((List) data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect3, false, 12241, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect3, false, 12241, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated against the recycler view for its layout parameters but not attached; it starts
        // disabled, so taps only retry after showFooterFailed enables it.
        this.pageFooterView = (TextView) inflater.inflate(R.layout.footer_loadmore, getRecyclerView(), false);
        this.pageFooterView.setEnabled(false);
        this.pageFooterView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v2) {
                if (PatchProxy.isSupport(new Object[]{v2}, this, changeQuickRedirect, false, 12187, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v2}, this, changeQuickRedirect, false, 12187, new Class[]{View.class}, Void.TYPE);
                } else {
                    PageItemRcFragment.this.loadMore();
                }
            }
        });
        getRecyclerView().setLoadMoreListener(isLoadMoreEnabled(), this);
        return v;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect3, false, 12242, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect3, false, 12242, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // With no items at all there is nothing to page after, so hasMore is forced off and no
        // retry footer appears; the error still reaches super.showError in both branches.
        if (CollectionUtils.isEmpty(((PagePresenter) getPresenter()).items)) {
            ((PagePresenter) getPresenter()).hasMore = false;
        }
        if (((PagePresenter) getPresenter()).hasMore) {
            showFooterFailed();
        } else {
            hidePageFooter();
        }
        super.showError(e);
    }

    public void showFooterFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, 12243, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, 12243, new Class[0], Void.TYPE);
        } else if (this.pageFooterView != null) {
            this.pageFooterView.setText(R.string.page_footer_failed);
            this.pageFooterView.setEnabled(true);
            // Clearing loadingMore is what lets a footer tap start loadMore again.
            this.loadingMore = false;
        }
    }

    public void hidePageFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, 12244, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, 12244, new Class[0], Void.TYPE);
        } else if (this.pageFooterView != null) {
            this.footerShowing = false;
            getRecyclerView().removeFooterView(this.pageFooterView);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, 12245, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, 12245, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        this.pageFooterView = null;
    }

    @Override
    public void showData(List data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect3, false, 12246, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect3, false, 12246, new Class[]{List.class}, Void.TYPE);
            return;
        }
        super.showData(data);
        ((PagePresenter) getPresenter()).reloading = false;
        this.loadingMore = false;
        // Any page result, first or later, removes the footer and clears the reloading and loading
        // flags.
        getRecyclerView().removeFooterView(this.pageFooterView);
        this.footerShowing = false;
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, 12247, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, 12247, new Class[0], Void.TYPE);
            return;
        }
        // The presenter is reset before the base refresh runs; subclasses return false from
        // shouldResetOnRefresh to keep its paging state.
        if (shouldResetOnRefresh()) {
            ((PagePresenter) getPresenter()).reset();
        }
        super.refresh();
    }

    @Override
    public void showStatus(BaseBlockAdapter adapter, Status status) {
        if (PatchProxy.isSupport(new Object[]{adapter, status}, this, changeQuickRedirect3, false, 12248, new Class[]{BaseBlockAdapter.class, Status.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter, status}, this, changeQuickRedirect3, false, 12248, new Class[]{BaseBlockAdapter.class, Status.class}, Void.TYPE);
        } else if (((PagePresenter) getPresenter()).reloading || adapter.getItems() == null || adapter.getItems().size() == 0) {
            ((PagePresenter) getPresenter()).reloading = false;
            adapter.setStatus(status);
            updateStatusViews(adapter, status);
        }
    }

    public boolean shouldResetOnRefresh() {
        return true;
    }

    @Override
    public void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, 12249, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, 12249, new Class[0], Void.TYPE);
        } else if (!this.loadingMore && ((PagePresenter) getPresenter()).hasMore) {
            ((PagePresenter) getPresenter()).loadNextPage(this.footerShowing);
            this.loadingMore = true;
            if (this.pageFooterView != null) {
                this.pageFooterView.setText(R.string.page_footer_loading);
                this.pageFooterView.setEnabled(false);
                // The footer is removed and then added, so the same view is attached again whether
                // or not a failed-page footer was already showing.
                getRecyclerView().removeFooterView(this.pageFooterView);
                getRecyclerView().addFooterView(this.pageFooterView);
                this.footerShowing = true;
            }
        }
    }
}
