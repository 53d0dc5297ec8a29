/*
 * Shows effective-play heat as a line chart with a daily tab and an hourly tab. bind stores the
 * collaborators and draws the daily curve directly from the EffectivePlay it is given. Tab clicks
 * and date picks from the event bus set chartType, update the shared DateRange defaults and call
 * requestData. A response is dropped if the tab changed in the meantime; otherwise prepareLabels
 * rebuilds the label lists, and showDayChart or showHourChart places heats on fixed x slots. A
 * failed request shows the status view through ErrorAction, whose retry runs requestData again
 * with the same range.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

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
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.EffectivePlay;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.Heat;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.MiddleInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.customviews.StatusView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.HeatMarkerView;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WbMYHeatBlock extends LinearLayout implements View.OnClickListener, LifecycleObserver {
    /**
     * When set, the methods below that call PatchProxy ask it whether a patched body applies; if
     * one does, it runs instead of the code that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView dayTab;
    public TextView hourTab;
    public MovieLineChart lineChart;
    public SimpleDateView dateView;
    public StatusView statusView;
    public NewHostUsecase newHostUsecase;
    public HeatMarkerView markerView;
    public long contentId;
    public EffectivePlay effectivePlay;
    public Activity activity;
    /**
     * Daily range taken from effectivePlay. A day-range pick overwrites its default dates in
     * place, so later day-tab clicks and retries reuse the pick.
     */
    public DateRange dayRange;
    /**
     * Hourly range with the same bounds as dayRange but defaults covering one day, the last day at
     * first. An hourly pick overwrites both defaults with the picked day.
     */
    public DateRange hourRange;
    public KnbNavigator knbNavigator;
    /**
     * Rebuilt on every setDateView call; it stays null until bind runs, and onEventMainThread
     * checks for that.
     */
    public CalendarDateController dateController;
    /**
     * Month/day labels for the daily x axis, one for each dayDates slot. prepareLabels clears it
     * and showDayChart fills it.
     */
    public List<String> xLabels;
    /**
     * The 24 hourly slot labels "01:00" to "24:00", filled by prepareLabels with type 0.
     * showHourChart matches heat times against these strings exactly.
     */
    public List<String> hourLabels;
    /**
     * Dates that ChartUtils lists for the default range, in DATE_FORMAT, one for each daily x
     * slot. prepareLabels fills it with type 1.
     */
    public List<String> dayDates;
    // 1: daily heat, 0: hourly heat
    public int chartType;

    public WbMYHeatBlock(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] params = {context, attributeSet};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 15714478)) {
            PatchProxy.accessDispatch(params, this, redirect, 15714478);
            return;
        }
        // The lists are created before init, so no later method sees a null label list. chartType
        // 1 matches the day tab, which init marks as selected.
        this.xLabels = new ArrayList();
        this.hourLabels = new ArrayList();
        this.dayDates = new ArrayList();
        this.chartType = 1;
        init();
    }

    /**
     * Draws the daily chart with one x slot for each dayDates entry, so prepareLabels with type 1
     * must run first. Heats are matched to slots in a single forward walk. This needs list in
     * dayDates order and holding only dates from dayDates: a heat whose date is not in dayDates
     * never matches, and every slot after it becomes a placeholder.
     */
    public final void showDayChart(List<Heat> list) {
        Object[] params = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 8327209)) {
            PatchProxy.accessDispatch(params, this, redirect, 8327209);
        } else if (ListUtils.isEmpty(list)) {
            this.lineChart.setData(null);
            this.lineChart.invalidate();
        } else {
            ArrayList arrayList = new ArrayList();
            int index = 0;
            int matched = 0;
            // With dayDates [A, B, C] and list [A, C]: slot 0 takes A (matched becomes 1), slot 1
            // gets a placeholder because C is not B, and slot 2 takes C (matched becomes 2).
            while (index < this.dayDates.size()) {
                Heat heat = matched < list.size() ? list.get(matched) : null;
                if (heat == null || !heat.dateTimeDesc.equals(this.dayDates.get(index))) {
                    // Unmatched slots get a NaN y value and a placeholder Heat with an empty
                    // dateTimeDesc and type 1. Because of this, getData() is never null in the
                    // scan below.
                    arrayList.add(new Entry((float) index, Float.NaN, new Heat("", -1, "", 1)));
                } else {
                    heat.type = 1;
                    arrayList.add(new Entry((float) index, (float) heat.currHeat, heat));
                    matched++;
                }
                // A label is added for every slot, matched or not, so xLabels ends up the same
                // size as dayDates. This holds only because prepareLabels cleared xLabels first.
                this.xLabels.add(DateUtils.convertFormat(this.dayDates.get(index), DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT));
                index++;
            }
            // today and each dateTimeDesc are compared as DATE_FORMAT strings with
            // String.compareTo, so the comparison is lexicographic.
            String today = DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_FORMAT);
            int dashIndex = -1;
            // The loop keeps overwriting dashIndex, so it ends on the last slot whose date equals
            // the date of the list's final heat, or on -1 when slot 0 lies after today.
            for (int position = 0; position < arrayList.size(); position++) {
                Heat entryHeat = (Heat) ((Entry) arrayList.get(position)).getData();
                if (position == 0 && entryHeat.dateTimeDesc.compareTo(today) > 0) {
                    // the range starts after today, so no point is marked
                    dashIndex = -1;
                    break;
                } else if (!ListUtils.isEmpty(list) && entryHeat.dateTimeDesc.equals(list.get(list.size() - 1).dateTimeDesc)) {
                    dashIndex = position;
                }
            }
            // All slots, placeholders included, go into one data set styled by createDataSet.
            LineData lineData = new LineData(createDataSet(arrayList, "dayheat"));
            lineData.setValueTextSize(12.0f);
            // The y-axis maximum is computed from the data, and the left-axis unit follows that
            // maximum's scale level.
            float computeAxisMax = ChartUtils.computeAxisMax(lineData.getDataSets());
            this.lineChart.getAxisLeft().setAxisMaximum(computeAxisMax);
            ((UnitAxisFormatter) this.lineChart.getAxisLeft().getValueFormatter()).setUnit(ChartUtils.getScaleLevel(computeAxisMax));
            this.lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(this.xLabels));
            // The label count comes from ChartUtils.findDivisor of the slot count; passing false
            // leaves the count unforced.
            this.lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(this.xLabels.size()), false);
            this.lineChart.setData(lineData);
            // With no dash point, -1 is passed as the data set index to highlightValue, which
            // clears any highlight. Otherwise the latest returned day is dashed and highlighted in
            // data set 0.
            if (dashIndex == -1) {
                this.lineChart.setDashIndex(-1);
                this.lineChart.highlightValue(0.0f, -1);
            } else {
                this.lineChart.setDashIndex(dashIndex);
                this.lineChart.highlightValue((float) dashIndex, 0);
            }
            this.lineChart.invalidate();
        }
    }

    /**
     * Inflates the layout and caches its views; lineChart, statusView and dateView stay null until
     * this runs. The RxEventBus registration made here is undone in onDestroy.
     */
    public final void init() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 7115032)) {
            PatchProxy.accessDispatch(params, this, redirect, 7115032);
            return;
        }
        LinearLayout.inflate(getContext(), R.layout.ac4, this);
        ((LinearLayout) findViewById(R.id.amd)).setPadding(DensityUtils.dp2px(10.0f), DensityUtils.dp2px(3.0f), DensityUtils.dp2px(10.0f), DensityUtils.dp2px(3.0f));
        this.dayTab = (TextView) findViewById(R.id.a8d);
        this.hourTab = (TextView) findViewById(R.id.a8h);
        this.dayTab.setSelected(true);
        this.dayTab.setOnClickListener(this);
        this.hourTab.setSelected(false);
        this.hourTab.setOnClickListener(this);
        // This view shares the block's onClick, which opens effectivePlay's jump link.
        findViewById(R.id.bqt).setOnClickListener(this);
        ((TextView) findViewById(R.id.c6m)).setText(R.string.n2);
        this.lineChart = (MovieLineChart) findViewById(R.id.a8a);
        // The marker is created here but attached to the chart only in bind.
        this.markerView = new HeatMarkerView(getContext(), R.layout.acu);
        SimpleDateView simpleDateView = (SimpleDateView) findViewById(R.id.a8c);
        this.dateView = simpleDateView;
        simpleDateView.useShortFormat = true;
        this.statusView = (StatusView) findViewById(R.id.nr);
        RxEventBus.getInstance().register(this);
    }

    /**
     * Builds a new CalendarDateController for the date view. The allowed span is the range's start
     * and end dates, and the selection is its default dates. dateType is 4 when chartType is 1 and
     * 0 otherwise, so callers must set chartType first.
     */
    private void setDateView(DateRange dateRange) {
        Object[] params = {dateRange};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The patch check is inverted here: the body runs only when no patch applies.
        if (!PatchProxy.isSupport(params, this, redirect, 10054196)) {
            this.dateView.setCustomShowYear(false);
            CustomDate customDate = new CustomDate();
            customDate.startCalendar = DateUtils.parseCalendar(dateRange.startDate, DateUtils.DATE_FORMAT);
            customDate.endCalendar = DateUtils.parseCalendar(dateRange.endDate, DateUtils.DATE_FORMAT);
            customDate.dateType = this.chartType == 1 ? 4 : 0;
            CustomDate selectedDate = new CustomDate();
            selectedDate.startCalendar = DateUtils.parseCalendar(dateRange.defaultStartDate, DateUtils.DATE_FORMAT);
            selectedDate.endCalendar = DateUtils.parseCalendar(dateRange.defaultEndDate, DateUtils.DATE_FORMAT);
            selectedDate.dateType = this.chartType == 1 ? 4 : 0;
            // The previous controller is replaced rather than reused, and the date view is
            // attached to the new one.
            CalendarDateController calendarDateController = new CalendarDateController(customDate, selectedDate);
            this.dateController = calendarDateController;
            calendarDateController.addDateView(this.dateView, null);
            return;
        }
        PatchProxy.accessDispatch(params, this, redirect, 10054196);
    }

    /**
     * Clears all three label lists, then fills dayDates for type 1 or hourLabels for type 0; any
     * other type leaves all three empty. Only the range's default dates are read, not its outer
     * bounds.
     */
    public final void prepareLabels(DateRange dateRange, int type) {
        Object[] params = {dateRange, Integer.valueOf(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 13311911)) {
            PatchProxy.accessDispatch(params, this, redirect, 13311911);
            return;
        }
        String startDate = dateRange.defaultStartDate;
        String endDate = dateRange.defaultEndDate;
        this.dayDates.clear();
        this.hourLabels.clear();
        this.xLabels.clear();
        if (type == 1) {
            CustomDate customDate = new CustomDate();
            customDate.dateType = 4;
            customDate.startCalendar = DateUtils.parseCalendar(startDate, DateUtils.DATE_FORMAT);
            customDate.endCalendar = DateUtils.parseCalendar(endDate, DateUtils.DATE_FORMAT);
            this.dayDates.addAll(ChartUtils.buildRangeLabelsWithFormat(4, customDate, DateUtils.DATE_FORMAT));
        } else if (type == 0) {
            // Hours run from 1 to 24, with a leading zero below 10: hour 9 gives "09:00", hour 10
            // gives "10:00" and hour 24 gives "24:00".
            for (int hour = 1; hour <= 24; hour++) {
                if (hour < 10) {
                    this.hourLabels.add("0" + hour + ":00");
                } else {
                    this.hourLabels.add(hour + ":00");
                }
            }
        }
    }

    public final void requestData(DateRange dateRange) {
        Object[] params = {dateRange};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 7971006)) {
            PatchProxy.accessDispatch(params, this, redirect, 7971006);
        } else {
            // chartType is both sent as the request type and captured, so a late response can be
            // checked against the tab shown now.
            final int requestType = this.chartType;
            // Fetches heat for the range's default dates on the io scheduler and handles the
            // result on the main thread. Errors go to ErrorAction, whose retry calls back here
            // with the same DateRange object.
            this.newHostUsecase.requestEffectPlayCount(true, this.contentId, dateRange.defaultStartDate, dateRange.defaultEndDate, requestType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Heat>>() {

                @Override // rx.functions.Action1
                public void call(List<Heat> list) {
                    // A response for a tab that is no longer shown is dropped.
                    if (requestType != WbMYHeatBlock.this.chartType) {
                        return;
                    }
                    // A successful response puts the chart back in place of the status view, for
                    // example after an earlier error.
                    WbMYHeatBlock.this.lineChart.setVisibility(View.VISIBLE);
                    WbMYHeatBlock.this.statusView.setVisibility(View.INVISIBLE);
                    // The mode used is the one captured when the request was sent.
                    if (WbMYHeatBlock.this.chartType == 0) {
                        // Labels are rebuilt from this request's range just before drawing,
                        // because both chart methods read them.
                        WbMYHeatBlock.this.prepareLabels(dateRange, 0);
                        WbMYHeatBlock.this.showHourChart(list);
                    } else if (WbMYHeatBlock.this.chartType == 1) {
                        WbMYHeatBlock.this.prepareLabels(dateRange, 1);
                        WbMYHeatBlock.this.showDayChart(list);
                    }
                }
            }, new ErrorAction(this, dateRange));
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 107984)) {
            PatchProxy.accessDispatch(params, this, redirect, 107984);
            return;
        }
        switch (view.getId()) {
            case R.id.a8d:
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_ti1vcaea_mc", "type", "分日");
                // chartType is set before setDateView and requestData because both read it: the
                // first for the date type, the second for the request type and the stale-response
                // check.
                this.chartType = 1;
                this.dayTab.setSelected(true);
                this.hourTab.setSelected(false);
                // Each tab uses its own stored range, so a date picked earlier on that tab is
                // requested again.
                setDateView(this.dayRange);
                requestData(this.dayRange);
                return;
            case R.id.a8h:
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_ti1vcaea_mc", "type", "分时");
                this.chartType = 0;
                this.dayTab.setSelected(false);
                this.hourTab.setSelected(true);
                setDateView(this.hourRange);
                requestData(this.hourRange);
                return;
            case R.id.bqt:
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_8tk38jnu_mc");
                EffectivePlay play = this.effectivePlay;
                // The link opens only after bind has supplied effectivePlay and only when its
                // jumpUrl is non-empty; otherwise the click does nothing.
                if (play != null && !TextUtils.isEmpty(play.jumpUrl)) {
                    this.knbNavigator.openLink(this.activity, this.effectivePlay.jumpUrl);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Runs on ON_DESTROY of any lifecycle this block observes. It undoes the event bus
     * registration made in init.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 11211547)) {
            PatchProxy.accessDispatch(params, this, redirect, 11211547);
            return;
        }
        RxEventBus.getInstance().unregister(this);
    }

    /**
     * Passes the enclosing scroll view to the chart; init must have set lineChart first.
     */
    public void setChartParent(NestedScrollView nestedScrollView) {
        Object[] params = {nestedScrollView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 3174889)) {
            PatchProxy.accessDispatch(params, this, redirect, 3174889);
        } else {
            this.lineChart.setParent(nestedScrollView);
        }
    }

    /**
     * Whether the middle info carries the effective-play data bind draws: its date range and the
     * daily graph list.
     */
    public static boolean hasValidData(com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.MiddleInfo info) {
        return info != null && info.effectivePlay != null && info.effectivePlay.dateRange != null
                && !ListUtils.isEmpty(info.effectivePlay.listForGraph);
    }

    /**
     * Must run before any tab click, date pick or retry, since it supplies the newHostUsecase,
     * contentId, ranges and dateController those paths use. effectivePlay needs a non-null
     * dateRange and graph list, as hasData checks, and activity must be non-null because its
     * resources style the chart.
     */
    public void bind(EffectivePlay effectivePlay, long contentId, NewHostUsecase newHostUsecase, KnbNavigator knbNavigator, Activity activity) {
        Object[] params = {effectivePlay, new Long(contentId), newHostUsecase, knbNavigator, activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 8942128)) {
            PatchProxy.accessDispatch(params, this, redirect, 8942128);
            return;
        }
        this.activity = activity;
        this.effectivePlay = effectivePlay;
        this.contentId = contentId;
        this.newHostUsecase = newHostUsecase;
        this.knbNavigator = knbNavigator;
        ChartUtils.styleLineChart(this.lineChart, activity.getResources(), this.activity);
        this.lineChart.getRendererLeftYAxis().p(true);
        // Labels are prepared before showDayChart because that method walks dayDates. The first
        // daily data comes from effectivePlay, so no request is sent here.
        prepareLabels(effectivePlay.dateRange, 1);
        showDayChart(effectivePlay.listForGraph);
        DateRange dateRange = effectivePlay.dateRange;
        this.dayRange = dateRange;
        // The hourly range keeps the daily bounds but defaults to the last day alone: for a day
        // range spanning S to E, hourRange spans S to E with defaults E to E.
        this.hourRange = new DateRange(dateRange.startDate, this.dayRange.endDate, this.dayRange.endDate, this.dayRange.endDate);
        // setDateView builds in whatever mode chartType holds; on a first bind that is still
        // daily, from the constructor.
        setDateView(this.dayRange);
        this.dateView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                DateRange range;
                boolean byDay = true;
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_8sprnab5_mc");
                // The picker's mode follows the current tab: daily opens with dayRange's bounds
                // and the daily tip, hourly with hourRange's bounds and the hourly tip.
                if (WbMYHeatBlock.this.chartType != 1) {
                    byDay = false;
                }
                if (byDay) {
                    range = WbMYHeatBlock.this.dayRange;
                } else {
                    range = WbMYHeatBlock.this.hourRange;
                }
                Intent intent = new Intent();
                intent.setClass(WbMYHeatBlock.this.getContext(), ChoiceMutilTypeDateActivity.class);
                // The picker starts at the controller's current date. Theme 57 is the same value
                // onEventMainThread requires of DateCell.index. setAllFlags gets !byDay as its
                // first flag and byDay as its last.
                intent.putExtras(DateChooseBuilder.create(WbMYHeatBlock.this.dateController.currentDate).setTheme(57).setDateRange(range.startDate, range.endDate).setShowToday(false).setAllFlags(!byDay, false, false, false, byDay).setTip(byDay ? WbMYHeatBlock.this.getContext().getString(R.string.aop) : WbMYHeatBlock.this.getContext().getString(R.string.aov)).toBundle());
                intent.setFlags(268435456);
                IntentUtils.startActivityWithAnim(WbMYHeatBlock.this.activity, intent);
            }
        });
        // setExtraTopOffset takes a dp value that the chart library converts itself, while the
        // marker line offset below is converted to pixels here.
        this.lineChart.setExtraTopOffset(54.0f);
        this.lineChart.setMarker(this.markerView);
        this.lineChart.setNeedChangeLineOffset(true);
        this.lineChart.setMarkerLineOffsetY(DensityUtils.dp2px(8.0f));
        this.lineChart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);
        this.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override // com.github.mikephil.charting.listener.OnChartValueSelectedListener
            public void onValueSelected(Entry entry, Highlight highlight) {
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_bnb4jvmb_mc");
            }

            @Override // com.github.mikephil.charting.listener.OnChartValueSelectedListener
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Applies the same checks as hasValidData but goes through PatchProxy first. It returns true
     * only when middleInfo, its effectivePlay and its dateRange are non-null and the graph list is
     * not empty.
     */
    public static boolean hasData(MiddleInfo middleInfo) {
        Object[] params = {middleInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 3300629)) {
            return ((Boolean) PatchProxy.accessDispatch(params, null, redirect, 3300629)).booleanValue();
        } else if (middleInfo == null || middleInfo.effectivePlay == null || middleInfo.effectivePlay.dateRange == null || ListUtils.isEmpty(middleInfo.effectivePlay.listForGraph)) {
            return false;
        } else {
            return true;
        }
    }

    public final LineDataSet createDataSet(List<Entry> list, String label) {
        Object[] params = {list, label};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 3040813)) {
            return (LineDataSet) PatchProxy.accessDispatch(params, this, redirect, 3040813);
        }
        // The style comes from ChartUtils' gradient line setup, using this view's resources.
        LineDataSet dataSet = new LineDataSet(list, label);
        ChartUtils.styleGradientLineDataSet(dataSet, getResources());
        return dataSet;
    }

    /**
     * Receives date picks from RxEventBus, which init registers for. It handles only cells whose
     * index is 57, and it does nothing before bind has built dateController or when the cell
     * carries no date.
     */
    public void onEventMainThread(DateCell dateCell) {
        Object[] params = {dateCell};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 11203195)) {
            PatchProxy.accessDispatch(params, this, redirect, 11203195);
        } else if (dateCell.index == 57) {
            CustomDate customDate = dateCell.date;
            CalendarDateController calendarDateController = this.dateController;
            if (calendarDateController != null && customDate != null) {
                // The controller takes the pick before the range is rewritten and the request is
                // sent.
                calendarDateController.setSelectedDate(customDate);
                // Hourly mode uses only the picked start day and sets both defaults to it: a pick
                // starting on day D requests D to D.
                if (this.chartType == 0) {
                    String selectedDay = DateUtils.formatCalendar(customDate.startCalendar, DateUtils.DATE_FORMAT);
                    DateRange range = this.hourRange;
                    range.defaultStartDate = selectedDay;
                    range.defaultEndDate = selectedDay;
                    requestData(range);
                    return;
                }
                String startDay = DateUtils.formatCalendar(customDate.startCalendar, DateUtils.DATE_FORMAT);
                String endDay = DateUtils.formatCalendar(customDate.endCalendar, DateUtils.DATE_FORMAT);
                // dayRange is changed in place, so ErrorAction retries and later day-tab clicks
                // use the picked span too.
                DateRange range = this.dayRange;
                range.defaultStartDate = startDay;
                range.defaultEndDate = endDay;
                requestData(range);
            }
        }
    }

    /**
     * Draws 24 hourly slots against hourLabels, so prepareLabels with type 0 must run first. Like
     * showDayChart, it matches heats in a single forward walk, so list must be ordered by hour and
     * use the same "HH:00" strings as hourLabels.
     */
    public final void showHourChart(List<Heat> list) {
        Object[] params = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 1498428)) {
            PatchProxy.accessDispatch(params, this, redirect, 1498428);
        } else {
            // The last heat's time is read before the walk below prefixes matched heats with a
            // date, so it can still be compared with the plain hour labels. An empty list gives
            // "", which matches no label.
            String lastTime = !ListUtils.isEmpty(list) ? list.get(list.size() - 1).dateTimeDesc : "";
            ArrayList arrayList = new ArrayList();
            int index = 0;
            int matched = 0;
            while (index < 24) {
                // list.size() is read here without an emptiness check, so list must be non-null.
                Heat heat = matched < list.size() ? list.get(matched) : null;
                if (heat == null || !heat.dateTimeDesc.equals(this.hourLabels.get(index))) {
                    // Unmatched hours get a NaN y value and a placeholder Heat of type 0.
                    arrayList.add(new Entry((float) index, Float.NaN, new Heat("", -1, "", 0)));
                } else {
                    heat.type = 0;
                    // Matched heats are changed in place: "13:00" becomes hourRange's default day,
                    // a space, then "13:00".
                    heat.dateTimeDesc = this.hourRange.defaultEndDate + " " + heat.dateTimeDesc;
                    arrayList.add(new Entry((float) index, (float) heat.currHeat, heat));
                    matched++;
                }
                index++;
            }
            LineData lineData = new LineData(createDataSet(arrayList, "timeheat"));
            lineData.setValueTextSize(12.0f);
            float computeAxisMax = ChartUtils.computeAxisMax(lineData.getDataSets());
            this.lineChart.getAxisLeft().setAxisMaximum(computeAxisMax);
            ((UnitAxisFormatter) this.lineChart.getAxisLeft().getValueFormatter()).setUnit(ChartUtils.getScaleLevel(computeAxisMax));
            this.lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(this.hourLabels));
            this.lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(this.hourLabels.size()), false);
            this.lineChart.setData(lineData);
            // The dash index is reset before the search below decides it again.
            this.lineChart.setDashIndex(-1);
            int dashIndex = 0;
            // Linear search for the last heat's hour: with lastTime "13:00" it stops at index 12,
            // since index 0 is "01:00". An empty or unknown lastTime ends at -1, which clears the
            // dash and the highlight.
            while (true) {
                if (dashIndex >= this.hourLabels.size()) {
                    dashIndex = -1;
                    break;
                } else if (lastTime.equals(this.hourLabels.get(dashIndex))) {
                    break;
                } else {
                    dashIndex++;
                }
            }
            if (dashIndex == -1) {
                this.lineChart.setDashIndex(-1);
                this.lineChart.highlightValue(0.0f, -1);
            } else {
                this.lineChart.setDashIndex(dashIndex);
                this.lineChart.highlightValue((float) dashIndex, 0);
            }
            this.lineChart.invalidate();
        }
    }
}
