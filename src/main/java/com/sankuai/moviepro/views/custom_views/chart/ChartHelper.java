package com.sankuai.moviepro.views.custom_views.chart;

import android.graphics.Color;
import android.widget.TextView;

import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * Text styling of this package's bar-with-text chart (the older copy of customviews' BarTextStyler).
 */
public class ChartHelper {

    /**
     * All four texts in the primary style (size 12, #26282E), 2dp between the outer and inner
     * texts and 3dp between the texts and the bar. A null chart is ignored.
     */
    public static void setupBarTextChart(MovieSingleBarTextChart barChart) {
        if (barChart == null) return;
        setPrimaryTextStyle(barChart.getTvLL());
        setPrimaryTextStyle(barChart.getTvLR());
        setPrimaryTextStyle(barChart.getTvRL());
        setPrimaryTextStyle(barChart.getTvRR());
        DensityUtils.setMargins(barChart.getTvLL(), 0, 0, DensityUtils.dp2px(2), 0);
        DensityUtils.setMargins(barChart.getTvRR(), DensityUtils.dp2px(2), 0, 0, 0);
        barChart.setTextBarSpace(DensityUtils.dp2px(3));
    }

    private static void setPrimaryTextStyle(TextView textView) {
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#26282E"));
    }
}
