/*
 * Shows a line chart that compares several movies' values, with a tab strip of data types, a
 * market selector and a tappable legend. bindCompareData regroups a MovieCompareData's rows into
 * one series per positive column id, sizes the chart for its marker, rebuilds the legend, then
 * draws the lines for the selected columns and highlights an x position. selectedColumns, xValues,
 * dataSets, columns and hoverIndex are shared state: setupLegend fills selectedColumns,
 * buildChartData reads it and refills xValues and dataSets, and onClick toggles it and redraws.
 * setConfigData fills the tab strip; a tab click updates selectedType, which only changes the
 * y-axis unit on the next draw.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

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
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.components.ColorBorderText;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.model.entities.board.config.DataTypeObj;
import com.sankuai.moviepro.model.entities.movie.CompareChartData;
import com.sankuai.moviepro.model.entities.movie.CompareColumn;
import com.sankuai.moviepro.model.entities.movie.CompareRow;
import com.sankuai.moviepro.model.entities.movie.CompareValue;
import com.sankuai.moviepro.model.entities.movie.MovieCompareData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.activities.movieboard.MovieSelectionActivity;
import com.sankuai.moviepro.views.customviews.BoardMarketChoiceView;
import com.sankuai.moviepro.views.customviews.chart.BaseTrendChart;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.CompareChartView;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttendanceCompareTrendBlock extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HorizontalScrollComponent typeScroll;
    public MovieLineChart lineChart;
    public LinearWrapLayout legendLayout;
    public BoardMarketChoiceView marketChoiceView;
    /**
     * Reused for every build: buildChartData clears and refills it and hands LineData a copy.
     */
    public List<ILineDataSet> dataSets;
    /**
     * Keyed by legend index, which is the column index minus one; a true value means that series'
     * line is drawn.
     */
    public SparseBooleanArray selectedColumns;
    public BaseTrendChart markerView;
    public List<CompareChartData> chartDataList;
    public OnTypeSelectedListener listener;
    public Fragment fragment;
    /**
     * X-axis labels taken from the first series' values; the axis formatter and the marker view
     * read this list.
     */
    public List<String> xValues;
    /**
     * Data type of the selected tab; it starts at 1 and picks the y-axis unit in setChartData.
     */
    public int selectedType;
    public ArrayList<CompareColumn> columns;
    /**
     * X position that is re-highlighted after every redraw; the chart's selection listener keeps
     * it current.
     */
    public int hoverIndex;
    public AttendanceCompareTrendBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy reports support, the call goes through accessDispatch and the rest of
        // the body is skipped; every method here starts with the same check.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 13974562)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 13974562);
            return;
        }
        xValues = new ArrayList<>();
        selectedType = 1;
        columns = new ArrayList<>();
        hoverIndex = 0;
        // Runs last so that the lists above exist before anything draws; initView also creates
        // dataSets and selectedColumns.
        initView();
    }
    /**
     * The three tab backgrounds share a 3dp corner radius and differ only in fill colour;
     * setConfigData chooses which one marks the selected tab.
     */
    private Drawable getGraySelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2575762)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2575762);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(3.0f));
        gradientDrawable.setColor(Color.parseColor("#DDDDDD"));
        return gradientDrawable;
    }

    private Drawable getSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1270796)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1270796);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(3.0f));
        gradientDrawable.setColor(Color.parseColor("#FFEFF0"));
        return gradientDrawable;
    }

    private Drawable getUnSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9775740)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9775740);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(3.0f));
        gradientDrawable.setColor(Color.parseColor("#F4F4F4"));
        return gradientDrawable;
    }

    /**
     * Draws already-built line data. It must run after buildChartData, because the x formatter and
     * label count read xValues, which buildChartData fills.
     */
    private void setChartData(LineData chartLineData) {
        if (PatchProxy.isSupport(new Object[]{chartLineData}, this, changeQuickRedirect, 15187643)) {
            PatchProxy.accessDispatch(new Object[]{chartLineData}, this, changeQuickRedirect, 15187643);
            return;
        }
        lineChart.setVisibility(VISIBLE);
        // A null result still leaves the chart visible, but its previous data and formatters are
        // not touched.
        if (chartLineData == null) {
            return;
        }

        float yMax = ChartUtils.computeAxisMax(chartLineData.getDataSets());
        // With no data sets the axis maximum is set to 0 instead of the computed value.
        lineChart.getAxisLeft().setAxisMaximum(chartLineData.getDataSetCount() == 0 ? 0 : yMax);
        // Unit choice: types 1 and 2 use 5, types 5 and 6 keep 6, and any other type gets
        // ChartUtils.getScaleLevel(yMax). For example, type 3 derives its unit from the data's
        // maximum.
        int unit = 6;
        if (selectedType == 1 || selectedType == 2) {
            unit = 5;
        }else if (selectedType != 5 && selectedType != 6) {
            unit = ChartUtils.getScaleLevel(yMax);
        }
        ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(unit);
        // The marker gets the series list and the new line data before setData, so a highlight
        // made right after the redraw finds matching data.
        updateMarkerData(chartDataList,chartLineData);
        LabelAxisFormatter formatter = new LabelAxisFormatter(xValues);
        lineChart.getXAxis().setValueFormatter(formatter);
        // Forcing the count to a divisor of the x size lets the labels fall on whole entries.
        lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(xValues.size()), true);
        lineChart.setData(chartLineData);
        lineChart.invalidate();
    }

    /**
     * Adds one legend chip for a column. The index becomes the view tag that onClick reads back as
     * the selectedColumns key.
     */
    public final void addLegendItem(int index, boolean selected, String name) {
        if (PatchProxy.isSupport(new Object[]{index, new Byte(selected ? (byte) 1 : (byte) 0), name}, this, changeQuickRedirect, 3476038)) {
            PatchProxy.accessDispatch(new Object[]{index, new Byte(selected ? (byte) 1 : (byte) 0), name}, this, changeQuickRedirect, 3476038);
            return;
        }
        int rightMargin = DensityUtils.dp2px(10.0f);
        // The colour wraps through ChartUtils.lineColors by index, and styleBarDataSet is given
        // the same key, so a chip and its line share a colour.
        View legendItem = createLegendItem(selected, getResources().getColor(ChartUtils.lineColors[index % ChartUtils.lineColors.length]), name);
        legendLayout.addView(legendItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.c4)));
        LinearWrapLayout.WrapLayoutParams params = (LinearWrapLayout.WrapLayoutParams)legendItem.getLayoutParams();
        params.rightMargin = rightMargin;
        params.bottomMargin = DensityUtils.dp2px(5.0f);
        legendItem.setLayoutParams(params);
        // Tag 100 is kept for the add button, so a legend index of 100 would be handled as that
        // button.
        legendItem.setTag(index);
        legendItem.setOnClickListener(this);
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14262992)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14262992);
            return;
        }
        typeScroll = view.findViewById(R.id.a3_);
        lineChart = view.findViewById(R.id.akd);
        legendLayout = view.findViewById(R.id.aic);
        marketChoiceView = view.findViewById(R.id.iy);
    }

    /**
     * The add button is appended after the legend chips and tagged 100 so onClick tells it apart
     * from them.
     */
    public final void addAddButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6763739)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6763739);
            return;
        }
        View addButton = LayoutInflater.from(getContext()).inflate(R.layout.a9f, legendLayout, false);
        addButton.setTag(100);
        addButton.setOnClickListener(this);
        legendLayout.addView(addButton);
    }

    /**
     * Builds one tab for each entry of config.dataTypeList, which must be non-null, with the first
     * tab selected.
     */
    public HorizontalScrollComponent.TabData buildTypeData(BoardConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, 13573160)) {
            return (HorizontalScrollComponent.TabData) PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, 13573160);
        }
        ArrayList<HorizontalScrollComponent.TabItem> itemList = new ArrayList<>();
        for (DataTypeObj typeObj : config.dataTypeList) {
            // The tab index holds the data type, which onItemClick later stores in selectedType
            // and passes to the listener.
            itemList.add(new HorizontalScrollComponent.TabItem(typeObj.dataType, typeObj.name));
        }
        HorizontalScrollComponent.TabData tabData = new HorizontalScrollComponent.TabData();
        tabData.items = itemList;
        tabData.selectedIndex = 0;
        return tabData;
    }

    /**
     * Whatever is passed as selected, the view's own selected state is set to true; onClick
     * toggles that state to decide whether a click selects or deselects.
     */
    public View createLegendItem(boolean selected, int color, String text) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0), color, text}, this, changeQuickRedirect, 224375)) {
            return (View)PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0), color, text}, this, changeQuickRedirect, 224375);
        }
        ColorBorderText.ColorBorderItem item = new ColorBorderText.ColorBorderItem();
        item.color = color;
        item.name = text;
        item.selected = selected;
        ColorBorderText view = new ColorBorderText(getContext());
        view.setData(item);
        view.setSelected(true);
        return view;
    }

    /**
     * Makes one entry per x label from the same position in data.values, so every series needs at
     * least x.size() values or get(i) throws.
     */
    public final LineDataSet buildLineDataSet(List<String> x, CompareChartData data) {
        if (PatchProxy.isSupport(new Object[]{x, data}, this, changeQuickRedirect, 4877763)) {
            return (LineDataSet) PatchProxy.accessDispatch(new Object[]{x, data}, this, changeQuickRedirect, 4877763);
        }
        List<Entry> entries = new ArrayList<>();
        List<CompareValue> valueList = data.values;
        for (int i = 0; i < x.size(); ++i) {
            CompareValue dataValue = valueList.get(i);
            // A negative value is plotted as NaN, which leaves a gap, while the original
            // CompareValue stays attached to the entry for the marker.
            if (dataValue.value < 0) {
                entries.add(new Entry(i, Float.NaN, dataValue));
            } else {
                entries.add(new Entry(i, dataValue.value, dataValue));
            }
        }
        return new LineDataSet(entries, data.name);
    }

    /**
     * Rebuilds xValues and dataSets from dataList and selectedColumns. It returns null when the
     * list or its first series has no values; xValues is cleared before the second check, so it
     * can be left empty.
     */
    public LineData buildChartData(final List<CompareChartData> dataList, Resources res) {
        if (PatchProxy.isSupport(new Object[]{dataList, res}, this, changeQuickRedirect, 7535875)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{dataList, res}, this, changeQuickRedirect, 7535875);
        }

        if (ListUtils.isEmpty(dataList)) {
            return null;
        }
        xValues.clear();
        if (ListUtils.isEmpty(dataList.get(0).values)) {
            return null;
        }
        for (CompareValue value : dataList.get(0).values) {
            // Labels come only from the first series, so all series are taken to line up row for
            // row with it.
            xValues.add(value.transTitle);
        }
        dataSets.clear();
        // Only keys that were put are visited, in ascending order; a key holding false draws no
        // line.
        for (int i = 0; i < selectedColumns.size(); i ++) {
            if (selectedColumns.valueAt(i)) {
                int key = selectedColumns.keyAt(i);
                for (int j = 0; j < dataList.size(); j ++) {
                    // Legend and selection keys are the column index minus one, because
                    // setupLegend skips column 0, so key is matched against columns.get(key + 1)
                    // by id.
                    if (columns.get(key+1).columnId.equals(dataList.get(j).id)) {
                        // More than one series with a matching id would each add a line.
                        LineDataSet dataSet = buildLineDataSet(
                                xValues, dataList.get(j)
                        );
                        // Passes the same index key that addLegendItem used for this series' legend
                        // item.
                        ChartUtils.styleBarDataSet(dataSet, res, key);
                        dataSets.add(dataSet);
                    }
                }

            }
        }
        // LineData is given a copy, so the next build can clear dataSets without changing the data
        // the chart holds.
        LineData chartLineData = new LineData(new ArrayList<>(dataSets));
        chartLineData.setDrawValues(true);

        return chartLineData;
    }

    /**
     * bindViews must run before initChart, which styles lineChart, and before setCity on
     * marketChoiceView.
     */
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15899587)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15899587);
            return;
        }
        View root = LinearLayout.inflate(getContext(), R.layout.fa, this);
        bindViews(root);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#ffffff"));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        marketChoiceView.setCity(getContext().getString(R.string.uc), 0, 0);

        initChart();
        dataSets = new ArrayList<>();
        selectedColumns = new SparseBooleanArray();
        // Makes this block the chart's parent; setChartParent can later swap in a scroll view.
        lineChart.setParent(this);
    }

    /**
     * Styles the chart, attaches the comparison marker view limited to the screen width minus
     * 15dp, and tracks the highlighted x in hoverIndex.
     */
    public final void initChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 130035)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 130035);
            return;
        }
        ChartUtils.styleLineChart(lineChart, getResources(), getContext());

        markerView = new CompareChartView(getContext(), R.layout.ww);
        lineChart.setMarker((CompareChartView) markerView);
        lineChart.getMarkerData().maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(15.0f);
        lineChart.setMarkerMode(MovieLineChart.MarkerMode.MUT_TOP);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // The highlighted x is truncated to an int index, which onClick re-highlights
                // after each redraw.
                hoverIndex = (int)highlight.getX();
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection returns the stored position to the first x.
                hoverIndex = 0;
            }
        });
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setGridLineWidth(13f);
        lineChart.getRendererLeftYAxis().p(true);
    }

    /**
     * Sizes the marker and the chart from the number of series, assuming two legend lines per
     * marker row plus a title row.
     */
    public final void updateLayoutHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14742698)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14742698);
            return;
        }

        int legendCount = chartDataList.size();
        // Worked example with 3 series: lineCount is (3/2 + 1) + 1 = 3, text is 42, spacing is 10,
        // plus 16 gives markerHeight 68, so the minimum height is dp2px(78) and the extra top
        // offset is 83.
        int lineCount = ((legendCount % 2 == 0) ? (legendCount / 2) : (legendCount / 2 + 1)) + 1;
        int totalTextHeight = lineCount * 14;
        int totalLineSpaceHeight = (lineCount - 1) * 5;
        int totalSpace = 16;
        int markerHeight = totalTextHeight + totalLineSpaceHeight + totalSpace;
        int extraToeOffset = 10;
        markerView.setMinimumHeight(DensityUtils.dp2px(markerHeight + extraToeOffset));
        lineChart.setExtraTopOffset(markerHeight + extraToeOffset + 5);
        lineChart.setMarkerLineOffsetY(DensityUtils.dp2px(8f));
        lineChart.setNeedChangeLineOffset(true);
        LinearLayout.LayoutParams params = (LayoutParams) lineChart.getLayoutParams();
        // The chart height is the marker space plus the R.dimen.c5 dimension, so more series make
        // the chart taller.
        params.height = (int)(DensityUtils.dp2px(markerHeight + extraToeOffset) + getResources().getDimension(R.dimen.c5));
        lineChart.setLayoutParams(params);
    }

    /**
     * Entry point for new comparison data; chartDataList must be built before updateLayoutHeight,
     * which reads its size.
     */
    public void bindCompareData(MovieCompareData data, Fragment fragment, OnTypeSelectedListener listener, BoardMarketChoiceView.ConditionListener conditionListener) {
        if (PatchProxy.isSupport(new Object[]{data, fragment, listener, conditionListener}, this, changeQuickRedirect, 9041411)) {
            PatchProxy.accessDispatch(new Object[]{data, fragment, listener, conditionListener}, this, changeQuickRedirect, 9041411);
            return;
        }
        this.fragment = fragment;
        // The cast needs data.columns to really be an ArrayList, and the list must be non-null for
        // the add button's loop in onClick.
        this.columns = (ArrayList<CompareColumn>) data.columns;
        chartDataList = buildChartDataList(data);
        this.listener = listener;
        marketChoiceView.setConditionSelectedListener(conditionListener);

        updateLayoutHeight();
        // The legend is set up before buildChartData because that method only draws columns
        // recorded in selectedColumns.
        setupLegend(data.columns);
        LineData lineData = buildChartData(chartDataList, getResources());
        if (markerView != null) {
            markerView.setXValueList(xValues);
        }
        setChartData(lineData);

        if (lineData != null) {
            // defaultHoverRowIndex counts from 1: a value of 3 highlights x index 2. Zero or less
            // keeps whatever hoverIndex already holds.
            if (data.defaultHoverRowIndex > 0) {
                hoverIndex = data.defaultHoverRowIndex-1;
                lineChart.highlightValue(hoverIndex, 0);
            }else {
                lineChart.highlightValue(hoverIndex, 0);
            }
        }
    }

    /**
     * Regroups row-wise data into one series per column: each row with inChart set adds its value
     * for every known column key. Keys must parse as integers, and keys of zero or less are
     * dropped.
     */
    public final List<CompareChartData> buildChartDataList(MovieCompareData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 16730754)) {
            return (List<CompareChartData>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 16730754);
        }
        // With either list missing the result is empty, and bindCompareData then draws nothing.
        if (data.columns == null || data.rows == null) {
            return new ArrayList<>();
        }
        ArrayMap<String, CompareChartData>
                dataMap = new ArrayMap<>();
        for (CompareColumn column : data.columns) {
            CompareChartData chartData = new CompareChartData();
            chartData.id = column.columnId;
            chartData.name = column.columnName;
            dataMap.put(chartData.id, chartData);
        }
        List<CompareChartData> result = new ArrayList<>();
        for (CompareRow row : data.rows) {
            if (!row.inChart) {
                continue;
            }
            // A row that lacks a column key adds no value for that column, so that series ends up
            // shorter than the others.
            for (Map.Entry<String, CompareValue> entry : row.detail.entrySet()) {
                if (dataMap.keySet().contains(entry.getKey())) {
                    CompareValue value = entry.getValue();
                    if (Integer.parseInt(entry.getKey()) <= 0) {
                        continue;
                    }
                    CompareChartData chartData = dataMap.get(entry.getKey());
                    if (chartData != null) {
                        if (ListUtils.isEmpty(chartData.values)) {
                            chartData.values = new ArrayList<>();
                        }
                        // The row's xTitle becomes the value's label; buildChartData later copies
                        // it into xValues as transTitle.
                        chartData.values.add(new CompareValue(value.value, value.valueDesc, row.xTitle, row.hoverTitle));
                    }
                }
            }
        }
        for (Map.Entry<String, CompareChartData> entry : dataMap.entrySet()) {
            if (Integer.parseInt(entry.getKey()) <= 0) {
                continue;
            }
            result.add(entry.getValue());
        }

        return result;
    }

    /**
     * Rebuilds the legend and the selection from scratch, so any earlier toggles are lost on each
     * bind.
     */
    public void setupLegend(List<CompareColumn> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 8618634)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 8618634);
            return;
        }
        legendLayout.setVisibility(VISIBLE);
        legendLayout.removeAllViews();
        selectedColumns.clear();

        // Column 0 is skipped, and only columns with a positive movieId get a chip. For columns
        // [c0, c1, c2] where only c1 has a movie, key 0 is selected and key 1 stays absent.
        for (int i = 1; list != null && i < list.size(); i++) {
            if (list.get(i).movieId > 0) {
                selectedColumns.put(i-1, true);
                addLegendItem(i-1, true, list.get(i).columnName);
            }
        }
        addAddButton();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 2463195)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 2463195);
            return;
        }

        int index = (Integer)v.getTag();
        // Tag 100 is the add button; any other tag is a legend index.
        if (index == 100) {
            //处理添加按钮点击
            Intent intent = new Intent(getContext(), MovieSelectionActivity.class);
            intent.putExtra("movieType", 2);
            intent.putExtra("activeMovieType", 1);
            intent.putExtra("type", 3);
            ArrayList<CompareColumn> columnList = new ArrayList<>();
            // Only columns whose id parses above zero are passed on, and parsing throws for a
            // non-numeric id.
            for (CompareColumn column : columns) {
                if (Integer.parseInt(column.columnId) > 0) {
                    columnList.add(column);
                }
            }
            // With no such column the activity is not started, though the click event below is
            // still logged.
            if(!ListUtils.isEmpty(columnList)){
                intent.putParcelableArrayListExtra("compareColumnList", columnList);
                intent.putExtra("maxMovieNum", 8);
                // Request code 100 and a limit of 8 movies are passed to the selection screen.
                fragment.startActivityForResult(intent, 100);
            }
            EventTracker.writeClickWithArgs("c_moviepro_rambiinq", "b_moviepro_upt3r654_mc");
        } else {
            // The view's current selected state decides the action: a selected chip is deselected
            // and the reverse.
            boolean selected = !v.isSelected();
            if (!selected) {
                //需要至少有一部影片被选中
                int num = selectedColumns.size();
                for (int i = 0; i < selectedColumns.size(); i++) {
                    if (!selectedColumns.valueAt(i)) {
                        num--;
                    }
                }
                if (num <= 1) {
                    ToastUtils.show(getContext(), "至少选择一部影片");
                    return;
                }
            }
            v.setSelected(selected);
            selectedColumns.put(index, selected);
            // Redraws only when series exist, then restores the highlight at the stored
            // hoverIndex.
            if (!ListUtils.isEmpty(chartDataList)) {
                LineData lineData = buildChartData(chartDataList, getResources());
                setChartData(lineData);
                lineChart.highlightValue(hoverIndex, 0);
            }
        }
    }

    public final void updateMarkerData(List<CompareChartData> list,LineData lineData) {
        if(PatchProxy.isSupport(new Object[]{list, lineData}, this, changeQuickRedirect, 10418491)) {
            PatchProxy.accessDispatch(new Object[]{list, lineData}, this, changeQuickRedirect, 10418491);
            return;
        }

        // The marker only gets the data when the chart actually has a marker set.
        if (lineChart.getMarker() != null && markerView != null) {
            markerView.setTrendData(list);
            markerView.setDataSets(lineData);
        }
    }

    /**
     * bindConfig runs before the null check, so the market view is configured even when config is
     * null, while the tab strip is hidden.
     */
    public void setConfigData(BoardConfig config) {
        if(PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, 7472772)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, 7472772);
            return;
        }
        marketChoiceView.bindConfig(26, config, false);
        if (config == null || ListUtils.isEmpty(config.dataTypeList)) {
            typeScroll.setVisibility(GONE);
            return;
        } else {
            typeScroll.setVisibility(VISIBLE);
        }
        // A stored boolean flag in shared preferences switches the selected-tab background; it
        // defaults to false.
        if (SharedPrefUtils.getBoolean("gray_control_file","mourn_config",false)) {
            typeScroll.setBackgrounds(getGraySelectedDrawable(), getUnSelectedDrawable());
        } else{
            typeScroll.setBackgrounds(getSelectedDrawable(), getUnSelectedDrawable());
        }
        typeScroll.setItemMargin(DensityUtils.dp2px(5f));
        typeScroll.setContainerPadding(0, 0, 0, 0);
        typeScroll.setItemTextColor(getResources().getColor(R.color.gm));
        typeScroll.setItemSelectTextColor(getResources().getColor(R.color.b4));
        typeScroll.setFirstLeftMargin(DensityUtils.dp2px(15f));
        typeScroll.setData(buildTypeData(config));
        typeScroll.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public void onScrolled(int scrollX, View page) {

            }

            @Override
            public void onItemClick(int position) {
                // Tab clicks are ignored until chart data has been bound.
                if (ListUtils.isEmpty(chartDataList)) {
                    return;
                }
                typeScroll.scrollToIndex(position);
                HorizontalScrollComponent.TabData data = typeScroll.data;
                if (data == null || ListUtils.isEmpty(data.items) || data.items.size() <= position) {
                    return;
                }
                HorizontalScrollComponent.TabItem item = data.items.get(position);
                if (item != null && listener != null) {
                    // selectedType is updated only when a listener exists, so the unit change
                    // shows on the next setChartData after new data is bound.
                    selectedType = item.index;
                    listener.onTypeSelected(item.index, item.text);
                }
            }
        });
    }

    public void setVisStatus(int status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, 2740871)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, 2740871);
            return;
        }
        // Only status 1 shows the chart and legend; any other value hides both.
        if (status == 1) {
            lineChart.setVisibility(VISIBLE);
            legendLayout.setVisibility(VISIBLE);
        }else {
            lineChart.setVisibility(GONE);
            legendLayout.setVisibility(GONE);
        }
    }

    /**
     * Swaps the chart's parent from this block to an outer NestedScrollView.
     */
    public void setChartParent(NestedScrollView scrollView) {
        if (PatchProxy.isSupport(new Object[]{scrollView}, this, changeQuickRedirect, 16322013)) {
            PatchProxy.accessDispatch(new Object[]{scrollView}, this, changeQuickRedirect, 16322013);
            return;
        }
        lineChart.setParent(scrollView);
    }

    /**
     * Receives the data type and tab text of the tapped tab.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int type, String name);
    }
}
