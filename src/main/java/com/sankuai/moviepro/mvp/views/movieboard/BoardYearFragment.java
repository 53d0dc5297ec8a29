/*
 * Shows one year's box-office ranking in a paged list, under a header with subtitle, title line
 * and optional tips popup, plus a sticky header that appears once the list header scrolls under
 * the title bar. onCreate reads the year; onResume calls lazyLoad, which calls loadData only while
 * the parent BoardYearRootFragment is not hidden, and loadData asks YearlyBoxPresenter for data.
 * The presenter answers through setData, showYearlyBox and showError, which share refreshing and
 * dataList to decide whether an error replaces what is shown. loadData needs subtitleText from
 * onAdapterReady and stickyHeader from bindViews.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBox;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.mvp.presenters.movieboard.YearlyBoxPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.adapter.movieboard.YearlyBoxAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BoardYearFragment extends PageRcFragment<YearlyBox, YearlyBoxPresenter> implements YearlyBoxView<List<YearlyBox>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView subtitleText;
    public FrameLayout tipsContainer;
    public ImageView tipsIcon;
    /**
     * Last list given to setData; it starts empty so the emptiness check in showError works before
     * any data arrives.
     */
    public List<YearlyBox> dataList;
    /**
     * True from lazyLoad until setData or showError clears it; while it is set, a failed load with
     * data already on screen keeps that data.
     */
    public boolean refreshing;
    public View scrollAnchor;
    /**
     * The year from the curYear argument; 0 when no arguments are present, which the subtitle and
     * title each treat as a separate case.
     */
    public int year;
    public TextView titleText;
    /**
     * The latest response capped at 30 entries, or null after an error that shows the error view.
     */
    public YearlyBoxList currentBoxList;
    public View stickyHeader;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    @Override
    public boolean shouldAutoLoad() {
        return false;
    }

    public BoardYearFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in every method here with this guard, a registered Robust patch takes the call and
        // the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13435618)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13435618);
            return;
        }
        this.dataList = new ArrayList<>();
        this.refreshing = false;
    }

    /**
     * The year is stored under curYear, the key onCreate reads back.
     */
    public static BoardYearFragment newInstance(int curYear) {
        Object[] objArr = {new Integer(curYear)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2271465)) {
            return (BoardYearFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2271465);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("curYear", curYear);
        BoardYearFragment boardYearFragment = new BoardYearFragment();
        boardYearFragment.setArguments(bundle);
        return boardYearFragment;
    }

    /**
     * Runs when the error view is clicked, as wired in onCreate; the blocking dialog it opens is
     * dismissed by setData or showError.
     */
    private void retryLoad(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 468574)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 468574);
            return;
        }
        onRetry();
        showBlockingDialog();
    }

    @Override
    public void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1274654)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1274654);
        } else {
            super.bindViews(view);
            // stickyHeader comes from the fragment layout, not from the list header inflated in
            // onAdapterReady.
            this.stickyHeader = view.findViewById(R.id.ai1);
        }
    }

    @Override
    public void onAdapterReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14873499)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14873499);
            return;
        }
        super.onAdapterReady();
        // The header is inflated with the list as parent but not attached; addHeaderView places it
        // above the rows, and its views are kept in fields for showYearlyBox and loadData.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fy, this.recyclerView, false);
        this.subtitleText = (TextView) inflate.findViewById(R.id.bk3);
        this.titleText = (TextView) inflate.findViewById(R.id.c_s);
        this.tipsContainer = (FrameLayout) inflate.findViewById(R.id.a4x);
        this.tipsIcon = (ImageView) inflate.findViewById(R.id.agd);
        this.scrollAnchor = inflate.findViewById(R.id.b_9);
        this.adapter.addHeaderView(inflate);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A null item is ignored; otherwise the click is tracked with movie id and name,
                // and the movie's jumpUrl is opened only when it is non-empty.
                YearlyBox yearlyBox = (YearlyBox) BoardYearFragment.this.adapter.getItem(position);
                if (yearlyBox != null) {
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("movie_id", yearlyBox.movieId);
                    params.put("movie_name", yearlyBox.movieName);
                    EventTracker.writeClick("c_n7eooez", "b_xXAGk", params);
                    if (!TextUtils.isEmpty(yearlyBox.jumpUrl)) {
                        BoardYearFragment boardYearFragment = BoardYearFragment.this;
                        boardYearFragment.knbManager.openUrl(boardYearFragment.getActivity(), yearlyBox.jumpUrl);
                    }
                }
            }
        });
        this.scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                ViewGroup recyclerView = BoardYearFragment.this.recyclerView;
                if (recyclerView == null) {
                    return;
                }
                // With fewer than 5 child views in the list, the sticky header is hidden without
                // checking the anchor position.
                if (recyclerView.getChildCount() < 5) {
                    BoardYearFragment.this.stickyHeader.setVisibility(View.INVISIBLE);
                    return;
                }
                // show the sticky header once the anchor scrolls under the title bar
                int[] iArr = new int[2];
                BoardYearFragment.this.scrollAnchor.getLocationOnScreen(iArr);
                // Threshold is status bar + 44 dp + navBarHeight; for example 72 px + 132 px (44
                // dp at density 3) + 0 = 204 px, so an anchor whose top is at y=180 shows the
                // sticky header and one at y=250 hides it.
                if (iArr[1] < AppConfig.statusBarHeight + DensityUtils.dpToPx(44.0f) + AppConfig.navBarHeight) {
                    BoardYearFragment.this.stickyHeader.setVisibility(View.VISIBLE);
                } else {
                    BoardYearFragment.this.stickyHeader.setVisibility(View.INVISIBLE);
                }
            }
        };
        // The listener is registered on the tree observer rather than on the list, so
        // onDestroyView has to remove it.
        this.recyclerView.getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listener, which holds this fragment, as the view goes away; the null
        // checks cover a view whose onAdapterReady never ran, leaving scrollChangedListener null.
        if (this.recyclerView != null && this.scrollChangedListener != null) {
            this.recyclerView.getViewTreeObserver().removeOnScrollChangedListener(this.scrollChangedListener);
        }
        this.scrollChangedListener = null;
        super.onDestroyView();
    }

    @Override
    public void setData(List<YearlyBox> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14318632)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14318632);
            return;
        }
        super.setData(list);
        // Keeps the list for showError, closes the dialog opened by retryLoad and ends the
        // refresh.
        this.dataList = list;
        dismissBlockingDialog();
        this.refreshing = false;
    }

    @Override
    public void onRefreshStateChanged(boolean isStart) {
        Object[] objArr = {new Byte(isStart ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3546951)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3546951);
            return;
        }
        // Passes isStart straight to the parent's pager: user swiping is enabled when isStart is
        // true and disabled when it is false.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BoardYearRootFragment) {
            ((BoardYearRootFragment) parentFragment).viewPager.setUserInputEnabled(isStart);
        }
    }

    @Override
    public void showError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16358507)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16358507);
            return;
        }
        dismissBlockingDialog();
        // The presenter's loading flag is cleared so it does not stay set after a failure.
        this.presenter.loading = false;
        // The error view replaces the list when nothing is loaded or when this was not a refresh;
        // for example 20 rows on screen with refreshing true skips it, keeping the rows and
        // currentBoxList. Either way refreshing ends below.
        if (ListUtils.isEmpty(this.dataList) || !this.refreshing) {
            super.showError(th);
            this.currentBoxList = null;
        }
        this.refreshing = false;
    }

    @Override
    public void showYearlyBox(YearlyBoxList yearlyBoxList) {
        Object[] objArr = {yearlyBoxList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10347253)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10347253);
            return;
        }
        // A null or empty response changes nothing, leaving title, tips and currentBoxList as they
        // were.
        if (yearlyBoxList != null && !ListUtils.isEmpty(yearlyBoxList.data)) {
            // Keeps the first 30 entries: with 50 entries the new list holds indexes 0 to 29 with
            // the same update time, sum and year. subList is a view of the response's list, not a
            // copy.
            if (yearlyBoxList.data.size() > 30) {
                this.currentBoxList = new YearlyBoxList(yearlyBoxList.data.subList(0, 30), yearlyBoxList.updateTime, yearlyBoxList.sumBox, yearlyBoxList.year);
            } else {
                this.currentBoxList = yearlyBoxList;
            }
            Calendar chinaCalendar = DateUtils.getChinaCalendar();
            // Field 1 of Calendar is YEAR, so this branch is the current year: the title shows the
            // first space-separated part of the header date without its first five characters,
            // then the sum.
            if (this.year == chinaCalendar.get(1)) {
                if (!TextUtils.isEmpty(yearlyBoxList.getHeaderDate())) {
                    String[] split = yearlyBoxList.getHeaderDate().split(" ");
                    if (split != null && split.length > 0) {
                        this.titleText.setText("(" + getString(R.string.aho) + split[0].substring(5) + "  " + getString(R.string.ia) + yearlyBoxList.sumBox + getString(R.string.avj) + ")");
                    }
                }
            } else if (this.year == 0) {
                // Year 0 shows the full header date; every other year shows only the sum.
                this.titleText.setText("(" + getString(R.string.aho) + yearlyBoxList.getHeaderDate() + ")");
            } else {
                this.titleText.setText("(" + getString(R.string.ia) + yearlyBoxList.sumBox + getString(R.string.avj) + ")");
            }
            // An empty tip hides the container with GONE, and a later call with tips makes it
            // visible again.
            if (!TextUtils.isEmpty(yearlyBoxList.tips)) {
                this.tipsContainer.setVisibility(View.VISIBLE);
                this.tipsContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup text is this response's tips, captured by the listener, so
                        // each response with tips replaces the listener with its newest text.
                        MovieProUtils.showPopupWithOffset(BoardYearFragment.this.getContext(), BoardYearFragment.this.tipsIcon, view.getRootView(), yearlyBoxList.tips, false, 1, true);
                    }
                });
            } else {
                this.tipsContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 694895)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 694895);
            return;
        }
        Bundle arguments = getArguments();
        // Read before super.onCreate; without arguments year stays 0.
        if (getArguments() != null) {
            this.year = arguments.getInt("curYear");
        }
        super.onCreate(bundle);
        // Replaces the error view with one whose click runs retryLoad.
        this.viewHelper.errorView = this.viewHelper.createBackgroundView(view -> retryLoad(view));
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 997124)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 997124);
            return;
        }
        super.onResume();
        // Every resume reloads, subject to the parent check in lazyLoad.
        lazyLoad();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16433542)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16433542);
            return;
        }
        super.onViewCreated(view, bundle);
        // The list starts on the empty view before any load has run.
        showEmptyView();
        setupIndicatorListener();
    }

    @Override
    public BaseQuickAdapter<YearlyBox, QuickViewHolder> createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4827207) ? (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4827207) : new YearlyBoxAdapter(getResources());
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14584123) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14584123)).intValue() : R.layout.fx;
    }

    @Override
    @NonNull
    public YearlyBoxPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6227367) ? (YearlyBoxPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6227367) : new YearlyBoxPresenter();
    }

    public final void loadData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13113197)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13113197);
            return;
        }
        if (this.year == 0) {
            // Year 0 uses its own subtitle string; other years get the year number followed by two
            // strings.
            this.subtitleText.setText(getString(R.string.dm));
        } else {
            this.subtitleText.setText(this.year + getString(R.string.asa) + getString(R.string.dl));
        }
        // The sticky header is hidden at every load; the scroll listener shows it again once the
        // anchor passes the threshold.
        this.stickyHeader.setVisibility(View.INVISIBLE);
        // Only the year is passed; the other three arguments are null.
        getPresenter().loadYearlyBox(this.year, null, null, null);
    }

    public void lazyLoad() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8789883)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8789883);
            return;
        }
        // refreshing is set even when no load starts, that is when the parent is hidden or is not
        // a BoardYearRootFragment.
        this.refreshing = true;
        Fragment parentFragment = getParentFragment();
        // A hidden parent, or any other kind of parent, skips the load, so this fragment requests
        // data on resume only while its BoardYearRootFragment is shown.
        if (parentFragment instanceof BoardYearRootFragment && !((BoardYearRootFragment) parentFragment).isHidden()) {
            loadData();
        }
    }

    /**
     * Same forwarding as in BoardSumShareFragment: the share image path goes to a
     * FloatWindowActivity as a screenshot or to a ShareFragmentToImageActivity as the share
     * bitmap, and other hosts get nothing.
     */
    public void onEventMainThread(ShareStatusEvent shareStatusEvent) {
        Object[] objArr = {shareStatusEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7098640)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7098640);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof FloatWindowActivity) {
            ((FloatWindowActivity) activity).loadScreenshot(ShareUtils.getShareImagePath(activity));
        }
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }
}
