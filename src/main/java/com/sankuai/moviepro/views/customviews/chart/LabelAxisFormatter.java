/*
 * Maps axis positions to text by taking the floor of the value as an index into a label array.
 */
package com.sankuai.moviepro.views.customviews.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 把轴上的数字用labels代替
 */
public class LabelAxisFormatter implements IAxisValueFormatter {

    // 要显示的标签
    public String[] labels;

    /**
     * A null list leaves labels null.
     */
    public LabelAxisFormatter(List<String> labels) {
        if (labels != null) {
            this.labels = new String[labels.size()];
            labels.toArray(this.labels);
        }
    }

    public LabelAxisFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Values at or past the array length, or whose floor is below 0, return an empty label.
        // For example, -0.5 floors to -1 and gives "", while 2.7 floors to 2 and gives labels[2].
        if (value >= labels.length || (int) Math.floor(value) < 0) {
            // 当跳跃到非法值进行操作时
            return "";
        }

        return labels[(int) Math.floor(value)];
    }
}
