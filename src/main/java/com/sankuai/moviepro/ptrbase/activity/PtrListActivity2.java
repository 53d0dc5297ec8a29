/*
 * Base screen for a pull-to-refresh list driven by an AbstractListPresenter. onCreate inflates the
 * layout, looks up the views, installs the pull handler, builds the subclass adapter and turns on
 * load-more paging only when the presenter's needLoad is set. The presenter reports back through
 * setData or showError. Both close the pull and progress indicators and switch between list
 * content, an empty placeholder and an error view. The refreshing and loadMoreFailed flags are
 * shared by these callbacks and by the load-more requests, which pass loadMoreFailed on to
 * presenter.setLoading.
 */
package com.sankuai.moviepro.ptrbase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.adapter.loadmore.LoadMoreItem;
import com.sankuai.moviepro.adapter.loadmore.LoadMoreListener;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.MixRecyclerAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;

import java.util.List;

public abstract class PtrListActivity2<D, P extends AbstractListPresenter> extends MvpActivity<P> implements BaseQuickAdapter.RequestLoadMoreListener, DataView<List<D>>, StatusViewManager.OnRetryListener, LoadMoreListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PtrDrarevelFrameLayout ptrLayout;
    public VerticalSingleTouchRecyclerView recyclerView;
    public MixRecyclerAdapter adapter;
    public SafeLinearLayoutManager layoutManager;

    public FrameLayout placeholderLayout;
    public View emptyView;
    /**
     * Set when a load fails while the presenter still reports more pages. It is cleared only by
     * setData with non-empty data and is handed to setLoading on the next load-more request.
     */
    public boolean loadMoreFailed;
    /**
     * True from the start of a pull until setData or showError. While it is set, showError
     * replaces the list with an error view even when items are already loaded.
     */
    public boolean refreshing;
    public LoadMoreItem loadMoreHelper;

    public abstract MixRecyclerAdapter createAdapter();

    public void onAdapterReady() {
    }

    public boolean isPullToRefreshEnabled() {
        return true;
    }

    public int getLayoutId() {
        // In every method, when PatchProxy reports support for the method's id, accessDispatch
        // runs and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5304052)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5304052)).intValue();
        }
        return R.layout.ea;
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3146591)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3146591);
            return;
        }
        // Must run after setContentView. If an id is missing from the layout, findViewById returns
        // null and the later ptrLayout and recyclerView calls in onCreate throw.
        emptyView = findViewById(R.id.b6p);
        recyclerView = (VerticalSingleTouchRecyclerView) findViewById(R.id.bdu);
        ptrLayout = (PtrDrarevelFrameLayout) findViewById(R.id.b7b);
        this.placeholderLayout = (FrameLayout) findViewById(R.id.bde);
    }

    public void showContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15208193)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15208193);
            return;
        }
        // The guard checks emptyView, not ptrLayout. If the layout has no b6p view, visibility is
        // left as it is.
        if (emptyView != null) {
            ptrLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4534809)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4534809);
            return;
        }
        if (emptyView != null) {
            ptrLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, 8699876)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, 8699876);
            return;
        }
        dismissDialogs();
        showContent();
        ptrLayout.refreshComplete();
        statusViewManager.dismissProgress(getSupportFragmentManager());

        // A failed refresh, or a failure with nothing loaded yet, puts the error view in place of
        // the list and clears hasMore so no load-more failure is shown as well. For example, a
        // refresh that fails with 20 items loaded shows the error view. A later page that fails
        // with items present and hasMore true keeps the list, calls loadMoreFail and sets
        // loadMoreFailed.
        if (refreshing || ListUtils.isEmpty(getPresenter().items)) {
            adapter.setEmptyView(statusViewManager.getViewForError(th, recyclerView));
            getPresenter().hasMore = false;
        }
        refreshing = false;
        if (getPresenter().hasMore) {
            adapter.loadMoreFail();
            loadMoreFailed = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13175890)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13175890);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                // refreshing is set before the presenter is reset and asked to load, so the error
                // or data callback can tell that this response belongs to a pull.
                PtrListActivity2.this.refreshing = true;
                PtrListActivity2.this.onRetry();
                PtrListActivity2.this.getPresenter().reset();
                PtrListActivity2.this.getPresenter().setLoading(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                return LoadingHeaderView.canRefresh(ptrFrame, content, header);
            }
        });
        loadMoreHelper = new LoadMoreItem();
        adapter = createAdapter();
        // Without needLoad the adapter never asks for more pages, and onLoadMoreRequested is not
        // wired.
        if (presenter.needLoad) {
            adapter.setLoadMoreView(loadMoreHelper);
            adapter.setOnLoadMoreListener(this, recyclerView);
        } else {
            adapter.setEnableLoadMore(false);
        }
        layoutManager = new SafeLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs only after the adapter and layout manager are attached, so subclass setup can rely
        // on both.
        onAdapterReady();
        if (isPullToRefreshEnabled()) {
            // ptrLayout stays hidden until setData or showError calls showContent. When
            // isPullToRefreshEnabled returns false, nothing in onCreate calls setLoading.
            showEmptyView();
            getPresenter().setLoading(false);
        }
        statusViewManager.setRetryListener(this);
    }

    @Override
    public void setData(List<D> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 10243611)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 10243611);
            return;
        }
        markSpeedEvent("Data1FinishLoad");
        showContent();
        dismissDialogs();
        ptrLayout.refreshComplete();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        refreshing = false;
        // Empty or null data clears the list and shows the empty placeholder built on
        // placeholderLayout, and loadMoreFailed keeps its value. Non-empty data replaces every
        // item and clears the failure flag.
        if (ListUtils.isEmpty(data)) {
            adapter.setNewData(null);
            adapter.setEmptyView(statusViewManager.getEmptyView(this.placeholderLayout));
        } else {
            adapter.setNewData(data);
            loadMoreFailed = false;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3902277)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3902277);
            return;
        }
        // With more pages, the presenter is asked for the next one and told whether the previous
        // attempt failed. Otherwise the adapter ends paging with loadMoreEnd(true).
        if (getPresenter().hasMore) {
            getPresenter().setLoading(loadMoreFailed);
            return;
        }
        adapter.loadMoreEnd(true);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onLoadMore(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, 15278225)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, 15278225);
        } else if (position == 3) {
            presenter.setLoading(loadMoreFailed);
        }
    }
}
