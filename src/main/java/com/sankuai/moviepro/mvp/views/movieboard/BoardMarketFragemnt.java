/*
 * Shows one market ranking list in a paged recycler list inside BoardMarketRootFragment, chosen by
 * an integer typeId of 0, 1 or 2. newInstance stores the type in the arguments and onCreate reads
 * it back. The adapter, the presenter's market type, the titles and the page name all switch on
 * it. onAdapterReady adds a header row holding an in-list tab strip, plus a scroll listener that
 * shows a separate overlay tabView once that strip slides under the top bars. loadIfVisible runs
 * from onResume and from the parent's onHiddenChanged; it sets needReload and rebinds the tabs,
 * and setData and showError clear that flag and decide whether old rows stay visible.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.board.BoardMarketBox;
import com.sankuai.moviepro.model.entities.board.BoardMarketList;
import com.sankuai.moviepro.mvp.presenters.movieboard.BoardMarketPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.movieboard.BoardMarketBoxAdapter;

import java.util.ArrayList;
import java.util.List;

public class BoardMarketFragemnt extends PageRcFragment<BoardMarketBox, BoardMarketPresenter> implements BoardMarketView {
    /**
     * Shared hook handed to each PatchProxy.isSupport check below; when a check succeeds, the
     * method returns right after accessDispatch and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last list passed to setData; the root fragment reads it to refuse sharing an empty page, and
     * showError may clear it.
     */
    public List<BoardMarketBox> items;

    /**
     * Selects the ranking shown; any value other than 0, 1 or 2 leaves the titles untouched and
     * makes getFragmentName return the empty string.
     */
    public int typeId;

    /**
     * Header row built in onAdapterReady and null until then; bindTabData and showMarketList
     * dereference it.
     */
    public View headerView;

    public LinearLayout stickyTabs;

    public FrameLayout stickyContainer;

    public ImageView shareImage;

    /**
     * Overlay tab bar from the fragment layout, made visible only while the header's strip is
     * scrolled under the top bars.
     */
    public View tabView;

    /**
     * True from loadIfVisible until the next setData or showError; while it is true and items is
     * non-empty, showError keeps the old rows instead of showing the error view.
     */
    public boolean needReload;

    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public BoardMarketFragemnt() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10543044)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10543044);
            return;
        }
        // Starts as an empty list so the ListUtils checks and the clear in showError work before
        // any data arrives.
        items = new ArrayList<>();
    }

    /**
     * The type goes into the arguments rather than the field, so it comes back through onCreate
     * whenever the fragment is re-created.
     */
    public static BoardMarketFragemnt newInstance(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, null, changeQuickRedirect, 4092193)) {
            return (BoardMarketFragemnt) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, changeQuickRedirect, 4092193);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", type);
        BoardMarketFragemnt fragment = new BoardMarketFragemnt();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Retry handler wired to the error view in onCreate: onRetry starts a new load, and the
     * blocking dialog stays up until setData or showError dismisses it.
     */
    private void refreshViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8173650)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8173650);
            return;
        }

        onRetry();
        showBlockingDialog();
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7994681)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7994681);
            return;
        }

        super.bindViews(view);
        // tabView sits in the fragment layout outside the list, so it stays fixed while rows
        // scroll beneath it.
        tabView = view.findViewById(R.id.ard);
    }

    @Override
    public void onAdapterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8668518)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8668518);
            return;
        }

        // Inflated against recyclerView without attaching, so list layout params apply; the
        // adapter then adds it as a header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.ft, recyclerView, false);
        stickyTabs = headerView.findViewById(R.id.b_7);
        stickyContainer = headerView.findViewById(R.id.a4x);
        shareImage = headerView.findViewById(R.id.agd);
        // The header strip gets its title at once; the overlay gets its title in the scroll
        // listener and in bindTabData.
        updateTabTitle(stickyTabs);
        adapter.addHeaderView(headerView);

        // Runs on every scroll or layout change of the list's view tree, so it re-checks the strip
        // position each time.
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The list may already be gone when the listener fires.
                if(recyclerView==null){
                    return;
                }
                // With fewer than five child views in the list, the overlay stays hidden whatever
                // the strip's position.
                if (recyclerView.getChildCount() < 5) {
                    tabView.setVisibility(View.INVISIBLE);
                    return;
                }

                int[] location = new int[2];
                stickyTabs.getLocationOnScreen(location);
                // Example: if 44dp were 132px, the status bar 72px and the nav bar 0, the overlay
                // shows once the strip's top edge is above y = 204px on screen, and hides again at
                // 204 or below.
                if (location[1] < DensityUtils.dp2px(44)
                        + AppConfig.statusBarHeight + AppConfig.navBarHeight) {
                    // Title reset each time the check passes, so the overlay always carries this
                    // page's type.
                    updateTabTitle(tabView);
                    tabView.setVisibility(View.VISIBLE);
                } else {
                    tabView.setVisibility(View.INVISIBLE);
                }
            }
        };
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        // The list has already left the window here, so its own observer is a new one; the
        // listener sits on the window's observer.
        if (getActivity() != null && scrollListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        // Cleared so that a later onDestroyView without a new onAdapterReady skips the removal.
        scrollListener = null;
        super.onDestroyView();
    }

    @Override
    public void setData(List<BoardMarketBox> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 3920580)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 3920580);
            return;
        }
        super.setData(data);
        // items now refers to the same list object that was passed in, so the clear in showError
        // empties that list too.
        items = data;
        viewHelper.hideHint();
        dismissBlockingDialog();
        dismissLoadingDialog();
        // A finished load closes the reload window, so a later error goes through the normal error
        // view.
        needReload = false;
    }

    @Override
    public void onRefreshStateChanged(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 16612803)) {
            PatchProxy.accessDispatch(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 16612803);
            return;
        }
        // Forwards the flag to the parent's ViewPager2 so page swiping follows the list's refresh
        // state; under any other parent, nothing happens.
        Fragment fragment = getParentFragment();
        if (fragment instanceof BoardMarketRootFragment) {
            ((BoardMarketRootFragment) fragment).pager.setUserInputEnabled(enabled);
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 13577341)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 13577341);
            return;
        }
        // Cleared first so that the root's share check no longer sees a load in progress.
        presenter.loading = false;
        viewHelper.hideHint();
        dismissBlockingDialog();
        // Three cases: empty items shows the error view; non-empty items with needReload false
        // shows the error view and clears items; non-empty items with needReload true shows no
        // error and keeps the old rows.
        if (ListUtils.isEmpty(items) || !needReload) {
            super.showError(e);
            if (!needReload) {
                if (items != null) {
                    items.clear();
                }
            }
        }
        needReload = false;
    }

    /**
     * 更新顶部tab标题
     *
     * @param titleView tab视图
     */
    public void updateTabTitle(View titleView) {
        if (PatchProxy.isSupport(new Object[]{titleView}, this, changeQuickRedirect, 1715147)) {
            PatchProxy.accessDispatch(new Object[]{titleView}, this, changeQuickRedirect, 1715147);
            return;
        }
        // Sets only the view with id kk inside titleView; both the header strip and the overlay
        // use that id.
        switch (typeId) {
            case 0:
                ((TextView) titleView.findViewById(R.id.kk))
                        .setText(getString(R.string.n6));
                break;
            case 1:
                ((TextView) titleView.findViewById(R.id.kk))
                        .setText(getString(R.string.arq));
                break;
            case 2:
                ((TextView) titleView.findViewById(R.id.kk))
                        .setText(getString(R.string.y1));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4104481)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4104481);
            return;
        }
        Bundle bundle = getArguments();
        // Missing arguments fall back to type 0.
        if (bundle != null) {
            typeId = bundle.getInt("typeId");
        } else {
            typeId = 0;
        }
        // typeId is set before super.onCreate, so anything the base setup calls, such as
        // createAdapter, already sees the right type.
        super.onCreate(savedInstanceState);
        // Replaces the base error view with one whose retry runs refreshViews.
        viewHelper.errorView = viewHelper.createBackgroundView(this::refreshViews);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8932168)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8932168);
            return;
        }
        super.onResume();
        // Each resume opens a reload window and, if the parent is visible, rebinds the tabs.
        loadIfVisible();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7034052)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7034052);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        setupIndicatorListener();

    }

    public final void bindTabData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16536528)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16536528);
            return;
        }
        // Shows the empty view when nothing has loaded yet, but still goes on to set the market
        // type and the titles.
        if (ListUtils.isEmpty(items)) {
            showEmptyView();
        }
        // Tells the presenter which ranking this page requests.
        getPresenter().setMarketType(typeId);
        switch (typeId) {
            case 0: {
                ((TextView) tabView.findViewById(R.id.kk))
                        .setText(getString(R.string.n6));
                ((TextView) headerView.findViewById(R.id.arb))
                        .setText(getString(R.string.de));
            }
            break;
            case 1: {
                ((TextView) tabView.findViewById(R.id.kk))
                        .setText(getString(R.string.arq));
                ((TextView) headerView.findViewById(R.id.arb))
                        .setText(getString(R.string.dj));
            }
            break;
            case 2: {
                ((TextView) tabView.findViewById(R.id.kk))
                        .setText(getString(R.string.y1));
                ((TextView) headerView.findViewById(R.id.arb))
                        .setText(getString(R.string.dg));
            }
            break;
        }
        // The overlay is hidden after rebinding; the scroll listener shows it again when the strip
        // scrolls up.
        tabView.setVisibility(View.INVISIBLE);
        getPresenter().setLoading(false);
    }

    public void loadIfVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8845838)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8845838);
            return;
        }

        needReload = true;
        Fragment fragment = getParentFragment();
        // needReload is set even when the parent is hidden or of another type; only the rebinding
        // is skipped then.
        if (fragment instanceof BoardMarketRootFragment && !fragment.isHidden()) {
            bindTabData();
        }
    }

    @Override
    public void showMarketList(BoardMarketList marketList) {
        if (PatchProxy.isSupport(new Object[]{marketList}, this, changeQuickRedirect, 7825080)) {
            PatchProxy.accessDispatch(new Object[]{marketList}, this, changeQuickRedirect, 7825080);
            return;
        }
        ((TextView) headerView.findViewById(R.id.c_s)).setText("(截至"+marketList.updateTime+")");
        // With tips, the container is shown and a tap pops them up anchored at shareImage; without
        // tips, GONE removes it from the layout.
        if(!TextUtils.isEmpty(marketList.tips)){
            stickyContainer.setVisibility(View.VISIBLE);
            stickyContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MovieProUtils.showPopupWithOffset(getContext(), shareImage, v.getRootView(),
                            marketList.tips, false, 1, true);
                }
            });
        }else{
            stickyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public String getFragmentName() {
        // Analytics page id per type; any other typeId yields the empty string.
        switch (typeId) {
            case 0:
                return "c_v7nzhf5";
            case 1:
                return "c_w2cqfzf";
            case 2:
                return "c_rihbm97";
        }
        return "";
    }

    @Override
    public boolean shouldAutoLoad() {
        return false;
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1738034)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1738034);
        }
        // The adapter receives typeId so its rows can differ per ranking.
        return new BoardMarketBoxAdapter(typeId, getResources());
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14893534)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14893534);
        }
        return R.layout.b5;
    }

    @NonNull
    @Override
    public BoardMarketPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15328671)) {
            return (BoardMarketPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15328671);
        }
        return new BoardMarketPresenter();
    }

    public Bitmap getShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10018761)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10018761);
        }
        // Captures the list's contents for the root fragment, which puts the tab strip above it.
        return ViewCaptureUtils.captureRecyclerView(getActivity(), recyclerView);
    }
}
