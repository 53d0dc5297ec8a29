/*
 * Drives a paged, pull-to-refresh RecyclerView screen from an AbstractListPresenter. onCreate
 * binds the layout, installs the pull handler and builds the adapter from createAdapter. Unless
 * isAutoLoad returns false, it then shows the spinner and asks the presenter to load. Results come
 * back through setData into onDataLoaded, and failures through showError into onLoadError; both
 * hide the spinner and end the pull animation. Two flags are shared across these paths: loading
 * marks a pull refresh in progress, and loadMoreFailed is passed to the presenter on the next page
 * request after a failed page.
 */
package com.sankuai.moviepro.ptrbase.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.adapter.loadmore.LoadMoreItem;
import com.sankuai.moviepro.adapter.loadmore.LoadMoreListener;
import com.sankuai.moviepro.callback.ActivityCallback;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.utils.pull.PtrUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * A pull-to-refresh list screen. It shows a spinner on the first load, feeds pages from the
 * AbstractListPresenter into a BaseQuickAdapter, and swaps in the empty or error view from statusViewManager.
 */
public abstract class PageRcActivity<D, P extends AbstractListPresenter> extends BaseActivity2<P> implements BaseQuickAdapter.RequestLoadMoreListener, LoadMoreListener, ActivityCallback, DataView<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.bdg)
    public RecyclerView mRecycleView;

    @BindView(R.id.b7b)
    public PtrDrarevelFrameLayout mPtrFrame;

    @BindView(R.id.bde)
    public FrameLayout mRoot;

    public BaseQuickAdapter adapter;

    public SafeLinearLayoutManager layoutManager;

    /**
     * loading is set only by a pull refresh and cleared by either result path. loadMoreFailed is
     * set when a page fails while hasMore is still true, and cleared by the next non-empty result.
     */
    public boolean loadMoreFailed,loading;

    public LoadMoreItem loadMoreHelper;

    /**
     * Found by id rather than bound, so it is null when the layout has no b6p view;
     * showProgressBar and showContent then do nothing.
     */
    public View progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is registered for this method, PatchProxy runs it instead, and all of the
        // setup below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9433458)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9433458);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView and before mPtrFrame, mRecycleView or mRoot are
        // used below, or those fields are still null.
        ButterKnife.bind(this);
        progressBar = findViewById(R.id.b6p);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View view, View header) {
                return PtrUtils.canPullDown(ptrFrame, view, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                // Set before the presenter restarts, so an error from this refresh takes the
                // error-view branch in onLoadError instead of failing the footer.
                loading = true;
                PageRcActivity.this.onPullRefresh();
                ((AbstractListPresenter) PageRcActivity.this.getPresenter()).reset();
                ((AbstractListPresenter) PageRcActivity.this.getPresenter()).setLoading(true);
            }
        });
        loadMoreHelper = new LoadMoreItem();
        adapter = createAdapter();
        // With needLoad false, adapter paging is switched off and the LoadMoreItem footer is never
        // attached.
        if (((AbstractListPresenter) this.presenter).needLoad) {
            this.adapter.setLoadMoreView(this.loadMoreHelper);
            this.adapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) this, mRecycleView);
        } else {
            this.adapter.setEnableLoadMore(false);
        }
        layoutManager = new SafeLinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        // Subclasses get onViewReady with the adapter and layout manager already attached, before
        // the first load is requested.
        onViewReady();
        // The first load passes false to setLoading, while a pull refresh passes true.
        if (isAutoLoad())
        {
            showProgressBar();
            ((AbstractListPresenter)getPresenter()).setLoading(false);
        }
        statusViewManager.setRetryListener(this::onRefresh);
    }

    /**
     * Subclasses that return false get neither the spinner nor the first load request from
     * onCreate.
     */
    public boolean isAutoLoad()
    {
        return true;
    }

    /**
     * Hides the whole pull frame, list included, while the spinner shows; showContent reverses
     * this.
     */
    public final void showProgressBar()
    {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,2180627)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2180627);
            return;
        }
        if(progressBar != null)
        {
            mPtrFrame.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void showContent()
    {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,2519216)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2519216);
            return;
        }
        if(progressBar != null)
        {
            mPtrFrame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void onViewReady() {
    }

    /**
     * Clears the spinner, the loading dialog, the pull animation and the loading flag before
     * touching the list.
     */
    public void onDataLoaded(List<D> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13003205)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13003205);
            return;
        }
        markSpeedEvent("Data1FinishLoad");
        showContent();
        dismissLoading();
        mPtrFrame.refreshComplete();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        loading=false;
        // An empty result shows statusViewManager's empty view and leaves loadMoreFailed as it was.
        if (CollectionUtils.isEmpty(data)) {
            adapter.setNewData(new ArrayList<D>());
            adapter.setEmptyView(statusViewManager.getEmptyView(mRoot));
            return;
        }
        adapter.setNewData(data);
        // A non-empty result clears loadMoreFailed, so the next page request passes false to
        // setLoading again.
        loadMoreFailed = false;
    }

    public abstract BaseQuickAdapter createAdapter();

    /**
     * A layout returned by an override must still hold the bdg, b7b and bde ids the binding
     * requires, and may include b6p for the spinner.
     */
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 752353)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 752353)).intValue();
        }
        return R.layout.e8;
    }

    @Override
    public void showError(Throwable throwable) {
        onLoadError(throwable);
    }

    @Override
    public void onLoadError(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8994660)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8994660);
            return;
        }
        dismissLoading();
        showContent();
        mPtrFrame.refreshComplete();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // loading is read here before it is reset below. A failed refresh, or a failure with no
        // data yet, shows the error view and clears hasMore so the next branch does not also
        // record a page failure.
        if (loading || CollectionUtils.isEmpty(getPresenter().items)) {
            adapter.setEmptyView(statusViewManager.getViewForError(throwable,mRecycleView));
            getPresenter().hasMore=false;
        }
        loading=false;
        // Example: items are already shown and loading is false, so a failed page keeps hasMore
        // true; the footer shows its failure state and loadMoreFailed becomes true. A failed pull
        // refresh instead set loading, took the branch above and cleared hasMore, so this block is
        // skipped.
        if (getPresenter().hasMore) {
            adapter.loadMoreFail();
            loadMoreFailed=true;
        }
    }

    /**
     * Hook called from the pull handler before the presenter is reset; it does nothing by default.
     */
    public void onPullRefresh() {
    }

    @Override
    public final void onLoadMoreRequested() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3370269)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3370269);
        } else if (getPresenter().hasMore) {
            getPresenter().setLoading(loadMoreFailed);
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void setData(Object data) {
        // data must be a List or null; any other type throws ClassCastException at the cast.
        onDataLoaded((List<D>) (List) data);
    }

    @Override
    public final void onLoadMore(int status) {
        Object[] objArr = {Integer.valueOf(status)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13604002)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13604002);
        } else if (status == 3) {
            presenter.setLoading(loadMoreFailed);
        }
    }
}
