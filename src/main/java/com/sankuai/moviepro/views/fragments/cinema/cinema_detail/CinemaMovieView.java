/*
 * Shows one cinema's box office per movie for a chosen date, as a pie chart with a total line and
 * a horizontally scrollable table with a fixed movie-name column. The view inflates and binds its
 * layout, then creates a CinemaMoviePresenter, attaches itself to it and takes the presenter's
 * DateViewController to drive the date view. Date changes call presenter.loadData, and the
 * presenter answers through setData or onError. Those hide the loading indicator, draw the content
 * or an error state, and notify the optional load callback. Column selection and widths are shared
 * by the presenter and every table row, and the first column title follows the selected date.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinema_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.date_choose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.date_choose.DateChooserBuilder;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBox;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBoxList;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseHelper;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker2;
import com.sankuai.moviepro.modules.knb.KnbService;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaMoviePresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;
import com.sankuai.moviepro.pull.viewpager.scroll.OnPagerScrollListener;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.activities.LoadingActivity;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.fliter.filterscroll.ScrollItemComponent;
import com.sankuai.moviepro.views.block.fliter.filterscroll.ScrollHeaderCallback;
import com.sankuai.moviepro.views.block.fliter.filterscroll.model.ScrollItemData;
import com.sankuai.moviepro.views.custom_views.chart.ChartUtils;
import com.sankuai.moviepro.views.custom_views.date_view.DateViewController;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateChangeListener;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateChangeListener2;
import com.sankuai.moviepro.views.custom_views.date_view.view.DateView;
import com.sankuai.moviepro.views.custom_views.dialog.ColumnSelectDialog;
import com.sankuai.moviepro.views.custom_views.horizontal.HorizontalScrollLinearLayout;
import com.sankuai.moviepro.views.custom_views.CustomBaseView;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's list view, the scroll-header source for the table rows, the date
 * listener and the column-dialog callback. setControlProgress has to be called before any load,
 * because setData, onError and onDateChanged use controlProgress without a null check.
 */
