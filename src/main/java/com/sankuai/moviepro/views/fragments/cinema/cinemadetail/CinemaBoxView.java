/*
 * Shows a cinema's per-movie box office results for a chosen date as an empty or error panel, or
 * as a content area with an optional pie chart and a filtered list. The constructor inflates the
 * layout, creates a ShowRatePresenter and attaches this view, and takes the presenter's own
 * CalendarDateController as the date controller. Date picks and retry clicks ask the presenter to
 * load, and it answers through setData or showError. The last result is kept in boxList, which the
 * index dialog, onSelected and hasData all read. Call setControlProgress before any result or date
 * pick arrives, because controlProgress is used without a null check.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.sankuai.moviepro.databinding.TitleRecyclerBinding;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.JsonParamBuilder;
import com.sankuai.moviepro.mvp.presenters.cinema.ShowRatePresenter;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.cinema.CinemaBusinessBoxAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.activities.ResultCallback;
import com.sankuai.moviepro.views.customviews.BaseNestedScrollView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;

import java.text.DecimalFormat;
import java.util.List;

public class CinemaBoxView
        extends BaseNestedScrollView
        implements DataView<CinemaBusinessBoxListV1>,
        BoxofficeGridDialog.GridSelectionListener, DateSelectionListener, PullViewPager.ScrollableContainer {
    /**
     * Every method first passes this, its arguments and a method-specific number to
     * PatchProxy.isSupport. If a patch is registered there, accessDispatch runs instead and the
     * method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public VerticalSingleTouchRecyclerView recyclerView;
    public ShowRatePresenter presenter;
    public CinemaBusinessBoxAdapter adapter;
    public DateView dateView;
    public CalendarDateController dateChooser;
    public MoviePieChart pieChart;
    public TextView summaryText;
    /**
     * Holds boxList.list after a non-empty result and is null until then; requestData treats null
     * as "nothing loaded yet". The chart listener indexes it by slice position.
     */
    public List<CinemaBusinessBoxListV1.MovieList> movieList;
    public View emptyView;
    public TextView titleView;
    public LinearLayout contentLayout;
    public View progressView;
    public LoadFinishCallback loadCallback;
    public View rootView;
    /**
     * Last result given to setCinemaMovieList, even when null or empty.
     */
    public CinemaBusinessBoxListV1 boxList;
    /**
     * Pattern "##0.00" keeps two decimals and at least one integer digit, for example 3.14159
     * becomes "3.14" and 0.5 becomes "0.50".
     */
    public DecimalFormat decimalFormat;
    /**
     * Dereferenced without a null check in setData, showError and onDateSelected.
     */
    public ResultCallback controlProgress;

    /**
     * Slice last selected in the pie chart; starts at 0 to match the slice that setPieChartData
     * highlights.
     */
    public int selectedIndex;
    /**
     * Once set, it stays true for this instance, so requestData shows the progress view at most
     * once.
     */
    public boolean loadingShown;

    /**
     * The context is cast to MovieProBaseActivity, so any other context throws ClassCastException.
     * rootView is kept so initView can bind the title header from it.
     */
    public CinemaBoxView(Context context, View rootView) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, rootView}, this, changeQuickRedirect, 7908443)) {
            PatchProxy.accessDispatch(new Object[]{context, rootView}, this, changeQuickRedirect, 7908443);
            return;
        }
        decimalFormat = new DecimalFormat("##0.00");
        selectedIndex = 0;
        loadingShown = false;
        host = (MovieProBaseActivity) context;
        this.rootView = rootView;
        initView();
    }

    /**
     * The presenter turns the result into pie data using the shared palette. The legend is turned
     * off, and slice 0 is labelled and highlighted so the chart opens with the first slice
     * selected, before invalidate redraws it.
     */
    private void setPieChartData(CinemaBusinessBoxListV1 cinemaBoxOffice) {
        if (PatchProxy.isSupport(new Object[]{cinemaBoxOffice}, this, changeQuickRedirect, 6701543)) {
            PatchProxy.accessDispatch(new Object[]{cinemaBoxOffice}, this, changeQuickRedirect, 6701543);
            return;
        }
        PieData chartData = presenter.buildPieChartData(cinemaBoxOffice, ChartUtils.pieColors, getContext());
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(chartData);
        pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, 0));
        // Highlight at x 0, y 0 in dataset 0, which is the first slice.
        Highlight highlight = new Highlight(0, 0, 0);
        pieChart.highlightValue(highlight);
        pieChart.invalidate();
    }

    @Override
    public void onDateSelected(CustomDate date, boolean isRangeMode) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(isRangeMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13595630)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(isRangeMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13595630);
            return;
        }
        controlProgress.onResultSuccess();
        presenter.setLoading(false);
    }

    /**
     * Sizes the chart to the full screen width and 240 dp high. The cast requires the chart's
     * parent to be a LinearLayout, or it throws ClassCastException.
     */
    public final void resizeChart(MoviePieChart chart) {
        if (PatchProxy.isSupport(new Object[]{chart}, this, changeQuickRedirect, 9292240)) {
            PatchProxy.accessDispatch(new Object[]{chart}, this, changeQuickRedirect, 9292240);
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chart.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = DensityUtils.dp2px(240.0F);
        chart.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(CinemaBusinessBoxListV1 data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 14336811)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 14336811);
            return;
        }

        controlProgress.onResultFailure();
        progressView.setVisibility(GONE);
        setCinemaMovieList(data);
        if (loadCallback != null) {
            loadCallback.onLoadFinished();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 12690425)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 12690425);
            return;
        }
        controlProgress.onResultFailure();
        progressView.setVisibility(GONE);
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            showErrorState();
        } else {
            showRetryState();
        }
        if (loadCallback != null) {
            loadCallback.onLoadFinished();
        }
    }

    /**
     * Reuses emptyView by swapping its image and text, and hides the content. It does not touch
     * the ba1 element or the click listener, so any left by an earlier showRetryState stay in
     * place.
     */
    public final void showErrorState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15241739)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15241739);
            return;
        }
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        contentLayout.setVisibility(GONE);
    }

    /**
     * Unlike the error panel, this one shows the ba1 element and makes the whole emptyView
     * clickable, so a tap runs onRetryClick.
     */
    public final void showRetryState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9462503)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9462503);
            return;
        }
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.a0p));
        emptyView.findViewById(R.id.ba1).setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
        emptyView.setOnClickListener(this::onRetryClick);
    }

    /**
     * The summary and the chart are shown and hidden together by this pair of methods.
     */
    public final void showPieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8128470)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8128470);
            return;
        }
        summaryText.setVisibility(VISIBLE);
        pieChart.setVisibility(VISIBLE);
    }

    public final void hidePieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9252441)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9252441);
            return;
        }
        summaryText.setVisibility(GONE);
        pieChart.setVisibility(GONE);
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8549726)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8549726);
            return;
        }
        EventTracker.trackClick("c_a1h5pav", "b_8UOuq", "tab_id", 2);
        Bundle bundle = DateChooseBuilder.create(dateChooser.currentDate)
                .setTheme(19).setDefaultRange("2012-01-01", 15)
                .setExtra(true, "回到今日")
                .setLabelFlags(false, false, false, false).toBundle();

        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        IntentUtils.startActivityWithAnim(host, intent);
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8639160)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8639160);
            return;
        }
        // Width matches the parent and height wraps the content; with setFillViewport(true) the
        // child is stretched to at least the viewport height.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // With this as the root, inflate attaches the layout to this view and returns this view,
        // so bindViews searches this view's own children.
        bindViews(FrameLayout.inflate(getContext(), R.layout.hr, this));
        setFillViewport(true);

        // bindViews must run first, because every field used from here on is assigned there.
        titleView.setText(getResources().getString(R.string.yy));
        presenter = new ShowRatePresenter(host);
        presenter.attachView(this);
        // The date controller belongs to the presenter, so a date changed here is the same state
        // the presenter loads from.
        dateChooser = presenter.dateView;
        dateChooser.rangeSize = 15;
        // Logs start and end date changes only, with change_date 1 for the start and 0 for the
        // end; loading is driven by onDateSelected instead.
        dateChooser.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate date, boolean resetEnd) {
                EventTracker.trackClick("c_a1h5pav", "b_moviepro_676q07yv_mc", "tab_id", 2, "change_date", 1);
            }

            @Override
            public void onEndChanged(CustomDate date, boolean resetEnd) {
                EventTracker.trackClick("c_a1h5pav", "b_moviepro_676q07yv_mc", "tab_id", 2, "change_date", 0);
            }
        });

        dateView.showPrefix = false;
        dateChooser.addDateView(dateView, dateView);
        // Date picks from the controller arrive in onDateSelected.
        dateChooser.setSelectListener(this);
        setupChart();
        LinearLayoutManager layoutManager = new LinearLayoutManager(host, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtils.setup(host, recyclerView);

        // Display mode 5 is the same value used in getBrowseIndex(5) and setDisplayMode(5)
        // elsewhere in this class.
        adapter = new CinemaBusinessBoxAdapter(dateChooser, host, 5);
        recyclerView.setAdapter(adapter);
        // The title binding comes from rootView, which lies outside this view, and is handed to
        // the adapter.
        TitleRecyclerBinding binding = TitleRecyclerBinding.bind(rootView);
        adapter.setBinding(binding);
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 983830)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 983830);
            return;
        }
        progressView = view.findViewById(R.id.b6p);
        pieChart = view.findViewById(R.id.b4k);
        summaryText = view.findViewById(R.id.c73);
        emptyView = view.findViewById(R.id.a0v);
        contentLayout = view.findViewById(R.id.st);
        recyclerView = view.findViewById(R.id.v0);
        dateView = view.findViewById(R.id.vb);
        titleView = view.findViewById(R.id.bz2);
        // The c16 button opens the index dialog.
        view.findViewById(R.id.c16).setOnClickListener(this::onIndexButtonClick);
    }


    private void onRetryClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 5462170)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 5462170);
            return;
        }
        // Retry is the one path here that passes true to setLoading.
        presenter.setLoading(true);
    }

    private void onIndexButtonClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 5168601)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 5168601);
            return;
        }
        showIndexDialog();
    }

    public final void showIndexDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14241935)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14241935);
            return;
        }
        if (adapter != null && boxList != null) {
            // Does nothing until a loaded result is held in boxList.
            BoxofficeGridDialog dialog = new BoxofficeGridDialog(host, adapter.getBrowseIndex(5), boxList.indexItems, this, 1);
            dialog.refreshAdapter();
            dialog.show();

            // Logs the offered index items as their toString text.
            EventTracker.trackClick("c_a1h5pav", "b_moviepro_gbribj25_mc",
                    "item", boxList.indexItems.toString(), "tab_id", 2);
        }
    }

    @Override
    public void onSelected(SparseIntArray indexItem) {
        if (PatchProxy.isSupport(new Object[]{indexItem}, this, changeQuickRedirect, 124574)) {
            PatchProxy.accessDispatch(new Object[]{indexItem}, this, changeQuickRedirect, 124574);
            return;
        }
        MovieProUtils.saveSparseIntArray("browse_index", "arrangment_page_v1", indexItem);
        if (boxList != null && !ListUtils.isEmpty(boxList.list)) {
            adapter.setData(boxList.list, adapter
                    .filterIndexItems(indexItem, boxList.indexItems), boxList.fixedHeader);
        }
    }

    public void setSelectedDate(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 2202297)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 2202297);
            return;
        }
        dateChooser.setSelectedDate(date);
        presenter.setLoading(false);
    }

    /**
     * Stores the result first, so hasData and the dialog see it even when it is empty.
     */
    public void setCinemaMovieList(CinemaBusinessBoxListV1 theaterDetailBoxOffice) {
        if (PatchProxy.isSupport(new Object[]{theaterDetailBoxOffice}, this, changeQuickRedirect, 8790043)) {
            PatchProxy.accessDispatch(new Object[]{theaterDetailBoxOffice}, this, changeQuickRedirect, 8790043);
            return;
        }
        boxList = theaterDetailBoxOffice;
        // For a null or empty result it shows the no-data panel and returns early. movieList keeps
        // its previous value, which is what requestData checks before loading.
        if (boxList == null || ListUtils.isEmpty(theaterDetailBoxOffice.list)) {
            emptyView.setVisibility(VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getContext().getString(R.string.om));
            contentLayout.setVisibility(GONE);
            return;
        }
        emptyView.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);
        movieList = theaterDetailBoxOffice.list;
        // The chart appears only when a summary text exists and the presenter reports show-rate
        // data; otherwise the chart and the summary are hidden.
        if (!TextUtils.isEmpty(boxList.summary) && ShowRatePresenter.hasShowRate(boxList)) {
            showPieChart();
            setPieChartData(boxList);
            summaryText.setText(boxList.summary);
        } else {
            hidePieChart();
        }
        adapter.setDisplayMode(5);
        // Rows are filtered by the browse index saved for mode 5.
        adapter.setData(boxList.list, adapter.filterIndexItems(adapter.getBrowseIndex(5), boxList.indexItems), boxList.fixedHeader);
    }

    /**
     * Sizes and styles the chart and sets its value prefix from a string resource. On a tap, the
     * highlight's x is the slice index: tapping the third slice gives index 2. The centre label is
     * rebuilt for that slice, and when it differs from selectedIndex, movieList.get(2).movieId is
     * read.
     */
    public final void setupChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15269888)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15269888);
            return;
        }
        resizeChart(pieChart);
        ChartUtils.stylePieChart(pieChart);
        pieChart.settings.valuePrefix = getResources().getString(R.string.yz);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int index = (int) h.getX();
                pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, index));
                pieChart.invalidate();
                if (index != selectedIndex) {
                    JsonParamBuilder builder = new JsonParamBuilder();
                    builder.addString("Tab", "影片排片");
                    builder.addLong("影片id", movieList.get(index).movieId);
                }
                selectedIndex = index;
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Only clears the presenter's reference to this view.
     */
    public void cancelRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1505163)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1505163);
            return;
        }
        presenter.clearViewRef();
    }

    /**
     * Loads only on a refresh or when nothing has been loaded yet. For example, a first call with
     * (false, false) and movieList null shows progress and calls setLoading(false). A later call
     * with (false, true) after a list has loaded skips loading. Both end by rebinding the title.
     */
    public void requestData(boolean isRefresh, boolean isOnResume) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0), new Byte(isOnResume ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1252929)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0), new Byte(isOnResume ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1252929);
            return;
        }

        if (isRefresh || movieList == null) {
            if (!isOnResume && !loadingShown) {
                loadingShown = true;
                progressView.setVisibility(VISIBLE);
            }
            presenter.setLoading(isRefresh);
        }
        refreshSelectedMovie();
    }

    /**
     * Rebinds the adapter's title item when both the adapter and the item exist.
     */
    public final void refreshSelectedMovie() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16679312)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16679312);
            return;
        }
        if (adapter != null) {
            if (adapter.titleItem != null) {
                adapter.bindTitle(adapter.titleItem);
            }
        }
    }

    /**
     * Passes type straight to presenter.setDateType.
     */
    public void setSortIndex(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 4320736)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 4320736);
            return;
        }
        presenter.setDateType(type);
    }

    /**
     * getLocationOnScreen fills x then y, so this returns the list's top edge in screen pixels.
     */
    public int getListHeaderPos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7326383)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7326383);
        }
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Not patch-dispatched; the whole nested scroll view serves as the pager's scroll container.
     */
    @Override
    public View getScrollableView() {
        return this;
    }

    /**
     * Uses the same non-empty test as setCinemaMovieList, so it is true exactly when the content
     * panel was last shown for the current boxList.
     */
    public boolean hasData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9719031)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9719031);
        }
        return boxList != null && !ListUtils.isEmpty(boxList.list);
    }

    public void setControlProgress(ResultCallback controlProgress) {
        this.controlProgress = controlProgress;
    }

    /**
     * Optional; both result callbacks check it for null before calling.
     */
    public void setLoadFinishCallback(LoadFinishCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
