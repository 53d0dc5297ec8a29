/*
 * Formats axis values according to a mutable unit code set through setUnit. Codes 3 and 4 append 万
 * or 亿 directly. Codes 5 and 6 round to one decimal. Any other code scales through
 * ChartUtils.scaleValue first.
 */
package com.sankuai.moviepro.views.customviews.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 轴标签格式，按单位显示数字
 */
public class UnitAxisFormatter implements IAxisValueFormatter {

    /**
     * The default 0 takes the scaling branch and prints a plain integer.
     */
    public int unit;

    public UnitAxisFormatter() {
        this.unit = 0;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (unit == 3) {
            return (int) value + "万";
        } else if (unit == 4) {
            return (int) value + "亿";
        } else if (unit == 5) {
            // Rounding value*10 keeps one decimal: 12.34 becomes 123.4, rounds to 123, and shows
            // as "12.3%".
            return Math.round(value * 10) / 10.0f + "%";
        } else if (unit == 6) {
            return String.valueOf(Math.round(value * 10) / 10.0f);
        } else {
            // 其余单位先换算数值再拼接
            int newvalue = (int) ChartUtils.scaleValue(value, unit);
            if (unit == 1) {
                return newvalue + "万";
            } else if (unit == 2) {
                return newvalue + "亿";
            } else {
                return String.valueOf(newvalue);
            }
        }

    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
