/*
 * Shows a cinema's business data in a tab of CinemaDetailActivityVip: a pull-to-refresh
 * RecyclerView whose adapter carries four header views (compete-cinema bar, today's data, weekly
 * report, presale title strip) above a presale movie table. Loads are started through
 * presenter.setLoading(true), and the presenter answers through setData or showError. Those two
 * methods fill the headers and show the table for the selected presale title, or an empty or retry
 * view. A second title strip, binding.tableHeader, is kept in step with the inline one through
 * mirrored selection callbacks and a shared ScrollSyncHelper. binding.listContainer is shown once
 * the inline strip scrolls up to the ViewPager's top, and refreshStatus records the load state for
 * the host.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.EventHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.databinding.PresaleTableLayoutBinding;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemaList;
import com.sankuai.moviepro.model.entities.cinema.CinemaBusinessData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBusinessPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.views.activities.cinema.CinemaDetailActivityVip;
import com.sankuai.moviepro.views.activities.cinema.FlagTriple;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.ScrollSyncHelper;

import java.util.List;

/**
 * Implements the host's tab contract through getRefreshStatus, refresh, refreshCinema,
 * getReportType and getTabView below, and receives presenter results through setData and
 * showError.
 */
public class BusinessDataFragment extends MvpFragment<CinemaBusinessPresenter>
        implements DataView<CinemaBusinessData>, CinemaDetailActivityVip.ITabRefreshController {

    public int cinemaId;
    public String cinemaName;
    public ViewPager viewPager;
    /**
     * Starts at 4098, the value setData stores after a non-empty response; every reload path here
     * sets 4097, and showError or an empty response sets 4099.
     */
    @CinemaDetailActivityVip.ITabRefreshController.RefreshStatus
    public int refreshStatus = 4098;
    /**
     * Set in onPause, where cancelRequest drops the pending load, so the next onResume starts a
     * new one.
     */
    public boolean isPaused = false;
    /**
     * True until the first onResume, which uses it to start the initial load.
     */
    public boolean needRefresh = true;
    /**
     * Marks that the pinned strip has been logged during the current pinning, so the view event
     * fires once per pinning rather than once per scroll step.
     */
    public boolean isHeaderFixed = false;
    /**
     * Screen Y of the ViewPager, measured in onResume; the inline presale strip counts as pinned
     * once its own screen Y is at or above this value.
     */
    public int headerPinY;
    /**
     * Distance from the list top to the inline presale strip's RecyclerView, measured after each
     * populated setData; scrollToHeaderOffset scrolls by it.
     */
    public int headerScrollOffset;

    public PresaleTableLayoutBinding binding;
    public FrameLayout contentContainer;
    public PtrFrame ptrRefreshFrame;
    public ChangeCompeteCinemaView competeCinemaView;
    public BusinessDataSectionView todayDataView;
    public CinemaBusinessDataView reportView;
    public BusinessDataPresaleTableHeaderView presaleHeaderView;
    public PresaleMovieAdapter adapter;
    public ScrollSyncHelper mixScrollHelper;
    /**
     * Last non-empty response; null until one arrives or after switching cinema. setData and
     * showError install the retry view only while it is null.
     */
    public CinemaBusinessData businessData;

    /**
     * Only the id and name travel in the arguments Bundle; onCreate reads them back, so they are
     * restored when the system recreates the fragment.
     */
    public static BusinessDataFragment newInstance(int cinemaId, String name) {
        BusinessDataFragment businessDataFragment = new BusinessDataFragment();
        Bundle args = new Bundle();
        args.putInt("cinemaId", cinemaId);
        args.putString("cinemaName", name);
        businessDataFragment.setArguments(args);
        return businessDataFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cinemaId = bundle.getInt("cinemaId");
            // Falls back to an empty string when the key is absent.
            cinemaName = bundle.getString("cinemaName", "");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PresaleTableLayoutBinding.inflate(inflater);
        contentContainer = binding.contentContainer;
        // A pull is allowed only when the table adapter is not loading and the list is already at
        // its very top, so the gesture never competes with ordinary upward scrolling.
        binding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                return (adapter != null ? !adapter.isLoading() : true)
                        && !binding.recyclerView.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                // Kept so setData or showError can end the refresh animation when the response
                // arrives.
                ptrRefreshFrame = ptrFrame;
                viewHelper.showHintInLayout(contentContainer);
                presenter.setLoading(true);
                refreshStatus = 4097;
            }
        });
        Context context = binding.getRoot().getContext();
        RecyclerViewUtils.initRecyclerView(context, binding.recyclerView);
        adapter = new PresaleMovieAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Each add method inserts at a fixed header index, 0 to 3, which matches this call order.
        addCompeteCinemaView(context);
        addTodayDataView(context);
        addWeeklyReportView(context);
        initPresaleTables(context);
        // Headers stay hidden and the empty-state view shown until the first setData with content.
        adapter.getHeaderLayout().setVisibility(View.GONE);
        binding.emptyState.getRoot().setVisibility(View.VISIBLE);
        // Gives the presenter the id before any load; the first load is started in onResume
        // through needRefresh.
        presenter.setCinemaId(cinemaId);
        return binding.getRoot();
    }

    @Override
    @NonNull
    public CinemaBusinessPresenter createPresenter() {
        return new CinemaBusinessPresenter();
    }

    /**
     * Any EventHolder delivered here reloads the data with the same steps as a pull refresh.
     */
    public void onEventMainThread(EventHolder eventHolder) {
        viewHelper.showHintInLayout(contentContainer);
        refreshStatus = 4097;
        presenter.setLoading(true);
    }

    @Override
    public void onPause() {
        isPaused = true;
        // Drops the in-flight request; isPaused makes onResume start a fresh one.
        presenter.cancelRequest();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPaused) {
            refreshStatus = 4097;
            presenter.setLoading(true);
            isPaused = false;
        }
        if (needRefresh) {
            refreshStatus = 4097;
            presenter.setLoading(true);
            needRefresh = false;
        }
        // Posted so the ViewPager has been laid out before its screen position is read.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                int[] loc = new int[2];
                viewPager.getLocationOnScreen(loc);
                headerPinY = loc[1];
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Only this activity type supplies the ViewPager used as the pin line.
        if (activity instanceof CinemaDetailActivityVip) {
            viewPager = ((CinemaDetailActivityVip) activity).getViewPager();
        }
        if (competeCinemaView != null) {
            SaleSelectButton saleButton = competeCinemaView.saleButton;
            if (saleButton != null) {
                // The button shows selected while presenter.useAltSource is false; selecting
                // clears the flag and unselecting sets it, each followed by a reload.
                saleButton.updateState(!presenter.useAltSource, true);
                ((LinearLayout.LayoutParams) saleButton.button.getLayoutParams()).topMargin = 0;
                saleButton.setListener(new SaleSelectButton.ToggleListener() {
                    @Override
                    public void onSelected() {
                        presenter.useAltSource = false;
                        presenter.setLoading(true);
                    }

                    @Override
                    public void onButtonClick() {}

                    @Override
                    public void onUnselected() {
                        presenter.useAltSource = true;
                        presenter.setLoading(true);
                    }
                });
            }
        }
    }

    /**
     * Posts FlagTriple(false, true, false) on fragmentEvents once per icon entry whose id is
     * cinemaPk, so duplicate entries post more than once, then hands report and icons to
     * reportView.
     */
    public final void updateWeeklyReport(
            CinemaBusinessData.BusinessWeeklyReport businessWeeklyReport,
            List<CinemaBusinessData.HBEntry> list) {
        if (!ListUtils.isEmpty(list)) {
            for (CinemaBusinessData.HBEntry entry : list) {
                if ("cinemaPk".equals(entry.id)) {
                    fragmentEvents.post(new FlagTriple(false, true, false));
                }
            }
        }
        reportView.setData(businessWeeklyReport, list, cinemaId, knbManager, fragmentEvents, presenter, getHostActivity());
    }

    /**
     * Matches by name against the title selected in the inline strip and returns null when the
     * list is null or no name matches. Called from setData only after businessData is assigned.
     */
    public final CinemaBusinessData.PresaleMoviesListItem findSelectedPresaleItem() {
        if (businessData.presaleMoviesList == null) {
            return null;
        }
        for (CinemaBusinessData.PresaleMoviesListItem presaleMoviesListItem : businessData.presaleMoviesList) {
            if (TextUtils.equals(
                    presaleMoviesListItem.name, presaleHeaderView.selectedTitle)) {
                return presaleMoviesListItem;
            }
        }
        return null;
    }

    /**
     * Returns the first item whose name matches, so duplicate names resolve to the earliest entry;
     * TextUtils.equals treats two nulls as equal.
     */
    public final CinemaBusinessData.PresaleMoviesListItem findPresaleItemByName(String name) {
        if (businessData == null) {
            return null;
        }
        for (CinemaBusinessData.PresaleMoviesListItem item : businessData.presaleMoviesList) {
            if (TextUtils.equals(name, item.name)) {
                return item;
            }
        }
        return null;
    }

    public final void addCompeteCinemaView(Context context) {
        competeCinemaView = new ChangeCompeteCinemaView(context);
        adapter.addHeaderView(competeCinemaView, 0);
    }

    public final void initPresaleTables(Context context) {
        presaleHeaderView = new BusinessDataPresaleTableHeaderView(context);
        presaleHeaderView.setShowTitle(true);
        // Selecting in the inline strip copies the choice to tableHeader and logs the index. It
        // then shows the chosen movie's table, or the empty view when the item, its index items or
        // its movie rows are missing.
        presaleHeaderView.setCallback(new BusinessDataPresaleTableHeaderView.OnTitleSelectListener() {
            @Override
            public void onTitleSelected(String name, int index) {
                binding.tableHeader.selectTitle(name, index);
                EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_hiokvqee_mc", "number", index);
                CinemaBusinessData.PresaleMoviesListItem newItem = findPresaleItemByName(name);
                if (newItem == null || ListUtils.isEmpty(newItem.indexItems) || ListUtils.isEmpty(newItem.movieList)) {
                    viewHelper.emptyText = getResources().getString(R.string.hk);
                    adapter.setEmptyView(viewHelper.getEmptyView(binding.recyclerView));
                    adapter.setNewData(null);
                } else {
                    adapter.setMoviesAndIndexes(newItem.movieList, newItem.indexItems);
                    // Brings the strip back to the list top so the new table starts right below
                    // it.
                    scrollToHeaderOffset();
                }
                // Both scrolls are posted so each strip has handled the new selection before the
                // chosen title is moved into view.
                binding.tableHeader.recyclerView
                        .post(() -> scrollTableToPosition(index));
                presaleHeaderView.recyclerView
                        .post(() -> scrollPresaleToPosition(index));
            }

            private void scrollTableToPosition(int index) {
                binding.tableHeader.recyclerView.scrollToPosition(index);
            }

            private void scrollPresaleToPosition(int index) {
                presaleHeaderView.recyclerView.scrollToPosition(index);
            }
        });
        binding.tableHeader.setShowTitle(false);
        // Same steps as the inline strip's callback, with the selection copied to
        // presaleHeaderView instead.
        binding.tableHeader.setCallback(new BusinessDataPresaleTableHeaderView.OnTitleSelectListener() {
            @Override
            public void onTitleSelected(String name, int index) {
                presaleHeaderView.selectTitle(name, index);
                EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_hiokvqee_mc", "number", index);
                CinemaBusinessData.PresaleMoviesListItem newItem = findPresaleItemByName(name);
                if (newItem == null || ListUtils.isEmpty(newItem.indexItems) || ListUtils.isEmpty(newItem.movieList)) {
                    viewHelper.emptyText = getResources().getString(R.string.hk);
                    adapter.setEmptyView(viewHelper.getEmptyView(binding.recyclerView));
                    adapter.setNewData(null);
                } else {
                    adapter.setMoviesAndIndexes(newItem.movieList, newItem.indexItems);
                    scrollToHeaderOffset();
                }
                binding.tableHeader.recyclerView
                        .post(() -> scrollTableToPosition(index));
                presaleHeaderView.recyclerView
                        .post(() -> scrollPresaleToPosition(index));
            }

            private void scrollTableToPosition(int index) {
                binding.tableHeader.recyclerView.scrollToPosition(index);
            }

            private void scrollPresaleToPosition(int index) {
                presaleHeaderView.recyclerView.scrollToPosition(index);
            }
        });
        // Index 3 places the strip after the compete bar, today's data and the weekly report.
        adapter.addHeaderView(presaleHeaderView, 3);
        // Both strips share one ScrollSyncHelper, and setPresaleMovies gives them the same list,
        // so their titles line up position for position.
        mixScrollHelper = new ScrollSyncHelper();
        mixScrollHelper.bind(binding.tableHeader.recyclerView);
        mixScrollHelper.bind(presaleHeaderView.recyclerView);
        adapter.setHeaderBinding(binding.presaleHeader);
        // When the adapter reports a change of selected index, the list jumps back to the strip
        // offset.
        adapter.setIndexListener(new PresaleMovieAdapter.IndexChangeListener() {
            @Override
            public void onSelectionChanged() {
                scrollToHeaderOffset();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Compares the inline strip's screen Y with headerPinY on every scroll step; with
                // headerPinY 300, a strip at Y 280 shows listContainer and one at Y 320 hides it.
                int[] loc = new int[2];
                presaleHeaderView.recyclerView.getLocationOnScreen(loc);
                if (loc[1] <= headerPinY) {
                    binding.listContainer.setVisibility(View.VISIBLE);
                    // Logged once per pinning, and only while the list is moving, not when the
                    // callback fires with the list idle.
                    if (!isHeaderFixed && binding.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        EventTracker.writeViewWithArgs("c_moviepro_4275u6mb",
                                "b_moviepro_jair8227_mv");
                        isHeaderFixed = true;
                    }
                } else {
                    binding.listContainer.setVisibility(View.GONE);
                    if (isHeaderFixed) {
                        isHeaderFixed = false;
                    }
                }
            }
        });
    }

    public final void addTodayDataView(Context context) {
        todayDataView = new BusinessDataSectionView(context);
        adapter.addHeaderView(todayDataView, 1);
        ((LinearLayout.LayoutParams) todayDataView.getLayoutParams()).leftMargin = DensityUtils.dp2px(15f);
        ((LinearLayout.LayoutParams) todayDataView.getLayoutParams()).rightMargin = DensityUtils.dp2px(15f);
    }

    public final void addWeeklyReportView(Context context) {
        reportView = new CinemaBusinessDataView(context);
        adapter.addHeaderView(reportView, 2);
        ((LinearLayout.LayoutParams) reportView.getLayoutParams()).leftMargin = DensityUtils.dp2px(15f);
        ((LinearLayout.LayoutParams) reportView.getLayoutParams()).rightMargin = DensityUtils.dp2px(15f);
        ((LinearLayout.LayoutParams) reportView.getLayoutParams()).topMargin = DensityUtils.dp2px(10f);
    }

    /**
     * Hides listContainer directly, because at position 0 the inline strip sits below the pin
     * line.
     */
    public final void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
        binding.listContainer.setVisibility(View.GONE);
    }

    /**
     * Stops any fling, resets to the top, then scrolls down by headerScrollOffset; with the
     * strip's RecyclerView 640 px into the header layout, the list ends with it at the top edge.
     */
    public final void scrollToHeaderOffset() {
        binding.recyclerView.stopScroll();
        binding.recyclerView.scrollToPosition(0);
        binding.recyclerView.scrollBy(0, headerScrollOffset);
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void refreshCinema(AuthCinemaList.CinemaList cinema) {
        if (cinemaId != cinema.cinemaId) {
            businessData = null;
        }
        cinemaName = cinema.name;
        cinemaId = cinema.cinemaId;
        if (isAdded()) {
            viewHelper.showHintInLayout(contentContainer);
            presenter.setCinemaId(cinemaId);
            refreshStatus = 4097;
            presenter.setLoading(true);
        }
    }

    public final void showUpdateInfo(String updateInfo, String rivalDesc) {
        competeCinemaView.bind(
                updateInfo, rivalDesc, cinemaId, cinemaName, getResources().getString(R.string.fd));
    }

    @Override
    public View getTabView() {
        // The scrolling list of this tab, handed to the host.
        return binding.recyclerView;
    }

    @Override
    public void setData(CinemaBusinessData data) {
        viewHelper.hideHint();
        binding.emptyState.getRoot().setVisibility(View.GONE);
        if (ptrRefreshFrame != null) {
            ptrRefreshFrame.refreshComplete();
        }
        // && binds tighter than ||, so the response counts as empty when it is null or when
        // today's data, the weekly report and the presale list are all missing. Earlier data then
        // stays on screen, and the retry view appears only when there is none.
        if (data == null
                || data.todayData == null && data.businessReport == null && ListUtils.isEmpty(data.presaleMoviesList)) {
            if (businessData == null) {
                adapter.setHeaderAndEmpty(false);
                adapter.setEmptyView(createRetryView());
            }
            refreshStatus = 4099;
            return;
        }
        refreshStatus = 4098;
        businessData = data;
        adapter.getHeaderLayout().setVisibility(View.VISIBLE);
        adapter.setHeaderAndEmpty(true);
        showUpdateInfo(data.updateInfo, data.rivalDesc);

        updateTodayData(data.todayData);
        updateWeeklyReport(data.businessReport, data.iconList);
        setPresaleMovies(data.presaleMoviesList);

        //需要特殊处理一下，等表格的高度加上附近标题栏布局的高度
        adapter.getHeaderLayout().post(new Runnable() {
            @Override
            public void run() {
                // Runs after the next layout pass: the strip's Y inside the header layout plus its
                // RecyclerView's Y inside the strip, for example 600 + 40 = 640.
                headerScrollOffset = (int) (presaleHeaderView.getY() + presaleHeaderView.recyclerView.getY());
            }
        });

        // The table follows the title already selected in the inline strip, so a reload keeps the
        // user's choice when that name is still in the new list.
        CinemaBusinessData.PresaleMoviesListItem newItem = findSelectedPresaleItem();
        if (newItem == null || ListUtils.isEmpty(newItem.indexItems) || ListUtils.isEmpty(newItem.movieList)) {
            viewHelper.emptyText = getResources().getString(R.string.hk);
            adapter.setEmptyView(viewHelper.getEmptyView(binding.recyclerView));
            adapter.setNewData(null);
        } else {
            adapter.setMoviesAndIndexes(newItem.movieList, newItem.indexItems);
        }
    }

    @Override
    public void showError(Throwable th) {
        binding.emptyState.getRoot().setVisibility(View.GONE);
        viewHelper.hideHint();
        if (ptrRefreshFrame != null) {
            ptrRefreshFrame.refreshComplete();
        }
        // With earlier data on screen, an error leaves that data in place and only ends the
        // loading state.
        if (businessData == null) {
            adapter.setHeaderAndEmpty(false);
            adapter.setEmptyView(createRetryView());
        }
        refreshStatus = 4099;
    }

    public final View createRetryView() {
        // Turns on the retry style before the error view is built; tapping the view reloads like a
        // pull refresh.
        viewHelper.showRetry = true;
        View errorView = viewHelper.getErrorView(binding.recyclerView, true);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHelper.showHintInLayout(contentContainer);
                presenter.setLoading(true);
                refreshStatus = 4097;
            }
        });
        return errorView;
    }

    public final void updateTodayData(CinemaBusinessData.TodayData todayData) {
        todayDataView.bindData(todayData, knbManager);
    }

    @Override
    public int getRefreshStatus() {
        return refreshStatus;
    }

    /**
     * The host's refresh request only scrolls to the top; reloads come from refreshCinema,
     * onResume, EventHolder events, the retry view and pull-to-refresh.
     */
    @Override
    public void refresh() {
        scrollToTop();
    }

    public final void setPresaleMovies(List<CinemaBusinessData.PresaleMoviesListItem> presaleMoviesList) {
        // 更新table标题头
        presaleHeaderView.setData(presaleMoviesList);
        // Both strips get the same list, so titles and positions match between them.
        binding.tableHeader.setData(presaleMoviesList);
    }
}
