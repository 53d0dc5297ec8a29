/*
 * Shows a titled bar chart inside a white vertical layout. The constructor sets padding, inflates
 * the title and chart, binds them and applies the shared bar chart style. setData then feeds a
 * BarChartData holder into the chart's left axis, its data and its X axis. setTitleVisible can
 * hide the title and pull the chart up to the top.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.MovieBarChart;
import com.github.mikephil.charting.data.BarData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.SuffixAxisFormatter;

import java.util.List;

public class BarChartBlock extends BorderLinearLayout {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.hg)
    public MovieBarChart barChart;

    /**
     * Untyped entry point that casts to BarChartData. Any other type throws ClassCastException,
     * and this method runs no patch check of its own.
     */
    public void setData(Object data) {
        setData((BarChartData) data);
    }

    public BarChartBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 10448254)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 10448254);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5248354)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5248354);
            return;
        }
        // Gives 15dp padding on the left, 10dp at the top and bottom, and none on the right.
        int padding = DensityUtils.dp2px(10.0F);
        int padding2 = DensityUtils.dp2px(15.0F);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(padding2, padding, 0, padding);
        setBackgroundColor(Color.WHITE);
        inflate(getContext(), R.layout.ik, this);
        ButterKnife.bind(this);
        // Styling must come after binding, since barChart is null until ButterKnife fills it.
        ChartUtils.styleBarChart(barChart, getResources());
    }

    public void setData(BarChartData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5814641)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5814641);
            return;
        }
        // A null holder leaves the previous title and chart untouched.
        if (data == null) {
            return;
        }
        tvTitle.setText(data.title);
        barChart.getAxisLeft().setAxisMinimum(data.yAxisMinimum);
        // Both axis formatters are built anew on each call from the holder's unit and label list.
        barChart.getAxisLeft().setValueFormatter(new SuffixAxisFormatter(data.valueUnit));
        barChart.setData(data.chartData);
        barChart.getXAxis().setValueFormatter(new LabelAxisFormatter(data.xLabels));
    }

    public void setTitleVisible(boolean visible) {
        // The boolean is passed to the patch as a byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 6141686)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (visible ? 1 : 0))}, this, changeQuickRedirect, 6141686);
            return;
        }
        tvTitle.setVisibility(visible ? VISIBLE : GONE);
        // The cast assumes barChart sits directly in a LinearLayout. The top margin is 15dp with
        // the title shown and 0 without it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) barChart.getLayoutParams();
        params.setMargins(0, DensityUtils.dp2px(visible ? 15.0F : 0.0F), 0, 0);
    }

    /**
     * Plain holder that callers fill before setData; setData checks none of its fields for null.
     */
    public static final class BarChartData {
        // Robust hot-patch redirect
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public BarData chartData;
        public float yAxisMinimum;
        public String valueUnit;
        public List<String> xLabels;

    }
}
