/*
 * Shows a list of CurrentDayBox rows for the board type given by typeId, with a header inside the
 * list and a floating copy of it outside the list. The type comes in through newInstance and is
 * read in onCreate, and it picks the titles, the adapter display mode, the analytics names and the
 * value passed to presenter.setDayCount. onResume calls refreshIfVisible, which marks a refresh as
 * pending and calls refreshByType when the parent BoardDayRootFragment is shown. Results come back
 * through setData or showError, and pendingRefresh lets a failed refresh keep the rows already on
 * screen.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.board.CurrentDayBox;
import com.sankuai.moviepro.model.entities.board.CurrentDayBoxList;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.CurrentDayBoxPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.movieboard.CurrentDayBoxAdapter;

import java.util.ArrayList;
import java.util.List;

public class BoardDayFragment extends PageRcFragment<CurrentDayBox, CurrentDayBoxPresenter>
        implements CurrentDayBoxView, BaseQuickAdapter.OnItemClickListener {

    public TextView titleText;
    public TextView updateTimeText;
    public TextView moreText;
    public LinearLayout headerLayout;
    public View headerView;
    public View footerView;
    /**
     * Board type, 5 unless the arguments carry one; only 5 and 6 get their own titles and display
     * modes, and any value other than 5 takes the non-5 branch for titles and analytics names.
     */
    public int typeId = 5;
    /**
     * Holds at most the first 30 rows given to setData, plus the text passed to setUpdateTimeDesc.
     */
    public CurrentDayBoxList boxList = new CurrentDayBoxList();
    /**
     * Last full list passed to setData; showError and refreshIfVisible test it for emptiness.
     */
    public List<CurrentDayBox> boxes = new ArrayList<>();
    /**
     * Set by refreshIfVisible and cleared by setData and showError; while it is set, an error that
     * arrives with rows already in boxes is swallowed.
     */
    public boolean pendingRefresh = false;
    /**
     * Kept so onDestroyView can remove it, and null after that.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    /**
     * Stores the type under the same key that onCreate reads back.
     */
    public static BoardDayFragment newInstance(int moduleTypeId) {
        Bundle args = new Bundle();
        args.putInt("typeId", moduleTypeId);
        BoardDayFragment fragment = new BoardDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Retry action for the error view, which ignores v; setData dismisses the blocking dialog
     * shown here, and so does showError when it does not swallow the error.
     */
    private void onLazyLoad(View v) {
        onRetry();
        showBlockingDialog();
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        // The floating header comes from the fragment's root layout, not from the list, so it
        // stays in place while the rows scroll.
        footerView = rootView.findViewById(R.id.ai1);
    }

    @Override
    public void onAdapterReady() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fq, recyclerView, false);
        titleText = headerView.findViewById(R.id.vh);
        updateTimeText = headerView.findViewById(R.id.c_s);
        moreText = headerView.findViewById(R.id.bh8);
        headerLayout = headerView.findViewById(R.id.b_6);
        // Both header copies need a view with id kk for setTypeTitle to write into.
        setTypeTitle(headerLayout);
        setTypeTitle(footerView);
        // Stays hidden until the first setData, and showError hides it again.
        headerView.setVisibility(View.GONE);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(BoardDayFragment.this);
        // Shows the floating header once the list header has scrolled under the title bar.
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (recyclerView == null) {
                    return;
                }
                // With fewer than 5 child views attached, the floating header stays hidden
                // whatever the scroll position.
                if (recyclerView.getChildCount() < 5) {
                    footerView.setVisibility(View.INVISIBLE);
                    return;
                }

                int[] location = new int[2];

                headerLayout.getLocationOnScreen(location);
                // The header's top on screen is compared with the status bar height, 44dp and the
                // nav bar height added together. For example, a 60px status bar, 44dp at density 3
                // (132px) and no nav bar give a limit of 192px, so a header at y=150 shows the
                // floating copy and one at y=250 hides it.
                if (location[1] < AppConfig.statusBarHeight + DensityUtils.dp2px(44.0F) + AppConfig.navBarHeight) {
                    footerView.setVisibility(View.VISIBLE);
                } else {
                    footerView.setVisibility(View.INVISIBLE);
                }
            }
        };
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    public void setData(List<CurrentDayBox> currentDayBoxList) {
        // headerView is still null if data arrives before onAdapterReady.
        if (headerView != null)
            headerView.setVisibility(View.VISIBLE);
        boxes = currentDayBoxList;

        // Once this is cleared, a later error is shown again instead of being swallowed.
        pendingRefresh = false;
        // Only the first 30 rows go into boxList while the adapter still gets the whole list; for
        // example, 45 rows give boxList 30 and the list 45. A null list counts as empty and is
        // stored as it is.
        if (!ListUtils.isEmpty(currentDayBoxList) && currentDayBoxList.size() > 30) {
            boxList.data = currentDayBoxList.subList(0, 30);
        } else {
            boxList.data = currentDayBoxList;
        }
        // Unlike headerView, titleText is used without a null check, so setData expects
        // onAdapterReady to have run.
        if (typeId == 5) {
            titleText.setText(getString(R.string.da));
        } else {
            titleText.setText(getString(R.string.qm));
        }
        super.setData(currentDayBoxList);
        dismissBlockingDialog();
    }

    @Override
    public void onRefreshStateChanged(boolean enabled) {
        // Passes the refresh flag to the parent pager's user-input setting; with any other kind of
        // parent nothing changes.
        Fragment parent = getParentFragment();

        if (parent instanceof BoardDayRootFragment) {
            ((BoardDayRootFragment) parent).viewPager.setUserInputEnabled(enabled);
        }

    }

    @Override
    public void showError(Throwable e) {
        // Resets the presenter's loading flag before deciding how to show the error.
        presenter.loading = false;
        if (headerView != null)
            headerView.setVisibility(View.GONE);
        // The error is shown only when there are no rows or no refresh was pending. For example, a
        // pending refresh with 20 rows keeps those rows and skips both the error view and the
        // dialog dismissal, while an empty list always shows the error.
        if (ListUtils.isEmpty(boxes) || !pendingRefresh) {
            super.showError(e);
            dismissBlockingDialog();
            // The capped rows in boxList are emptied as well, so it holds no rows after a shown
            // error.
            if (boxList != null && !ListUtils.isEmpty(boxList.data)) {
                boxList.data.clear();
            }
        }
        // Cleared in both branches, so only the first error after a refresh can be swallowed.
        pendingRefresh = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments, typeId keeps its default of 5.
        Bundle b = getArguments();
        if (getArguments() != null)
            typeId = b.getInt("typeId");
        super.onCreate(savedInstanceState);

        // Replaces the helper's error view with one whose click runs onLazyLoad.
        viewHelper.errorView = viewHelper.createBackgroundView((View v) -> {
            onLazyLoad(v);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for a refresh, subject to the parent being visible.
        refreshIfVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupIndicatorListener();
    }

    @Override
    public void onDestroyView() {
        // The list has already left the window here, so its own observer is a new one; the
        // listener sits on the window's observer.
        if (getActivity() != null && scrollChangedListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        // Nulled so that a second call does nothing.
        scrollChangedListener = null;
        super.onDestroyView();
    }

    /**
     * Applies the type to the more link in both header copies, to the adapter display mode and to
     * the presenter, and hides the floating header. For types other than 5 and 6, only the hiding
     * and the presenter calls run.
     */
    public final void refreshByType() {
        switch (typeId) {
            case 5:
                moreText.setVisibility(View.VISIBLE);
                footerView.findViewById(R.id.bh8).setVisibility(View.VISIBLE);
                // The mode is set only when the list's adapter is a CurrentDayBoxAdapter, which is
                // what createAdapter makes.
                RecyclerView.Adapter dayAdapter = recyclerView.getAdapter();
                if (dayAdapter instanceof CurrentDayBoxAdapter) {
                    ((CurrentDayBoxAdapter) dayAdapter).setDisplayMode(5);
                }
                break;
            case 6:
                moreText.setVisibility(View.GONE);
                footerView.findViewById(R.id.bh8).setVisibility(View.GONE);
                RecyclerView.Adapter dayAdapter2 = recyclerView.getAdapter();
                if (dayAdapter2 instanceof CurrentDayBoxAdapter) {
                    ((CurrentDayBoxAdapter) dayAdapter2).setDisplayMode(6);
                }
                break;
            default:
                break;
        }
        footerView.setVisibility(View.INVISIBLE);
        // The presenter's loading flag is cleared here after the day count is set; showError also
        // clears it.
        getPresenter().setDayCount(typeId);
        getPresenter().setLoading(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CurrentDayBox box = (CurrentDayBox) adapter.getItem(position);
        // A null item is ignored.
        if (box != null) {
            // The event id follows typeId: 5 uses one id and any other type uses the other, just
            // as getFragmentName does.
            String bid = typeId == 5 ? "b_bdPXD" : "b_Nwbf7";
            EventTracker.writeClickWithArgs(getFragmentName(), bid, "movieId", box.movieId, "movie_name", box.movieName);
            // Rows without a jumpUrl are still tracked but open nothing.
            if (!TextUtils.isEmpty(box.jumpUrl)) {
                knbManager.openUrl(getActivity(), box.jumpUrl);
            }
        }
    }

    public void setTypeTitle(View titleView) {
        // Types other than 5 and 6 leave the text as it is.
        switch (typeId) {
            case 5:
                TextView tvType = titleView.findViewById(R.id.kk);
                tvType.setText(getText(R.string.n6));
                break;
            case 6:
                TextView tvType2 = titleView.findViewById(R.id.kk);
                tvType2.setText(getText(R.string.qk));
                break;
        }
    }

    public void refreshIfVisible() {
        // This is set even when the parent is hidden or of another kind, so it stays set until the
        // next setData or showError.
        pendingRefresh = true;
        Fragment parent = getParentFragment();
        if (parent instanceof BoardDayRootFragment && !parent.isHidden()) {
            // With no rows yet, the adapter gets an empty-state container before refreshByType
            // runs.
            if (ListUtils.isEmpty(boxes)) {
                adapter.setEmptyView(viewHelper.createContainer(getContext(), recyclerView));
            }
            refreshByType();
        }
    }

    @Override
    public void setUpdateTime(String updateTime) {
        // Needs updateTimeText from onAdapterReady; the time is wrapped in a fixed format string
        // before it is shown.
        updateTimeText.setText(String.format("(截至%s)", updateTime));
    }

    @Override
    public String getFragmentName() {
        return typeId == 5 ? "c_bkin3hf" : "c_6ax81yi";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public void setUpdateTimeDesc(String updateTime) {
        // Only stored in boxList; the header text changes through setUpdateTime instead.
        boxList.updateTime = updateTime;
    }

    @Override
    public boolean shouldAutoLoad() {
        return false;
    }

    @Override
    public BaseQuickAdapter<CurrentDayBox, QuickViewHolder> createAdapter() {
        return new CurrentDayBoxAdapter(getResources());
    }

    @Override
    public int getLayoutId() {
        return R.layout.b4;
    }

    @NonNull
    @Override
    public CurrentDayBoxPresenter createPresenter() {
        return new CurrentDayBoxPresenter();
    }

}
