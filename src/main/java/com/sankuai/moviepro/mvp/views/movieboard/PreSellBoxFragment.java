/*
 * Shows a paged list of presale summary rows. A summary header is added as the list's first row,
 * and a pinned copy from the layout appears once that row scrolls up under the title area. The
 * lifecycle order matters: bindViews finds the pinned headerView, onAdapterReady inflates the
 * in-list header and registers the scroll listener, and onResume calls showHeader, which sets
 * pendingRefresh. Results arrive through setData or showError. pendingRefresh lets an error after
 * a resume keep rows already on screen. Most methods first offer their arguments to PatchProxy and
 * skip their own body when it reports support.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.board.MoviePreSaleBoxList;
import com.sankuai.moviepro.model.entities.board.MoviePreSellSumVO;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.MoviePreSalePresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.movieboard.PreSellSumAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreSellBoxFragment extends PageRcFragment<MoviePreSellSumVO, MoviePreSalePresenter> implements PreSellView,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Passed to PatchProxy with each method's numeric id; when isSupport is true the dispatched
     * result replaces the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lives inside floatView and is assigned in onAdapterReady, so setData must not run before
     * that.
     */
    public TextView totalTextView;
    /**
     * Assigned in onAdapterReady and filled by setUpdateTime.
     */
    public TextView updateTimeView;
    public TextView footerTextView;
    /**
     * Header row added to the adapter; it stays GONE until setData and is hidden again by
     * showError.
     */
    public View floatView;
    /**
     * Pinned copy found in the fragment layout in bindViews; the scroll listener switches it
     * between VISIBLE and INVISIBLE.
     */
    public View headerView;
    /**
     * Part of floatView; its position on screen decides whether the pinned header shows.
     */
    public LinearLayout bottomLayout;
    /**
     * Holds at most the first 30 rows of the last result, plus the update-time description.
     */
    public MoviePreSaleBoxList boxList;
    /**
     * Full last result; showError and showHeader check whether it is empty.
     */
    public List<MoviePreSellSumVO> sellSumList;
    /**
     * Set true by showHeader on every resume and cleared by setData and showError; while it is
     * true and rows exist, showError drops the error.
     */
    public boolean pendingRefresh;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public PreSellBoxFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8588453)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8588453);
        } else {
            // Created here so setData and showError can use boxList and sellSumList without first
            // creating them.
            this.boxList = new MoviePreSaleBoxList();
            this.sellSumList = new ArrayList<>();
        }
    }

    /**
     * Retry handler for the error view set in onCreate: it asks the base class to retry and shows
     * a blocking dialog, which setData dismisses, as does showError unless it returns early.
     */
    private void onRetryClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11965153)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11965153);
            return;
        }
        onRetry();
        showBlockingDialog();
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16674810)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 16674810);
            return;
        }
        super.bindViews(view);
        // Taken from the fragment layout rather than the list, so it stays in place while rows
        // scroll.
        this.headerView = view.findViewById(R.id.ai1);
    }

    @Override
    public void onAdapterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8492059)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8492059);
            return;
        }
        // Inflated against recyclerView with attachToRoot false, so it gets the list's layout
        // params but is attached only as the adapter header.
        this.floatView = LayoutInflater.from(getContext()).inflate(R.layout.fq, this.recyclerView, false);
        this.totalTextView = (TextView) this.floatView.findViewById(R.id.vh);
        this.updateTimeView = (TextView) this.floatView.findViewById(R.id.c_s);
        this.footerTextView = (TextView) this.floatView.findViewById(R.id.bh8);
        this.bottomLayout = (LinearLayout) this.floatView.findViewById(R.id.b_6);
        ((TextView) this.bottomLayout.findViewById(R.id.kk)).setText(getText(R.string.aba));
        ((TextView) this.headerView.findViewById(R.id.kk)).setText(getText(R.string.aba));
        this.adapter.addHeaderView(this.floatView);
        // Hidden until setData delivers rows.
        this.floatView.setVisibility(View.GONE);
        this.adapter.setOnItemClickListener(this);
        // Pin the header once the in-list header scrolls under the title bar.
        this.scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (PreSellBoxFragment.this.recyclerView == null) {
                    return;
                }
                // While fewer than 5 children are laid out, the pinned copy stays hidden.
                if (PreSellBoxFragment.this.recyclerView.getChildCount() < 5) {
                    PreSellBoxFragment.this.headerView.setVisibility(View.INVISIBLE);
                    return;
                }
                int[] location = new int[2];
                // location[1] is the top of bottomLayout on screen, in pixels.
                PreSellBoxFragment.this.bottomLayout.getLocationOnScreen(location);
                // The threshold is status bar height + 44dp + nav bar height. Example: with a 63px
                // status bar, a 0px nav bar and 44dp converting to 132px, the threshold is 195px;
                // bottomLayout at y=150 shows the pinned header, and at y=300 hides it.
                if (location[1] < AppConfig.statusBarHeight + DensityUtils.dpToPx(44.0f) + AppConfig.navBarHeight) {
                    PreSellBoxFragment.this.headerView.setVisibility(View.VISIBLE);
                } else {
                    PreSellBoxFragment.this.headerView.setVisibility(View.INVISIBLE);
                }
            }
        };
        // Registered on the list's ViewTreeObserver and removed again in onDestroyView.
        this.recyclerView.getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
    }

    @Override
    public void onDestroyView() {
        // Guarded because onAdapterReady may not have run for this view.
        if (this.recyclerView != null && this.scrollChangedListener != null) {
            this.recyclerView.getViewTreeObserver().removeOnScrollChangedListener(this.scrollChangedListener);
        }
        this.scrollChangedListener = null;
        super.onDestroyView();
    }

    @Override
    public void setData(List<MoviePreSellSumVO> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 12307942)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 12307942);
            return;
        }
        // A delivered result ends the pending state, so a later error takes the normal path.
        this.pendingRefresh = false;
        this.sellSumList = list;
        if (this.floatView != null) {
            this.floatView.setVisibility(View.VISIBLE);
        }
        // Caps boxList at 30 rows using a subList view of the same list. Example: 45 rows gives
        // subList(0, 30); 30 or fewer, empty or null is kept as it is.
        if (!ListUtils.isEmpty(list) && list.size() > 30) {
            this.boxList.list = list.subList(0, 30);
        } else {
            this.boxList.list = list;
        }
        // totalTextView is assigned in onAdapterReady, so this needs the adapter set up first.
        this.totalTextView.setText(getString(R.string.abb));
        super.setData(list);
        // Closes the dialog opened by onRetryClicked.
        dismissBlockingDialog();
    }

    @Override
    public void onRefreshStateChanged(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1726761)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1726761);
            return;
        }
        // The flag goes to the parent pager's user input; for example, false while refreshing
        // stops swipes between pages. Outside a BoardDayRootFragment nothing happens.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BoardDayRootFragment) {
            ((BoardDayRootFragment) parentFragment).viewPager.setUserInputEnabled(enabled);
        }
    }

    @Override
    public void setUpdateTimeDesc(String desc) {
        // Only stored in boxList; this class does not show it.
        this.boxList.updateTimeDesc = desc;
    }

    @Override
    public void setUpdateTime(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, 16149137)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, 16149137);
        } else {
            // Wraps the time in parentheses after a fixed prefix; updateTimeView must already
            // exist from onAdapterReady.
            this.updateTimeView.setText("(截至" + time + ")");
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 11161532)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 11161532);
            return;
        }
        if (this.floatView != null) {
            this.floatView.setVisibility(View.GONE);
        }
        // Reset before the early return, so the presenter is not left marked as loading after a
        // failed request.
        this.presenter.loading = false;
        // After a resume, with rows already shown, the error is dropped and the list stays.
        // Example: resume with 12 rows, the request fails, the rows remain and no error view
        // appears, though floatView was already hidden above.
        if (!ListUtils.isEmpty(this.sellSumList) && this.pendingRefresh) {
            this.pendingRefresh = false;
            return;
        }
        super.showError(e);
        dismissBlockingDialog();
        // Drops the capped rows so boxList no longer holds data from before the error.
        if (this.boxList != null && !ListUtils.isEmpty(this.boxList.list)) {
            this.boxList.list.clear();
        }
        this.pendingRefresh = false;
    }

    @Override
    public boolean shouldAutoLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14640277)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14640277)).intValue();
        }
        return R.layout.b4;
    }

    @Override
    @NonNull
    public MoviePreSalePresenter createPresenter() {
        // Builds a new MoviePreSalePresenter unless PatchProxy supplies one.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5607308) ? (MoviePreSalePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5607308) : new MoviePreSalePresenter();
    }

    @Override
    public BaseQuickAdapter<MoviePreSellSumVO, QuickViewHolder> createAdapter() {
        // Rows are bound by PreSellSumAdapter; onAdapterReady later adds floatView as its header.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6114565) ? (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6114565) : new PreSellSumAdapter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 11991293)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 11991293);
            return;
        }
        super.onCreate(bundle);
        // Replaces the error view, so tapping it runs onRetryClicked.
        this.viewHelper.errorView = this.viewHelper.createBackgroundView(view -> onRetryClicked(view));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, 2083084)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, 2083084);
            return;
        }
        super.onViewCreated(view, bundle);
        setupIndicatorListener();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13686903)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13686903);
            return;
        }
        super.onResume();
        // Every resume runs showHeader, which sets pendingRefresh.
        showHeader();
    }

    public void showHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9874318)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9874318);
            return;
        }
        // Set before the parent check, so it is true after every resume, even when the parent is
        // hidden or is not a BoardDayRootFragment.
        this.pendingRefresh = true;
        Fragment parentFragment = getParentFragment();
        // Only inside a visible BoardDayRootFragment: with no rows yet it shows the empty view,
        // then resets the header state.
        if ((parentFragment instanceof BoardDayRootFragment) && !((BoardDayRootFragment) parentFragment).isHidden()) {
            if (ListUtils.isEmpty(this.sellSumList)) {
                showEmptyView();
            }
            hideHeader();
        }
    }

    /**
     * Needs footerTextView and headerView, so it may run only after bindViews and onAdapterReady.
     * It hides both footer views, makes the pinned header invisible and clears the presenter's
     * loading flag.
     */
    public final void hideHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5498540)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5498540);
            return;
        }
        this.footerTextView.setVisibility(View.GONE);
        this.headerView.findViewById(R.id.bh8).setVisibility(View.GONE);
        this.headerView.setVisibility(View.INVISIBLE);
        getPresenter().setLoading(false);
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public String getFragmentName() {
        // Fixed page name, also passed as the first argument of the click event in onItemClick.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14989657) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14989657) : "c_1kiixxrb";
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, 8641231)) {
            PatchProxy.accessDispatch(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, 8641231);
            return;
        }
        MoviePreSellSumVO moviePreSellSumVO = (MoviePreSellSumVO) baseQuickAdapter.getItem(position);
        // A null item or an empty jumpUrl returns without action, so rows without a link are
        // neither tracked nor opened.
        if (moviePreSellSumVO == null || TextUtils.isEmpty(moviePreSellSumVO.jumpUrl)) {
            return;
        }
        // Logs the click with the row's movie id before opening the link through knbManager.
        EventTracker.writeClickWithArgs(getFragmentName(), "b_y1r4ve75", "movie_id", moviePreSellSumVO.movieId);
        knbManager.open(getActivity(), moviePreSellSumVO.jumpUrl);
    }
}
