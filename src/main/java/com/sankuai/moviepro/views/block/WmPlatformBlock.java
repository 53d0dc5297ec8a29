/*
 * Shows a movie's revenue or heat trend per platform as a line chart, with a platform switch,
 * revenue and heat tabs, legend tags for series and a date picker. bind reads the platform list
 * once, records each platform's date ranges, empty flags and link, and draws the first chart from
 * the data it was given. Later platform, tab or date changes call loadData, which fetches on an IO
 * thread and, back on the main thread, runs prepareDateLabels and then buildChart. platformType
 * and the per-platform mode fields decide which range and mode each reload uses.
 */
package com.sankuai.moviepro.views.block;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.components.ColorBorderText;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.TypeName;
import com.sankuai.moviepro.model.entities.wbmoviedetail.GraphPoint;
import com.sankuai.moviepro.model.entities.wbmoviedetail.WebMovieGraph;
import com.sankuai.moviepro.model.entities.wbmoviedetail.WebMoviePlatform;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.custom_views.MutButtonLayout;
import com.sankuai.moviepro.views.customviews.StatusView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.PlatformMarkerView;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also the click listener for the revenue tab, heat tab and link container, which initViews wires
 * to this instance.
 */
public class WmPlatformBlock extends LinearLayout implements View.OnClickListener {

