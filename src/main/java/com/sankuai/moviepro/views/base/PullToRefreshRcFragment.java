/*
 * Base fragment for RecyclerView lists with pull-to-refresh. It builds the refresh layout around a
 * header-and-footer RecyclerView, calls loadData when the user pulls down, and ends the refresh
 * spinner whenever data or an error comes back. Results arrive through setData/showData or
 * showError. With a BaseBlockAdapter, errors become a status row inside the adapter; any header
 * and footer views are taken out while that status is shown and put back on the next showData. The
 * refreshing flag and the two removed-view lists are the state these paths share. Every method
 * with a PatchProxy check first asks whether patchRedirect holds a replacement and, if so, runs
 * that instead of its own body.
 */
package com.sankuai.moviepro.views.base;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.HeaderFooterRcview;
import com.sankuai.movie.recyclerviewlib.RecyclerRefreshLayout;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.utils.AccountDialogUtils;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.components.EmptyStatusComponent;
import com.sankuai.moviepro.model.entities.Status;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the refresh layout for pull gestures and to the empty-status component for reload
 * taps. Subclasses supply loadData and the adapter.
 */
public abstract class PullToRefreshRcFragment<I, P extends BasePresenter> extends LoadRcFragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, EmptyStatusComponent.ReloadListener {
    /**
     * Looked up by each PatchProxy.isSupport call below. When a replacement is registered for that
     * method, accessDispatch runs it and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Created in inflateContentView and nulled in onDestroyView. Later steps check for null
     * because a load can finish after the view is gone.
     */
    protected RecyclerRefreshLayout refreshLayout;

    /**
     * Set by startRefresh and cleared by finishRefresh, so onRefreshComplete is called once per
     * refresh this fragment started and never when none is running.
     */
    protected boolean refreshing;

    // header views taken out of the adapter while a status view is shown
    protected List<View> removedHeaders;

    // footer views taken out of the adapter while a status view is shown
    protected List<View> removedFooters;

    // true while the removed headers and footers still have to be put back
    private boolean headersDetached;

    @Override
    public void setData(Object data) {
        // Any non-List value fails this cast with ClassCastException. Going through showData
        // ensures removed headers are restored and the refresh is ended.
        showData((List) data);
    }

