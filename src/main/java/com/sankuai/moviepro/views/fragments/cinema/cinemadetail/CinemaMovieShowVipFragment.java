/*
 * Drives a cinema-detail tab with two parts: a box-office or screening detail list with a pie
 * chart, inside a scrolling header, above a per-movie rate list. The fragment is the view for
 * CinemaBoxRatePresenter. Date picks, sale toggles, tag picks, pull-to-refresh, retry and cinema
 * switches call loadBoxRateZip or loadBoxRate, and showRateZip, showRate, showRateError and
 * showRateFailure render what loads. One CalendarDateController on the presenter drives two
 * DateView copies: one in the scrolling header and one pinned in layoutBinding. A scroll listener
 * keeps a running scrollY and uses it to slide the pinned header and to show or hide the footer
 * and sub-header.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.databinding.DateListBinding;
import com.sankuai.moviepro.databinding.PieChartLinearBinding;
import com.sankuai.moviepro.databinding.SimpleTextPairBinding;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemaList;
import com.sankuai.moviepro.model.entities.cinema.CinemaBoxRate;
import com.sankuai.moviepro.model.entities.cinema.CinemaBoxRateZip;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.BoxRatePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxRatePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.ShowRatePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaBoxRateView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.cinema.CinemaDetailActivityVip;
import com.sankuai.moviepro.views.adapter.cinema.CinemaBusinessBoxAdapter;
import com.sankuai.moviepro.views.adapter.cinema.CinemaMovieAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for dates, index-dialog picks, clicks, sale-button toggles and
 * day filters, and the host activity drives it through ITabRefreshController.
 */
public class CinemaMovieShowVipFragment extends MvpFragment<CinemaBoxRatePresenter> implements CinemaBoxRateView, DateSelectionListener, BoxofficeGridDialog.GridSelectionListener, View.OnClickListener, CinemaDetailActivityVip.ITabRefreshController, CinemaMovieAdapter.DayFilterListener, SaleSelectButton.ToggleListener {

    /**
     * Static handle shared by all instances and passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Picks the active detail list. The value 4 goes with boxTab and boxList, 6 with showTab and
     * showList, and the same value chooses the storage key for the saved browse index.
     */
    public int tabType;
    public Context context;
    public int cinemaId;
    /**
     * Lets onResume start the first load only once, so coming back to the fragment does not reload
     * it.
     */
    public boolean hasResumed;

    /**
     * Header view holding the pie chart, its own date view, the tab texts and the legend. It
     * scrolls as the header row of rateAdapter.
     */
    public PieChartLinearBinding binding;
    /**
     * Last loaded rate data. It is passed back into every loadBoxRateZip call, set to null on a
     * rate error, and subHeader is shown only while it is non-null.
     */
    public CinemaBoxRate boxRate;
    /**
     * One reused sentinel row that showBoxRate puts at index 0 of the rate list. onViewCreated
     * marks it isFirst.
     */
    public CinemaBoxRate.MovieList emptyMovie;
    /**
     * Cached from each zip load whatever tab is active, so switching tabs in onClick renders it
     * without a new request.
     */
    public CinemaBusinessBoxListV1 boxList;
    public CinemaBusinessBoxListV1 showList;
    /**
     * Root layout: refresh frame, rate recycler, pinned headerLayout and dateView, subHeader,
     * subFooter, subTitle and bottomBar. It is set to null in onDestroyView.
     */
    public DateListBinding layoutBinding;
    public CinemaBusinessBoxAdapter showAdapter;
    public CinemaMovieAdapter rateAdapter;
    /**
     * Tag from onTagSelected, passed to every load. It stays null until a tag is picked.
     */
    public String selectedType;
    /**
     * Set by onTagSelected. showRate reads it to decide whether to jump back to the top.
     */
    public boolean resetScrollOnLoad;
    public TextView boxTab;
    public TextView showTab;
    /**
     * Running sum of dy from the scroll listener, not read back from the RecyclerView. Every path
     * that jumps to position 0 must set it to 0, or the header thresholds and checkCanDoRefresh
     * drift.
     */
    public int scrollY;
    public View headerView;
    /**
     * How far the pinned headerLayout is slid up, clamped by the scroll listener between 0 and the
     * dateView height plus dp2px(34f).
     */
    public int headerOffset;
    /**
     * The SaleSelectButton from each of the two date views. onSelected and onUnselected update
     * both so they stay in step.
     */
    public List<SaleSelectButton> saleButtons;

