/*
 * Formats chart value labels with thousands grouping and a fixed number of decimals built at
 * construction.
 */
package com.sankuai.moviepro.views.customviews.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 数字格式
 */
public class DecimalValueFormatter implements IValueFormatter {
    public DecimalFormat format;



    public DecimalValueFormatter(int decimalCount) {
        // 按小数位数拼接格式
        StringBuilder sb = new StringBuilder();
        // The point is added only before the first zero. For example, decimalCount 2 builds ".00",
        // and 0 or a negative count builds no decimal part.
        for (int i = 0; i < decimalCount; i++) {
            if (i == 0) {
                sb.append('.');
            }
            sb.append('0');
        }

        // With 2 decimals, 1234.5 formats as "1,234.50". DecimalFormat rounds HALF_EVEN and takes
        // its symbols from the default locale.
        format = new DecimalFormat("###,###,###,##0" + sb.toString());//1,234.00

    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value);
    }
}
