/*
 * Styles chart views and data sets, and builds the axis maxima and text labels those charts show.
 * Axis sizing is a chain: computeAxisMax refreshes each line set's range and takes the largest Y.
 * It shrinks that value by a magnitude level from getScaleLevel and scaleValue, rounds it with
 * niceCeiling and scales it back. alignLabelCount then stretches the result to fit a label count.
 * Range label builders turn a CustomDate's start and end calendars and a type code (4 days, 5
 * weeks, 6 months, 7 years) into one label per step. The two colour arrays are shared resource-id
 * tables indexed by slice or series.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChartUtils {
    /**
     * Hook read by the PatchProxy guard at the top of every public method. When
     * PatchProxy.isSupport accepts the call for that method's numeric id, accessDispatch produces
     * the result and the method body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are colour resource ids, not colour values. buildPieLabel resolves them by entry index
     * through Resources.getColor, so a pie label index must be below the 12 entries here.
     */
    @SuppressFBWarnings("MS_MUTABLE_ARRAY")
    public static final int[] pieColors = new int[]{
            R.color.kg, R.color.h2, R.color.gs, R.color.gl, R.color.h0,
            R.color.i2, R.color.kt, R.color.kq, R.color.k_, R.color.k7,
            R.color.jb, R.color.ht
    };

    /**
     * Ten colour resource ids for line series. styleBarDataSet picks one by index modulo the array
     * length, so colours repeat from the eleventh series on.
     */
    @SuppressFBWarnings("MS_MUTABLE_ARRAY")
    public static final int[] lineColors = new int[]{
            R.color.jr, R.color.bo, R.color.g3, R.color.fx, R.color.i8,
            R.color.jl, R.color.fy, R.color.j4, R.color.ke, R.color.ho
    };

    // 把最大值向上取整为便于划分刻度的数
    public static float niceCeiling(float raw) {
        if (PatchProxy.isSupport(new Object[]{new Float(raw)}, null, changeQuickRedirect, 2884094)) {
            return (float) PatchProxy.accessDispatch(new Object[]{new Float(raw)}, null, changeQuickRedirect, 2884094);
        }
        // Values under 5 come back unchanged, fractions included, so 3.2 stays 3.2 and 0 stays 0.
        if (raw < 5) {
            return raw;
        } else if (raw >= 5 && raw < 10) {
            return 10;
        } else {
            // For 10 and above, exp is 5 times ten to the power of the digit count minus two, and
            // the value is cut to whole exp steps plus one step. Example 1234: four digits, exp
            // 500, 1234/500 + 1 = 3.47, truncated to 3, giving 1500. Example 12: exp 5, 12/5 + 1 =
            // 3.4, so 3 and 15.
            int len = String.valueOf((int) raw).length();
            int exp = (int) (5 * Math.pow(10, len - 2));
            int res = (int) (raw / exp + 1);
            // Above ten steps, an odd count is bumped to even, so the result stays a multiple of
            // 2*exp. For 52: 52/5 + 1 = 11.4, truncated to 11, bumped to 12, result 60.
            if (res % 2 != 0 && res > 10) {
                res++;
            }
            return res * exp;
        }
    }

    /**
     * Builds the two-line text for one pie slice: a name line and a value line, both tinted with
     * the slice's colour. The entry label is read as a name, or as a name and a display value
     * separated by a hyphen, and only the first two hyphen parts are used. The index must be a
     * valid entry of the chart's data set and below the length of pieColors.
     */
    public static SpannableString buildPieLabel(Context context, MoviePieChart chart, int index) {
        if (PatchProxy.isSupport(new Object[]{context, chart, new Integer(index)}, null, changeQuickRedirect, 94954)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{context, chart, new Integer(index)}, null, changeQuickRedirect, 94954);
        }
        PieEntry entry = chart.getData().getDataSet().getEntryForIndex(index);
        String content = entry.getLabel();
        // A null or empty label gives an empty span instead of reaching the split below.
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        String[] split = content.split("-");
        String name = split[0];
        // Names over seven characters keep their first seven plus an ellipsis. The span offsets
        // below use this shortened length.
        if (name.length() > 7) {
            name = name.substring(0, 7) + "...";
        }
        float value = entry.getY();
        // With no hyphen part, the float Y value is printed through string conversion, so 12
        // appears as 12.0. A label such as "Film-34%" prints 34% exactly as given. Both suffixes
        // come from the chart's settings.
        String label = name + chart.settings.labelSuffix + "\n" + (split.length > 1 ? split[1] : value) + chart.settings.valueSuffix;
        SpannableString ss = new SpannableString(label);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);
        // The enlarged span starts right after the name. The label suffix, line break, value and
        // value suffix render at 1.7 times size, while the name keeps the base size.
        ss.setSpan(sizeSpan, name.length(), ss.length(), 0);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(pieColors[index]));
        ss.setSpan(colorSpan, 0, ss.length(), 0);
        return ss;
    }

    // 调整坐标轴最大值，使其能按标签个数对齐
    public static int alignLabelCount(List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> sets, int expectedCount) {
        if (PatchProxy.isSupport(new Object[]{sets, new Integer(expectedCount)}, null, changeQuickRedirect, 12700699)) {
            return (int) PatchProxy.accessDispatch(new Object[]{sets, new Integer(expectedCount)}, null, changeQuickRedirect, 12700699);
        }
        // Starts from computeAxisMax's rounded axis top, truncated to int.
        int top = (int) ChartUtils.computeAxisMax(sets);
        if (expectedCount <= 0) {
            return top;
        }
        // For expectedCount above 2 the remainder here is always 1, so this early return is taken
        // only for expectedCount 2, where any top already forms a single step.
        if (expectedCount % (expectedCount - 1) == 0) {
            return top;
        }
        // Returns the smallest multiple of expectedCount - 1 strictly above top, so evenly spaced
        // labels from a zero minimum land on whole numbers. Example: top 1000 with 7 labels uses 6
        // steps; 1000 % 6 = 4, so 1000 - 4 + 6 = 1002. A top already divisible, such as 1500 with
        // 6 labels, still moves up to 1505.
        int num = top - top % (expectedCount - 1) + expectedCount - 1;
        return num;
    }

    // 在5~9之间寻找能整除num的数，找不到则取余数小于商的数，都不满足返回-1
    public static int findDivisor(int num) {
        if (PatchProxy.isSupport(new Object[]{new Integer(num)}, null, changeQuickRedirect, 2332428)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(num)}, null, changeQuickRedirect, 2332428);
        }
        // Values of 9 or less, including zero and negatives, are returned as they are.
        if (num <= 9) {
            return num;
        }
        // The first pass looks for an exact divisor from 9 down, so the largest one wins. 42 is
        // not divisible by 9 or 8, so 7 is returned.
        for (int i = 9; i >= 5; i--) {
            if (num % i == 0) {
                return i;
            }
        }
        // The second pass accepts the largest i whose remainder is below its quotient, with a
        // quotient of at least 2. For 43: 9 leaves remainder 7, which is not below quotient 4. 8
        // leaves remainder 3, below quotient 5, so 8 is returned.
        for (int i = 9; i >= 5; i--) {
            if (num % i < num / i && num / i >= 2) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a rounded axis top in the data's own units. Example: a largest Y of 2,345,678 is
     * level 1 and scales to 234.5678. niceCeiling rounds that to 250 (three digits, exp 50,
     * 234.57/50 + 1 truncates to 5), and it is multiplied back to 2,500,000.
     */
    public static float computeAxisMax(List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> sets) {
        if (PatchProxy.isSupport(new Object[]{sets}, null, changeQuickRedirect, 13724496)) {
            return (float) PatchProxy.accessDispatch(new Object[]{sets}, null, changeQuickRedirect, 13724496);
        }
        // Starting from 0 means an empty list, or sets holding only negative values, yields 0,
        // which niceCeiling keeps at 0.
        float max = 0;
        for (com.github.mikephil.charting.interfaces.datasets.ILineDataSet set : sets) {
            // calcMinMax runs on every set before any getYMax read, so each maximum reflects the
            // set's current entries.
            set.calcMinMax();
        }
        for (com.github.mikephil.charting.interfaces.datasets.ILineDataSet set : sets) {
            com.github.mikephil.charting.interfaces.datasets.IDataSet iLineDataSet = set;
            if (iLineDataSet.getYMax() > max) {
                max = iLineDataSet.getYMax();
            }
        }
        int level = getScaleLevel(max);
        max = scaleValue(max, level);
        max = niceCeiling(max);
        // These factors undo scaleValue's division for the same level; level 0 needs no change.
        if (level == 1) {
            max *= 10000;
        } else if (level == 2) {
            max *= 100000000;
        }
        return max;
    }

    /**
     * Produces one label per calendar month from startMillis; days counts months here. Each label
     * uses DateUtils.DATE_FORMAT with every hyphen removed, and a count of zero or less gives an
     * empty list.
     */
    public static List<String> buildMonthLabels(long startMillis, int days) {
        if (PatchProxy.isSupport(new Object[]{new Long(startMillis), new Integer(days)}, null, changeQuickRedirect, 9458242)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{new Long(startMillis), new Integer(days)}, null, changeQuickRedirect, 9458242);
        }
        List<String> labels = new ArrayList<>();
        Calendar iterateCalendar = Calendar.getInstance();
        iterateCalendar.setTimeInMillis(startMillis);
        for (int i = 0; i < days; i++) {
            labels.add(DateUtils.formatCalendar(iterateCalendar, DateUtils.DATE_FORMAT).replaceAll("-", ""));
            // Each step is a whole calendar month counted from the start, so short months are not
            // skipped.
            iterateCalendar.setTimeInMillis(startMillis);
            // Adding i + 1 months to the original start, not one month to the previous date, keeps
            // the start's day of month where it exists. From January 31 the steps go to the end of
            // February, then March 31, instead of staying on the 28th or 29th.
            iterateCalendar.add(Calendar.MONTH, i + 1);
        }
        return labels;
    }

    /**
     * Produces labels of a year and a week number. weekCnt is read only when the range crosses
     * into the next year.
     */
    public static List<String> buildWeekLabels(int weekCnt, int year, int startWeek, int endWeek) {
        if (PatchProxy.isSupport(new Object[]{new Integer(weekCnt), new Integer(year), new Integer(startWeek), new Integer(endWeek)}, null, changeQuickRedirect, 11905298)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{new Integer(weekCnt), new Integer(year), new Integer(startWeek), new Integer(endWeek)}, null, changeQuickRedirect, 11905298);
        }
        List<String> labels = new ArrayList<>();
        // When endWeek is below startWeek the range wraps. First, weekCnt - endWeek labels run
        // from startWeek in year, then weeks 1 to endWeek follow in year + 1. Example: weekCnt 4,
        // startWeek 51, endWeek 2 gives weeks 51 and 52, then weeks 1 and 2 of the next year.
        if (endWeek < startWeek) {//例如52->1
            for (int i = 0; i < weekCnt - endWeek; i++) {
                labels.add(year + "年 第" + (startWeek + i) + "周");
            }
            for (int i = 1; i <= endWeek; i++) {
                labels.add((year + 1) + "年 第" + i + "周");
            }
        } else {
            // Otherwise there is one label per week from startWeek to endWeek inclusive, and equal
            // values give a single label.
            for (int i = startWeek; i <= endWeek; i++) {
                labels.add(year + "年 第" + i + "周");
            }
        }
        return labels;
    }

    /**
     * Labels dayCnt instants from startMillis, stepping by a fixed number of milliseconds and
     * formatting each with the given thread-local format. A dayCnt of zero or less gives an empty
     * list. Example: a step of 86,400,000 with dayCnt 3 gives the start, start plus one day and
     * start plus two days.
     */
    public static List<String> buildDateLabels(int dayCnt, long startMillis, final long millisDisplacement, ThreadLocal<DateFormat> format) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dayCnt), new Long(startMillis), new Long(millisDisplacement), format}, null, changeQuickRedirect, 7457163)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{new Integer(dayCnt), new Long(startMillis), new Long(millisDisplacement), format}, null, changeQuickRedirect, 7457163);
        }
        List<String> labels = new ArrayList<>();
        Calendar iterateCalendar = DateUtils.getNowCalendar();
        iterateCalendar.setTimeInMillis(startMillis);
        for (int i = 0; i < dayCnt; i++) {
            labels.add(DateUtils.formatMillis(startMillis, format));
            startMillis += millisDisplacement;
            iterateCalendar.setTimeInMillis(startMillis);
        }
        return labels;
    }

    /**
     * Each year label is recomputed from startMillis plus i calendar years, so the start's month
     * and day carry over where they exist. A count of zero or less gives an empty list.
     */
    private static List<String> buildYearLabels(long startMillis, int years, ThreadLocal<DateFormat> format) {
        List<String> labels = new ArrayList<>();
        Calendar iterateCalendar = DateUtils.getNowCalendar();
        for (int i = 0; i < years; i++) {
            iterateCalendar.setTimeInMillis(startMillis);
            iterateCalendar.add(Calendar.YEAR, i);
            labels.add(DateUtils.formatMillis(iterateCalendar.getTimeInMillis(), format));
        }
        return labels;
    }

    /**
     * Picks the label count and step from the gap between the custom date's start and end
     * calendars, counting the end itself. Day and week ranges go to buildDefaultDateLabels with
     * fixed steps. Month and year ranges delegate to their own builders. Any other type leaves the
     * count at 0 and so returns an empty list.
     */
    public static List<String> buildRangeLabels(int type, CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), customDate}, null, changeQuickRedirect, 8710404)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{new Integer(type), customDate}, null, changeQuickRedirect, 8710404);
        }
        Calendar startCal = customDate.startCalendar;//开始时间
        Calendar endCal = customDate.endCalendar;//结束时间
        long startTime = startCal.getTimeInMillis();
        long endTime = endCal.getTimeInMillis();

        int intervalTime = 0;
        long displacementMills = 0;
        switch (type) {
            case 4:
                // Whole days between the two instants, plus one for the end. Start and end six
                // days apart give 7 labels; integer division drops a partial day.
                intervalTime = (int) ((endTime - startTime) / 86400000) + 1;
                displacementMills = 86400000;
                break;
            case 5:
                // Same counting in 7-day units: 20 days apart gives 20/7 = 2, plus one, for 3
                // weekly labels.
                intervalTime = (int) ((endTime - startTime) / 604800000) + 1;
                displacementMills = 86400000 * 7;
                break;
            case 6:
                // The month count treats each month as 30 days, so 90 days apart gives 3 + 1 = 4
                // labels, while the labels still advance by real calendar months. The L suffix is
                // needed because 30 days in milliseconds exceeds int range.
                intervalTime = (int) ((endTime - startTime) / 2592000000L) + 1;
                return buildMonthLabels(startTime, intervalTime);
            case 7:
                // The count uses calendar year fields only, so December to the following January
                // yields 2 labels.
                intervalTime = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR) + 1;
                // The count comes from calendar years, and each step is one calendar year.
                return buildYearLabels(startTime, intervalTime, DateUtils.DATE_COMPACT_FORMAT);
        }
        return buildDefaultDateLabels(intervalTime, startTime, displacementMills);
    }

    /**
     * Same dispatch as buildRangeLabels, but the caller's format applies only to day and year
     * labels. Month labels keep buildMonthLabels' own format, and week labels come from
     * buildWeekLabels, which takes no format.
     */
    public static List<String> buildRangeLabelsWithFormat(int type, CustomDate customDate, ThreadLocal<DateFormat> format) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), customDate, format}, null, changeQuickRedirect, 12667093)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{new Integer(type), customDate, format}, null, changeQuickRedirect, 12667093);
        }
        Calendar startCal = customDate.startCalendar;//开始时间
        Calendar endCal = customDate.endCalendar;//结束时间
        long startTime = startCal.getTimeInMillis();
        long endTime = endCal.getTimeInMillis();

        int intervalTime = 0;
        long displacementMills = 0;
        switch (type) {
            case 4:
                displacementMills = 86400000;
                intervalTime = (int) ((endTime - startTime) / 86400000) + 1;
                break;
            case 5:
                // The week count comes from 7-day units of the range. customDate.year,
                // customDate.week and customDate.dayOfWeek are passed as year, start week and end
                // week.
                return buildWeekLabels((int) ((endTime - startTime) / 604800000) + 1, customDate.year, customDate.week, customDate.dayOfWeek);
            case 6:
                return buildMonthLabels(startTime, (int) ((endTime - startTime) / 2592000000L) + 1);
            case 7:
                intervalTime = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR) + 1;
                return buildYearLabels(startTime, intervalTime, format);
        }
        // Reached for type 4 and for unknown types; an unknown type keeps a count of 0 and so
        // returns an empty list.
        return buildDateLabels(intervalTime, startTime, displacementMills, format);
    }

    /**
     * Sets up a static bar chart with touch off and values drawn above bars. Only the left axis is
     * shown, starting at 0 with dashed grid lines, and the legend and description are hidden.
     */
    public static void styleBarChart(com.github.mikephil.charting.charts.BarChart chart, Resources res) {
        if (PatchProxy.isSupport(new Object[]{chart, res}, null, changeQuickRedirect, 3370644)) {
            PatchProxy.accessDispatch(new Object[]{chart, res}, null, changeQuickRedirect, 3370644);
            return;
        }
        chart.setDrawValueAboveBar(true);
        chart.setDescription(null);

        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(true);

        XAxis xAxis = chart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(res.getColor(R.color.i4));
        xAxis.setTextSize(10f);

        YAxis yAxis = chart.getAxisLeft();
        // false lets the library place ticks near five labels instead of forcing exactly five.
        yAxis.setLabelCount(5, false);//Y轴Label数
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//Label显示在外侧
        // Adds 15 percent of the axis range above the tallest bar, leaving room for the values
        // drawn above bars.
        yAxis.setSpaceTop(15f);
        yAxis.setTextColor(res.getColor(R.color.i4));//字体颜色
        yAxis.setTextSize(10f);//字体大小
        yAxis.setGridColor(res.getColor(R.color.jg));
        // Fixing the minimum at 0 keeps bars measured from zero even when every value is large.
        yAxis.setAxisMinimum(0f);
        yAxis.enableGridDashedLine(6f, 8f, 0f);
        yAxis.setAxisLineColor(res.getColor(R.color.j_));
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.getLegend().setEnabled(false);

        chart.setBorderColor(res.getColor(R.color.jg));
    }

    /**
     * Turns on value text for the data set, with one fixed colour and a size of 10.
     */
    public static void styleValueText(com.github.mikephil.charting.data.BaseDataSet dataSet) {
        if (PatchProxy.isSupport(new Object[]{dataSet}, null, changeQuickRedirect, 14472194)) {
            PatchProxy.accessDispatch(new Object[]{dataSet}, null, changeQuickRedirect, 14472194);
            return;
        }
        dataSet.setDrawValues(true);//显示数值
        dataSet.setValueTextColor(Color.parseColor("#8F9296"));//数值颜色
        dataSet.setValueTextSize(10f);//数值字体
    }

    /**
     * Styles a line chart with a bottom X axis and a left axis fixed at six labels from 0,
     * formatted by UnitAxisFormatter. It draws only a top border and turns off zoom, scaling and
     * the legend. The closing MarkerData settings give widths and a radius converted from dp to
     * pixels.
     */
    public static void styleLineChart(MovieLineChart chart, Resources resources, Context context) {
        if (PatchProxy.isSupport(new Object[]{chart, resources, context}, null, changeQuickRedirect, 9116592)) {
            PatchProxy.accessDispatch(new Object[]{chart, resources, context}, null, changeQuickRedirect, 9116592);
            return;
        }
        int borderColor = resources.getColor(R.color.j_);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setTextColor(resources.getColor(R.color.hs));
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(10f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGridColor(Color.parseColor("#DDDDDD"));
        xAxis.setTypeface(FontUtils.loadFont(context, "fonts/maoyanheiti_light.otf"));
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setXOffset(10f);
        leftAxis.setTextSize(9f);
        leftAxis.setYOffset(2.5f);
        leftAxis.setTextColor(resources.getColor(R.color.hs));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(borderColor);
        leftAxis.enableGridDashedLine(6f, 8f, 0);
        leftAxis.setAxisMinimum(0f);
        // true forces exactly six labels, dividing the range from 0 into five equal steps. A
        // maximum from alignLabelCount with an expected count of 6 is a multiple of 5, so it
        // yields whole-number ticks.
        leftAxis.setLabelCount(6, true);
        UnitAxisFormatter unitAxisFormatter = new UnitAxisFormatter();
        leftAxis.setValueFormatter(unitAxisFormatter);
        leftAxis.setGridColor(Color.parseColor("#DDDDDD"));
        leftAxis.setTypeface(FontUtils.loadFont(context, "fonts/maoyanheiti_light.otf"));
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        chart.setDrawBorders(false);
        chart.setOnlyTopBorder(true);
        chart.setBorderColor(borderColor);
        chart.setBorderWidth(0.5f);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setExtraTopOffset(20f);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setExtraBottomOffset(12f);
        chart.setNoDataText("暂无数据");
        chart.setNeedChangeLineOffset(true);
        chart.setExtraLeftOffset(12.5f);
        MovieLineChart.MarkerData markerData = chart.getMarkerData();
        // DensityUtils and the library's Utils both convert dp to pixels here.
        markerData.lineStrokeWidth = (DensityUtils.dpToPx(0.5f));
        markerData.lineColor = (Color.parseColor("#FF777777"));
        markerData.circleColor = (Color.parseColor("#FFEB0029"));
        markerData.circleStrokeWidth = (com.github.mikephil.charting.utils.Utils.convertDpToPixel(1.5f));
        markerData.circleRadius = (DensityUtils.dpToPx(5f));
    }

    /**
     * Source-retention annotation with no members: it is discarded at compile time and carries
     * nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UNIT {
    }

    /**
     * Removes every percent sign and parses the rest, so "12.5%" gives 12.5. Null, empty or
     * non-numeric text is caught and gives 0.
     */
    public static float parsePercent(String percent) {
        if (PatchProxy.isSupport(new Object[]{percent}, null, changeQuickRedirect, 13707458)) {
            return (float) PatchProxy.accessDispatch(new Object[]{percent}, null, changeQuickRedirect, 13707458);
        }
        try {
            return Float.parseFloat(percent.replace("%", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @param i 颜色下标
     */
    public static void styleBarDataSet(LineDataSet barDataSet, Resources res, int i) {
        if (PatchProxy.isSupport(new Object[]{barDataSet, res, i}, null, changeQuickRedirect, 4042900)) {
            PatchProxy.accessDispatch(new Object[]{barDataSet, res, i}, null, changeQuickRedirect, 4042900);
            return;
        }
        // The index wraps around the ten line colours, so index 12 takes the third. i must be
        // non-negative, because a negative remainder fails the array lookup.
        barDataSet.setColor(res.getColor(lineColors[i % lineColors.length]));
        barDataSet.setLineWidth(1.5f);
        barDataSet.setDrawCircleHole(false);
        barDataSet.setMode(LineDataSet.Mode.LINEAR);
        barDataSet.setDrawValues(false);
        barDataSet.setHighLightColor(res.getColor(R.color.jz));
        barDataSet.setHighlightEnabled(true);
        barDataSet.setDrawHorizontalHighlightIndicator(false);
    }

    /**
     * Shows percentages in a ring with a hole of 65 percent of the radius, fixed rotation and
     * library slice text off. Label and value sizes are 12 sp converted to pixels and stored in
     * the chart's own settings, along with a maxSlices of 6.
     */
    public static void stylePieChart(MoviePieChart pieChart) {
        if (PatchProxy.isSupport(new Object[]{pieChart}, null, changeQuickRedirect, 10378176)) {
            PatchProxy.accessDispatch(new Object[]{pieChart}, null, changeQuickRedirect, 10378176);
            return;
        }
        pieChart.settings.valueTextSize = DensityUtils.spToPx(12);
        pieChart.setUsePercentValues(true);
        pieChart.setDescription(null);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(65f);
        pieChart.setRotationEnabled(false);
        pieChart.settings.maxSlices = 6;
        pieChart.settings.labelTextSize = DensityUtils.spToPx(12);

        pieChart.setDrawSliceText(false);
    }

    /**
     * Styles a left-axis line with no circles or values and fills the area beneath it with a
     * vertical gradient. The gradient keeps one hue and fades to full transparency at the bottom.
     */
    public static void styleGradientLineDataSet(LineDataSet lineDataSet, Resources resources) {
        if (PatchProxy.isSupport(new Object[]{lineDataSet, resources}, null, changeQuickRedirect, 10669596)) {
            PatchProxy.accessDispatch(new Object[]{lineDataSet, resources}, null, changeQuickRedirect, 10669596);
            return;
        }
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(resources.getColor(R.color.b4));

        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setDrawCircleHole(false);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#33eb0029"), Color.parseColor("#00eb0029")});
        lineDataSet.setFillDrawable(gradientDrawable);
        lineDataSet.setDrawCircles(false);//是否画小圆点
        lineDataSet.setDrawValues(false);//是否画数值
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        // Filling must be on for the gradient drawable set above to be drawn.
        lineDataSet.setDrawFilled(true);//是否开启颜色铺满

        lineDataSet.setDrawHorizontalHighlightIndicator(false);//是否开启高亮
    }

    /**
     * Same line look as styleGradientLineDataSet without the fill, plus a highlight colour with
     * only the vertical indicator shown.
     */
    public static void styleLineDataSet(LineDataSet lineDataSet, Resources resources) {
        if (PatchProxy.isSupport(new Object[]{lineDataSet, resources}, null, changeQuickRedirect, 7339961)) {
            PatchProxy.accessDispatch(new Object[]{lineDataSet, resources}, null, changeQuickRedirect, 7339961);
            return;
        }
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(resources.getColor(R.color.b4));
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(false);//是否画小圆点
        lineDataSet.setDrawValues(false);//是否画数值
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setHighLightColor(resources.getColor(R.color.jz));//十字线颜色
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);//是否开启高亮
    }

    /**
     * @param rawMax 未做量级倍数调整前的值
     */
    public static int getScaleLevel(float rawMax) {
        if (PatchProxy.isSupport(new Object[]{new Float(rawMax)}, null, changeQuickRedirect, 11055617)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Float(rawMax)}, null, changeQuickRedirect, 11055617);
        }
        // The thresholds are strict: 100,000 stays level 0, 150,000 is level 1, and 900,000,000 is
        // still level 1. Only values above that reach level 2.
        if (rawMax > 900000000) {
            return 2;
        } else if (rawMax > 100000) {
            return 1;
        } else {
            return 0;

        }
    }

    /**
     * Divides by 10,000 for level 1 and by 100,000,000 for level 2, matching the multipliers in
     * computeAxisMax; any other level returns the value unchanged. Example: 2,345,678 at level 1
     * becomes 234.5678.
     */
    public static float scaleValue(final float value, int level) {
        if (PatchProxy.isSupport(new Object[]{new Float(value), new Integer(level)}, null, changeQuickRedirect, 15127782)) {
            return (float) PatchProxy.accessDispatch(new Object[]{new Float(value), new Integer(level)}, null, changeQuickRedirect, 15127782);
        }
        if (level == 1) {
            return value / 10000;
        } else if (level == 2) {
            return value / 100000000;
        } else {
            return value;
        }
    }

    /**
     * buildDateLabels with the fixed DateUtils.DATE_COMPACT_FORMAT.
     */
    public static List<String> buildDefaultDateLabels(int dayCnt, long startMillis, final long millisDisplacement) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dayCnt), new Long(startMillis), new Long(millisDisplacement)}, null, changeQuickRedirect, 3494884)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{new Integer(dayCnt), new Long(startMillis), new Long(millisDisplacement)}, null, changeQuickRedirect, 3494884);
        }
        return buildDateLabels(dayCnt, startMillis, millisDisplacement, DateUtils.DATE_COMPACT_FORMAT);
    }

    /**
     * buildRangeLabelsWithFormat with DateUtils.DATE_COMPACT_FORMAT. It differs from
     * buildRangeLabels for weeks, which that method labels by date in 7-day steps instead of by
     * week number.
     */
    public static List<String> buildDefaultRangeLabels(int type, CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), customDate}, null, changeQuickRedirect, 9193390)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{new Integer(type), customDate}, null, changeQuickRedirect, 9193390);
        }
        return buildRangeLabelsWithFormat(type, customDate, DateUtils.DATE_COMPACT_FORMAT);
    }


}
