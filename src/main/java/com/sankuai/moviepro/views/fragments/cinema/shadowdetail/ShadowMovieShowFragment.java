/*
 * Shows the list of movie shows for one id passed in the fragment arguments, with a filter bar
 * that floats over the scrolling content. The id is read in onCreate and given to the presenter in
 * initData, and that same presenter is attached to the show view, which must already be inflated.
 * Each onResume asks the presenter to load again, and the presenter answers through setData,
 * onShowListEmpty or showError, which switch the loading view, the progress dialog and the list
 * state. The filter manager lives from setupContent until onDestroyView. captureScrollBitmap
 * renders the scroll view into a bitmap of limited height.
 */
package com.sankuai.moviepro.views.fragments.cinema.shadowdetail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.ProgressDialogUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShowList;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaRatePresenter;
import com.sankuai.moviepro.mvp.views.cinema.MovieShowListView;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.cinema.ShadowDetailActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.fragments.cinema.ShadowMovieShowView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaFilterManager;

public class ShadowMovieShowFragment extends MvpFragment<CinemaRatePresenter> implements MovieShowListView, PullViewPager.ScrollableContainer {
    /**
     * Set after the first onResume so the full-area loading view appears only on the first load
     * and not on later resumes.
     */
    public boolean hasResumed;

    public int shadowId;
    public FrameLayout container;
    public NestedScrollView scrollView;
    public ShadowMovieShowView movieShowView;
    public View loadingView;

    public CinemaFilterManager helper;

    /**
     * Stores the id under "shadow_id", which onCreate reads back.
     */
    public static ShadowMovieShowFragment newInstance(int shadowId) {
        Bundle bundle = new Bundle();
        bundle.putInt("shadow_id", shadowId);
        ShadowMovieShowFragment fragment = new ShadowMovieShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    @NonNull
    public CinemaRatePresenter createPresenter() {
        return new CinemaRatePresenter(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When arguments are missing, shadowId stays 0. The id is read before super.onCreate runs.
        Bundle args = getArguments();
        if (args != null) {
            shadowId = args.getInt("shadow_id");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nk, container, false);
        this.container = (FrameLayout) root.findViewById(R.id.a4u);
        scrollView = (NestedScrollView) root.findViewById(R.id.bet);
        movieShowView = (ShadowMovieShowView) root.findViewById(R.id.bgj);
        loadingView = root.findViewById(R.id.b6p);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        setupContent();
    }

    /**
     * Needs presenter and movieShowView to be set, so it can only run after onCreateView has
     * inflated the layout.
     */
    public final void initData() {
        movieShowView.setPresenter(presenter);
        presenter.setBrowseIndex(shadowId);
    }

    public final void setupContent() {
        // Filter bar is added on top; it floats once the list header reaches the title bar
        helper = new CinemaFilterManager();
        // The view that comes back is added to container, so it is layered over the scroll view.
        // Key 2 is the same value passed to setSelectedKey below.
        FrameLayout filterLayout = helper.addScrollView(getContext(), 2, movieShowView);
        filterLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(filterLayout);
        helper.setSelectedKey(2);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the selected filter while the list header sits at or above the title bar
                // height, and hides it otherwise. This check runs again on every scroll change.
                if (movieShowView.getListHeaderPos() <= ShadowDetailActivity.TITLE_BAR_HEIGHT) {
                    helper.showSelected();
                } else {
                    helper.hideAll();
                }
            }
        });
    }

    /**
     * The flags cross over: isRefresh goes to setLoading and isReported goes to setShowLoading.
     */
    public void setRefreshState(boolean isRefresh, boolean isReported) {
        presenter.setShowLoading(isReported);
        presenter.setLoading(isRefresh);
    }

    @Override
    public void setData(MovieCommonShowList movieShowList) {
        // Hides both loading indicators before the list is handed to the view, so a load that
        // finishes also clears the dialog opened by onShowListEmpty.
        loadingView.setVisibility(View.GONE);
        ProgressDialogUtils.dismiss(getChildFragmentManager());
        movieShowView.setShadowMovieList(movieShowList);
    }

    @Override
    public void onShowListEmpty() {
        ProgressDialogUtils.show(getChildFragmentManager());
    }

    @Override
    public void showError(Throwable e) {
        loadingView.setVisibility(View.GONE);
        ProgressDialogUtils.dismiss(getChildFragmentManager());
        // Only a RetrofitException whose kind is 1 shows the empty state. Any other failure shows
        // the error state.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            movieShowView.showEmptyState();
        } else {
            movieShowView.showErrorState();
        }
    }

    public void onEventMainThread(DateCell dateCell) {
        // Only a date cell whose index is 23 changes the selected date. Cells with any other index
        // are ignored.
        if (dateCell.index == 23) {
            movieShowView.setSelectedDate(dateCell.date);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasResumed) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Runs on every resume, so returning to the fragment always reloads the list.
        setRefreshState(true, true);
        hasResumed = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // helper is cleared and set to null here, so setupContent has to run again on any new view
        // before the scroll listener uses it.
        helper.clear();
        helper = null;
    }

    public Bitmap captureScrollBitmap() {
        // Example at density 2: cutTop = 70 + 1160 = 1230 px. With a 2000 px scroll layout,
        // cutBottom = 770 and the capture height is movieShowView's height minus 770. If the
        // layout is null or no taller than cutTop, nothing is cut.
        int cutTop = DensityUtils.dp2px(35.0F) + DensityUtils.dp2px(580.0F);
        int cutBottom = 0;
        LinearLayout scrollLayout = movieShowView.getScrollLayout();
        if (scrollLayout != null) {
            int h = scrollLayout.getHeight();
            if (h > cutTop) {
                cutBottom = h - cutTop;
            }
        }
        int maxHeight = movieShowView.getHeight() - cutBottom;
        return ShotImageUtils.captureView(getScrollableView(), DensityUtils.getScreenWidth(), maxHeight);
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }
}
