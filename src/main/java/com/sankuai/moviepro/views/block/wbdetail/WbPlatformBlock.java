/*
 * Shows a trend line chart for one platform at a time, with a row of platform buttons, daily and
 * hourly sub-tabs, a date picker and a play-count distribution list. bindData stores the request
 * helper and the tab lists, builds per-code lookup maps, and draws the first tab from graph data
 * already inside PlatformDetail. Later button taps, sub-tab clicks and date picks call one of the
 * load methods. Each load fetches on an IO thread and, back on the main thread, rebuilds the axis
 * labels with initDateLabels and redraws through a show method. Failures go to the error-action
 * classes, whose retry listeners call the same load again. platformCode and tabGroup name the tab
 * on screen; the click and date handlers choose their maps and requests from them.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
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
import com.sankuai.moviepro.components.ColorBorderText;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.AttentionRateInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.AttentionRateTrend;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.Heat;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.HeatList;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.HeatTrend;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.MiddleInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.MyHeat;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.PlatformDetail;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.PlatformHeat;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.PlayCount;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.PlayCountList;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.PlayCountSingle;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.PlayCountTrend;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.SumDistribution;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.TypeName;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.customviews.ScrollMutButtonLayout;
import com.sankuai.moviepro.views.customviews.StatusView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.WbDetailMarkerView;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WbPlatformBlock extends LinearLayout implements View.OnClickListener, LifecycleObserver {
    /**
     * Read by the PatchProxy.isSupport guard at the top of each named method. When a guard reports
     * support, the call goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SuppressFBWarnings("MS_MUTABLE_COLLECTION")
    public static final HashMap<Integer, String> typeNames = new HashMap<>();
    public StatusView statusView;
    public LinearLayout legendLayout;
    public ScrollMutButtonLayout mutButtonLayout;
    public MovieLineChart lineChart;
    public View tipView;
    public TextView hourlyTab;
    public TextView dailyTab;
    // 多平台多tab情况下判断是哪个tab在展示
    public int platformCode = -1;
    /**
     * 0 while a tab from platformDetail.tabs is shown, 1 for a tab from tvTabs. It decides which
     * set of maps (tabsByCode or tvTabsByCode, tabTypes or tvTabTypes) the click and date handlers
     * read. Group 1 also switches the y-axis to two decimals.
     */
    public int tabGroup = 0;
    public PlatformDetail platformDetail;
    public Activity activity;
    public NewHostUsecase newHostUsecase;
    public long entityId;
    public KnbNavigator jumpHelper;
    public SimpleDateView dateView;
    public LinearLayout sumDistributionLayout;
    /**
     * Keys in the date format, one per x position, rebuilt by initDateLabels with type 1. A data
     * item lands on an x only when its dateTimeDesc equals that key.
     */
    public List<String> dateKeys = new ArrayList<>();
    /**
     * Axis text for the same positions as dateKeys, converted to the month/day slash format.
     */
    public List<String> dateLabels = new ArrayList<>();
    /**
     * The 24 hour slots, used both as match keys and as axis text in the hourly charts.
     */
    public List<String> hourLabels = new ArrayList<>();
    /**
     * Replaced on every setDateRange call. The hourly charts read the day from its current date,
     * and the date view tap hands that date to the chooser.
     */
    public CalendarDateController dateSelector;
    /**
     * customDateMode and dateRange hold the last arguments given to setDateRange. They set the
     * chooser's flags, tip and selectable bounds.
     */
    public boolean customDateMode;
    public DateRange dateRange;

    //以下构成时间范围
    public DateRange playCountRange = null, iqiyiRange = null, youkuRange = null, myHeatRange = null, qqRange = null;
    /**
     * Graph data and ranges that bindData takes from the detail. Only the ones for the first tab's
     * source are filled, by the branch there.
     */
    public PlayCountList playCountList;
    public HeatList iqiyiHeatList;
    public HeatList youkuHeatList;
    public HeatList qqHeatList;
    public HeatList myHeatList;
    /**
     * Legend index to chosen state. bindData sets one true slot per entry of platformDetail.tabs,
     * and each chip click stores that chip's new state.
     */
    public SparseBooleanArray lineSelection;
    /**
     * Data sets hidden by legend clicks, keyed by legend index, so a later click can show the same
     * object again. The daily and hourly sub-tab clicks clear it.
     */
    public HashMap<Integer, ILineDataSet> hiddenLines;
    /**
     * Maps a legend index to the position of its data set in the current play-count chart.
     */
    private final SparseIntArray legendDataSetIndex = new SparseIntArray();

    // TvTab
    public HashMap<Integer, DateRange> tvRanges = new HashMap<>();

    /**
     * Per-code copy of each tab's hourTabShow. It decides whether tipView, which holds the daily
     * and hourly sub-tabs, is visible for that code.
     */
    public HashMap<Integer, Boolean> hourTabShowMap = new HashMap<>();
    /**
     * Per-code sub-tab memory. bindData starts every code at 1, a dailyTab click stores 1 and an
     * hourlyTab click stores 0. Switching back to a code restores that choice together with its
     * matching range.
     */
    public HashMap<Integer, Integer> tabTypes = new HashMap<>();
    /**
     * The TypeName behind each code in the first group, used to find its ranges, type and jump
     * link.
     */
    public HashMap<Integer, TypeName> tabsByCode = new HashMap<>();
    /**
     * The same three maps for the tvTabs group. They are kept apart and chosen by tabGroup.
     */
    public HashMap<Integer, Boolean> tvHourTabShowMap = new HashMap<>();
    public HashMap<Integer, Integer> tvTabTypes = new HashMap<>();
    public HashMap<Integer, TypeName> tvTabsByCode = new HashMap<>();

    /**
     * Created once in initChart. Every show method passes it data without a null check, so
     * initChart must have run first.
     */
    public WbDetailMarkerView markerView;

    /**
     * lineSelection and hiddenLines are created before initView. initView runs initChart, so the
     * chart, marker and y-axis formatter all exist before any bindData or load call.
     */
    public WbPlatformBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 8244757)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 8244757);
            return;
        }
        lineSelection = new SparseBooleanArray();
        hiddenLines = new HashMap<>();
        initView();
    }

    /**
     * Rebuilds the shared map from the given list; when a type repeats, the last name wins. Both
     * play-count charts call it before adding legend chips.
     */
    public static void fillTypeNames(List<TypeName> names) {
        if (PatchProxy.isSupport(new Object[]{names}, null, changeQuickRedirect, 15799341)) {
            PatchProxy.accessDispatch(new Object[]{names}, null, changeQuickRedirect, 15799341);
            return;
        }
        // Clearing first drops every name from an earlier response. A trend type missing from the
        // new list then gets a null chip title.
        WbPlatformBlock.typeNames.clear();
        for (TypeName name : names) {
            WbPlatformBlock.typeNames.put(name.type, name.name);
        }
    }

    /**
     * Returns false for a null info or a null detail. Otherwise it returns true when play count,
     * any of the three platform heats or myHeat exists, or when tvTabs is non-empty.
     */
    public static boolean hasPlatformData(MiddleInfo middleInfo) {
        if (PatchProxy.isSupport(new Object[]{middleInfo}, null, changeQuickRedirect, 6040688)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{middleInfo}, null, changeQuickRedirect, 6040688);
        }
        if (middleInfo == null) {
            return false;
        }
        PlatformDetail detail = middleInfo.platformDetail;
        if (detail == null) {
            return false;
        }
        boolean hasFirstTab = detail.playCount != null || detail.iqiyiHeat != null || detail.youkuHeat != null || detail.qqHeat != null;
        boolean hasSecondTab = !ListUtils.isEmpty(detail.tvTabs);
        return hasFirstTab || hasSecondTab || middleInfo.platformDetail.myHeat != null;
    }

    /**
     * Installs the left-axis text formatter for a tab group. Both choices subclass
     * UnitAxisFormatter, which the show methods cast to when they set the unit. It must therefore
     * run before any chart is drawn; initChart does this.
     */
    private void setyleftAxisFormatte(int group) {
        if (PatchProxy.isSupport(new Object[]{group}, this, changeQuickRedirect, 357371)) {
            PatchProxy.accessDispatch(new Object[]{group}, this, changeQuickRedirect, 357371);
            return;
        }
        AxisBase axisLeft = this.lineChart.getAxisLeft();
        if (group == 1) {
            axisLeft.setValueFormatter(new UnitAxisFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Group 1 shows two decimals. The pattern #.00 drops the leading zero, so 0.5
                    // formats as .50 and the prefix turns it into 0.50, while 3.456 prints 3.46.
                    DecimalFormat df = new DecimalFormat("#.00");
                    if (value < 1) {
                        return "0" + df.format(value);
                    }
                    return df.format(value);
                }
            });
        } else {
            axisLeft.setValueFormatter(new UnitAxisFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Other groups show whole numbers only. DecimalFormat rounds half to even, so
                    // 1234.6 prints 1235 and 2.5 prints 2.
                    DecimalFormat df = new DecimalFormat("#");
                    return df.format(value);
                }
            });
        }
    }

    /**
     * Adds one toggle chip to legendLayout for the trend at the given index, in the color the
     * play-count charts give that index. Clicking the chip hides or re-shows that trend's line.
     */
    public void addLegendItem(SparseBooleanArray selection, int index, String title, int totalCount) {
        if (PatchProxy.isSupport(new Object[]{selection, index, title, totalCount}, this, changeQuickRedirect, 15043555)) {
            PatchProxy.accessDispatch(new Object[]{selection, index, title, totalCount}, this, changeQuickRedirect, 15043555);
            return;
        }
        // The color is chosen by index modulo the palette size, the same rule as the setColor call
        // in the play-count charts, so each chip matches its line. With n colors, index n+1 reuses
        // the second color.
        int color = getResources().getColor(ChartUtils.lineColors[index % ChartUtils.lineColors.length]);
        ColorBorderText.ColorBorderItem data = new ColorBorderText.ColorBorderItem();
        data.color = color;
        data.name = title;
        data.selected = selection.get(index);
        ColorBorderText text = new ColorBorderText(getContext());
        text.setData(data);
        text.setSelected(true);
        LinearLayout.LayoutParams textParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.c4));
        legendLayout.addView(text, textParams);
        textParams = (LinearLayout.LayoutParams) text.getLayoutParams();
        textParams.rightMargin = DensityUtils.dpToPx(10);
        textParams.bottomMargin = DensityUtils.dpToPx(5);
        text.setLayoutParams(textParams);
        // The tag holds the legend index. The click handler reads it back to find both the
        // selection slot and the data set.
        text.setTag(index);
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_qzipq1c3_mc");
                // The new state is the opposite of the view's current selected state. It is stored
                // in the shared selection array before the line is changed.
                boolean newSelect = !v.isSelected();
                v.setSelected(newSelect);
                int lineIndex = (int) v.getTag();
                selection.put(lineIndex, newSelect);
                // Data sets are read from the chart at click time, so they belong to whichever
                // chart was drawn last.
                List<ILineDataSet> dataSets = lineChart.getLineData().getDataSets();
                if (!newSelect) {
                    // Hides the data set drawn for the chip's trend, when the chart has one, and
                    // keeps it for re-showing.
                    int setIndex = legendDataSetIndex.get(lineIndex, -1);
                    // The bounds check covers a chip whose trend had no points, which has no map
                    // entry and so reads -1. For example, trends [empty, B, C] give chips 0 to 2
                    // but map only 1 to 0 and 2 to 1, so chip 0 hides nothing.
                    if (setIndex >= 0 && setIndex < dataSets.size()) {
                        ILineDataSet dataSet = dataSets.get(setIndex);
                        dataSet.setVisible(false);
                        hiddenLines.put(lineIndex, dataSet);
                        lineChart.invalidate();
                    }
                } else {
                    // Re-showing uses the object stored when the line was hidden. When none is
                    // stored, as after a sub-tab click has cleared hiddenLines, only the chip
                    // changes.
                    ILineDataSet dataSet = hiddenLines.get(lineIndex);
                    if (dataSet != null) {
                        dataSet.setVisible(true);
                        lineChart.invalidate();
                    }
                }
                if (markerView != null) {
                    markerView.invalidate();
                }
            }
        });
    }

    /**
     * Wraps a flat heat list as a HeatList with exactly one trend holding that list, so the heat
     * chart methods can draw MyHeat data as one line.
     */
    public final HeatList wrapHeatList(List<Heat> listForGraph) {
        if (PatchProxy.isSupport(new Object[]{listForGraph}, this, changeQuickRedirect, 9205636)) {
            return (HeatList) PatchProxy.accessDispatch(new Object[]{listForGraph}, this, changeQuickRedirect, 9205636);
        }
        HeatList heatList = new HeatList();
        heatList.heatTrendList = new ArrayList<>();
        HeatTrend trend = new HeatTrend();
        trend.heatList = listForGraph;
        heatList.heatTrendList.add(trend);
        return heatList;
    }

    /**
     * Builds one line per heat trend over the current dateKeys, sets the y-axis ceiling, unit and
     * day labels, then places the dash and highlight on the first trend's latest point. It returns
     * null and leaves the chart untouched when there are no trends. initDateLabels with type 1
     * must have filled dateKeys and dateLabels first.
     */
    public final LineData showHeatChart(HeatList heatList) {
        if (PatchProxy.isSupport(new Object[]{heatList}, this, changeQuickRedirect, 5647352)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{heatList}, this, changeQuickRedirect, 5647352);
        }
        if (ListUtils.isEmpty(heatList.heatTrendList)) {
            return null;
        }
        // Heat charts have no legend, so any chips from a play-count chart are removed.
        legendLayout.removeAllViews();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < heatList.heatTrendList.size(); i++) {
            HeatTrend heatTrend = heatList.heatTrendList.get(i);
            List<Entry> entries = new ArrayList<>();
            List<Heat> heats = heatTrend.heatList;
            // A trend with no points adds no data set, so there can be fewer data sets than
            // trends.
            if (ListUtils.isEmpty(heats)) {
                continue;
            }
            // Two-pointer walk: hi advances only when the next heat's date equals the current key,
            // so heats must come in key order. With keys [d1, d2, d3] and heats [d2, d3], x=0 is a
            // gap and x=1 and x=2 get values. A heat whose date is not among the keys is never
            // passed, so every later x becomes a gap.
            int hi = 0;
            for (int j = 0; j < dateKeys.size(); j++) {
                Heat heat = hi < heats.size() ? heats.get(hi) : null;
                if (heat != null && heat.dateTimeDesc.equals(dateKeys.get(j))) {
                    // The trend's type is written onto each matched heat object in the caller's
                    // list.
                    heat.type = heatTrend.type;
                    Entry entry = new Entry(j, heat.currHeat, heat);
                    entries.add(entry);
                    hi++;
                } else {
                    // A missing key gets NaN plus a placeholder Heat that carries the trend type,
                    // so every x from 0 to dateKeys.size()-1 has exactly one entry.
                    Entry entry = new Entry(j, Float.NaN, new Heat("", -1, "", heatTrend.type));
                    entries.add(entry);
                }
            }
            LineDataSet dataSet = new LineDataSet(entries, String.valueOf(heatTrend.type));
            ChartUtils.styleLineDataSet(dataSet, activity.getResources());
            dataSets.add(dataSet);
        }
        LineData lineData = new LineData(dataSets);
        float size = 12f;
        lineData.setValueTextSize(size);
        // ChartUtils computes the ceiling and scale unit over all sets. The cast holds because
        // setyleftAxisFormatte installs only UnitAxisFormatter subclasses.
        float max = ChartUtils.computeAxisMax(lineData.getDataSets());
        lineChart.getAxisLeft().setAxisMaximum(max);
        int graphUnit = ChartUtils.getScaleLevel(max);
        ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(graphUnit);
        lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(dateLabels));
        // The label count comes from findDivisor of the number of labels and is passed with force
        // set to true, so the axis shows exactly that many labels.
        lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(dateLabels.size()), true);
        lineChart.setData(lineData);
        // The null day marks the daily case; the hourly charts pass the selected day instead.
        markerView.setData(dateKeys, lineData, null);
        // 第一条曲线最后一个数据点所在的位置
        int pointerIndex = -1;
        if (!ListUtils.isEmpty(heatList.heatTrendList)) {
            List<Heat> heats = heatList.heatTrendList.get(0).heatList;
            if (!ListUtils.isEmpty(heats)) {
                int size2 = heats.size();
                // Finds the x of the first trend's last heat by its date. For example, keys [d1,
                // d2, d3] with a last heat dated d2 give pointerIndex 1. An empty first trend, or
                // a date not among the keys, leaves -1.
                for (int k = 0; k < dateKeys.size(); k++) {
                    if (dateKeys.get(k).equals(heats.get(size2 - 1).dateTimeDesc)) {
                        pointerIndex = k;
                        break;
                    }
                }
            }
        }
        // With no match the dash is cleared, and highlightValue with data-set index -1 clears any
        // highlight. Otherwise the dash and highlight sit at that x on the first data set.
        if (pointerIndex == -1) {
            lineChart.setDashIndex(-1);
            lineChart.highlightValue(0, -1);
        } else {
            lineChart.setDashIndex(pointerIndex);
            lineChart.highlightValue(pointerIndex, 0);
        }
        lineChart.invalidate();
        return lineData;
    }

    /**
     * Hourly version of showHeatChart: hourLabels serve as both match keys and axis text, and the
     * marker also receives the selected day. initDateLabels with type 0 and setDateRange must have
     * run first.
     */
    public final LineData showHourHeatChart(HeatList heatList) {
        if (PatchProxy.isSupport(new Object[]{heatList}, this, changeQuickRedirect, 1697931)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{heatList}, this, changeQuickRedirect, 1697931);
        }
        if (ListUtils.isEmpty(heatList.heatTrendList)) {
            return null;
        }
        legendLayout.removeAllViews();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < heatList.heatTrendList.size(); i++) {
            HeatTrend heatTrend = heatList.heatTrendList.get(i);
            List<Entry> entries = new ArrayList<>();
            List<Heat> heats = heatTrend.heatList;
            if (ListUtils.isEmpty(heats)) {
                continue;
            }
            int index = 0;
            for (int j = 0; j < hourLabels.size(); j++) {
                // The same ordered walk against hour slots. Heats dated 02:00 and 03:00 fill x=1
                // and x=2, and x=0 (01:00) stays a gap.
                Heat heat = index < heats.size() ? heats.get(index) : null;
                if (heat != null && heat.dateTimeDesc.equals(hourLabels.get(j))) {
                    heat.type = heatTrend.type;
                    Entry entry = new Entry(j, heat.currHeat, heat);
                    entries.add(entry);
                    index++;
                } else {
                    Entry entry = new Entry(j, Float.NaN, new Heat("", -1, "", heatTrend.type));
                    entries.add(entry);
                }
            }
            LineDataSet dataSet = new LineDataSet(entries, String.valueOf(heatTrend.type));
            ChartUtils.styleLineDataSet(dataSet, activity.getResources());
            dataSets.add(dataSet);
        }
        LineData lineData = new LineData(dataSets);
        float size = 12f;
        lineData.setValueTextSize(size);
        float max = ChartUtils.computeAxisMax(lineData.getDataSets());
        lineChart.getAxisLeft().setAxisMaximum(max);
        int graphUnit = ChartUtils.getScaleLevel(max);
        ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(graphUnit);
        lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(hourLabels));
        lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(hourLabels.size()), true);
        lineChart.setData(lineData);
        // The marker's day is the current start of whichever CalendarDateController setDateRange
        // installed last.
        String date = DateUtils.formatDateDay(dateSelector.currentDate.startCalendar.getTimeInMillis());
        markerView.setData(hourLabels, lineData, date);
        int pointerIndex = -1;
        if (!ListUtils.isEmpty(heatList.heatTrendList) && !ListUtils.isEmpty(heatList.heatTrendList.get(0).heatList)) {
            List<Heat> heats = heatList.heatTrendList.get(0).heatList;
            if (!ListUtils.isEmpty(heats)) {
                int size2 = heats.size();
                for (int k = 0; k < hourLabels.size(); k++) {
                    if (hourLabels.get(k).equals(heats.get(size2 - 1).dateTimeDesc)) {
                        pointerIndex = k;
                        break;
                    }
                }
            }
        }
        if (pointerIndex == -1) {
            lineChart.setDashIndex(-1);
            lineChart.highlightValue(0, -1);
        } else {
            lineChart.setDashIndex(pointerIndex);
            lineChart.highlightValue(pointerIndex, 0);
        }
        lineChart.invalidate();
        return lineData;
    }

    /**
     * Daily play-count chart: one colored line per platform trend, a legend chip per trend when
     * there are two or more, a gradient style when a cumulative distribution list exists, and the
     * same axis, dash and highlight steps as the heat charts. It returns null without changes when
     * the platform list or the trend list is empty.
     */
    public final LineData showPlayCountChart(PlayCountList playCountList) {
        if (PatchProxy.isSupport(new Object[]{playCountList}, this, changeQuickRedirect, 8421424)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{playCountList}, this, changeQuickRedirect, 8421424);
        }
        if (ListUtils.isEmpty(playCountList.platformList) || ListUtils.isEmpty(playCountList.playCountTrendList)) {
            return null;
        }
        legendLayout.removeAllViews();
        // The legend-to-set map is rebuilt together with the legend, because chips refer to set
        // positions in this chart only.
        legendDataSetIndex.clear();
        // Chip titles come from the shared type map, so the map is refilled from this response's
        // platforms before any chip is added.
        fillTypeNames(playCountList.platformList);
        boolean showPercent;
        // Whether the distribution list exists is read from platformDetail, not from this
        // response. It both shows that list and switches every line to the gradient style.
        if (platformDetail.playCount != null && !ListUtils.isEmpty(platformDetail.playCount.sumDistribution)) {
            sumDistributionLayout.setVisibility(VISIBLE);
            showPercent = true;
        } else {
            sumDistributionLayout.setVisibility(GONE);
            showPercent = false;
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < playCountList.playCountTrendList.size(); i++) {
            PlayCountTrend playCountTrend = playCountList.playCountTrendList.get(i);
            // Chips are added before the empty-list check, so a trend with no points still gets a
            // chip but no entry in legendDataSetIndex.
            if (playCountList.playCountTrendList.size() > 1) {
                addLegendItem(lineSelection, i, typeNames.get(playCountTrend.type), playCountList.platformList.size());
            }
            List<Entry> entries = new ArrayList<>();
            List<PlayCountSingle> playCounts = playCountTrend.playCountList;
            if (ListUtils.isEmpty(playCounts)) {
                continue;
            }
            int pi = 0;
            for (int j = 0; j < dateKeys.size(); j++) {
                PlayCountSingle single = pi < playCounts.size() ? playCounts.get(pi) : null;
                if (single != null && single.dateTimeDesc.equals(dateKeys.get(j))) {
                    single.type = playCountTrend.type;
                    Entry entry = new Entry(j, single.playCount, single);
                    entries.add(entry);
                    pi++;
                } else {
                    Entry entry = new Entry(j, Float.NaN, new PlayCountSingle("", -1, "", playCountTrend.type));
                    entries.add(entry);
                }
            }
            LineDataSet dataSet = new LineDataSet(entries, String.valueOf(playCountTrend.type));
            if (!showPercent) {
                ChartUtils.styleLineDataSet(dataSet, activity.getResources());
            } else {
                ChartUtils.styleGradientLineDataSet(dataSet, activity.getResources());
            }
            // The line color uses the same index rule as addLegendItem.
            dataSet.setColor(getResources().getColor(ChartUtils.lineColors[i % ChartUtils.lineColors.length]));
            // Records where this trend's set lands. With trends [A, B] both non-empty the map is 0
            // to 0 and 1 to 1. If A were empty, B would map 1 to 0.
            legendDataSetIndex.put(i, dataSets.size());
            dataSets.add(dataSet);
        }
        LineData lineData = new LineData(dataSets);
        float size = 12f;
        lineData.setValueTextSize(size);
        float max = ChartUtils.computeAxisMax(lineData.getDataSets());
        lineChart.getAxisLeft().setAxisMaximum(max);
        int graphUnit = ChartUtils.getScaleLevel(max);
        ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(graphUnit);
        lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(dateLabels));
        lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(dateLabels.size()), true);
        lineChart.setData(lineData);
        int pointerIndex = -1;
        if (!ListUtils.isEmpty(playCountList.playCountTrendList)) {
            List<PlayCountSingle> playCountSingles = playCountList.playCountTrendList.get(0).playCountList;
            if (!ListUtils.isEmpty(playCountSingles)) {
                int size2 = playCountSingles.size();
                for (int k = 0; k < dateKeys.size(); k++) {
                    if (dateKeys.get(k).equals(playCountSingles.get(size2 - 1).dateTimeDesc)) {
                        pointerIndex = k;
                        break;
                    }
                }
            }
        }
        if (pointerIndex == -1) {
            lineChart.setDashIndex(-1);
            lineChart.highlightValue(0, -1);
        } else {
            lineChart.setDashIndex(pointerIndex);
            lineChart.highlightValue(pointerIndex, 0);
        }
        markerView.setData(dateKeys, lineData, null);
        lineChart.invalidate();
        return lineData;
    }

    /**
     * Hourly version of showPlayCountChart: entries are matched against hourLabels, those labels
     * are the axis text, and the marker gets the selected day. It also returns null unchanged on
     * an empty platform or trend list.
     */
    public final LineData showHourPlayCountChart(PlayCountList playCountList) {
        if (PatchProxy.isSupport(new Object[]{playCountList}, this, changeQuickRedirect, 715951)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{playCountList}, this, changeQuickRedirect, 715951);
        }
        if (ListUtils.isEmpty(playCountList.platformList) || ListUtils.isEmpty(playCountList.playCountTrendList)) {
            return null;
        }
        fillTypeNames(playCountList.platformList);
        legendLayout.removeAllViews();
        legendDataSetIndex.clear();
        boolean showPercent;
        if (platformDetail.playCount != null && !ListUtils.isEmpty(platformDetail.playCount.sumDistribution)) {
            sumDistributionLayout.setVisibility(VISIBLE);
            showPercent = true;
        } else {
            sumDistributionLayout.setVisibility(GONE);
            showPercent = false;
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < playCountList.playCountTrendList.size(); i++) {
            PlayCountTrend playCountTrend = playCountList.playCountTrendList.get(i);
            if (playCountList.playCountTrendList.size() > 1) {
                addLegendItem(lineSelection, i, typeNames.get(playCountTrend.type), playCountList.platformList.size());
            }
            List<Entry> entries = new ArrayList<>();
            List<PlayCountSingle> playCounts = playCountTrend.playCountList;
            if (ListUtils.isEmpty(playCounts)) {
                continue;
            }
            int index = 0;
            for (int j = 0; j < hourLabels.size(); j++) {
                PlayCountSingle single = index < playCounts.size() ? playCounts.get(index) : null;
                // A value lands on an hour only when its dateTimeDesc equals that hour label, for
                // example "09:00". Values must follow the label order, as in the daily walk.
                if (single != null && single.dateTimeDesc.equals(hourLabels.get(j))) {
                    single.type = playCountTrend.type;
                    Entry entry = new Entry(j, single.playCount, single);
                    entries.add(entry);
                    index++;
                } else {
                    Entry entry = new Entry(j, Float.NaN, new PlayCountSingle("", -1, "", playCountTrend.type));
                    entries.add(entry);
                }
            }
            LineDataSet dataSet = new LineDataSet(entries, String.valueOf(playCountTrend.type));
            if (!showPercent) {
                ChartUtils.styleLineDataSet(dataSet, activity.getResources());
            } else {
                ChartUtils.styleGradientLineDataSet(dataSet, activity.getResources());
            }
            dataSet.setColor(getResources().getColor(ChartUtils.lineColors[i % ChartUtils.lineColors.length]));
            legendDataSetIndex.put(i, dataSets.size());
            dataSets.add(dataSet);
        }
        LineData lineData = new LineData(dataSets);
        float size = 12f;
        lineData.setValueTextSize(size);
        float max = ChartUtils.computeAxisMax(lineData.getDataSets());
        lineChart.getAxisLeft().setAxisMaximum(max);
        int graphUnit = ChartUtils.getScaleLevel(max);
        ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(graphUnit);
        lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(hourLabels));
        lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(hourLabels.size()), true);
        lineChart.setData(lineData);
        int pointerIndex = -1;
        if (!ListUtils.isEmpty(playCountList.playCountTrendList)) {
            PlayCountTrend trend = playCountList.playCountTrendList.get(0);
            List<PlayCountSingle> playCountSingles = trend.playCountList;
            if (!ListUtils.isEmpty(playCountSingles)) {
                int size2 = playCountSingles.size();
                for (int k = 0; k < hourLabels.size(); k++) {
                    if (hourLabels.get(k).equals(playCountSingles.get(size2 - 1).dateTimeDesc)) {
                        pointerIndex = k;
                        break;
                    }
                }
            }
        }
        if (pointerIndex == -1) {
            lineChart.setDashIndex(-1);
            lineChart.highlightValue(0, -1);
        } else {
            lineChart.setDashIndex(pointerIndex);
            lineChart.highlightValue(pointerIndex, 0);
        }
        // The day for the marker comes from the current selector, as in showHourHeatChart.
        String date = DateUtils.formatDateDay(dateSelector.currentDate.startCalendar.getTimeInMillis());
        markerView.setData(hourLabels, lineData, date);
        lineChart.invalidate();
        return lineData;
    }

    /**
     * Draws attention-rate trends over dateKeys the way showHeatChart does, with no legend and
     * with every set labelled tv. bindData passes the first tvList item's trend list, and
     * loadAttentionData passes its single trend wrapped in a list.
     */
    public final LineData showAttentionChart(List<AttentionRateTrend> attentionRateTrendList) {
        if (PatchProxy.isSupport(new Object[]{attentionRateTrendList}, this, changeQuickRedirect, 12898051)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{attentionRateTrendList}, this, changeQuickRedirect, 12898051);
        }
        if (ListUtils.isEmpty(attentionRateTrendList)) {
            return null;
        }
        legendLayout.removeAllViews();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < attentionRateTrendList.size(); i++) {
            AttentionRateTrend attentionRateTrend = attentionRateTrendList.get(i);
            List<Entry> entries = new ArrayList<>();
            List<AttentionRateInfo> infoList = attentionRateTrend.attentionRateList;
            if (ListUtils.isEmpty(infoList)) {
                continue;
            }
            int index = 0;
            for (int j = 0; j < dateKeys.size(); j++) {
                AttentionRateInfo heat = index < infoList.size() ? infoList.get(index) : null;
                if (heat != null && heat.dateTimeDesc.equals(dateKeys.get(j))) {
                    Entry entry = new Entry(j, heat.attentionRate, heat);
                    entries.add(entry);
                    index++;
                } else {
                    // Gaps carry an empty AttentionRateInfo so each x still has an entry object.
                    Entry entry = new Entry(j, Float.NaN, new AttentionRateInfo());
                    entries.add(entry);
                }
            }
            LineDataSet dataSet = new LineDataSet(entries, String.valueOf("tv"));
            ChartUtils.styleLineDataSet(dataSet, activity.getResources());
            dataSets.add(dataSet);
        }
        LineData lineData = new LineData(dataSets);
        float size = 12f;
        lineData.setValueTextSize(size);
        float max = ChartUtils.computeAxisMax(lineData.getDataSets());
        lineChart.getAxisLeft().setAxisMaximum(max);
        int graphUnit = ChartUtils.getScaleLevel(max);
        ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(graphUnit);
        lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(dateLabels));
        lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(dateLabels.size()), true);
        lineChart.setData(lineData);
        markerView.setData(dateKeys, lineData, null);
        int pointerIndex = -1;
        if (!ListUtils.isEmpty(attentionRateTrendList)) {
            AttentionRateTrend trend = attentionRateTrendList.get(0);
            List<AttentionRateInfo> rateList = trend.attentionRateList;
            if (!ListUtils.isEmpty(rateList)) {
                int size2 = rateList.size();
                for (int k = 0; k < dateKeys.size(); k++) {
                    if (dateKeys.get(k).equals(rateList.get(size2 - 1).dateTimeDesc)) {
                        pointerIndex = k;
                        break;
                    }
                }
            }
        }
        if (pointerIndex == -1) {
            lineChart.setDashIndex(-1);
            lineChart.highlightValue(0, -1);
        } else {
            lineChart.setDashIndex(pointerIndex);
            lineChart.highlightValue(pointerIndex, 0);
        }
        lineChart.invalidate();
        return lineData;
    }

    /**
     * Clears all three label lists, then fills them for one mode. Type 1 fills dateKeys with the
     * keys ChartUtils builds for the range's default start to default end, and dateLabels with the
     * same keys in month/day form. Type 0 fills hourLabels. Any other type leaves all three empty.
     * After a type 0 call dateKeys is empty, so a daily chart needs another type 1 call first.
     */
    public final void initDateLabels(DateRange dateRange, int type) {
        if (PatchProxy.isSupport(new Object[]{dateRange, type}, this, changeQuickRedirect, 15749632)) {
            PatchProxy.accessDispatch(new Object[]{dateRange, type}, this, changeQuickRedirect, 15749632);
            return;
        }
        String start = dateRange.defaultStartDate;
        String end = dateRange.defaultEndDate;
        dateKeys.clear();
        dateLabels.clear();
        hourLabels.clear();
        if (type == 1) {
            CustomDate date = new CustomDate();
            date.dateType = 4;
            // Only the default start and end are used here, not the outer startDate and endDate
            // bounds.
            date.startCalendar = DateUtils.parseCalendar(start, DateUtils.DATE_FORMAT);
            date.endCalendar = DateUtils.parseCalendar(end, DateUtils.DATE_FORMAT);
            dateKeys.addAll(ChartUtils.buildRangeLabelsWithFormat(4, date, DateUtils.DATE_FORMAT));
            for (String key : dateKeys) {
                dateLabels.add(DateUtils.convertFormat(key, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT));
            }
        } else if (type == 0) {
            // i runs from 1 to 24 and single digits get a leading zero: 9 gives 09:00, 10 gives
            // 10:00, and the last slot is 24:00. There is no 00:00 slot.
            for (int i = 1; i <= 24; i++) {
                if (i < 10) {
                    hourLabels.add("0" + i + ":00");
                } else {
                    hourLabels.add(i + ":00");
                }
            }
        }
    }

    /**
     * Styles the chart once. It applies the shared ChartUtils style, six forced x labels until a
     * chart sets its own count, the current group's y formatter, a new marker view in top marker
     * mode with extra top space, and a tracking listener.
     */
    public final void initChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4552696)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4552696);
            return;
        }
        ChartUtils.styleLineChart(lineChart, getResources(), getContext());
        lineChart.getXAxis().setLabelCount(6, true);
        setyleftAxisFormatte(tabGroup);
        // This marker is the one every show method fills; calling initChart again would replace
        // it.
        markerView = new WbDetailMarkerView(getContext(), R.layout.ac5);
        lineChart.setMarker(markerView);
        lineChart.setExtraTopOffset(54f);
        lineChart.setMarkerLineOffsetY(DensityUtils.dpToPx(8));
        lineChart.setNeedChangeLineOffset(true);
        lineChart.setMarkerMode(MovieLineChart.MarkerMode.MUT_TOP);
        // A selection only writes a tracking event and changes no state of this block.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_g1dp92nq_mc");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setGridLineWidth(13);
        lineChart.getRendererLeftYAxis().p(true);
    }

    /**
     * Inflates the block's layout into this view, looks up the child views and styles the chart.
     * initChart must come after the lineChart lookup because it styles that view. The daily tab
     * starts selected, matching the starting tab type 1 that bindData records.
     */
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13537177)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13537177);
            return;
        }
        LinearLayout.inflate(getContext(), R.layout.acc, this);
        tipView = findViewById(R.id.b0h);
        LinearLayout legendContainer = findViewById(R.id.amd);
        legendContainer.setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(3),
                DensityUtils.dpToPx(10), DensityUtils.dpToPx(3));

        mutButtonLayout = findViewById(R.id.bpm);
        mutButtonLayout.setHorizontalScrollBarEnabled(false);
        mutButtonLayout.setHorizontalFadingEdgeEnabled(false);
        sumDistributionLayout = findViewById(R.id.b4w);
        // Both sub-tabs are found inside tipView, so hiding tipView hides them too.
        dailyTab = tipView.findViewById(R.id.a8d);
        hourlyTab = tipView.findViewById(R.id.a8h);

        lineChart = findViewById(R.id.b4y);
        legendLayout = findViewById(R.id.cdo);

        // Clicks on this view go to onClick, which opens the current tab's jump link.
        findViewById(R.id.bqw).setOnClickListener(this);

        TextView rightTv = findViewById(R.id.c6m);
        rightTv.setText(R.string.n2);
        dateView = findViewById(R.id.ux);
        dateView.useShortFormat = true;

        initChart();
        dailyTab.setOnClickListener(this);
        hourlyTab.setOnClickListener(this);
        dailyTab.setSelected(true);
        hourlyTab.setSelected(false);
        statusView = findViewById(R.id.nr);
    }

    /**
     * Requests a platform's heat list for a range and date type. It draws the hourly chart for
     * type 0 and the daily chart for type 1. On failure HeatErrorAction shows the error view and
     * keeps the same arguments for a retry.
     */
    public final void loadHeatData(final long movieId, final DateRange dateRange, final int dateType, final int platformCode) {
        if (PatchProxy.isSupport(new Object[]{movieId, dateRange, dateType, platformCode}, this, changeQuickRedirect, 1678234)) {
            PatchProxy.accessDispatch(new Object[]{movieId, dateRange, dateType, platformCode}, this, changeQuickRedirect, 1678234);
            return;
        }
        // For hourly requests the range's default start is overwritten with its default end, so
        // the request covers one day. The caller's DateRange stays changed afterwards, including
        // for a retry.
        if (dateType == 0) {
            dateRange.defaultStartDate = dateRange.defaultEndDate;
        }
        // The request is subscribed on the IO scheduler and its result or error is delivered on
        // the main thread, where the view calls below run.
        newHostUsecase
                .requestYIHeatList(true, movieId,
                        dateRange.defaultStartDate, dateRange.defaultEndDate, dateType, platformCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HeatList>() {
                    @Override
                    public void call(HeatList heatList) {
                        // The chart is shown and the status view hidden before drawing, which also
                        // clears an earlier error state. A dateType other than 0 or 1 does only
                        // this.
                        lineChart.setVisibility(VISIBLE);
                        statusView.setVisibility(INVISIBLE);
                        if (dateType == 0) {
                            // Labels are rebuilt from the same range before drawing, because the
                            // show methods read dateKeys, dateLabels or hourLabels.
                            initDateLabels(dateRange, 0);
                            showHourHeatChart(heatList);
                        } else if (dateType == 1) {
                            initDateLabels(dateRange, 1);
                            showHeatChart(heatList);
                        }
                    }
                }, new HeatErrorAction(this, movieId, dateRange, dateType, platformCode));
    }

    /**
     * Loads the MyHeat list for the block's entityId field. The range object is left unchanged:
     * hourly requests send the default end date as both start and end, and daily ones send the
     * default start and end. The flat result is wrapped as one trend before it is drawn.
     */
    public final void loadMyHeatData(final DateRange dateRange, final int dateType) {
        if (PatchProxy.isSupport(new Object[]{dateRange, dateType}, this, changeQuickRedirect, 10980922)) {
            PatchProxy.accessDispatch(new Object[]{dateRange, dateType}, this, changeQuickRedirect, 10980922);
            return;
        }
        String date;
        if (dateType == 0) {
            date = dateRange.defaultEndDate;
        } else {
            date = dateRange.defaultStartDate;
        }
        String end = dateRange.defaultEndDate;
        newHostUsecase
                .requestMyHeatList(true, entityId,
                        date, end, dateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Heat>>() {
                    @Override
                    public void call(List<Heat> heatList) {
                        lineChart.setVisibility(VISIBLE);
                        statusView.setVisibility(INVISIBLE);
                        if (dateType == 0) {
                            initDateLabels(dateRange, 0);
                            showHourHeatChart(wrapHeatList(heatList));
                        } else if (dateType == 1) {
                            initDateLabels(dateRange, 1);
                            showHeatChart(wrapHeatList(heatList));
                        }
                    }
                }, new MyHeatErrorAction(this, dateRange, dateType));
    }

    /**
     * Same flow for play counts. Hourly sends the default end date as both start and end, daily
     * sends the default start to end, and the result goes to the hourly or daily play-count chart.
     * PlayCountErrorAction keeps every argument for a retry.
     */
    public final void loadPlayCountData(final long movieId, final DateRange dateRange, final int dateType, final int platformType) {
        if (PatchProxy.isSupport(new Object[]{movieId, dateRange, dateType, platformType}, this, changeQuickRedirect, 15682644)) {
            PatchProxy.accessDispatch(new Object[]{movieId, dateRange, dateType, platformType}, this, changeQuickRedirect, 15682644);
            return;
        }
        String date;
        if (dateType == 0) {
            date = dateRange.defaultEndDate;
        } else {
            date = dateRange.defaultStartDate;
        }
        String end = dateRange.defaultEndDate;
        newHostUsecase.requestPlayCount(
                true, movieId,
                date, end, dateType, platformType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PlayCountList>() {
                    @Override
                    public void call(PlayCountList playCountList) {
                        statusView.setVisibility(INVISIBLE);
                        lineChart.setVisibility(VISIBLE);
                        if (dateType == 0) {
                            initDateLabels(dateRange, 0);
                            showHourPlayCountChart(playCountList);
                        } else if (dateType == 1) {
                            initDateLabels(dateRange, 1);
                            showPlayCountChart(playCountList);
                        }
                    }
                }, new PlayCountErrorAction(this, movieId, dateRange, dateType, platformType));
    }

    /**
     * Attention-rate load for a tv tab. It is always daily, covers the range's default start to
     * default end, and draws the single returned trend as a one-line chart. The entityId parameter
     * shadows the field.
     */
    public final void loadAttentionData(final long entityId, final int platformType, final DateRange dateRange) {
        if (PatchProxy.isSupport(new Object[]{entityId, platformType, dateRange}, this, changeQuickRedirect, 7169683)) {
            PatchProxy.accessDispatch(new Object[]{entityId, platformType, dateRange}, this, changeQuickRedirect, 7169683);
            return;
        }
        newHostUsecase.requestAttentionRateTrend(entityId, platformType, dateRange.defaultStartDate, dateRange.defaultEndDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AttentionRateTrend>() {
                    @Override
                    public void call(AttentionRateTrend attentionRateTrend) {
                        lineChart.setVisibility(VISIBLE);
                        statusView.setVisibility(INVISIBLE);
                        // Daily labels are built on every success, since this path has no hourly
                        // branch.
                        initDateLabels(dateRange, 1);
                        // 关注度
                        List<AttentionRateTrend> list = new ArrayList<>();
                        list.add(attentionRateTrend);
                        showAttentionChart(list);
                    }
                }, new AttentionErrorAction(this, entityId, platformType, dateRange));
    }

    /**
     * Entry point for the block. It stores the detail and helpers, indexes both tab lists, fills
     * the distribution list and installs the platform buttons. It then draws the first tab from
     * graph data already in the detail, without a network call. A null detail returns before any
     * field is set.
     */
    public void bindData(final long entityId, NewHostUsecase requestHelper, PlatformDetail platformDetail,
                         KnbNavigator jumpHelper, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{entityId, requestHelper, platformDetail, jumpHelper, activity},
                this, changeQuickRedirect, 11996176)) {
            PatchProxy.accessDispatch(new Object[]{entityId, requestHelper, platformDetail, jumpHelper,
                    activity}, this, changeQuickRedirect, 11996176);
            return;
        }
        if (platformDetail == null) {
            return;
        }
        this.platformDetail = platformDetail;
        this.activity = activity;
        this.newHostUsecase = requestHelper;
        this.entityId = entityId;
        this.jumpHelper = jumpHelper;

        // Entries from tabs come first and tvTabs follow, so the first tab drawn comes from tvTabs
        // only when tabs is empty.
        ArrayList<TypeName> typeNames = new ArrayList<>();
        if (!ListUtils.isEmpty(platformDetail.tabs)) {
            for (int i = 0; i < platformDetail.tabs.size(); i++) {
                TypeName typeName = platformDetail.tabs.get(i);
                // group records which list a tab came from. The button listener compares it and
                // copies it into tabGroup.
                typeName.group = 0;
                typeNames.add(typeName);
                hourTabShowMap.put(typeName.platFormCode, typeName.hourTabShow);
                // Every code starts on the daily sub-tab, value 1.
                tabTypes.put(typeName.platFormCode, 1);
                tabsByCode.put(typeName.platFormCode, typeName);
                // dateRangeTime is a separate DateRange built from the tab's dates for hourly use.
                // Hourly loads and hourly date picks rewrite its default dates while the daily
                // dateRange stays intact.
                typeName.dateRangeTime = new DateRange(typeName.dateRange.startDate,
                        typeName.dateRange.endDate,
                        typeName.dateRange.defaultStartDate,
                        typeName.dateRange.defaultEndDate);
            }
        }

        if (!ListUtils.isEmpty(platformDetail.tvTabs)) {
            for (int i = 0; i < platformDetail.tvTabs.size(); i++) {
                TypeName typeName = platformDetail.tvTabs.get(i);
                typeName.group = 1;
                typeNames.add(typeName);
                tvHourTabShowMap.put(typeName.platFormCode, typeName.hourTabShow);
                tvTabTypes.put(typeName.platFormCode, 1);
                tvTabsByCode.put(typeName.platFormCode, typeName);
                typeName.dateRangeTime = new DateRange(typeName.dateRange.startDate,
                        typeName.dateRange.endDate,
                        typeName.dateRange.defaultStartDate,
                        typeName.dateRange.defaultEndDate);
            }
        }

        if (!ListUtils.isEmpty(typeNames)) {
            // The first entry becomes the shown tab; platformCode stays -1 when both lists are
            // empty.
            platformCode = typeNames.get(0).platFormCode;
        }
        // tipView, with the sub-tabs, is hidden when the first tab's hourTabShow is false.
        if (hourTabShowMap.size() > 0 && !hourTabShowMap.get(platformCode)) {
            tipView.setVisibility(INVISIBLE);
        }

        // 展示累计播放量的播放量分布数据
        float firstPercentage = 1;
        if (platformDetail.playCount != null && !ListUtils.isEmpty(platformDetail.playCount.sumDistribution)) {
            sumDistributionLayout.setVisibility(VISIBLE);
            // Each row gets its 1-based rank and the first row's rate as a reference. With rates
            // "0.6" and "0.3", both rows are bound with 0.6. A rate that Float.parseFloat cannot
            // read throws NumberFormatException out of this method.
            for (int i = 0; i < platformDetail.playCount.sumDistribution.size(); i++) {
                SumDistribution distribution = platformDetail.playCount.sumDistribution.get(i);
                if (i == 0) {
                    firstPercentage = Float.parseFloat(distribution.rate);
                }
                sumDistributionLayout.addView(new RankItemView(getContext())
                        .bind(i + 1, distribution.platformName,
                                distribution.sumPlayCountDesc, distribution.rate, firstPercentage));
            }
        } else {
            sumDistributionLayout.setVisibility(GONE);
        }

        if (!ListUtils.isEmpty(platformDetail.tvTabs)) {
            for (TypeName typeName : platformDetail.tvTabs) {
                // tvRanges stores each tv tab's own dateRange object, so a date pick that edits a
                // tvRanges entry also edits that tab's dateRange.
                tvRanges.put(typeName.platFormCode, typeName.dateRange);
            }
        }

        if (!ListUtils.isEmpty(typeNames)) {
            setMutBtnClick(typeNames);
        }

        // The first tab is drawn from embedded data. A type 1 tab in group 0 shows play counts.
        // Other group 0 tabs pick a heat source by code 0, 2, 3 or 4, and any other code draws
        // nothing.
        if (!ListUtils.isEmpty(typeNames) && typeNames.get(0).group == 0) {
            int code = typeNames.get(0).platFormCode;
            if (typeNames.get(0).type == 1) {
                // 累计播放量
                if (!ListUtils.isEmpty(platformDetail.tabs)) {
                    for (int i = 0; i < platformDetail.tabs.size(); i++) {
                        // One selection slot per entry of tabs is set to true, so chips built
                        // later start as chosen.
                        lineSelection.put(i, true);
                    }
                }
                PlayCount playCount = platformDetail.playCount;
                if (playCount != null) {
                    playCountList = playCount.listForGraph;
                    playCountRange = platformDetail.playCount.dateRange;
                    // setDateRange runs before initDateLabels and the draw, in daily custom mode,
                    // so the date view and selector match the range being shown. The range is
                    // stored even when listForGraph is null and nothing is drawn.
                    setDateRange(playCountRange, true, 1);
                    initDateLabels(playCountRange, 1);
                    if (playCountList != null) {
                        showPlayCountChart(playCountList);
                    }
                }
            } else {
                switch (code) {
                    case 0:
                        MyHeat myHeat = platformDetail.myHeat;
                        if (myHeat != null) {
                            // Code 0 reads myHeat and wraps its flat graph list as one trend.
                            myHeatList = wrapHeatList(myHeat.listForGraph);
                            myHeatRange = platformDetail.myHeat.dateRange;
                            sumDistributionLayout.setVisibility(GONE);
                            setDateRange(myHeatRange, true, 1);
                            initDateLabels(myHeatRange, 1);
                            if (myHeatList != null) {
                                showHeatChart(myHeatList);
                            }
                        }
                        break;

                    case 2:
                        // 爱奇艺热度
                        PlatformHeat iqiyiHeat = platformDetail.iqiyiHeat;
                        if (iqiyiHeat != null) {
                            iqiyiHeatList = iqiyiHeat.listForGraph;
                            iqiyiRange = platformDetail.iqiyiHeat.dateRange;
                            sumDistributionLayout.setVisibility(GONE);
                            setDateRange(iqiyiRange, true, 1);
                            initDateLabels(iqiyiRange, 1);
                            if (iqiyiHeatList != null) {
                                showHeatChart(iqiyiHeatList);
                            }
                        }
                        break;

                    case 3:
                        // 优酷
                        PlatformHeat youkuHeat = platformDetail.youkuHeat;
                        if (youkuHeat != null) {
                            youkuHeatList = youkuHeat.listForGraph;
                            youkuRange = platformDetail.youkuHeat.dateRange;
                            sumDistributionLayout.setVisibility(GONE);
                            setDateRange(youkuRange, true, 1);
                            initDateLabels(youkuRange, 1);
                            if (youkuHeatList != null) {
                                showHeatChart(youkuHeatList);
                            }
                        }
                        break;

                    case 4:
                        // QQ
                        PlatformHeat qqHeat = platformDetail.qqHeat;
                        if (qqHeat != null) {
                            qqHeatList = qqHeat.listForGraph;
                            qqRange = platformDetail.qqHeat.dateRange;
                            sumDistributionLayout.setVisibility(GONE);
                            setDateRange(qqRange, true, 1);
                            initDateLabels(qqRange, 1);
                            if (qqHeatList != null) {
                                showHeatChart(qqHeatList);
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        } else if (!ListUtils.isEmpty(typeNames)) {
            // When the first tab comes from tvTabs, the group becomes 1 and the y-axis switches to
            // two decimals. The attention chart is drawn from the first tvList item's graph data,
            // using the range stored in tvRanges for that code.
            tabGroup = 1;
            setyleftAxisFormatte(tabGroup);
            sumDistributionLayout.setVisibility(GONE);
            DateRange tvDateRange = tvRanges.get(typeNames.get(0).platFormCode);
            setDateRange(tvDateRange, true, 1);
            lineChart.setVisibility(VISIBLE);
            statusView.setVisibility(INVISIBLE);
            initDateLabels(tvDateRange, 1);
            if (!ListUtils.isEmpty(platformDetail.tvList)
                    && platformDetail.tvList.get(0) != null
                    && platformDetail.tvList.get(0).listForGraph != null) {
                showAttentionChart(platformDetail.tvList.get(0).listForGraph.attentionRateTrenedList);
            }
        }

        lineChart.getMarkerData().maxWidth = -2;

        // Tapping the date view registers this block on RxEventBus so onEventMainThread receives
        // the chosen DateCell. It then opens the date chooser on the selector's current date,
        // bounded by the range from the last setDateRange. customDateMode picks the chooser's flag
        // set and tip. dateSelector and dateRange are set only by setDateRange, so that must have
        // run first.
        dateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_zft7fbv2_mc");
                RxEventBus.getInstance().register(WbPlatformBlock.this);
                Intent intent = new Intent();
                intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
                intent.putExtras(DateChooseBuilder.create(dateSelector.currentDate)
                        .setTheme(58)
                        .setDateRange(dateRange.startDate, dateRange.endDate)
                        .setShowToday(false)
                        .setAllFlags(!customDateMode, false, false, false, customDateMode)
                        .setTip(customDateMode ? getContext().getString(R.string.aop) : getContext().getString(R.string.aov))
                        .toBundle());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                IntentUtils.startActivityWithAnim(WbPlatformBlock.this.activity, intent);
            }
        });
    }

    /**
     * Points the date view at a new CalendarDateController built from the range. The first
     * CustomDate spans the selectable startDate to endDate; the second is the span shown. A null
     * range changes nothing. customMode sets dateType 4 on both dates, otherwise 0, and is kept in
     * customDateMode for the chooser.
     */
    public final void setDateRange(DateRange dateRange, boolean customMode, int dateType) {
        if (PatchProxy.isSupport(new Object[]{dateRange, customMode, dateType}, this, changeQuickRedirect, 2309724)) {
            PatchProxy.accessDispatch(new Object[]{dateRange, customMode, dateType}, this, changeQuickRedirect, 2309724);
            return;
        }
        if (dateRange == null) {
            return;
        }
        dateView.setCustomShowYear(false);
        this.dateRange = dateRange;
        this.customDateMode = customMode;
        CustomDate mStartDate = new CustomDate();
        if (customMode) {
            mStartDate.dateType = 4;
        } else {
            mStartDate.dateType = 0;
        }
        mStartDate.startCalendar = DateUtils.parseCalendar(dateRange.startDate, DateUtils.DATE_FORMAT);
        mStartDate.endCalendar = DateUtils.parseCalendar(dateRange.endDate, DateUtils.DATE_FORMAT);
        CustomDate mEndDate = new CustomDate();
        if (customMode) {
            mEndDate.dateType = 4;
        } else {
            mEndDate.dateType = 0;
        }
        // For hourly, type 0, the shown span starts at the default end date, so a single day is
        // shown. For daily it runs from the default start to the default end.
        if (dateType == 0) {
            mEndDate.startCalendar = DateUtils.parseCalendar(dateRange.defaultEndDate, DateUtils.DATE_FORMAT);
        } else {
            mEndDate.startCalendar = DateUtils.parseCalendar(dateRange.defaultStartDate, DateUtils.DATE_FORMAT);
        }
        mEndDate.endCalendar = DateUtils.parseCalendar(dateRange.defaultEndDate, DateUtils.DATE_FORMAT);
        // Each call replaces the controller, and the hourly charts read the current date from
        // whichever one is installed.
        dateSelector = new CalendarDateController(mStartDate, mEndDate);
        dateSelector.addDateView(dateView, null);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 13118285)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 13118285);
            return;
        }
        // typeName comes from the current group's map, keyed by platform code.
        TypeName typeName;
        if (tabGroup == 0) {
            typeName = tabsByCode.get(platformCode);
        } else {
            typeName = tvTabsByCode.get(platformCode);
        }
        switch (v.getId()) {
            case R.id.bqw:
                //曲线图跳转
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_jvyw8dg7_mc");
                // 首先判断是不是第一个tab
                if (tabGroup == 0) {
                    // In group 0 a type 1 tab opens the play-count link. Otherwise the link of the
                    // heat source for code 2, 3, 4 or 0 is opened when it is set. Other codes, and
                    // empty links, do nothing. A tv tab opens its own jumpUrl.
                    if (typeName.type == 1) {
                        // 点击累计播放量
                        if (platformDetail.playCount != null
                                && !TextUtils.isEmpty(platformDetail.playCount.jumpUrl)) {
                            jumpHelper.openUrl(activity, platformDetail.playCount.jumpUrl);
                        }
                    } else if (platformCode == 2
                            && platformDetail.iqiyiHeat != null
                            && !TextUtils.isEmpty(platformDetail.iqiyiHeat.jumpUrl)) {
                        jumpHelper.openUrl(activity,
                                platformDetail.iqiyiHeat.jumpUrl);
                    } else if (platformCode == 3
                            && platformDetail.youkuHeat != null
                            && !TextUtils.isEmpty(platformDetail.youkuHeat.jumpUrl)) {
                        jumpHelper.openUrl(activity,
                                platformDetail.youkuHeat.jumpUrl);
                    } else if (platformCode == 4
                            && platformDetail.qqHeat != null
                            && !TextUtils.isEmpty(platformDetail.qqHeat.jumpUrl)) {
                        jumpHelper.openUrl(activity,
                                platformDetail.qqHeat.jumpUrl);
                    } else if (platformCode == 0 && platformDetail.myHeat != null
                            && !TextUtils.isEmpty(platformDetail.myHeat.jumpUrl)) {
                        jumpHelper.openUrl(activity,
                                platformDetail.myHeat.jumpUrl);
                    }
                } else {
                    // 电视台tab跳转
                    jumpHelper.openUrl(activity, typeName.jumpUrl);
                }
                break;
            case R.id.a8h:
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_fj8y4vd0_mc", "type", "分时");
                // Hidden lines are cleared because the new chart builds new data set objects.
                hiddenLines.clear();
                // Hourly loads use the tab's dateRangeTime, so the daily range keeps its own
                // dates.
                if (tabGroup == 0 && typeName.type == 1) {
                    loadPlayCountData(entityId, typeName.dateRangeTime, 0, platformCode);
                } else if (platformCode == 0) {
                    loadMyHeatData(typeName.dateRangeTime, 0);
                } else {
                    loadHeatData(entityId, typeName.dateRangeTime, 0, platformCode);
                }
                // setDateRange runs after the load starts. The result arrives through a
                // main-thread post, so the hourly chart methods read the selector made here.
                setDateRange(typeName.dateRangeTime, false, 0);
                dailyTab.setSelected(false);
                hourlyTab.setSelected(true);
                if (tabGroup == 0) {
                    // Remembers hourly for this code, so a later switch back to the tab restores
                    // it.
                    tabTypes.put(platformCode, 0);
                } else {
                    tvTabTypes.put(platformCode, 0);
                }
                break;
            case R.id.a8d:
                // Daily sub-tab: the choice is stored first, then the tab's daily range is loaded
                // and shown in custom mode.
                hiddenLines.clear();
                if (tabGroup == 0) {
                    tabTypes.put(platformCode, 1);
                } else {
                    tvTabTypes.put(platformCode, 1);
                }
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_fj8y4vd0_mc", "type", "分日");
                if (tabGroup == 0 && typeName.type == 1) {
                    loadPlayCountData(entityId, typeName.dateRange, 1, platformCode);
                } else if (platformCode == 0) {
                    loadMyHeatData(typeName.dateRange, 1);
                } else {
                    loadHeatData(entityId, typeName.dateRange, 1, platformCode);
                }
                setDateRange(typeName.dateRange, true, 1);
                dailyTab.setSelected(true);
                hourlyTab.setSelected(false);
                break;
        }
    }

    /**
     * Fills the platform button row with all tabs and handles a selection. It reloads the chosen
     * tab in its remembered sub-tab mode, and only then updates platformCode and tabGroup.
     */
    private void setMutBtnClick(ArrayList<TypeName> typeNames) {
        if (PatchProxy.isSupport(new Object[]{typeNames}, this, changeQuickRedirect, 11987583)) {
            PatchProxy.accessDispatch(new Object[]{typeNames}, this, changeQuickRedirect, 11987583);
            return;
        }

        mutButtonLayout.setTypeData(typeNames, 0, new ScrollMutButtonLayout.TypeSelectListener() {
            @Override
            public void onTypeSelected(TypeName item) {
                // The y formatter is set for the chosen group before the early return, so tapping
                // the tab already shown still resets it.
                setyleftAxisFormatte(item.group);
                int itemCode = item.platFormCode;
                // Tapping the tab already shown does nothing more. The group is compared too, so
                // the same code in the other group counts as a change.
                if (platformCode == itemCode && tabGroup == item.group) {
                    return;
                }
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_cw70j62j_mc", "item", item.name);
                if (item.group == 0) {
                    tipView.setVisibility(hourTabShowMap.get(itemCode) ? VISIBLE : INVISIBLE);
                    // The stored sub-tab type decides the range and the mode: 1 uses dateRange in
                    // custom daily mode, 0 uses dateRangeTime in hourly mode.
                    int type = tabTypes.get(itemCode);
                    DateRange dateRange;
                    if (type == 1) {
                        dateRange = item.dateRange;
                    } else {
                        dateRange = item.dateRangeTime;
                    }
                    boolean customMode = type == 1;
                    hourlyTab.setSelected(type == 0);
                    dailyTab.setSelected(type != 0);
                    // Type 1 tabs load play counts. Other group 0 tabs load MyHeat for code 0, or
                    // platform heat for any other code.
                    if (item.type == 1) {
                        if (sumDistributionLayout.getChildCount() == 1) {
                            sumDistributionLayout.setVisibility(GONE);
                        } else {
                            sumDistributionLayout.setVisibility(VISIBLE);
                        }
                        loadPlayCountData(entityId, dateRange, type, itemCode);
                        setDateRange(dateRange, customMode, type);
                    } else {
                        setDateRange(dateRange, customMode, type);
                        if (itemCode == 0) {
                            loadMyHeatData(dateRange, type);
                        } else {
                            loadHeatData(entityId, dateRange, type, itemCode);
                        }
                    }
                    sumDistributionLayout.setVisibility(GONE);
                    tipView.setVisibility(hourTabShowMap.get(item.platFormCode) ? VISIBLE : INVISIBLE);
                    lineChart.getMarkerData().maxWidth = -2;
                } else {
                    // tv tabs hide the sub-tabs and always load attention data daily from their
                    // dateRange.
                    sumDistributionLayout.setVisibility(GONE);
                    tipView.setVisibility(INVISIBLE);
                    DateRange dateRange = item.dateRange;
                    // 电视台分日
                    setDateRange(dateRange, true, 1);
                    loadAttentionData(entityId, itemCode, dateRange);
                }
                // platformCode and tabGroup change only after the load calls, which receive the
                // code directly. From here on, the click and date handlers see the new tab.
                platformCode = itemCode;
                tabGroup = item.group;
            }
        });
    }

    /**
     * Unregisters from RxEventBus when the observed lifecycle reaches ON_DESTROY. This covers a
     * date chooser that was opened but never sent a cell back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6030466)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6030466);
            return;
        }

        RxEventBus.getInstance().unregister(this);
    }

    /**
     * Receives the chooser's DateCell after a date view tap has registered this block. Only cells
     * whose index is 58, the same number passed to setTheme when the chooser opened, are handled.
     * Other cells are ignored and the registration stays in place.
     */
    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 1411589)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 1411589);
            return;
        }
        if (dateCell.index == 58) {
            CustomDate date = dateCell.date;
            // The selector is updated first, so the date view shows the pick before the reload.
            dateSelector.setSelectedDate(date);
            String startDate = DateUtils.formatCalendar(date.startCalendar, DateUtils.DATE_FORMAT);
            String endDate = DateUtils.formatCalendar(date.endCalendar, DateUtils.DATE_FORMAT);
            DateRange dateRange;
            int tabType;
            TypeName typeName;
            if (tabGroup == 0) {
                tabType = tabTypes.get(platformCode);
                typeName = tabsByCode.get(platformCode);
            } else {
                tabType = tvTabTypes.get(platformCode);
                typeName = tvTabsByCode.get(platformCode);
            }
            // Hourly tabs take only the picked start day, written into both ends of dateRangeTime;
            // daily tabs write the picked start and end into dateRange. These are the tab's own
            // objects, so the pick persists when the user switches back to the tab.
            if (tabType == 0) {
                dateRange = typeName.dateRangeTime;
                dateRange.defaultStartDate = startDate;
                dateRange.defaultEndDate = startDate;
            } else {
                dateRange = typeName.dateRange;
                dateRange.defaultStartDate = startDate;
                dateRange.defaultEndDate = endDate;
            }
            if (tabGroup == 0) {
                if (typeName.type == 1) {
                    loadPlayCountData(entityId, dateRange, tabType, platformCode);
                } else if (platformCode == 0) {
                    loadMyHeatData(dateRange, tabType);
                } else {
                    loadHeatData(entityId, dateRange, tabType, platformCode);
                }
            } else {
                // Group 1 reloads through the tvRanges entry, which is the same object as the
                // tab's dateRange. It does nothing when the code has no entry.
                dateRange = tvRanges.get(platformCode);
                if (dateRange != null) {
                    dateRange.defaultStartDate = startDate;
                    dateRange.defaultEndDate = endDate;
                    loadAttentionData(entityId, platformCode, dateRange);
                }
            }
            // Unregistering after one handled pick means the next pick needs another date view
            // tap, which registers again.
            RxEventBus.getInstance().unregister(this);
        }
    }

    /**
     * Passes the enclosing NestedScrollView to the chart. lineChart comes from initView, so this
     * works any time after construction.
     */
    public void setChartParent(NestedScrollView parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, 8290228)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, 8290228);
            return;
        }
        lineChart.setParent(parent);
    }
}
