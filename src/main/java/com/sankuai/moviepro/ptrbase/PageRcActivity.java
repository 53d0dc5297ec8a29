/*
 * Base for a pull-to-refresh, paged RecyclerView screen: onCreate wires the refresh handler, a
 * load-more footer and the subclass's adapter, then by default asks the presenter for the first
 * page. Pulling down resets the presenter and reloads, while reaching the end calls onLoadMore,
 * which requests further pages while the presenter's hasMore is true. Results arrive through
 * setData and showList, failures through showError; the inherited isRefreshing flag and the
 * showingError field carry state between these calls and decide which state view or footer
 * appears.
 */
package com.sankuai.moviepro.ptrbase;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseRecyclerAdapter;
import com.sankuai.moviepro.adapter.items.EmptyLoadMoreItem;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrContext;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.PtrUtils;

import java.util.List;

public abstract class PageRcActivity<D, P extends PagePresenter> extends BasePtrActivity<P> implements BaseRecyclerAdapter.AdapterListener, DataView {

    @BindView(R.id.root_recycle)
    public RecyclerView mRecycleView;
    @BindView(R.id.ptr_root)
    public PtrDrarevelFrameLayout mPtrFrame;
    @BindView(R.id.root_frame)
    public FrameLayout mRoot;
    protected PageAdapter adapter;
    protected EmptyLoadMoreItem footerView;
    protected boolean showingError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The bound views are used right after setContentView, so they must be set by the time it
        // returns.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrContext ptrContext, View content, View footer) {
                return PtrUtils.canPullDown(ptrContext, content, footer);
            }

            @Override
            public void onRefreshBegin(PtrContext ptrContext) {
                // Load-more is disabled before the presenter is reset; this reload passes true,
                // where the first load in onCreate passes false.
                PageRcActivity.this.adapter.setLoadMoreEnabled(false);
                PageRcActivity.this.isRefreshing = true;
                showProgress();
                getPresenter().reset();
                getPresenter().loadData(true);
                // re-attach the adapter once the refresh has had time to start
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PageRcActivity.this.adapter.setLoadMoreFooter(PageRcActivity.this.footerView);
                        mRecycleView.setAdapter(adapter);
                    }
                },1000);

            }
        });
        footerView = new EmptyLoadMoreItem();
        adapter = createAdapter();
        adapter.setLoadMoreFooter(footerView);
        adapter.setOnLoadMoreListener(this, mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        // Runs after the adapter is attached and before the first load, so subclasses can adjust
        // views before data arrives.
        setupViews();
        if (autoLoadOnCreate()) {
            adapter.setStateView(getLoadingView());
            getPresenter().loadData(false);
        }
    }

    /**
     * Returning false starts the list with no loading view and no first request.
     */
    public boolean autoLoadOnCreate() {
        return true;
    }

    /**
     * An overriding layout must still contain root_recycle, ptr_root and root_frame, which are
     * bound as required views.
     */
    public int getLayoutId() {
        return R.layout.base_ptr_recycler;
    }

    public void setupViews() {
    }

    public abstract PageAdapter createAdapter();

    public void showList(List<D> list) {
        hideProgress();
        mPtrFrame.refreshComplete();
        isRefreshing = false;
        // An empty page swaps in the empty view, and showingError keeps its value in that case.
        if (CollectionUtils.isEmpty(list)) {
            adapter.setStateView(getEmptyView(mRoot));
        } else {
            adapter.setData(list);
            showingError = false;
        }
    }

    @Override
    public void showError(Throwable throwable) {
        hideProgress();
        mPtrFrame.refreshComplete();
        // A failed refresh or failed first load shows the error view and clears hasMore, which
        // skips the footer branch below. Example: page 2 fails with data loaded and no refresh
        // running, so hasMore stays true, the footer shows the failure and showingError becomes
        // true.
        if (isRefreshing || CollectionUtils.isEmpty(getPresenter().data)) {
            adapter.setStateView(getErrorView(mRoot));
            getPresenter().hasMore = false;
        }
        isRefreshing = false;
        if (getPresenter().hasMore) {
            adapter.showLoadMoreFailed();
            showingError = true;
        }
    }

    @Override
    public void onLoadMore() {
        if (getPresenter().hasMore) {
            // Passes true right after a failed page and false otherwise; showList clears the flag
            // once a non-empty page arrives.
            getPresenter().loadData(showingError);
        } else {
            adapter.showNoMore(true);
        }
    }

    @Override
    public void setData(Object data) {
        // The cast is unchecked: data must be a List, and its elements are assumed to be D.
        showList((List<D>) data);
    }
}
