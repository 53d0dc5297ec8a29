/*
 * Base fragment for a paged, pull-to-refresh list: it wires a PtrDrarevelFrameLayout and a
 * RecyclerView to a PageAdapter built by the subclass and to a PagePresenter that fetches pages.
 * In onViewCreated it installs the pull handler and sets up the adapter and its load-more
 * callback. Unless shouldAutoLoad returns false, it then shows a spinner and asks for the first
 * page. The presenter answers through setData/showData or onError, which end the pull animation
 * and choose between rows, an empty view, a full error view or a load-more error row. The
 * errorShown flag carries the last page failure into the next onLoadMore, and statusView is one
 * view reused for both the empty and the error state.
 */
package com.sankuai.moviepro.ptrbase;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseRecyclerAdapter.AdapterListener;
import com.sankuai.moviepro.adapter.items.EmptyLoadMoreItem;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrContext;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.PtrUtils;
import com.sankuai.moviepro.views.base.MvpFragment;

import java.util.List;

/**
 * Subclasses must supply createAdapter and may override the layout, the texts, the images and the
 * hooks; whatever layout getLayoutId returns must hold ptr_root as a PtrDrarevelFrameLayout and
 * root_recycle as a RecyclerView for the two bound fields.
 */
public abstract class PageRcFragment<D, P extends PagePresenter> extends MvpFragment<P>
        implements AdapterListener, DataView {
    /**
     * Each method below first asks PatchProxy.isSupport with this field, and when it reports a
     * redirect the result of PatchProxy.accessDispatch is used in place of the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.ptr_root)
    public PtrDrarevelFrameLayout mPtrFrame;
    @BindView(R.id.root_recycle)
    public RecyclerView mRecycleView;
    protected PageAdapter adapter;
    View loadingView;
    /**
     * Shared by getEmptyView and getErrorView; its image and text are rewritten on every use, and
     * the network-error path also attaches a click listener to it.
     */
    View statusView;
    /**
     * Set to true by onError when a load-more error row is shown while more pages remain; showData
     * clears it, and onLoadMore passes it to loadData.
     */
    protected boolean errorShown;

    public PageRcFragment() {
    }

    /**
     * The DataView entry point; data must be a List, otherwise the cast throws ClassCastException
     * before showData runs.
     */
    @Override
    public void setData(Object data) {
        this.showData((List)data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates getLayoutId() without attaching it to container, because the framework attaches
        // the returned view itself.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9416, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)?(View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9416, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class):inflater.inflate(this.getLayoutId(), container, false);
    }

    public int getLayoutId() {
        return R.layout.ptr_recycle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 9417, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 9417, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Both bound views must exist by this point; a layout without them throws here rather
            // than failing later inside the handler or the adapter calls.
            if(this.mPtrFrame != null && this.mRecycleView != null) {
                this.mPtrFrame.setPtrHandler(new PtrHandler() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public boolean checkCanDoRefresh(PtrContext frame, View content, View header) {
                        // A pull starts only when PtrUtils.canPullDown allows it for this content
                        // and header.
                        return PatchProxy.isSupport(new Object[]{frame, content, header}, this, patchRedirect, false, 9460, new Class[]{PtrContext.class, View.class, View.class}, Boolean.TYPE)?((Boolean)PatchProxy.accessDispatch(new Object[]{frame, content, header}, this, patchRedirect, false, 9460, new Class[]{PtrContext.class, View.class, View.class}, Boolean.TYPE)).booleanValue():PtrUtils.canPullDown(frame, content, header);
                    }

                    @Override
                    public void onRefreshBegin(PtrContext frame) {
                        if(PatchProxy.isSupport(new Object[]{frame}, this, patchRedirect, false, 9461, new Class[]{PtrContext.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{frame}, this, patchRedirect, false, 9461, new Class[]{PtrContext.class}, Void.TYPE);
                        } else {
                            // Load more is switched off, then the reload hook runs, and only after
                            // that is the presenter rewound with resetPage and asked for data with
                            // loadData(true).
                            PageRcFragment.this.adapter.setLoadMoreEnabled(false);
                            PageRcFragment.this.reload();
                            ((PagePresenter)PageRcFragment.this.getPresenter()).resetPage();
                            ((PagePresenter)PageRcFragment.this.getPresenter()).loadData(true);
                            (new Handler()).postDelayed(new Runnable() {
                                public static ChangeQuickRedirect patchRedirect;

                                @Override
                                public void run() {
                                    if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9463, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9463, new Class[0], Void.TYPE);
                                    } else {
                                        PageRcFragment.this.adapter.setLoadMoreItem(new EmptyLoadMoreItem());
                                        PageRcFragment.this.mRecycleView.setAdapter(PageRcFragment.this.adapter);
                                    }
                                }
                            }, 1000L);
                        }
                    }
                });
                // The subclass adapter gets an empty load-more row and this fragment as its
                // AdapterListener, whose onLoadMore is implemented below, before it is attached
                // with a vertical LinearLayoutManager; onInitView runs only after the adapter is
                // attached.
                this.adapter = this.createAdapter();
                this.adapter.setLoadMoreItem(new EmptyLoadMoreItem());
                this.adapter.setLoadMoreListener(this, this.mRecycleView);
                this.mRecycleView.setLayoutManager(new LinearLayoutManager(this.getContext()));
                this.mRecycleView.setAdapter(this.adapter);
                this.onInitView();
                // The first load shows createLoadingLayout as the adapter's status view and calls
                // loadData(false), while the pull path calls loadData(true).
                if(this.shouldAutoLoad()) {
                    this.adapter.setStatusView(this.createLoadingLayout());
                    ((PagePresenter)this.getPresenter()).loadData(false);
                }

            } else {
                throw new IllegalArgumentException("ptrFrame is null or recycleView is null ");
            }
        }
    }

    /**
     * Subclasses return false to skip the initial spinner and request, so the list stays empty
     * until a pull or some other call loads it.
     */
    public boolean shouldAutoLoad() {
        return true;
    }

    /**
     * Hook that runs once from onViewCreated, after the adapter and layout manager are set.
     */
    public void onInitView() {
    }

    /**
     * Hook called at the start of every pull refresh and when the network-error view is tapped; it
     * is empty by default, so a tap alone loads nothing.
     */
    public void reload() {
    }

    /**
     * Read by getEmptyView every time it builds the empty state, together with getEmptyImage.
     */
    public String getEmptyText() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9418, new Class[0], String.class)?(String)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9418, new Class[0], String.class):this.getString(R.string.noinfo_default);
    }

    public int getEmptyImage() {
        return R.drawable.empty_data;
    }

    /**
     * Used with getErrorImage only for errors that are not a server-kind RetrofitException.
     */
    public String getErrorText() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9419, new Class[0], String.class)?(String)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9419, new Class[0], String.class):this.getString(R.string.error_net);
    }

    public int getErrorImage() {
        return R.drawable.component_error_net;
    }

    /**
     * Wraps the movie_progress layout in a new FrameLayout, centred at its own size (-2 is
     * WRAP_CONTENT, 17 is Gravity.CENTER); it needs the fragment attached, since it uses
     * getActivity and getBaseActivity.
     */
    public FrameLayout createLoadingLayout() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9420, new Class[0], FrameLayout.class)) {
            return (FrameLayout)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9420, new Class[0], FrameLayout.class);
        } else {
            FrameLayout layout = new FrameLayout(this.getActivity());
            layout.addView(this.getBaseActivity().layoutInflater.inflate(R.layout.movie_progress, (ViewGroup)null), new FrameLayout.LayoutParams(-2, -2, 17));
            return layout;
        }
    }

    /**
     * Reuses statusView: on first use it is inflated against mRecycleView without being attached,
     * and on later uses it is first removed from any current parent, because a view can have only
     * one parent and must be free before it is added again.
     */
    private View getEmptyView() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9421, new Class[0], View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9421, new Class[0], View.class);
        } else {
            if(this.statusView == null) {
                this.statusView = LayoutInflater.from(this.getContext()).inflate(R.layout.status_layout, this.mRecycleView, false);
            } else if(this.statusView.getParent() != null) {
                ((ViewGroup)this.statusView.getParent()).removeView(this.statusView);
            }

            ((ImageView)this.statusView.findViewById(R.id.statusImg)).setImageResource(this.getEmptyImage());
            ((TextView)this.statusView.findViewById(R.id.statusTxt)).setText(this.getEmptyText());
            return this.statusView;
        }
    }

    /**
     * Inflates statusView against parent on first use. A server-kind RetrofitException gets the
     * server-error image and a fixed message with no tap action of its own; any other error gets
     * getErrorImage and getErrorText plus a listener that calls reload.
     */
    public View getErrorView(ViewGroup parent, Throwable error) {
        if(PatchProxy.isSupport(new Object[]{parent, error}, this, patchRedirect, false, 9424, new Class[]{ViewGroup.class, Throwable.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{parent, error}, this, patchRedirect, false, 9424, new Class[]{ViewGroup.class, Throwable.class}, View.class);
        } else {
            if(this.statusView == null) {
                this.statusView = LayoutInflater.from(this.getContext()).inflate(R.layout.status_layout, parent, false);
            }

            if(error instanceof RetrofitException && ((RetrofitException)error).getKind() == RetrofitException.Kind.SERVER) {
                ((ImageView)this.statusView.findViewById(R.id.statusImg)).setImageResource(R.drawable.component_error_server);
                ((TextView)this.statusView.findViewById(R.id.statusTxt)).setText("抱歉，迷路了...");
            } else {
                ((ImageView)this.statusView.findViewById(R.id.statusImg)).setImageResource(this.getErrorImage());
                ((TextView)this.statusView.findViewById(R.id.statusTxt)).setText(this.getErrorText());
                this.statusView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(View v) {
                        if(PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 9459, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 9459, new Class[]{View.class}, Void.TYPE);
                        } else {
                            PageRcFragment.this.reload();
                        }
                    }
                });
            }

            return this.statusView;
        }
    }

    /**
     * Always ends the pull animation first. An empty list shows the empty view and makes no
     * setData call; a non-empty list goes to adapter.setData and clears errorShown, so the next
     * onLoadMore calls loadData(false).
     */
    public void showData(List<D> list) {
        if(PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 9425, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 9425, new Class[]{List.class}, Void.TYPE);
        } else {
            this.mPtrFrame.refreshComplete();
            if(CollectionUtils.isEmpty(list)) {
                this.adapter.setStatusView(this.getEmptyView());
            } else {
                this.adapter.setData((List)list);
                this.errorShown = false;
            }

        }
    }

    public abstract PageAdapter createAdapter();

    /**
     * Example: if the presenter holds no data yet, the full error view is shown and hasMore is
     * forced to false, so the second check is skipped and later onLoadMore calls show the no-more
     * footer. If data is already shown and hasMore is true, a load-more error row appears and
     * errorShown becomes true. If data is shown and hasMore is false, only the pull animation
     * ends.
     */
    @Override
    public void onError(Throwable error) {
        if(PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, 9426, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, 9426, new Class[]{Throwable.class}, Void.TYPE);
        } else {
            this.mPtrFrame.refreshComplete();
            if(CollectionUtils.isEmpty(((PagePresenter)this.getPresenter()).data)) {
                this.adapter.setStatusView(this.getErrorView(this.mRecycleView, error));
                ((PagePresenter)this.getPresenter()).hasMore = false;
            }

            if(((PagePresenter)this.getPresenter()).hasMore) {
                this.adapter.showLoadMoreError();
                this.errorShown = true;
            }

        }
    }

    /**
     * Requests the next page while the presenter reports more, passing errorShown: a retry after a
     * failed page calls loadData(true), and a normal scroll after a success calls loadData(false).
     * Otherwise it shows the no-more footer.
     */
    @Override
    public void onLoadMore() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9427, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9427, new Class[0], Void.TYPE);
        } else if(((PagePresenter)this.getPresenter()).hasMore) {
            ((PagePresenter)this.getPresenter()).loadData(this.errorShown);
        } else {
            this.adapter.showNoMore(true);
        }

    }

    /**
     * Inflates the full-screen progress layout only once, as a centred 25 dp square, and adds it
     * to the container given on that first call. Later calls only make it visible again (0 is
     * VISIBLE) in that first container, whatever container they pass.
     */
    public void showLoading(FrameLayout container) {
        if(PatchProxy.isSupport(new Object[]{container}, this, patchRedirect, false, 9428, new Class[]{FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect, false, 9428, new Class[]{FrameLayout.class}, Void.TYPE);
        } else {
            if(this.loadingView == null) {
                this.loadingView = LayoutInflater.from(this.getActivity()).inflate(R.layout.fullscreen_loading_progress_bar, container, false);
                // Consumes clicks so they do not reach the views underneath.
                this.loadingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(25.0F), DensityUtils.dp2px(25.0F));
                params.gravity = 17;
                container.addView(this.loadingView, params);
            }

            this.loadingView.setVisibility(0);
        }
    }

    /**
     * Hides the view with GONE (8); it does nothing if showLoading has never run.
     */
    public void hideLoading() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9429, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9429, new Class[0], Void.TYPE);
        } else if(this.loadingView != null) {
            this.loadingView.setVisibility(8);
        }

    }
}
