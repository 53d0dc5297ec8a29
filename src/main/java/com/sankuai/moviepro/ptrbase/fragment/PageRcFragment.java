/*
 * Provides an abstract fragment base that shows a presenter-backed list in a RecyclerView inside a
 * pull-to-refresh frame, with paging through a load-more footer. onViewCreated binds the views,
 * routes pull refresh and retry to onRetry, builds the subclass adapter and starts the first load.
 * The presenter then answers through setData or showError, which end the refresh, hide the
 * placeholder view and either fill the adapter or install an empty or error view. Paging requests
 * from the adapter or from a LoadMoreListener ask the presenter to load again while hasMore is
 * set, and the loadFailed flag carries the last outcome into that request.
 */
package com.sankuai.moviepro.ptrbase.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.adapter.loadmore.LoadMoreItem;
import com.sankuai.moviepro.adapter.loadmore.LoadMoreListener;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.indicator.PullIndicator;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.headline.HeadLineTipTextView;

import java.util.List;

/**
 * D is the list item type and P the list presenter. Subclasses must supply createAdapter and can
 * tune behaviour through the boolean hooks and layout and view overrides.
 */
public abstract class PageRcFragment<D, P extends AbstractListPresenter> extends MvpFragment<P> implements BaseQuickAdapter.RequestLoadMoreListener,
        DataView<List<D>>, LoadMoreListener, StatusViewManager.OnRetryListener {

    /**
     * Static and so shared by all instances. Each method below first asks PatchProxy.isSupport
     * with it, and when that returns true the call is dispatched through PatchProxy and the method
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PtrDrarevelFrameLayout ptrFrameLayout;
    public RecyclerView recyclerView;
    public HeadLineTipTextView headLineTipView;
    public BaseQuickAdapter adapter;
    /**
     * Created only when presenter.needLoad is true; otherwise load-more is disabled on the
     * adapter.
     */
    public LoadMoreItem loadMoreView;
    /**
     * Set to true by showError when a page fails while more remain, and cleared by setData on a
     * non-empty result. Both paging paths pass it to presenter.setLoading.
     */
    public boolean loadFailed;
    public View emptyView;
    /**
     * Its scrollEnabled flag is switched off when an empty or error view replaces the list, and
     * back on in addData.
     */
    public SafeLinearLayoutManager layoutManager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 3029187)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 3029187);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Everything below dereferences both fields, so a subclass bindViews that leaves either
        // unset fails here instead of later.
        if (ptrFrameLayout == null || recyclerView == null) {
            throw new IllegalArgumentException("ptrFrame is null or recycleView is null ");
        }
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                // Load-more is switched off while a pull refresh restarts loading through onRetry.
                adapter.setEnableLoadMore(false);
                onRetry();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return LoadingHeaderView.canRefresh(frame, content, header);
            }
        });
        if (useHeadLineTip()) {
            headLineTipView =
                    (HeadLineTipTextView) view.findViewById(R.id.bzi);
        }
        // The refresh handler reads the adapter field only when a refresh starts, so the adapter
        // being assigned after the handler is registered is enough.
        adapter = createAdapter();
        if (presenter.needLoad) {
            loadMoreView = new LoadMoreItem();
            adapter.setLoadMoreView(loadMoreView);
            adapter.setOnLoadMoreListener(this, recyclerView);
        } else {
            adapter.setEnableLoadMore(false);
        }
        layoutManager = new SafeLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        onAdapterReady();
        // Must be looked up before showEmptyView, which does nothing while emptyView is null.
        emptyView = view.findViewById(R.id.b6p);
        // With the default true, the placeholder is shown and the presenter is started at once. A
        // subclass returning false skips both, so no first load starts here.
        if (shouldAutoLoad()) {
            showEmptyView();
            getPresenter().setLoading(false);
        }
        // Retry actions from the status views also end up in onRetry.
        viewHelper.setRetryListener(this);
    }

    /**
     * 是否自动刷新
     */
    public boolean shouldAutoLoad() {
        return true;
    }

    public abstract BaseQuickAdapter createAdapter();

    public void onAdapterReady() {

    }

    /**
     * Subclasses may override this to bind other ids, but they must assign both ptrFrameLayout and
     * recyclerView or onViewCreated throws.
     */
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6923835)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6923835);
            return;
        }
        ptrFrameLayout = (PtrDrarevelFrameLayout) view.findViewById(R.id.b7b);
        recyclerView = (RecyclerView) view.findViewById(R.id.bdg);
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 9268528)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 9268528);
        }
        // The view is not attached to the container here, because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 7073798)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 7073798);
        }
        return R.layout.e8;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void addData(List<D> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 7088545)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 7088545);
            return;
        }
        // Restores scrolling that setData or showError switched off for an empty or error state.
        // The whole list received is passed to setNewData.
        if (recyclerView != null && layoutManager != null) {
            layoutManager.scrollEnabled = true;
        }
        adapter.setNewData(data);
    }

    public boolean useHeadLineTip() {
        return false;
    }

    /**
     * Consulted by onRetry; returning false keeps the presenter's paging state across a retry or
     * pull refresh.
     */
    public boolean needsPageReset() {
        return true;
    }

    @Override
    public void setData(List<D> result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 14064821)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 14064821);
            return;
        }
        recordSpeedPoint("Data1FinishLoad");
        dismissLoadingDialog();
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        // getChildFragmentManager throws when the fragment is not attached, so dismissing progress
        // is skipped in that case.
        if (isAdded()) {
            viewHelper.dismissProgress(getChildFragmentManager());
        }
        // A null or empty result shows the empty view, not an error, and leaves loadFailed as it
        // was.
        if (ListUtils.isEmpty(result)) {
            if (recyclerView != null && layoutManager != null) {
                layoutManager.scrollEnabled = false;
            }
            adapter.setEmptyView(createEmptyView(null));
        } else {
            addData(result);
            loadFailed = false;
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 14217959)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 14217959);
            return;
        }
        dismissLoadingDialog();
        ptrFrameLayout.refreshComplete();
        viewHelper.dismissProgress(getChildFragmentManager());
        // With no items loaded yet, the error replaces the whole list and hasMore is forced to
        // false, so the load-more failure below is skipped. With items present and more pages
        // left, only the footer shows the failure.
        if (ListUtils.isEmpty(getPresenter().items)) {
            if (recyclerView != null && layoutManager != null) {
                layoutManager.scrollEnabled = false;
            }
            adapter.setEmptyView(createEmptyView(e));
            getPresenter().hasMore = false;
        }
        if (getPresenter().hasMore) {
            adapter.loadMoreFail();
            loadFailed = true;
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9873211)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9873211);
            return;
        }
        if (presenter == null) {
            return;
        }
        // The reset must come before setLoading(true) so the reload starts from a cleared
        // presenter state.
        if (needsPageReset()) {
            presenter.reset();
        }
        presenter.setLoading(true);
    }

    @Override
    public void onLoadMoreRequested() {
        onLoadMore();
    }

    public void onLoadMore() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2580572)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2580572);
            return;
        }
        // Once the presenter reports no more pages, the footer is switched to its end state
        // instead of requesting another load.
        if (getPresenter().hasMore) {
            getPresenter().setLoading(loadFailed);
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    /**
     * 分页加载回调
     */
    @Override
    public void onLoadMore(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, 10926215)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, 10926215);
            return;
        }
        // Only state 3 starts a load; any other value is ignored.
        if (state == 3) {
            presenter.setLoading(loadFailed);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 7869699)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 7869699);
            return;
        }
        // Both this method and showEmptyView do nothing while emptyView is null. They swap
        // visibility between the placeholder and the pull-to-refresh frame.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            if (ptrFrameLayout != null) {
                ptrFrameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showEmptyView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4603122)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4603122);
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            if (ptrFrameLayout != null) {
                ptrFrameLayout.setVisibility(View.GONE);
            }
        }
    }

    //This function defaultly register indicator listener to ptrFrameLayout.
    public void setupIndicatorListener() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10933608)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10933608);
            return;
        }
        ptrFrameLayout.setPullHeaderListener(new PullHeader() {
            @Override
            public void onPulling(PtrFrame ptrFrame, boolean active, byte status, PullIndicator indicator) {

            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                onRefreshStateChanged(true);
            }

            @Override
            public void onRefreshComplete(PtrFrame ptrFrame) {

            }

            @Override
            public void onReleaseToRefresh(PtrFrame ptrFrame) {
                onRefreshStateChanged(false);
            }

            @Override
            public void onReset(PtrFrame ptrFrame) {
                onRefreshStateChanged(true);
            }

            @Override
            public void onPullEnd(PtrFrame ptrFrame) {

            }
        });
    }

    //This function is called by setupIndicatorListener
    public void onRefreshStateChanged(boolean isStart) {

    }

    public View adjustViewHeight(View view, int adjustHeight) {
        if (PatchProxy.isSupport(new Object[]{view, adjustHeight}, this, changeQuickRedirect, 9548084)) {
            return (View) PatchProxy.accessDispatch(new Object[]{view, adjustHeight}, this, changeQuickRedirect, 9548084);
        }
        // The default getEmptyTopOffset of -1 lands here, so the empty or error view keeps its own
        // height unless a subclass returns a positive offset.
        if (adjustHeight <= 0) {
            return view;
        }
        // Any adapter header height is subtracted too. For example, with a 1920 screen, a 60
        // status bar, an offset of 200 and a 300 header, the view height becomes 1920 - 60 - 200 -
        // 300 = 1360.
        int headerHeight = adapter.getHeaderLayoutCount() > 0 ? adapter.getHeaderLayout()
                .getMeasuredHeight() : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = DensityUtils.getScreenHeight() - DensityUtils.getStatusBarHeight(getActivity()) - adjustHeight - headerHeight;
        view.setLayoutParams(lp);
        view.setTag("define_height");
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    public int getEmptyTopOffset() {
        return -1;
    }

    public View createEmptyView(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 13501328)) {
            return (View) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 13501328);
        }
        // A null throwable means an empty result, so the plain empty view is used; otherwise the
        // error view built for that throwable is used. Both are sized by adjustViewHeight.
        if (throwable == null) {
            return adjustViewHeight(viewHelper.getEmptyView(recyclerView), getEmptyTopOffset());
        } else {
            return adjustViewHeight(viewHelper.getViewForError(throwable, recyclerView), getEmptyTopOffset());
        }
    }
}
