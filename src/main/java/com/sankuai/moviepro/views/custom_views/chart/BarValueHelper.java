package com.sankuai.moviepro.views.custom_views.chart;

import android.graphics.Color;

import com.sankuai.moviepro.model.entities.chart.ProPoint;

/**
 * Puts one point into this package's bar-with-text chart (the older copy of customviews'
 * BarChartBinder.renderSinglePoint).
 */
public class BarValueHelper {

    /**
     * A single bar: the text is the point's yValue with its unit (rounded to a whole number when
     * format is set), the filled share is yPercent / max, in the first colour of point.color.
     * max must not be zero.
     */
    public static void bindPoint(ProPoint point, MovieSingleBarTextChart chart, float max, boolean format) {
        chart.setBarType(MovieSingleBarChart.BarMode.SINGLE);
        String unit = point.yUnit == null ? "" : point.yUnit;
        String value = format ? String.format("%.0f", point.yValue) : String.valueOf(point.yValue);
        chart.setTexts(value + unit, "", "", "");
        chart.getBarChart().setLeftPercent(point.yPercent / max);
        chart.getBarChart().setLeftColor(Color.parseColor(point.color.split(" ")[0]));
    }
}