    /**
     * Shared by all instances and read by every method's guard: when PatchProxy.isSupport reports
     * a handler for the method's numeric id, the arguments go to accessDispatch and the method's
     * own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The guard decides whether initViews runs here; when it does, every view field is found and
     * the chart styled before bind, loadData or any click can use them.
     */
    public WmPlatformBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 6452437)) {
            initViews();
        } else {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 6452437);
        }
    }

    public int platformType;//收入界面 爱奇艺2，优酷1，腾讯3；热度界面同理
    /**
     * Set in bind when a platform's revenue graph (listForGraph index 0) or heat graph (index 1)
     * has no first series or that series has no points; the platform switch reads them to disable
     * a tab and force the other mode.
     */
    public boolean tencentRevenueEmpty, iqiyiRevenueEmpty, youkuRevenueEmpty, tencentHeatEmpty, iqiyiHeatEmpty, youkuHeatEmpty;
    /**
     * Supplies resources for styling data sets and is the activity used to open links and the date
     * picker.
     */
    public Activity hostActivity;
    /**
     * Range last passed to setDateView; the date picker limits its choices to this range's
     * startDate and endDate.
     */
    public DateRange currentRange;
    public MutButtonLayout platformSwitch;
    public LinearLayout tabLayout, legendLayout;
    public ConstraintLayout linkContainer;
    public TextView revenueTab, heatTab;
    public SimpleDateView dateView;
    public MovieLineChart lineChart;
    public PlatformMarkerView marker;
    public NewHostUsecase hostUsecase;
    public KnbNavigator knbBridge;
    public long movieId;
    /**
     * Rebuilt by every setDateView call; holds the current date selection, which a date view click
     * hands to the picker and onEventMainThread updates.
     */
    public CalendarDateController dateRangeController;
    /**
     * Days of the displayed range in DATE_FORMAT; an entry's position is its x value in the chart,
     * and series points are matched against these strings.
     */
    public List<String> dateStrings = new ArrayList<>();
    /**
     * Same days as dateStrings in DATE_LOOSE_FORMAT for the axis labels; prepareDateLabels clears
     * it and buildChart refills it, so the two must run in that order to keep both lists the same
     * length.
     */
    public List<String> displayDates = new ArrayList<>();
    /**
     * Maps a series index to the data set a legend tap hid, so a second tap can show that same
     * object again; cleared whenever a revenue or heat tab is clicked.
     */
    public HashMap<Integer, ILineDataSet> hiddenDataSets = new HashMap<>();

    /**
     * Link opened by the link container for each platform type, copied from the platform list in
     * bind.
     */
    public String tencentJumpUrl, iqiyiJumpUrl, youkuJumpUrl, allJumpUrl;
    public static HashMap<Integer, String> tabNames = new HashMap<>();

    /**
     * Date range of the overall platform, type 0; stays null when bind finds no such entry, and
     * the switch then skips reloading for it.
     */
    public DateRange allDateRange = null;
    /**
     * Each revenue range is the platform entry's own dateRange object and each heat range a
     * separate copy, so a date picked in one mode changes only that mode's defaults.
     */
    public DateRange tencentRevenueRange = null, iqiyiRevenueRange = null, youkuRevenueRange = null,
            tencentHeatRange = null, iqiyiHeatRange = null, youkuHeatRange = null;

    //0为收入模式，2为热度模式
    public int tencentMode = 0, iqiyiMode = 0, youkuMode = 0;

    /**
     * Shown in place of the chart for empty or failed results; found last in initViews.
     */
    public StatusView statusView;

    /**
     * Whether the legend tag for each series index is on; buildChart sets every entry to true when
     * it draws more than one series.
     */
    public SparseBooleanArray selectedSeries = new SparseBooleanArray();

    /**
     * Pending chart request; replaced by each loadData call and cancelled on detach.
     */
    private Subscription loadSubscription;
    /**
     * Tracks registration with RxEventBus for the date picker result, so registering happens at
     * most once per pick and unregistering only when registered.
     */
    private boolean busRegistered;

    /**
     * Stores the mode, 0 for revenue or 2 for heat, for the platform in platformType; the overall
     * type 0 has no mode field and is ignored.
     */
    private void setFirstPlatformMode(int mode) {
        if (platformType == 3) {
            tencentMode = mode;
        } else if (platformType == 2) {
            iqiyiMode = mode;
        } else if (platformType == 1) {
            youkuMode = mode;
        }
    }

    /**
     * Points the date view at a range: the outer bounds come from startDate and endDate, the
     * initial selection from defaultStartDate and defaultEndDate, all parsed with DATE_FORMAT. A
     * new CalendarDateController replaces the old one on each call, and currentRange is updated
     * for the picker's limits.
     */
    private void setDateView(DateRange range) {
        if (!PatchProxy.isSupport(new Object[]{range}, this, changeQuickRedirect, 3446912)) {
            // A null range, such as one for a platform type bind never saw, leaves the date view,
            // controller and currentRange as they were.
            if (range == null) {
                return;
            }
            dateView.setCustomShowYear(false);
            currentRange = range;
            CustomDate startDate = new CustomDate();
            // Both CustomDate objects use dateType 4, the same type prepareDateLabels uses to
            // build the chart's day labels.
            startDate.dateType = 4;
            startDate.startCalendar = DateUtils.parseCalendar(range.startDate, DateUtils.DATE_FORMAT);
            startDate.endCalendar = DateUtils.parseCalendar(range.endDate, DateUtils.DATE_FORMAT);

            CustomDate defaultDate = new CustomDate();
            defaultDate.dateType = 4;
            defaultDate.startCalendar = DateUtils.parseCalendar(range.defaultStartDate, DateUtils.DATE_FORMAT);
            defaultDate.endCalendar = DateUtils.parseCalendar(range.defaultEndDate, DateUtils.DATE_FORMAT);

            dateRangeController = new CalendarDateController(startDate, defaultDate);
            dateRangeController.addDateView(dateView, null);
        } else {
            PatchProxy.accessDispatch(new Object[]{range}, this, changeQuickRedirect, 3446912);
        }
    }

    /**
     * Adds one tappable legend tag for a series index, coloured and named like the series. A tap
     * flips the tag's selection, records it in selectedSeries and hides or shows the matching data
     * set in the chart currently drawn.
     */
    public void addLegendTag(int color, int index, String text) {
        if (!PatchProxy.isSupport(new Object[]{color, index, text}, this, changeQuickRedirect, 8846251)) {
            ColorBorderText.ColorBorderItem item = new ColorBorderText.ColorBorderItem();
            item.color = color;
            item.name = text;
            item.selected = selectedSeries.get(index);
            ColorBorderText legendTag = new ColorBorderText(getContext());
            legendTag.setData(item);
            // The tag starts selected because buildChart puts true for this series into
            // selectedSeries just before calling here.
            legendTag.setSelected(true);
            this.legendLayout.addView(legendTag
                    , new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.c4)));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) legendTag.getLayoutParams();
            params.rightMargin = DensityUtils.dp(10);
            legendTag.setLayoutParams(params);
            // The tag carries the series index so the shared click code knows which data set to
            // toggle.
            legendTag.setTag(index);
            legendTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_qzipq1c3_mc");
                    boolean selected = !v.isSelected();
                    v.setSelected(selected);
                    int seriesIndex = (int) v.getTag();
                    selectedSeries.put(seriesIndex, selected);

                    // Data sets are read from the chart at tap time, so a tap acts on whatever
                    // line data is installed then.
                    List<ILineDataSet> dataSets = lineChart.getLineData().getDataSets();

                    // Hiding keeps the data set in hiddenDataSets; an index beyond the current
                    // number of data sets is ignored apart from the tag and selectedSeries change.
                    if (!selected) {
                        if (seriesIndex < dataSets.size()) {
                            ILineDataSet dataSet = dataSets.get(seriesIndex);
                            dataSet.setVisible(false);
                            hiddenDataSets.put(seriesIndex, dataSet);
                            lineChart.invalidate();
                        }
                    } else {
                        // Showing needs the object stored when it was hidden; if a tab click
                        // cleared hiddenDataSets in between, nothing becomes visible and only the
                        // tag changes.
                        ILineDataSet dataSet = hiddenDataSets.get(seriesIndex);
                        if (dataSet != null) {
                            dataSet.setVisible(true);
                            lineChart.invalidate();
                        }
                    }

                    // The marker view is invalidated after every tap, whichever branch ran.
                    if (marker != null) {
                        marker.invalidate();
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{color, index, text}, this, changeQuickRedirect, 8846251);
        }
    }

    /**
     * Turns graph series into line data aligned to dateStrings and installs it with legend, axis
     * scale, labels and marker. prepareDateLabels must have filled dateStrings for the same range
     * and emptied displayDates first. Returns the installed data, or null when there are no
     * series.
     */
    public final LineData buildChart(List<WebMovieGraph> datas) {
        if (!PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, 2895349)) {
            // With no series the chart data and legend are cleared so no old lines remain.
            if (ListUtils.isEmpty(datas)) {
                lineChart.setData(null);
                legendLayout.removeAllViews();
                lineChart.invalidate();
                return null;
            }
            // Old legend tags go before new ones are added; displayDates is then extended from
            // dateStrings, which is why it must start empty.
            legendLayout.removeAllViews();
            List<ILineDataSet> lineDataSets = new ArrayList<>();
            for (String date : dateStrings) {
                displayDates.add(DateUtils.convertFormat(date, DateUtils.DATE_FORMAT, DateUtils.DATE_LOOSE_FORMAT));
            }
            for (int i = 0; i < datas.size(); i++) {
                WebMovieGraph graph = datas.get(i);
                // A legend appears only for two or more series; a single series hides it and gets
                // no tag.
                if (datas.size() > 1) {
                    selectedSeries.put(i, true);
                    legendLayout.setVisibility(VISIBLE);
                    addLegendTag(MovieChartUtils.parseColor(graph.color), i, graph.tab.name);
                } else {
                    legendLayout.setVisibility(GONE);
                }
                List<GraphPoint> subList = graph.list;
                List<Entry> lineEntries = new ArrayList<>();
                // Walks every day with c while idx points at the next unused point of this series,
                // so points must be ordered by date. Example: days [d0, d1, d2] and points for d0
                // and d2 give entries at x 0, 1, 2 with values v0, NaN, v2. A point whose date
                // matches no remaining day stops idx, so every later day becomes NaN.
                for (int c = 0, idx = 0; c < dateStrings.size(); c++) {
                    GraphPoint selected = null;
                    if (idx < subList.size()) {
                        selected = subList.get(idx);
                    }
                    if (selected != null && selected.dateTimeDesc.equals(dateStrings.get(c))) {
                        lineEntries.add(new Entry(c, selected.value, selected));
                        selected.platType = platformType;
                        // Each matched point is tagged with the current platform type and with 1
                        // when the heat tab is selected, otherwise 0.
                        selected.dataType = heatTab.isSelected() ? 1 : 0;
                        idx++;
                    } else {
                        // A gap day gets NaN so no point is drawn, plus a placeholder GraphPoint
                        // holding the date and its weekday name so the entry still carries data.
                        lineEntries.add(new Entry(c, Float.NaN, new GraphPoint(-1, "", dateStrings.get(c), DateUtils.weekdayName(DateUtils.parseDate(dateStrings.get(c), DateUtils.DATE_FORMAT)))));
                    }
                }
                LineDataSet dataSet = new LineDataSet(lineEntries, graph.tab.name);
                ChartUtils.styleBarDataSet(dataSet, hostActivity.getResources(), 0);
                dataSet.setColor(MovieChartUtils.parseColor(graph.color));
                lineDataSets.add(dataSet);
            }
            // Only a lone series gets the gradient style on top of the common style.
            if (lineDataSets.size() == 1) {
                ChartUtils.styleGradientLineDataSet((LineDataSet) lineDataSets.get(0), getResources());
            }
            LineData lineData = new LineData(lineDataSets);
            lineData.setValueTextSize(12f);
            // The axis maximum comes from all data sets, and its scale level sets the unit of the
            // left axis labels; the cast requires that axis's formatter to be a UnitAxisFormatter.
            float max = ChartUtils.computeAxisMax(lineData.getDataSets());
            lineChart.getAxisLeft().setAxisMaximum(max);
            int scale = ChartUtils.getScaleLevel(max);
            ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(scale);
            lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(displayDates));
            lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(displayDates.size()), true);

            MovieLineChart.MarkerData data = lineChart.getMarkerData();
            if (platformType == 0) {
                // The overall platform view uses a full-width marker.
                data.maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp(15);
            } else {
                data.maxWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            lineChart.setData(lineData);
            // The overall platform view reserves more space above the plot than a single platform:
            // 66 against 52.
            if (platformType == 0)
                lineChart.setExtraTopOffset(66);
            else
                lineChart.setExtraTopOffset(52);
            lineChart.setMarker(marker);
            // The marker gets the raw DATE_FORMAT days together with the data, not the axis
            // labels.
            marker.setData(dateStrings, lineData);
            // The last day is both the dash position and the first highlight on data set 0, so the
            // marker opens on the newest day; with 30 days the index is 29.
            int dashIndex = displayDates.size() - 1;
            lineChart.setDashIndex(dashIndex);
            lineChart.highlightValue(dashIndex, 0);
            lineChart.invalidate();

            return lineData;
        } else {
            return (LineData) PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, 2895349);
        }
    }

    /**
     * Fills dateStrings with every day label from defaultStartDate to defaultEndDate of the range,
     * built with dateType 4 in DATE_FORMAT, and empties displayDates for buildChart to refill. The
     * range must not be null.
     */
    public final void prepareDateLabels(DateRange dateRange) {
        if (!PatchProxy.isSupport(new Object[]{dateRange}, this, changeQuickRedirect, 5227626)) {
            String start = dateRange.defaultStartDate;
            String end = dateRange.defaultEndDate;
            dateStrings.clear();
            displayDates.clear();
            CustomDate selection = new CustomDate();
            selection.dateType = 4;
            selection.startCalendar = DateUtils.parseCalendar(start, DateUtils.DATE_FORMAT);
            selection.endCalendar = DateUtils.parseCalendar(end, DateUtils.DATE_FORMAT);
            dateStrings.addAll(ChartUtils.buildRangeLabelsWithFormat(4, selection, DateUtils.DATE_FORMAT));
        } else {
            PatchProxy.accessDispatch(new Object[]{dateRange}, this, changeQuickRedirect, 5227626);
        }
    }

    /**
     * Applies the shared line chart style, then this block's settings: six fixed x labels until
     * buildChart sets a count from the data, a PlatformMarkerView drawn above the point, and a
     * selection listener that only records a tracking event.
     */
    public final void initChart() {
        if (!PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 981998)) {
            ChartUtils.styleLineChart(lineChart, getResources(), getContext());
            lineChart.getXAxis().setLabelCount(6, true);
            lineChart.setNoDataText("暂无数据");
            marker = new PlatformMarkerView(getContext(), R.layout.acw);
            lineChart.setMarker(marker);
            lineChart.setMarkerLineOffsetY(DensityUtils.dp(8));
            lineChart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);
            lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_58xo42zy_mc", "movie_id", movieId);
                }

                @Override
                public void onNothingSelected() {

                }
            });
            lineChart.getXAxis().setGridLineWidth(13);
            // Initial top offset above the plot; buildChart sets it again for each platform type.
            lineChart.setExtraTopOffset(66);
            lineChart.getRendererLeftYAxis().p(true);
        } else {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 981998);
        }
    }

    /**
     * Inflates the layout into this view, finds and labels the controls, styles the chart and
     * routes tab and link clicks to onClick. Revenue starts selected, matching the 0 default of
     * every mode field.
     */
    public final void initViews() {
        if (!PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 6873973)) {
            LinearLayout.inflate(getContext(), R.layout.acy, this);
            ((LinearLayout) findViewById(R.id.amd)).setPadding(DensityUtils.dp(10), DensityUtils.dp(3), DensityUtils.dp(10), DensityUtils.dp(3));

            tabLayout = findViewById(R.id.b0h);
            platformSwitch = findViewById(R.id.bpm);

            revenueTab = tabLayout.findViewById(R.id.a8d);
            // The revenue tab starts with a fixed label; bind replaces both tab labels with the
            // first platform's graph names unless that platform is the overall one.
            revenueTab.setText("分账");
            heatTab = tabLayout.findViewById(R.id.a8h);

            lineChart = findViewById(R.id.b4y);

            legendLayout = findViewById(R.id.cdo);

            linkContainer = findViewById(R.id.bqv);
            TextView linkContainerDescTv = findViewById(R.id.c6m);
            linkContainerDescTv.setText(R.string.n2);
            dateView = findViewById(R.id.ux);
            initChart();

            revenueTab.setOnClickListener(this);
            heatTab.setOnClickListener(this);
            linkContainer.setOnClickListener(this);
            //默认是收入模式
            revenueTab.setSelected(true);
            heatTab.setSelected(false);
            statusView = findViewById(R.id.nr);
        } else {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 6873973);
        }
    }

    /**
     * Requests graph data for the current platformType over the range's default dates in the given
     * mode, 0 revenue or 2 heat, and redraws the chart with it. platformType is read when the
     * request is built, so callers set it first.
     */
    public final void loadData(long movieId, DateRange dateRange, int mode) {
        if (!PatchProxy.isSupport(new Object[]{movieId, dateRange, mode}, this, changeQuickRedirect, 16311430)) {
            // Cancelling the previous request keeps a slower earlier response from redrawing over
            // a newer one.
            if (loadSubscription != null) {
                loadSubscription.unsubscribe();
            }
            // The fetch runs on the IO scheduler and results arrive on the main thread, where
            // views may be touched. Failures go to a LoadErrorHandler built from these same
            // arguments, so its retry repeats this exact request.
            loadSubscription = hostUsecase
                    .requestWebMovieGraphRange(movieId, platformType, dateRange.defaultStartDate, dateRange.defaultEndDate, mode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // An empty result shows the empty-data error without a retry action and
                        // leaves the chart data as it was.
                        if (ListUtils.isEmpty(list)) {
                            lineChart.setVisibility(INVISIBLE);
                            statusView.setVisibility(VISIBLE);
                            statusView.showError(new EmptyDataException(), null);
                            return;
                        }
                        lineChart.setVisibility(VISIBLE);
                        statusView.setVisibility(INVISIBLE);
                        // Labels are rebuilt from the same range the request used before the chart
                        // is built, since buildChart aligns points to them.
                        prepareDateLabels(dateRange);
                        buildChart(list);
                    }, new LoadErrorHandler(this, movieId, dateRange, mode));
        } else {
            PatchProxy.accessDispatch(new Object[]{movieId, dateRange, mode}, this, changeQuickRedirect, 16311430);
        }
    }

    /**
     * Sets the block up from the platform list: the first entry picks the starting platform and
     * supplies the first chart, every entry names a switch item, and each type's ranges, empty
     * flags and link are recorded for later switches. The dependencies are stored before the empty
     * check, so loadData still has its data source when the list is empty.
     */
    public void bind(long movieId, NewHostUsecase hostUsecase, List<WebMoviePlatform> platforms, KnbNavigator knbNavigator, Activity activity) {
        if (!PatchProxy.isSupport(new Object[]{movieId, hostUsecase, platforms, knbNavigator, activity}, this, changeQuickRedirect, 8819551)) {
            hostActivity = activity;
            this.hostUsecase = hostUsecase;
            this.movieId = movieId;
            this.knbBridge = knbNavigator;
            if (ListUtils.isEmpty(platforms)) {
                return;
            }
            // Switch labels follow the list order; index 0 starts selected, matching the
            // platformType taken from the first entry.
            List<String> tabNames = new ArrayList<>();
            for (int i = 0; i < platforms.size(); i++) {
                TypeName tab = platforms.get(i).tab;
                if (i == 0) {
                    platformType = tab.type;
                }
                tabNames.add(tab.name);
            }
            WebMoviePlatform platform = platforms.get(0);
            if (platform == null) {
                return;
            }
            // Without graph data for the first platform nothing further is set up: no switch
            // items, no recorded ranges, no chart and no date click handler.
            if (ListUtils.isEmpty(platform.listForGraph)) {
                return;
            }
            // Type 0 is the overall view, which has no revenue or heat tabs. Other types need at
            // least two listForGraph entries: index 0 for revenue, index 1 for heat.
            if (platform.tab.type == 0) {
                tabLayout.setVisibility(INVISIBLE);
            } else {
                tabLayout.setVisibility(VISIBLE);
                revenueTab.setText(platform.listForGraph.get(0).tab.name);
                heatTab.setText(platform.listForGraph.get(1).tab.name);

                // An empty revenue graph moves the start to heat; an empty heat graph then moves
                // it back to revenue, so when both are empty revenue ends selected with mode 0.
                if (ListUtils.isEmpty(platform.listForGraph.get(0).graphs) ||
                        ListUtils.isEmpty(platform.listForGraph.get(0).graphs.get(0).list)) {
                    revenueTab.setEnabled(false);
                    revenueTab.setSelected(false);
                    heatTab.setEnabled(true);
                    heatTab.setSelected(true);
                    setFirstPlatformMode(2);
                }
                if (ListUtils.isEmpty(platform.listForGraph.get(1).graphs) ||
                        ListUtils.isEmpty(platform.listForGraph.get(1).graphs.get(0).list)) {
                    revenueTab.setEnabled(true);
                    revenueTab.setSelected(true);
                    heatTab.setEnabled(false);
                    heatTab.setSelected(false);
                    setFirstPlatformMode(0);
                }
            }
            String[] items = new String[tabNames.size()];
            // Items are matched by substring of their label: one containing "平台" is the overall
            // view, the other three set types 3, 2 and 1. Picking the platform already shown
            // returns at once, so nothing reloads.
            platformSwitch.setItems(tabNames.toArray(items), 0, new MutButtonLayout.OnItemSelectListener() {
                @Override
                public void onItemSelected(String text) {
                    if (text.contains("平台")) {
                        if (platformType == 0) {
                            return;
                        }
                        // The overall view reloads in mode 0 over allDateRange; without that range
                        // only the tabs are hidden.
                        platformType = 0;
                        tabLayout.setVisibility(INVISIBLE);
                        if (allDateRange != null) {
                            setDateView(allDateRange);
                            loadData(WmPlatformBlock.this.movieId, allDateRange, 0);
                        }
                    } else {
                        tabLayout.setVisibility(VISIBLE);
                        if (text.contains("腾讯")) {
                            if (platformType == 3) {
                                return;
                            }
                            platformType = 3;
                            heatTab.setText("热度");
                            // The empty flags disable a tab and force the mode. Revenue is checked
                            // first here, so with both flags set tencentMode ends at 0.
                            if (tencentRevenueEmpty) {
                                revenueTab.setEnabled(false);
                                tencentMode = 2;
                            } else {
                                revenueTab.setEnabled(true);
                            }
                            if (tencentHeatEmpty) {
                                heatTab.setEnabled(false);
                                tencentMode = 0;
                            } else {
                                heatTab.setEnabled(true);
                            }

                            // The remembered mode picks the tab, so returning to a platform
                            // reopens the mode it last showed. If neither range is set nothing
                            // loads and the chart keeps the previous lines.
                            if (tencentMode == 0 && tencentRevenueRange != null) {
                                revenueTab.setSelected(true);
                                heatTab.setSelected(false);
                                setDateView(tencentRevenueRange);//每次切换平台不同时间范围
                                loadData(WmPlatformBlock.this.movieId, tencentRevenueRange, 0);//腾讯收入
                            } else if (tencentHeatRange != null) {
                                revenueTab.setSelected(false);
                                heatTab.setSelected(true);
                                setDateView(tencentHeatRange);
                                loadData(WmPlatformBlock.this.movieId, tencentHeatRange, 2);//腾讯热度
                            }
                            EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_sa5sdiu2_mc",
                                    "item", "腾讯视频");
                        } else if (text.contains("爱奇艺")) {
                            if (platformType == 2) {
                                return;
                            }
                            platformType = 2;
                            heatTab.setText("热度");
                            // Heat is checked before revenue for this type, so with both flags set
                            // iqiyiMode ends at 2.
                            if (iqiyiHeatEmpty) {
                                heatTab.setEnabled(false);
                                iqiyiMode = 0;
                            } else {
                                heatTab.setEnabled(true);
                            }
                            if (iqiyiRevenueEmpty) {
                                revenueTab.setEnabled(false);
                                iqiyiMode = 2;
                            } else {
                                revenueTab.setEnabled(true);
                            }
                            if (iqiyiMode == 0 && iqiyiRevenueRange != null) {
                                revenueTab.setSelected(true);
                                heatTab.setSelected(false);
                                setDateView(iqiyiRevenueRange);//每次切换平台不同时间范围
                                loadData(WmPlatformBlock.this.movieId, iqiyiRevenueRange, 0);//爱奇艺收入
                            } else if (iqiyiHeatRange != null) {
                                revenueTab.setSelected(false);
                                heatTab.setSelected(true);
                                setDateView(iqiyiHeatRange);
                                loadData(WmPlatformBlock.this.movieId, iqiyiHeatRange, 2);//爱奇艺热度
                            }
                            EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_sa5sdiu2_mc",
                                    "item", "爱奇艺");
                        } else if (text.contains("优酷")) {
                            if (platformType == 1) {
                                return;
                            }
                            platformType = 1;
                            heatTab.setText("热度");
                            // Revenue is checked first, as for type 3, so with both flags set
                            // youkuMode ends at 0.
                            if (youkuRevenueEmpty) {
                                revenueTab.setEnabled(false);
                                youkuMode = 2;
                            } else {
                                revenueTab.setEnabled(true);
                            }
                            if (youkuHeatEmpty) {
                                heatTab.setEnabled(false);
                                youkuMode = 0;
                            } else {
                                heatTab.setEnabled(true);
                            }
                            if (youkuMode == 0 && youkuRevenueRange != null) {
                                revenueTab.setSelected(true);
                                heatTab.setSelected(false);
                                setDateView(youkuRevenueRange);//每次切换平台不同时间范围
                                loadData(WmPlatformBlock.this.movieId, youkuRevenueRange, 0);//优酷收入
                            } else if (youkuHeatRange != null) {
                                revenueTab.setSelected(false);
                                heatTab.setSelected(true);
                                setDateView(youkuHeatRange);
                                loadData(WmPlatformBlock.this.movieId, youkuHeatRange, 2);//优酷热度
                            }
                            EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_sa5sdiu2_mc",
                                    "item", "优酷");
                        }
                    }
                }
            });
            //收集几个平台的labels，包括是否为空和跳转链接
            if (!ListUtils.isEmpty(platforms)) {
                // Later entries of the same type overwrite the links and ranges of earlier ones;
                // the empty flags are only ever set, never cleared.
                for (WebMoviePlatform webMoviePlatform : platforms) {
                    if (webMoviePlatform.tab.type == 2) {
                        if (ListUtils.isEmpty(webMoviePlatform.listForGraph.get(0).graphs) ||
                                ListUtils.isEmpty(webMoviePlatform.listForGraph.get(0).graphs.get(0).list)) {
                            iqiyiRevenueEmpty = true;
                        }
                        if (ListUtils.isEmpty(webMoviePlatform.listForGraph.get(1).graphs) ||
                                ListUtils.isEmpty(webMoviePlatform.listForGraph.get(1).graphs.get(0).list)) {
                            iqiyiHeatEmpty = true;
                        }
                        iqiyiJumpUrl = webMoviePlatform.jumpUrl;

                        iqiyiRevenueRange = webMoviePlatform.dateRange;
                        // The heat range is a new object with the same four dates, so
                        // onEventMainThread can change heat defaults without moving the revenue
                        // range.
                        iqiyiHeatRange = new DateRange(iqiyiRevenueRange.startDate, iqiyiRevenueRange.endDate, iqiyiRevenueRange.defaultStartDate, iqiyiRevenueRange.defaultEndDate);
                    }
                    if (webMoviePlatform.tab.type == 3) {
                        if (ListUtils.isEmpty(webMoviePlatform.listForGraph.get(0).graphs) ||
                                ListUtils.isEmpty(webMoviePlatform.listForGraph.get(0).graphs.get(0).list)) {
                            tencentRevenueEmpty = true;
                        }
                        if (ListUtils.isEmpty(webMoviePlatform.listForGraph.get(1).graphs) ||
                                ListUtils.isEmpty(webMoviePlatform.listForGraph.get(1).graphs.get(0).list)) {
                            tencentHeatEmpty = true;
                        }
                        tencentJumpUrl = webMoviePlatform.jumpUrl;


                        tencentRevenueRange = webMoviePlatform.dateRange;
                        tencentHeatRange = new DateRange(tencentRevenueRange.startDate, tencentRevenueRange.endDate, tencentRevenueRange.defaultStartDate, tencentRevenueRange.defaultEndDate);
                    }
                    if (webMoviePlatform.tab.type == 1) {
                        if (ListUtils.isEmpty(webMoviePlatform.listForGraph.get(0).graphs) ||
                                ListUtils.isEmpty(webMoviePlatform.listForGraph.get(0).graphs.get(0).list)) {
                            youkuRevenueEmpty = true;
                        }
                        if (ListUtils.isEmpty(webMoviePlatform.listForGraph.get(1).graphs) ||
                                ListUtils.isEmpty(webMoviePlatform.listForGraph.get(1).graphs.get(0).list)) {
                            youkuHeatEmpty = true;
                        }
                        youkuJumpUrl = webMoviePlatform.jumpUrl;

                        youkuRevenueRange = webMoviePlatform.dateRange;
                        youkuHeatRange = new DateRange(youkuRevenueRange.startDate, youkuRevenueRange.endDate, youkuRevenueRange.defaultStartDate, youkuRevenueRange.defaultEndDate);
                    }
                    // The overall entry keeps its range object as it is, since it loads only mode
                    // 0.
                    if (webMoviePlatform.tab.type == 0) {
                        allJumpUrl = webMoviePlatform.jumpUrl;
                        allDateRange = webMoviePlatform.dateRange;
                    }
                }
            }
            // The first entry's range is applied, then the date view and labels are set again from
            // the range recorded for platformType, which bind took from an entry of that type.
            setDateView(platform.dateRange);
            prepareDateLabels(platform.dateRange);
            if (platformType == 3) {
                setDateView(tencentRevenueRange);
                prepareDateLabels(tencentRevenueRange);
            } else if (platformType == 2) {
                setDateView(iqiyiRevenueRange);
                prepareDateLabels(iqiyiRevenueRange);
            } else if (platformType == 1) {
                setDateView(youkuRevenueRange);
                prepareDateLabels(youkuRevenueRange);
            } else {
                setDateView(allDateRange);
                prepareDateLabels(allDateRange);
            }
            // The first chart is drawn from the bound data, not fetched: revenue graphs, or heat
            // graphs when revenue has none.
            if (ListUtils.isEmpty(platform.listForGraph.get(0).graphs)) {
                buildChart(platform.listForGraph.get(1).graphs);
            } else {
                buildChart(platform.listForGraph.get(0).graphs);
            }
            // The picked range comes back through RxEventBus to onEventMainThread, which
            // unregisters after handling it. A click registers only when not already registered.
            dateView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_yn5rgnna_mc", "movie_id", WmPlatformBlock.this.movieId);
                    if (!busRegistered) {
                        RxEventBus.getInstance().register(WmPlatformBlock.this);
                        busRegistered = true;
                    }

                    Intent choiceDate = new Intent();
                    choiceDate.setClass(getContext(), ChoiceMutilTypeDateActivity.class);

                    // The picker opens on the controller's current selection, bounded by
                    // currentRange's startDate and endDate, with setShowToday and setAllowFuture
                    // both false.
                    Bundle option = DateChooseBuilder.create(dateRangeController.currentDate)
                            .setTheme(78)
                            .setDateRange(currentRange.startDate, currentRange.endDate)
                            .setShowToday(false)
                            .setAllowFuture(false)
                            .setAllFlags(false, false, false, false, true)
                            .toBundle();
                    choiceDate.putExtras(option);
                    choiceDate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    IntentUtils.startActivityWithAnim(hostActivity, choiceDate);
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{movieId, hostUsecase, platforms, knbNavigator, activity}, this, changeQuickRedirect, 8819551);
        }
    }

    /**
     * Handles the revenue tab, heat tab and link container. A tab click reloads the current
     * platform in that mode over its own range and moves the date view to that range; for type 0
     * no platform case matches, so only the tab selection changes.
     */
    @Override
    public void onClick(View v) {
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 15864065)) {
            switch (v.getId()) {
                case R.id.a8d://收入
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("movie_id", movieId);
                    params.put("item", "分账");
                    EventTracker.writeClick("c_moviepro_fx01q33u", "b_moviepro_qu4d0alu_mc", params);
                    // Data sets hidden so far belong to the chart about to be replaced, so they
                    // are dropped before the reload.
                    hiddenDataSets.clear();
                    switch (platformType) {
                        case 2://爱奇艺
                            iqiyiMode = 0;
                            // loadData reads only the range passed in, so calling it before
                            // setDateView does not change what is fetched.
                            loadData(movieId, iqiyiRevenueRange, 0);//爱奇艺收入
                            setDateView(iqiyiRevenueRange);//每次切换平台不同时间范围
                            break;
                        case 1://优酷
                            youkuMode = 0;
                            loadData(movieId, youkuRevenueRange, 0);//优酷收入
                            setDateView(youkuRevenueRange);//每次切换平台不同时间范围
                            break;
                        case 3://腾讯
                            tencentMode = 0;
                            loadData(movieId, tencentRevenueRange, 0);//腾讯收入
                            setDateView(tencentRevenueRange);//每次切换平台不同时间范围
                            break;
                    }
                    revenueTab.setSelected(true);
                    heatTab.setSelected(false);
                    break;
                case R.id.a8h://热度
                    ArrayMap<String, Object> heatParams = new ArrayMap<>();
                    heatParams.put("movie_id", movieId);
                    heatParams.put("item", "播放量/热度");
                    EventTracker.writeClick("c_moviepro_fx01q33u", "b_moviepro_qu4d0alu_mc", heatParams);
                    hiddenDataSets.clear();
                    switch (platformType) {
                        case 2://爱奇艺
                            iqiyiMode = 2;
                            loadData(movieId, iqiyiHeatRange, 2);//爱奇艺热度
                            setDateView(iqiyiHeatRange);
                            break;
                        case 1://优酷
                            youkuMode = 2;
                            loadData(movieId, youkuHeatRange, 2);//优酷热度
                            setDateView(youkuHeatRange);
                            break;
                        case 3://腾讯
                            tencentMode = 2;
                            loadData(movieId, tencentHeatRange, 2);//腾讯热度
                            setDateView(tencentHeatRange);
                            break;
                    }
                    revenueTab.setSelected(false);
                    heatTab.setSelected(true);
                    break;
                case R.id.bqv:
                    EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_lvuu7uiv_mc", "movie_id", movieId);
                    // The link follows platformType and is whatever bind recorded for that type,
                    // which stays null if the list had no such entry.
                    switch (platformType) {
                        case 3:
                            knbBridge.openLink(hostActivity, tencentJumpUrl);
                            break;
                        case 2:
                            knbBridge.openLink(hostActivity, iqiyiJumpUrl);
                            break;
                        case 1:
                            knbBridge.openLink(hostActivity, youkuJumpUrl);
                            break;
                        case 0:
                            knbBridge.openLink(hostActivity, allJumpUrl);
                            break;
                    }
                default:
                    break;
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 15864065);
        }
    }

    /**
     * Receives the date picker's result through RxEventBus on the main thread. The chosen start
     * and end replace the default dates of the range for the current platform and mode, and that
     * range is reloaded, which also rebuilds the labels from the new dates.
     */
    public void onEventMainThread(DateCell cell) {
        if (!PatchProxy.isSupport(new Object[]{cell}, this, changeQuickRedirect, 3422749)) {
            // Cells with any other index are ignored and the registration stays, so a later
            // matching cell is still received.
            if (cell.index == 78) {
                CustomDate date = cell.date;
                // The controller keeps the pick, so the next picker opens on it.
                dateRangeController.setSelectedDate(date);
                // Dates are written back in DATE_FORMAT, the format prepareDateLabels and
                // setDateView parse.
                String startDate = DateUtils.formatCalendar(date.startCalendar, DateUtils.DATE_FORMAT), endDate = DateUtils.formatCalendar(date.endCalendar, DateUtils.DATE_FORMAT);
                // Each platform writes into its heat range when its mode is 2 and into its revenue
                // range otherwise; type 0 uses allDateRange in mode 0.
                switch (platformType) {
                    case 2://爱奇艺
                        if (iqiyiMode == 2) {//热度
                            iqiyiHeatRange.defaultStartDate = startDate;
                            iqiyiHeatRange.defaultEndDate = endDate;
                            loadData(movieId, iqiyiHeatRange, iqiyiMode);//爱奇艺热度
                        } else {
                            iqiyiRevenueRange.defaultStartDate = startDate;
                            iqiyiRevenueRange.defaultEndDate = endDate;
                            loadData(movieId, iqiyiRevenueRange, iqiyiMode);//爱奇艺收入
                        }
                        break;
                    case 1://优酷
                        if (youkuMode == 2) {
                            youkuHeatRange.defaultStartDate = startDate;
                            youkuHeatRange.defaultEndDate = endDate;
                            loadData(movieId, youkuHeatRange, youkuMode);//优酷热度
                        } else {
                            youkuRevenueRange.defaultStartDate = startDate;
                            youkuRevenueRange.defaultEndDate = endDate;
                            loadData(movieId, youkuRevenueRange, youkuMode);//优酷收入
                        }
                        break;
                    case 3://腾讯
                        if (tencentMode == 2) {
                            tencentHeatRange.defaultStartDate = startDate;
                            tencentHeatRange.defaultEndDate = endDate;
                            loadData(movieId, tencentHeatRange, tencentMode);//腾讯热度
                        } else {
                            tencentRevenueRange.defaultStartDate = startDate;
                            tencentRevenueRange.defaultEndDate = endDate;
                            loadData(movieId, tencentRevenueRange, tencentMode);//腾讯收入
                        }
                        break;
                    case 0://全平台
                        allDateRange.defaultStartDate = startDate;
                        allDateRange.defaultEndDate = endDate;
                        loadData(movieId, allDateRange, 0);
                        break;
                }
                // Unregistering after a handled pick means each date view click registers anew.
                RxEventBus.getInstance().unregister(this);
                busRegistered = false;
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{cell}, this, changeQuickRedirect, 3422749);
        }
    }

    /**
     * Leaving the window cancels a pending request, so no callback touches these views afterwards,
     * and drops the event bus registration so a late picker result is not delivered here.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (busRegistered) {
            RxEventBus.getInstance().unregister(this);
            busRegistered = false;
        }
    }

    /**
     * Hands the enclosing scroll view to the chart; lineChart must already have been found by
     * initViews.
     */
    public void setChartParent(NestedScrollView parent) {
        if (!PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, 1872719)) {
            lineChart.setParent(parent);
        } else {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, 1872719);
        }
    }
}
