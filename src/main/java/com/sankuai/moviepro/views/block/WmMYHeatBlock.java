/*
 * Shows a movie's heat index as a line chart plus a dated table, with two tabs: the week tab draws
 * one value per day of a date range, and the month tab draws 24 hourly values. bindData must run
 * first, because it stores the platform, use case, navigator and activity that the click handlers
 * and loadChartData rely on, and it draws the first daily chart and the table. A tab click or a
 * date picked on the event bus changes dateType or a stored DateRange, then calls loadChartData.
 * loadChartData fetches graph points off the main thread and redraws the chart on the main thread.
 * Daily drawing reads dateLabels and appends to xLabels, so fillDateLabels has to reset both lists
 * before each drawDayChart.
 */
package com.sankuai.moviepro.views.block;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;
import com.sankuai.moviepro.model.entities.wbmoviedetail.GraphPoint;
import com.sankuai.moviepro.model.entities.wbmoviedetail.TablePoint;
import com.sankuai.moviepro.model.entities.wbmoviedetail.WebMovieGraph;
import com.sankuai.moviepro.model.entities.wbmoviedetail.WebMoviePlatform;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.customviews.StatusView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.HeatMarkerView2;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WmMYHeatBlock extends LinearLayout implements View.OnClickListener {
    /**
     * Passed to PatchProxy in every method. When PatchProxy.isSupport returns true for a method,
     * the call goes to accessDispatch and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public TextView weekTab;
    public TextView monthTab;
    public MovieLineChart lineChart;
    public HeatMarkerView2 chartMarker;
    public LinearLayout tableContainer;
    public SimpleDateView dateView;
    /**
     * 2 selects the daily chart through the week tab and 1 selects the hourly chart through the
     * month tab. Requests are sent with this value, and setDateView reads it.
     */
    public int dateType;
    public KnbNavigator knbNavigator;
    public StatusView statusView;
    public long movieId;
    public CalendarDateController dateSelector;
    /**
     * Set together, once, in bindData. After that, later bindData calls keep the dates the user
     * picked. weekRange is the same object as the first platform.dateRange, so edits made in
     * onEventMainThread also change that object.
     */
    public DateRange weekRange, monthRange;

    public WebMoviePlatform platform;
    public NewHostUsecase hostUsecase;

    /**
     * The lists are created before initViews runs, and dateType starts at 2 to match the week tab
     * that initViews marks as selected.
     */
    public WmMYHeatBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 7992863)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 7992863);
            return;
        }
        xLabels = new ArrayList<>();
        dateLabels = new ArrayList<>();
        dateType = 2;
        initViews();
    }


    /**
     * dateLabels holds each day of the range in DATE_FORMAT. xLabels holds the same days
     * reformatted as month/day axis text, and drawDayChart fills it.
     */
    public List<String> xLabels;
    public List<String> dateLabels;

    /**
     * Reads only the default start and end dates of the range. Calendar bounds are not used here.
     */
    public final void fillDateLabels(DateRange dateRange) {
        if (PatchProxy.isSupport(new Object[]{dateRange}, this, changeQuickRedirect, 11861903)) {
            PatchProxy.accessDispatch(new Object[]{dateRange}, this, changeQuickRedirect, 11861903);
            return;
        }
        String start = dateRange.defaultStartDate;
        String end = dateRange.defaultEndDate;
        // Both lists are cleared, but only dateLabels is refilled. This leaves xLabels empty, so
        // the next drawDayChart can append exactly one label per date.
        dateLabels.clear();
        xLabels.clear();

        CustomDate range = new CustomDate();
        range.dateType = 4;
        range.startCalendar = DateUtils.parseCalendar(start, DateUtils.DATE_FORMAT);
        range.endCalendar = DateUtils.parseCalendar(end, DateUtils.DATE_FORMAT);
        dateLabels.addAll(ChartUtils.buildRangeLabelsWithFormat(4, range, DateUtils.DATE_FORMAT));
    }

    /**
     * The list is expected to be in ascending hour order, with dateTimeDesc holding the hour as a
     * plain integer string. A non-numeric value makes Integer.parseInt throw.
     */
    public final void drawHourChart(List<GraphPoint> points) {
        if (PatchProxy.isSupport(new Object[]{points}, this, changeQuickRedirect, 12322034)) {
            PatchProxy.accessDispatch(new Object[]{points}, this, changeQuickRedirect, 12322034);
            return;
        }
        // An empty list returns early and leaves the chart's current data on screen.
        if (ListUtils.isEmpty(points)) {
            return;
        }
        //填充0-23点的值，缺失的填充nan
        int j = 0;
        List<Entry> reviseChartVals = new ArrayList<>();
        // Walks hours 0 to 23 and moves j forward only when the next point's hour matches. For
        // example, points at hours 0, 1 and 3 give values at 0, 1 and 3 and NaN everywhere else.
        // If a point is out of order, j stops advancing, so that hour and every later hour become
        // NaN.
        for (int i = 0; i < 24; i++) {
            GraphPoint point = null;
            if (j < points.size()) {
                point = points.get(j);
            }
            if (point != null && Integer.parseInt(point.dateTimeDesc) == i) {
                point.dataType = 1;
                reviseChartVals.add(new Entry(i, point.value, point));
                j++;
            } else {
                //day,-1:nan
                GraphPoint point1 = new GraphPoint(-1, "", "", "");
                point1.dataType = 1;
                reviseChartVals.add(new Entry(i, Float.NaN, point1));
            }
        }

        LineData data = new LineData(createDataSet(reviseChartVals, "timeheat"));
        data.setValueTextSize(12f);
        float axisMax = ChartUtils.computeAxisMax(data.getDataSets());
        lineChart.getAxisLeft().setAxisMaximum(axisMax);
        ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(ChartUtils.getScaleLevel(axisMax));

        lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(new String[]{
                "0点", "1点", "2点", "3点", "4点", "5点", "6点", "7点",
                "8点", "9点", "10点", "11点", "12点", "13点", "14点", "15点", "16点", "17点", "18点", "19点", "20点", "21点", "22点", "23点"
        }));
        // Asks for about six labels over the 24 hours. The false argument lets the chart choose
        // where the labels go.
        lineChart.getXAxis().setLabelCount(6, false);
        lineChart.setData(data);
        if (!ListUtils.isEmpty(points)) {
            // This index is the last supplied point's hour. With points at hours 0, 1 and 3 it is
            // 3.
            lineChart.highlightValue(Integer.parseInt(points.get(points.size() - 1).dateTimeDesc), 0);
        }
        lineChart.invalidate();
    }

    //画日线图
    public final void drawDayChart(List<GraphPoint> points) {
        // Aligns the points to dateLabels by exact string match, so fillDateLabels must have run
        // for the same range beforehand.
        if (PatchProxy.isSupport(new Object[]{points}, this, changeQuickRedirect, 15023011)) {
            PatchProxy.accessDispatch(new Object[]{points}, this, changeQuickRedirect, 15023011);
            return;
        }
        // An empty list clears the chart, so its "暂无数据" no-data text shows instead of stale lines.
        if (ListUtils.isEmpty(points)) {
            lineChart.setData(null);
            lineChart.invalidate();
            return;
        }
        int j = 0;
        int lastIndex = -1;
        List<Entry> reviseChartVals = new ArrayList<>();
        // Points must appear in dateLabels order. For example, labels d1, d2, d3 with points d1
        // and d3 give value, NaN, value. A point whose date is not in the labels stops j, and
        // every later day becomes NaN.
        for (int i = 0; i < dateLabels.size(); i++) {
            GraphPoint point = null;
            if (j < points.size()) {
                point = points.get(j);
            }

            if (point != null && point.dateTimeDesc.equals(dateLabels.get(i))) {
                point.dataType = 2;
                reviseChartVals.add(new Entry(i, point.value, point));
                j++;
            } else {
                //day,-1:nan
                GraphPoint point1 = new GraphPoint(-1, "", "", "");
                point1.dataType = 2;
                reviseChartVals.add(new Entry(i, Float.NaN, point1));
            }
            // xLabels is appended here without being cleared. Calling this method twice without
            // fillDateLabels in between would double the axis labels.
            xLabels.add(DateUtils.convertFormat(dateLabels.get(i), DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT));
        }
        //Highlight today in daily mode
        String today = DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_FORMAT);
        // Placeholder entries have an empty dateTimeDesc, so today is found only when a real point
        // exists for today. The early break fires only when the first entry is a real point dated
        // after today. Such a string comparison works here because every date uses the same
        // DATE_FORMAT.
        for (int i = 0; i < reviseChartVals.size(); i++) {
            GraphPoint point = (GraphPoint) reviseChartVals.get(i).getData();
            if (i == 0 && (point.dateTimeDesc).compareTo(today) > 0) {
                break;
            }
            if (point.dateTimeDesc.equals(today)) {
                lastIndex = i;
            }
        }

        LineData data = new LineData(createDataSet(reviseChartVals, "dayheat"));
        data.setValueTextSize(12f);
        float axisMax = ChartUtils.computeAxisMax(data.getDataSets());
        lineChart.getAxisLeft().setAxisMaximum(axisMax);
        ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(ChartUtils.getScaleLevel(axisMax));

        lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(xLabels));
        lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(xLabels.size()), false);

        lineChart.setData(data);
        // Falls back to the last day. For example, 7 labels with no point for today highlight
        // index 6.
        int highlight = lastIndex < 0 ? xLabels.size() - 1 : lastIndex;
        lineChart.highlightValue(highlight, 0);
        lineChart.invalidate();
    }

    /**
     * Wraps the padded entries in one data set. The label string is only the data set's name, and
     * ChartUtils applies the shared gradient style.
     */
    public final LineDataSet createDataSet(List<Entry> reviseChartVals, String label) {
        if (PatchProxy.isSupport(new Object[]{reviseChartVals, label}, this, changeQuickRedirect, 10292203)) {
            return (LineDataSet) PatchProxy.accessDispatch(new Object[]{reviseChartVals, label}, this, changeQuickRedirect, 10292203);
        }
        LineDataSet dataSet = new LineDataSet(reviseChartVals, label);
        ChartUtils.styleGradientLineDataSet(dataSet, getResources());
        return dataSet;
    }

    /**
     * Rebuilds the table from platform.listForTable, so it needs bindData to have set platform.
     */
    public final void renderTable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7690697)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7690697);
            return;
        }
        // When there is no table or no graph list, the rows already shown stay in place. Only the
        // later check clears the container before it returns.
        if (platform.listForTable == null || ListUtils.isEmpty(platform.listForGraph)) {
            return;
        }
        tableContainer.removeAllViews();
        if (ListUtils.isEmpty(platform.listForTable.tables)) {
            return;
        }
        View head = LayoutInflater.from(activity).inflate(R.layout.ac6, tableContainer, false);
        // The header reuses the row columns. One column is hidden, and another is titled with the
        // first index title, which must exist.
        head.findViewById(R.id.bw8).setVisibility(View.GONE);
        ((TextView) head.findViewById(R.id.bw_)).setText(platform.listForTable.indexTitles.get(0));
        tableContainer.addView(head);

        for (TablePoint row : platform.listForTable.tables) {
            View rowView = createTableRow(row);
            if (rowView != null) {
                tableContainer.addView(rowView);
            }
        }

        // A 0.5dp divider closes the table. It is added before the striping loop, so the loop also
        // reaches it.
        View line = new View(getContext());
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f)));
        line.setBackgroundColor(getContext().getResources().getColor(R.color.jv));
        tableContainer.addView(line);
        // Starts at 1 to skip the header. For example, with three rows at 1 to 3 and the divider
        // at 4, the views at 2 and 4 get the light background.
        for (int i = 1; i < tableContainer.getChildCount(); i++) {
            View item = tableContainer.getChildAt(i);
            if (i % 2 == 0) {
                item.setBackgroundColor(Color.parseColor("#FFFBFBFB"));
            }
        }
    }

    /**
     * Returns null when any lookup or setter throws, for example when indexes is empty.
     * renderTable then skips that row.
     */
    public final View createTableRow(TablePoint rowData) {
        if (PatchProxy.isSupport(new Object[]{rowData}, this, changeQuickRedirect, 4509226)) {
            return (View) PatchProxy.accessDispatch(new Object[]{rowData}, this, changeQuickRedirect, 4509226);
        }
        // The row is inflated against this block for its layout params but is not attached.
        // renderTable adds it to tableContainer.
        View row = LayoutInflater.from(activity).inflate(R.layout.r5, this, false);
        try {
            if (rowData != null) {
                // Saturday and Sunday rows show the weekday in red through
                // FilterColumnHeader.colorize, and the date in dark text.
                if ("周六".equals(rowData.week) || "周日".equals(rowData.week)) {
                    int color = MovieChartUtils.parseColor("#EB0029 1.0");
                    ((TextView) row.findViewById(R.id.bp4)).setText(FilterColumnHeader.colorize(rowData.dateTimeDesc, Color.parseColor("#222222")));
                    ((TextView) row.findViewById(R.id.bp6)).setText(FilterColumnHeader.colorize(rowData.week, color));
                } else {
                    ((TextView) row.findViewById(R.id.bp4)).setText(rowData.dateTimeDesc);
                    ((TextView) row.findViewById(R.id.bp6)).setText(rowData.week);
                }
                ((TextView) row.findViewById(R.id.bp4)).setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
                // INVISIBLE keeps the badge's space, so the columns stay aligned on rows without
                // the first-day label.
                if (!rowData.releaseDay) {
                    row.findViewById(R.id.bp8).setVisibility(View.INVISIBLE);
                } else {
                    row.findViewById(R.id.bp8).setVisibility(View.VISIBLE);
                    ((TextView) row.findViewById(R.id.bp8)).setText(FilterColumnHeader.colorize("上线首日", Color.parseColor("#EB0029")));
                }
                ((TextView) row.findViewById(R.id.bwd)).setTextColor(Color.parseColor("#EB0029"));
                ((TextView) row.findViewById(R.id.bwd)).setText(rowData.indexes.get(0));
                ((TextView) row.findViewById(R.id.bwd)).setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
            }

            ((TextView) row.findViewById(R.id.bw8)).setVisibility(GONE);
            ((TextView) row.findViewById(R.id.bw_)).setVisibility(GONE);
            ((TextView) row.findViewById(R.id.bwb)).setVisibility(GONE);
        } catch (Exception e) {
            return null;
        }
        return row;
    }

    /**
     * Called once from the constructor, so these views exist before bindData or setChartParent use
     * them.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11096634)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11096634);
            return;
        }
        // Inflates into this block itself. The next lines look up the children that layout
        // provides.
        inflate(getContext(), R.layout.act, this);
        ((LinearLayout) findViewById(R.id.amd)).setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(3f), DensityUtils.dp2px(10f), DensityUtils.dp2px(3f));
        findViewById(R.id.bqt).setOnClickListener(this);
        ((TextView) findViewById(R.id.c6m)).setText(R.string.n2);

        lineChart = findViewById(R.id.a8a);
        chartMarker = new HeatMarkerView2(getContext(), R.layout.acu);
        tableContainer = findViewById(R.id.ax8);
        dateView = findViewById(R.id.a8c);
        dateView.useShortFormat = true;
        statusView = findViewById(R.id.nr);
        weekTab = findViewById(R.id.a8d);
        monthTab = findViewById(R.id.a8h);
        weekTab.setSelected(true);
        weekTab.setOnClickListener(this);
        monthTab.setSelected(false);
        monthTab.setOnClickListener(this);
    }

    public void bindData(List<WebMoviePlatform> platforms, long movieId, NewHostUsecase hostUsecase, KnbNavigator knb, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{platforms, new Long(movieId), hostUsecase, knb, activity}, this, changeQuickRedirect, 423498)) {
            PatchProxy.accessDispatch(new Object[]{platforms, new Long(movieId), hostUsecase, knb, activity}, this, changeQuickRedirect, 423498);
            return;
        }
        this.activity = activity;
        this.movieId = movieId;
        this.hostUsecase = hostUsecase;
        this.knbNavigator = knb;
        // The dependencies are stored even when there is no platform, but then nothing is drawn.
        // Later tab clicks still need a non-null platform for the link button.
        if (ListUtils.isEmpty(platforms)) {
            return;
        }
        platform = platforms.get(0);
        if (platform == null) {
            return;
        }

        ChartUtils.styleLineChart(lineChart, this.activity.getResources(), this.activity);
        lineChart.setNoDataText("暂无数据");
        lineChart.getRendererLeftYAxis().p(true);
        lineChart.getXAxis().setLabelCount(6, true);
        fillDateLabels(platform.dateRange);
        // Expects listForGraph and its first graphs list to be non-empty. The first chart always
        // uses the daily layout, matching dateType 2.
        drawDayChart(platform.listForGraph.get(0).graphs.get(0).list);

        if (weekRange == null || monthRange == null) {
            weekRange = platform.dateRange;
            // The month range keeps the week range's bounds and passes weekRange.defaultEndDate
            // for both of its last two arguments. onEventMainThread likewise sets a single date as
            // both the month start and end.
            monthRange = new DateRange(weekRange.startDate, weekRange.endDate, weekRange.defaultEndDate, weekRange.defaultEndDate);
        }
        setDateView(weekRange);
        dateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_3xv5qcnl_mc", "movie_id", movieId);
                // Registers just before opening the picker. onEventMainThread unregisters after it
                // handles the matching date, so each tap registers again.
                RxEventBus.getInstance().register(WmMYHeatBlock.this);
                boolean isDayType = dateType == 2;
                DateRange dateRange = weekRange;
                Intent intent = new Intent();
                intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
                // The bounds always come from weekRange, in either mode. The theme value 77 is the
                // same index that onEventMainThread checks for.
                DateChooseBuilder builder = DateChooseBuilder.create(dateSelector.currentDate)
                        .setTheme(77)
                        .setDateRange(dateRange.startDate, dateRange.endDate)
                        .setShowToday(false).setAllowFuture(false)
                        .setAllFlags(!isDayType, false, false, false, isDayType);
                intent.putExtras(builder.toBundle());
                // The picker is started from the activity stored in bindData, with the new-task
                // flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                IntentUtils.startActivityWithAnim(WmMYHeatBlock.this.activity, intent);
            }
        });

        lineChart.setExtraTopOffset(66);
        lineChart.setMarker(chartMarker);
        lineChart.setMarkerLineOffsetY(DensityUtils.dp2px(8f));
        lineChart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_nctskez9_mc");
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // The table is built from the first platform only, after the chart listeners are set.
        renderTable();
    }

    /**
     * Each call builds a new CalendarDateController over the range's full bounds, with the default
     * dates selected. The date picker reads the currentDate of that controller.
     */
    private void setDateView(DateRange dateRange) {
        if (PatchProxy.isSupport(new Object[]{dateRange}, this, changeQuickRedirect, 9151373)) {
            PatchProxy.accessDispatch(new Object[]{dateRange}, this, changeQuickRedirect, 9151373);
            return;
        }
        dateView.setCustomShowYear(false);
        CustomDate startEnd = new CustomDate();
        startEnd.startCalendar = DateUtils.parseCalendar(dateRange.startDate, DateUtils.DATE_FORMAT);
        startEnd.endCalendar = DateUtils.parseCalendar(dateRange.endDate, DateUtils.DATE_FORMAT);
        // Week mode shows the range as date type 4 and month mode as 0. The same mapping is used
        // for the initial selection below.
        startEnd.dateType = dateType == 2 ? 4 : 0;
        CustomDate initial = new CustomDate();
        initial.startCalendar = DateUtils.parseCalendar(dateRange.defaultStartDate, DateUtils.DATE_FORMAT);
        initial.endCalendar = DateUtils.parseCalendar(dateRange.defaultEndDate, DateUtils.DATE_FORMAT);
        initial.dateType = dateType == 2 ? 4 : 0;
        dateSelector = new CalendarDateController(startEnd, initial);
        dateSelector.addDateView(dateView, null);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14909658)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14909658);
            return;
        }
        // The tabs set dateType before loading, so the request and the stale-response check in
        // loadChartData both see the new mode.
        switch (view.getId()) {
            case R.id.a8d:
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_7ps9wtzp_mc");
                dateType = 2;
                weekTab.setSelected(true);
                monthTab.setSelected(false);
                setDateView(weekRange);
                loadChartData(weekRange);
                break;
            case R.id.a8h:
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_x47h2hd1_mc");
                // Month mode loads monthRange, whose default start and end are a single day. The
                // response is drawn as the 24-hour chart.
                dateType = 1;
                weekTab.setSelected(false);
                monthTab.setSelected(true);
                setDateView(monthRange);
                loadChartData(monthRange);
                break;
            case R.id.bqt:
                EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_1uyf8weg_mc", "movie_id", movieId);
                // Reads platform, so this click works only after bindData has found a platform.
                if (!TextUtils.isEmpty(platform.jumpUrl)) {
                    knbNavigator.openLink(activity, platform.jumpUrl);
                }
                break;
        }
    }

    /**
     * Requests the range's default dates for the current dateType. A response is dropped if
     * dateType has changed since the request was made.
     */
    public final void loadChartData(final DateRange range) {
        if (PatchProxy.isSupport(new Object[]{range}, this, changeQuickRedirect, 13707454)) {
            PatchProxy.accessDispatch(new Object[]{range}, this, changeQuickRedirect, 13707454);
            return;
        }
        // Captures the mode at request time. For example, if the month tab is tapped and then the
        // week tab before the month reply arrives, the reply finds dateType 2 and is ignored.
        final int requestType = dateType;
        hostUsecase.requestWebMovieGraph(movieId, range.defaultStartDate, range.defaultEndDate, dateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<WebMovieGraph>>() {
                    @Override
                    public void call(List<WebMovieGraph> webMovieGraphs) {
                        if (requestType != dateType) {
                            return;
                        }
                        // An empty reply swaps the chart for an empty-data status without a retry
                        // action. The error path below offers a retry.
                        if (ListUtils.isEmpty(webMovieGraphs)) {
                            lineChart.setVisibility(View.INVISIBLE);
                            statusView.setVisibility(View.VISIBLE);
                            statusView.showError(new EmptyDataException(), null);
                        } else {
                            lineChart.setVisibility(View.VISIBLE);
                            statusView.setVisibility(View.INVISIBLE);
                            // Daily mode rebuilds the labels from the requested range before
                            // drawing. Hourly mode empties both label lists, because its axis uses
                            // the fixed hour labels.
                            if (dateType == 2) {
                                fillDateLabels(range);
                                drawDayChart(webMovieGraphs.get(0).list);
                            } else {
                                xLabels.clear();
                                dateLabels.clear();
                                drawHourChart(webMovieGraphs.get(0).list);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        // Errors are shown whatever the current dateType is. Retry repeats the
                        // request with the same range object, so any dates picked meanwhile are
                        // included.
                        lineChart.setVisibility(View.INVISIBLE);
                        statusView.setVisibility(View.VISIBLE);
                        statusView.showError(e, new StatusView.RetryListener() {
                            @Override
                            public void onRetry() {
                                loadChartData(range);
                            }
                        });
                    }
                });
    }

    /**
     * Delivered through RxEventBus while this block is registered after a date view tap. Events
     * with any other index are ignored, and the block stays registered.
     */
    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 6479814)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 6479814);
            return;
        }
        if (dateCell.index == 77) {
            CustomDate date = dateCell.date;
            if (dateSelector != null) {
                dateSelector.setSelectedDate(date);
            }
            String start = DateUtils.formatCalendar(date.startCalendar, DateUtils.DATE_FORMAT);
            String end = DateUtils.formatCalendar(date.endCalendar, DateUtils.DATE_FORMAT);
            // Writes into the stored range object and reloads it, so switching tabs later reuses
            // the picked dates.
            if (dateType == 2) {
                weekRange.defaultStartDate = start;
                weekRange.defaultEndDate = end;
                loadChartData(weekRange);
            } else {
                monthRange.defaultStartDate = start;
                // The month range's default start and end both become the picked start date, so
                // the hourly request covers one day.
                monthRange.defaultEndDate = start;
                loadChartData(monthRange);
            }
            // Unregistering here means only one date pick is handled per opening of the picker.
            RxEventBus.getInstance().unregister(this);
        }
    }

    /**
     * Turns off nested scrolling on the scroll view and hands it to the chart. It must be called
     * after construction, since lineChart is found in initViews.
     */
    public void setChartParent(NestedScrollView scrollView) {
        if (PatchProxy.isSupport(new Object[]{scrollView}, this, changeQuickRedirect, 11777158)) {
            PatchProxy.accessDispatch(new Object[]{scrollView}, this, changeQuickRedirect, 11777158);
            return;
        }
        scrollView.setNestedScrollingEnabled(false);
        lineChart.setParent(scrollView);
    }
}
