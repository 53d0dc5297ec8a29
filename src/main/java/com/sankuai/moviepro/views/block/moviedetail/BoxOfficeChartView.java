/*
 * Renders a movie's daily box-office block: a line chart showing either box-office or screening
 * values per date, a table of up to three recent dated rows, a legend, and a dropdown of release
 * windows. bindData, or setNewData for a later reload, stores the activity and links and then
 * calls renderBoxList. renderBoxList builds dateKeys, picks buildBoxChart or buildShowChart by
 * markerView.type, and appends rows made by createBoxRow. Tab clicks in onClick flip
 * markerView.type and rebuild the chart from the stored dateBoxInfo, and a dropdown pick asks the
 * activity's presenter for another date range. Each method declared on the class first offers its
 * call to PatchProxy and skips its own body when the call is forwarded.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.DrawableCenterTextView;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.moviedetail.detail.DateBoxInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.JumpUrlConfig;
import com.sankuai.moviepro.model.entities.moviedetail.detail.LegendInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ReleaseTimeData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ReverseDeclinePoint;
import com.sankuai.moviepro.model.entities.moviedetail.detail.SimpleMovieBox;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.movie.MovieDetailActivity;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.MDPointValueFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.ArrayList;
import java.util.List;

public class BoxOfficeChartView extends LinearLayout implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class; while it stays null,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Two copies of the same tab pair. firstTabBar is used when there are no release windows, and
     * secondTabBar appears next to the date dropdown otherwise. onClick keeps the selected state
     * of both pairs in sync.
     */
    public LinearLayout firstTabBar;
    public LinearLayout secondTabBar;
    public TextView firstTabDay;
    public TextView firstTabTrend;
    public TextView secondTabDay;
    public TextView secondTabTrend;

    /**
     * Clickable area whose click opens jumpConfig.boxShow through knbBridge.
     */
    public ConstraintLayout boxShowLayout;

    public DrawableCenterTextView dateDropdown;
    public MovieLineChart chart;
    /**
     * Besides drawing the chart marker, its type field (0 for box office, 1 for screenings) is the
     * state that tells renderBoxList which chart to build.
     */
    public BoxOfficeMarkerView markerView;
    public MovieDetailActivity activity;
    /**
     * Last data passed to renderBoxList; the tab clicks rebuild the chart from it, so it must be
     * set before a tab is tapped.
     */
    public DateBoxInfo dateBoxInfo;
    /**
     * Shared by both chart builders, cleared and refilled on each build. Position i holds the
     * month/day label for the entry at x = i, and LabelAxisFormatter reads it by that index.
     */
    public List<String> xAxisLabels;
    public LinearLayout legendLayout;
    public LinearLayout boxListLayout;

    public List<ReleaseTimeData> releaseList;
    /**
     * Position in releaseList paired with the chosen item; the position is handed to
     * ReleaseTimeAdapter to mark the current row.
     */
    public Pair<Integer, ReleaseTimeData> selectedRelease;
    public PopupWindow releasePopup;

    public KnbNavigator knbBridge;
    /**
     * Compact-format date strings from buildDateLabels. Each key's index becomes the x value of
     * one chart entry, whether or not the data has a box for that date.
     */
    public List<String> dateKeys;

    public JumpUrlConfig jumpConfig;
    public String movieId;

    public BoxOfficeChartView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8526770)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8526770);
            return;
        }
        // Both lists must exist before initViews and before any chart build; the other references
        // stay null until bindData runs.
        xAxisLabels = new ArrayList<>();
        releaseList = new ArrayList<>();
        initViews();
    }

    private void setBgAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{new Float(alpha)}, this, changeQuickRedirect, 2891690)) {
            PatchProxy.accessDispatch(new Object[]{new Float(alpha)}, this, changeQuickRedirect, 2891690);
            return;
        }
        // Changes the whole window's alpha. The dropdown calls it with 0.8 while the popup is open
        // and with 1.0 when it closes. activity must already be set by bindData.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public final void renderBoxList(DateBoxInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 12761451)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 12761451);
            return;
        }
        // Callers clear boxListLayout before calling this, because rows are only appended here.
        // The return values of the chart builders are not used.
        ChartUtils.styleLineChart(chart, getResources(), activity);
        dateBoxInfo = info; // 持有数据引用供 tab 切换用
        List<SimpleMovieBox> boxList = info.boxList;
        dateKeys = buildDateLabels(boxList);

        // 根据 markerView.type 决定当前显示票房还是排片
        int chartType = markerView.type;
        // Any type other than 0 or 1 leaves the chart as it was.
        if (chartType == 0) {
            buildBoxChart(info);
        } else if (chartType == 1) {
            buildShowChart(info);
        }

        // Box list below chart
        if (!ListUtils.isEmpty(boxList)) {
            // Parsed as an int so it can be compared numerically with showDate in the same compact
            // format.
            int today = Integer.parseInt(DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_COMPACT_FORMAT));
            int rowCount = 0;
            for (int i = boxList.size() - 1; i >= 0; i--) {
                SimpleMovieBox item = boxList.get(i);
                // Walks from the latest date backwards and skips future dates. showDate and today
                // are compared as integers in the same compact format.
                if (item.showDate > today) {
                    continue;
                }
                // Only the first three dates that pass the filter become views, newest first;
                // rowCount keeps counting but adds nothing more. Example: dates 0501 to 0510 with
                // today 0508 skip 0510 and 0509 and add rows for 0508, 0507 and 0506.
                if (rowCount < 3) {
                    View row = createBoxRow(item, info.reverseDeclinePoints);
                    // createBoxRow returns null when filling a row throws, and such a date is left
                    // out.
                    if (row != null) {
                        boxListLayout.addView(row);
                    }
                }
                rowCount++;
            }
        }

        // The header and divider are added only when at least one row exists; otherwise the whole
        // table is hidden.
        if (boxListLayout.getChildCount() > 0) {
            View titleRow = LayoutInflater.from(activity).inflate(R.layout.st, this, false);
            ((TextView) titleRow.findViewById(R.id.c1y)).setText("日期");
            ((TextView) titleRow.findViewById(R.id.bw8)).setText(getResources().getString(R.string.re));
            ((TextView) titleRow.findViewById(R.id.bw_)).setText(getResources().getString(R.string.rf));
            ((TextView) titleRow.findViewById(R.id.bwb)).setText(getResources().getString(R.string.yz));
            ((TextView) titleRow.findViewById(R.id.bwd)).setText(getResources().getString(R.string.ue));
            // Inserted at index 0 so the header sits above the rows already added.
            boxListLayout.addView(titleRow, 0);

            // 分割线
            View divider = new View(getContext());
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f)));
            divider.setBackgroundColor(getContext().getResources().getColor(R.color.jv));
            // Appended after the rows, so it becomes the last child that the shading loop leaves
            // out.
            boxListLayout.addView(divider);

            // 给偶数行添加背景色（跳过标题和分割线）
            for (int i = 1; i < boxListLayout.getChildCount() - 1; i++) {
                View row = boxListLayout.getChildAt(i);
                // With three rows the children are header 0, rows 1 to 3 and divider 4. The loop
                // visits 1 to 3 and shades only child 2, the middle row.
                if (i % 2 == 0) {
                    row.setBackgroundColor(Color.parseColor("#FFFBFBFB"));
                }
            }
            boxListLayout.setVisibility(VISIBLE);
        } else {
            boxListLayout.setVisibility(GONE);
        }
        // Rows and visibility changed, so the layout is measured again.
        requestLayout();
    }

    /**
     * Builds the box-office line from info.boxList, one entry per dateKeys item, and returns the
     * LineData it sets on the chart. Returns null without touching chart data when the list is
     * empty or dateKeys is null. The legend is still refreshed in the null-dateKeys case.
     */
    public final LineData buildBoxChart(DateBoxInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 16245149)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 16245149);
        }
        List<SimpleMovieBox> boxList = info.boxList;
        // An empty list returns before the legend is touched, so the previous legend stays.
        if (ListUtils.isEmpty(boxList)) {
            return null;
        }
        // Update legend
        legendLayout.removeAllViews();
        // Shows one legend item whose color block and text both take pointTitleInfo.color.
        if (info.pointTitleInfo != null) {
            legendLayout.setVisibility(VISIBLE);
            LegendInfo legend = info.pointTitleInfo;
            View legendView = LayoutInflater.from(activity).inflate(R.layout.ve, legendLayout, false);
            View colorBlock = legendView.findViewById(R.id.ajk);
            colorBlock.setBackgroundResource(R.drawable.h2);
            ((GradientDrawable) colorBlock.getBackground()).setColor(MovieChartUtils.parseColor(legend.color));
            ((TextView) legendView.findViewById(R.id.ajm)).setText(legend.name);
            ((TextView) legendView.findViewById(R.id.ajm)).setTextColor(MovieChartUtils.parseColor(info.pointTitleInfo.color));
            LayoutParams lp = (LayoutParams) legendView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.rightMargin = 0;
            legendLayout.addView(legendView, lp);
        } else {
            legendLayout.setVisibility(GONE);
        }

        // Update marker view
        chart.getMarkerData().circleColor = Color.parseColor("#FFEB0029");

        // The legend and marker color are already updated when this returns early.
        if (dateKeys == null) {
            return null;
        }
        // Build chart entry
        List<Entry> chartData = new ArrayList<>();
        xAxisLabels.clear();
        ArrayList<Integer> dotPositions = new ArrayList<>();
        ArrayList<Integer> dotColors = new ArrayList<>();
        // index walks boxList alongside dateKeys and moves on only when the current box's date
        // matches the key, so boxList must be in the same order as the keys. Example: keys 0501,
        // 0502, 0503 with boxes for 0501 and 0503 give a real entry, a NaN placeholder for 0502,
        // then a real entry.
        int index = 0;
        for (int j = 0; j < dateKeys.size(); j++) {
            SimpleMovieBox temp = null;
            if (index < boxList.size()) {
                temp = boxList.get(index);
            }
            String title = "";
            // Each matching decline point adds a dot position and color for this x. If several
            // points share a date, all add dots but title keeps the last one.
            if (!ListUtils.isEmpty(info.reverseDeclinePoints)) {
                for (ReverseDeclinePoint point : info.reverseDeclinePoints) {
                    if (point == null) {
                        continue;
                    }
                    if (String.valueOf(point.showDate).equals(dateKeys.get(j))) {
                        dotPositions.add(j);
                        dotColors.add(MovieChartUtils.parseColor(point.color));
                        title = point.title;
                    }
                }
            }
            // The title is written onto the shared box object, so the marker can read it later
            // from the entry's data. A splitBoxInfo of "--" plots as NaN, leaving a gap in the
            // line.
            if (temp != null && String.valueOf(temp.showDate).equals(dateKeys.get(j))) {
                temp.title = title;
                index++;
                if ("--".equals(temp.splitBoxInfo)) {
                    chartData.add(new Entry(j, Float.NaN, temp));
                } else {
                    chartData.add(new Entry(j, temp.splitBox, temp));
                }
            } else {
                // Dates with no box get a placeholder holding "--" values and a NaN y, so the x
                // axis stays continuous.
                SimpleMovieBox box = new SimpleMovieBox(0L, "--", 0L, "--", Integer.parseInt(dateKeys.get(j)));
                chartData.add(new Entry(j, Float.NaN, box));
            }
            xAxisLabels.add(DateUtils.convertFormat(dateKeys.get(j), DateUtils.DATE_COMPACT_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT));
        }
        LineDataSet dataSet = createBoxDataSet(chartData, "boxData", "#FFEB0029");
        LineData lineData = new LineData(dataSet);
        lineData.setValueTextSize(12f);
        // dashIndex becomes 0 when the first date is after today, the index of today's entry when
        // it is present, or stays -1. Same-length digit strings compare in date order. Example:
        // keys 0501 to 0510 with today 0505 give 4.
        String todayStr = DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_COMPACT_FORMAT);
        int dashIndex = -1;
        for (int k = 0; k < chartData.size(); k++) {
            SimpleMovieBox e = (SimpleMovieBox) chartData.get(k).getData();
            if (k == 0 && String.valueOf(e.showDate).compareTo(todayStr) > 0) {
                dashIndex = 0;
                break;
            }
            if (String.valueOf(e.showDate).equals(todayStr)) {
                dashIndex = k;
            }
        }
        // The axis maximum comes from the data, and getScaleLevel of that maximum sets the unit
        // that the left-axis UnitAxisFormatter shows; the cast assumes the left axis already uses
        // that formatter.
        float maxY = ChartUtils.computeAxisMax(lineData.getDataSets());
        chart.getAxisLeft().setAxisMaximum(maxY);
        int dropCount = ChartUtils.getScaleLevel(maxY);
        ((UnitAxisFormatter) chart.getAxisLeft().getValueFormatter()).setUnit(dropCount);
        chart.getXAxis().setValueFormatter(new LabelAxisFormatter(xAxisLabels));
        // The label count comes from ChartUtils.findDivisor of the number of dates.
        chart.getXAxis().setLabelCount(ChartUtils.findDivisor(xAxisLabels.size()), false);
        chart.setData(lineData);
        // Today's entry is highlighted only when it was found and info.displayTab is false.
        // Otherwise x = 0 is highlighted and dashIndex moves to the last date, even when today was
        // found.
        if (dashIndex >= 0 && !info.displayTab) {
            chart.highlightValue(dashIndex, 0);
        } else {
            chart.highlightValue(0.0F, 0);
            dashIndex = xAxisLabels.size() - 1;
        }
        // The hole setting is on only when decline dots exist, and the renderer gets the dot
        // positions and colors for that case.
        if (ListUtils.isEmpty(dotPositions)) {
            dataSet.setDrawCircleHole(false);
            ((LineChartRenderer) chart.getRenderer()).p();
        } else {
            dataSet.setDrawCircleHole(true);
            ((LineChartRenderer) chart.getRenderer()).A(dotPositions, dotColors);
        }
        // Set after the branch above, so the chart gets the possibly moved index.
        chart.setDashIndex(dashIndex);
        chart.invalidate();

        return lineData;
    }

    /**
     * Inflates one table row for item and fills the date, weekday, release note, four value
     * columns and an optional comment. Returns null when any step throws. With a null item it
     * returns the unfilled row.
     */
    public final View createBoxRow(SimpleMovieBox item, List<ReverseDeclinePoint> reverseDeclinePoints) {
        if (PatchProxy.isSupport(new Object[]{item, reverseDeclinePoints}, this, changeQuickRedirect, 6549944)) {
            return (View) PatchProxy.accessDispatch(new Object[]{item, reverseDeclinePoints}, this, changeQuickRedirect, 6549944);
        }
        boolean isSetGone = false;
        View row = LayoutInflater.from(activity).inflate(R.layout.rn, this, false);
        if (item != null) {
            try {
                TextView dateTv = (TextView) row.findViewById(R.id.bp4);
                TextView infoTv = (TextView) row.findViewById(R.id.bw8);
                TextView rateTv = (TextView) row.findViewById(R.id.bw_);
                TextView showTv = (TextView) row.findViewById(R.id.bwb);
                TextView avgTv = (TextView) row.findViewById(R.id.bwd);
                TextView commentTv = (TextView) row.findViewById(R.id.byk);

                // 设置字体
                dateTv.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                infoTv.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_light.otf"));
                infoTv.setTextColor(getContext().getResources().getColor(R.color.jr));
                rateTv.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_light.otf"));
                showTv.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_light.otf"));
                avgTv.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_light.otf"));

                String dateStr = String.valueOf(item.showDate);
                // The weekday name comes from parsing showDate in the compact format; the date
                // column shows the same date as month/day.
                String weekDay = DateUtils.weekdayName(DateUtils.parseDate(dateStr, DateUtils.DATE_COMPACT_FORMAT));
                dateTv.setText(DateUtils.convertFormat(String.valueOf(item.showDate), DateUtils.DATE_COMPACT_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT));

                // Saturday and Sunday names are colored with the same red used for the box line;
                // other days are set as plain text.
                if ("周六".equals(weekDay) || "周日".equals(weekDay)) {
                    int highlightedColor = MovieChartUtils.parseColor("#eb0029 1.0");
                    CharSequence coloredWeekDay = FilterColumnHeader.colorize(weekDay, highlightedColor);
                    ((TextView) row.findViewById(R.id.bp6)).setText(coloredWeekDay);
                } else {
                    ((TextView) row.findViewById(R.id.bp6)).setText(weekDay);
                }

                // INVISIBLE rather than GONE, so the column keeps its space when there is no
                // release note.
                if (TextUtils.isEmpty(item.releaseInfo)) {
                    row.findViewById(R.id.bp8).setVisibility(INVISIBLE);
                } else {
                    row.findViewById(R.id.bp8).setVisibility(VISIBLE);
                    CharSequence release = FilterColumnHeader.colorize(item.releaseInfo, MovieChartUtils.parseColor(item.releaseInfoColor));
                    ((TextView) row.findViewById(R.id.bp8)).setText(release);
                }

                infoTv.setText(item.splitBoxInfo); // 票房
                rateTv.setText(item.splitBoxRate); // 票房占比
                showTv.setText(item.showRate); // 排片占比
                avgTv.setText(item.avgShowView); // 场均人次
                // The comment text comes from the first decline point on the same date and is
                // shown only when one exists; otherwise the view is hidden.
                if (!ListUtils.isEmpty(reverseDeclinePoints)) {
                    for (ReverseDeclinePoint point : reverseDeclinePoints) {
                        if (point != null && point.showDate == item.showDate) {
                            commentTv.setText(point.title);
                            isSetGone = true;
                            break;
                        }
                    }
                    if (isSetGone) {
                        commentTv.setVisibility(VISIBLE);
                    } else {
                        commentTv.setVisibility(GONE);
                    }
                } else {
                    commentTv.setVisibility(GONE);
                }
            } catch (Exception e) {
                // Any failure while filling the row drops it; renderBoxList skips the null.
                return null;
            }
        }
        return row;
    }

    /**
     * Builds the screening line from info.boxList by the same date merge as buildBoxChart, without
     * decline dots, and returns the LineData it sets on the chart. It returns null and leaves
     * chart data unchanged when the list or dateKeys is empty.
     */
    public final LineData buildShowChart(DateBoxInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 6674806)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 6674806);
        }
        // The legend is cleared and hidden before any check, so it disappears even when this
        // returns early.
        legendLayout.removeAllViews();
        legendLayout.setVisibility(GONE);
        List<SimpleMovieBox> boxList = info.boxList;
        if (ListUtils.isEmpty(boxList)){
          return null;
        }
        // Update marker view
        chart.getMarkerData().circleColor = Color.parseColor("#FFFC8B00");

        // Unlike buildBoxChart, an empty key list also returns here.
        if (ListUtils.isEmpty(dateKeys)) {
            return null;
        }
        // Build show chart data
        List<Entry> chartData = new ArrayList<>();
        xAxisLabels.clear();
        // index advances only when the current box's date equals the key, as in buildBoxChart;
        // unmatched keys get "--" placeholders with NaN y.
        int index = 0;
        for (int j = 0; j < dateKeys.size(); j++) {
            int k = j;
            SimpleMovieBox temp = null;
            if (index < info.boxList.size()) {
                temp = info.boxList.get(index);
            }
            if (temp != null && String.valueOf(temp.showDate).equals(dateKeys.get(k))) {
                index++;
                // A showInfo of "--" plots as NaN, leaving a gap in the line.
                if ("--".equals(temp.showInfo)) {
                    chartData.add(new Entry(k, Float.NaN, temp));
                } else {
                    chartData.add(new Entry(k, temp.show, temp));
                }
            } else {
                SimpleMovieBox box = new SimpleMovieBox(0L, "--", 0L, "--", Integer.parseInt(dateKeys.get(k)));
                chartData.add(new Entry(k, Float.NaN, box));
            }
            xAxisLabels.add(DateUtils.convertFormat(dateKeys.get(k), DateUtils.DATE_COMPACT_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT));
        }
        LineDataSet dataSet = createShowDataSet(chartData, "showData");
        LineData lineData = new LineData(dataSet);
        lineData.setValueTextSize(12f);
        // Same rule as buildBoxChart: 0 when the first date is after today, today's index when
        // present, else -1.
        int dashIndex = -1;
        String nowStr = DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_COMPACT_FORMAT);
        for (int l = 0; l < chartData.size(); l++) {
            SimpleMovieBox entry = (SimpleMovieBox) chartData.get(l).getData();
            if (l == 0 && String.valueOf(entry.showDate).compareTo(nowStr) > 0) {
                dashIndex = 0;
                break;
            }
            if (String.valueOf(entry.showDate).equals(nowStr)) {
                dashIndex = l;
            }
        }
        float maxY = ChartUtils.computeAxisMax(lineData.getDataSets());
        chart.getAxisLeft().setAxisMaximum(maxY);
        // A missing today moves the dash to the last date, whether or not the tab is shown.
        if (dashIndex < 0) {
            dashIndex = xAxisLabels.size() - 1;
        }
        chart.setDashIndex(dashIndex);

        // Reads the stored dateBoxInfo rather than info, so renderBoxList must have stored it
        // first. When the tab is shown, x = 0 is highlighted instead of the dash index.
        if (this.dateBoxInfo.displayTab) {
            chart.highlightValue(0.0F, 0);
        } else {
            chart.highlightValue(dashIndex, 0);
        }
        int dropCount = ChartUtils.getScaleLevel(maxY);
        ((UnitAxisFormatter) chart.getAxisLeft().getValueFormatter()).setUnit(dropCount);
        chart.getXAxis().setValueFormatter(new LabelAxisFormatter(xAxisLabels));
        chart.getXAxis().setLabelCount(ChartUtils.findDivisor(xAxisLabels.size()), false);
        chart.setData(lineData);
        chart.invalidate();

        return lineData;
    }

    /**
     * Plain data set given the shared gradient-line style from ChartUtils; createShowDataSet
     * builds on it.
     */
    public final LineDataSet createLineDataSet(List<Entry> entries, String label) {
        if (PatchProxy.isSupport(new Object[]{entries, label}, this, changeQuickRedirect, 11606701)) {
            return (LineDataSet) PatchProxy.accessDispatch(new Object[]{entries, label}, this, changeQuickRedirect, 11606701);
        }
        LineDataSet dataSet = new LineDataSet(entries, label);
        ChartUtils.styleGradientLineDataSet(dataSet, getResources());
        return dataSet;
    }

    /**
     * Box-office data set in the given color. The fill fades from the color at 0.2 to 0.0 opacity,
     * expressed as the "color alpha" strings that MovieChartUtils.parseColor reads.
     */
    public final LineDataSet createBoxDataSet(List<Entry> entries, String label, String color) {
        if (PatchProxy.isSupport(new Object[]{entries, label, color}, this, changeQuickRedirect, 13939644)) {
            return (LineDataSet) PatchProxy.accessDispatch(new Object[]{entries, label, color}, this, changeQuickRedirect, 13939644);
        }
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(MovieChartUtils.parseColor(color));
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawCircleHole(true);
        dataSet.setCircleColor(MovieChartUtils.parseColor(color));
        dataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{MovieChartUtils.parseColor(color + " 0.2"), MovieChartUtils.parseColor(color + " 0.0")}));
        dataSet.setFillAlpha(10);
        // Circles are off for every point; buildBoxChart decides only the hole setting afterwards.
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(true);
        dataSet.setValueTextColor(Color.parseColor("#FF777777"));
        dataSet.setValueTextSize(9f);
        dataSet.setValueFormatter(new MDPointValueFormatter());
        dataSet.setMode(LineDataSet.Mode.MAINLINER);
        dataSet.setDrawFilled(true);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setHighlightLineWidth(1f);
        return dataSet;
    }

    /**
     * Starts from the shared gradient style, then overrides line color, width and an orange fill
     * gradient.
     */
    public final LineDataSet createShowDataSet(List<Entry> entries, String label) {
        if (PatchProxy.isSupport(new Object[]{entries, label}, this, changeQuickRedirect, 10451149)) {
            return (LineDataSet) PatchProxy.accessDispatch(new Object[]{entries, label}, this, changeQuickRedirect, 10451149);
        }
        LineDataSet dataSet = createLineDataSet(entries, label);
        dataSet.setColor(getResources().getColor(R.color.bo));
        dataSet.setLineWidth(1.5f);
        dataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#33FC8B00"), Color.parseColor("#00FC8B00")}));
        return dataSet;
    }

    /**
     * Returns the x-axis keys for the range between the first and last box dates, or an empty list
     * when there are no boxes. Both ends come from list order, so the first and last items must be
     * the earliest and latest dates.
     */
    public final ArrayList<String> buildDateLabels(List<SimpleMovieBox> boxList) {
        if (PatchProxy.isSupport(new Object[]{boxList}, this, changeQuickRedirect, 246098)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{boxList}, this, changeQuickRedirect, 246098);
        }
        ArrayList<String> keys = new ArrayList<>();
        if (!ListUtils.isEmpty(boxList)) {
            CustomDate customDate = new CustomDate();
            customDate.dateType = 4;
            customDate.startCalendar = DateUtils.parseCalendar(String.valueOf(boxList.get(0).showDate), DateUtils.DATE_COMPACT_FORMAT);
            customDate.endCalendar = DateUtils.parseCalendar(String.valueOf(boxList.get(boxList.size() - 1).showDate), DateUtils.DATE_COMPACT_FORMAT);
            // Range type 4 is set on customDate and passed to the label builder alike.
            keys.addAll(ChartUtils.buildDefaultRangeLabels(4, customDate));
        }
        return keys;
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 429855)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 429855);
            return;
        }
        // The layout is inflated into this view itself, so every findViewById below searches that
        // layout.
        inflate(getContext(), R.layout.xf, this);
        // Replaces this view's layout params with full width, wrapped height and a 30 dp bottom
        // margin.
        setBottomMargin(30);
        firstTabBar = (LinearLayout) findViewById(R.id.b0f);
        secondTabBar = (LinearLayout) findViewById(R.id.b0g);

        // Both bars reuse the ids a8d and a8h, so onClick handles a tap on either copy through the
        // same case.
        firstTabDay = (TextView) firstTabBar.findViewById(R.id.a8d);
        firstTabTrend = (TextView) firstTabBar.findViewById(R.id.a8h);
        firstTabDay.setText(R.string.e4);
        firstTabTrend.setText(R.string.c4);
        firstTabDay.setSelected(true);
        firstTabDay.setOnClickListener(this);
        firstTabTrend.setOnClickListener(this);

        // 切换 tab 成员初始化
        secondTabDay = (TextView) secondTabBar.findViewById(R.id.a8d);
        secondTabTrend = (TextView) secondTabBar.findViewById(R.id.a8h);
        secondTabDay.setText(R.string.e4);
        secondTabTrend.setText(R.string.c4);
        secondTabDay.setOnClickListener(this);
        secondTabTrend.setOnClickListener(this);
        secondTabDay.setSelected(true);

        dateDropdown = (DrawableCenterTextView) findViewById(R.id.v3);
        legendLayout = (LinearLayout) this.findViewById(R.id.ajl);

        Drawable xlDrawable = getContext().getDrawable(R.drawable.aap);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 6 by 5 dp
        // first.
        xlDrawable.setBounds(0, 0, DensityUtils.dp2px(6f), DensityUtils.dp2px(5f));
        dateDropdown.setCompoundDrawables(null, null, xlDrawable, null);
        dateDropdown.setOnClickListener(this);

        boxShowLayout = findViewById(R.id.bqp);
        ((TextView) boxShowLayout.findViewById(R.id.c6m)).setText(R.string.n2);
        boxShowLayout.setOnClickListener(this);
        chart = (MovieLineChart) findViewById(R.id.ko);
        // Created here but attached to the chart only in bindData.
        markerView = new BoxOfficeMarkerView(getContext(), R.layout.ga);
        boxListLayout = (LinearLayout) findViewById(R.id.abo);
    }

    /**
     * The dropdown and the second tab bar always share one visibility.
     */
    public final void setTabsVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, 9645168)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, 9645168);
            return;
        }
        dateDropdown.setVisibility(visibility);
        secondTabBar.setVisibility(visibility);
    }

    /**
     * Entry point: stores the activity, id and link helpers, sets up the release-window controls
     * and renders the data. When info has no boxes the whole view is hidden and the marker and
     * listener are not set up.
     */
    public void bindData(List<ReleaseTimeData> releases, DateBoxInfo info, String id, JumpUrlConfig jumpUrlConfig, KnbNavigator knb, MovieDetailActivity act) {
        if (PatchProxy.isSupport(new Object[]{releases, info, id, jumpUrlConfig, knb, act}, this, changeQuickRedirect, 14288121)) {
            PatchProxy.accessDispatch(new Object[]{releases, info, id, jumpUrlConfig, knb, act}, this, changeQuickRedirect, 14288121);
            return;
        }
        // Stored first because renderBoxList, createBoxRow and the popup all inflate or act
        // through activity.
        activity = act;
        movieId=id;
        knbBridge = knb;
        jumpConfig = jumpUrlConfig;
        // With release windows, the first tab bar turns INVISIBLE so it keeps its space, and the
        // dropdown shows the first window marked selected; with none, only the first tab bar is
        // shown.
        if (!ListUtils.isEmpty(releases)) {
            releaseList.clear();
            releaseList = releases;
            firstTabBar.setVisibility(INVISIBLE);
            setTabsVisibility(VISIBLE);
            for (int i = 0; i < releases.size(); i++) {
                if (releases.get(i).selected) {
                    selectedRelease = new Pair<>(i, releases.get(i));
                    dateDropdown.setText(releases.get(i).releaseTag);
                    break;
                }
            }
        } else {
            setTabsVisibility(GONE);
            firstTabBar.setVisibility(VISIBLE);
        }
        if (ListUtils.isEmpty(info.boxList)) {
            setVisibility(View.GONE);
            return;
        }
        // Rows are only appended by renderBoxList, so old ones are removed first.
        boxListLayout.removeAllViews();
        setVisibility(VISIBLE);
        renderBoxList(info);
        // Chart offsets, marker and marker mode are set after rendering and on each bindData call.
        chart.setExtraTopOffset(70.0F);
        chart.setMarkerViewOffsetX(DensityUtils.dp2px(8.5f));
        chart.setMarkerViewOffsetY(DensityUtils.dp2px(9));
        chart.setMarker(markerView);
        chart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);
        // Any selected point is logged with the movie id; clearing the selection does nothing.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_wttpbdpo_mc",
                        "movie_id", id);
            }

            @Override
            public void onNothingSelected() {
            }
        });

    }

    /**
     * Handles the dropdown, both tab ids and the box-show link. The tab cases rebuild only the
     * chart; the table rows stay as they are.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9087009)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9087009);
            return;
        }
        switch (v.getId()) {
            case R.id.v3:
                // 顶部的日期下拉框
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_4shylebw_mc",
                        "movie_id", movieId);
                // A second tap while the popup is open does nothing, so only one popup exists at a
                // time.
                if (null != releasePopup && releasePopup.isShowing()) {
                    return;
                }
                // The window is dimmed before the popup opens; the dismiss listener and the item
                // click set it back to 1.0.
                setBgAlpha(0.8f);
                int[] coord = new int[2];
                dateDropdown.getLocationOnScreen(coord);
                releasePopup = new PopupWindow();
                releasePopup.setTouchable(true);
                releasePopup.setOutsideTouchable(true);
                releasePopup.setWidth(DensityUtils.dp2px(124));
                // Each item is counted as 32 dp, capped at 210 dp. Example: 6 windows give 192, so
                // the height wraps; 7 give 224, so it is fixed at 210 dp.
                if (32 * releaseList.size() < 210) {
                    releasePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    releasePopup.setHeight(DensityUtils.dp2px(210));
                }
                releasePopup.setBackgroundDrawable(new ColorDrawable(0));
                ListView listView = new ListView(activity);
                listView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(124), ViewGroup.LayoutParams.WRAP_CONTENT));
                // With no marked window, position 1 is passed to the adapter as the current row.
                if (null == selectedRelease) {
                    selectedRelease = new Pair<>(1, null);
                }
                listView.setAdapter(new ReleaseTimeAdapter(activity, releaseList, selectedRelease.first));
                listView.setVerticalScrollBarEnabled(false);
                listView.setBackgroundResource(R.drawable.e1);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the picked window, shows the activity's loading view, restores
                        // the window alpha and closes the popup before requesting data.
                        selectedRelease = new Pair<>(position, releaseList.get(position));
                        activity.loadingProgress.setVisibility(View.VISIBLE);
                        setBgAlpha(1.0f);
                        releasePopup.dismiss();
                        ReleaseTimeData data = releaseList.get(position);
                        if (null != data) {
                            // movieId is parsed as a long, so it must hold digits only.
                            activity.getPresenter().requestReleaseBox(data.releaseTag, data.startDate, data.endDate, Long.parseLong(movieId));
                        }
                    }
                });
                releasePopup.setContentView(listView);

                // The popup goes above the dropdown only when boxListLayout's visible rect has a
                // nonzero top and the list is taller than the space below. Example: a 2000 px
                // screen, dropdown at y 1700 and 60 px tall, 35 dp equal to 105 px leaves 135 px;
                // five windows need 160 dp, so the popup opens above.
                Rect chartRect = new Rect();
                boxListLayout.getLocalVisibleRect(chartRect);
                int realHeight = DensityUtils.dp2px((releaseList.size() * 32 < 210) ? releaseList.size() * 32 : 210);
                // 下方空间不足以展开时，弹窗显示在下拉框上方
                int distanceToDown = DensityUtils.getScreenHeight() - coord[1] - dateDropdown.getMeasuredHeight() - DensityUtils.dp2px(35);
                if (chartRect.top != 0) {
                    if (realHeight > distanceToDown) {
                        releasePopup.showAtLocation(dateDropdown, Gravity.NO_GRAVITY,
                                DensityUtils.dp2px(15), coord[1] - realHeight - DensityUtils.dp2px(5));
                    } else {
                        releasePopup.showAtLocation(dateDropdown, Gravity.NO_GRAVITY,
                                DensityUtils.dp2px(15), coord[1] + dateDropdown.getMeasuredHeight() + DensityUtils.dp2px(5));
                    }
                } else {
                    releasePopup.showAtLocation(dateDropdown, Gravity.NO_GRAVITY,
                            DensityUtils.dp2px(15), coord[1] + dateDropdown.getMeasuredHeight() + DensityUtils.dp2px(5));
                }
                // The listener is attached after the popup is shown, and it restores the window
                // alpha whichever way the popup closes.
                releasePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBgAlpha(1.0f);
                    }
                });

                break;

            // Screening tab: type 1 makes later renderBoxList calls build the screening chart too.
            case R.id.a8h:
                // 票房 排片 切换 tab
                markerView.type = 1;
                firstTabDay.setSelected(false);
                firstTabTrend.setSelected(true);
                secondTabDay.setSelected(false);
                secondTabTrend.setSelected(true);

                buildShowChart(dateBoxInfo);

                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_s7m8p1nw_mc",
                        "movie_id", movieId);
                break;
            // Box-office tab: type 0 makes later renderBoxList calls build the box-office chart.
            case R.id.a8d:
                markerView.type = 0;
                firstTabDay.setSelected(true);
                firstTabTrend.setSelected(false);
                secondTabDay.setSelected(true);
                secondTabTrend.setSelected(false);
                buildBoxChart(dateBoxInfo);
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_qhxn9d8t_mc",
                        "movie_id", movieId);
                break;
            // Opens the box-show link only when the navigator, config and link are all present.
            case R.id.bqp:
                // 打开 boxShow 链接
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_9pslnkp3_mc",
                        "movie_id", movieId);
                if (knbBridge != null && jumpConfig != null && !TextUtils.isEmpty(jumpConfig.boxShow)) {
                    knbBridge.openLink(activity, jumpConfig.boxShow);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Replaces the current layout params with new full-width, wrapped-height params; margin is in
     * dp.
     */
    public void setBottomMargin(int margin) {
        if (PatchProxy.isSupport(new Object[]{margin}, this, changeQuickRedirect, 4573810)) {
            PatchProxy.accessDispatch(new Object[]{margin}, this, changeQuickRedirect, 4573810);
            return;
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = DensityUtils.dp2px(margin);
        setLayoutParams(lp);
    }

    /**
     * 切换数据
     */
    public void setNewData(DateBoxInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 10252582)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 10252582);
            return;
        }
        // Shows the presenter's selected release tag when it is non-empty. Unlike bindData, an
        // empty box list does not hide the view: the chart builders return early and the table is
        // hidden.
        if (!TextUtils.isEmpty(activity.getPresenter().selectedReleaseTag)) {
            dateDropdown.setText(activity.getPresenter().selectedReleaseTag);
        }
        // Old rows are removed because renderBoxList only appends.
        boxListLayout.removeAllViews();
        setVisibility(VISIBLE);
        renderBoxList(data);
    }

    /**
     * Passes the scroll container to the chart; the chart field must already exist from initViews.
     */
    public void setChartParent(NestedScrollView nestedScrollView) {
        if (PatchProxy.isSupport(new Object[]{nestedScrollView}, this, changeQuickRedirect, 12310748)) {
            PatchProxy.accessDispatch(new Object[]{nestedScrollView}, this, changeQuickRedirect, 12310748);
            return;
        }
        chart.setParent(nestedScrollView);
    }
}
