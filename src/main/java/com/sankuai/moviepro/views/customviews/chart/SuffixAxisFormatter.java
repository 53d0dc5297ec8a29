/*
 * Shows axis values as whole numbers followed by a suffix, with null treated as no suffix.
 */
package com.sankuai.moviepro.views.customviews.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 轴标签格式，显示为整数+suffix后缀
 */
public class SuffixAxisFormatter implements IAxisValueFormatter {

    public String suffix;

    public SuffixAxisFormatter(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The int cast truncates toward zero, so 12.9 gives "12" and -0.5 gives "0" before the
        // suffix is added.
        return (int) value + suffix;
    }
}
