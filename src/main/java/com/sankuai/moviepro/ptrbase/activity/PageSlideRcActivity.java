/*
 * Runs a paged, pull-to-refresh list like PageRcActivity, but over a MixRecyclerAdapter and a
 * VerticalSingleTouchRecyclerView, with layout ea by default. onCreate installs the pull handler,
 * builds the adapter, shows the spinner and starts the first load. The presenter returns results
 * through setData to onDataLoaded, and errors through showError to onLoadError. onDataLoaded,
 * showProgressBar and showContent are private, and onLoadError, onLoadMoreRequested, onLoadMore
 * and onPullRefresh are final, so subclasses mainly supply createAdapter and may override
 * getLayoutId. The loading and loadMoreFailed flags steer error handling and the argument of the
 * next page request.
 */
package com.sankuai.moviepro.ptrbase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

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
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.MixRecyclerAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class PageSlideRcActivity<D, P extends AbstractListPresenter> extends BaseActivity2<P> implements BaseQuickAdapter.RequestLoadMoreListener, LoadMoreListener, ActivityCallback, DataView<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.b7b)
    public PtrDrarevelFrameLayout mPtrFrame;

    @BindView(R.id.bdu)
    public VerticalSingleTouchRecyclerView mRecycleView;

    public SafeLinearLayoutManager layoutManager;

    public LoadMoreItem loadMoreHelper;

    public MixRecyclerAdapter adapter;

    @BindView(R.id.bde)
    public FrameLayout mRoot;

    /**
     * loading is raised only by a pull refresh. loadMoreFailed is raised by a failed page while
     * hasMore holds, and lowered by the next non-empty result.
     */
    public boolean loadMoreFailed,loading;

    /**
     * Typed as ProgressBar, so a b6p view of another type makes the assignment in onCreate throw
     * ClassCastException; a missing b6p leaves it null and turns off the spinner swap.
     */
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13175890)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13175890);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        progressBar = findViewById(R.id.b6p);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View view, View header) {
                return PtrUtils.canPullDown(ptrFrame, view, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                // Raised before the presenter restarts, so a failure from this refresh shows the
                // error view instead of a footer failure.
                loading = true;
                PageSlideRcActivity.this.onPullRefresh();
                ((AbstractListPresenter) PageSlideRcActivity.this.getPresenter()).reset();
                ((AbstractListPresenter) PageSlideRcActivity.this.getPresenter()).setLoading(true);
            }
        });
        loadMoreHelper = new LoadMoreItem();
        adapter = createAdapter();
        // Without needLoad, the load-more footer is never installed and adapter paging is turned
        // off.
        if (((AbstractListPresenter) this.presenter).needLoad) {
            this.adapter.setLoadMoreView(this.loadMoreHelper);
            this.adapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) this, mRecycleView);
        } else {
            this.adapter.setEnableLoadMore(false);
        }
        layoutManager = new SafeLinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        // There is no isAutoLoad opt-out here: each unpatched creation shows the spinner and
        // passes false to setLoading for the first load.
        showProgressBar();
        ((AbstractListPresenter)getPresenter()).setLoading(false);
        statusViewManager.setRetryListener(this::onRefresh);
    }

    private void showProgressBar()
    {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,4534809)){
            // Uses else-if instead of return, so a patched call also skips the visibility swap.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4534809);
        }else if(progressBar != null)
        {
            mPtrFrame.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void showContent()
    {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,15208193)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15208193);
            return;
        }
        if(progressBar != null)
        {
            mPtrFrame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Private, so setData is the only way in; it hides the spinner, the loading dialog and the
     * pull animation before the list is replaced.
     */
    private void onDataLoaded(List<D> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10243611)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10243611);
            return;
        }
        markSpeedEvent("Data1FinishLoad");
        showContent();
        dismissLoading();
        mPtrFrame.refreshComplete();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        loading=false;
        // An empty result shows statusViewManager's empty view and leaves loadMoreFailed unchanged.
        if (CollectionUtils.isEmpty(data)) {
            adapter.setNewData(new ArrayList<D>());
            adapter.setEmptyView(statusViewManager.getEmptyView(mRoot));
            return;
        }
        adapter.setNewData(data);
        // loadMoreFailed is cleared only for non-empty data, so the next page request passes false
        // again.
        loadMoreFailed = false;
    }

    public abstract MixRecyclerAdapter createAdapter();

    /**
     * A layout returned here must hold the bdu, b7b and bde ids the binding requires; the list id
     * here is bdu, not the bdg used by the other list screen.
     */
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5304052)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5304052)).intValue();
        }
        return R.layout.ea;
    }

    @Override
    public void setData(Object data) {
        // data must be a List or null; any other type fails at the cast.
        onDataLoaded((List<D>) (List)data);
    }

    @Override
    public void showError(Throwable throwable) {
        onLoadError(throwable);
    }

    @Override
    public final void onLoadError(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8699876)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8699876);
            return;
        }
        dismissLoading();
        showContent();
        mPtrFrame.refreshComplete();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // loading is read before it is reset. A failed refresh, or a failure with no data yet,
        // shows the error view and clears hasMore so no page failure is recorded as well.
        if (loading || CollectionUtils.isEmpty(getPresenter().items)) {
            adapter.setEmptyView(statusViewManager.getViewForError(throwable,mRecycleView));
            getPresenter().hasMore=false;
        }
        loading=false;
        // Example: page two fails while items are shown. loading is false and hasMore is true, so
        // the footer shows a failure and loadMoreFailed turns true, and the next page request
        // passes that value to setLoading.
        if (getPresenter().hasMore) {
            adapter.loadMoreFail();
            loadMoreFailed=true;
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3902277)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3902277);
        } else if (getPresenter().hasMore) {
            getPresenter().setLoading(loadMoreFailed);
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public final void onLoadMore(int status) {
        Object[] objArr = {Integer.valueOf(status)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15278225)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15278225);
        } else if (status == 3) {
            presenter.setLoading(loadMoreFailed);
        }
    }

    /**
     * Final and empty, so the pull handler's hook call does nothing and subclasses cannot add
     * refresh work here.
     */
    public final void onPullRefresh() {
    }
}
