/*
 * Builds a white, vertically stacked card that shows a title above a MovieBarChart. The
 * constructor runs initView. initView inflates the layout into this view, binds the title and
 * chart through bindViews, and then applies the shared bar-chart styling. setData fills both views
 * from a BarChartData holder. setTitleVisible shows or removes the title and adjusts the gap above
 * the chart to match.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.MovieBarChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.SuffixAxisFormatter;

import java.util.List;

public class TitledBarChartBlock extends BorderLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public MovieBarChart barChart;

    public TitledBarChartBlock(Context context) {
        super(context);
        // Every method here starts with the same PatchProxy check. When it reports support, the
        // call goes to accessDispatch and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 10448254)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 10448254);
            return;
        }

        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5248354)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5248354);
            return;
        }
        int verticalPadding = DensityUtils.dp2px(10.0F), horizontalPadding = DensityUtils.dp2px(15.0F);
        this.setOrientation(VERTICAL);
        this.setPadding(horizontalPadding, verticalPadding, 0, verticalPadding);
        this.setBackgroundColor(Color.WHITE);
        // Inflating with this as the root attaches the layout to this card. bindViews must run
        // before styleBarChart, because barChart stays null until views are bound.
        bindViews(inflate(getContext(), R.layout.ik, this));

        ChartUtils.styleBarChart(barChart, getResources());
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13151611)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13151611);
            return;
        }
        titleView = view.findViewById(R.id.tv_title);
        barChart = view.findViewById(R.id.hg);
    }

    public void setData(Object data) {
        // Passes untyped data to the typed overload. A non-null argument of any other type fails
        // the cast with a ClassCastException.
        setData((BarChartData) data);
    }

    public void setTitleVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6141686)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6141686);
            return;
        }
        // GONE removes the title from layout entirely, so the chart's 15dp top margin is dropped
        // to 0 as well, which avoids an empty gap at the top.
        titleView.setVisibility(visible ? VISIBLE : GONE);
        ((LinearLayout.LayoutParams)barChart.getLayoutParams()).setMargins(0, DensityUtils.dp2px(visible ? 15.0F : 0.0F), 0, 0);
    }

    public void setData(BarChartData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5814641)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5814641);
            return;
        }
        // Null data leaves the title and chart exactly as they were.
        if (data == null)
            return;
        titleView.setText(data.title);
        barChart.getAxisLeft().setAxisMaximum(data.axisMinimum);
        // A new formatter is built on each call, so left-axis values take the current unit and
        // X-axis entries take their text from the current labels list.
        barChart.getAxisLeft().setValueFormatter(new SuffixAxisFormatter(data.unit));
        barChart.setData(data.data);
        barChart.getXAxis().setValueFormatter(new LabelAxisFormatter(data.labels));
    }

    /**
     * Plain holder read only by setData: title for the header, data as the bar entries, labels for
     * the X-axis text, unit for the left-axis formatter, and axisMinimum for the left axis bound.
     */
    public static class BarChartData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public com.github.mikephil.charting.data.BarData data;
        public List<String> labels;
        public float axisMinimum;
        public String unit;
    }
}
