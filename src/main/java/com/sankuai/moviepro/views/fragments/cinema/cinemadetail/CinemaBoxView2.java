/*
 * Shows a cinema's per-movie box office for a chosen date as a pie chart, a summary line and a
 * list, inside a nested scroll view that a pull view pager can scroll. The constructor runs
 * initView, which inflates the layout, binds views, creates a BoxRatePresenter attached to this
 * view, hooks the presenter's date controller to the date view, and sets up the chart and list
 * adapter. Requests go through requestData to presenter.setLoading. Results arrive through the
 * DataView methods setData and showError, which hide the progress views, render content or an
 * empty or error state, and fire the optional LoadFinishCallback. Index choices from the grid
 * dialog re-filter the cached boxData without a new request.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.TitleRecyclerBinding;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.BoxRatePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.ResultCallback;
import com.sankuai.moviepro.views.adapter.cinema.CinemaBusinessBoxAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.BaseNestedScrollView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;

import java.util.List;

public class CinemaBoxView2 extends BaseNestedScrollView implements DataView<CinemaBusinessBoxListV1>, BoxofficeGridDialog.GridSelectionListener, DateSelectionListener, PullViewPager.ScrollableContainer, SaleSelectButton.ToggleListener {
    /**
     * Robust patch hook. In each method that checks it, a true result from PatchProxy.isSupport
     * hands the call to PatchProxy.accessDispatch and skips the method body; each method passes
     * its own numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public View rootView;
    public MoviePieChart pieChart;
    public TextView summaryText;
    public View emptyView;
    public LinearLayout contentLayout;
    public TextView titleText;
    public VerticalSingleTouchRecyclerView listView;
    public DateView dateView;
    public ProgressBar progressBar;
    public View loadingView;
    /**
     * Set to true by loadData the first time it shows loadingView. Only the constructor sets it to
     * false, so loadData shows that overlay at most once per instance.
     */
    public boolean loadingShown;

    /**
     * Only replaced, with a non-empty list, by setCinemaMovieList. While it is still null,
     * loadData requests even when not forced.
     */
    public List<CinemaBusinessBoxListV1.MovieList> movieList;
    public CalendarDateController dateSelector;
    public CinemaBusinessBoxAdapter adapter;
    public BoxRatePresenter presenter;
    /**
     * The last response passed to setCinemaMovieList, stored even when it is null or empty.
     * hasData, showIndexDialog and the index re-filter in onSelected(SparseIntArray) read it.
     */
    public CinemaBusinessBoxListV1 boxData;
    /**
     * Must be set through setControlProgress before any result or date selection arrives, because
     * setData, showError and onDateSelected call it without a null check.
     */
    public ResultCallback progressController;
    /**
     * Optional: setData and showError check it for null before calling it.
     */
    public LoadFinishCallback loadFinishCallback;

    /**
     * The context is cast to MovieProBaseActivity, so any other Context type throws
     * ClassCastException. host and rootView must be assigned before initView, which uses host for
     * the presenter and adapter and binds the title row's binding to rootView.
     */
    public CinemaBoxView2(Context context, View titleView) {

        super(context);
        if (PatchProxy.isSupport(new Object[]{context, titleView}, this, changeQuickRedirect, 16624019)) {
            PatchProxy.accessDispatch(new Object[]{context, titleView}, this, changeQuickRedirect, 16624019);
            return;
        }
        loadingShown = false;
        host = (MovieProBaseActivity) context;
        this.rootView = titleView;
        initView();
    }

    /**
     * 处理影院票房数据在饼图的显示
     *
     * @param data Data from Server
     */
    private void setPieChartData(CinemaBusinessBoxListV1 data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 2647064)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 2647064);
            return;
        }

        // The presenter turns the response into pie entries coloured from ChartUtils.pieColors.
        // The legend is turned off, and slices are described by the center text instead.
        PieData pieChartData = presenter.buildPieChartData(data, ChartUtils.pieColors, this.getContext());

        pieChart.getLegend().setEnabled(false);

        pieChart.setData(pieChartData);
        // Center text starts on index 0 to match the default highlight below, so the label and the
        // selected slice agree before any tap.
        pieChart.setCenterText(ChartUtils.buildPieLabel(this.getContext(), pieChart, 0));

        // 默认选中第一项
        Highlight highlight = new Highlight(0f, 0, 0);
        // A highlight at x 0 on data set 0 selects the first slice. onValueSelected later reads
        // getX as the slice index.
        pieChart.highlightValue(highlight);

        pieChart.invalidate();
    }

    /**
     * 加载失败时的空状态处理
     */
    public final void showEmptyState() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9269694)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9269694);
            return;
        }

        // The failure state uses a fixed height of 400 dp, e.g. 1200 px at density 3. The no-data
        // and network-error states compute screen-relative heights instead.
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(400)));

        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.a0p));
        // Only this state reveals the ba1 child and makes the whole empty view clickable, so a tap
        // retries through onRetryClick with a forced request.
        emptyView.findViewById(R.id.ba1).setVisibility(View.VISIBLE);
        contentLayout.setVisibility(GONE);
        emptyView.setOnClickListener(this::onRetryClick);
        emptyView.setVisibility(VISIBLE);
    }

    @Override
    public void onUnselected() {
        // Counterpart of onSelected(): shows the small progress bar, sets presenter.dateType to 1
        // instead of 0 and requests with true.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8480597)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8480597);
            return;
        }

        progressBar.setVisibility(VISIBLE);
        presenter.dateType = 1;
        requestData(true);
    }

    /**
     * 显示饼图
     */
    public final void showPieChart() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9187352)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9187352);
            return;
        }

        summaryText.setVisibility(VISIBLE);
        pieChart.setVisibility(VISIBLE);
    }

    /**
     * @param force  强制进行请求获取数据（比如切换分类或者无数据，刷新按钮点击）
     * @param silent 是否弹窗阻挡用户操作
     */
    public void loadData(boolean force, boolean silent) {
        // Without force, a request is made only while movieList is still null. For example,
        // loadData(false, false) after a non-empty result only refreshes the header. The blocking
        // loadingView appears only when silent is false and the overlay has not been shown before.
        // force is the value that reaches requestData, so silent affects only the overlay.
        if (PatchProxy.isSupport(new Object[]{new Byte(force ? (byte) 1 : (byte) 0), new Byte(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7181905)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(force ? (byte) 1 : (byte) 0), new Byte(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7181905);
            return;
        }

        if (force || movieList == null) {
            if (!silent && !loadingShown) {
                loadingShown = true;
                loadingView.setVisibility(VISIBLE);
            }
            requestData(force);
        }
        // Runs whether or not a request was made, rebinding the adapter's title row.
        refreshFixedHeader();
    }

    public final void bindViews(View view) {
        // Looks up the views the rest of the class uses in the inflated layout. progressBar and
        // loadingView are found later, in initView. Only the c16 view gets a click listener here,
        // which opens the index dialog.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3354125)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3354125);
            return;
        }

        pieChart = view.findViewById(R.id.b4k);
        summaryText = view.findViewById(R.id.c73);
        emptyView = view.findViewById(R.id.a0v);
        contentLayout = view.findViewById(R.id.st);
        listView = view.findViewById(R.id.v0);
        dateView = view.findViewById(R.id.vb);
        titleText = view.findViewById(R.id.bz2);
        view.findViewById(R.id.c16).setOnClickListener(this::onIndexButtonClick);
    }

    @Override
    public void onReset() {
        // Logs the click, then starts ChoiceMutilTypeDateActivity through host with an animation.
        // The picker is seeded with the controller's currentDate, a default range starting at
        // 2012-01-01 with size 15 (the same value initView gives rangeSize), and the extra
        // labelled 回到今日.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 3207739)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 3207739);
            return;
        }

        EventTracker.writeClickWithArgs("c_a1h5pav", "b_8UOuq", "tab_id", 1);
        Intent intent = new Intent();
        Bundle arguments = DateChooseBuilder
                .create(dateSelector.currentDate)
                .setTheme(10)
                .setExtra(true, "回到今日")
                .setDefaultRange("2012-01-01", 15)
                .setLabelFlags(false, false, false, false)
                .toBundle();
        intent.setClass(this.getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(arguments);
        IntentUtils.startActivityWithAnim(host, intent);
    }

    /**
     * 更新影片列表固定头部
     */
    public final void refreshFixedHeader() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 16313734)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 16313734);
            return;
        }

        // Does nothing until an adapter exists and it holds a titleItem.
        if (adapter != null && adapter.titleItem != null) {
            adapter.bindTitle(adapter.titleItem);
        }
    }

    public final void showIndexDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4217651)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4217651);
            return;
        }

        // Needs both the adapter and a response. The dialog is built from boxData.indexItems and
        // the adapter's browse index for key 3, which is the same value passed to the adapter's
        // constructor. This view is the dialog's listener, so choices come back through
        // onSelected(SparseIntArray).
        if (adapter != null && boxData != null) {
            BoxofficeGridDialog indexDialog = new BoxofficeGridDialog(host, adapter.getBrowseIndex(3), boxData.indexItems, this, 1);
            indexDialog.refreshAdapter();
            indexDialog.show();
            // The current selection is logged as its toString text.
            EventTracker.writeClickWithArgs("c_a1h5pav", "b_moviepro_gbribj25_mc", "item", adapter.getBrowseIndex(3).toString(), "tab_id", 1);
        }
    }

    public final void resizeChart(MoviePieChart pieChart) {
        if (PatchProxy.isSupport(new Object[]{pieChart}, this, changeQuickRedirect, 15865432)) {
            PatchProxy.accessDispatch(new Object[]{pieChart}, this, changeQuickRedirect, 15865432);
            return;
        }

        // The cast requires the chart's parent to be a LinearLayout. The chart becomes screen-wide
        // and 240 dp tall, e.g. 720 px at density 3.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pieChart.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        params.height = DensityUtils.dpToPx(240);
        pieChart.setLayoutParams(params);
    }

    /**
     * 隐藏饼图
     */
    public final void hidePieChart() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9289757)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9289757);
            return;
        }

        // The summary hides with the chart because it is only shown when box-rate data exists.
        summaryText.setVisibility(GONE);
        pieChart.setVisibility(GONE);
    }

    /**
     * 加载失败的处理
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 733544)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 733544);
            return;
        }

        // Both progress indicators are hidden before an error view is chosen. The load-finished
        // callback fires on failure just as it does in setData.
        progressController.onResultFailure();
        loadingView.setVisibility(GONE);
        progressBar.setVisibility(GONE);

        // Only a RetrofitException with kind 1 gets the network-error view. Every other failure
        // gets the retryable empty state.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            showNetworkErrorView();
        } else {
            showEmptyState();
        }

        if (loadFinishCallback != null) {
            loadFinishCallback.onLoadFinished();
        }
    }

    /**
     * 初始化View 主要是RecycleView
     */
    public final void initView() {
        // Order matters. The layout is inflated and bound first because the date, chart and list
        // setup all use those views. The presenter is created before the date setup because the
        // date controller comes from it. progressBar and loadingView stay null until the last two
        // steps.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14135391)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14135391);
            return;
        }

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View inflatedView = inflate(getContext(), R.layout.hr, this);
        bindViews(inflatedView);
        // With fillViewport, the content is stretched to at least the viewport height when it is
        // shorter than the screen.
        setFillViewport(true);

        presenter = new BoxRatePresenter(host);
        presenter.attachView(this);

        //Setup the dateView used for choosing dates
        dateSelector = presenter.dateView;
        dateSelector.rangeSize = 15;
        // This listener only logs clicks: change_date is 1 for start changes and 0 for end
        // changes. Reloading on date changes goes through onDateSelected.
        dateSelector.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate customDate, boolean intentional) {
                EventTracker.writeClickWithArgs("c_a1h5pav", "b_moviepro_676q07yv_mc", "tab_id", 1, "change_date", 1);
            }

            @Override
            public void onEndChanged(CustomDate customDate, boolean intentional) {
                EventTracker.writeClickWithArgs("c_a1h5pav", "b_moviepro_676q07yv_mc", "tab_id", 1, "change_date", 0);
            }
        });

        dateView.showPrefix = false;
        dateSelector.addDateView(dateView, dateView);
        // Registers this view so that date picks reach onDateSelected.
        dateSelector.setSelectListener(this);

        titleText.setText(getResources().getString(R.string.y6));

        initChart();

        RecyclerViewUtils.attachLayoutManager(this.host, listView);
        // The adapter shares dateSelector. Key 3 here matches the getBrowseIndex(3) calls
        // elsewhere in this class.
        adapter = new CinemaBusinessBoxAdapter(dateSelector, host, 3);
        listView.setAdapter(adapter);

        // The title row's binding is built from the titleView given to the constructor, not from
        // this view's inflated layout.
        TitleRecyclerBinding titleBinding = TitleRecyclerBinding.bind(rootView);
        adapter.setBinding(titleBinding);

        dateView.clearBackground();
        SaleSelectButton saleSelectButton = dateView.findViewById(R.id.k4);
        saleSelectButton.textView.setTextSize(10);
        saleSelectButton.setVisibility(VISIBLE);
        saleSelectButton.updateState(true, true);
        // Toggles on this button reach this view's ToggleListener methods.
        saleSelectButton.setListener(this);
        ((ConstraintLayout.LayoutParams) dateView.findViewById(R.id.c6m).getLayoutParams()).topMargin = DensityUtils.dpToPx(2);

        this.progressBar = findViewById(R.id.bas);
        this.loadingView = findViewById(R.id.b6p);
    }

    @Override
    public void onSelected() {
        // Counterpart of onUnselected: sets presenter.dateType to 0 and requests with true.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5359925)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5359925);
            return;
        }

        progressBar.setVisibility(VISIBLE);
        presenter.dateType = 0;
        requestData(true);
    }

    /**
     * 简单设置饼图的属性
     */
    public final void initChart() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14425141)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14425141);
            return;
        }

        // The chart is sized and styled once, before any data arrives.
        resizeChart(pieChart);

        ChartUtils.stylePieChart(pieChart);
        pieChart.settings.valuePrefix = getContext().getString(R.string.ec);

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                //更改选中圆心内容
                int index = (int) highlight.getX();
                pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, index));
                pieChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
                //pass
            }
        });
    }

    /**
     * 处理影院票房页的内容
     */
    public void setCinemaMovieList(CinemaBusinessBoxListV1 data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 7212330)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 7212330);
            return;
        }

        // boxData is updated first, even for null or empty data, so hasData and the index
        // re-filter see the latest response.
        boxData = data;
        if (data == null || ListUtils.isEmpty(data.list)) {
            // No-data height is the screen height minus 213 dp minus the status bar, e.g. 2000 -
            // 639 - 75 = 1286 px at density 3. movieList keeps its old value on this path.
            emptyView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.getScreenHeight() - DensityUtils.dpToPx(213) - AppConfig.statusBarHeight));
            emptyView.setVisibility(VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getContext().getString(R.string.om));
            contentLayout.setVisibility(GONE);
            return;
        }

        emptyView.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);

        movieList = data.list;

        // The pie and summary appear only when the summary text is non-empty and the presenter
        // finds box-rate data. Otherwise both are hidden.
        if (!TextUtils.isEmpty(data.summary) && BoxRatePresenter.hasBoxRate(data)) {
            showPieChart();
            setPieChartData(data);
            summaryText.setText(data.summary);
        } else {
            hidePieChart();
        }

        if (adapter != null) {
            // The list is filtered by the adapter's current browse-index selection and uses the
            // response's fixed header.
            adapter.setData(data.list, adapter.filterIndexItems(adapter.getBrowseIndex(3), data.indexItems), data.fixedHeader);
        }
    }

    /**
     * 设置选中的日期并重新请求数据
     *
     * @param date 选择的日期
     */
    public void setSelectedDate(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 7314861)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 7314861);
            return;
        }

        // Moves the controller to the given date and then requests with false, the same call that
        // onDateSelected makes.
        dateSelector.setSelectedDate(date);
        presenter.setLoading(false);
    }

    @Override
    public void onDateSelected(CustomDate customDate, boolean b) {
        if (PatchProxy.isSupport(new Object[]{customDate, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2624845)) {
            PatchProxy.accessDispatch(new Object[]{customDate, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2624845);
            return;
        }

        //改变日期后去请求数据
        progressController.onResultSuccess();
        presenter.setLoading(false);
    }

    private void onIndexButtonClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16692243)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 16692243);
            return;
        }

        showIndexDialog();
    }

    private void onRetryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13717303)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13717303);
            return;
        }

        // Always forced, like the toggle handlers.
        requestData(true);
    }

    /**
     * 指标选择变化后刷新列表
     *
     * @param selectedMap selected index map
     */
    @Override
    public void onSelected(SparseIntArray selectedMap) {
        if (PatchProxy.isSupport(new Object[]{selectedMap}, this, changeQuickRedirect, 13579883)) {
            PatchProxy.accessDispatch(new Object[]{selectedMap}, this, changeQuickRedirect, 13579883);
            return;
        }

        // The selection is saved under browse_index and box_page_v1 even when there is no data to
        // redraw.
        MovieProUtils.saveSparseIntArray("browse_index", "box_page_v1", selectedMap);

        if (boxData != null && !ListUtils.isEmpty(boxData.list)) {
            // Re-filters the cached response with the new selection. No request is made.
            adapter.setData(boxData.list, adapter.filterIndexItems(selectedMap, boxData.indexItems), boxData.fixedHeader);
        }
    }

    /**
     * 无网络时的错误页
     */
    public final void showNetworkErrorView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 3523193)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 3523193);
            return;
        }

        // Height is the screen height minus 50 dp, the status bar and the list's top. For example,
        // 2000 - 150 - 75 - 600 = 1175 px at density 3. Unlike showEmptyState, no click listener
        // is set here.
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.getScreenHeight() - DensityUtils.dpToPx(50) - AppConfig.statusBarHeight - listView.getTop()));

        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        contentLayout.setVisibility(GONE);
    }

    @Override
    public void onButtonClick() {
        //pass
    }

    public void reloadData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2219896)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2219896);
            return;
        }

        // The host calls this from onDestroy: the presenter lets go of this view.
        presenter.clearViewRef();
    }

    /**
     * 设置显示的日期类型
     */
    public void setTabIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 2610865)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 2610865);
            return;
        }

        // Only hands the index to the presenter. Unlike the toggle handlers, it makes no request.
        presenter.setDateType(index);
    }

    public boolean hasData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5633860)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5633860);
        } else {
            // The same condition onSelected(SparseIntArray) checks before re-filtering.
            return boxData != null && !ListUtils.isEmpty(boxData.list);
        }
    }

    public int getListHeaderPos() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14054986)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14054986);
        }

        int[] location = new int[2];
        // getLocationOnScreen fills [x, y]. The value returned is the list's top edge in screen
        // pixels, so it changes as this view scrolls.
        listView.getLocationOnScreen(location);
        //列表在屏幕上的纵坐标
        return location[1];
    }

    @Override
    public View getScrollableView() {
        // The pager treats this whole scroll view as its scrollable container.
        return this;
    }

    /**
     * 设置progressbar
     *
     * @param resultCallback callback
     */
    public void setControlProgress(ResultCallback resultCallback) {
        // Must be called before the first response or date selection.
        progressController = resultCallback;
    }

    public void setLoadFinishCallback(LoadFinishCallback loadFinishCallback) {
        this.loadFinishCallback = loadFinishCallback;
    }

    /**
     * 请求影院票房数据
     */
    public void requestData(boolean silent) {
        if (PatchProxy.isSupport(new Object[]{new Byte(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1162949)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1162949);
            return;
        }

        // The flag goes straight to presenter.setLoading. Forced reloads (toggles, retry, loadData
        // with force) pass true, while date changes pass false.
        presenter.setLoading(silent);
    }

    @Override
    public void setData(CinemaBusinessBoxListV1 data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 8929638)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 8929638);
            return;
        }

        // Runs for each response: hides both progress views and shows updateInfo under the date
        // when present. It then renders through setCinemaMovieList, which handles null, and
        // finally notifies loadFinishCallback.
        progressController.onResultFailure();
        progressBar.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        if (data != null && !TextUtils.isEmpty(data.updateInfo)) {
            dateView.setUnderTime(data.updateInfo);
        }

        setCinemaMovieList(data);
        if (loadFinishCallback != null) {
            loadFinishCallback.onLoadFinished();
        }
    }
}