    public CinemaMovieShowVipFragment() {
        // When PatchProxy reports that a redirect is supported, the call goes to accessDispatch
        // and the body is skipped. Each method below that opens this way does the same, and
        // methods with a return value return what accessDispatch gives.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3892955)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3892955);
            return;
        }
        //默认票房
        tabType = 4;
        // Fields are set here rather than at declaration so that the redirect branch above skips
        // them too.
        hasResumed = false;
        // Created once per fragment, so the contains check in showBoxRate can find the same row
        // again on a later render.
        emptyMovie = new CinemaBoxRate.MovieList();
        headerOffset = 0;
        saleButtons = new ArrayList<>();
    }

    public static CinemaMovieShowVipFragment newInstance(int cinemaId) {
        if (PatchProxy.isSupport(new Object[]{cinemaId}, null, changeQuickRedirect, 6614657)) {
            return (CinemaMovieShowVipFragment) PatchProxy.accessDispatch(new Object[]{cinemaId}, null, changeQuickRedirect, 6614657);
        }

        // The key "cinemaId" must match the one onCreate reads back.
        Bundle args = new Bundle();
        args.putInt("cinemaId", cinemaId);
        CinemaMovieShowVipFragment fragment = new CinemaMovieShowVipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15880981)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15880981);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, cinemaId keeps its default 0 until refreshCinema sets it.
        Bundle args = getArguments();
        if (args != null) {
            cinemaId = args.getInt("cinemaId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7477403)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7477403);
        }
        // The context for the adapters and dialogs comes from the inflated root view. Every setup
        // step in onViewCreated depends on layoutBinding being bound here.
        View rootView = inflater.inflate(R.layout.hp, null);
        context = rootView.getContext();
        layoutBinding = DateListBinding.bind(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 3253878)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 3253878);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        //设置HeaderView
        headerView = createHeaderView();
        //设置ScrollListener
        setupScrollListener();
        //设置boxRecycler
        setupBoxRecycler();
        // subTitle stays visible until the first result or error hides it.
        layoutBinding.subTitle.getRoot().setVisibility(View.VISIBLE);
        //饼图配置
        setupPieChart();
        //设置下拉刷新
        setupPullRefresh();
        // Marks the sentinel row before any data arrives, since showBoxRate only inserts it and
        // does not set the flag.
        emptyMovie.isFirst = true;
        // Called for both date views so that the saleButtons list holds one button from each.
        setupSaleButton(binding.dateView);
        setupSaleButton(layoutBinding.dateView);
    }

    public final void setupBoxRecycler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7570292)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7570292);
            return;
        }
        // showAdapter takes presenter.dateView, so setupDatePicker must already have run.
        showAdapter = new CinemaBusinessBoxAdapter(presenter.dateView, context, 6);
        showAdapter.setBinding(layoutBinding.subFooter);
        LinearLayoutManager boxListManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(boxListManager);
        // The nested list asks its parent not to intercept touches, so it can scroll inside the
        // outer rate list.
        binding.recyclerView.setParentDisallowIntercept(true);
        binding.recyclerView.setAdapter(showAdapter);
    }

    /**
     * Sets up the outer rate list, with the pie header as its first row and subHeader as its
     * pinned copy. It also installs the scroll logic that moves the pinned header, footer and
     * sub-header.
     */
    public final void setupScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12183082)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12183082);
            return;
        }
        RecyclerViewUtils.initRecyclerView(context, layoutBinding.recyclerView);
        rateAdapter = new CinemaMovieAdapter();
        rateAdapter.setHeaderBinding(layoutBinding.subHeader);
        layoutBinding.recyclerView.setAdapter(rateAdapter);
        rateAdapter.setListener(this);
        // headerView must already exist here. Its height is the reference for every scroll
        // threshold below.
        rateAdapter.addHeaderView(headerView);
        layoutBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // Scrolling down inside the window adds dy to headerOffset and caps it at D plus
                // dp2px(34f), 222 in the example. The pinned header then moves up by that amount,
                // so it slides out as the real header reaches the top.
                if (dy > 0 && (scrollY >= headerView.getHeight() - DensityUtils.dp2px(46f) - binding.dateView.getHeight() - DensityUtils.dp2px(34f))
                        && scrollY <= headerView.getHeight() - DensityUtils.dp2px(46f)) {
                    headerOffset += dy;
                    if (headerOffset > binding.dateView.getHeight() + DensityUtils.dp2px(34f)) {
                        headerOffset = binding.dateView.getHeight() + DensityUtils.dp2px(34f);
                    }
                    layoutBinding.headerLayout.setVisibility(View.VISIBLE);
                    layoutBinding.headerLayout.setTranslationY(-headerOffset);
                    // The early return skips the footer and sub-header checks for this frame, and
                    // the next frame outside the window updates them.
                    return;
                } else {
                    // Scrolling up inside the same window takes dy back off headerOffset, floors
                    // it at 0 and slides the pinned header back down.
                    if (dy < 0 && (scrollY <= headerView.getHeight() - DensityUtils.dp2px(46f) && scrollY >= headerView.getHeight() - DensityUtils.dp2px(46f) - binding.dateView.getHeight() - DensityUtils.dp2px(34f))) {
                        headerOffset += dy;
                        if (headerOffset < 0) {
                            headerOffset = 0;
                        }
                        layoutBinding.headerLayout.setTranslationY(-headerOffset);
                        return;
                    } else {
                        //如果不在Y轴区间内，默认headerView头布局在Top，即放到静止位置。
                        if (scrollY > 0 &&
                                scrollY < headerView.getHeight() -
                                        (binding.dateView.getHeight() + DensityUtils.dp2px(34f))) {
                            layoutBinding.dateView.setVisibility(View.VISIBLE);
                            layoutBinding.headerLayout.setTranslationY(0);
                        } else {
                            layoutBinding.dateView.setVisibility(View.GONE);
                        }
                    }
                }
                //处理底部挤占离开动态展示icon时机
                if (scrollY >= binding.legendLayout.getHeight() + binding.headerLayout.getHeight() + DensityUtils.dp2px(10f)
                        && scrollY < headerView.getHeight() - (binding.dateView.getHeight() + DensityUtils.dp2px(34f))) {
                    if (tabType == 6) {
                        if (boxList != null && !ListUtils.isEmpty(boxList.list)) {
                            layoutBinding.subFooter.getRoot().setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (showList != null && !ListUtils.isEmpty(showList.list)) {
                            layoutBinding.subFooter.getRoot().setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    layoutBinding.subFooter.getRoot().setVisibility(View.GONE);
                }
                //处理SelectButton切换时机
                if (scrollY >= headerView.getHeight() && boxRate != null) {
                    layoutBinding.subHeader.getRoot().setVisibility(View.VISIBLE);
                } else {
                    layoutBinding.subHeader.getRoot().setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 视图绑定~
     */
    public final View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 710319)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 710319);
        }
        //用PieChartLinearBinding作为承载饼图的容器
        binding = PieChartLinearBinding.inflate(getLayoutInflater());
        //时间邮戳处理
        setupDatePicker();
        // Both date views are registered on one controller, so a date picked in either shows in
        // both and reaches onDateSelected.
        setupDateView(binding.dateView);
        setupDateView(layoutBinding.dateView);
        //切换动态
        SimpleTextPairBinding origin = SimpleTextPairBinding.bind(binding.includedBinding.getRoot());
        // The pair's first text is the box tab and starts selected, to match the default tabType
        // of 4. The second text is the show tab.
        boxTab = origin.firstText;
        boxTab.setOnClickListener(this);
        boxTab.setText("票房");
        boxTab.setSelected(true);
        showTab = origin.secondText;
        showTab.setText("排片");
        showTab.setOnClickListener(this);
        // Hides one child of the header's date view. The pinned layoutBinding date view keeps its
        // copy.
        binding.dateView.findViewById(R.id.v5).setVisibility(View.GONE);
        //底部标题处理
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_gbribj25_mc", "item", "更多指标", "tab_id", "2");
                showIndexDialog();
            }
        });
        binding.thirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //封装好了，直接调用默认指标选择弹窗的事件~
                EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_gbribj25_mc", "item", "更多指标", "tab_id", "2");
                showIndexDialog();
            }
        });
        return binding.getRoot();
    }

    /**
     * 设置时间戳
     */
    public final void setupDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15671976)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15671976);
            return;
        }
        // The selectable range runs from a fixed start date to the end given by
        // createRangeWithOffsets(0, 0). The controller lives on the presenter so the adapters and
        // the date picker share it.
        CustomDate minDate = DateUtils.createDateFromSimpleString("2012-01-01", 15);
        CustomDate maxDate = DateUtils.createRangeWithOffsets(0, 0);
        presenter.dateView = new CalendarDateController(minDate, maxDate);

        // Range size 15 and cross-month selection are set before any date view is attached. The
        // range listener does nothing, so date changes reach the fragment only through
        // setSelectListener in setupDateView.
        presenter.dateView.rangeSize = 15;
        presenter.dateView.crossMonthEnabled = true;
        presenter.dateView.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate customDate, boolean fromUser) {
            }

            @Override
            public void onEndChanged(CustomDate customDate, boolean fromUser) {

            }
        });
    }

    public final void setupDateView(DateView dateView) {
        if (PatchProxy.isSupport(new Object[]{dateView}, this, changeQuickRedirect, 11147816)) {
            PatchProxy.accessDispatch(new Object[]{dateView}, this, changeQuickRedirect, 11147816);
            return;
        }
        dateView.clearBackground();
        dateView.showPrefix = false;
        // The same view is passed as both arguments. Calling setSelectListener once per date view
        // registers this fragment again, each time as the same listener.
        presenter.dateView.addDateView(dateView, dateView);
        presenter.dateView.setSelectListener(this);
    }

    public final void setupPieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8783178)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8783178);
            return;
        }
        // Resizes the chart before styling so it is laid out at full width.
        resizeChart(binding.pieChart);

        ChartUtils.stylePieChart(binding.pieChart);
        if (binding.pieChart.settings != null) {
            // Clears the value prefix only when the styled chart has settings.
            binding.pieChart.settings.valuePrefix = "";
        }
        binding.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlighted x value is used as the slice index, so the center text always
                // describes the tapped slice.
                int position = (int) h.getX();
                binding.pieChart.setCenterText(ChartUtils.buildPieLabel(context, binding.pieChart, position));
                binding.pieChart.invalidate();
                EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_ml6bm0mv_mc");
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    public final void resizeChart(MoviePieChart chart) {
        if (PatchProxy.isSupport(new Object[]{chart}, this, changeQuickRedirect, 582396)) {
            PatchProxy.accessDispatch(new Object[]{chart}, this, changeQuickRedirect, 582396);
            return;
        }
        // The cast requires the chart's parent to be a LinearLayout. Width becomes the screen
        // width and height becomes the pixel value of 240 dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chart.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = DensityUtils.dp2px(240f);
        chart.setLayoutParams(layoutParams);
    }

    public final void setupSaleButton(DateView dateView) {
        if (PatchProxy.isSupport(new Object[]{dateView}, this, changeQuickRedirect, 10711110)) {
            PatchProxy.accessDispatch(new Object[]{dateView}, this, changeQuickRedirect, 10711110);
            return;
        }
        // Looks up the sale button by id inside the given date view and casts it. Both header and
        // pinned date views must contain one.
        SaleSelectButton button = (SaleSelectButton) dateView.findViewById(R.id.k4);
        button.textView.setTextSize(10);
        button.setVisibility(View.VISIBLE);
        // Each button starts in the first state. onSelected and onUnselected later switch all
        // buttons at once.
        button.updateState(true, true);
        button.setListener(this);
        button.setPadding(DensityUtils.dp2px(15f), 0, 0, DensityUtils.dp2px(10f));
        ((LinearLayout.LayoutParams) button.button.getLayoutParams()).topMargin = 0;
        // Adding the button lets the toggle handlers reach both copies. Calling this again for the
        // same view would add a duplicate.
        saleButtons.add(button);
    }

    @Override
    public void onTagSelected(String tag, boolean hasResetButton) {
        if (PatchProxy.isSupport(new Object[]{tag, new Byte(hasResetButton ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13712002)) {
            PatchProxy.accessDispatch(new Object[]{tag, new Byte(hasResetButton ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13712002);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_45jtfe5i_mc", "type", tag);
        // The tag is stored so later date, sale and refresh loads reuse it. The reset flag is kept
        // for showRate.
        this.selectedType = tag;
        this.resetScrollOnLoad = hasResetButton;
        this.viewHelper.showHintInGroup(layoutBinding.getRoot());
        // Loads only the rate part for the new tag, unlike the other handlers, which reload the
        // whole zip.
        presenter.loadBoxRate(cinemaId, selectedType);
    }

    @Override
    public void onSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1602024)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1602024);
            return;
        }
        // Keeps both sale buttons showing the same state, whichever one was tapped.
        if (!ListUtils.isEmpty(saleButtons)) {
            for (int i = 0; i < saleButtons.size(); i++) {
                saleButtons.get(i).updateState(true, true);
            }
        }
        this.viewHelper.showHintInGroup(layoutBinding.getRoot());
        // dateType is set on the presenter before the reload so the request uses it. onUnselected
        // sets 1 on the same path.
        presenter.dateType = 0;
        presenter.loadBoxRateZip(cinemaId, boxRate, selectedType);
    }

    @Override
    public void onUnselected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9604749)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9604749);
            return;
        }

        if (!ListUtils.isEmpty(saleButtons)) {
            for (int i = 0; i < saleButtons.size(); i++) {
                saleButtons.get(i).updateState(false, true);
            }
        }
        this.viewHelper.showHintInGroup(layoutBinding.getRoot());
        presenter.dateType = 1;
        presenter.loadBoxRateZip(cinemaId, boxRate, selectedType);
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11658513)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11658513);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_nhb4zmg6_mc");
        // This reset handler opens the presenter's date picker on the host activity rather than
        // clearing anything locally.
        presenter.openDatePicker(getHostActivity());
    }

    @Override
    @CinemaDetailActivityVip.ITabRefreshController.RefreshStatus
    public int getRefreshStatus() {
        // Falls back to the fixed status 4099 when no presenter exists yet.
        return presenter == null ? 4099 : presenter.loadState;
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2767646)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2767646);
            return;
        }
        // Jumps to the top and zeroes scrollY to match. The pinned header is hidden because the
        // real header is back in view.
        layoutBinding.recyclerView.scrollToPosition(0);
        scrollY = 0;
        layoutBinding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void refreshCinema(AuthCinemaList.CinemaList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 8439310)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 8439310);
            return;
        }
        // The id is updated even when the fragment is not added, so the first load in onResume
        // uses the new cinema.
        cinemaId = data.cinemaId;
        // Reloads only while attached, since viewHelper and layoutBinding are used.
        if (this.isAdded()) {
            this.viewHelper.showHintInGroup(layoutBinding.getRoot());
            presenter.loadBoxRateZip(cinemaId, boxRate, selectedType);
        }
    }

    @NonNull
    @Override
    public CinemaBoxRatePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13574514)) {
            return (CinemaBoxRatePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13574514);
        }
        return new CinemaBoxRatePresenter();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View getTabView() {
        return layoutBinding.recyclerView;
    }

    @Override
    public void showRateZip(CinemaBoxRateZip zip) {
        if (PatchProxy.isSupport(new Object[]{zip}, this, changeQuickRedirect, 15505035)) {
            PatchProxy.accessDispatch(new Object[]{zip}, this, changeQuickRedirect, 15505035);
            return;
        }
        // Resets every scroll-driven view and scrollY before drawing, because the list jumps to
        // position 0 and the old offsets would no longer match.
        viewHelper.hideHint();
        layoutBinding.subTitle.getRoot().setVisibility(View.GONE);
        layoutBinding.recyclerView.setVisibility(View.VISIBLE);
        layoutBinding.recyclerView.stopScroll();
        layoutBinding.recyclerView.scrollToPosition(0);
        layoutBinding.headerLayout.setVisibility(View.VISIBLE);
        layoutBinding.subFooter.getRoot().setVisibility(View.GONE);
        layoutBinding.subHeader.getRoot().setVisibility(View.GONE);
        layoutBinding.dateView.setVisibility(View.GONE);
        binding.legendLayout.setVisibility(View.VISIBLE);
        scrollY = 0;
        // Ends a pull-to-refresh started by setupPullRefresh. When a date pick or retry started
        // the load, the call has nothing to end.
        if (layoutBinding.refreshLayout != null) {
            layoutBinding.refreshLayout.refreshComplete();
        }
        // A null result leaves the views reset but keeps the old cached lists and rate data.
        if (zip == null) return;
        // Each list is cached whatever the tab, but only the active tab's list is drawn. A missing
        // or empty list on the active tab shows the single empty row instead.
        if (zip.movieCommonBoxList != null) {
            boxList = zip.movieCommonBoxList;
            if (tabType == 4) {
                if (ListUtils.isEmpty(boxList.list)) {
                    showEmptyState();
                } else {
                    showBoxList(boxList);
                }
            }
        } else if (tabType == 4) {
            showEmptyState();
        }
        if (zip.cinemaMovieShowList != null) {
            showList = zip.cinemaMovieShowList;
            // For tab 6 an empty list shows the empty row and then calls showShowList, which hides
            // the header for an empty list.
            if ((tabType == 6)) {
                if (ListUtils.isEmpty(showList.list)) {
                    showEmptyState();
                }
                showShowList(showList);
            }
        } else if (tabType == 6) {
            showEmptyState();
        }
        // The rate part is stored and drawn on its own. An empty movie list becomes one row
        // flagged isEmpty.
        if (zip.cinemaBoxRate != null) {
            boxRate = zip.cinemaBoxRate;
            if (ListUtils.isEmpty(boxRate.movieList)) {
                rateAdapter.replaceData(emptyBoxRateList());
            } else {
                showBoxRate(boxRate);
            }
        }
    }

    @Override
    public void showRateError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 13749923)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 13749923);
            return;
        }
        // Unlike showRateFailure, this keeps the recycler visible and replaces the rate rows with
        // one row flagged isError.
        viewHelper.hideHint();
        layoutBinding.subTitle.getRoot().setVisibility(View.GONE);
        scrollY = 0;
        layoutBinding.recyclerView.scrollToPosition(0);
        layoutBinding.headerLayout.setVisibility(View.GONE);
        // Clearing boxRate keeps subHeader hidden in the scroll listener and sends null into the
        // next loadBoxRateZip.
        boxRate = null;
        rateAdapter.replaceData(errorBoxRateList());
    }

    @Override
    public void showRateFailure(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 5297362)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 5297362);
            return;
        }
        // Hides the whole list and header area and shows bottomBar instead. Tapping bottomBar
        // reaches onClick with this fragment as listener.
        scrollY = 0;
        layoutBinding.recyclerView.stopScroll();
        layoutBinding.headerLayout.setVisibility(View.GONE);
        layoutBinding.dateView.setVisibility(View.GONE);
        layoutBinding.subFooter.getRoot().setVisibility(View.GONE);
        layoutBinding.subHeader.getRoot().setVisibility(View.GONE);
        layoutBinding.recyclerView.scrollToPosition(0);
        layoutBinding.subTitle.getRoot().setVisibility(View.GONE);
        viewHelper.hideHint();
        if (layoutBinding.refreshLayout != null) {
            layoutBinding.refreshLayout.refreshComplete();
        }
        binding.legendLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
        layoutBinding.recyclerView.setVisibility(View.GONE);
        layoutBinding.bottomBar.getRoot().setVisibility(View.VISIBLE);
        layoutBinding.bottomBar.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 2565170)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 2565170);
            return;
        }
        switch (v.getId()) {
            case R.id.vd:
                // Switching to the box tab redraws from the cached boxList without a request.
                // Tapping the already selected tab does nothing.
                if (!boxTab.isSelected()) {
                    boxTab.setSelected(true);
                    showTab.setSelected(false);
                    tabType = 4;
                    binding.firstText.setText("票房明细");
                    showBoxList(boxList);
                    EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_4jkw76no_mc");
                }
                break;
            case R.id.bno:
                // The show tab does the same with the cached showList and tabType 6.
                if (!showTab.isSelected()) {
                    boxTab.setSelected(false);
                    showTab.setSelected(true);
                    tabType = 6;
                    binding.firstText.setText("排片明细");
                    showShowList(showList);
                    EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_usztvw7k_mc");
                }
                break;
            case R.id.bja:
                // The bja case hides bottomBar, shows the loading hint and reloads the full zip.
                layoutBinding.bottomBar.getRoot().setVisibility(View.INVISIBLE);
                this.viewHelper.showHintInGroup(layoutBinding.getRoot());
                presenter.loadBoxRateZip(cinemaId, boxRate, selectedType);
                break;
            default:
                break;
        }
    }

    public final void setupPullRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2395699)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2395699);
            return;
        }
        layoutBinding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                // Zeroes scrollY before the reload, since the refresh result also jumps the list
                // to the top.
                scrollY = 0;
                viewHelper.showHintInGroup(layoutBinding.contentLayout);
                presenter.loadBoxRateZip(cinemaId, boxRate, selectedType);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // Pull-to-refresh may start only when the tracked scroll is at the top. A stale
                // scrollY blocks it.
                return scrollY <= 0;
            }
        });
    }

    public final void showIndexDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13060297)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13060297);
            return;
        }

        // The box tab uses boxList's index items when it has some. Otherwise the show list's items
        // are used, and with none at all no dialog opens.
        List<IndexItem> allIndexItems = new ArrayList<>();
        if (tabType == 4 && boxList != null && !ListUtils.isEmpty(boxList.indexItems)) {
            allIndexItems = boxList.indexItems;
        } else if (showList != null && !ListUtils.isEmpty(showList.indexItems)) {
            allIndexItems = showList.indexItems;
        }

        if (ListUtils.isEmpty(allIndexItems)) {
            return;
        }

        if (showAdapter != null) {
            // The dialog starts from the adapter's current browse index for the active tab. Picks
            // come back through onSelected(SparseIntArray).
            BoxofficeGridDialog dialog = new BoxofficeGridDialog(context, showAdapter.getBrowseIndex(tabType),
                    allIndexItems, this, 1);
            dialog.refreshAdapter();
            dialog.show();
        }
    }

    @Override
    public void onSelected(SparseIntArray indexArray) {
        if (PatchProxy.isSupport(new Object[]{indexArray}, this, changeQuickRedirect, 13922726)) {
            PatchProxy.accessDispatch(new Object[]{indexArray}, this, changeQuickRedirect, 13922726);
            return;
        }
        //选择了指标
        MovieProUtils.saveSparseIntArray("browse_index", tabType == 4 ? "box_page_vip_v1" : "arrangment_page_vip_v1", indexArray);
        // Redraws the matching cached list with only the chosen index columns. Nothing is redrawn
        // if that list is empty.
        if (tabType == 4 && boxList != null && !ListUtils.isEmpty(boxList.list)) {
            showAdapter.setData(boxList.list, showAdapter.filterIndexItems(indexArray, boxList.indexItems), boxList.fixedHeader);
        } else if (showList != null && !ListUtils.isEmpty(showList.list)) {
            showAdapter.setData(showList.list, showAdapter.filterIndexItems(indexArray, showList.indexItems), showList.fixedHeader);
        }
    }

    @Override
    public void onDateSelected(CustomDate date, boolean emitEvent) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(emitEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9401455)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(emitEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9401455);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_nhb4zmg6_mc");

        // Any date picked in either date view reloads the whole zip for the current cinema and
        // tag.
        viewHelper.showHintInGroup(layoutBinding.getRoot());
        presenter.loadBoxRateZip(cinemaId, boxRate, selectedType);
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 9973109)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 9973109);
            return;
        }
        // Only clears the subtitle and the hint. The list contents are left as they were.
        layoutBinding.subTitle.getRoot().setVisibility(View.GONE);
        viewHelper.hideHint();
    }

    @Override
    public void onButtonClick() {

    }

    public final List<CinemaBusinessBoxListV1.MovieList> emptyShowList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7858241)) {
            return (List<CinemaBusinessBoxListV1.MovieList>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7858241);
        }
        // Returns one placeholder row flagged isEmpty, which showEmptyState hands to the detail
        // adapter.
        List<CinemaBusinessBoxListV1.MovieList> result = new ArrayList<>();
        CinemaBusinessBoxListV1.MovieList movie = new CinemaBusinessBoxListV1.MovieList();
        movie.isEmpty = true;
        result.add(movie);
        return result;
    }

    public final List<CinemaBoxRate.MovieList> emptyBoxRateList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15005052)) {
            return (List<CinemaBoxRate.MovieList>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15005052);
        }
        List<CinemaBoxRate.MovieList> list = new ArrayList<>();
        CinemaBoxRate.MovieList movie = new CinemaBoxRate.MovieList();
        movie.isEmpty = true;
        list.add(movie);
        return list;
    }

    public final List<CinemaBoxRate.MovieList> errorBoxRateList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11234245)) {
            return (List<CinemaBoxRate.MovieList>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11234245);
        }
        // Like emptyBoxRateList, but the single row carries isError for showRateError.
        List<CinemaBoxRate.MovieList> list = new ArrayList<>();
        CinemaBoxRate.MovieList movie = new CinemaBoxRate.MovieList();
        movie.isError = true;
        list.add(movie);
        return list;
    }

    public final SparseIntArray loadBrowseIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5638647)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5638647);
        }
        // The key choice matches onSelected, so a saved column pick for the active tab is read
        // back here.
        return MovieProUtils.getSparseIntArray("browse_index", tabType == 4 ? "box_page_vip_v1" : "arrangment_page_vip_v1");
    }

    public final void showBoxList(CinemaBusinessBoxListV1 boxList) {
        if (PatchProxy.isSupport(new Object[]{boxList}, this, changeQuickRedirect, 5875278)) {
            PatchProxy.accessDispatch(new Object[]{boxList}, this, changeQuickRedirect, 5875278);
            return;
        }
        // The display mode is set before setData so the rows draw in box mode.
        showAdapter.setDisplayMode(4);
        // The update text goes to both date views so the pinned copy matches the header.
        if (boxList != null && !TextUtils.isEmpty(boxList.updateInfoNew)) {
            binding.dateView.setUnderTime(boxList.updateInfoNew);
            layoutBinding.dateView.setUnderTime(boxList.updateInfoNew);
        }
        // With rows, the header, the columns filtered by the saved index, the legend, the optional
        // summary and the chart are shown. Without rows only the header is hidden.
        if (boxList != null && !ListUtils.isEmpty(boxList.list)) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            showAdapter.setData(boxList.list, showAdapter.filterIndexItems(loadBrowseIndex(), boxList.indexItems), boxList.fixedHeader);
            binding.legendLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(boxList.summary)) {
                binding.fifthText.setVisibility(View.GONE);
            } else {
                binding.fifthText.setText(boxList.summary);
                binding.fifthText.setVisibility(View.VISIBLE);
            }
            showChartSection(boxList);
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    public final void showShowList(CinemaBusinessBoxListV1 boxList) {
        if (PatchProxy.isSupport(new Object[]{boxList}, this, changeQuickRedirect, 15368519)) {
            PatchProxy.accessDispatch(new Object[]{boxList}, this, changeQuickRedirect, 15368519);
            return;
        }
        if (boxList != null && !TextUtils.isEmpty(boxList.updateInfoNew)) {
            binding.dateView.setUnderTime(boxList.updateInfoNew);
            layoutBinding.dateView.setUnderTime(boxList.updateInfoNew);
        }
        // Rows are drawn only when the list has items and a summary. With rows but no summary, the
        // header is hidden and the adapter keeps its previous data.
        if (boxList != null && !ListUtils.isEmpty(boxList.list)) {
            if (!TextUtils.isEmpty(boxList.summary)) {
                showAdapter.setDisplayMode(6);
                showAdapter.setData(boxList.list, showAdapter.filterIndexItems(loadBrowseIndex(), boxList.indexItems), boxList.fixedHeader);
                binding.fifthText.setText(boxList.summary);
                binding.fifthText.setVisibility(View.VISIBLE);
                updateChartVisibility(boxList);
                binding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.headerLayout.setVisibility(View.GONE);
            }
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    public final void updateChartVisibility(CinemaBusinessBoxListV1 boxList) {
        if (PatchProxy.isSupport(new Object[]{boxList}, this, changeQuickRedirect, 4006001)) {
            PatchProxy.accessDispatch(new Object[]{boxList}, this, changeQuickRedirect, 4006001);
            return;
        }
        // The chart shows only when there is a summary and ShowRatePresenter.hasShowRate accepts
        // the list. Otherwise it is hidden.
        if (!TextUtils.isEmpty(boxList.summary) && ShowRatePresenter.hasShowRate(boxList)) {
            showChartView();
            drawBoxChart(boxList);
        } else {
            hideChart();
        }
    }

    public final void showChartSection(CinemaBusinessBoxListV1 boxList) {
        if (PatchProxy.isSupport(new Object[]{boxList}, this, changeQuickRedirect, 6211123)) {
            PatchProxy.accessDispatch(new Object[]{boxList}, this, changeQuickRedirect, 6211123);
            return;
        }
        // Same rule for the box tab, checked with BoxRatePresenter.hasBoxRate.
        if (!TextUtils.isEmpty(boxList.summary) && BoxRatePresenter.hasBoxRate(boxList)) {
            showChartView();
            drawShowChart(boxList);
        } else {
            hideChart();
        }
    }

    public final void showChartView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8447713)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8447713);
            return;
        }
        binding.pieChart.setVisibility(View.VISIBLE);
    }

    public final void hideChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4558451)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4558451);
            return;
        }
        binding.pieChart.setVisibility(View.GONE);
    }

    public final void drawBoxChart(CinemaBusinessBoxListV1 boxList) {
        if (PatchProxy.isSupport(new Object[]{boxList}, this, changeQuickRedirect, 9247379)) {
            PatchProxy.accessDispatch(new Object[]{boxList}, this, changeQuickRedirect, 9247379);
            return;
        }
        // Pie data comes from the presenter's buildShowRatePieData with the shared color list. The
        // chart legend is off because the layout has its own legendLayout.
        PieData pieData = getPresenter().buildShowRatePieData(boxList, ChartUtils.pieColors, context);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.setData(pieData);
        // The center text and the highlight both start on slice 0, so the first slice reads as
        // selected until the user taps another.
        binding.pieChart.setCenterText(ChartUtils.buildPieLabel(context, binding.pieChart, 0));
        Highlight initHighlight = new Highlight(0, 0, 0);
        binding.pieChart.highlightValue(initHighlight);
        binding.pieChart.invalidate();
    }

    public final void drawShowChart(CinemaBusinessBoxListV1 boxList) {
        if (PatchProxy.isSupport(new Object[]{boxList}, this, changeQuickRedirect, 9812392)) {
            PatchProxy.accessDispatch(new Object[]{boxList}, this, changeQuickRedirect, 9812392);
            return;
        }
        // Same drawing steps as drawBoxChart, but the data comes from buildBoxRatePieData.
        PieData pieData = getPresenter().buildBoxRatePieData(boxList, ChartUtils.pieColors, context);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.setData(pieData);
        binding.pieChart.setCenterText(ChartUtils.buildPieLabel(context, binding.pieChart, 0));
        Highlight initHighlight = new Highlight(0, 0, 0);
        binding.pieChart.highlightValue(initHighlight);
        binding.pieChart.invalidate();
    }

    public final void showBoxRate(CinemaBoxRate boxRate) {
        if (PatchProxy.isSupport(new Object[]{boxRate}, this, changeQuickRedirect, 3143827)) {
            PatchProxy.accessDispatch(new Object[]{boxRate}, this, changeQuickRedirect, 3143827);
            return;
        }
        // Does nothing for an empty movie list. The callers show the empty row in that case.
        if (!ListUtils.isEmpty(boxRate.movieList)) {
            // The sentinel goes first only once. Because boxRate is kept and drawn again after
            // reloads and tab use, the contains check stops duplicate sentinel rows in the same
            // list.
            if (!boxRate.movieList.contains(emptyMovie)) {
                boxRate.movieList.add(0, emptyMovie);
            }
            if(!TextUtils.isEmpty(boxRate.updateInfo)){
                binding.secondText.setText(boxRate.updateInfo);
            }
            // The index items and list are given to the adapter before replaceData swaps in the
            // rows.
            rateAdapter.setData(boxRate.indexItems, boxRate.movieList);
            rateAdapter.replaceData(boxRate.movieList);
        }
    }

    @Override
    public void showRate(CinemaBoxRate data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 3993450)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 3993450);
            return;
        }
        this.viewHelper.hideHint();
        layoutBinding.subTitle.getRoot().setVisibility(View.GONE);
        // A null result only hides the hint and subtitle and keeps the old rate data.
        if (data != null) {
            boxRate = data;

            // When the tag pick asked for a reset, the list jumps to the top, scrollY is zeroed to
            // match and the pinned header is shown.
            if (resetScrollOnLoad) {
                scrollY = 0;
                layoutBinding.recyclerView.scrollToPosition(0);
                layoutBinding.headerLayout.setVisibility(View.VISIBLE);
            }
            if (ListUtils.isEmpty(boxRate.movieList)) {
                rateAdapter.replaceData(emptyBoxRateList());
            } else {
                showBoxRate(boxRate);
            }
        }
    }

    public final void showEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3993163)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3993163);
            return;
        }
        // Hides the chart, summary and header and leaves one isEmpty row in the detail adapter.
        binding.pieChart.setVisibility(View.GONE);
        binding.fifthText.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
        showAdapter.replaceData(emptyShowList());
    }

    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 3151054)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 3151054);
            return;
        }
        // Only a DateCell with index 95 changes the controller's selected date. Other cells are
        // ignored here.
        if (dateCell.index == 95) {
            CustomDate selected = dateCell.date;
            presenter.dateView.setSelectedDate(selected);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14696622)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14696622);
            return;
        }
        super.onResume();
        // The first load waits for the first resume rather than view creation, so
        // presenter.dateView and both bindings already exist.
        if (!hasResumed) {
            presenter.loadBoxRateZip(cinemaId, boxRate, selectedType);
            hasResumed = true;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13473253)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13473253);
            return;
        }
        super.onDestroyView();
        // Releases the root binding with the view. Handlers that touch layoutBinding after this
        // point would hit null.
        layoutBinding = null;
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1207594)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1207594);
            return;
        }
        layoutBinding.recyclerView.stopScroll();
        // Scrolls by the header height minus the tracked scrollY, so the list lands with the
        // header just off screen. For example, a header of 1000 at scrollY 300 scrolls 700.
        // Without a header it scrolls 0.
        int disY = headerView != null ? headerView.getHeight() - scrollY : 0;
        layoutBinding.recyclerView.scrollBy(0, disY);
    }
}
