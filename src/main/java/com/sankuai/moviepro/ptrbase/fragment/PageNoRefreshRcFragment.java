/*
 * Base for a paged RecyclerView list without pull-to-refresh, driven by an AbstractListPresenter
 * that holds the loaded items and the hasMore flag. onCreateView inflates the layout and finds the
 * frame and the list. onViewCreated then builds the subclass adapter, wires load-more if the
 * presenter's needLoad is set, and starts the first load. The presenter answers through setData or
 * showError, which either replace the list contents or install an empty or error view, and switch
 * scrolling on or off. needReload records a failed later page and is passed to setLoading on the
 * next load-more request.
 */
package com.sankuai.moviepro.ptrbase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.adapter.loadmore.LoadMoreItem;
import com.sankuai.moviepro.adapter.loadmore.LoadMoreListener;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.base.MvpFragment;

import java.util.List;

public abstract class PageNoRefreshRcFragment<D, P extends AbstractListPresenter> extends MvpFragment<P> implements BaseQuickAdapter.RequestLoadMoreListener, DataView<List<D>>, LoadMoreListener, StatusViewManager.OnRetryListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseQuickAdapter adapter;
    public FrameLayout frameLayout;
    public RecyclerView recyclerView;
    public SafeLinearLayoutManager layoutManager;
    /**
     * Set to true when a later page fails and cleared after a non-empty setData. Both load-more
     * callbacks forward it as setLoading's argument.
     */
    public boolean needReload;
    /**
     * The view with id b6p, shown before the initial load and hidden as soon as a result arrives.
     * It is null if the layout has no such id.
     */
    public View emptyView;

    /**
     * Both setData and showError call this first, so the b6p view disappears on success and on
     * failure alike.
     */
    @Override
    public void dismissLoadingDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15337824)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15337824);
        } else if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    // Stretches the view to fill the screen below the status bar, the given offset and the adapter header.
    public View adjustViewHeight(View view, int padding) {
        Object[] objArr = {view, new Integer(padding)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1623394)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1623394);
        }
        // A padding of 0 or less returns the view untouched. With the default
        // getEmptyViewTopOffset of -1, that is the path buildEmptyView takes.
        if (padding <= 0) {
            return view;
        }
        int headerHeight = 0;
        if (this.adapter.getHeaderLayoutCount() > 0) {
            headerHeight = this.adapter.getHeaderLayout().getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Example: a screen of 2000, a status bar of 60, padding of 100 and a header of 300 give a
        // height of 1540. The view must already have layout params, and adapter must exist, so
        // this only works after onViewCreated.
        lp.height = (DensityUtils.getScreenHeight() - DensityUtils.getStatusBarHeight(getActivity())) - padding - headerHeight;
        view.setLayoutParams(lp);
        view.setTag("define_height");
        // -1 as an ARGB int is opaque white.
        view.setBackgroundColor(-1);
        return view;
    }

    public View buildEmptyView(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1832565)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1832565);
        }
        // A null throwable means the result was an empty list and uses the helper's empty view;
        // otherwise the helper's view for that error is used. Both views are built against
        // recyclerView and sized by adjustViewHeight.
        return throwable == null ? adjustViewHeight(viewHelper.getEmptyView(this.recyclerView), getEmptyViewTopOffset()) : adjustViewHeight(viewHelper.getViewForError(throwable, this.recyclerView), getEmptyViewTopOffset());
    }

    @Override
    public void setData(List<D> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14952440)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14952440);
            return;
        }
        recordSpeedPoint("Data1FinishLoad");
        dismissLoadingDialog();
        // getChildFragmentManager throws when the fragment is not attached, so the progress is
        // only dismissed while the fragment is added.
        if (isAdded()) {
            viewHelper.dismissProgress(getChildFragmentManager());
        }
        // An empty list disables scrolling and puts the empty view into the adapter. needReload
        // keeps its previous value on this path.
        if (ListUtils.isEmpty(list)) {
            if (this.recyclerView != null && this.layoutManager != null) {
                this.layoutManager.scrollEnabled = false;
            }
            this.adapter.setEmptyView(buildEmptyView(null));
            return;
        }
        // Only a non-empty list gets here. Clearing needReload makes later load-more requests pass
        // false.
        showData(list);
        this.needReload = false;
    }

    /**
     * Re-enables the scrolling that an empty result or a first-page error turned off, then
     * replaces the adapter's whole data set with the list.
     */
    public void showData(List<D> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5381426)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5381426);
            return;
        }
        if (this.recyclerView != null && this.layoutManager != null) {
            this.layoutManager.scrollEnabled = true;
        }
        this.adapter.setNewData(list);
    }

    /**
     * The default of -1 makes adjustViewHeight skip resizing; a positive value turns resizing on.
     */
    public int getEmptyViewTopOffset() {
        return -1;
    }

    /**
     * When this returns false, onRetry leaves the presenter's state alone and only asks it to load
     * again.
     */
    public boolean canLoadMore() {
        return true;
    }

    /**
     * When this returns false, onViewCreated neither shows the b6p view nor starts the first load.
     */
    public boolean shouldLoadInitially() {
        return true;
    }

    public void showEmptyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15775916)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15775916);
        } else if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(Throwable t2) {
        Object[] objArr = {t2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9238164)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9238164);
            return;
        }
        dismissLoadingDialog();
        viewHelper.dismissProgress(getChildFragmentManager());
        // The whole list is swapped for an error view only when the presenter has no items.
        // Forcing hasMore to false then stops the check below from also marking a load-more
        // failure. Example: a failure on the first page shows the error view; a failure on page
        // three, with items present, calls loadMoreFail and sets needReload.
        if (ListUtils.isEmpty(((AbstractListPresenter) getPresenter()).items)) {
            if (this.recyclerView != null) {
                RecyclerView.LayoutManager layoutManager2 = this.recyclerView.getLayoutManager();
                if (layoutManager2 != null && (layoutManager2 instanceof SafeLinearLayoutManager)) {
                    ((SafeLinearLayoutManager) layoutManager2).scrollEnabled = false;
                }
            }
            this.adapter.setEmptyView(buildEmptyView(t2));
            ((AbstractListPresenter) getPresenter()).hasMore = false;
        }
        if (((AbstractListPresenter) getPresenter()).hasMore) {
            this.adapter.loadMoreFail();
            this.needReload = true;
        }
    }

    @Override
    public void onRetry() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13688603)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13688603);
            return;
        }
        // presenter may not exist yet, and a retry then does nothing.
        if (presenter == null) {
            return;
        }
        // The presenter is reset before the request, and the request passes true, unlike the false
        // used for the first load.
        if (canLoadMore()) {
            ((AbstractListPresenter) presenter).reset();
        }
        ((AbstractListPresenter) presenter).setLoading(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11537087)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11537087);
        }
        // A subclass may return a different layout from getLayoutId, but that layout must still
        // contain bde and bdg, because the casts here and the code in onViewCreated rely on them.
        View view = inflater.inflate(getLayoutId(), container, false);
        this.frameLayout = (FrameLayout) view.findViewById(R.id.bde);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.bdg);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11990098)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11990098);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // adapter is created only here, after onCreateView, so any method that uses it must run
        // after this point.
        this.adapter = createAdapter();
        // needLoad decides whether the list pages. When it is set, a LoadMoreItem footer is
        // installed and this fragment becomes the load-more listener; otherwise load-more is
        // switched off.
        if (((AbstractListPresenter) presenter).needLoad) {
            this.adapter.setLoadMoreView(new LoadMoreItem());
            this.adapter.setOnLoadMoreListener(this, this.recyclerView);
        } else {
            this.adapter.setEnableLoadMore(false);
        }
        this.layoutManager = new SafeLinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // onViewPrepared runs once the adapter and layout manager are attached, but before
        // emptyView is looked up and before the first load starts.
        onViewPrepared();
        this.emptyView = view.findViewById(R.id.b6p);
        if (shouldLoadInitially()) {
            showEmptyView();
            ((AbstractListPresenter) getPresenter()).setLoading(false);
        }
        // Registers this fragment so that retries coming from viewHelper's views reach onRetry.
        viewHelper.setRetryListener(this);
    }

    public void onViewPrepared() {
    }

    public abstract BaseQuickAdapter createAdapter();

    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 756886)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 756886)).intValue();
        }
        return R.layout.e9;
    }

    @Override
    public void onLoadMoreRequested() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5755900)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5755900);
        } else if (((AbstractListPresenter) getPresenter()).hasMore) {
            ((AbstractListPresenter) getPresenter()).setLoading(this.needReload);
        } else {
            this.adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onLoadMore(int loadMoreState) {
        Object[] objArr = {new Integer(loadMoreState)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1812801)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1812801);
        } else if (loadMoreState == 3) {
            ((AbstractListPresenter) presenter).setLoading(this.needReload);
        }
    }
}
