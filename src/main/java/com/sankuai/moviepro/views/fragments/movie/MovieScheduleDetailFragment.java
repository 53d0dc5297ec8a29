/*
 * Shows one movie's schedule figures for a selected date as a list of indicator rows under a
 * header block, with a BoxSchedulePresenter doing the loading. onCreateView reads the arguments
 * from newInstance, and onViewCreated builds the list, adapter and header block and starts the
 * first load. The BoxView callbacks then arrive: showCalendar builds the date controller from the
 * calendar ranges, and setData fills the header and list or shows an error view. Because setData
 * dereferences dateView, showCalendar with a non-empty list must run before it. Date picks, city
 * events and the split toggle all end in refreshData, and the first successful load scrolls the
 * list once toward this movie's row.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.databinding.FrameRecyclerBinding;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.cinemabox.Indicator;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ScheduleCalendarRange;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;
import com.sankuai.moviepro.mvp.presenters.movie.BoxSchedulePresenter;
import com.sankuai.moviepro.mvp.views.moviedetail.BoxView;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.views.activities.movie.MovieScheduleAnalysisActivity;
import com.sankuai.moviepro.views.adapter.moviedetail.MovieBoxIndicatorAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.moviedetail.ScheduleAnalysisView;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateNavigatorImpl;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dialog.IndicatorSortDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's BoxView, the date controller's selection listener, the header toggle's
 * listener and the sort dialog's confirm listener, and hands its RecyclerView to the pull view
 * pager as the scrollable child.
 */
public class MovieScheduleDetailFragment extends MvpFragment<BoxSchedulePresenter> implements PullViewPager.ScrollableContainer, BoxView, DateSelectionListener, SaleSelectButton.ToggleListener, IndicatorSortDialog.SortConfirmListener {
    /**
     * Each method first asks PatchProxy whether a replacement is supported for its id; if so it
     * dispatches there and returns without running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // scroll the list to this movie's row once, after data has been loaded
    public boolean pendingScroll;
    /**
     * Read from the arguments; given to the presenter as targetId and to the adapter, which uses
     * it to find this movie's row.
     */
    public long movieId;
    /**
     * Read from the arguments as an int; used as the presenter type, turned into a date string for
     * the starting date, and offset to build the keys that filter date-cell (+97) and city (+29)
     * events.
     */
    public int releaseDate;
    /**
     * Chooses the header's background colors and top padding in onViewCreated.
     */
    public boolean hasTab;
    /**
     * Chooses the wording of the return-to-first-day text on type 0 ranges in onReset.
     */
    public boolean firstRelease;

    /**
     * Set in onViewCreated and used only to dismiss the activity's tip dialog, always behind a
     * null check.
     */
    public MovieProBaseActivity host;

    /**
     * Set in onCreateView and cleared in onDestroyView; the view-touching paths test it for null
     * so callbacks after the view is gone do nothing.
     */
    public FrameRecyclerBinding binding;
    /**
     * Created in onViewCreated; added to the adapter as a header each time showCalendar gets a
     * non-empty list.
     */
    public ScheduleAnalysisView detailBlock;
    /**
     * Null until setupCalendar runs, so getSelectedDate, setData and the date-cell handler depend
     * on showCalendar having run first.
     */
    public CalendarDateController dateView;

    public String city;
    /**
     * Starts empty and is replaced only by a non-empty list in showCalendar, which also creates
     * dateView; onReset does nothing while it is empty.
     */
    public List<ScheduleCalendarRange> calendarRanges;

    public MovieBoxIndicatorAdapter adapter;
    public LinearLayoutManager layoutManager;

