/*
 * Shows a line chart that compares several movies' daily figures across 7 days before release and
 * 35 days after, with one colored, toggleable tag per movie and a filter row that picks which
 * figure is plotted. setData drives a full refresh: it resets the per-movie selection, sizes the
 * chart, rebuilds the tags, builds the line data and hands it to the chart and its marker view.
 * Filter clicks change currentIndex, and tag clicks flip an entry in selection. Both then rebuild
 * the chart from the stored details, so details, selection, currentIndex and xValues are state
 * shared by every rebuild.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.components.ColorBorderText;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonItem;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.block.fliter.filterscroll.MovieCompareFilterComponent;
import com.sankuai.moviepro.views.customviews.chart.BaseTrendChart;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.MovieCompareMarkerView;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;

import java.util.ArrayList;
import java.util.List;

public class MovieCompareTrendBlock extends LinearLayout implements View.OnClickListener {

    /**
     * Per-movie comparison data; its list positions are the indices used by selection, by tag
     * tags, by movieIds and for picking line colors.
     */
    public List<MovieComparisonDetail> details;

    /**
     * Filter position chosen by the user; it selects the figure read by getItemValue and decides
     * whether isRateMode scales values.
     */
    public int currentIndex;

    public MovieCompareFilterComponent filterComponent;
    /**
     * Reusable buffer that buildLineData clears and refills on every call.
     */
    public List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets;
    public MovieLineChart chart;
    /**
     * X-axis labels, reassigned by every buildLineData call even when it returns null.
     */
    public List<String> xValues;
    /**
     * Whether each movie, keyed by its index in details, is drawn; unselected or empty movies get
     * no line.
     */
    public SparseBooleanArray selection;
    public LinearWrapLayout wrapLayout;
    /**
     * The same object as the chart's marker view; it receives the labels, details and data sets
     * for its pop-up.
     */
    public BaseTrendChart trendView;

    /**
     * Movie ids matched to details by index; used only to tag click tracking, and skipped when the
     * index is out of range.
     */
    public ArrayList<Long> movieIds = new ArrayList<>();

    //在tagView中影片数据为空的数量
    public int hiddenCount = 0;

    public interface ItemClickListener {
        void onItemClick(int index);
    }

    public ItemClickListener itemClickListener;

    public MovieCompareTrendBlock(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

        initView();

    }

    /**
     * Skips day 0, so (-7, 35) gives 42 labels: seven "before release" labels counting down from
     * 7, then "first day", then days 2 to 35.
     */
    public static List<String> createDayLabels(int start, int end) {
        if (start > end) {
            return new ArrayList<>();
        }

        List<String> dayLabels = new ArrayList<>();

        for (int i = start; i <= end; i++) {
            if (i == 0) {
                continue;
            }
            if (i < 0) {
                dayLabels.add("上映前" + Math.abs(i) + "日");
            } else if (i == 1) {
                dayLabels.add("上映首日");
            } else {
                dayLabels.add("上映" + i + "日");
            }
        }
        return dayLabels;
    }

    /**
     * Index 0 to 8 picks one figure; isShow returns its display text, otherwise the numeric field
     * as a string, and any other index returns "", which createLineDataSet plots as a gap.
     */
    public static String getItemValue(int index, MovieComparisonItem item, boolean isShow) {
        switch (index) {
            case 0:
                return isShow ? item.boxInfo : String.valueOf(item.box);
            case 1:
                return isShow ? item.boxRate : String.valueOf(item.boxRateValue);
            case 2:
                return isShow ? item.showRate : String.valueOf(item.showRateValue);
            case 3:
                return isShow ? item.seatRate : String.valueOf(item.seatRateValue);
            case 4:
                return isShow ? item.avgSeatView : String.valueOf(item.avgSeatViewValue);
            case 5:
                return isShow ? item.avgViewBox : String.valueOf(item.avgViewBoxValue);
            case 6:
                return isShow ? item.avgShowView : String.valueOf(item.avgShowViewValue);
            case 7:
                return isShow ? item.showInfo : String.valueOf(item.show);
            case 8:
                return isShow ? item.viewInfo : String.valueOf(item.view);
            default:
                return "";
        }
    }

    /**
     * A null data still shows the chart and sets the labels, but leaves the axis maximum and unit
     * unchanged.
     */
    private void setChartData(final LineData data) {
        chart.setVisibility(VISIBLE);

        if (data != null) {
            float maxY = computeMaxValue(data);
            // With no selected data sets the axis maximum is forced to 0 instead of the computed
            // value.
            float yValue = data.getDataSetCount() == 0 ? 0 : maxY;
            chart.getAxisLeft().setAxisMaximum(yValue);
            int unit = ChartUtils.getScaleLevel(maxY);
            // The cast requires the left axis formatter to already be a UnitAxisFormatter.
            UnitAxisFormatter unitAxisFormatter = (UnitAxisFormatter) chart.getAxisLeft().getValueFormatter();
            unitAxisFormatter.setUnit(unit);
        }
        LabelAxisFormatter labelAxisFormatter = new LabelAxisFormatter(xValues);
        chart.getXAxis().setValueFormatter(labelAxisFormatter);
        chart.getXAxis().setLabelCount(ChartUtils.findDivisor(xValues.size()), false);
        chart.setData(data);
        // Highlights x = 0 of the first data set so the marker opens on the first day.
        chart.highlightValue(0f, 0);
        chart.invalidate();

        // Rebuilds the data for the marker; this works because the chart holds its own copy of the
        // data-set list.
        updateTrendData(details);
    }

    /**
     * The color index wraps around the palette just as in buildLineData, so a tag and its line
     * share a color.
     */
    public final void addTag(int index, boolean selected, String movieName) {
        int dp10 = DensityUtils.dp2px(10);
        int[] colors = ChartUtils.lineColors;

        View tagView = createTagView(selected, getResources().getColor(colors[index % colors.length]), movieName);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.c4));
        wrapLayout.addView(tagView, params);

        // Reads the params back as WrapLayoutParams, which depends on LinearWrapLayout converting
        // the params when the view is added.
        LinearWrapLayout.WrapLayoutParams layoutParams = (LinearWrapLayout.WrapLayoutParams) tagView.getLayoutParams();
        layoutParams.rightMargin = dp10;
        layoutParams.bottomMargin = DensityUtils.dp2px(5f);
        tagView.setLayoutParams(layoutParams);
        // The details index stored here is read back by toggleTag when the tag is clicked.
        tagView.setTag(index);
        tagView.setOnClickListener(this);
    }

    public final void bindViews(View v) {
        filterComponent = (MovieCompareFilterComponent) v.findViewById(R.id.a3_);
        chart = (MovieLineChart) v.findViewById(R.id.akd);
        wrapLayout = (LinearWrapLayout) v.findViewById(R.id.aic);
    }

    public MovieCompareFilterComponent.CompareFilterData createFilterData() {
        MovieCompareFilterComponent.CompareFilterData compareFilterData = new MovieCompareFilterComponent.CompareFilterData();
        compareFilterData.items = getResources().getStringArray(R.array.m);
        compareFilterData.selectedIndex = 0;
        return compareFilterData;
    }

    /**
     * The item carries the requested selection, but the view's own selected flag always starts
     * true, and toggleTag flips that flag.
     */
    public View createTagView(boolean b, int color, String name) {
        ColorBorderText.ColorBorderItem colorBorderItem = new ColorBorderText.ColorBorderItem();
        colorBorderItem.color = color;
        colorBorderItem.name = name;
        colorBorderItem.selected = b;
        ColorBorderText colorBorderText = new ColorBorderText(getContext());
        colorBorderText.setData(colorBorderItem);
        colorBorderText.setSelected(true);
        return colorBorderText;
    }

    /**
     * Point i is read from detail.list at i + 1, so the list must hold at least xValues.size() + 1
     * items, and item 0 is never plotted.
     */
    public final LineDataSet createLineDataSet(List<String> xValues, MovieComparisonDetail detail) {
        List<Entry> entries = new ArrayList<>();
        List<MovieComparisonItem> data = detail.list;

        for (int i = 0; i < xValues.size(); i++) {
            MovieComparisonItem item = data.get(i + 1);
            String valueStr = getItemValue(currentIndex, item, false);
            float value;
            // Empty or negative values become NaN entries, which leave a gap in the line but keep
            // the x position and the item.
            if (!TextUtils.isEmpty(valueStr) && !(Float.parseFloat(valueStr) < 0)) {
                value = MovieProUtils.parseFloatSafe(valueStr);
                // In rate mode fractions become percent, e.g. 0.25 plots as 25, while a value
                // above 1.0 such as 1.5 is kept as is.
                value = (value <= 1.0f && isRateMode()) ? value * 100 : value;
                entries.add(new Entry(i, value, item));
            } else {
                entries.add(new Entry(i, Float.NaN, item));
            }
        }

        LineDataSet lineDataSet = new LineDataSet(entries, detail.name);

        return lineDataSet;
    }

    public LineData buildLineData(List<MovieComparisonDetail> details, Resources res) {
        // Set before the empty check so that labels exist even when there is nothing to plot.
        xValues = createDayLabels(-7, 35);

        if (ListUtils.isEmpty(details)) {
            return null;
        }

        dataSets.clear();
        for (int i = 0; i < details.size(); i++) {
            // Keeps the index i even when movies are skipped, so line colors stay tied to each
            // movie's position.
            if (!selection.get(i)) continue;

            if (ListUtils.isEmpty(details.get(i).list)) continue;

            LineDataSet dataSet = createLineDataSet(xValues, details.get(i));
            ChartUtils.styleBarDataSet(dataSet, res, i);
            dataSet.setColor(res.getColor(ChartUtils.lineColors[i % (ChartUtils.lineColors.length)]));
            dataSets.add(dataSet);
        }

        // Copies the buffer so that a later clear() from another buildLineData call does not empty
        // data the chart already holds.
        LineData data = new LineData(new ArrayList(dataSets));
        data.setDrawValues(true);

        return data;
    }

    public final void initView() {
        // The inflated layout must contain the filter, chart and wrap views that bindViews looks
        // up, before initChart styles the chart.
        View v = LinearLayout.inflate(getContext(), R.layout.fb, this);

        bindViews(v);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.parseColor("#ffffff"));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        initChart();

        dataSets = new ArrayList<>();
        selection = new SparseBooleanArray();

        filterComponent.setData(createFilterData());
        filterComponent.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (ListUtils.isEmpty(details)) {
                    return;
                }

                // currentIndex must change before buildLineData, because createLineDataSet reads
                // it for the figure and for rate scaling.
                currentIndex = position;
                selectTrendIndex(position);
                LineData data = buildLineData(details, getResources());
                setChartData(data);

                String[] itemName = getResources().getStringArray(R.array.m);
                // Tracking fires only for positions within the label array; the outer listener is
                // called either way.
                if (position >= 0 && position < itemName.length) {
                    EventTracker.writeClickWithArgs("c_4u10cm0c",
                            "b_a83w3c7v",
                            "item",
                            itemName[position]);
                }

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }

            @Override
            public void onScrolled(int scrollDistance, View focusView) {

            }
        });
    }

    public final void initChart() {
        ChartUtils.styleLineChart(chart, getResources(), getContext());
        MovieCompareMarkerView markerView = new MovieCompareMarkerView(getContext(), R.layout.ww);
        // Keeps the marker as trendView so later updates can push labels, details and data sets
        // into it.
        trendView = markerView;
        chart.setMarker(markerView);
        // Caps the marker width at screen width minus 15 dp.
        chart.getMarkerData().maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(15);

        chart.setMarkerMode(MovieLineChart.MarkerMode.MUT_TOP);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {

            }

            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                EventTracker.writeClickWithArgs("c_4u10cm0c",
                        "b_le15d6vj");
            }
        });

        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setGridLineWidth(13);
        YAxisRenderer leftAxisRenderer = chart.getRendererLeftYAxis();
        leftAxisRenderer.p(true);
    }

    public final void updateChartHeight() {
        // For example, 5 movies with 1 empty give count 4, so 2 rows plus 1 makes 3, tag height
        // 3*14 + 2*5 = 52, and extraHeight 52 + 16 + 10 = 78 dp.
        int count = details == null ? 0 : details.size() - hiddenCount;
        // two tags per row, plus one extra row
        int rows = count % 2 != 0 ? (count / 2) + 1 : count / 2;
        rows = rows + 1;

        int tagViewHeight = rows * 14 + (rows - 1) * 5;
        int topFixedHeight = 16;
        int paddingTop = 10;
        int extraHeight = tagViewHeight + topFixedHeight + paddingTop;

        trendView.setMinimumHeight(DensityUtils.dp2px(extraHeight));
        // Passed without px conversion, plus 5, so the plot starts below the tag area drawn by the
        // marker.
        chart.setExtraTopOffset(extraHeight + 5);
        chart.setMarkerLineOffsetY(DensityUtils.dp2px(8));
        chart.setNeedChangeLineOffset(true);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chart.getLayoutParams();
        // Chart height is the tag area in px plus the fixed c5 dimension.
        params.height = (int) (DensityUtils.dp2px(extraHeight) + getResources().getDimension(R.dimen.c5));
        chart.setLayoutParams(params);
    }

    public void toggleTag(View v) {
        // Flips both the view state and the selection entry for the tag's stored index, then
        // redraws every selected line.
        boolean targetSelected = !v.isSelected();
        v.setSelected(targetSelected);
        int index = (int) v.getTag();
        selection.put(index, targetSelected);

        if (!ListUtils.isEmpty(details)) {
            setChartData(buildLineData(details, getResources()));
        }

        ArrayMap valueMap = new ArrayMap();
        // The tracked event records the new state as 1 or 0.
        valueMap.put("selected", targetSelected ? 1 : 0);
        if (index >= 0 && index < movieIds.size()) {
            valueMap.put("movieid", movieIds.get(index));
        }
        EventTracker.writeClick("c_4u10cm0c",
                "b_qsorv9hb",
                valueMap);
    }

    public void refreshTags() {
        wrapLayout.setVisibility(VISIBLE);
        wrapLayout.removeAllViews();

        List<MovieComparisonDetail> data = details;
        // Local copy that shadows the field.
        SparseBooleanArray selection = this.selection;

        // Stops at the shorter of selection and details; empty movies get no tag, but the loop
        // still keeps their index for colors.
        for (int i = 0; data != null && i < selection.size() && i < data.size(); i++) {
            if (!data.get(i).isEmpty()) {
                addTag(i, selection.get(i), data.get(i).name);
            }
        }
    }

    public void updateDetails(List<MovieComparisonDetail> details) {
        this.details = details;
        // hiddenCount is reset even for null input, but selection keeps its old entries in that
        // case.
        hiddenCount = 0;
        if (details == null) {
            return;
        }
        // Every movie starts selected; the next loop deselects and counts empty ones, and
        // updateChartHeight uses that count.
        selection.clear();
        for (int i = 0; i < details.size(); i++) {
            selection.put(i, true);
        }
        // 数据为空的影片默认取消选中
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).isEmpty()) {
                hiddenCount++;
                selection.put(i, false);
            }
        }
    }

    /**
     * Order matters: updateDetails sets hiddenCount and selection before sizing and tagging, and
     * buildLineData sets xValues before the marker receives them.
     */
    public void setData(List<MovieComparisonDetail> details) {
        this.details = details;
        updateDetails(details);
        updateChartHeight();
        refreshTags();
        LineData data = buildLineData(details, getResources());
        if (trendView != null) {
            trendView.setXValueList(xValues);
        }
        setChartData(data);
    }

    public final void updateTrendData(List<MovieComparisonDetail> details) {
        // Marker data is refreshed only when a marker is attached, using a freshly built LineData.
        if (chart.getMarker() != null) {
            LineData data = buildLineData(details, getResources());
            if (trendView != null) {
                trendView.setTrendData(details);
                trendView.setDataSets(data);
            }
        }
    }

    public final void selectTrendIndex(int index) {
        if (trendView != null) {
            trendView.setSelectedIndex(index);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public float computeMaxValue(LineData data) {
        // Delegates to ChartUtils over all data sets; callers handle the empty case.
        return ChartUtils.computeAxisMax(data.getDataSets());
    }

    @Override
    public void onClick(View v) {
        toggleTag(v);
    }

    public final boolean isRateMode() {
        // Covers positions 1 to 4, which in getItemValue are boxRateValue, showRateValue,
        // seatRateValue and avgSeatViewValue.
        return (currentIndex == 1) || (currentIndex == 2)
                || (currentIndex == 3) || (currentIndex == 4);
    }

    public void setChartParent(NestedScrollView scrollView) {
        // Gives the chart the enclosing scroll view it is placed in.
        this.chart.setParent(scrollView);
    }

    public void setIds(ArrayList<Long> movieIds) {
        // Stores the caller's list, which should follow the same order as details.
        this.movieIds = movieIds;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
