/*
 * Styles line, bar and pie charts with fixed colors, sizes, offsets and fonts, builds x-axis label
 * lists for date ranges, and computes rounded y-axis maxima and label divisors. The date label
 * builders turn a CustomDate's start and end calendars into a step count for a unit type (4 day, 5
 * week, 6 month, 7 year), then pass it to buildTimeLabels, buildWeekLabels or buildDayLabels. For
 * the axis, computeAxisMaximum takes the largest y value across data sets, scales it down by a
 * magnitude unit, rounds it to a nice step and scales it back. computeAxisMaxWithStep and
 * findDivisor then work from such a maximum. The only shared state is the two color id tables.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.movie.passport.utils.TypefaceUtils;
import com.sankuai.moviepro.date_choose.bean.CustomDate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChartUtils {
    /**
     * Slice colors in entry order; buildPieLabel indexes this table directly by entry index, so
     * that index must be below 12.
     */
    public static int[] pieColorIds = {
            R.color.hex_ff574d,
            R.color.hex_3e8ff4,
            R.color.hex_2bc7ff,
            R.color.hex_20d8dc,
            R.color.hex_35cd6a,
            R.color.hex_88dd2c,
            R.color.hex_ffef00,
            R.color.hex_ffd000,
            R.color.hex_fbaa00,
            R.color.hex_fa7900,
            R.color.hex_d02e0e,
            R.color.hex_7e5cff
    };

    /**
     * Ten series colors, cycled by styleLineDataSetByIndex through index modulo length, so series
     * 10 reuses the first color.
     */
    public static int[] lineColorIds = {
            R.color.hex_eb0029,
            R.color.chart_yellow,
            R.color.hex_0A56DD,
            R.color.hex_008833,
            R.color.hex_9833ff,
            R.color.hex_e300cc,
            R.color.hex_008a99,
            R.color.hex_c7622a,
            R.color.hex_ff197d,
            R.color.hex_6F6060,
    };

    /**
     * Styles a single series bound to the left axis in the brand color, with small circles, no
     * value text and straight segments.
     */
    public static void styleLineDataSet(com.github.mikephil.charting.data.LineDataSet dataSet, Resources res) {

        dataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
        dataSet.setColor(res.getColor(R.color.brand_color));
        dataSet.setCircleRadius(1.5f);
        dataSet.setDrawFilled(false);
        // From API 18 the fill is a top-to-bottom gradient from a translucent to a fully
        // transparent version of the same red; older versions get a flat brand color. Filling is
        // switched off just above, so these settings only show if filling is turned on later.
        if (Build.VERSION.SDK_INT >= 18) {
            dataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#33eb0029"),Color.parseColor("#00eb0029")}));
        } else {
            dataSet.setFillColor(res.getColor(R.color.brand_color));
        }
        dataSet.e(false);
        dataSet.setDrawValues(false);
        dataSet.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR);
        dataSet.f(true);
        dataSet.g(false);
    }

    /**
     * Multi-series variant: index picks the color from lineColorIds and must be zero or more,
     * since a negative remainder would index below the array.
     */
    public static void styleLineDataSetByIndex(com.github.mikephil.charting.data.LineDataSet dataSet, Resources res, int index) {

        dataSet.setColor(res.getColor(lineColorIds[index%lineColorIds.length]));
        dataSet.setCircleRadius(1.5f);
        dataSet.setDrawFilled(false);
        dataSet.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR);
        dataSet.setDrawValues(false);
        dataSet.setHighLightColor(res.getColor(R.color.hex_f34d41));
        dataSet.setHighlightEnabled(true);
        dataSet.g(false);
    }


    public static void styleLineChart(MovieLineChart lineChart, Resources res, Context context) {
        // One gray shared by the left axis and the chart's top border so that both lines match.
        int border_color = res.getColor(R.color.hex_cccccc);

        lineChart.setDescription(null);
        lineChart.getLegend().setEnabled(false);

        //XAxis
        com.github.mikephil.charting.components.XAxis xAxis = lineChart.getXAxis();
        xAxis.j(9f);
        xAxis.e(res.getColor(R.color.hex_777777));
        xAxis.d(true);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.b(true);
        xAxis.a(false);
        xAxis.c(true);
        xAxis.b(Color.parseColor("#DDDDDD"));
        xAxis.a(TypefaceUtils.getTypeface(context,"fonts/maoyanheiti_light.otf"));
        // LeftAxis
        com.github.mikephil.charting.components.YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.h(10f);
        leftAxis.j(9f);
        leftAxis.setTextSize(2.5f);
        leftAxis.e(res.getColor(R.color.hex_777777));
        leftAxis.b(false);
        leftAxis.a(true);
        leftAxis.a(border_color);
        leftAxis.enableGridDashedLine(6f, 8f, 0f);
        leftAxis.c(0f);
        // Six labels with forced even spacing, so the axis splits its range into five equal steps.
        leftAxis.setLabelCount(6, true);
        leftAxis.a(new AxisValueFormatter());
        leftAxis.b(Color.parseColor("#DDDDDD"));
        leftAxis.a(TypefaceUtils.getTypeface(context,"fonts/maoyanheiti_light.otf"));
        // RightAxis
        com.github.mikephil.charting.components.YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.d(false);
        rightAxis.b(false);
        //border
        lineChart.setDrawBorders(false);
        // The outer border box is turned off, and only the top border is set, in border_color at
        // 0.5 width.
        lineChart.setOnlyTopBorder(true);
        lineChart.setBorderColor(border_color);
        lineChart.setBorderWidth(0.5f);
        // other
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);
        lineChart.setExtraTopOffset(20f);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setExtraBottomOffset(12f);
        // Text shown while the chart has no data.
        lineChart.setNoDataText("\u6682\u65e0\u6570\u636e");
        lineChart.setNeedChangeLineOffset(true);
        lineChart.setExtraLeftOffset(12.5f);
        // marker
        MovieLineChart.MarkerData markerData = lineChart.getMarkerData();
        markerData.lineStrokeWidth =DimenUtils.dp2px(0.5f);
        markerData.lineColor = Color.parseColor("#FF777777");
        markerData.circleColor = Color.parseColor("#FFEB0029");
        markerData.circleStrokeWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(1.5f);
        markerData.circleRadius = DimenUtils.dp2px(5);

    }

    /**
     * Static bar chart: touch is off, values are drawn above the bars, and the left axis has a
     * dashed grid with labels outside the chart.
     */
    public static void styleBarChart(com.github.mikephil.charting.charts.BarChart barChart, Resources res) {
        int border_color = res.getColor(R.color.hex_d8d8d8);
        barChart.setDrawValueAboveBar(true);
        barChart.setDescription(null);
        barChart.setTouchEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(true);
        // x
        com.github.mikephil.charting.components.XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.a(false);
        xAxis.e(res.getColor(R.color.hex_8F9296));
        xAxis.j(10f);
        // y
        com.github.mikephil.charting.components.YAxis leftAxis = barChart.getAxisLeft();
        // Five labels, not forced, so the chart may move them to rounder values.
        leftAxis.setLabelCount(5, false);
        leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(15f);
        leftAxis.e(res.getColor(R.color.hex_8F9296));
        leftAxis.j(10f);
        leftAxis.b(res.getColor(R.color.hex_d8d8d8));
        leftAxis.c(0f);
        leftAxis.enableGridDashedLine(6f, 8f, 0f);
        leftAxis.a(res.getColor(R.color.hex_cccccc));

        barChart.getAxisRight().d(false);
        barChart.getLegend().setEnabled(false);

        barChart.setBorderColor(border_color);
    }

    /**
     * Turns on value text for every set in the bar data, in the same gray and size as the axis
     * labels.
     */
    public static void styleBarData(com.github.mikephil.charting.data.BarData barData) {
        barData.setDrawValues(true);
        barData.setValueTextColor(Color.parseColor("#8F9296"));
        barData.setValueTextSize(10f);
    }

    /**
     * Pie chart as a donut: percent values, a hole at 60 percent of the radius and a black ring at
     * alpha 25 out to 65 percent, with rotation and slice text off.
     */
    public static void stylePieChart(MoviePieChart pieChart) {

        pieChart.a.d = DimenUtils.sp2px(12f);
        pieChart.setUsePercentValues(true);//使能百分比
        pieChart.setDescription(null);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(65f);
        pieChart.setTransparentCircleColor(Color.parseColor("#000000"));
        pieChart.setTransparentCircleAlpha(25);
        pieChart.setRotationEnabled(false);
        pieChart.a.b = 5;
        pieChart.a.c = DimenUtils.sp2px(12);
        pieChart.setDrawSliceText(false);
    }

    /**
     * Builds a two-line label for entry index: the value first, then the name, with the first five
     * characters large, bold-free and in the slice color, and the rest small and gray. Because the
     * spans cover characters 0 to 5, the built text must be at least five characters long.
     */
    public static SpannableString buildPieLabel(Context ctx, MoviePieChart chart, int index) {


        PieEntry pieEntry = chart.getData().getDataSet().getEntryForIndex(index);
        String label = pieEntry.getLabel();
        // Labels may carry "name-value". For "Action-35.2%", label becomes "Actio..." and value
        // becomes "35.2%", so those five characters get the slice color.
        String[] tmp = label.split("-");
        // String.split never returns null, so tmp[0] is always used; a label without a dash stays
        // whole.
        if (tmp != null) {
            label = tmp[0];
        }
        if (label.length() > 5) {
            label = label.substring(0, 5) + "...";
        }
        // Without a dash part, the value is the entry's float as text, e.g. "35.2".
        String value = "" + pieEntry.getValue();
        if (tmp != null && tmp.length > 1) {
            value = tmp[1];
        }

        value = value + chart.a.j + "\n" + label + chart.a.i;
        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(new RelativeSizeSpan(1.7f), 0, 5, 0);
        // Style 0 is Typeface.NORMAL, so this span keeps the normal weight.
        spannableString.setSpan(new StyleSpan(0), 0, 5, 0);
        spannableString.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(ChartUtils.pieColorIds[index])), 0, 5, 0);
        spannableString.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.hex_666666)), 5, spannableString.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(0.9f), 5, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Removes every percent sign and parses the rest, so "12.5%" gives 12.5. Any failure,
     * including a null or non-numeric string, gives 0.
     */
    public static float parsePercent(String percentStr) {
        try {
            return Float.parseFloat(percentStr.replace("%", ""));
        } catch (Exception e) {
        }
        return 0f;

    }

    /**
     * Always returns a value above step: 30 or more goes to the next multiple of 10 (30 to 40, 34
     * to 40), and anything smaller to the next multiple of 5 (10 to 15, 12 to 15).
     */
    public static int roundUpAxisStep(int step) {
        return step >= 30 ? (step / 10 + 1) * 10 : (step / 5 + 1) * 5;
    }


    //XValue
    public static List<String> buildDateLabelsDefault(final int type, CustomDate customDate) {
        // Same as buildDateLabelsForUnit, with the day format.
        return buildDateLabelsForUnit(type, customDate, DateUtils.DAY_FORMAT);
    }

    // type: 4 day, 5 week, 6 month, 7 year
    public static List<String> buildDateLabelsForUnit(int type, CustomDate customDate, ThreadLocal<DateFormat> simpleDateFormat) {
        // Each count is the whole number of units between start and end, plus one, so a range
        // whose start and end are equal still yields one label.
        Calendar startCalendar = customDate.startCalendar;
        Calendar endCalendar = customDate.endCalendar;
        long start = startCalendar.getTimeInMillis();
        long end = endCalendar.getTimeInMillis();

        final int position;
        long interval = 0;
        switch (type) {
            case 4:
                // One day in milliseconds; 86,400,000 fits in an int, so the int product does not
                // overflow.
                interval = 1 * 24 * 3600 * 1000;
                position = (int) ((end - start) / interval) + 1;
                return buildTimeLabels(position, start, interval, simpleDateFormat);
            case 5:
                // Week labels come from week numbers, not timestamps: customDate.type gives the
                // first week and startDay the last, and the count matters only when the range
                // crosses a year.
                long unit = 7 * 24 * 3600 * 1000L;
                int count = (int) ((end - start) / unit) + 1;
                int initYear = customDate.startYear;
                int initWeek = customDate.type;
                int endWeek = customDate.startDay;
                return buildWeekLabels(count, initYear, initWeek, endWeek);

            case 6:
                // Months are counted as 30 days here, while buildDayLabels steps 31 days between
                // labels.
                unit = 30 * 24 * 3600 * 1000L;
                count = (int) ((end - start) / unit) + 1;
                return buildDayLabels(start, count);
            case 7:
                interval = 365 * 24 * 3600 * 1000L;
                // The year count comes from calendar years, while the labels step by 365 days and
                // use the caller's format.
                position = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR) + 1;
                return buildTimeLabels(position, start, interval, simpleDateFormat);
        }
        // An unknown type leaves position at 0, which yields an empty list.
        return buildTimeLabels(0, start, interval, simpleDateFormat);
    }


    /**
     * Unlike buildDateLabelsForUnit, weeks are shown as dates seven days apart, counted from week
     * numbers (first week 3, last week 6 gives 4 labels), and days and years always use the day
     * format. An unknown type gives num 0 and an empty list.
     */
    public static List<String> buildDateLabelsExclusive(int type, CustomDate customDate) {
        Calendar startCalendar = customDate.startCalendar;
        Calendar endCalendar = customDate.endCalendar;
        long start = startCalendar.getTimeInMillis();
        long end = endCalendar.getTimeInMillis();

        long interval = 0;
        int num = 0;
        switch (type) {
            case 4:
                interval = 1 * 24 * 3600 * 1000;
                num = (int) ((end - start) / interval) + 1;
                break;
            case 5:
                interval = 7 * 24 * 3600 * 1000L;
                num = customDate.startDay - customDate.type + 1;
                break;
            case 6:
                interval = 30 * 24 * 3600 * 1000L;
                num = (int) ((end - start) / interval) + 1;
                return buildDayLabels(start, num);
            case 7:
                interval = 365 * 24 * 3600 * 1000L;
                num = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR) + 1;
                break;
        }
        return buildTimeLabelsDefault(num, start, interval);
    }

    public static List<String> buildTimeLabelsDefault(int pos, long milis, long interval) {
        return buildTimeLabels(pos, milis, interval, DateUtils.DAY_FORMAT);
    }

    /**
     * Produces pos labels at milis, milis + interval, milis + 2 * interval and so on, formatted
     * with the given thread-local format; pos of 0 or less gives an empty list.
     */
    public static List<String> buildTimeLabels(int pos, long milis, long interval, ThreadLocal<DateFormat> simpleDateFormat) {
        List<String> result = new ArrayList<>();
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(milis);
        for (int i = 0; i < pos; i++) {
            result.add(DateUtils.formatTime(milis, simpleDateFormat));
            milis += interval;
            calendar.setTimeInMillis(milis);
        }
        return result;
    }

    /**
     * When endWeek is smaller than initWeek, the range is taken to cross into the next year. For
     * count 5, initWeek 51 and endWeek 2, that gives weeks 51, 52 and 53 of initYear, then weeks 1
     * and 2 of the next year. Otherwise count is ignored and initWeek through endWeek are listed
     * inclusive.
     */
    public static List<String> buildWeekLabels(int count, int initYear, int initWeek, int endWeek) {
        List<String> result = new ArrayList<>();
        if (endWeek < initWeek) {
            int fistYearCount = count - endWeek;
            for (int i = 0; i < fistYearCount; i++) {
                result.add(initYear + "年 " + "第" + (initWeek + i) + "周");
            }
            //下一年的第一周
            for (int i = 1; i <= endWeek; i++) {
                // Addition runs left to right, so initYear + 1 is summed as ints before it is
                // joined to the text.
                result.add(initYear + 1 + "年 " + "第" + i + "周");
            }
        } else {
            for (int i = initWeek; i <= endWeek; i++) {
                result.add(initYear + "年 " + "第" + i + "周");
            }

        }

        return result;

    }

    /**
     * Month labels: each label is the month format with dashes removed, and the calendar moves 31
     * days per label, from a date early in a month into the next month. It uses the default
     * Calendar instance rather than DateUtils.getCalendar.
     */
    public static List<String> buildDayLabels(long start, int count) {
        List<String> result = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        for (int i = 0; i < count; i++) {
            result.add(DateUtils.formatCalendar(calendar, DateUtils.MONTH_FORMAT).replaceAll("-", ""));
            calendar.add(Calendar.DAY_OF_YEAR, 31);
        }
        return result;
    }

    /**
     * Takes the integer part of the maximum. With k = interval - 1, it moves max to the next
     * multiple of k strictly above it. For interval 6 (k 5), both 23 and 20 become 25. For
     * interval 2 the check is false, because 2 % 1 is 0, and max is unchanged. For interval 3 and
     * up the remainder is 1, so the adjustment always runs. interval must not be 1, since the
     * modulus would then be zero.
     */
    public static int computeAxisMaxWithStep(List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets, int interval) {
        int max = (int) ChartUtils.computeAxisMaximum(dataSets);
        if (interval > 0) {
            if (interval % (interval - 1) != 0) {
                max = max - max % (interval - 1) + interval - 1;
            }
        }
        return max;
    }

    public static float computeAxisMaximum(List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets) {
        // With an empty list max stays 0, and the result falls to the floor of 5.
        float max = 0f;
        for (com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet : dataSets) {
            dataSet.A();
        }
        for (com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet : dataSets) {
            float _max = dataSet.getYMax();
            if (_max > max) {
                max = _max;
            }
        }
        // Example: a largest value of 123456 is above 100000, so the unit is ten-thousands and it
        // scales to 12.3456; roundToNiceStep gives 15, which scales back to 150000.
        int unit = getUnitForValue(max);
        float scaledMax = scaleByUnit(max, unit);
        float niceEnd = roundToNiceStep(scaledMax);
        if (unit == UNIT_WHH) niceEnd *= 10000f;
        else if (unit == UNIT_YI) niceEnd *= 100000000f;
        return (niceEnd < 5f) ? 5f : niceEnd;
    }

    private static final int UNIT_ONE = 0;

    private static final int UNIT_WHH = 1;

    private static final int UNIT_YI = 2;

    /**
     * Source-only marker annotation for the unit codes above; it lists no values, so nothing is
     * checked against it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UNIT {

    }

    /**
     * The thresholds are strict, so exactly 100000 stays in plain units and exactly 900000000
     * stays in ten-thousands.
     */
    public static int getUnitForValue(float value) {
        if (value > 900000000) return UNIT_YI;
        if (value > 100000) return UNIT_WHH;
        return UNIT_ONE;
    }

    public static float scaleByUnit(float value, int unit) {
        if (unit == UNIT_WHH) return value / 10000f;
        if (unit == UNIT_YI) return value / 100000000f;
        return value;
    }

    /**
     * Results under 10 round up to 5 or 10. Above that, scale is 10 to the power of (digit count
     * minus 2), and the result is the next multiple of 5 * scale strictly above curMax. Past ten
     * such steps it moves in steps of 10 * scale: 347 gives 350, and both 520 and 560 give 600.
     */
    private static float roundToNiceStep(float curMax) {
        if (curMax < 5) {
            return 5f;
        }
        if (curMax >= 5 && curMax < 10) {
            return 10f;
        }
        int scale = (int) Math.pow(10, String.valueOf((int) curMax).length() - 2);
        int index = (int) ((curMax / (5 * scale)) + 1);

        // An odd index above 10 is bumped to even, so large maxima land on multiples of 10 *
        // scale.
        index = (index % 2 == 1 && index > 10) ? index + 1 : index;

        return index * scale * 5f;
    }


    /**
     * Picks how many parts to split an axis maximum into. Values up to 9 are returned unchanged,
     * including 0 or negatives. Otherwise the largest of 9 to 5 that divides exactly wins (40
     * gives 8).
     */
    public static int findDivisor(int axisMax) {
        if (axisMax <= 9) {
            return axisMax;
        }
        int divisor = -1;
        for (int i = 9; i >= 5; i--) {
            if (axisMax % i == 0) {
                divisor = i;
                break;
            }
        }
        if (divisor != -1) {
            return divisor;
        }
        // Fallback for maxima with no exact divisor: the largest i whose quotient is at least 2
        // and above the remainder. 47 gives 9 (quotient 5, remainder 2), and 13 gives 6. If none
        // qualifies, -1 is returned.
        for (int i = 9; i >= 5; i--) {
            if (axisMax / i < 2) continue;
            if ((axisMax % i) < axisMax / i) {
                divisor = i;
                break;
            }
        }
        return divisor;
    }

}
