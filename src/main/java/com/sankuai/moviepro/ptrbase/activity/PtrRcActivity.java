/*
 * Supplies an abstract pull-to-refresh list screen: subclasses provide the adapter and may change
 * the layout or add view setup. onCreate installs a pull handler on mPtrFrame, attaches the
 * adapter to mRecycleView and shows the progress view. Results arrive through setData, which
 * forwards to showData, or through showError. Both hide the progress view, end the pull animation
 * and clear refreshing before they fill the adapter or choose an empty view.
 */
package com.sankuai.moviepro.ptrbase.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.callback.ActivityCallback;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.utils.pull.PtrUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;

import java.util.List;

public abstract class PtrRcActivity<D, P extends BasePresenter> extends BaseActivity2<P> implements ActivityCallback, DataView<Object> {
    /**
     * Patch hook shared by the guarded methods below: when PatchProxy.isSupport accepts it for a
     * method's id, accessDispatch runs in place of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bdg)
    public RecyclerView mRecycleView;
    public BaseQuickAdapter adapter;
    @BindView(R.id.b7b)
    public PtrDrarevelFrameLayout mPtrFrame;
    /**
     * True from construction until the first showData or showError, and again from each pull start
     * until the next result.
     */
    public boolean refreshing;
    @BindView(R.id.bde)
    public FrameLayout mRoot;
    /**
     * Found by id after setContentView; if the layout lacks that id it stays null, and then
     * showLoading and hideLoading change nothing.
     */
    public View progressBar;

    public PtrRcActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4895478)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4895478);
        } else {
            this.refreshing = true;
        }
    }

    @Override
    public void setData(Object data) {
        // Unchecked cast: a result that is not a List fails here with ClassCastException, while
        // null passes through and showData treats it as empty.
        showData((List<D>) data);
    }

    /**
     * Hook run when a pull starts, after refreshing is set; does nothing by default.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13883567)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13883567);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        progressBar = findViewById(R.id.b6p);
        // The frame consults checkCanDoRefresh to decide whether a pull may start, and calls
        // onRefreshBegin when a refresh begins.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public final boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return PtrUtils.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public final void onRefreshBegin(PtrFrame frame) {
                // refreshing is already true when onRefresh runs, and the presenter's loading flag
                // is set only afterwards.
                refreshing = true;
                PtrRcActivity.this.onRefresh();
                getPresenter().setLoading(true);
            }
        });
        // createAdapter runs once per onCreate; its result is kept in adapter for showData and
        // showError.
        adapter = createAdapter();
        mRecycleView.setLayoutManager(new SafeLinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        // initView runs after the adapter is attached, so subclass setup can already use adapter
        // and mRecycleView.
        initView();
        // The first load starts behind the progress view with the presenter's loading flag false;
        // only a pull sets that flag to true.
        showLoading();
        getPresenter().setLoading(false);
    }

    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7887214)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7887214);
        }
        return R.layout.e8;
    }

    /**
     * The returned adapter is stored and used by every result path, so it must not be null.
     */
    public abstract BaseQuickAdapter createAdapter();

    public void initView() {
    }

    /**
     * Swaps the pull frame out for the progress view; hideLoading does the reverse.
     */
    public void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3881290)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3881290);
        } else if (progressBar != null) {
            mPtrFrame.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14970617)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14970617);
        } else if (progressBar != null) {
            mPtrFrame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showData(List<D> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10608243)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10608243);
            return;
        }
        // Restores the list view, stops the pull animation and clears refreshing on both the empty
        // and the non-empty path.
        hideLoading();
        mPtrFrame.refreshComplete();
        this.refreshing = false;
        // Null or empty data clears the adapter's items, sets the empty view and returns.
        if (CollectionUtils.isEmpty(data)) {
            adapter.setNewData((List) null);
            adapter.setEmptyView(statusViewManager.getEmptyView((ViewGroup) mRoot));
            return;
        }
        adapter.setNewData((List) null);
        adapter.setNewData(data);
    }

    @Override
    public void showError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7547013)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7547013);
            return;
        }
        // Same reset as showData, plus dismissing the status view manager's progress.
        hideLoading();
        mPtrFrame.refreshComplete();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        this.refreshing = false;
        adapter.setNewData((List) null);
        // A RetrofitException of kind 1 gets the server error view. For example, a
        // RetrofitException of any other kind falls through to the generic error view, and so does
        // any other Throwable that is not an EmptyDataException.
        if (e instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) e;
            if (retrofitException.kind == 1) {
                adapter.setEmptyView(statusViewManager.getServerErrorView(mRoot));
                return;
            }
        }
        if (e instanceof EmptyDataException) {
            adapter.setEmptyView(statusViewManager.getEmptyView((ViewGroup) mRoot));
        } else {
            adapter.setEmptyView(statusViewManager.getGenericErrorView(mRoot));
        }
    }
}
