/*
 * Appends a fixed suffix to each chart value label; a null suffix becomes the empty string.
 */
package com.sankuai.moviepro.views.customviews.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 在数值标签上添加一些后缀，如：%
 */
public class SuffixValueFormatter implements IValueFormatter {

    public String suffix;


    public SuffixValueFormatter(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
    }


    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Float concatenation keeps at least one decimal, so 50 with suffix "%" shows as "50.0%".
        return value + suffix;
    }
}
