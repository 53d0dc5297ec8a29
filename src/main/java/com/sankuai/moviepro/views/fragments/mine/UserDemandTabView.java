/*
 * Shows a user's demands as a paged list, loaded through DemandPresenter, and opens a demand's
 * detail screen when a row is tapped. initView builds the list, but setup must run before any
 * loading because it creates the presenter and attaches this view, so results come back through
 * setData and showError. requestData starts a load; for a load-more page it shows a disabled
 * loading footer and sets loadingMore, which blocks further requests until a response arrives. A
 * failed load-more page turns the footer into an enabled retry item wired to onLoadMore, while a
 * failed first load or any empty result sets a Status on the adapter instead.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.HeaderFooterRcview;
import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.views.FullyLinearLayoutManager;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.model.entities.Status;
import com.sankuai.moviepro.modules.DemandDetailRouter;
import com.sankuai.moviepro.modules.DemandRouter;
import com.sankuai.moviepro.mvp.presenters.mine.DemandPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;
import com.sankuai.moviepro.views.block.cooperation.DamandBlock;

import java.util.List;

public class UserDemandTabView extends LinearLayout
        implements DataView<List<Demand>> {
    /**
     * Redirect slot read by the PatchProxy.isSupport guards in this class's methods; when a guard
     * reports support, the call is dispatched through PatchProxy and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled by ButterKnife.bind in initView and set back to null by the binding's unbind.
     */
    @BindView(R.id.rcv_demand)
    HeaderFooterRcview rcvDemand;
    /**
     * Null until setup runs; requestData, showError, onLoadMore and getDataSize dereference it, so
     * they need setup first.
     */
    private DemandPresenter presenter;
    private DemandAdapter adapter;
    /**
     * Optional; it is notified on each presenter response, success or error, before the list is
     * updated.
     */
    private DemandLoadListener loadListener;
    private Activity activity;
    protected DemandRouter demandRouter;
    /**
     * Set in setup from a user id comparison.
     */
    private boolean isSelfProfile;
    /**
     * Cleared only in setData, so an error response leaves it true.
     */
    private boolean firstLoad = true;
    /**
     * The single footer instance, created in initView and re-added by updateFooter; its enabled
     * flag marks that the last load-more page failed, and onLoadMore reads it.
     */
    TextView footerView;

    /**
     * True from a load-more request until setData or showError answers it; while true, requestData
     * and onLoadMore do nothing, so the same page is not requested twice.
     */
    private boolean loadingMore;

    public UserDemandTabView(Context context) {
        this(context, null);
    }

    public UserDemandTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14380, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14380, new Class[0], Void.TYPE);
            return;
        }
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up R.id.rcv_demand among its children and fails if it is missing.
        inflate(getContext(), R.layout.layout_demand_view, this);
        ButterKnife.bind(this);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getContext());
        rcvDemand.setLayoutManager(fullyLinearLayoutManager);
        // Created after bind because the footer is inflated against rcvDemand for its layout
        // params; it is not attached yet.
        footerView = createFooterView();
        // No load-more listener is registered on the list itself; paging goes through requestData
        // and onLoadMore instead.
        rcvDemand.setLoadMoreListener(false, null);
        adapter = new DemandAdapter(getContext());
        rcvDemand.setAdapter(adapter);
    }

    /**
     * Stores the activity used to open detail screens, creates a presenter for userId and attaches
     * this view to it, so the presenter's results arrive through setData and showError.
     */
    public void setup(Activity activity, DemandRouter demandRouter, int userId, DemandLoadListener demandLoadListener) {
        if (PatchProxy.isSupport(new Object[]{activity, demandRouter, new Integer(userId), demandLoadListener}, this, patchRedirect, false, 14381, new Class[]{Activity.class, DemandRouter.class, Integer.TYPE, DemandLoadListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, demandRouter, new Integer(userId), demandLoadListener}, this, patchRedirect, false, 14381, new Class[]{Activity.class, DemandRouter.class, Integer.TYPE, DemandLoadListener.class}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.demandRouter = demandRouter;
        presenter = new DemandPresenter(userId);
        presenter.attachView(this);
        // For example, userId 42 while the account service reports 42 gives true; any other
        // account gives false.
        isSelfProfile = presenter.accountService.getUserId() == userId;
        loadListener = demandLoadListener;
    }

    /**
     * Delegates to the adapter's refresh; the presenter is not asked for data.
     */
    public void refreshAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14382, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14382, new Class[0], Void.TYPE);
        } else {
            adapter.refresh();
        }
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    /**
     * Success path from the presenter: it ends any pending load-more, drops the footer, notifies
     * the listener, then shows the list or, when it is empty, a status.
     */
    @Override
    public void setData(List<Demand> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 14383, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 14383, new Class[]{List.class}, Void.TYPE);
            return;
        }
        firstLoad = false;
        // The footer is removed on each success; a later load-more request puts it back through
        // updateFooter.
        rcvDemand.removeFooterView(footerView);
        loadingMore = false;
        if (loadListener != null) {
            loadListener.onDataLoaded();
        }
        // An empty result sets Status(3) on the adapter instead of passing data to it.
        if (CollectionUtils.isEmpty(list)) {
            Status status = new Status(3);
            adapter.setStatus(status);
        } else {
            adapter.setData(list);
        }
        // Set again on each response; the tapped position is looked up in the adapter at click
        // time, so it matches the adapter's current items.
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 14244, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 14244, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                } else {
                    Demand demand = adapter.getItem(position);
                    // Positions for which the adapter returns no item are ignored.
                    if (demand != null) {
                        DemandDetailRouter.openDemandDetail(activity, demand.id);
                    }
                }
            }
        });
    }

    /**
     * Counts what the presenter holds, not the adapter's rows.
     */
    public int getDataSize() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14384, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14384, new Class[0], Integer.TYPE)).intValue();
        }
        return presenter.getDataCount();
    }

    /**
     * Failure path from the presenter. A failed load-more page leaves the adapter alone and turns
     * the footer into an enabled retry item; any other failed load sets Status(1) on the adapter.
     * loadingMore is cleared in both cases so a retry can start.
     */
    @Override
    public void showError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, 14385, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, 14385, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        if (loadListener != null) {
            loadListener.onDataLoaded();
        }
        if (presenter.isLoadMore()) {
            updateFooter(true);
        } else {
            Status status = new Status(1);
            adapter.setStatus(status);
        }
        loadingMore = false;
    }

    /**
     * Called from both setData and showError, so the listener hears about every response
     * regardless of outcome.
     */
    public interface DemandLoadListener {
        void onDataLoaded();
    }

    /**
     * Does nothing while a load-more page is pending. refresh is passed to the presenter, and only
     * if the presenter then reports a load-more request does the footer show the loading text and
     * loadingMore get set, so a first-page or refresh load never blocks a later call.
     */
    public void requestData(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : 0)}, this, patchRedirect, false, 14386, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : 0)}, this, patchRedirect, false, 14386, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!loadingMore) {
            presenter.loadData(refresh);
            if (presenter.isLoadMore()) {
                updateFooter(false);
                loadingMore = true;
            }
        }
    }

    /**
     * Shows the footer in its loading state (failed false) or its retry state (failed true).
     */
    private void updateFooter(boolean failed) {
        if (PatchProxy.isSupport(new Object[]{new Byte(failed ? (byte) 1 : 0)}, this, patchRedirect, false, 14387, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(failed ? (byte) 1 : 0)}, this, patchRedirect, false, 14387, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (footerView != null) {
            footerView.setText(failed ? R.string.page_footer_failed : R.string.page_footer_loading);
            // Replaces the listener from createFooterView, so footer taps go through onLoadMore
            // and its guards.
            footerView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14243, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14243, new Class[]{View.class}, Void.TYPE);
                    } else {
                        UserDemandTabView.this.onLoadMore();
                    }
                }
            });
            // Enabled only after a failure, so a loading footer ignores taps, and onLoadMore takes
            // the enabled flag as leave to retry.
            footerView.setEnabled(failed);
            // Removing before adding keeps one copy of the footer at the end of the list even when
            // this runs twice in a row.
            rcvDemand.removeFooterView(footerView);
            rcvDemand.addFooterView(footerView);
        }
    }

    /**
     * Inflates with rcvDemand as parent for layout params but does not attach; the footer starts
     * disabled and appears only through updateFooter.
     */
    private TextView createFooterView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14388, new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14388, new Class[0], TextView.class);
        }
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.footer_loadmore, rcvDemand, false);
        textView.setEnabled(false);
        textView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14242, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14242, new Class[]{View.class}, Void.TYPE);
                } else {
                    UserDemandTabView.this.requestData(false);
                }
            }
        });
        return textView;
    }

    /**
     * Requests the next page only when nothing is pending, the presenter reports more data, and
     * either no footer is shown or the footer is the enabled retry item. For example, a footer
     * showing the loading text is disabled, so the call is dropped; after a failure the enabled
     * footer lets the retry through.
     */
    public void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14389, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14389, new Class[0], Void.TYPE);
        } else if (!loadingMore && presenter.hasMore && (rcvDemand.getFooterCount() <= 0 || footerView.isEnabled())) {
            requestData(false);
        }
    }

    /**
     * Renders each Demand as a DamandBlock; the getEmpty overrides return the no_demand drawable
     * and string.
     */
    private static class DemandAdapter extends BaseBlockAdapter<Demand> {
        public static ChangeQuickRedirect patchRedirect;

        public DemandAdapter(Context context) {
            super(context);
        }

        @Override
        public View createItemView(ViewGroup viewGroup, int viewType) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, 14353, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, 14353, new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            }
            // A new block per view holder; bindItemView casts the holder's view back to
            // DamandBlock, so the two must stay in step.
            return new DamandBlock(context);
        }

        @Override
        public void bindItemView(BaseViewHolder holder, int position, int viewType) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 14354, new Class[]{BaseViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 14354, new Class[]{BaseViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            DamandBlock damandBlock = (DamandBlock) holder.getView();
            // Set on every bind because a block can be reused for another row; both flags are
            // false for all rows of this list.
            damandBlock.setRejectGray(false);
            damandBlock.setDemand(getItem(position), false);
        }

        @Override
        public int getEmptyImageRes() {
            return R.drawable.no_demand;
        }

        @Override
        public String getEmptyText() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14355, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14355, new Class[0], String.class);
            }
            // Read through the application instance rather than the adapter's context.
            return MovieProApplication.getInstance().getString(R.string.no_demand);
        }
    }
}
