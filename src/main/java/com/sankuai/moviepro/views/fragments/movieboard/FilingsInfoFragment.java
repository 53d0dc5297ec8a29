/*
 * Shows a paged list of BAMovie entries that can be filtered by area, year or month, and movie
 * type, using a filter header placed in the list plus a copy that floats above the list once the
 * original scrolls away. createHeaderView seeds the presenter's cityId, boardType, tabType and
 * sortType from the FilingsTab passed to newInstance. Taps on the three header cells open a city
 * list, a date picker or a type grid popup. Their results come back through the onEventMainThread
 * handlers or applyMovieType, which update the presenter, reset and reload it, and relabel both
 * header copies through forEachBinding. A scroll listener toggles the floating header and an index
 * bar whose column labels are built in showResult.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarevel.android.adx.bean.ImageAd;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.config.AdBanner;
import com.sankuai.moviepro.databinding.FourPanelBinding;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.model.entities.movieboard.BAMovie;
import com.sankuai.moviepro.model.entities.movieboard.FilingsInfo;
import com.sankuai.moviepro.model.entities.movieboard.FilingsTab;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.FilingListPresenter;
import com.sankuai.moviepro.mvp.views.ResultView;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.recyclerview.itemdecoration.GridSpacingItemDecoration;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.ScreenUtils;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.adapter.movieboard.BoardMovieAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FilingsInfoFragment
        extends PageRcFragment<BAMovie, FilingListPresenter>
        implements ResultView<List<BAMovie>> {

    /**
     * Redirect holder read by each PatchProxy check in the outer class; when isSupport succeeds,
     * accessDispatch supplies the result and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily by initAdView and released in onDestroy; it stays null when no header binding
     * existed, so every use is null-checked.
     */
    public AdBanner adController;
    /**
     * Read back from the arguments in onCreate; it stays null when the argument is missing or has
     * another type, and onViewCreated then builds no filter header, no ad and no filter view.
     */
    public FilingsTab tabConfig;
    /**
     * Null means no date filter; openDatePicker fills in a default, a DateCell event replaces it,
     * and choosing the whole range sets it back to null.
     */
    public CustomDate selectedDate;
    /**
     * The same object that createAdapter hands to the base class as adapter, kept here with its
     * concrete type.
     */
    public BoardMovieAdapter boardAdapter;
    public RecyclerView indexRecyclerView;
    /**
     * Sticky index bar above the list; it starts GONE and updateFloatingHeader decides its
     * visibility and top margin on every scroll.
     */
    public ConstraintLayout indexBar;

    /**
     * Root of the in-list filter header; it stays hidden until showResult or showError reveals it,
     * and shouldShowFloatingHeader returns false while it is hidden.
     */
    public View filterView;
    /**
     * Built once by createTypeGrid and then reused, so the type list and its adapter survive
     * between popup openings.
     */
    public RecyclerView typeRecyclerView;
    /**
     * Built on the first showFilterPopup call around the grid view passed then; later calls reuse
     * it.
     */
    public MaskPopupWindow filterPopup;

    /**
     * Both bindings come from the same layout; forEachBinding writes every label and listener to
     * both so the floating copy always shows the same filters as the in-list one.
     */
    public FourPanelBinding headerBinding;
    public FourPanelBinding floatingBinding;
    /**
     * Holds the floating header; it is also where loading hints are shown and the reference point
     * for the on-screen position test in shouldShowFloatingHeader.
     */
    public FrameLayout floatContainer;
    /**
     * Guards the first load in onResume; onCreate resets it, so a newly created fragment loads
     * again on its first resume.
     */
    public boolean hasLoaded;

    /**
     * Stores the config under "key_filings_config", the same key onCreate reads back.
     */
    public static FilingsInfoFragment newInstance(FilingsTab config) {
        if (PatchProxy.isSupport(new Object[]{config}, null, changeQuickRedirect, 12008705)) {
            return (FilingsInfoFragment) PatchProxy.accessDispatch(new Object[]{config}, null, changeQuickRedirect, 12008705);
        }
        FilingsInfoFragment fragment = new FilingsInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_filings_config", config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12398903)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12398903);
            return;
        }
        // tabConfig is assigned before super.onCreate, so it is already set while the base class
        // creates the fragment.
        Bundle args = getArguments();
        if (args != null) {
            Object config = args.get("key_filings_config");
            if (config instanceof FilingsTab) {
                tabConfig = (FilingsTab) config;
            }
        }
        super.onCreate(savedInstanceState);
        hasLoaded = false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14467481)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14467481);
        }
        // Keeps a typed reference to the adapter so later code can reach BoardMovieAdapter members
        // without going through the base type.
        boardAdapter = new BoardMovieAdapter();
        return boardAdapter;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1824922)) {
            return Integer.valueOf((int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1824922));
        }
        return R.layout.e_;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15722862)) {
            return (String) PatchProxy.accessDispatch(new Object[0],
                    this,
                    changeQuickRedirect,
                    15722862);
        }
        // Page name passed as the first argument of every EventTracker call in this class.
        return "c_moviepro_jkk6co5i";
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8893668)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8893668);
            return;
        }
        // The ad controller exists only when initAdView ran with a header binding, hence the null
        // check.
        if (adController != null) {
            adController.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4034592)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4034592);
            return;
        }
        // floatContainer must be looked up before createFloatingHeader, which adds the floating
        // header into it.
        super.onViewCreated(view, savedInstanceState);
        floatContainer = view.findViewById(R.id.bde);
        indexBar = view.findViewById(R.id.h6);
        indexBar.setVisibility(View.GONE);
        indexRecyclerView = view.findViewById(R.id.a9c);
        // The floating header is created before createHeaderView, so the label setters called
        // there already reach both bindings through forEachBinding.
        createFloatingHeader();
        // Each scroll step recomputes whether the floating header and the index bar should show.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                updateFloatingHeader();
            }
        });
        ((BoardMovieAdapter) adapter).bindRecyclerView(indexRecyclerView);
        // Without a config no filter header is added and filterView stays null, so
        // shouldShowFloatingHeader returns false and the floating header stays hidden.
        if (tabConfig != null) {
            adapter.setHeaderAndEmpty(true);
            adapter.addHeaderView(createHeaderView(tabConfig));
            // Hidden until the first result or error arrives, which also keeps the floating header
            // off while loading.
            filterView.setVisibility(View.GONE);
            initAdView();
            dismissLoadingDialog();
        }
        setupIndicatorListener();
    }

    public final View createHeaderView(@NonNull FilingsTab config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, 11164300)) {
            return (View) PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, 11164300);
        }
        // With needSetHtml true, the area text goes through HeadLineUtils.setHtmlTextOrHide
        // instead of plain setText.
        View header = View.inflate(getContext(), R.layout.or, null);
        headerBinding = FourPanelBinding.bind(header);
        setAreaLabel(config.areaExternalDesc, true);
        // The initial filters are the config's all-area, all-year and all-month values; the city,
        // date and type handlers later overwrite these same presenter fields before reloading.
        presenter.cityId = config.allAreaId;
        presenter.boardType = config.allYear;
        presenter.tabType = config.allMonth;
        FilingsTab.MovieTypeItem items = config.movieTypeItem;
        // If the config names a default type, its name is shown as plain text and its id becomes
        // sortType; otherwise the external description is shown in HTML mode and sortType is 0.
        if (items != null && !TextUtils.isEmpty(items.defaultName)) {
            setTypeLabel(config.movieTypeItem.defaultName, false);
            presenter.sortType = config.movieTypeItem.defaultId;
        } else {
            setTypeLabel(config.movieTypeExternalDesc, true);
            presenter.sortType = 0;
        }
        // With no date chosen the label falls back to the config's year description, or to an
        // empty string; if a date was already picked, the label shows its year and month instead.
        if (selectedDate == null) {
            setYearLabel(
                    TextUtils.isEmpty(config.yearExternalDesc) ? "" : config.yearExternalDesc,
                    false);
        } else {
            setYearLabel(DateUtils.formatCalendar(selectedDate.startCalendar,
                    DateUtils.YEAR_MONTH_CHINESE_FORMAT), false);
        }
        // Listeners go on both copies so the floating header's cells open the same city, date and
        // type pickers.
        forEachBinding(it -> bindClickListeners(it));
        filterView = header;
        return header;
    }

    public final void createFloatingHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8985698)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8985698);
            return;
        }
        // Same layout as the in-list header, but its container section is hidden, it gets an
        // opaque white background, and it is clickable so it consumes taps on its empty areas; it
        // starts GONE at 44dp high, the same height updateFloatingHeader uses for the index bar's
        // top margin.
        View header = View.inflate(getContext(), R.layout.or, null);
        floatingBinding = FourPanelBinding.bind(header);
        floatingBinding.container.setVisibility(View.GONE);
        header.setBackgroundColor(0xffffffff);
        header.setClickable(true);
        header.setVisibility(View.GONE);
        floatContainer.addView(header,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dpToPx(44f)));
    }

    public final void initAdView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 858296)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 858296);
            return;
        }
        // The ad is rendered into headerBinding.container, so nothing can be done before the
        // header exists.
        if (headerBinding == null) {
            return;
        }
        // The controller is built only once; later calls only set the click listener again and
        // render again.
        if (adController == null) {
            Context context = getContext();
            // Falls back to the header's own context when the fragment has no context.
            if (context == null) {
                context = headerBinding.container.getContext();
            }
            int topCe = 0;
            // topCe is either 0 or 50, so marginTop ends up as 50 on a large-screen
            // MovieProBaseActivity and 35 everywhere else.
            if (context instanceof MovieProBaseActivity
                    && ScreenUtils.isLargeScreen((MovieProBaseActivity) context)) {
                topCe = 50;
            }
            int marginTop = topCe != 0 ? topCe : 35;
            long adPosition = 2460L;
            int width = 3;
            adController = new AdBanner(getActivity(),
                    adPosition,
                    knbManager,
                    marginTop,
                    width);
            // The ad container in the in-list header is shown or collapsed whenever the banner
            // reports a visibility change.
            adController.setVisibilityListener(new AdBanner.AdVisibilityListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    View container = headerBinding.container;
                    container.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }
        // Each ad tap is only logged here; the click listener is set on every call.
        adController.setClickListener(new AdBanner.AdClickListener() {
            @Override
            public void onAdClick(int position, ImageAd item, View view) {
                EventTracker.writeClickWithArgs(getFragmentName(), "b_moviepro_fi3axhz4_mc");
            }
        });
        adController.renderTo(headerBinding.container);
    }

    private void onCityClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15468289)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15468289);
            return;
        }
        openCityList();
    }

    /**
     * The chosen city does not come back as an activity result; it arrives as a RecordDataEvent
     * handled in onEventMainThread.
     */
    public final void openCityList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14494377)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14494377);
            return;
        }
        Intent intent = new Intent();
        Context context = getContext();
        if (context == null) {
            // Falls back to the application context when the fragment is detached.
            context = MovieProApplication.getAppContext();
        }
        intent.setClass(context, CityListActivity.class);
        // The area choices are built by the presenter from the config and passed as a JSON string.
        String areaData = new Gson().toJson(presenter.buildAreaData(tabConfig));
        intent.putExtra("area_data", areaData);
        intent.putExtra("city_type", 3);
        intent.putExtra("page", 28);
        // Starting an activity from the Application context requires FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof MovieProApplication) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    private void onTypeClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 2533730)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 2533730);
            return;
        }
        // createTypeGrid returns the cached grid after its first call, so the popup, built only
        // once, always wraps this same view.
        View gridView = createTypeGrid();
        showFilterPopup(gridView);
    }

    public final View createTypeGrid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 769094)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 769094);
        }
        // Returning the cached grid keeps the adapter's current selection between openings.
        if (typeRecyclerView != null) {
            return typeRecyclerView;
        }
        Context context = ptrFrameLayout.getContext();
        typeRecyclerView = new RecyclerView(context);
        int padding = DensityUtils.dpToPx(15f);
        typeRecyclerView.setPadding(padding, padding, padding, padding);
        typeRecyclerView.setBackground(ContextCompat.getDrawable(context, R.color.kw));
        // Four columns with 10dp horizontal and vertical spacing and 15dp padding on every side.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        typeRecyclerView.setLayoutManager(layoutManager);
        typeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtils.dpToPx(10f),
                DensityUtils.dpToPx(10f)));
        MovieTypeAdapter typeAdapter = new MovieTypeAdapter();
        // Without a type config the grid has no items and no selection listener.
        if (tabConfig != null && tabConfig.movieTypeItem != null) {
            typeAdapter.setSelectedTypeId(tabConfig.movieTypeItem.defaultId);
            typeAdapter.setNewData(tabConfig.movieTypeItem.types);
            typeAdapter.setOnTypeSelectedListener(FilingsInfoFragment.this::applyMovieType);
        }
        typeRecyclerView.setAdapter(typeAdapter);
        return typeRecyclerView;
    }

    private void onDateClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13094218)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13094218);
            return;
        }
        openDatePicker();
    }

    public final void openDatePicker() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 721226)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 721226);
            return;
        }
        // The default is today on the China calendar, tagged with dateType -1.
        if (selectedDate == null) {
            selectedDate = new CustomDate();
            selectedDate.startCalendar = DateUtils.getChinaCalendar();
            selectedDate.dateType = -1;
        }
        // The theme value 94 is also the index that the DateCell handler compares against, so both
        // numbers must stay equal for the result to be applied.
        int datePickerCode = 94;
        // The picker is restricted to the config's start and end dates, works in single-selection
        // mode, excludes future dates and offers an extra whole-range option.
        Bundle dateArgs = DateChooseBuilder.create(selectedDate)
                .setTheme(datePickerCode)
                .setDateRange(tabConfig.startDate, tabConfig.endDate)
                .setShowToday(false)
                .setExtra(true, "全部")
                .setShowLunar(true)
                .setSingleMode(true)
                .setAllowFuture(false)
                .setAllFlags(false, false, true, false, false)
                .toBundle();
        // The picked date is returned as a DateCell event, not through this call.
        moduleManager.openDateChoiceForResult(getActivity(), dateArgs);
    }

    public void onEventMainThread(DateCell event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 6009677)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 6009677);
            return;
        }
        // Only results from this fragment's picker, tagged 94, are handled; a loading hint is
        // shown over floatContainer before the reload.
        if (event.index == 94) {
            viewHelper.showHintInLayout(floatContainer);
            selectedDate = event.date;
            // A dateType of -1 is the marker openDatePicker puts on a fresh selection; receiving
            // it clears the date filter, so year and month go back to the config's all-year and
            // all-month values.
            if (selectedDate.dateType == -1) {
                selectedDate = null;
                setYearLabel("\u5907\u6848\u5e74\u6708", false);
                presenter.boardType = tabConfig.allYear;
                presenter.tabType = tabConfig.allMonth;
                presenter.reset();
                presenter.setLoading(true);
                EventTracker.writeClickWithArgs(getFragmentName(),
                        "b_moviepro_970v7ek2_mc",
                        "page_date",
                        "全部");
                return;
            }
            // Day 31 marks a whole-year selection (month left at 0)
            int day = event.date.startCalendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from 0, so a calendar in month index 2 gives tabType 3; a
            // day-31 pick gives tabType 0 and a label made of boardType followed by 年.
            presenter.boardType = selectedDate.startCalendar.get(Calendar.YEAR);
            if (day == 31) {
                presenter.tabType = 0;
            } else {
                presenter.tabType = selectedDate.startCalendar.get(Calendar.MONTH) + 1;
            }
            // Every filter change uses the same sequence: reset the presenter, then start loading
            // again.
            presenter.reset();
            presenter.setLoading(true);
            String sTime;
            if (day == 31) {
                sTime = presenter.boardType + "年";
            } else {
                sTime = DateUtils.formatCalendar(selectedDate.startCalendar,
                        DateUtils.YEAR_MONTH_CHINESE_FORMAT);
            }
            setYearLabel(sTime, false);
            EventTracker.writeClickWithArgs(getFragmentName(),
                    "b_moviepro_970v7ek2_mc",
                    "page_date",
                    sTime);
        }
    }

    public void onEventMainThread(RecordDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 14138780)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 14138780);
            return;
        }
        // Only events whose cityId equals 28, the same number openCityList sends as "page", are
        // handled; the chosen area id arrives in event.id and its display name in event.name.
        if (event.cityId == 28) {
            viewHelper.showHintInLayout(floatContainer);
            presenter.cityId = event.id;
            presenter.reset();
            presenter.setLoading(true);
            setAreaLabel(event.name, false);
            EventTracker.writeClickWithArgs(getFragmentName(),
                    "b_moviepro_jf632y2y_mc",
                    "city_name",
                    event.name);
        }
    }

    /**
     * The area text goes in the first cell's label; the year and type setters below use the second
     * and third cells.
     */
    private void setAreaText(String areaText, boolean needSetHtml, FourPanelBinding binder) {
        if (PatchProxy.isSupport(new Object[]{
                areaText,
                new Byte(needSetHtml ? (byte) 1 : (byte) 0),
                binder}, this, changeQuickRedirect, 12476766)) {
            PatchProxy.accessDispatch(new Object[]{areaText, new Byte(needSetHtml ? (byte) 1 : (byte) 0), binder},
                    this,
                    changeQuickRedirect,
                    12476766);
            return;
        }
        bindText(binder.firstCell.label, areaText, needSetHtml);
    }

    private void setYearText(String yearText, boolean needSetHtml, FourPanelBinding binder) {
        if (PatchProxy.isSupport(new Object[]{
                yearText,
                new Byte(needSetHtml ? (byte) 1 : (byte) 0),
                binder}, this, changeQuickRedirect, 8715993)) {
            PatchProxy.accessDispatch(new Object[]{yearText, new Byte(needSetHtml ? (byte) 1 : (byte) 0), binder},
                    this,
                    changeQuickRedirect,
                    8715993);
            return;
        }
        bindText(binder.secondCell.label, yearText, needSetHtml);
    }

    private void setTypeText(String typeText, boolean needSetHtml, FourPanelBinding binder) {
        if (PatchProxy.isSupport(new Object[]{
                typeText,
                new Byte(needSetHtml ? (byte) 1 : (byte) 0),
                binder}, this, changeQuickRedirect, 10740243)) {
            PatchProxy.accessDispatch(new Object[]{typeText, new Byte(needSetHtml ? (byte) 1 : (byte) 0), binder},
                    this,
                    changeQuickRedirect,
                    10740243);
            return;
        }
        bindText(binder.thirdCell.label, typeText, needSetHtml);
    }

    public final void showFilterPopup(View gridView) {
        if (PatchProxy.isSupport(new Object[]{gridView}, this, changeQuickRedirect, 8391481)) {
            PatchProxy.accessDispatch(new Object[]{gridView}, this, changeQuickRedirect, 8391481);
            return;
        }
        if (headerBinding == null) {
            return;
        }
        // Marks the type cell selected on both headers while the popup is open; the dismiss
        // listener clears the mark on both.
        forEachBinding(FilingsInfoFragment::selectFilterButton);
        if (filterPopup == null) {
            // The popup spans the full screen width and sizes its height to the grid; focusable
            // lets it take touches while shown.
            filterPopup = new MaskPopupWindow(gridView,
                    DensityUtils.getScreenWidth(),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            filterPopup.setFocusable(true);
            filterPopup.setMaskColor(Color.parseColor("#a0000000"));
            filterPopup.resetBounds();
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    forEachBinding(binding -> binding.thirdCell.getRoot().setSelected(false));
                }
            });
        }
        // The popup hangs under whichever header is on screen: an anchor whose window y is 300 and
        // whose height is 132 puts the popup's top at y 432.
        View anchor = getVisibleHeader();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        filterPopup.updateAnchorBottom(anchor);
        filterPopup.showAtLocation(anchor, Gravity.TOP, location[0], location[1] + anchor.getHeight());
        filterPopup.animateContentIn(200L);
    }

    /**
     * Prefers the floating copy while it is visible; callers must have checked that headerBinding
     * is not null.
     */
    public final View getVisibleHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3619590)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3619590);
        }
        if (floatingBinding != null && floatingBinding.getRoot().getVisibility() == View.VISIBLE) {
            return floatingBinding.getRoot();
        }
        return headerBinding.getRoot();
    }

    /**
     * Each label setter writes to both header copies so the text stays the same whichever copy is
     * visible.
     */
    public final void setAreaLabel(String areaText, boolean needSetHtml) {
        if (PatchProxy.isSupport(new Object[]{
                areaText,
                new Byte(needSetHtml ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12695101)) {
            PatchProxy.accessDispatch(new Object[]{areaText, new Byte(needSetHtml ? (byte) 1 : (byte) 0)},
                    this,
                    changeQuickRedirect,
                    12695101);
            return;
        }
        forEachBinding(it -> setAreaText(areaText, needSetHtml, it));
    }

    public final void setYearLabel(String yearText, boolean needSetHtml) {
        if (PatchProxy.isSupport(new Object[]{
                yearText,
                new Byte(needSetHtml ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14814594)) {
            PatchProxy.accessDispatch(new Object[]{yearText, new Byte(needSetHtml ? (byte) 1 : (byte) 0)},
                    this,
                    changeQuickRedirect,
                    14814594);
            return;
        }
        forEachBinding(it -> setYearText(yearText, needSetHtml, it));
    }

    public final void setTypeLabel(String typeText, boolean needSetHtml) {
        if (PatchProxy.isSupport(new Object[]{
                typeText,
                new Byte(needSetHtml ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10143615)) {
            PatchProxy.accessDispatch(new Object[]{typeText, new Byte(needSetHtml ? (byte) 1 : (byte) 0)},
                    this,
                    changeQuickRedirect,
                    10143615);
            return;
        }
        forEachBinding(it -> setTypeText(typeText, needSetHtml, it));
    }

    /**
     * Invoked by MovieTypeAdapter when a type is tapped; it updates sortType, reloads, relabels
     * the type cell in HTML mode and closes the popup.
     */
    private void applyMovieType(FilingsTab.MovieType item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 15324828)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 15324828);
            return;
        }
        if (headerBinding == null) {
            return;
        }
        viewHelper.showHintInLayout(floatContainer);
        presenter.sortType = item.id;
        presenter.reset();
        presenter.setLoading(true);
        setTypeLabel(item.name, true);
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        EventTracker.writeClickWithArgs(getFragmentName(),
                "b_moviepro_uyoeyh2h_mc",
                "type",
                item.id);
    }

    /**
     * Static so it can be passed to forEachBinding as a method reference; the third cell is the
     * type filter.
     */
    public static void selectFilterButton(FourPanelBinding binder) {

        if (PatchProxy.isSupport(new Object[]{binder}, null, changeQuickRedirect, 8247711)) {
            PatchProxy.accessDispatch(new Object[]{binder},
                    null,
                    changeQuickRedirect,
                    8247711);
            return;
        }
        binder.thirdCell.getRoot().setSelected(true);
    }

    /**
     * First cell opens the city list, second the date picker, third the type grid.
     */
    private void bindClickListeners(FourPanelBinding binder) {
        if (PatchProxy.isSupport(new Object[]{binder}, this, changeQuickRedirect, 6917582)) {
            PatchProxy.accessDispatch(new Object[]{binder},
                    this,
                    changeQuickRedirect,
                    6917582);
            return;
        }
        binder.firstCell.getRoot().setOnClickListener(view -> onCityClicked(view));
        binder.thirdCell.getRoot().setOnClickListener(view -> onTypeClicked(view));
        binder.secondCell.getRoot().setOnClickListener(view -> onDateClicked(view));
    }

    /**
     * When the floating header shows, the index bar is pushed down 44dp to sit under it; the
     * margin is only written when it changes, because setLayoutParams requests a new layout.
     */
    public final void updateFloatingHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13936311)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13936311);
            return;
        }
        if (indexBar == null) {
            return;
        }
        boolean floatingVisible = shouldShowFloatingHeader();
        if (floatingBinding != null) {
            floatingBinding.getRoot().setVisibility(floatingVisible ? View.VISIBLE : View.GONE);
        }
        int targetMargin = floatingVisible ? DensityUtils.dpToPx(44.0f) : 0;
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) indexBar.getLayoutParams();
        if (layoutParams.topMargin != targetMargin) {
            layoutParams.topMargin = targetMargin;
            indexBar.setLayoutParams(layoutParams);
        }
        // The index bar appears once the first list row has reached the bar's top offset.
        indexBar.setVisibility(isStickyBelow(targetMargin) ? View.VISIBLE : View.GONE);
    }

    // True once the first list item after the headers has scrolled up to the given offset
    public final boolean isStickyBelow(int top) {
        if (PatchProxy.isSupport(new Object[]{top}, this, changeQuickRedirect, 6168516)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{top},
                    this,
                    changeQuickRedirect,
                    6168516);
        }
        if (adapter == null || layoutManager == null) {
            return false;
        }
        int headerCount = adapter.getHeaderLayoutCount();
        // The first row after the headers sits at position headerCount; it is null when not laid
        // out, and the visible position then decides: with one header, a first visible position of
        // 3 means the row has already scrolled past.
        View child = layoutManager.findViewByPosition(headerCount);
        if (child == null) {
            return layoutManager.findFirstVisibleItemPosition() > headerCount;
        }
        return child.getTop() <= top;
    }

    public final boolean shouldShowFloatingHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16685802)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16685802);
        }
        // Requires the in-list header to exist and be visible.
        if (headerBinding != null && filterView != null && filterView.getVisibility() == View.VISIBLE) {
            if (adapter != null && layoutManager != null) {
                // Once the first visible position reaches the header count, the header has fully
                // scrolled out.
                if (layoutManager.findFirstVisibleItemPosition() >= adapter.getHeaderLayoutCount()) {
                    return true;
                }
            }
            // Otherwise the floating copy shows as soon as the header's first cell is higher on
            // screen than floatContainer's top, for example a cell at y 180 against a container at
            // y 200.
            int[] filterPosition = new int[2];
            int[] containerPosition = new int[2];
            headerBinding.firstCell.getRoot().getLocationOnScreen(filterPosition);
            floatContainer.getLocationOnScreen(containerPosition);
            return filterPosition[1] < containerPosition[1];
        }
        return false;
    }

    public final void bindText(TextView view, String text, boolean needSetHtml) {
        if (PatchProxy.isSupport(new Object[]{view, text, new Byte(needSetHtml ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2195447)) {
            PatchProxy.accessDispatch(new Object[]{view, text, new Byte(needSetHtml ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2195447);
            return;
        }
        // Does nothing for a missing label view.
        if (view == null) {
            return;
        }
        if (needSetHtml) {
            HeadLineUtils.setHtmlTextOrHide(text, view);
        } else {
            // The plain-text path forces the label visible, whatever state an earlier call left it
            // in.
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    @Override
    public boolean shouldAutoLoad() {
        // No automatic first load; onResume and the filter handlers start loading themselves.
        return false;
    }

    @Override
    public void setData(List<BAMovie> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 16393173)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 16393173);
            return;
        }
        // Removes the hint shown by a filter change, then gives the adapter the presenter's
        // current index items before the base class binds the rows.
        viewHelper.hideHint();
        ((BoardMovieAdapter) adapter).indexItems = getPresenter().indexItems;
        super.setData(list);
    }

    @Override
    public void showResult(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 86729)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 86729);
            return;
        }
        // The filter header is revealed once the first result arrives.
        viewHelper.hideHint();
        if (filterView != null) {
            filterView.setVisibility(View.VISIBLE);
        }
        if (result instanceof FilingsInfo) {
            FilingsInfo vInfo = (FilingsInfo) result;
            ((BoardMovieAdapter) adapter).indexItems = vInfo.indexItems;
            if (!ListUtils.isEmpty(((BoardMovieAdapter) adapter).indexItems)) {
                TextView headText = indexBar.findViewById(R.id.title);
                // The title column takes 36% of the screen width and falls back to a fixed label
                // when fixedItem is empty.
                headText.getLayoutParams().width = (int) (DensityUtils.getScreenWidth() * 0.36f);
                if (TextUtils.isEmpty(vInfo.fixedItem)) {
                    headText.setText("影片");
                } else {
                    headText.setText(vInfo.fixedItem);
                }
                indexBar.setBackgroundColor(Color.parseColor("#f8f8f8"));
                indexBar.findViewById(R.id.cbe).setBackground(DrawableUtils.createDefaultGradientDrawable(getContext(),
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        R.color.g2,
                        R.color.fv));
                List<TextLabelAdapter.LabelItem> list = new ArrayList<>();
                for (int i = 0; i < vInfo.indexItems.size(); i++) {
                    IndexItems indexItem = vInfo.indexItems.get(i);
                    TextLabelAdapter.LabelItem item = new TextLabelAdapter.LabelItem();
                    item.viewType = 1;
                    item.text = indexItem.name;
                    item.textColor = indexItem.color;
                    // Widths are given for a 375-unit wide screen and scaled: a width of 75 on a
                    // 1080px screen gives 75 / 375 * 1080 = 216px.
                    item.width = (int) (indexItem.width * 1.0f / 375f * DensityUtils.getScreenWidth());
                    list.add(item);
                }
                ((BoardMovieAdapter) adapter).bindRecyclerView(indexRecyclerView, list);
            }
        }
    }

    @Override
    public void showFailure(Throwable e) {

    }

    @Override
    public void onRefreshStateChanged(boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16290845)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)},
                    this,
                    changeQuickRedirect,
                    16290845);
            return;
        }
        // Refresh state is passed to the parent pager as setInputEnabled(isRefresh) when the
        // parent is a LibraryFilmPagerFragment.
        Fragment parentFrag = getParentFragment();
        if (parentFrag instanceof LibraryFilmPagerFragment) {
            ((LibraryFilmPagerFragment) parentFrag).setInputEnabled(isRefresh);
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 2105889)) {
            PatchProxy.accessDispatch(new Object[]{e},
                    this,
                    changeQuickRedirect,
                    2105889);
            return;
        }
        // On error the hint is removed and the filter header is shown as well, so the filters
        // remain usable before the base class shows its error view.
        viewHelper.hideHint();
        if (filterView != null) {
            filterView.setVisibility(View.VISIBLE);
        }
        super.showError(e);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15226738)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15226738);
            return;
        }
        super.onResume();
        // The first resume after creation shows the empty view and starts the initial load; later
        // resumes do not load again.
        if (!hasLoaded) {
            showEmptyView();
            presenter.setLoading(true);
            hasLoaded = true;
        }
    }

    @NonNull
    @Override
    public FilingListPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6108103)) {
            return (FilingListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6108103);
        }
        return new FilingListPresenter();
    }

    /**
     * Callback applied by forEachBinding to each header binding.
     */
    public interface BindingAction {
        void apply(FourPanelBinding binding);
    }

    /**
     * Applies the action to the in-list binding first and then to the floating one, skipping
     * whichever is not yet created.
     */
    public final void forEachBinding(BindingAction action) {

        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, 725760)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, 725760);
            return;
        }
        if (headerBinding != null) {
            action.apply(headerBinding);
        }
        if (floatingBinding != null) {
            action.apply(floatingBinding);
        }
    }

    /**
     * Grid adapter for the type popup; it keeps the selected type id and that row's position so a
     * tap can redraw both the old and the new selection.
     */
    public static class MovieTypeAdapter extends PtrBaseAdapter<FilingsTab.MovieType> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public interface OnTypeSelectedListener {
            void onTypeSelected(FilingsTab.MovieType type);
        }

        public OnTypeSelectedListener listener;
        /**
         * The id that convertItem marks as selected; it starts at 0 until setSelectedTypeId or a
         * tap changes it.
         */
        public int selectedTypeId;
        /**
         * Learned while binding the row whose id matches, so a later tap knows which row to
         * unselect.
         */
        public int selectedPosition;

        public MovieTypeAdapter() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4471314)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4471314);
                return;
            }
            selectedTypeId = 0;
            selectedPosition = 0;
        }

        public void setSelectedTypeId(int typeId) {
            selectedTypeId = typeId;
        }

        public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public View createItemView(int viewType, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{
                    viewType, parent}, this, changeQuickRedirect, 527963)) {
                return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent},
                        this,
                        changeQuickRedirect,
                        527963);
            }
            return LayoutInflater.from(mContext).inflate(R.layout.sj, parent, false);
        }

        @Override
        public void convertItem(QuickViewHolder helper,
                                FilingsTab.MovieType data,
                                int position,
                                int listSize) {
            if (PatchProxy.isSupport(new Object[]{
                    helper, data, position, listSize}, this, changeQuickRedirect, 12114344)) {
                PatchProxy.accessDispatch(new Object[]{helper, data, position, listSize},
                        this,
                        changeQuickRedirect,
                        12114344);
                return;
            }
            helper.setText(R.id.bww, data.name);
            // Selection comes from the id, not the position, so it stays correct when rows are
            // rebound.
            if (selectedTypeId == data.id) {
                selectedPosition = position;
                helper.itemView.setSelected(true);
            } else {
                helper.itemView.setSelected(false);
            }
            helper.itemView.setOnClickListener(v -> onTypeItemClick(data, position, v));
        }

        private void onTypeItemClick(FilingsTab.MovieType data, int position, View view) {
            if (PatchProxy.isSupport(new Object[]{
                    data,
                    position,
                    view}, this, changeQuickRedirect, 4492606)) {
                PatchProxy.accessDispatch(new Object[]{data, position, view},
                        this,
                        changeQuickRedirect,
                        4492606);
                return;
            }
            selectedTypeId = data.id;
            // The old row is notified before selectedPosition is overwritten: with position 2
            // selected, tapping 5 rebinds rows 2 and 5, and row 2 now draws unselected because its
            // id no longer matches.
            notifyItemChanged(selectedPosition);
            notifyItemChanged(position);
            selectedPosition = position;
            if (listener != null) {
                listener.onTypeSelected(data);
            }
        }
    }
}
