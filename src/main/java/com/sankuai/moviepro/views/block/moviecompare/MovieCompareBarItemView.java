/*
 * A fixed-height horizontal row showing a title, one bar chart and a value text for a single movie
 * series. Construction inflates the layout, binds the three child views and styles the chart.
 * After that, bind fills the row from a ProSerie. Only the SINGLE bar type switches the value
 * display from the chart's own text to the separate value view.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.chart.ProSerie;
import com.sankuai.moviepro.views.customviews.chart.BarChartBinder;
import com.sankuai.moviepro.views.customviews.chart.BarTextStyler;
import com.sankuai.moviepro.views.customviews.chart.MovieSingleBarChart;
import com.sankuai.moviepro.views.customviews.chart.MovieSingleBarTextChart;

/**
 * 电影对比柱状图条目：标题、柱状图和数值
 */
public class MovieCompareBarItemView extends LinearLayout {
    /**
     * When PatchProxy.isSupport reports a patch for a method's id, the call goes to accessDispatch
     * and the local body is skipped; each method below follows this pattern.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public MovieSingleBarTextChart barChart;
    public TextView valueView;

    public MovieCompareBarItemView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14814051)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14814051);
        } else {
            // initView is where titleView, barChart and valueView are assigned, and bind
            // dereferences all three.
            initView();
        }
    }

    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11860021)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11860021);
            return;
        }
        // Each id must exist in layout fg with the matching widget type, or the cast fails or a
        // later bind call dereferences null.
        this.titleView = (TextView) view.findViewById(R.id.he);
        this.barChart = (MovieSingleBarTextChart) view.findViewById(R.id.bhm);
        this.valueView = (TextView) view.findViewById(R.id.c2l);
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8557308)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8557308);
            return;
        }
        // Inflating with this as root attaches the layout to this row and returns this row, so
        // bindViews searches inside it.
        bindViews(LinearLayout.inflate(getContext(), R.layout.fg, this));
        setOrientation(HORIZONTAL);
        // The whole row is full width and 61dp tall.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(61.0f)));
        BarTextStyler.resetToSecondaryStyle(this.barChart);
        // The inner bar is set to match the parent's width and a 12dp height after the secondary
        // style is applied.
        this.barChart.getBarChart().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(12.0f)));
    }

    /**
     * The int argument is passed unchanged to BarChartBinder.renderSerie.
     */
    public void bind(ProSerie proSerie, MovieSingleBarChart.BarType barType, int i) {
        Object[] objArr = {proSerie, barType, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15294743)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15294743);
            return;
        }
        this.titleView.setText(proSerie.name);
        BarChartBinder.renderSerie(proSerie, this.barChart, barType, i);
        // This runs after renderSerie, so any divider width it set is overridden to zero.
        this.barChart.getBarChart().setDividerWidth(0);
        // For types other than SINGLE, the visibility of textLayout and valueView is left as it
        // was before this call.
        if (barType == MovieSingleBarChart.BarType.SINGLE) {
            this.barChart.textLayout.setVisibility(GONE);
            this.valueView.setVisibility(View.VISIBLE);
            // An empty point list shows the placeholder string by instead of a number.
            if (ListUtils.isEmpty(proSerie.points)) {
                this.valueView.setText(R.string.by);
                return;
            }
            TextView textView = this.valueView;
            StringBuilder sb = new StringBuilder();
            // Only the first point is shown, as yValue followed by yUnit, with a null unit
            // appended as nothing: a yValue of 12.5 with yUnit "万" shows "12.5万".
            sb.append(proSerie.points.get(0).yValue);
            sb.append(proSerie.points.get(0).yUnit == null ? "" : proSerie.points.get(0).yUnit);
            textView.setText(sb.toString());
        }
    }
}