    public MovieScheduleDetailFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1822229)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1822229);
            return;
        }
        // Starts true so that the first setData with rows schedules one scroll to this movie.
        pendingScroll = true;
        calendarRanges = new ArrayList<>();
    }

    /**
     * Retry handler for showError's view; it reloads through setLoading(true), the same call
     * onViewCreated uses for the first load, and not through loadBox.
     */
    private void retryLoad(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14888562)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14888562);
            return;
        }
        showBlockingDialog();
        presenter.setLoading(true);
    }

    /**
     * Scrolls the list so this movie's row sits just below the top, or only clears the flag when
     * the row is already inside the visible range.
     */
    private void scrollToCurrentDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15679815)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15679815);
            return;
        }
        // layoutManager and adapter are set together in onViewCreated, so this check also covers
        // the adapter used next.
        if (layoutManager == null) return;

        int index = adapter.findPositionByMovieId(movieId);

        // Example: the row at index 5 with positions 0 to 9 on screen counts as visible, so the
        // flag is cleared and nothing moves.
        if (isPositionVisible(layoutManager, index)) {
            pendingScroll = false;
            return;
        }

        Context context = this.getContext();
        // Before scrolling the list, asks the host activity to scrollHeaderToMax when the context
        // is a MovieScheduleAnalysisActivity.
        if (context instanceof MovieScheduleAnalysisActivity) {
            ((MovieScheduleAnalysisActivity)context).scrollHeaderToMax();
        }
        // If the binding or context is gone, pendingScroll stays true and the next setData with
        // rows tries again.
        if (this.binding != null && context != null) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                @Override
                public int getVerticalSnapPreference() {
                    // SNAP_TO_START lines the target up with the list's top edge instead of the
                    // nearest edge.
                    return SNAP_TO_START;
                }
            };

            // the row above the target ends up at the top of the list
            smoothScroller.setTargetPosition(index-1);
            // Example: with the movie at index 5, the scroller targets 4, so row 4 lands at the
            // top and row 5 sits right below it.
            layoutManager.startSmoothScroll(smoothScroller);
            pendingScroll = false;
        }
    }

    /**
     * Packs the four values under the keys that initArguments reads back; the keys on both sides
     * must match.
     */
    public static MovieScheduleDetailFragment newInstance(long movieId, int releaseDate, boolean hasTab, boolean firstRelease) {

        // The booleans are boxed as bytes, 1 or 0, for the dispatch array.
        if (PatchProxy.isSupport(new Object[]{new Long(movieId),releaseDate,new Byte(hasTab?(byte)1:(byte)0),new Byte(firstRelease?(byte)1:(byte)0)}, null, changeQuickRedirect, 734266)) {
            return (MovieScheduleDetailFragment)PatchProxy.accessDispatch(new Object[]{new Long(movieId),releaseDate,new Byte(hasTab?(byte)1:(byte)0),new Byte(firstRelease?(byte)1:(byte)0)}, null, changeQuickRedirect, 734266);
        }

        MovieScheduleDetailFragment fragment = new MovieScheduleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("movieId", movieId);
        bundle.putInt("releaseDate", releaseDate);
        bundle.putBoolean("hasTab",hasTab);
        bundle.putBoolean("firstRelease",firstRelease);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSortConfirmed(SparseIntArray arr, List<Indicator> indexItems) {
        if (PatchProxy.isSupport(new Object[]{arr,indexItems}, this, changeQuickRedirect, 16102277)) {
            PatchProxy.accessDispatch(new Object[]{arr,indexItems}, this, changeQuickRedirect, 16102277);
            return;
        }

        // Saves the new order through the presenter, then swaps the adapter's headers and redraws;
        // no reload is made.
        presenter.saveIndexes(arr);
        adapter.setHeaders(indexItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onButtonClick() {

    }

    /**
     * Toggle on turns showAll off, so the reload's setData reads totalBoxInfo and totalBoxUnitInfo
     * rather than the split fields.
     */
    @Override
    public void onSelected() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1055735)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1055735);
            return;
        }
        getPresenter().showAll = false;
        EventTracker.writeClickWithArgs("c_moviepro_0gd8inpo", "b_moviepro_13z8f5v0_mc");
        refreshData();
    }

    /**
     * Toggle off turns showAll on, so setData shows splitTotalBoxInfo and splitTotalBoxUnitInfo
     * after the reload.
     */
    @Override
    public void onUnselected() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 723468)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 723468);
            return;
        }
        getPresenter().showAll = true;
        EventTracker.writeClickWithArgs("c_moviepro_0gd8inpo", "b_moviepro_13z8f5v0_mc");
        refreshData();
    }

    /**
     * Opens the date chooser for the current calendar ranges; the pick comes back as a DateCell
     * event handled by onEventMainThread.
     */
    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4084198)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4084198);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_0gd8inpo", "/b_moviepro_8s7bitxb_mc");
        if (!ListUtils.isEmpty(calendarRanges)) {
            // dateView is non-null here because calendarRanges only becomes non-empty in
            // showCalendar, which creates dateView before returning.
            DateChooseBuilder builder = DateChooseBuilder.create(dateView.currentDate)
                    .setTheme(releaseDate + 97).setSingleMode(true).setAllowFuture(true);
            // Each range is copied into a CalendarType, and the full list is applied to the
            // builder before the per-type settings below.
            List<CalendarDateV1.CalendarType> calendarTypes = new ArrayList<>();
            for (int i = 0; i < calendarRanges.size(); i++) {
                CalendarDateV1.CalendarType calendarType = new CalendarDateV1.CalendarType();
                calendarType.minDate = calendarRanges.get(i).minDate;
                calendarType.maxDate = calendarRanges.get(i).maxDate;
                calendarType.type = calendarRanges.get(i).type;
                calendarTypes.add(calendarType);
            }
            builder.setCalendarTypes(calendarTypes);
            builder.applyDates();

            for (int i = 0; i < calendarTypes.size(); i++) {
                CalendarDateV1.CalendarType calendarType = calendarTypes.get(i);
                // Types 5, 6 and any other value match no case and get no extra settings.
                switch (calendarType.type) {
                    case 0:
                        // The type 0 range gets today shown and an extra text to jump back to the
                        // first day, worded for a first release or a re-release by firstRelease.
                        String subtitle = firstRelease ? "回到上映首日" : "回到重映首日";
                        builder.setSubtitles(calendarType.minDate, calendarType.maxDate)
                                .setExtra(true, subtitle).setShowToday(true);
                        break;
                    case 1:
                        builder.setOptionalPair(calendarType.minDate, calendarType.maxDate);
                        break;
                    case 2:
                        builder.setTitles(calendarType.minDate, calendarType.maxDate);
                        break;
                    case 3:
                        builder.setHints(calendarType.minDate, calendarType.maxDate);
                        break;
                    case 4:
                        // maxDays is set to 366 on the copy and then passed to setMinYear.
                        calendarType.maxDays = 366;
                        builder.setRangeValues(calendarType.minDate, calendarType.maxDate);
                        builder.setMinYear(calendarType.maxDays);
                        builder.setShowToday(true);
                        break;
                    case 7:
                        DateChooseBuilder chooseBuilder = builder.setCustomTexts(calendarType.minDate, calendarType.maxDate);
                        CustomDate current = dateView.currentDate;
                        // Week mode starts from the current date's state, or 0 when there is no
                        // current date.
                        chooseBuilder.setWeekMode(true, current != null ? current.state : 0);
                        break;
                }
            }
            Bundle bundle = builder.toBundle();
            moduleManager.openDateChoiceForResult(getHostActivity(), bundle);
        }
    }

    /**
     * scheduleEnable is not used; the header takes the new date and then a full reload follows.
     */
    @Override
    public void onDateSelected(CustomDate start, boolean scheduleEnable) {
        if (PatchProxy.isSupport(new Object[]{start, new Byte(scheduleEnable?(byte)1:(byte)0)}, this, changeQuickRedirect, 14339675)) {
            PatchProxy.accessDispatch(new Object[]{start, new Byte(scheduleEnable?(byte)1:(byte)0)}, this, changeQuickRedirect, 14339675);
            return;
        }
        if (detailBlock != null) {
            detailBlock.setCurrentDateTime(start);
        }
        refreshData();
    }

    /**
     * A null or empty list returns with no change, leaving dateView null and calendarRanges as
     * before.
     */
    @Override
    public void showCalendar(List<ScheduleCalendarRange> schedules, AllDateMarketingEvent allDateMarketingEvent) {

        if (PatchProxy.isSupport(new Object[]{schedules,allDateMarketingEvent}, this, changeQuickRedirect, 4702680)) {
            PatchProxy.accessDispatch(new Object[]{schedules,allDateMarketingEvent}, this, changeQuickRedirect, 4702680);
            return;
        }
        if (!ListUtils.isEmpty(schedules)) {
            calendarRanges = schedules;
            // Only the first range seeds the date controller; the rest are kept for onReset and
            // for the date-cell handler.
            setupCalendar(schedules.get(0),allDateMarketingEvent);
            if (adapter != null)
                adapter.addHeaderView(detailBlock);
        }
    }

    /**
     * Builds the date controller from one range, with the release day as its current date, and
     * links it to the header block.
     */
    public final void setupCalendar(ScheduleCalendarRange schedule, AllDateMarketingEvent allDateMarketingEvent) {
        if (PatchProxy.isSupport(new Object[]{schedule,allDateMarketingEvent}, this, changeQuickRedirect, 742739)) {
            PatchProxy.accessDispatch(new Object[]{schedule,allDateMarketingEvent}, this, changeQuickRedirect, 742739);
            return;
        }

        // The limit date comes from the range's minDate, maxDate and type.
        CustomDate start = DateUtils.createRangeDate(schedule.minDate, schedule.maxDate, schedule.type);
        CustomDate releaseDay = DateUtils.createDateFromAltString(String.valueOf(releaseDate), 0);
        detailBlock.setCurrentDateTime(releaseDay);

        dateView = new CalendarDateController(start, releaseDay, detailBlock.getDateView(),
                new DateNavigatorImpl(detailBlock.getPreTv(), detailBlock.getNextTv()), true);

        //set schedule
        if (allDateMarketingEvent != null && !ListUtils.isEmpty(allDateMarketingEvent.all)) {
            // Marketing schedules from every year are flattened into one list for the controller.
            ArrayList<ScheduleVO> scheduleList = new ArrayList<>();
            for (AllDateMarketingEvent.YearScheduleVO yearScheduleVO : allDateMarketingEvent.all) {
                scheduleList.addAll(yearScheduleVO.scheduleList);
            }
            dateView.setScheduleList(scheduleList);
        }

        // This listener only records tracking clicks; the reload comes through
        // setSelectListener(this) and onDateSelected.
        dateView.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate date, boolean shouldLoad) {
                EventTracker.writeClickWithArgs("c_moviepro_0gd8inpo",
                        "b_moviepro_6hbks4rz_mc","change_date", AnalyseUtils.getDateType(false,date));
            }

            @Override
            public void onEndChanged(CustomDate date, boolean shouldLoad) {
                EventTracker.writeClickWithArgs("c_moviepro_0gd8inpo",
                        "b_moviepro_6hbks4rz_mc","change_date", AnalyseUtils.getDateType(true,date));
            }
        });
        dateView.setSelectListener(this);
        dateView.crossMonthEnabled = true;
        // The header block keeps a reference to the same controller that this fragment uses.
        detailBlock.dateChooser = dateView;
    }

    @Override
    @NonNull
    public BoxSchedulePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5125001)) {
            return (BoxSchedulePresenter)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5125001);
        }
        return new BoxSchedulePresenter();
    }

    /**
     * Runs in onCreateView, before onViewCreated starts the first load, so the presenter already
     * has its type and targetId.
     */
    public final void initArguments() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9634070)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9634070);
            return;
        }
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults, 0 and false, and those are still
        // passed to the presenter.
        if (bundle != null) {
            movieId = bundle.getLong("movieId");
            releaseDate = bundle.getInt("releaseDate");
            hasTab = bundle.getBoolean("hasTab");
            firstRelease = bundle.getBoolean("firstRelease");
        }
        presenter.type = releaseDate;
        presenter.targetId = movieId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{inflater,container,savedInstanceState}, this, changeQuickRedirect, 11984640)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater,container,savedInstanceState}, this, changeQuickRedirect, 11984640);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        initArguments();
        // Inflated without a container; the fragment manager attaches the returned root.
        binding = FrameRecyclerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10696019)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10696019);
            return;
        }
        super.onDestroyView();
        // Cleared so the view tree is not held past the view's life; the null checks elsewhere
        // rely on this.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view,savedInstanceState}, this, changeQuickRedirect, 14778156)) {
            PatchProxy.accessDispatch(new Object[]{view,savedInstanceState}, this, changeQuickRedirect, 14778156);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        host = (MovieProBaseActivity)getActivity();
        viewHelper.inFragment = true;
        if (binding != null) {
            layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
            binding.recyclerList.setLayoutManager(layoutManager);

            adapter = new MovieBoxIndicatorAdapter();
            adapter.setHeaderAndEmpty(true);
            adapter.bindPresenter(presenter,movieId);
            adapter.setHeaderContainer(binding.frameContent);

            // Requires the host to be a MovieScheduleAnalysisActivity; any other host makes this
            // cast throw ClassCastException.
            detailBlock = new ScheduleAnalysisView((MovieScheduleAnalysisActivity)getHostActivity(),getPresenter(),moduleManager, releaseDate);

            // Without a tab, the frame gets one color and the header gets a drawable with 10 dp
            // top padding; with a tab, both share one color and no padding.
            if (!hasTab) {
                binding.frameContent.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.ui));
                detailBlock.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.f0));
                detailBlock.setPadding(0,DensityUtils.dp2px(10.0F),0,0);
            } else {
                binding.frameContent.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.kw));
                detailBlock.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.kw));
                detailBlock.setPadding(0,0,0,0);
            }


            // The fragment receives the toggle's onSelected, onUnselected and onReset calls.
            detailBlock.getSelectBtn().setListener(this);


            detailBlock.setDialogListener(this);
            binding.recyclerList.setAdapter(adapter);

            // Shows the adapter's header view only once the list has scrolled away from its first
            // item; at position 0 it is hidden.
            binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    View view = adapter.getHeaderView();
                    if (view == null) return;

                    // Example: first visible position 0 hides the header view, and positions 1 and
                    // above show it.
                    if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            });

            // Despite the name, this is the release date parsed with offset 0; it seeds the header
            // before any calendar exists.
            CustomDate today = DateUtils.createDateFromAltString(String.valueOf(releaseDate), 0);

            detailBlock.setCurrentDateTime(today);
            presenter.setLoading(true);
        }
    }

    @Override
    public View getScrollableView() {
        // Returns null after onDestroyView, so the pager gets no scrollable child then.
        return binding != null ? binding.recyclerList : null;
    }

    @Override
    public CustomDate getSelectedDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10507381)) {
            return (CustomDate)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10507381);
        }
        // Throws if called before setupCalendar, since dateView is still null then.
        return dateView.getCurrentDate();
    }

    /**
     * Fills the header and list from a loaded Box, or turns an empty result into the empty-data
     * error view.
     */
    @Override
    public void setData(Box info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 5059375)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 5059375);
            return;
        }
        // Both dialogs are dismissed first so that every exit below, error or data, leaves no
        // spinner.
        dismissBlockingDialog();
        if (host != null) host.dismissTipDialog();

        if (info == null) {
            onBoxError(new EmptyDataException());
            return;
        }
        // Depends on showCalendar having created dateView before the first data arrives.
        dateView.restorePendingDate();
        dateView.refresh();

        // showAll picks the split total and its unit; otherwise the plain total is shown.
        String totalBoxInfo = presenter.showAll ? info.splitTotalBoxInfo : info.totalBoxInfo;
        String unit = presenter.showAll ? info.splitTotalBoxUnitInfo : info.totalBoxUnitInfo;

        // Indicators are taken from the box before the adapter headers are set from them below.
        presenter.setIndicatorsFromBox(info);

        detailBlock.setScheduleText(info.updateInfo,info.dayInfo);
        detailBlock.setBoxoffice(totalBoxInfo);
        detailBlock.setBoxofficeUnit(unit);
        detailBlock.setCrystalData(info.crystalV2);

        bindBox(info);


        // The header is filled first; missing indicators or rows then send it to onBoxError, which
        // clears the header again.
        if (ListUtils.isEmpty(info.indexItems)
                || ListUtils.isEmpty(info.list)) {

            onBoxError(new EmptyDataException());
        } else {
            if (adapter != null) {
                adapter.setHeaders(presenter.getIndicators());
                adapter.setNewData(info.list);
                if (pendingScroll) {
                    // The scroll is posted 100 ms later, so it runs after the new rows have been
                    // handed to the list and not inside this call.
                    binding.getRoot().postDelayed(MovieScheduleDetailFragment.this::scrollToCurrentDate, 100);
                }
            }
        }
    }

    /**
     * Binds the box to the header block, then disables its actions when the presenter reports a
     * future date.
     */
    public final void bindBox(Box box) {

        if (PatchProxy.isSupport(new Object[]{box}, this, changeQuickRedirect, 3864063)) {
            PatchProxy.accessDispatch(new Object[]{box}, this, changeQuickRedirect, 3864063);
            return;
        }
        detailBlock.bindBoxInfo(box);
        if (presenter.isFutureDate()) {
            detailBlock.disableActions();
        }
    }

    public void onEventMainThread(DateCell data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 8065752)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 8065752);
            return;
        }
        // Only cells carrying the releaseDate + 97 theme from onReset are handled; events from
        // other choosers are ignored.
        if (data.index == (releaseDate+97)) {

            CustomDate clicked = data.date;
            //if selected date type change, rebuild the calendar range
            if (clicked.dateType != 27) {
                dateView.scheduleIndex = -1;
                for (int i = 0; i < calendarRanges.size(); i++) {
                    if (calendarRanges.get(i).type == clicked.dateType) {
                        CustomDate start =  DateUtils.createRangeDate(calendarRanges.get(i).minDate,
                                calendarRanges.get(i).maxDate, calendarRanges.get(i).type);
                        dateView.setLimitDate(start);
                        break;
                    }
                }
            }

            // A selected cell resets the date to the release day; otherwise the clicked date is
            // applied.
            if (data.selected) {
                CustomDate today = DateUtils.createDateFromAltString(String.valueOf(releaseDate), 0);
                dateView.setSelectedDate(today);
            } else {
                dateView.setSelectedDate(clicked);
            }

        }
    }

    public void onEventMainThread(RecordDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 9094766)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 9094766);
            return;
        }
        // Only city events whose cityId equals releaseDate + 29 are handled; the city is set on
        // the header and presenter, and then the data is reloaded.
        if (event.cityId == (releaseDate+29)) {
            city = event.name;
            detailBlock.setChooseCity(city);
            presenter.setQueryParams(event.name,event.id,event.type,event.provinceId,event.count);
            detailBlock.setCityInfo(city,event.id,event.provinceId);
            refreshData();
        }
    }

    /**
     * Retry handler for onBoxError's view; it reloads with loadBox through refreshData.
     */
    private void onRetryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6295727)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6295727);
            return;
        }
        refreshData();
    }

    /**
     * Unlike onBoxError, this keeps the header's data and wires retry to retryLoad rather than
     * onRetryClick.
     */
    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 6864672)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 6864672);
            return;
        }
        View errorView = createErrorView(throwable);
        if (errorView != null && presenter != null) {
            errorView.setOnClickListener(this::retryLoad);
        }
    }

    @Override
    public void onBoxError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 3385316)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 3385316);
            return;
        }
        // Clears the header's figures before showing the error view, so stale totals are not left
        // beside the error.
        if (detailBlock != null) {
            detailBlock.clearData();
        }
        View errorView = createErrorView(throwable);
        if (errorView != null && presenter != null) {
            errorView.setOnClickListener(this::onRetryClick);
        }
    }

    /**
     * The shared reload path for date, city, toggle and box-error retries: it shows a blocking
     * dialog, then asks the presenter for a fresh load.
     */
    public final void refreshData() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9302181)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9302181);
            return;
        }
        showBlockingDialog();
        presenter.loadBox(true);
    }

    /**
     * Dismisses both dialogs, then returns the adapter's status view; it returns null once the
     * binding is gone, and callers then skip the click listener.
     */
    @Nullable
    public final View createErrorView(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 9386679)) {
            return (View)PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 9386679);
        }
        dismissBlockingDialog();
        if (host != null) host.dismissTipDialog();
        if (binding != null) {
            return adapter.createStatusView(viewHelper,binding.recyclerList,error);
        }
        return null;
    }

    /**
     * 判断position是不是在屏幕内
     */
    public boolean isPositionVisible(@NonNull LinearLayoutManager layoutManager, int itemPosition) {
        if (PatchProxy.isSupport(new Object[]{layoutManager,itemPosition}, this, changeQuickRedirect, 15508308)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{layoutManager,itemPosition}, this, changeQuickRedirect, 15508308);
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // True from the first visible position up to, but not including, the last; example: with
        // first 2 and last 6, positions 2 to 5 return true and 6 returns false.
        return itemPosition >= firstVisibleItem && itemPosition < lastVisibleItem;
    }
}
