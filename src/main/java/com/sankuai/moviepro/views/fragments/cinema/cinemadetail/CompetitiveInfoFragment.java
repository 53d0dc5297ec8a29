/*
 * Shows one cinema's competitive information in a single RecyclerView and keeps its loading, error
 * and sticky-header state in step with the presenter. The adapter holds three header blocks
 * (summary, rival management, scheduling), the table rows between them, and two footers (a divider
 * and the customer traffic block). requestData, requestByTime and the retry paths set requestState
 * to loading and start a presenter load. The showCompetitive, showTableInfo, showCompetitiveError
 * and showError callbacks store the outcome, fill or hide the blocks, and update the table. A
 * scroll listener compares on-screen positions against the host view pager's top to show or hide a
 * sticky date bar and two sticky table headers. It also reports the customer traffic block's first
 * appearance.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.databinding.ChangeCompeteCinemaBinding;
import com.sankuai.moviepro.databinding.RecyclerSectionBinding;
import com.sankuai.moviepro.databinding.TitleRecyclerBinding;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.account.event.EventHolder;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemaList;
import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CompetitivePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CompetitiveView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.activities.cinema.CinemaDetailActivityVip;
import com.sankuai.moviepro.views.adapter.cinema.CompetitiveColumnAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.cinema.CinemaMovieGalleryView;
import com.sankuai.moviepro.views.block.cinema.CompetitiveInfoView;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.competitiveinfo.CustomerCompetitiveView;

import java.util.ArrayList;
import java.util.List;

public class CompetitiveInfoFragment extends MvpFragment<CompetitivePresenter> implements CompetitiveView, CinemaDetailActivityVip.ITabRefreshController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Screen position of the host's view pager, filled in onViewCreated and read by
     * scrollToRivalManage; stays {0, 0} when the host is not a CinemaDetailActivityVip.
     */
    public int[] locationOffset;
    public FrameLayout loadingContainer;
    public View loadingView;
    public PtrDrarevelFrameLayout refreshLayout;
    public RecyclerView recyclerView;
    public FrameLayout errorContainer;
    public CompetitiveInfoView summaryBlock;
    public CinemaMovieGalleryView schedulingBlock;
    public com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.competitiveinfo.CompetitiveInfoView rivalManageBlock;
    public CustomerCompetitiveView customerTrafficBlock;
    public CompetitiveColumnAdapter adapter;
    // 4097 while loading, 4098 after success, 4099 after a failure
    public int requestState;
    /**
     * Despite its name, this gates the customer traffic view report in the scroll listener, so one
     * report is sent per appearance.
     */
    public boolean stickyVisible;
    /**
     * Set by setSaleSelected so that the next showCompetitive skips bindTable once;
     * showCompetitive clears it afterwards.
     */
    public boolean needTableRefresh;

    public CompetitiveInfoFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the body below is skipped; the other methods that open with this check follow the same
        // pattern.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7602150)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7602150);
            return;
        }
        this.locationOffset = new int[2];
        // Before any request, getRefreshStatus already reports the success value.
        this.requestState = 4098;
        this.stickyVisible = false;
        this.needTableRefresh = false;
    }

    public int cinemaId;
    public String cinemaName;
    /**
     * False until the first onResume, so only that first resume triggers a load; requestData also
     * reads it to pick which loading indicator to show.
     */
    public boolean resumed;

    /**
     * The id and name travel in the arguments Bundle and are read back in onCreate. A missing name
     * becomes an empty string there.
     */
    public static CompetitiveInfoFragment newInstance(int cinemaId, String cinemaName) {
        Object[] objArr = {new Integer(cinemaId), cinemaName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6332889)) {
            return (CompetitiveInfoFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6332889);
        }
        CompetitiveInfoFragment fragment = new CompetitiveInfoFragment();
        Bundle args = new Bundle();
        args.putInt("key_cinema_id", cinemaId);
        args.putString("key_cinema_name", cinemaName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14919096)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14919096);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.cinemaId = args.getInt("key_cinema_id");
            this.cinemaName = args.getString("key_cinema_name", "");
        }
    }

    /**
     * Only date events whose index is 96 are handled; others are ignored. A clicked date whose
     * type isn't 27 also resets the schedule index to -1 before the date is selected.
     */
    public void onEventMainThread(DateCell dateCell) {
        Object[] objArr = {dateCell};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10394460)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10394460);
        } else if (dateCell.index == 96) {
            CustomDate clickDate = dateCell.date;
            if (clickDate.dateType != 27) {
                this.presenter.dateView.scheduleIndex = -1;
            }
            this.presenter.dateView.setSelectedDate(clickDate);
        }
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5336398)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5336398);
            return;
        }
        super.onResume();
        // requestData runs before resumed is set, so the first load shows loadingView; later loads
        // use the hint in loadingContainer.
        if (!this.resumed) {
            requestData();
        }
        this.resumed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 638297)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 638297);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.loadingContainer = (FrameLayout) view.findViewById(R.id.bde);
        this.refreshLayout = (PtrDrarevelFrameLayout) view.findViewById(R.id.b7b);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.bdg);
        this.errorContainer = (FrameLayout) view.findViewById(R.id.a4w);
        this.loadingView = view.findViewById(R.id.b6p);
        // This date view is the sticky bar pinned under the tabs; its wrapper is sized to one
        // table row so the row-height offsets used below line up.
        AScheduleDateView dateView = (AScheduleDateView) view.findViewById(R.id.vb);
        LinearLayout dateWrapper = (LinearLayout) dateView.findViewById(R.id.v4);
        dateWrapper.getLayoutParams().height = CompetitiveInfoView.ROW_HEIGHT;
        this.presenter.dateView.addDateView(dateView, dateView);
        this.errorContainer.setVisibility(View.GONE);
        // The error view is created up front but its container stays hidden until showError makes
        // it visible.
        this.errorContainer.addView(this.viewHelper.getErrorView(this.loadingContainer, true));
        this.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                if (CompetitiveInfoFragment.this.schedulingBlock != null) {
                    CompetitiveInfoFragment.this.schedulingBlock.needsInitialScroll = true;
                }
                CompetitiveInfoFragment.this.requestData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                boolean still2 = CompetitiveInfoFragment.this.adapter != null ? CompetitiveInfoFragment.this.adapter.isLoading() : false;
                boolean still3 = (CompetitiveInfoFragment.this.rivalManageBlock == null || CompetitiveInfoFragment.this.rivalManageBlock.adapter == null) ? false : CompetitiveInfoFragment.this.rivalManageBlock.adapter.isLoading();
                // Pull-to-refresh is refused while either adapter is still loading or the list
                // isn't at its top; canScrollVertically(-1) is true whenever it can still scroll
                // upward.
                if (still2 || still3 || CompetitiveInfoFragment.this.recyclerView.canScrollVertically(-1)) {
                    return false;
                }
                return true;
            }
        });
        this.adapter = new CompetitiveColumnAdapter("CompetitiveInfoVerticalAdapter");
        Context context = view.getContext();
        CompetitiveInfoView competitiveInfoView = new CompetitiveInfoView(context);
        this.summaryBlock = competitiveInfoView;
        competitiveInfoView.setVisibility(View.GONE);
        this.summaryBlock.bindFragment(this);
        // Headers appear in the order they are added: summary, then rival management, then
        // scheduling; the table rows follow, then the footers.
        this.adapter.addHeaderView(this.summaryBlock);
        SaleSelectButton saleSelectButton = this.summaryBlock.binding.competeCinemaView.saleButton;
        if (saleSelectButton != null) {
            // The button's selected state is the inverse of presenter.isSimplified; the listener
            // below keeps that inversion, with selecting setting isSimplified to false and
            // unselecting setting it to true.
            saleSelectButton.updateState(!this.presenter.isSimplified, true);
            ((LinearLayout.LayoutParams) this.summaryBlock.binding.competeCinemaView.saleButton.button.getLayoutParams()).topMargin = 0;
            this.summaryBlock.binding.competeCinemaView.saleButton.setListener(new SaleSelectButton.ToggleListener() {
                @Override
                public void onSelected() {
                    CompetitiveInfoFragment.this.setSaleSelected(false);
                }

                @Override
                public void onUnselected() {
                    CompetitiveInfoFragment.this.setSaleSelected(true);
                }

                @Override
                public void onButtonClick() {
                }
            });
        }
        View stickyHeaderView = view.findViewById(R.id.ahr);
        this.rivalManageBlock = new com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.competitiveinfo.CompetitiveInfoView(context);
        // The sticky view found as ahr is bound to the rival management block's adapter, and the
        // one found as ahy to the main adapter; the scroll listener shows each one only while its
        // own table's header has scrolled under the tabs.
        this.rivalManageBlock.adapter.setBinding(TitleRecyclerBinding.bind(stickyHeaderView));
        this.rivalManageBlock.adapter.setListener(new CompetitiveColumnAdapter.CinemaListListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onRefresh() {
                CompetitiveInfoFragment.this.scrollToRivalManage();
            }
        });
        this.adapter.addHeaderView(this.rivalManageBlock);
        View stickyRivalView = view.findViewById(R.id.ahy);
        this.schedulingBlock = new CinemaMovieGalleryView(context);
        this.schedulingBlock.setFragment(this);
        this.adapter.setBinding(TitleRecyclerBinding.bind(stickyRivalView));
        this.adapter.setListener(new CompetitiveColumnAdapter.CinemaListListener() {
            @Override
            public void onRetry() {
                // A retry from the table only reloads the movie schedule through
                // loadMovieSchedule, not the whole page as requestData does.
                CompetitiveInfoFragment.this.requestState = 4097;
                CompetitiveInfoFragment.this.viewHelper.showHintInLayout(CompetitiveInfoFragment.this.loadingContainer);
                CompetitiveInfoFragment.this.presenter.loadMovieSchedule();
            }

            @Override
            public void onRefresh() {
                CompetitiveInfoFragment.this.scrollToHeader();
            }
        });
        this.adapter.addHeaderView(this.schedulingBlock);
        View divider = new View(context);
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(5.0f)));
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.k4));
        // The divider is 5 dp tall and sits between the table and the customer traffic block.
        this.adapter.addFooterView(divider);
        this.customerTrafficBlock = new CustomerCompetitiveView(context);
        this.adapter.addFooterView(this.customerTrafficBlock);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.recyclerView.setVisibility(View.GONE);
        this.recyclerView.setAdapter(this.adapter);
        // The pager position is sampled once, here; the scroll listener keeps using this array, so
        // a later move of the pager is not reflected.
        int[] tabLocation = new int[2];
        FragmentActivity activity = getActivity();
        if (activity instanceof CinemaDetailActivityVip) {
            ((CinemaDetailActivityVip) activity).getViewPager().getLocationOnScreen(tabLocation);
            this.locationOffset = tabLocation;
        }
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // requestByTime turns focusableInTouchMode off, and the first scroll after that
                // turns it back on.
                if (!CompetitiveInfoFragment.this.recyclerView.isFocusableInTouchMode()) {
                    CompetitiveInfoFragment.this.recyclerView.setFocusableInTouchMode(true);
                }
                if (CompetitiveInfoFragment.this.rivalManageBlock != null && CompetitiveInfoFragment.this.rivalManageBlock.tableView != null) {
                    // Pin the date bar once the summary's own date row has scrolled under the tabs
                    ChangeCompeteCinemaBinding summaryBinding = CompetitiveInfoFragment.this.summaryBlock.binding;
                    if (summaryBinding != null) {
                        int[] datePosition = new int[2];
                        summaryBinding.scheduleDateView.getLocationOnScreen(datePosition);
                        // The date bar shows once the summary's date row top is at or above the
                        // tabs' top: with tabs at y=300 and the row at y=280, 300-280=20 >= 0, so
                        // the bar is visible.
                        if (tabLocation[1] - datePosition[1] >= 0) {
                            dateView.setVisibility(View.VISIBLE);
                        } else {
                            dateView.setVisibility(View.GONE);
                        }
                    }
                    int[] ratingPosition = new int[2];
                    CompetitiveInfoFragment.this.rivalManageBlock.tableView.getLocationOnScreen(ratingPosition);
                    // The rival table's header pins once the table top is within one row below the
                    // tabs. It then hides again when the scheduling block's top comes within the
                    // date bar plus header height of the tabs, so the next section can take over.
                    if (tabLocation[1] + CompetitiveInfoView.ROW_HEIGHT >= ratingPosition[1]) {
                        int[] arrangePosition = new int[2];
                        CompetitiveInfoFragment.this.schedulingBlock.getLocationOnScreen(arrangePosition);
                        int headerHeight = stickyHeaderView.getHeight();
                        // Example: tabs at y=300, date bar 100 and header 100 tall; a scheduling
                        // top at y=450 gives 150 <= 200, so the header hides.
                        if (arrangePosition[1] - tabLocation[1] <= dateView.getHeight() + headerHeight) {
                            stickyHeaderView.setVisibility(View.GONE);
                        } else {
                            stickyHeaderView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        stickyHeaderView.setVisibility(View.GONE);
                    }
                    int[] schedulePosition = new int[2];
                    RecyclerSectionBinding binding = CompetitiveInfoFragment.this.schedulingBlock.binding;
                    if (binding != null) {
                        binding.contentLayout.getLocationOnScreen(schedulePosition);
                        // The main table's header shows once the bottom of the scheduling content
                        // is at or above one row below the tabs. With tabs at 300, a row of 100,
                        // and content from 250 of height 120, the bottom of 370 <= 400 shows it.
                        if (tabLocation[1] + CompetitiveInfoView.ROW_HEIGHT >= schedulePosition[1] + binding.contentLayout.getHeight()) {
                            stickyRivalView.setVisibility(View.VISIBLE);
                        } else {
                            stickyRivalView.setVisibility(View.GONE);
                        }
                    }
                }
                if (CompetitiveInfoFragment.this.customerTrafficBlock != null) {
                    // Report the customer traffic block once each time it comes into view
                    int[] location = new int[2];
                    CompetitiveInfoFragment.this.customerTrafficBlock.getLocationOnScreen(location);
                    // A report needs the block's top between y=0 and the screen bottom. The
                    // flag clears only when its top reaches y<=0, so the next report needs it to
                    // cross the screen top and come back.
                    if (location[1] > 0 && location[1] < recyclerView.getResources().getDisplayMetrics().heightPixels && !CompetitiveInfoFragment.this.stickyVisible) {
                        EventTracker.writeViewWithArgs("c_moviepro_4275u6mb", "b_moviepro_effugbtx_mv");
                        CompetitiveInfoFragment.this.stickyVisible = true;
                    } else if (location[1] <= 0 && CompetitiveInfoFragment.this.stickyVisible) {
                        CompetitiveInfoFragment.this.stickyVisible = false;
                    }
                }
            }
        });
        // Resets the dimension and builds a range with zero offsets. Its start and end calendars
        // are formatted in compact form, parsed as ints and stored in brandId and regionId; if
        // either parse throws, both become null.
        this.presenter.dimension = 0;
        CustomDate customDate = com.sankuai.moviepro.utils.DateUtils.createRangeWithOffsets(0, 0);
        try {
            CompetitivePresenter competitivePresenter = this.presenter;
            competitivePresenter.brandId = Integer.parseInt(DateUtils.formatCalendar(customDate.startCalendar, DateUtils.DATE_COMPACT_FORMAT));
            CompetitivePresenter competitivePresenter2 = this.presenter;
            competitivePresenter2.regionId = Integer.parseInt(DateUtils.formatCalendar(customDate.endCalendar, DateUtils.DATE_COMPACT_FORMAT));
        } catch (NumberFormatException e) {
            this.presenter.brandId = null;
            this.presenter.regionId = null;
        }
    }

    /**
     * Marks a full reload that keeps the current table, since needTableRefresh makes the next
     * showCompetitive skip bindTable, and asks the scheduling block to scroll again.
     */
    public final void setSaleSelected(boolean isSelected) {
        Object[] objArr = {new Byte(isSelected ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3336456)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3336456);
            return;
        }
        if (this.schedulingBlock != null) {
            this.schedulingBlock.needsInitialScroll = true;
        }
        this.needTableRefresh = true;
        this.presenter.isSimplified = isSelected;
        requestData();
    }

    private void onRetryClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6109342)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6109342);
        } else {
            requestData();
        }
    }

    /**
     * Brings the rival management table up under the tabs, one row lower than the pager top. With
     * the table at y=900, a row of 100 and the pager at 300, it scrolls by 500 and the table ends
     * at 400.
     */
    public final void scrollToRivalManage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6430068)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6430068);
        } else if (this.rivalManageBlock != null) {
            int[] competitiveLocation = new int[2];
            this.rivalManageBlock.tableView.getLocationOnScreen(competitiveLocation);
            // Assumes tableView is non-null; only rivalManageBlock itself is checked.
            this.recyclerView.smoothScrollBy(0, (competitiveLocation[1] - CompetitiveInfoView.ROW_HEIGHT) - this.locationOffset[1]);
        }
    }

    /**
     * Jumps to the top, then scrolls down by the full header height minus one row, so the table
     * rows start with only the last row-height of the headers still visible. A 2000 px header and
     * a 100 px row give a scroll of 1900.
     */
    public final void scrollToHeader() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2805406)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2805406);
        } else if (this.adapter != null && this.adapter.getHeaderLayout() != null) {
            int headerHeight = this.adapter.getHeaderLayout().getHeight();
            this.recyclerView.scrollToPosition(0);
            this.recyclerView.scrollBy(0, headerHeight - CompetitiveInfoView.ROW_HEIGHT);
        }
    }

    @Override
    @NonNull
    public CompetitivePresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7124799)) {
            return (CompetitivePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7124799);
        }
        return new CompetitivePresenter();
    }

    @Override
    public int getRefreshStatus() {
        // The value comes straight from requestState, so callers see whichever of the three states
        // the last request or callback set.
        return this.requestState;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12044992)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12044992);
        }
        return inflater.inflate(R.layout.mk, container, false);
    }

    @Override
    public void setData(List<CompetitiveInfo.ColumnItem> list) {
    }

    /**
     * Shared entry point for first resume, pull-to-refresh, the sale toggle, error retry, cinema
     * change and events. It marks loading, picks an indicator, hands the cinema id to the
     * presenter's cityId and calls setLoading(true).
     */
    public void requestData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14101909)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14101909);
            return;
        }
        this.requestState = 4097;
        // loadingView needs onViewCreated to have run first, or this throws.
        if (!this.resumed) {
            this.loadingView.setVisibility(View.VISIBLE);
        } else {
            this.viewHelper.showHintInLayout(this.loadingContainer);
        }
        this.presenter.cityId = this.cinemaId;
        this.presenter.setLoading(true);
    }

    @Override
    public void refreshCinema(AuthCinemaList.CinemaList data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16723667)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16723667);
        } else if (data != null && isAdded()) {
            this.recyclerView.scrollToPosition(0);
            this.cinemaId = data.cinemaId;
            this.cinemaName = data.name;
            requestData();
        }
    }

    @Override
    public View getTabView() {
        return this.recyclerView;
    }

    @Override
    public void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11542036)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11542036);
            return;
        }
        // Only scrolls back to the top; it doesn't load anything.
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Reloads only the movie schedule for the given time, and the time is stored as scheduleId.
     * showCompetitive later passes that scheduleId on to the scheduling block.
     */
    public void requestByTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5323641)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5323641);
            return;
        }
        this.recyclerView.setFocusableInTouchMode(false);
        this.requestState = 4097;
        this.viewHelper.showHintInLayout(this.loadingContainer);
        this.presenter.scheduleId = time;
        this.presenter.loadMovieSchedule();
    }

    @Override
    public void showCompetitive(CompetitiveInfo competitiveInfo) {
        CompetitiveInfo competitiveInfo2 = competitiveInfo;
        Object[] objArr = {competitiveInfo2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1633559)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1633559);
            return;
        }
        // Switches every loading and error indicator off and the list on before filling the
        // blocks, so a failure view left by showError is cleared too.
        this.requestState = 4098;
        this.viewHelper.hideHint();
        this.loadingView.setVisibility(View.GONE);
        this.errorContainer.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        if (this.refreshLayout != null) {
            this.refreshLayout.refreshComplete();
        }
        if (isAdded()) {
            this.viewHelper.dismissProgress(getChildFragmentManager());
        }
        if (this.summaryBlock != null) {
            this.summaryBlock.setVisibility(View.VISIBLE);
            this.summaryBlock.showInfo(competitiveInfo2.updateInfo, competitiveInfo2.rivalDesc, this.cinemaId, this.cinemaName);
        }
        CompetitiveInfo.TableInfo schedulingAnalysis = competitiveInfo2.schedulingAnalysis;
        // The scheduling block is shown only when the response has a scheduling analysis;
        // otherwise it keeps its previous visibility, which showError may have set to GONE.
        if (!(schedulingAnalysis == null || this.schedulingBlock == null)) {
            this.schedulingBlock.setVisibility(View.VISIBLE);
            this.schedulingBlock.setData(schedulingAnalysis.moduleName, schedulingAnalysis.movieList, this.presenter.scheduleId);
        }
        // A null schedulingAnalysis reaches bindTable here and clears the table.
        if (!this.needTableRefresh) {
            bindTable(schedulingAnalysis);
        }
        this.needTableRefresh = false;
        if (this.rivalManageBlock != null) {
            this.rivalManageBlock.setData(competitiveInfo2.rivalManage);
        }
        if (this.customerTrafficBlock != null) {
            this.customerTrafficBlock.setData(competitiveInfo2.customerTraffic);
        }
    }

    @Override
    public void showTableInfo(CompetitiveInfo.TableInfo tableInfo) {
        Object[] objArr = {tableInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2128245)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2128245);
            return;
        }
        this.requestState = 4098;
        this.viewHelper.hideHint();
        this.loadingView.setVisibility(View.GONE);
        bindTable(tableInfo);
    }

    /**
     * A null table, or one with no index items or no rows, empties the adapter. Otherwise the
     * columns are set and the rows shown with a placeholder at the top.
     */
    public final void bindTable(CompetitiveInfo.TableInfo tableInfo) {
        Object[] objArr = {tableInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13047440)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13047440);
        } else if (tableInfo == null || ListUtils.isEmpty(tableInfo.indexItems) || ListUtils.isEmpty(tableInfo.list)) {
            this.adapter.setNewData(new ArrayList<>());
        } else {
            this.adapter.setIndexData(tableInfo.indexItems, tableInfo.fixedHeader);
            // Placeholder row at the top of the table
            CompetitiveInfo.ColumnItem columnItem = new CompetitiveInfo.ColumnItem();
            columnItem.cinemaId = -1;
            // This inserts into the caller's list, so binding the same TableInfo twice adds two
            // placeholders. Three rows from the server give four adapter rows, the first with
            // cinemaId -1.
            tableInfo.list.add(0, columnItem);
            this.adapter.setNewData(tableInfo.list);
        }
    }

    @Override
    public void showCompetitiveError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6916602)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6916602);
            return;
        }
        this.requestState = 4099;
        this.viewHelper.hideHint();
        this.loadingView.setVisibility(View.GONE);
        // Only the table shows the failure, and the header blocks keep their content; passing true
        // here differs from showError, which passes false.
        this.adapter.onLoadFailed(e, true);
    }

    @Override
    public void showError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12441090)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12441090);
            return;
        }
        this.requestState = 4099;
        dismissLoadingDialog();
        this.refreshLayout.refreshComplete();
        this.viewHelper.hideHint();
        this.loadingView.setVisibility(View.GONE);
        if (this.adapter != null) {
            this.adapter.onLoadFailed(e, false);
        }
        // The summary and the whole list stay visible if the summary has already been queried
        // once; otherwise both are hidden. The other blocks are always hidden.
        if (this.summaryBlock != null && !this.summaryBlock.queried) {
            this.summaryBlock.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);
        }
        if (this.rivalManageBlock != null) {
            this.rivalManageBlock.setVisibility(View.GONE);
        }
        if (this.schedulingBlock != null) {
            this.schedulingBlock.setVisibility(View.GONE);
        }
        if (this.customerTrafficBlock != null) {
            this.customerTrafficBlock.setVisibility(View.GONE);
        }
        // Empty data shows an empty view that doesn't respond to clicks. Any other error shows the
        // error view, whose click reloads through onRetryClick and requestData.
        if (e instanceof EmptyDataException) {
            if (this.loadingContainer != null) {
                this.viewHelper.emptyText = this.loadingContainer.getContext().getString(R.string.a1w);
            }
            this.viewHelper.getEmptyView(this.loadingContainer).setOnClickListener(null);
        } else {
            this.viewHelper.getErrorView(this.loadingContainer, true).setOnClickListener(view -> onRetryClick(view));
        }
        this.errorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Any EventHolder event reloads the page, whatever the event carries.
     */
    public void onEventMainThread(EventHolder eventHolder) {
        Object[] objArr = {eventHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5336495)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5336495);
            return;
        }
        this.viewHelper.showHintInLayout(this.loadingContainer);
        this.requestState = 4097;
        requestData();
    }
}