    @Override
    public View inflateContentView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12304, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12304, new Class[0], View.class);
        }
        // The layout is created fresh on each view creation. Subclasses can change it by
        // overriding createRefreshLayout or getRefreshMode, which is read only here.
        this.refreshLayout = createRefreshLayout();
        this.refreshLayout.setOnRefreshListener(this);
        // Overscroll glow is turned off so it does not compete with the pull-to-refresh indicator.
        this.refreshLayout.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.refreshLayout.setMode(getRefreshMode());
        return this.refreshLayout;
    }

    public RecyclerRefreshLayout createRefreshLayout() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12305, new Class[0], RecyclerRefreshLayout.class)) {
            return (RecyclerRefreshLayout) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12305, new Class[0], RecyclerRefreshLayout.class);
        }
        // An anonymous subclass is used only to make the inner scrolling view a
        // HeaderFooterRcview, which is what lets the adapter carry header and footer views.
        return new RecyclerRefreshLayout(getActivity()) {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public RecyclerView createRefreshableView(Context context, AttributeSet attributeSet) {
                if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, 12219, new Class[]{Context.class, AttributeSet.class}, RecyclerView.class)) {
                    return (RecyclerView) PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, 12219, new Class[]{Context.class, AttributeSet.class}, RecyclerView.class);
                }
                HeaderFooterRcview headerFooterRcview = new HeaderFooterRcview(context);
                // Giving it the platform list id lets code that looks the list up by
                // android.R.id.list find it.
                headerFooterRcview.setId(android.R.id.list);
                return headerFooterRcview;
            }
        };
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12306, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12306, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // The field is cleared after the base teardown, so a late startRefresh or finishRefresh
        // sees null and skips the layout instead of touching a destroyed view.
        releaseRefreshLayout();
    }

    public void releaseRefreshLayout() {
        this.refreshLayout = null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, patchRedirect, false, 12307, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, patchRedirect, false, 12307, new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            startRefresh();
        }
    }

    /**
     * Left empty. With the default PULL_FROM_START mode the layout never asks for a pull-up
     * refresh.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    /**
     * Starts a refresh from code or from a pull. The outcome comes back through showData or
     * showError, and both of them call finishRefresh.
     */
    public void startRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12308, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12308, new Class[0], Void.TYPE);
            return;
        }
        this.refreshing = true;
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing();
        }
        loadData();
    }

    public void finishRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12309, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12309, new Class[0], Void.TYPE);
            return;
        }
        // Calling this when no refresh is running does nothing, so the several callers below may
        // all call it safely.
        if (this.refreshing) {
            if (this.refreshLayout != null) {
                this.refreshLayout.onRefreshComplete();
            }
            this.refreshing = false;
        }
    }

    @Override
    public void showData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 12310, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 12310, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (this.adapter instanceof BaseBlockAdapter) {
            BaseBlockAdapter baseBlockAdapter = (BaseBlockAdapter) this.adapter;
            // put back the headers and footers removed while a status view was shown
            if (this.headersDetached && (!CollectionUtils.isEmpty(this.removedHeaders) || !CollectionUtils.isEmpty(this.removedFooters))) {
                this.headersDetached = false;
                for (View header : this.removedHeaders) {
                    baseBlockAdapter.addHeaderView(header);
                }
                for (View footer : this.removedFooters) {
                    baseBlockAdapter.addFooterView(footer);
                }
            }
        }
        // Headers are re-added before the base class shows the list, so the new rows appear under
        // their headers.
        super.showData(list);
        finishRefresh();
    }

    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, 12311, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, 12311, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The progress indicator is hidden first so it does not stay over the error or status
        // view.
        hideProgress();
        if (this.adapter instanceof BaseBlockAdapter) {
            handleBlockError(error);
        } else {
            handleDefaultError(error);
        }
        finishRefresh();
    }

    /**
     * Example: an adapter with two headers and one footer and a status that hides headers ends
     * with none of them. removedHeaders then holds the two headers and removedFooters the one
     * footer, until showData adds all three back.
     */
    public void updateStatusViews(BaseBlockAdapter baseBlockAdapter, Status status) {
        if (PatchProxy.isSupport(new Object[]{baseBlockAdapter, status}, this, patchRedirect, false, 12312, new Class[]{BaseBlockAdapter.class, Status.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseBlockAdapter, status}, this, patchRedirect, false, 12312, new Class[]{BaseBlockAdapter.class, Status.class}, Void.TYPE);
            return;
        }
        // take headers and footers out of the adapter so the status view is shown alone
        if (baseBlockAdapter.shouldHideHeaders(status) && (!CollectionUtils.isEmpty(baseBlockAdapter.headerViews) || !CollectionUtils.isEmpty(baseBlockAdapter.footerViews))) {
            // The adapter's lists are copied before removal because removeHeaderView and
            // removeFooterView change the lists being walked.
            List<View> headers = new ArrayList<View>(baseBlockAdapter.headerViews);
            this.removedHeaders = new ArrayList();
            this.headersDetached = true;
            for (View header : headers) {
                baseBlockAdapter.removeHeaderView(header);
                this.removedHeaders.add(header);
            }
            List<View> footers = new ArrayList<View>(baseBlockAdapter.footerViews);
            this.removedFooters = new ArrayList();
            for (View footer : footers) {
                baseBlockAdapter.removeFooterView(footer);
                this.removedFooters.add(footer);
            }
        }
        // The refresh is ended and the content shown in all cases, whether or not any views were
        // removed.
        finishRefresh();
        showContent();
    }

    /**
     * Maps the error to a state code and a status type. NETWORK and UNEXPECTED give state 3 with
     * status 1. SERVER gives state 4 with status 2. Other Retrofit kinds return with nothing
     * changed. EmptyDataException gives state 1 with status 3, and any other error gives state 4
     * with status 1.
     */
    private void handleBlockError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, 12313, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, 12313, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        if (error instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) error;
            switch (retrofitException.kind) {
                case RetrofitException.NETWORK:
                case RetrofitException.UNEXPECTED:
                    this.state = 3;
                    showStatusView(1);
                    return;
                default:
                    return;
                case RetrofitException.SERVER:
                    // For an auth error code, an account dialog is opened as well, and the server
                    // status view is still shown after it.
                    if (AuthErrorUtils.isAuthErrorCode(retrofitException.serverCode)) {
                        AccountDialogUtils.showAccountDialogOnUi(getActivity(), retrofitException.serverCode, ActivityRouter.getInstance(), null);
                    }
                    this.state = 4;
                    showStatusView(2);
                    return;
            }
        }
        if (error instanceof EmptyDataException) {
            this.state = 1;
            showStatusView(3);
        } else {
            this.state = 4;
            showStatusView(1);
        }
    }

    public void showStatusView(int statusType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusType)}, this, patchRedirect, false, 12314, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusType)}, this, patchRedirect, false, 12314, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // This cast assumes a BaseBlockAdapter. In the shown code it is reached only from
        // handleBlockError, which runs only for that adapter type.
        BaseBlockAdapter baseBlockAdapter = (BaseBlockAdapter) this.adapter;
        Status status = new Status(3);
        status.statusType = statusType;
        showStatus(baseBlockAdapter, status);
    }

    public void showStatus(BaseBlockAdapter baseBlockAdapter, Status status) {
        if (PatchProxy.isSupport(new Object[]{baseBlockAdapter, status}, this, patchRedirect, false, 12315, new Class[]{BaseBlockAdapter.class, Status.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseBlockAdapter, status}, this, patchRedirect, false, 12315, new Class[]{BaseBlockAdapter.class, Status.class}, Void.TYPE);
            return;
        }
        // The status is set on the adapter before updateStatusViews, so the adapter already holds
        // it when headers are removed and the content is shown.
        baseBlockAdapter.setStatus(status);
        updateStatusViews(baseBlockAdapter, status);
    }

    private void handleDefaultError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, 12316, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, 12316, new Class[]{Throwable.class}, Void.TYPE);
        } else {
            super.showError(error);
        }
    }

    @Override
    public void onReload(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 12317, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 12317, new Class[]{View.class}, Void.TYPE);
        } else {
            // Reloads without startRefresh, so the pull spinner is not shown and the refreshing
            // flag stays false.
            loadData();
        }
    }

    /**
     * Override to allow other pull directions. The value is applied once, when the content view is
     * inflated.
     */
    public PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }
}
