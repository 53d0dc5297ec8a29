/*
 * Shows the movie box-office list for one shadow id on a pager page. The id is read from the
 * arguments in onCreate and views are found in onCreateView. onViewCreated then binds the
 * presenter to movieView, sets the presenter's period and adds a sticky filter header under page
 * key 1. Presenter results arrive in setData, onMovieListEmpty and showError, which update
 * movieView, the loading view and the progress dialog. onResume shows the loading view only on the
 * first resume, tracked by hasLoaded, and sets both presenter flags to true on every resume.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.ProgressDialogUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBoxList;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.cinema.BoxRatePresenter2;
import com.sankuai.moviepro.mvp.views.cinema.MovieCommonBoxView;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.cinema.ShadowDetailActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.fragments.cinema.ShadowMovieView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaFilterManager;

public class ShadowMovieBoxFragment extends MvpFragment<BoxRatePresenter2> implements MovieCommonBoxView, PullViewPager.ScrollableContainer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the "shadow_id" argument in onCreate. It stays 0 when no arguments are set.
     */
    public int shadowId;
    public FrameLayout containerLayout;
    public NestedScrollView scrollView;
    public ShadowMovieView movieView;
    /**
     * Created in initHeader and cleared in onDestroyView, so it is null outside that span.
     */
    public CinemaFilterManager headerHelper;
    public View loadingView;

    /**
     * False until the first onResume finishes. After that, later resumes no longer show the
     * loading view.
     */
    public boolean hasLoaded;

    /**
     * The key written here must match the one read in onCreate.
     */
    public static ShadowMovieBoxFragment newInstance(int shadowId) {
        // If PatchProxy reports a redirect for this method, the dispatched result is returned and
        // the body is skipped. The same guard opens every guarded method in this class.
        if (PatchProxy.isSupport(new Object[]{shadowId}, null, changeQuickRedirect, 8380320)) {
            return (ShadowMovieBoxFragment) PatchProxy.accessDispatch(new Object[]{shadowId}, null, changeQuickRedirect, 8380320);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("shadow_id", shadowId);
        ShadowMovieBoxFragment fragment = new ShadowMovieBoxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * The capture keeps the full screen width. Its height is movieView's height minus however much
     * the scroll layout exceeds 35 dp + 580 dp. For example, if that sum converts to 1845 px, a
     * 2000 px scroll layout trims 155 px, so a 2500 px movieView gives a 2345 px bitmap.
     */
    public Bitmap captureScreenshot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8112838)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8112838);
        }
        int extraPadding = 0;
        int layoutHeight = DensityUtils.dpToPx(35.0F) + DensityUtils.dpToPx(580.0F);
        LinearLayout scrollLayout = movieView.getScrollLayout();
        // With no scroll layout, or one no taller than the limit, nothing is trimmed.
        if (scrollLayout != null) {
            int sumHeight = scrollLayout.getHeight();
            if (sumHeight > layoutHeight) {
                extraPadding = sumHeight - layoutHeight;
            }
        }
        int targetHeight = movieView.getHeight() - extraPadding;
        return ShotImageUtils.captureViewSize(getScrollableView(), DensityUtils.getScreenWidth(), targetHeight);
    }

    public final void initHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10526899)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10526899);
            return;
        }
        headerHelper = new CinemaFilterManager();
        // Page key 1 identifies this page to the filter manager, while the business page uses 0.
        // The same key is passed to addScrollView and setSelectedKey.
        int pageKey = 1;
        FrameLayout header = headerHelper.addScrollView(getContext(), pageKey, movieView);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerLayout.addView(header);
        headerHelper.setSelectedKey(pageKey);
        // On every scroll, the header is shown once movieView's list header sits at or above the
        // title-bar height, and hidden otherwise.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int listHeaderPos = movieView.getListHeaderPos();
                if (listHeaderPos <= ShadowDetailActivity.TITLE_BAR_HEIGHT) {
                    headerHelper.showSelected();
                } else {
                    headerHelper.hideAll();
                }
            }
        });
    }

    @NonNull
    @Override
    public BoxRatePresenter2 createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 902608)) {
            return (BoxRatePresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 902608);
        }
        return new BoxRatePresenter2(getContext());
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3213528)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3213528);
            return;
        }
        // movieView receives the presenter before the shadow id is passed to the presenter as its
        // period.
        movieView.bindPresenter(presenter);
        presenter.setPeriod(shadowId);
    }

    /**
     * The first argument goes to setLoading and the second to setLoadingShown, the reverse of
     * their order in the signature. onResume passes true for both.
     */
    public void setPresenterFlags(boolean isPageSelected, boolean isViewVisible) {
        if (PatchProxy.isSupport(new Object[]{(byte) (isPageSelected ? 1 : 0), (byte) (isViewVisible ? 1 : 0)}, this, changeQuickRedirect, 9611904)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (isPageSelected ? 1 : 0), (byte) (isViewVisible ? 1 : 0)}, this, changeQuickRedirect, 9611904);
            return;
        }
        presenter.setLoadingShown(isViewVisible);
        presenter.setLoading(isPageSelected);
    }

    @Override
    public void setData(MovieCommonBoxList shadowMovieList) {
        if (PatchProxy.isSupport(new Object[]{shadowMovieList}, this, changeQuickRedirect, 14699839)) {
            PatchProxy.accessDispatch(new Object[]{shadowMovieList}, this, changeQuickRedirect, 14699839);
            return;
        }
        // Hides the loading view and dismisses the dialog before handing the list to movieView.
        loadingView.setVisibility(View.GONE);
        ProgressDialogUtils.dismiss(getChildFragmentManager());
        movieView.setShadowMovieList(shadowMovieList);
    }

    @Override
    public void onMovieListEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1393605)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1393605);
            return;
        }
        // Only shows the progress dialog. It leaves the loading view and movieView untouched.
        ProgressDialogUtils.show(getChildFragmentManager());
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 5655294)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 5655294);
            return;
        }
        loadingView.setVisibility(View.GONE);
        ProgressDialogUtils.dismiss(getChildFragmentManager());
        // Only a RetrofitException whose kind is 1 shows the no-data state. Any other kind, or any
        // other exception type, shows the load-error state.
        if (e instanceof RetrofitException) {
            if (((RetrofitException) e).kind == 1) {
                movieView.showNoData();
            } else {
                movieView.showLoadError();
            }
        } else {
            movieView.showLoadError();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10485213)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10485213);
            return;
        }
        // The id is read before super.onCreate, so it is set before the base class runs its own
        // setup.
        Bundle args = getArguments();
        if (args != null) {
            shadowId = args.getInt("shadow_id");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 12858453)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 12858453);
        }
        // The four views found here are used by every later callback, which all assume they are
        // non-null.
        View view = inflater.inflate(R.layout.nj, container, false);
        containerLayout = view.findViewById(R.id.a4u);
        scrollView = view.findViewById(R.id.bet);
        movieView = view.findViewById(R.id.ava);
        loadingView = view.findViewById(R.id.b6p);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10407777)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10407777);
            return;
        }
        // headerHelper is set only in initHeader, so this relies on onViewCreated having run for
        // this view.
        super.onDestroyView();
        headerHelper.clear();
        headerHelper = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4434545)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4434545);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // loadData runs before initHeader, so movieView is bound to the presenter before the
        // header is built around it.
        loadData();
        initHeader();
    }

    public void onEventMainThread(DateCell cell) {
        if (PatchProxy.isSupport(new Object[]{cell}, this, changeQuickRedirect, 3571449)) {
            PatchProxy.accessDispatch(new Object[]{cell}, this, changeQuickRedirect, 3571449);
            return;
        }
        // Only cells with index 13 are handled. Unlike the business page, no progress dialog is
        // shown here.
        if (cell.index == 13) {
            movieView.setSelectedDate(cell.date);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9278883)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9278883);
            return;
        }
        super.onResume();
        // The loading view appears only on the first resume. The presenter flags are still set on
        // every resume, including later ones.
        if (!hasLoaded) {
            loadingView.setVisibility(View.VISIBLE);
        }
        setPresenterFlags(true, true);
        hasLoaded = true;
    }
}
