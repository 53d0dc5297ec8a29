/*
 * Shows a cinema's per-movie screening data for a chosen date as a pie chart, a total text and a
 * sortable list, driven by a CinemaMovieShowPresenter. The constructor calls initView, which binds
 * the views, creates the presenter, takes its DateController and wires up date switching, the pie
 * chart and a CinemaBusinessAdapter over the list. Date picks, retries and refreshes call
 * presenter.loadData. The presenter answers through setData or showError, which hide progress,
 * switch between content and a placeholder, and then fire loadFinishCallback. Column choices made
 * in IndexSelectDialog come back through onIndexSelected and rebuild the list columns.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.CinemaBusinessBinding;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooserBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseEvent;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaMovieShowPresenter;
import com.sankuai.moviepro.mvp.views.BaseView;
import com.sankuai.moviepro.pull.viewpager.PagerContract;
import com.sankuai.moviepro.utils.ActivityLauncher;
import com.sankuai.moviepro.utils.ClickUtils;
import com.sankuai.moviepro.views.activities.ProgressController;
import com.sankuai.moviepro.views.adapter.cinema.CinemaBusinessAdapter;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.BaseCustomView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.DateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSwitchListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.dialog.IndexSelectDialog;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;

import java.text.DecimalFormat;
import java.util.List;

public class CinemaMovieShowView extends BaseCustomView implements BaseView<CinemaBusinessBoxListV1>, PagerContract.PagerCallback, DateSelectListener, IndexSelectDialog.IndexSelectListener {
    /**
     * Every method here passes this to PatchProxy.isSupport first; when that returns true the call
     * goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.b4k)
    public MoviePieChart pieChart;//饼状图
    @BindView(R.id.c73)
    public TextView tvTotalBox;//总票房
    @BindView(R.id.a0v)
    public View emptyView;//空占位图
    @BindView(R.id.st)
    public LinearLayout contentLayout;//内容布局
    @BindView(R.id.v0)
    public VerticalSingleTouchRecyclerView rcList;//上映影片列表

    public CinemaMovieShowPresenter presenter;
    public CinemaBusinessAdapter adapter;
    /**
     * Formats with at least one integer digit and exactly two decimals, e.g. 1234.5 becomes
     * "1234.50" and 0.456 becomes "0.46".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("##0.00");

    public DateController dateChooser;
    @BindView(R.id.vb)
    public DateView dateView;
    @BindView(R.id.bz2)
    public TextView tvHeaderDesc;
    /**
     * Holds the last result passed to setCinemaMovieList, even a null or empty one; clickMore,
     * onIndexSelected and hasData read it.
     */
    public CinemaBusinessBoxListV1 boxList;
    public LoadFinishCallback loadFinishCallback;
    /**
     * Assigned only when a result has a non-empty list, so it stays null until the first such
     * result and refresh(false) keeps loading until then; the pie listener maps slice indexes into
     * it.
     */
    public List<CinemaBusinessBoxListV1.MovieList> movieList;
    /**
     * Slice index last chosen on the pie chart; reset to 0 whenever new chart data is set.
     */
    public int selectedPieIndex = 0;

    public ProgressController progressController;
    public View rootView;

    /**
     * The context is cast to BaseActivity, so this view must be created with an activity of that
     * type; rootView must hold the layout that CinemaBusinessBinding binds for the list header.
     */
    public CinemaMovieShowView(Context context, View rootView) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, rootView}, this, changeQuickRedirect, 7908443)) {
            PatchProxy.accessDispatch(new Object[]{context, rootView}, this, changeQuickRedirect, 7908443);
            return;
        }
        this.activity = (BaseActivity) context;
        this.rootView = rootView;
        initView();
    }

    public void setControlProgress(ProgressController progressController) {
        this.progressController = progressController;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8639160)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8639160);
            return;
        }

        // Full width, with height wrapping the content.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        inflate(getContext(), R.layout.hr, this);
        setFillViewport(true);
        // Must come before any use of the bound fields below; binding fills pieChart, dateView,
        // rcList and the others and hooks up clickMore.
        ButterKnife.bind(this);

        tvHeaderDesc.setText(getResources().getString(R.string.yy));

        this.presenter = new CinemaMovieShowPresenter(this.activity);
        presenter.attachView(this);

        // The chooser belongs to the presenter, so this view and the presenter share one
        // DateController; rangeSize 15 matches the range length used in onDateViewClick.
        dateChooser = presenter.dateChooser;
        dateChooser.rangeSize = 15;
        // Stepping to the previous or next date here only records a tracking event, with
        // change_date 0 or 1; these callbacks load nothing themselves.
        dateChooser.setDateSwitchListener(new DateSwitchListener() {
            @Override
            public void onPreSelected(CustomDate customDate, boolean isLast) {
                AnalyseTracker.track("c_a1h5pav", "b_moviepro_676q07yv_mc", new Object[]{"tab_id", 2, "change_date", 0});
            }

            @Override
            public void onNextSelected(CustomDate customDate, boolean isLast) {
                AnalyseTracker.track("c_a1h5pav", "b_moviepro_676q07yv_mc", new Object[]{"tab_id", 2, "change_date", 1});
            }
        });
        dateView.clickEnabled = false;
        dateChooser.addDateView(dateView, dateView);
        dateChooser.setDateSelectListener(this);

        initPieChart();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false);
        rcList.setLayoutManager(linearLayoutManager);

        ListUtils.initRecyclerView(this.activity, rcList);

        // The adapter shares the presenter's date chooser; 5 is the same value later passed to
        // initOrders and getOrders, so all column orders here use it.
        adapter = new CinemaBusinessAdapter(dateChooser, this.activity, 5);
        rcList.setAdapter(adapter);

        // The header views live in rootView, outside this view's own layout; refreshSelectedItem
        // rebinds the same header later.
        CinemaBusinessBinding binding = CinemaBusinessBinding.bind(rootView);
        adapter.bindHeader(binding);

    }

    private void initPieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15269888)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15269888);
            return;
        }
        adjustPieChartSize(pieChart);
        ChartUtils.setupPieChart(this.pieChart);
        pieChart.settings.valuePrefix = getResources().getString(R.string.yz);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlight's x value is taken as the slice index and also indexes movieList,
                // which assumes buildPieData lays out the slices in list order.
                int index = (int) h.getX();
                pieChart.setCenterText(ChartUtils.getCenterText(getContext(), pieChart, index));
                pieChart.invalidate();

                // The tracking event with the tab and movie id is built only when a different
                // slice is chosen, e.g. tapping slice 2 twice builds it once.
                if (index != selectedPieIndex) {
                    //选中项改变时才埋点
                    AnalyseEvent analyseEvent = new AnalyseEvent();
                    analyseEvent.put("Tab", "影片排片");
                    analyseEvent.put("影片id", movieList.get(index).movieId);
                }
                selectedPieIndex = index;
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    private void setPieChartData(CinemaBusinessBoxListV1 item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 6701543)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 6701543);
            return;
        }
        // The presenter turns the result into slices using ChartUtils.pieColors. The legend is
        // turned off, and slice 0 is highlighted with its center text so the chart opens on the
        // first movie, with selectedPieIndex reset to match.
        PieData data = this.presenter.buildPieData(item, ChartUtils.pieColors, getContext());
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(data);
        pieChart.setCenterText(ChartUtils.getCenterText(getContext(), pieChart, 0));
        Highlight h = new Highlight(0f, 0, 0);
        pieChart.highlightValue(h);
        selectedPieIndex = 0;
        pieChart.invalidate();
    }

    private void adjustPieChartSize(MoviePieChart pieChart) {
        if (PatchProxy.isSupport(new Object[]{pieChart}, this, changeQuickRedirect, 9292240)) {
            PatchProxy.accessDispatch(new Object[]{pieChart}, this, changeQuickRedirect, 9292240);
            return;
        }

        // The cast requires the chart's parent to be a LinearLayout. Width becomes the full screen
        // width and height becomes 240dp converted to pixels.
        ViewGroup.LayoutParams lp = pieChart.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lp;
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = DensityUtils.dp2px(240.0F);
        pieChart.setLayoutParams(layoutParams);
    }

    /**
     * Only forwards the tab index to the presenter.
     */
    public final void setTabIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 4320736)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 4320736);
            return;
        }
        this.presenter.setTabIndex(index);
    }

    /**
     * Sets the date and loads without showing progress, unlike onDateSelected; setData still calls
     * hideProgress when the result arrives.
     */
    public void setSelectedDate(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 2202297)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 2202297);
            return;
        }
        dateChooser.setSelectedDate(date);
        presenter.loadData(false);
    }

    public final void refresh(boolean retry) {
        if (PatchProxy.isSupport(new Object[]{retry ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 14527052)) {
            PatchProxy.accessDispatch(new Object[]{retry ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 14527052);
            return;
        }
        // Loads only on a retry or while no non-empty list has arrived yet; e.g. refresh(false)
        // after data is shown just rebinds the header.
        if (retry || movieList == null) {
            this.presenter.loadData(retry);
        }
        refreshSelectedItem();
    }

    private void refreshSelectedItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16679312)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16679312);
            return;
        }
        // Does nothing while the adapter has no header.
        if (this.adapter != null && this.adapter.header != null) {
            this.adapter.bindHeader(this.adapter.header);
        }
    }

    public final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1505163)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1505163);
            return;
        }
        // Goes straight to the presenter, without the retry flag or the movieList check that
        // refresh uses.
        this.presenter.refreshData();

    }

    /**
     * Placeholder that showError uses for any error other than kind 1: sets its own image and
     * text, reveals an extra child view, hides the content and makes the whole placeholder retry
     * on click.
     */
    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9462503)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9462503);
            return;
        }
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.a0p));
        emptyView.findViewById(R.id.ba1).setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
        emptyView.setOnClickListener(v -> retry(v));
    }

    private void retry(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 5462170)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 5462170);
            return;
        }
        // Reloads with retry set to true; no progress is shown here, unlike onDateSelected.
        presenter.loadData(true);
    }

    /**
     * Placeholder for a RetrofitException of kind 1. It sets no click listener and leaves the
     * extra child's visibility alone, so what an earlier showEmptyView set there stays in effect.
     */
    private void showErrorView() {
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
     * Stores the result even when it is null or empty, then shows either an empty placeholder or
     * the content.
     */
    public void setCinemaMovieList(CinemaBusinessBoxListV1 item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 8790043)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 8790043);
            return;
        }
        this.boxList = item;
        // In the empty case movieList and the adapter's rows are left as they were; only the
        // visibility changes.
        if (item == null || CollectionUtils.isEmpty(item.list)) {
            emptyView.setVisibility(View.VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(this.getContext().getString(R.string.om));
            contentLayout.setVisibility(GONE);


        } else {
            emptyView.setVisibility(GONE);
            contentLayout.setVisibility(View.VISIBLE);
            movieList = item.list;

            // The pie and total text appear only when the summary text is non-empty and the
            // presenter reports chart data; otherwise both are hidden and only the list shows.
            if (TextUtils.isEmpty(item.summary) || !CinemaMovieShowPresenter.hasChartData(item)) {
                hidePieChart();
            } else {
                showPieChart();
                setPieChartData(item);
                tvTotalBox.setText(item.summary);
            }
            // initOrders(5) runs on every non-empty result, before the columns are built from
            // getOrders(5) and the result's indexItems, with fixedHeader passed along.
            adapter.initOrders(5);
            adapter.setData(boxList.list, adapter.buildColumns(adapter.getOrders(5), boxList.indexItems), boxList.fixedHeader);
        }
    }

    private void showPieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8128470)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8128470);
            return;
        }
        tvTotalBox.setVisibility(VISIBLE);
        pieChart.setVisibility(VISIBLE);
    }

    private void hidePieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9252441)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9252441);
            return;
        }
        tvTotalBox.setVisibility(GONE);
        pieChart.setVisibility(GONE);
    }

    @OnClick(R.id.c16)
    public void clickMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14241935)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14241935);
            return;
        }
        if (this.adapter != null) {
            // The dialog gets the current orders and the last result's indexItems, and reports
            // back through onIndexSelected because this view is passed as its listener.
            IndexSelectDialog indexDialog = new IndexSelectDialog(this.activity, this.adapter.getOrders(5), this.boxList.indexItems, this, 1);
            indexDialog.init();
            indexDialog.show();
            AnalyseTracker.track("c_a1h5pav", "b_moviepro_gbribj25_mc", new Object[]{"item", this.boxList.indexItems.toString(), "tab_id", 2});

        }
    }

    @Override
    public View getScrollableView() {
        return this;
    }

    @Override
    public void setData(CinemaBusinessBoxListV1 item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 14336811)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 14336811);
            return;
        }
        // hideProgress is called without a null check, so setControlProgress must run before any
        // load ends; loadFinishCallback fires only after the view is updated.
        progressController.hideProgress();
        setCinemaMovieList(item);
        if (this.loadFinishCallback != null) {
            this.loadFinishCallback.onLoadFinish();
        }
    }

    @Override
    public final void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 12690425)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 12690425);
            return;
        }
        progressController.hideProgress();
        // Only a RetrofitException whose kind is 1 gets the error view; any other throwable gets
        // the empty view with tap to retry.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            showErrorView();
        } else {
            showEmptyView();
        }

        if (this.loadFinishCallback != null) {
            this.loadFinishCallback.onLoadFinish();
        }
    }

    @Override
    public final void onIndexSelected(SparseIntArray orders) {
        if (PatchProxy.isSupport(new Object[]{orders}, this, changeQuickRedirect, 124574)) {
            PatchProxy.accessDispatch(new Object[]{orders}, this, changeQuickRedirect, 124574);
            return;
        }
        // Orders are saved under fixed keys even when no data is shown; the list is rebuilt only
        // when the last result has rows.
        ClickUtils.saveIndex("browse_index", "arrangment_page_v1", orders);
        if (this.boxList != null && !CollectionUtils.isEmpty(this.boxList.list)) {
            adapter.setData(boxList.list, adapter.buildColumns(orders, boxList.indexItems), boxList.fixedHeader);
        }

    }

    @Override
    public final void onDateSelected(CustomDate date, boolean isCurrentDay) {
        if (PatchProxy.isSupport(new Object[]{date, isCurrentDay ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 13595630)) {
            PatchProxy.accessDispatch(new Object[]{date, isCurrentDay ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 13595630);
            return;
        }
        // Shows progress, then loads the newly selected date with retry set to false.
        progressController.showProgress();
        presenter.loadData(false);
    }

    @Override
    public final void onDateViewClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8549726)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8549726);
            return;
        }
        AnalyseTracker.track("c_a1h5pav", "b_8UOuq", new Object[]{"tab_id", 2});
        // Same range length as dateChooser.rangeSize. The today button is labelled "回到今日".
        Bundle bundle = DateChooserBuilder.create(this.dateChooser.currentDate).setType(19).setRange("2012-01-01", 15).setTodayButton(true, "回到今日").setOptions(false, false, false, false).build();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        ActivityLauncher.start(this.activity, intent);
    }

    public void setLoadFinishCallback(LoadFinishCallback loadFinishCallback) {
        this.loadFinishCallback = loadFinishCallback;
    }

    /**
     * Returns the list's top edge as a screen y coordinate in pixels, e.g. 600 when the list
     * starts 600px below the top of the screen.
     */
    public int getListHeaderPos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7326383)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7326383);
        }
        int[] location = new int[2];
        rcList.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * True only when the last stored result has a non-empty list; an empty result that follows a
     * full one makes this false, even though the old rows stay in the adapter.
     */
    public final boolean hasData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9719031)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9719031);
        }
        return this.boxList != null && !CollectionUtils.isEmpty(this.boxList.list);
    }
}
