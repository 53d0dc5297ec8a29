/*
 * Shows one cinema's per-movie box-office breakdown as a pie chart, a total line and a list, using
 * a CinemaBoxPresenter that this view creates and attaches to itself. User actions (date arrows or
 * picks, the two sale tabs, the index dialog, tapping the error view) go to presenter.loadData or
 * rebuild the list headers. The presenter answers through setData or onError, which hide progress,
 * swap the content and empty views and fire the optional LoadFinishCallback. The presenter's
 * DateController is shared with the DateView and the adapter, so the selected date lives in one
 * place.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.databinding.CinemaBusinessBinding;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooserBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxPresenter;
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

import java.util.List;

/**
 * Acts as the presenter's BaseView, so setData and onError are its load results; the other
 * interfaces bring in sale-button, pager, date and index-dialog callbacks.
 */
public class CinemaMovieView extends BaseCustomView implements SaleSelectButton.PointCheckListener, BaseView<CinemaBusinessBoxListV1>, PagerContract.PagerCallback, DateSelectListener, IndexSelectDialog.IndexSelectListener {

    @BindView(R.id.bz2)
    public TextView tvHeaderDesc;

    @BindView(R.id.b4k)
    public MoviePieChart pieChart;

    @BindView(R.id.c73)
    public TextView tvTotalBox;

    @BindView(R.id.vb)
    public DateView dateView;

    @BindView(R.id.v0)
    public VerticalSingleTouchRecyclerView rcList;

    @BindView(R.id.a0v)
    public View emptyView;

    @BindView(R.id.st)
    public LinearLayout contentLayout;

    /**
     * The same object as presenter.dateChooser, assigned in initViews; the adapter is built with
     * it too.
     */
    public DateController dateViewController;

    public CinemaBoxPresenter presenter;
    public CinemaBusinessAdapter adapter;

    public ProgressController progressController;
    public LoadFinishCallback loadFinishCallback;
    /**
     * Last result handed to setCinemaMovieList, kept even when null or empty; clickMore and
     * onIndexSelected read its indexItems and list.
     */
    public CinemaBusinessBoxListV1 boxData;
    /**
     * Only set from a non-empty result, so it stays null until the first list arrives, and refresh
     * uses that null to decide whether to load.
     */
    public List<CinemaBusinessBoxListV1.MovieList> movieList;
    public ProgressBar progressBar;
    public View rootView;

    /**
     * The context is cast to BaseActivity, so any other Context fails here with a
     * ClassCastException; rootView must hold the layout that CinemaBusinessBinding binds.
     */
    public CinemaMovieView(Context context, View rootView) {
        super(context);
        activity = (BaseActivity) context;
        this.rootView = rootView;
        initViews();
    }

    /**
     * Must be set before a load completes, because setData, onError and onDateSelected call it
     * without a null check.
     */
    public void setControlProgress(ProgressController progressController) {
        this.progressController = progressController;
    }

    private void initViews() {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(getContext(), R.layout.hr, this);
        // Binding has to come before any use of the @BindView fields below, or they are still
        // null.
        ButterKnife.bind(this);

        setFillViewport(true);

        // The presenter must exist before dateViewController is read from its dateChooser.
        presenter = new CinemaBoxPresenter(activity);
        presenter.attachView(this);


        dateViewController = presenter.dateChooser;
        dateViewController.dateType = 15;
        // These date arrow callbacks only send tracking events; reloading on a date change happens
        // in onDateSelected.
        dateViewController.setDateSwitchListener(new DateSwitchListener() {
            @Override
            public void onNextSelected(CustomDate item, boolean isDisable) {
                AnalyseTracker.trackClick("c_a1h5pav", "b_moviepro_676q07yv_mc", new Object[]{"tab_id", 1, "change_date", 1});
            }

            @Override
            public void onPreSelected(CustomDate item, boolean isDisable) {
                AnalyseTracker.trackClick("c_a1h5pav", "b_moviepro_676q07yv_mc", new Object[]{"tab_id", 1, "change_date", 0});
            }
        });
        dateView.defaultMode = false;
        // Registers dateView for both arguments and routes date selections to this view's
        // onDateSelected.
        dateViewController.addDateView(dateView, dateView);
        dateViewController.setDateSelectListener(this);

        tvHeaderDesc.setText(getResources().getString(R.string.y6));

        initPieChart();

        //初始化列表
        ListUtils.initList(activity, rcList);
        adapter = new CinemaBusinessAdapter(dateViewController, activity, 3);
        rcList.setAdapter(adapter);

        // Binds against the outer rootView, not this view, so the adapter can reach views outside
        // this layout.
        CinemaBusinessBinding cinemaBusinessBinding = CinemaBusinessBinding.bind(rootView);
        adapter.setBinding(cinemaBusinessBinding);

        dateView.refreshView();

        // The sale button lives inside dateView's layout, so it is found there; this view is its
        // listener.
        SaleSelectButton saleSelectButton = (SaleSelectButton) dateView.findViewById(R.id.k4);
        saleSelectButton.labelView.setTextSize(10);
        saleSelectButton.setVisibility(VISIBLE);
        saleSelectButton.setState(true, true);
        saleSelectButton.setListener(this);

        View centerLayout = dateView.findViewById(R.id.c6m);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) centerLayout.getLayoutParams();
        // Changes the existing LayoutParams object in place to put a 2dp top margin on the date
        // view's center block.
        lp.topMargin = DensityUtils.dp2px(2);

