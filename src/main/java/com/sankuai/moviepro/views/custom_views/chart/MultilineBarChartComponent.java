/*
 * Builds a vertical list for a ProChart: a title and subtitle header, then one fixed-height row
 * per point. It walks the series in order and each series' points in order. setData replaces all
 * views from the new chart. Each row receives chart.yAxisMaxValue with its point, is tagged with
 * its series, and alternates between a light tint and a transparent background. The header
 * TextViews are created on the first setData with a chart and reused afterwards.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.chart.ProChart;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.model.entities.chart.ProSerie;

public class MultilineBarChartComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last chart passed to setData, kept even when null; addPoint reads its yAxisMaxValue.
     */
    public ProChart chart;
    private TextView titleView;
    private TextView subtitleView;
    private int titleSize;
    private int titleColor;
    private int subtitleSize;
    private int subtitleColor;
    /**
     * Whether the next row gets the tinted background; it flips after each row.
     */
    private boolean alternateRow = true;

    public MultilineBarChartComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultilineBarChartComponent(Context context) {
        super(context);
        init();
    }

    public MultilineBarChartComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16075, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16075, new Class[0], Void.TYPE);
            return;
        }
        // These sizes go to TextView.setTextSize, which treats them as sp.
        setOrientation(VERTICAL);
        titleSize = 14;
        titleColor = getContext().getResources().getColor(R.color.hex_26282E);
        subtitleSize = 12;
        subtitleColor = getContext().getResources().getColor(R.color.hex_626569);
    }

    public void setData(ProChart newChart) {
        if (PatchProxy.isSupport(new Object[]{newChart}, this, changeQuickRedirect, false, 16076, new Class[]{ProChart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newChart}, this, changeQuickRedirect, false, 16076, new Class[]{ProChart.class}, Void.TYPE);
            return;
        }
        // A null chart is stored, but the views already shown stay in place.
        chart = newChart;
        if (chart == null) {
            return;
        }
        // Removing all children also detaches the reused header views, so adding them again does
        // not fail because they already have a parent.
        removeAllViews();
        // Reset so the first row of every chart is tinted. The flag then carries across series
        // boundaries, so three points give tinted, clear, tinted, whatever series they belong to.
        alternateRow = true;
        setHeader(chart.title, chart.subtitle);
        for (ProSerie serie : chart.series) {
            for (ProPoint point : serie.points) {
                addPoint(point, serie);
            }
        }

    }

    /**
     * Requires an earlier setData with a non-null chart, because the header views are only created
     * there. Title and subtitle are hidden or shown together.
     */
    public void setTitleVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 16077, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 16077, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        titleView.setVisibility(visibility);
        subtitleView.setVisibility(visibility);
    }

    private void setHeader(String title, String subtitle) {
        if (PatchProxy.isSupport(new Object[]{title, subtitle}, this, changeQuickRedirect, false, 16078, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, subtitle}, this, changeQuickRedirect, false, 16078, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (titleView == null) {
            titleView = new TextView(getContext());
        }
        titleView.setTextSize(titleSize);
        titleView.setTextColor(titleColor);
        titleView.setText(title);
        LinearLayout.LayoutParams titleP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 15dp side margins and 12dp above the title, with 12dp below the subtitle, frame the
        // header.
        titleP.setMargins(DensityUtils.dp2px(15.0F), DensityUtils.dp2px(12.0F), DensityUtils.dp2px(15.0F), 0);
        addView(titleView, titleP);

        if (subtitleView == null) {
            subtitleView = new TextView(getContext());
        }
        subtitleView.setTextSize(subtitleSize);
        subtitleView.setTextColor(subtitleColor);
        subtitleView.setText(subtitle);
        LinearLayout.LayoutParams subtitleP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleP.setMargins(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F), DensityUtils.dp2px(12.0F));
        addView(subtitleView, subtitleP);
    }

    private void addPoint(ProPoint point, ProSerie serie) {
        if (PatchProxy.isSupport(new Object[]{point, serie}, this, changeQuickRedirect, false, 16079, new Class[]{ProPoint.class, ProSerie.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{point, serie}, this, changeQuickRedirect, false, 16079, new Class[]{ProPoint.class, ProSerie.class}, Void.TYPE);
        } else {
            MultilineBarChartItemComponent item = new MultilineBarChartItemComponent(getContext());
            item.setData(point, chart.yAxisMaxValue);
            item.setBackgroundColor(Color.parseColor(alternateRow ? "#FCFCFC" : "#00000000"));
            // The row's series can be read back later with getTag.
            item.setTag(serie);
            alternateRow = !alternateRow;
            item.setPadding(DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F));
            // Every row fills the width at a fixed 66dp height, inside 15dp padding on each side.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(66.0F));
            addView(item, params);
        }
    }

}
