/*
 * Base activity for a pull-to-refresh list with no load-more handling of its own. onCreate sets
 * the layout and installs a pull handler that sets isRefreshing, calls onRefreshStarted and asks
 * the presenter for data with loadData(true). It then builds the subclass's adapter and, unless
 * shouldAutoLoad is false, shows a loading status view and calls loadData(false). The presenter
 * answers through setData/showData or onError; both call onLoadFinished, end the pull animation
 * and reset isRefreshing before choosing rows, an empty view or one of two error views built in
 * mRoot.
 */
package com.sankuai.moviepro.ptrbase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrContext;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.PtrUtils;

import java.util.List;

/**
 * The layout from getLayoutId must hold ptr_root, root_recycle and root_frame for the three bound
 * fields.
 */
public abstract class PtrRcActivity<D, P extends BasePresenter> extends BasePtrActivity<P>
        implements DataView {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.ptr_root)
    public PtrDrarevelFrameLayout mPtrFrame;
    @BindView(R.id.root_recycle)
    public RecyclerView mRecycleView;
    @BindView(R.id.root_frame)
    public FrameLayout mRoot;
    protected PageAdapter adapter;

    public PtrRcActivity() {
    }

    /**
     * The DataView entry point; data must be a List, otherwise the cast throws ClassCastException.
     */
    @Override
    public void setData(Object data) {
        this.showData((List)data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 9455, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 9455, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // mPtrFrame is used right after setContentView, so it must already be bound by then,
            // otherwise this line throws NullPointerException.
            this.setContentView(this.getLayoutId());
            this.mPtrFrame.setPtrHandler(new PtrHandler() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public boolean checkCanDoRefresh(PtrContext frame, View content, View header) {
                    return PatchProxy.isSupport(new Object[]{frame, content, header}, this, patchRedirect, false, 9430, new Class[]{PtrContext.class, View.class, View.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{frame, content, header}, this, patchRedirect, false, 9430, new Class[]{PtrContext.class, View.class, View.class}, Boolean.TYPE)).booleanValue() : PtrUtils.canPullDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrContext frame) {
                    if (PatchProxy.isSupport(new Object[]{frame}, this, patchRedirect, false, 9431, new Class[]{PtrContext.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{frame}, this, patchRedirect, false, 9431, new Class[]{PtrContext.class}, Void.TYPE);
                    } else {
                        // isRefreshing is set before loadData, so it stays true for the whole
                        // request; showData and onError set it back to false.
                        PtrRcActivity.this.isRefreshing = true;
                        PtrRcActivity.this.onRefreshStarted();
                        PtrRcActivity.this.getPresenter().loadData(true);
                    }
                }});
                // This adapter gets no load-more item or listener, unlike the one in
                // PageRcFragment.
                this.adapter = this.createAdapter();
                this.mRecycleView.setLayoutManager(new LinearLayoutManager(this));
                this.mRecycleView.setAdapter(this.adapter);
                this.onInitView();
                if(this.shouldAutoLoad()) {
                    // The first load differs from a pull only in showing the loading status view
                    // and passing false to loadData.
                    this.adapter.setStatusView(this.createLoadingView());
                    this.getPresenter().loadData(false);
                }

            }
        }

        public boolean shouldAutoLoad() {
            return true;
        }

        public int getLayoutId() {
            return R.layout.base_ptr_recycler;
        }

        public void onInitView() {
        }

        /**
         * An empty list shows createEmptyView(mRoot) and makes no setData call; a non-empty list
         * is set only after a setData(null) call, so each successful load resets the adapter
         * before filling it.
         */
        public void showData(List<D> list) {
            if(PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 9456, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 9456, new Class[]{List.class}, Void.TYPE);
            } else {
                this.onLoadFinished();
                this.mPtrFrame.refreshComplete();
                this.isRefreshing = false;
                if(CollectionUtils.isEmpty(list)) {
                    this.adapter.setStatusView(this.createEmptyView(this.mRoot));
                } else {
                    this.adapter.setData((List)null);
                    this.adapter.setData((List)list);
                }
            }
        }

        /**
         * Unlike showData, every error first calls setData(null) on the adapter; a server-kind
         * RetrofitException then gets createServerErrorView, and any other error gets
         * createErrorView, both built in mRoot.
         */
        @Override
        public void onError(Throwable error) {
            if(PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, 9457, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, 9457, new Class[]{Throwable.class}, Void.TYPE);
            } else {
                this.onLoadFinished();
                this.mPtrFrame.refreshComplete();
                this.isRefreshing = false;
                this.adapter.setData((List)null);
                if(error instanceof RetrofitException && ((RetrofitException)error).getKind() == RetrofitException.Kind.SERVER) {
                    this.adapter.setStatusView(this.createServerErrorView(this.mRoot));
                } else {
                this.adapter.setStatusView(this.createErrorView(this.mRoot));
            }
        }
    }

    public abstract PageAdapter createAdapter();
}
