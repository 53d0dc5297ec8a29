/*
 * Shows audience statistics for a movie in two sections, a wish-trend line chart and a viewer bar
 * chart. A shared empty view replaces the content area on error or when data is missing. The
 * constructors inflate the layout, bind the views and style both charts once; callers then pass in
 * prepared LineData and BarData through showWishChart and setViewerStatistiData. Each error or
 * empty call hides the viewer section but switches to the empty view only while the wish section
 * is hidden, so a wish chart already on screen stays visible when the viewer data fails.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.ViewerStatistic;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.views.activities.RealScrollChangedListener;
import com.sankuai.moviepro.views.custom_views.PercentView;
import com.sankuai.moviepro.views.custom_views.chart.WishMarkerView;

public class ViewerStatisticView extends FrameLayout {
    @Bind(R.id.linechart)
    public LineChart lineChart;
    @Bind(R.id.percent_view)
    public PercentView percentView;
    @Bind(R.id.barchart)
    public BarChart barChart;
    @Bind(R.id.wish_layout)
    public LinearLayout wishLayout;
    @Bind(R.id.viewer_layout)
    public LinearLayout viewerLayout;
    @Bind(R.id.emptyView)
    public LinearLayout emptyView;
    @Bind(R.id.content)
    public LinearLayout contentLayout;

    public ViewerStatisticView(Context context) {
        super(context);
        initView();
    }

    public ViewerStatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The layout has to be inflated into this view and bound before either setup method runs,
     * because both read the chart fields that ButterKnife.bind fills.
     */
    private void initView() {

        setBackgroundColor(getResources().getColor(R.color.hex_ffffff));

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        setPadding(0, 0, 0, DisplayUtils.dp2px(15f));
        inflate(getContext(), R.layout.fragment_viewer_statistic, this);
        ButterKnife.bind(this);
        setupLineChart();
        setupBarChart();
    }

    /**
     * Styles the wish chart with no description, legend or no-data text, a bottom x axis and a
     * left axis only. The grid is white and bordered, and scaling and double-tap zoom are switched
     * off, so the chart stays at its drawn size.
     */
    private void setupLineChart() {
        int gripColor = getResources().getColor(R.color.hex_cccccc);
        lineChart.setDescription("");
        lineChart.setNoDataText("");
        lineChart.getLegend().setEnabled(false);

        com.github.mikephil.charting.components.XAxis xAxis = lineChart.getXAxis();
        xAxis.b(10.0F);
        xAxis.b(getResources().getColor(R.color.hex_666666));
        xAxis.a(true);
        xAxis.b(false);
        xAxis.c(true);
        xAxis.a(gripColor);
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.d(true);
        xAxis.a((float) DisplayUtils.dp2px(2f));

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.b(getResources().getColor(R.color.hex_999999));
        leftAxis.a(true);
        leftAxis.a(gripColor);

        lineChart.getAxisRight().c(false);
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(gripColor);
        lineChart.setGridBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);

    }

    /**
     * Styles the bar chart with values drawn above the bars, touch disabled and no grid
     * background. It has a bottom x axis and a left axis with eight labels outside the chart, and
     * no right axis or legend.
     */
    private void setupBarChart() {
        barChart.setDrawValueAboveBar(true);

        barChart.setDescription("");
        barChart.setTouchEnabled(false);
        // Value labels are drawn only while the chart holds fewer entries than this limit.
        barChart.setMaxVisibleValueCount(60);

        barChart.setDrawGridBackground(false);

        com.github.mikephil.charting.components.XAxis xAxis = barChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(false);
        xAxis.c(2);
        xAxis.b(getResources().getColor(R.color.hex_666666));


        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.a(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.d(15f);
        leftAxis.a(new RealScrollChangedListener());
        leftAxis.b(getResources().getColor(R.color.hex_999999));

        barChart.getAxisRight().c(false);

        barChart.getLegend().setEnabled(false);
    }

    /**
     * Expects lineData to hold at least one data set and casts the first one to LineDataSet, so it
     * must be that type. yAxisMax goes to the left axis before the data is set, and the marker
     * view is built from that same first data set.
     */
    public void showWishChart(int yAxisMax, final com.github.mikephil.charting.data.LineData lineData) {

        wishLayout.setVisibility(VISIBLE);

        lineChart.getAxisLeft().c((float) yAxisMax);
        LineDataSet cuveDataSet = ((LineDataSet) lineData.getDataSetByIndex(0));
        cuveDataSet.c(true);
        cuveDataSet.setCubicIntensity(0.1f);

        lineChart.setMarkerView(new WishMarkerView(getContext(), R.layout.view_base_markview, cuveDataSet.s()));
        lineChart.setData(lineData);
        lineChart.invalidate(); // refresh
    }

    /**
     * Reveals the viewer section and swaps in the given bar data; invalidate makes the chart
     * redraw with it.
     */
    public void setViewerStatistiData(com.github.mikephil.charting.data.BarData BARDATA) {
        viewerLayout.setVisibility(VISIBLE);
        barChart.setData(BARDATA);
        barChart.invalidate(); // refresh
    }

    public void hideWishLayout() {
        wishLayout.setVisibility(GONE);
    }

    /**
     * While the wish section is visible, only the viewer section is hidden and the error image and
     * text are not shown. Otherwise the height sizes the empty view that takes the whole content's
     * place.
     */
    public void setNetError(int height) {
        viewerLayout.setVisibility(GONE);
        if (wishLayout.getVisibility() == GONE) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            emptyView.setLayoutParams(params);
            ((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.error_net);
            ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_net));
            emptyView.setVisibility(VISIBLE);
            contentLayout.setVisibility(GONE);
        }
    }

    public void setErrorView(int height) {
        viewerLayout.setVisibility(GONE);
        if (wishLayout.getVisibility() == GONE) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            emptyView.setLayoutParams(params);
            ((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.error_server);
            ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_server));
            emptyView.setVisibility(VISIBLE);
            contentLayout.setVisibility(GONE);
        }
    }

    /**
     * Follows the same pattern as the error methods, but with the empty-analysis image and text.
     */
    public void setViewerStatistiEmpty(int height) {
        viewerLayout.setVisibility(GONE);
        if (wishLayout.getVisibility() == GONE) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            emptyView.setLayoutParams(params);
            ((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.empty_analyse_data);
            ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.empty_analyse));
            emptyView.setVisibility(VISIBLE);
            contentLayout.setVisibility(GONE);
        }
    }

    /**
     * Only the left percentage is passed, taken from the man rate, and the labels for the two
     * sides are fixed literals.
     */
    public void setPercentViewData(ViewerStatistic viewerStatistic) {
        percentView.setLeftDesc("男");
        percentView.setRightDesc("女");
        percentView.setLeftPercent(viewerStatistic.getManRate());
    }
}