        // Looked up by hand rather than bound; it is shown on tab changes and hidden when setData
        // or onError runs.
        progressBar = (ProgressBar) findViewById(R.id.bas);
    }

    private void initPieChart() {
        adjustPieChartSize(pieChart);

        ChartUtils.setupPieChart(pieChart);

        pieChart.settings.valuePrefix = getContext().getString(R.string.ec);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                // The highlight's x value is used as the slice index, so tapping slice 2 builds
                // the center text for index 2.
                int seriesIndex = (int) highlight.getX();
                pieChart.setCenterText(ChartUtils.getCenterText(getContext(), pieChart, seriesIndex));
                pieChart.invalidate();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 设置饼图数据
     */
    private void setPieChartData(CinemaBusinessBoxListV1 boxListV1) {
        PieData pieData = presenter.buildPieData(boxListV1, ChartUtils.COLORS, getContext());
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(pieData);
        // The center text and the highlight both start at entry 0 of data set 0, so the first
        // slice is selected as soon as data arrives.
        pieChart.setCenterText(ChartUtils.getCenterText(getContext(), pieChart, 0));
        Highlight pieHighlight = new Highlight(0, 0, 0);
        pieChart.highlightValue(pieHighlight);
        pieChart.invalidate();
    }

    private void adjustPieChartSize(MoviePieChart pieChart) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pieChart.getLayoutParams();
        // Full screen width by 240dp; with a density of 3 the height comes to 720px.
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = DensityUtils.dp2px(240);
        pieChart.setLayoutParams(layoutParams);
    }


    public final void setTabPosition(int position) {
        presenter.setTabPosition(position);
    }

    /**
     * Sets the date on the shared controller first so the presenter's load reads the new date.
     */
    public void setSelectedDate(CustomDate date) {
        dateViewController.setSelectedDate(date);
        presenter.loadData(false);
    }

    private void loadData(boolean fulled) {
        presenter.loadData(fulled);
    }

    /**
     * Loads when a full reload is asked for or no list has arrived yet; the adapter's current
     * index is reapplied in either case, even while a load is still running.
     */
    public final void refresh(boolean fulled) {
        if (fulled || movieList == null) {
            loadData(fulled);
        }
        refreshAdapter();
    }

    @Override
    public View getScrollableView() {
        // The view itself is the scrolling container (it uses setFillViewport), so the pager gets
        // this.
        return this;
    }

    private void refreshAdapter() {
        if (adapter != null && adapter.currentIndex != null) {
            adapter.applyIndex(adapter.currentIndex);
        }
    }

    public final void reloadPresenter() {
        presenter.reload();
    }

    /**
     * Used for errors other than the network case; the empty view gets a fixed 400dp height and
     * tapping it starts a full reload.
     */
    private void showErrorView() {
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(400)));
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.a0p));
        emptyView.findViewById(R.id.ba1).setVisibility(VISIBLE);

        contentLayout.setVisibility(GONE);

        emptyView.setOnClickListener(v -> loadData(true));
    }

    /**
     * The height fills the screen below the list: with a 2000px screen, 50dp as 150px, a 72px
     * status bar and rcList top at 300px, it is 2000-150-72-300 = 1478px. No click listener is set
     * here, so one set earlier by showErrorView stays in effect.
     */
    private void showNetworkErrorView() {
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.getScreenHeight() - DensityUtils.dp2px(50) - ScreenConfig.statusBarHeight - rcList.getTop()));
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));

        contentLayout.setVisibility(GONE);
    }

    public void setCinemaMovieList(CinemaBusinessBoxListV1 boxListV1) {
        this.boxData = boxListV1;
        // A null result and an empty list are both shown as the empty state, sized as screen
        // height minus 213dp minus the status bar; movieList keeps its old value.
        if (boxListV1 == null || CollectionUtils.isEmpty(boxListV1.list)) {
            emptyView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.getScreenHeight() - DensityUtils.dp2px(213) - ScreenConfig.statusBarHeight));
            emptyView.setVisibility(VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getContext().getString(R.string.om));
            contentLayout.setVisibility(GONE);
            return;
        }

        emptyView.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);

        movieList = boxListV1.list;

        // The chart and total appear only when a summary text exists and the presenter says the
        // data can be charted; otherwise both are gone.
        if (TextUtils.isEmpty(boxListV1.summary) || !CinemaBoxPresenter.canShowPieChart(boxListV1)) {
            hidePieChart();
        } else {
            showPieChart();
            setPieChartData(boxListV1);
            tvTotalBox.setText(boxListV1.summary);
        }


        if (adapter != null) {
            List<CinemaBusinessBoxListV1.MovieList> data = boxListV1.list;
            // Headers come from the adapter's saved index selection applied to this result's
            // indexItems, so a new date keeps the user's chosen columns.
            adapter.setListData(data, adapter.buildHeaderItems(adapter.getSelectedIndex(3), boxListV1.indexItems), boxListV1.fixedHeader);
        }
    }

    private void showPieChart() {
        tvTotalBox.setVisibility(VISIBLE);
        pieChart.setVisibility(VISIBLE);
    }

    private void hidePieChart() {
        tvTotalBox.setVisibility(GONE);
        pieChart.setVisibility(GONE);
    }

    @OnClick(R.id.bz7)
    public void clickMore() {
        if (adapter != null) {
            // The dialog starts from the adapter's current selection and the last result's
            // indexItems, and reports back through onIndexSelected.
            IndexSelectDialog dialog = new IndexSelectDialog(activity, adapter.getSelectedIndex(3), boxData.indexItems, this, 1);
            dialog.initView();
            dialog.show();
            AnalyseTracker.trackClick("c_a1h5pav", "b_moviepro_gbribj25_mc", new Object[]{"item", adapter.getSelectedIndex(3).toString(), "tab_id", 1});
        }
    }

    @Override
    public void setData(CinemaBusinessBoxListV1 data) {
        progressController.hideProgress();
        progressBar.setVisibility(GONE);
        // The update time under the date row changes only when the result has non-empty
        // updateInfo; otherwise the earlier text stays.
        if (data != null && !TextUtils.isEmpty(data.updateInfo)) {
            dateView.setUnderTime(data.updateInfo);
        }
        setCinemaMovieList(data);
        if (loadFinishCallback != null) {
            loadFinishCallback.onLoadFinish();
        }
    }

    @Override
    public final void onError(Throwable e) {
        progressController.hideProgress();
        progressBar.setVisibility(GONE);
        // A RetrofitException whose kind is 1 gets the network-error layout; every other throwable
        // gets the generic error layout.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            showNetworkErrorView();
        } else {
            showErrorView();
        }
        if (loadFinishCallback != null) {
            loadFinishCallback.onLoadFinish();
        }
    }

    @Override
    public final void onIndexSelected(SparseIntArray array) {
        // Saves the chosen index array first, then rebuilds headers from it over the data already
        // held, with no new request; if there is no data, only the save happens.
        ClickUtils.save("browse_index", "box_page_v1", array);
        if (boxData != null && !CollectionUtils.isEmpty(boxData.list)) {
            adapter.setListData(boxData.list, adapter.buildHeaderItems(array, boxData.indexItems),
                    boxData.fixedHeader);
        }
    }

    @Override
    public final void onDateSelected(CustomDate item, boolean isFirst) {
        // A date change reloads without the full flag and shows the controller's progress instead
        // of the local progressBar.
        progressController.showProgress();
        presenter.loadData(false);
    }

    @Override
    public final void onCustomDateClick() {
        AnalyseTracker.trackClick("c_a1h5pav", "b_8UOuq", new Object[]{"tab_id", 1});
        // Opens the date chooser at the current date with the mode, earliest start and options
        // given to the builder; the chosen date is expected to come back through setSelectedDate.
        Bundle bundle = DateChooserBuilder.create(dateViewController.currentDate)
                .setMode(10)
                .setTodayButton(true, "回到今日")
                .setStartDate("2012-01-01", 15)
                .setOptions(false, false, false, false)
                .build();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        ActivityLauncher.start(activity, intent);
    }

    public void setLoadFinishCallback(LoadFinishCallback loadFinishCallback) {
        this.loadFinishCallback = loadFinishCallback;
    }

    @Override
    public final void onFirstTabSelected() {
        // Each sale tab stores its type on the presenter before a full reload, so the request uses
        // the new type.
        progressBar.setVisibility(VISIBLE);
        presenter.selectedType = 0;
        loadData(true);
    }

    @Override
    public final void onSecondTabSelected() {
        progressBar.setVisibility(VISIBLE);
        presenter.selectedType = 1;
        loadData(true);
    }

    /**
     * Gives the list's top edge in screen coordinates; location[1] is the y value.
     */
    public int getListHeaderPos() {
        int[] location = new int[2];
        rcList.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Matches the non-empty test in setCinemaMovieList, so it is true only while the list content
     * is shown.
     */
    public final boolean hasData() {
        return boxData != null && !CollectionUtils.isEmpty(boxData.list);
    }
}