public class CinemaMovieView extends CustomBaseView
        implements MovieListView<MovieCommonBoxList>, OnPagerScrollListener, ScrollHeaderCallback, DateChangeListener, ColumnSelectDialog.ColumnSelectCallback {
    /**
     * Created and attached in initViews. It also owns the date controller and the column
     * selection.
     */
    public CinemaMoviePresenter presenter;
    @BindView(R.id.tv_header_desc)
    public TextView tvHeaderDesc;
    @BindView(R.id.date_view)
    public DateView dateView;
    @BindView(R.id.tv_total_box)
    public TextView tvTotalBox;
    @BindView(R.id.tv_update_time)
    public TextView tvUpdateTime;
    @BindView(R.id.piechart)
    public MoviePieChart pieChart;
    @BindView(R.id.emptyView)
    public View emptyView;
    @BindView(R.id.boxList)
    public HorizontalScrollLinearLayout dataContainer;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    /**
     * Loading indicator that is shown on date changes and hidden on each result or error.
     */
    public LoadingActivity controlProgress;
    /**
     * Set only from a non-empty result. It stays null after empty or failed loads, so
     * loadDataIfNeeded keeps retrying until rows exist.
     */
    public List<MovieCommonBox> movieList;
    public DateViewController dateHelper;
    public CinemaDetailCallback loadListener;
    /**
     * Loaded once from resources. Slot 0 is overwritten on every getColumnDescs call.
     */
    public String[] columnDescs;
    /**
     * Created lazily by getWidthArray and replaced as a whole by applyWidthArray.
     */
    public SparseIntArray widthArray;
    // hot-patch redirect used by the PatchProxy checks
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The context must be a BaseActivity; the cast throws ClassCastException otherwise.
     */
    public CinemaMovieView(Context context) {
        super(context);
        // When PatchProxy reports a registered replacement for this method, the call is dispatched
        // there and the body is skipped. Every method below opens with the same check.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "64cc6fb2c02a47b76fa7dbcf32446ff3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "64cc6fb2c02a47b76fa7dbcf32446ff3");
            return;
        }
        baseActivity = (BaseActivity) context;
        initViews();
    }

    public void setControlProgress(LoadingActivity controlProgress) {
        this.controlProgress = controlProgress;
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06167c8edd0a38c85485b2a9e76f24ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06167c8edd0a38c85485b2a9e76f24ff");
            return;
        }
        // The inflated children must exist before ButterKnife.bind, and the presenter must be
        // attached before its dateHelper is read.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(getContext(), R.layout.cinema_movie_tab, this);
        ButterKnife.bind(this);

        setFillViewport(true);
        presenter = new CinemaMoviePresenter(baseActivity);
        presenter.attach(this);
        dateHelper = presenter.dateHelper;
        // Caps the date range that the controller allows at 15.
        dateHelper.maxRange = 15;
        // This listener only records analytics: change_date is 0 when a date is selected and 1
        // when it is confirmed.
        dateHelper.addDateSelectListener(new DateChangeListener2() {
            @Override
            public void onDateSelected(CustomDate date, boolean trackUpdate) {
                AnalyseTracker2.trackEvent("c_a1h5pav", "b_moviepro_676q07yv_mc", new Object[]{"tab_id", 1, "change_date", 0});
            }

            @Override
            public void onDateConfirmed(CustomDate date, boolean hasChanged) {
                AnalyseTracker2.trackEvent("c_a1h5pav", "b_moviepro_676q07yv_mc", new Object[]{"tab_id", 1, "change_date", 1});
            }
        });

        dateView.showLabel = false;
        // The same DateView is passed for both view roles the controller takes.
        dateHelper.bindViews(dateView, dateView);
        // Registers this view, so onDateChanged reloads the data after each date change.
        dateHelper.addListener(this);
        // Uses the fixed header column's width as the x position where horizontal scrolling may
        // start.
        dataContainer.setAllowStartX(((int) getResources().getDimension(R.dimen.scroll_item_header_width)));

        tvHeaderDesc.setText(getResources().getString(R.string.movie_box_detail));
        initPieChart();
    }

    /**
     * Sizes the chart before styling it, prefixes slice values with the box-office-share text, and
     * makes slice taps update the center label.
     */
    private void initPieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb73739f173a6f73257508f2eeef7052", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb73739f173a6f73257508f2eeef7052");
            return;
        }
        adjustPieChartHeight(pieChart);
        ChartUtils.stylePieChart(pieChart);

        pieChart.settings.valuePrefix = getContext().getString(R.string.boxoffice_occupy);

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                // The highlight's x value is used as the slice index, so the center text describes
                // the tapped movie. invalidate redraws it.
                int position = (int) highlight.getX();
                pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, position));
                pieChart.invalidate();
            }

            // Left empty, so tapping off the slices keeps the last center text.
            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * The presenter turns the result into PieData with the shared pie colors. The legend is turned
     * off, and slice 0 is highlighted with its label in the center, so the chart opens on the
     * first movie.
     */
    private void setPieChartData(MovieCommonBoxList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b78905a1f060fb5f337cfcccc80c13bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b78905a1f060fb5f337cfcccc80c13bc");
            return;
        }
        PieData pieData = presenter.buildPieData(data, ChartUtils.pieColorIds, getContext());
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(pieData);
        pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, 0));
        // Highlight at x 0 in data set 0, which matches the center text built for position 0.
        pieChart.highlightValue(new Highlight(0f, 0, 0));
        pieChart.invalidate();
    }

    /**
     * Makes the chart as wide as the screen and 0.49 of that width tall, plus the chart's extra
     * height. For example, 1080 px wide with 60 extra gives 529.2 + 60 = 589.2, cast to 589. The
     * existing params must be LinearLayout.LayoutParams or the cast fails.
     */
    private void adjustPieChartHeight(MoviePieChart pieChart) {
        if (PatchProxy.isSupport(new Object[]{pieChart}, this, changeQuickRedirect, false, "23bda3ff099b46ceb2dd427bf6959916", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pieChart}, this, changeQuickRedirect, false, "23bda3ff099b46ceb2dd427bf6959916");
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pieChart.getLayoutParams();
        params.width = DimenUtils.getScreenWidth();
        params.height = (int) (params.width * 0.49 + pieChart.getExtraHeight());
        pieChart.setLayoutParams(params);
    }

    /**
     * Passes the chosen column to the presenter, which holds the selection state.
     */
    public void selectColumn(int hasSelected) {
        if (PatchProxy.isSupport(new Object[]{hasSelected}, this, changeQuickRedirect, false, "8d42453a00f1bd9338906ad1bf0a74f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hasSelected}, this, changeQuickRedirect, false, "8d42453a00f1bd9338906ad1bf0a74f9");
            return;
        }
        presenter.selectColumn(hasSelected);
    }

    /**
     * Moves the controller to the given date, then loads data for it rather than for the current
     * date.
     */
    public void setSelectedDate(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "2a16b0b2910faaa8098a6d966c60959d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "2a16b0b2910faaa8098a6d966c60959d");
            return;
        }
        dateHelper.setDate(date);
        presenter.loadData(false);
    }

    public void loadData(boolean isLoadCurrentDate) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoadCurrentDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f86064c8f4a0341ff18ed67a2bcf9e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoadCurrentDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f86064c8f4a0341ff18ed67a2bcf9e1");
            return;
        }
        presenter.loadData(isLoadCurrentDate);
    }

    /**
     * Loads when the caller forces the current date or when no rows have been shown yet. If rows
     * are already loaded and force is false, nothing happens.
     */
    public void loadDataIfNeeded(boolean isLoadCurrentDate) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoadCurrentDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "34c820e50272c8a298411bf0bdce7976", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoadCurrentDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "34c820e50272c8a298411bf0bdce7976");
            return;
        }
        if (isLoadCurrentDate || movieList == null) {
            loadData(isLoadCurrentDate);
        }
    }

    /**
     * Reloads through the presenter's refresh path instead of loadData.
     */
    public void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1045931fa5875682226ca5ba5d1b2238", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1045931fa5875682226ca5ba5d1b2238");
            return;
        }
        presenter.refresh();
    }

    /**
     * Shows the network-error image and text in a fixed 400 dp area and hides the content.
     */
    private void showNetworkError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca69dbb60bbf75e4c90f41d5ce19656a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca69dbb60bbf75e4c90f41d5ce19656a");
            return;
        }
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp(400f)));
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.component_network_error_new);
        ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_net));
        contentLayout.setVisibility(GONE);
    }

    /**
     * Fills the space below the table's top: screen height minus 50 dp, the status bar and
     * dataContainer's top. For example, 1920 - 150 - 72 - 600 = 1098 px. The top is read before
     * contentLayout becomes GONE.
     */
    private void showServerError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f67f46d700ae1d5bc749d72466d5981", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f67f46d700ae1d5bc749d72466d5981");
            return;
        }
        int height = DimenUtils.getScreenHeight() - DimenUtils.dp(50f) - AppConfig.statusBarHeight - dataContainer.getTop();
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.component_get_lost_new);
        ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_server));
        contentLayout.setVisibility(GONE);
    }

    /**
     * Switches between the empty state and the content. For non-empty data it stores the list,
     * shows or hides the chart, and always rebuilds the table rows.
     */
    public void setCinemaMovieList(MovieCommonBoxList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b152d03b3788db6439204d2af013c1a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b152d03b3788db6439204d2af013c1a8");
            return;
        }
        // A null result or an empty list shows the empty state at screen height minus 213 dp and
        // the status bar, and leaves movieList unchanged.
        if (data == null || CollectionUtils.isEmpty(data.list)) {
            int height = DimenUtils.getScreenHeight() - DimenUtils.dp(213f) - AppConfig.statusBarHeight;
            emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            emptyView.setVisibility(VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.component_new_empty_statue);
            ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getContext().getString(R.string.empty_coming));
            contentLayout.setVisibility(GONE);
            return;
        }
        emptyView.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);
        this.movieList = data.list;

        // The chart and total appear only when the total is non-zero and the presenter reports box
        // data as available. Otherwise only the table is shown.
        if (data.box != 0 && CinemaMoviePresenter.isBoxAvailable(data)) {
            showChartViews();
            setPieChartData(data);
            // The label reads: date label, total-box text, ": ", the box value, then the yuan
            // unit.
            String totalBox = DateUtils.getDateLabel(dateHelper.currentDate) + getContext().getString(R.string.allocation_cinema_total_box) + ": ";
            totalBox += data.box + getContext().getString(R.string.yuan);
            tvTotalBox.setText(totalBox);
            // Update info is left blank when the selected date counts as realtime.
            String updateInfo = DateUtils.isRealtime(dateHelper.currentDate) ? "" : data.updateInfo;
            tvUpdateTime.setText(updateInfo);
        } else {
            hideChartViews();
        }

        populateDataRows();
    }

    private void showChartViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c219746c0dc33c29366784b26165d40e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c219746c0dc33c29366784b26165d40e");
            return;
        }
        tvTotalBox.setVisibility(VISIBLE);
        tvUpdateTime.setVisibility(VISIBLE);
        pieChart.setVisibility(VISIBLE);
    }

    private void hideChartViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a33a76443bd4561dd1561feec711d893", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a33a76443bd4561dd1561feec711d893");
            return;
        }
        tvTotalBox.setVisibility(GONE);
        tvUpdateTime.setVisibility(GONE);
        pieChart.setVisibility(GONE);
    }

    /**
     * Rebuilds the whole table: a header row, then one clickable row per movie, in list order.
     */
    public void populateDataRows() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ff731bfb9939094ec13964cba2e480d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ff731bfb9939094ec13964cba2e480d");
            return;
        }
        // With no rows loaded, the existing table is left as it is.
        if (CollectionUtils.isEmpty(movieList)) {
            return;
        }
        dataContainer.removeAllViews();
        // Scrolls the header back to 0 so the new rows start aligned.
        dataContainer.scrollHeaderTo(0);

        // Header row index -1 carries the column titles and the fixed movie-name column title,
        // with no release info and color 0, which becomes the default color.
        dataContainer.addView(createRowComponent(-1, getColumnDescs(), null, "", getFixationTableName(), 0));

        for (int i = 0; i < movieList.size(); i++) {
            MovieCommonBox item = movieList.get(i);
            // Row i gets the presenter's values for the selected columns. A release color that
            // parses to 0 falls back to the default in createRowComponent.
            ScrollItemComponent headerComponent = createRowComponent(i, presenter.getRowValues(item), item.movieName, item.releaseInfo, null, ColorUtils.parseColor(item.releaseInfoColor));
            headerComponent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap records the movie id, then opens that movie's detail page through the
                    // app's KnbService.
                    AnalyseTracker2.trackEvent("c_a1h5pav", "b_moviepro_o3942seh_mc", new Object[]{"movie_id", item.movieId});
                    ((KnbService) MovieProApplication.getInstance(getContext()).getComponent().getKnbService()).openMovieDetail(baseActivity, item.movieId);
                }
            });

            dataContainer.addView(headerComponent);
        }
    }

    /**
     * Builds one table row from its cell values, name, release info and fixed-column title. Every
     * row shares the presenter's selection array and this view's width array, so all columns line
     * up.
     */
    private ScrollItemComponent createRowComponent(int row, String[] dataArr, String movieName, String releaseInfo, String columnValue, int infoColor) {
        if (PatchProxy.isSupport(new Object[]{row, dataArr, movieName, releaseInfo, columnValue, new Integer(infoColor)}, this, changeQuickRedirect, false, "b49cf6aa1f939e8331bc1f6fac4e5f5e", 4611686018427387904L)) {
            return (ScrollItemComponent) PatchProxy.accessDispatch(new Object[]{row, dataArr, movieName, releaseInfo, columnValue, new Integer(infoColor)}, this, changeQuickRedirect, false, "b49cf6aa1f939e8331bc1f6fac4e5f5e");
        }

        // A color of 0 means none was given, so the hex_666666 color resource is used instead.
        if (infoColor == 0) {
            infoColor = getResources().getColor(R.color.hex_666666);
        }
        ScrollItemData scrollData = ScrollItemComponent.createData(dataArr, movieName, releaseInfo, columnValue, infoColor);
        // Data rows get selected index 0. The header row (-1) gets no selection.
        if (row != -1) {
            scrollData.selectedIndexes = Arrays.asList(0);
        }

        return ScrollItemComponent.create(getContext(), scrollData, row, presenter.getSelectedArray(), getWidthArray());
    }

    @OnClick(R.id.iv_more)
    public void clickMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72c92a8acd88a2f2f02542191ccdd3a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72c92a8acd88a2f2f02542191ccdd3a9");
            return;
        }
        // The dialog starts from the current selection and titles, and reports back through this
        // view's ColumnSelectCallback.
        ColumnSelectDialog columnSelectDialog = new ColumnSelectDialog(baseActivity, presenter.getSelectedArray(), getColumnDescs(), this);
        columnSelectDialog.setup();
        columnSelectDialog.show();

        // Records the column selection as it was when the dialog opened.
        String columnStr = AnalyseHelper.buildItemValue(presenter.getSelectedArray(), getColumnDescs());
        AnalyseTracker2.trackEvent("c_a1h5pav", "b_moviepro_gbribj25_mc", new Object[]{"item", columnStr, "tab_id", 1});
    }

    /**
     * Order matters: hide loading, render the result, then tell the callback that loading has
     * finished.
     */
    @Override
    public void setData(MovieCommonBoxList r) {
        if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false, "235a44194a4cb4f7f82fa203d601b803", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect, false, "235a44194a4cb4f7f82fa203d601b803");
            return;
        }
        controlProgress.hideLoading();
        setCinemaMovieList(r);
        if (loadListener != null) {
            loadListener.onLoadFinished();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "668377fc0f7627ed02a55b34985493e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "668377fc0f7627ed02a55b34985493e3");
            return;
        }
        controlProgress.hideLoading();
        // Only a RetrofitException of kind 1 shows the server-error state. Any other error shows
        // the network-error state.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            showServerError();
        } else {
            showNetworkError();
        }
        if (loadListener != null) {
            loadListener.onLoadFinished();
        }
    }

    @Override
    public void applyWidthArray(SparseIntArray newWidthArray) {
        if (PatchProxy.isSupport(new Object[]{newWidthArray}, this, changeQuickRedirect, false, "a6cca359ac994b4d1bbe5be6c54e17f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newWidthArray}, this, changeQuickRedirect, false, "a6cca359ac994b4d1bbe5be6c54e17f9");
            return;
        }
        // The presenter receives the new widths before the field is replaced.
        presenter.updateSortArray(newWidthArray);
        widthArray = newWidthArray;
        // Both the presenter and the existing rows receive the new array. Rows built later read it
        // through getWidthArray.
        dataContainer.dispatchState(newWidthArray);
    }

    /**
     * Rewrites the first column title of the header row bound to the scroll layout, so it matches
     * the newly selected date. It does nothing when no header is bound.
     */
    private void updateHeaderDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98a3c759644a7d09f02bf52ee50b5c52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98a3c759644a7d09f02bf52ee50b5c52");
            return;
        }
        ScrollItemComponent bindHeader = dataContainer.getBindHeader();
        if (bindHeader != null) {
            ScrollItemData data = bindHeader.getData();
            data.columns.get(0).text = getBoxofficeDesc();
            bindHeader.setData(data);
        }
    }

    @Override
    public void onDateChanged(CustomDate date, boolean changeImmediately) {
        if (PatchProxy.isSupport(new Object[]{date, changeImmediately ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "908a73195887a0773ad292bd0c20df6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date, changeImmediately ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "908a73195887a0773ad292bd0c20df6d");
            return;
        }
        // Shows loading and retitles the header before asking for data, so the title changes
        // without waiting for the response.
        controlProgress.showLoading();
        updateHeaderDesc();
        presenter.loadData(false);
    }

    @Override
    public void openDateChooser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "821b72bc6f864403758e97c92024a320", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "821b72bc6f864403758e97c92024a320");
            return;
        }
        // Opens the multi-type date chooser at the current date. It allows at most 10 selections,
        // uses the range given as "2012-01-01" and 15, and sets all four flags to false.
        AnalyseTracker2.trackEvent("c_a1h5pav", "b_8UOuq", new Object[]{"tab_id", 1});

        Bundle bundle = DateChooserBuilder.of(dateHelper.currentDate)
                .setMaxCount(10)
                .setRange("2012-01-01", 15)
                .setFlags(false, false, false, false)
                .build();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        IntentUtils.go(baseActivity, intent);
    }

    /**
     * Returns the table's top y position on screen, taken from getLocationOnScreen.
     */
    @Override
    public int getListHeaderPos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2044cd1e59b9f876c004831ad41e6b63", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2044cd1e59b9f876c004831ad41e6b63");
        }
        int[] src = new int[2];
        dataContainer.getLocationOnScreen(src);
        return src[1];
    }

    /**
     * The presenter owns the selection, so the rows, the dialog and this view all read the same
     * array.
     */
    @Override
    public SparseIntArray getSelectedArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c52c47633adc2fd4ae83072b58075d5d", 4611686018427387904L)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c52c47633adc2fd4ae83072b58075d5d");
        }
        return presenter.getSelectedArray();
    }

    /**
     * Builds the widths from the column titles on first use. After that, the same array is
     * returned until applyWidthArray replaces it.
     */
    @Override
    public SparseIntArray getWidthArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ad26b8b660e662ae2fd9984622f1985", 4611686018427387904L)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ad26b8b660e662ae2fd9984622f1985");
        }
        String[] dataArr = getColumnDescs();
        if (widthArray == null) {
            widthArray = new SparseIntArray();

            ScrollItemComponent.initWidths(widthArray, dataArr);
        }
        return widthArray;
    }

    /**
     * Returns the same cached array each time. Slot 0 is set from the selected date on every call,
     * so holders of the array see the updated title. The resource array must not be empty.
     */
    @Override
    public String[] getColumnDescs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f164a892ed05c6e1822af8284e34240c", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f164a892ed05c6e1822af8284e34240c");
        }
        if (columnDescs == null) {
            columnDescs = getContext().getResources().getStringArray(R.array.movie_column_list);
        }
        columnDescs[0] = getBoxofficeDesc();
        return columnDescs;
    }

    /**
     * A zero result from comparing the selected date with today picks the allocation-statistics
     * title. A positive result picks the presale title, and a negative result picks the
     * split-box-office title.
     */
    private String getBoxofficeDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a38fbe2ba96d0c9c49e29caa1193200d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a38fbe2ba96d0c9c49e29caa1193200d");
        }
        int compareResult = DateUtils.compareWithToday(dateHelper.currentDate);
        if (compareResult == 0) {
            return getResources().getString(R.string.ticket_box_statistic_allocation);
        } else if (compareResult > 0) {
            return getResources().getString(R.string.ticket_box_presell);
        } else {
            return getResources().getString(R.string.txt_fenzhang_box_office);
        }
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return dataContainer;
    }

    /**
     * Title of the fixed movie-name column in the header row.
     */
    @Override
    public String getFixationTableName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f1162b0198f495d661d963ad71b580e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f1162b0198f495d661d963ad71b580e");
        }
        return getResources().getString(R.string.movie_name2);
    }

    /**
     * Optional callback. setData and onError notify it only when it is non-null.
     */
    public void setLoadFinishCallback(CinemaDetailCallback loadFinishCallback) {
        this.loadListener = loadFinishCallback;
    }

    /**
     * The whole view is what scrolls.
     */
    @Override
    public View getScrollableView() {
        return this;
    }
}
