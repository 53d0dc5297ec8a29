/*
 * Shows one paged list of DyBoard rows for a board type taken from the "type" argument, defaulting
 * to 1, and loaded through BoardDayPresenter. A ScheduleDateBlock header holds the date picker and
 * update text. Its onDateLoaded callback starts a load, and onResume also starts one the first
 * time the fragment resumes. setData puts a blank placeholder row at index 0 of each non-empty
 * list and marks dataLoaded. The row click handler, the scroll listener and the share path all
 * depend on that placeholder and flag. A parent DyRootFragment gets its pager swiping switched
 * through onRefreshStateChanged.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.board.DyBoard;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.BoardDayPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.boxoffice.BoxOfficeDateView;
import com.sankuai.moviepro.views.adapter.movieboard.DyBoardAdapter;
import com.sankuai.moviepro.views.block.ScheduleDateBlock;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.List;

public class DyBoardFragment extends PageRcFragment<DyBoard, BoardDayPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ScheduleDateBlock dateBlock;
    public TextView titleView;
    public TextView subtitleView;
    public FrameLayout fragmentContainer;
    public View emptyView2;
    public CalendarDateController dateRange;
    /**
     * Chooses the title label and is passed to the adapter and presenter. It is set from the
     * "type" argument in onCreate, and createAdapter and createPresenter read it.
     */
    public int boardType;
    /**
     * Makes the first-resume load in onResume happen once per onCreate.
     */
    public boolean hasLoaded;
    /**
     * Set to true by setData and false by showError. It gates requestShareBitmap and the
     * visibility of emptyView2 while scrolling.
     */
    public boolean dataLoaded;

    public DyBoardFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1729815)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1729815);
            return;
        }
        this.boardType = 1;
        this.dataLoaded = false;
    }

    /**
     * Click handler of the error view built in onCreate. It retries the load, then shows the
     * loading hint inside fragmentContainer.
     */
    private void refreshFilter(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4829558)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4829558);
            return;
        }
        onRetry();
        this.viewHelper.showHintInLayout(this.fragmentContainer);
    }

    public static DyBoardFragment newInstance(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, null, changeQuickRedirect, 9343509)) {
            return (DyBoardFragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, changeQuickRedirect, 9343509);
        }
        DyBoardFragment dyBoardFragment = new DyBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        dyBoardFragment.setArguments(bundle);
        return dyBoardFragment;
    }

    private void createShareBitmap(BitmapCallback bitmapCallback) {
        if (PatchProxy.isSupport(new Object[]{bitmapCallback}, this, changeQuickRedirect, 483526)) {
            PatchProxy.accessDispatch(new Object[]{bitmapCallback}, this, changeQuickRedirect, 483526);
        } else if (this.recyclerView == null || bitmapCallback == null || this.adapter == null) {
        } else {
            Bitmap captureViewSize;
            // Lists with more than 12 items are cut to a fixed capture height of 1233dp plus the
            // date header's height, then joined with a footer view inflated from its own layout
            // and captured at 96dp. Shorter lists are captured at their full content height. For
            // example, 20 items take the fixed-height path and 10 items the full-height one.
            if (this.adapter.getItemCount() > 12) {
                int dpToPx = DensityUtils.dpToPx(1233.0f) + this.dateBlock.getHeight();
                Bitmap captureViewSize2 = ShotImageUtils.captureViewSize(this.recyclerView, DensityUtils.getScreenWidth(), dpToPx);
                Bitmap captureViewSize3 = ShotImageUtils.captureViewSize(LayoutInflater.from(this.recyclerView.getContext()).inflate(R.layout.v5, null), DensityUtils.getScreenWidth(), DensityUtils.dpToPx(96.0f));
                captureViewSize = ShotImageUtils.concatBitmaps(captureViewSize2, captureViewSize3, false);
                // Only the joined bitmap is handed on, so the two source captures are recycled
                // once they have been joined.
                if (captureViewSize2 != null) {
                    captureViewSize2.recycle();
                }
                if (captureViewSize3 != null) {
                    captureViewSize3.recycle();
                }
            } else {
                captureViewSize = ShotImageUtils.captureViewSize(this.recyclerView, DensityUtils.getScreenWidth(), RecyclerViewUtils.getContentHeight(this.recyclerView));
            }
            bitmapCallback.onBitmap(captureViewSize);
        }
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3090926)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3090926);
            return;
        }
        super.bindViews(view);
        // These ids must exist in the layout returned by getLayoutId. updateTitles uses titleView
        // and subtitleView, so it cannot run before this.
        this.fragmentContainer = (FrameLayout) view.findViewById(R.id.bde);
        this.emptyView2 = view.findViewById(R.id.ai0);
        this.titleView = (TextView) view.findViewById(R.id.bq9);
        this.subtitleView = (TextView) view.findViewById(R.id.bqg);
    }

    @Override
    public void setData(List<DyBoard> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 7356899)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 7356899);
            return;
        }
        this.viewHelper.hideHint();
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        this.adapter.setEnableLoadMore(true);
        updateTitles();
        // Shows the presenter's update info in the date block, or clears it when that text is
        // empty.
        this.dateBlock.titleView.setText(TextUtils.isEmpty(this.presenter.updateInfo) ? "" : this.presenter.updateInfo);
        // A non-empty list gets a blank DyBoard with seriesId -1 inserted at index 0 of the
        // caller's own list. The click handler skips position 0 for this reason, and the scroll
        // listener counts rows from 1. An empty or null list gets no placeholder.
        if (!ListUtils.isEmpty(list)) {
            DyBoard dyBoard = new DyBoard();
            dyBoard.seriesId = -1L;
            list.add(0, dyBoard);
        }
        super.setData(list);
        this.dataLoaded = true;
    }

    @Override
    public void onRefreshStateChanged(boolean isStart) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15426378)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15426378);
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DyRootFragment) {
            ((DyRootFragment) parentFragment).viewPager.setUserInputEnabled(isStart);
        }
    }

    @Override
    public void showError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, 12978726)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, 12978726);
            return;
        }
        super.showError(th);
        // Clearing the flag makes requestShareBitmap refuse, and it keeps emptyView2 hidden on
        // scroll until data arrives again.
        this.dataLoaded = false;
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        this.viewHelper.hideHint();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 5967052)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 5967052);
            return;
        }
        // boardType must be read before super.onCreate, because createAdapter and createPresenter
        // read it.
        Bundle arguments = getArguments();
        this.hasLoaded = false;
        if (arguments != null) {
            this.boardType = arguments.getInt("type");
        }
        super.onCreate(bundle);
        // Replaces the error view with one whose click runs refreshFilter, which retries the load.
        this.viewHelper.errorView = this.viewHelper.createBackgroundView(view -> refreshFilter(view));
        this.viewHelper.emptyText = getString(R.string.a0w);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13308731)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13308731);
            return;
        }
        super.onResume();
        // Runs only on the first resume after onCreate. It shows the empty view as a placeholder
        // and starts the presenter's loading; later resumes do not reload.
        if (!this.hasLoaded) {
            View emptyView = getEmptyView();
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            this.presenter.setLoading(true);
            this.hasLoaded = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, 16393986)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, 16393986);
            return;
        }
        super.onViewCreated(view, bundle);
        initRecyclerView();
        setupIndicatorListener();
    }

    public final void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3466332)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3466332);
            return;
        }
        // The date controller is the presenter's own dateView, so the date block and the presenter
        // share one date state. crossMonthEnabled is set on it before the block is built.
        this.dateRange = this.presenter.dateView;
        this.dateRange.crossMonthEnabled = true;
        this.dateBlock = new ScheduleDateBlock(getActivity(), this.presenter, this.dateRange);
        this.dateBlock.setOnDateChangeListener(new BoxOfficeDateView.DateChangeListener() {
            @Override
            public void onDateLoaded() {
                // Each time the date block finishes loading a date, the loading hint is shown and
                // the presenter reloads the day board with true.
                DyBoardFragment.this.viewHelper.showHintInLayout(DyBoardFragment.this.fragmentContainer);
                DyBoardFragment.this.presenter.loadDayBoard(true);
            }

            @Override
            public void onDateLoading() {
            }
        });
        updateTitles();
        this.adapter.addHeaderView(this.dateBlock);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Position 0 is the placeholder row that setData inserts, so it is ignored.
                if (position == 0) {
                    return;
                }
                DyBoard item = (DyBoard) DyBoardFragment.this.adapter.getData().get(position);
                // Rows without a schemeUrl show a fixed toast instead of opening anything; only
                // rows with a URL are logged and opened.
                if (TextUtils.isEmpty(item.schemeUrl)) {
                    ToastUtils.showToast(DyBoardFragment.this.getActivity(), "抖音相关数据开发中，敬请期待");
                    return;
                }
                EventTracker.writeClickWithArgs("c_moviepro_7komkkwn", "b_moviepro_50cbhidz_mc", "movie_id", item.seriesId);
                DyBoardFragment.this.moduleManager.openUri(DyBoardFragment.this.getActivity(), item.schemeUrl);
            }
        });
        this.recyclerView.setItemViewCacheSize(6);
        // The cast assumes the list's layout manager is a LinearLayoutManager.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // emptyView2 appears only after data has loaded and the first visible row is past
                // index 0. It is hidden again when scrolling back to the top or when no data has
                // loaded.
                if (linearLayoutManager.findFirstVisibleItemPosition() >= 1 && DyBoardFragment.this.dataLoaded) {
                    DyBoardFragment.this.emptyView2.setVisibility(View.VISIBLE);
                } else {
                    DyBoardFragment.this.emptyView2.setVisibility(View.GONE);
                }
            }
        });
    }

    public void requestShareBitmap(final BitmapCallback bitmapCallback) {
        if (PatchProxy.isSupport(new Object[]{bitmapCallback}, this, changeQuickRedirect, 14999236)) {
            PatchProxy.accessDispatch(new Object[]{bitmapCallback}, this, changeQuickRedirect, 14999236);
        } else if (!this.dataLoaded || this.recyclerView == null || this.adapter == null) {
            ToastUtils.showToast(getActivity(), getString(R.string.agy));
        } else {
            // The capture is delayed by 500ms on the list's message queue before the bitmap is
            // built.
            this.recyclerView.postDelayed(() -> createShareBitmap(bitmapCallback), 500L);
        }
    }

    public final void updateTitles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14821073)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14821073);
            return;
        }
        // boardType 1 gets the first label and any other value the second; the subtitle is the
        // same for both.
        this.titleView.setText(this.boardType == 1 ? "剧集" : "综艺");
        this.subtitleView.setText("抖音热度值");
    }

    @Override
    public boolean shouldAutoLoad() {
        // Loading is not started by the base class; the shown triggers are onResume's setLoading
        // and the date block's onDateLoaded callback.
        return false;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7050621)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7050621)).intValue();
        }
        return R.layout.n1;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8190913) ? (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8190913) : new DyBoardAdapter(getActivity(), this.boardType);
    }

    @Override
    @NonNull
    public BoardDayPresenter createPresenter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10203830) ? (BoardDayPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10203830) : new BoardDayPresenter(this.boardType, getActivity());
    }
}
