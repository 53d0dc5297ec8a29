package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The split bar under the package and enum name this package's charts use; the bar itself is
 * custom_views.chart.MovieSingleBarChart, whose BarMode has the same two values.
 */
public class MovieSingleBarChart extends com.sankuai.moviepro.views.custom_views.chart.MovieSingleBarChart {

    public enum BarType {
        SINGLE,
        DOUBLE
    }

    public MovieSingleBarChart(Context context) {
        super(context);
    }

    public MovieSingleBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieSingleBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setType(BarType type) {
        setType(type == null ? null : BarMode.valueOf(type.name()));
    }
}
