/*
 * Base activity for pull-to-refresh lists backed by an AbstractListPresenter. onCreate wires the
 * refresh handler, adapter and load-more footer. The presenter then reports back through setData
 * or showError, which end the refresh, swap the placeholder for the list and choose between the
 * data, empty and error views. Two flags carry state between these callbacks. isPullRefreshing
 * marks a pull in progress, and hasPendingLoadMore marks a failed page load that later load-more
 * requests pass to the presenter. findViews must run before the handler and adapter are set up,
 * because both use the views it finds.
 */
package com.sankuai.moviepro.ptrbase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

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
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.views.base.MvpActivity;

import java.util.List;

public abstract class PtrListActivity<D, P extends AbstractListPresenter> extends MvpActivity<P> implements BaseQuickAdapter.RequestLoadMoreListener, DataView<List<D>>, StatusViewManager.OnRetryListener, LoadMoreListener {

    public SafeLinearLayoutManager layoutManager;
    public PtrDrarevelFrameLayout ptrFrameLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    public FrameLayout emptyContainer;
    public View placeholderView;
    public LoadMoreItem loadMoreView;
    /**
     * Set true in showError when a load-more fails and more pages remain. Cleared when setData
     * receives a non-empty list. It is passed unchanged to setLoading on later load-more requests.
     */
    public boolean hasPendingLoadMore;
    /**
     * True from the start of a pull until setData or showError ends it. While it is true,
     * showError replaces the list with the error view even if items are already shown.
     */
    public boolean isPullRefreshing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findViews();
        // On a pull, the onRetry hook runs first, then the presenter resets and loads with
        // setLoading(true).
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                isPullRefreshing = true;
                onRetry();
                getPresenter().reset();
                getPresenter().setLoading(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return LoadingHeaderView.canRefresh(frame, content, header);
            }
        });

        loadMoreView = new LoadMoreItem();
        adapter = createAdapter();
        // Only presenters with needLoad get the load-more footer and listener. Otherwise paging is
        // switched off in the adapter.
        if (presenter.needLoad) {
            adapter.setLoadMoreView(loadMoreView);
            adapter.setOnLoadMoreListener(this, recyclerView);
        } else {
            adapter.setEnableLoadMore(false);
        }
        layoutManager = new SafeLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        afterViewCreated();
        // The first load shows the placeholder and calls setLoading(false). Subclasses that return
        // false from needsInitialLoad must start loading themselves.
        if (needsInitialLoad()) {
            showPlaceholder();
            getPresenter().setLoading(false);
        }
        statusViewManager.setRetryListener(this);
    }

    public boolean needsInitialLoad() {
        return true;
    }

    public abstract BaseQuickAdapter createAdapter();

    public void afterViewCreated(){

    }

    public int getLayoutId() {
        return R.layout.e8;
    }

    public void findViews() {
        placeholderView = findViewById(R.id.b6p);
        recyclerView = findViewById(R.id.bdg);
        ptrFrameLayout = findViewById(R.id.b7b);
        emptyContainer = findViewById(R.id.bde);
    }

    @Override
    public void onLoadMoreRequested() {
        // When the presenter reports no more pages, the footer is ended rather than another
        // request being made.
        if (getPresenter().hasMore) {
            getPresenter().setLoading(hasPendingLoadMore);
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLoadMore(int totalItemsCount) {
        // This fires only when the count is exactly 3. For example, 3 starts a load, while 2 or 4
        // does nothing.
        if (totalItemsCount == 3) {
            presenter.setLoading(hasPendingLoadMore);
        }
    }

    public void showPlaceholder() {
        // Layouts without the placeholder view leave visibility unchanged, so the refresh frame
        // stays as the layout set it.
        if (placeholderView != null) {
            ptrFrameLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
        }
    }

    public void showContent() {
        if (placeholderView != null) {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable e) {
        dismissDialogs();
        showContent();
        ptrFrameLayout.refreshComplete();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // For example, if a pull fails, or a first load fails with no items, the error view
        // replaces the list and hasMore becomes false, which skips the loadMoreFail branch below.
        // If items already exist, the list stays and only the footer shows the failure.
        if (isPullRefreshing || ListUtils.isEmpty(getPresenter().items)) {
            adapter.setEmptyView(statusViewManager.getViewForError(e, recyclerView));
            getPresenter().hasMore = false;
        }
        // The flag is reset after the check above, so the next error is judged as a pull only if a
        // new pull starts.
        isPullRefreshing = false;
        if (getPresenter().hasMore) {
            adapter.loadMoreFail();
            hasPendingLoadMore = true;
        }
    }

    @Override
    public void setData(List<D> data) {
        markSpeedEvent("Data1FinishLoad");
        showContent();
        dismissDialogs();
        ptrFrameLayout.refreshComplete();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        isPullRefreshing = false;
        // An empty result clears the adapter and shows the empty view. hasPendingLoadMore is left
        // as it was.
        if (ListUtils.isEmpty(data)) {
            adapter.setNewData(null);
            adapter.setEmptyView(statusViewManager.getEmptyView(emptyContainer));
        } else {
            adapter.setNewData(data);
            hasPendingLoadMore = false;
        }
    }
}
