/*
 * Shared text styling for the four text views of MovieSingleBarTextChart. Each public method
 * returns without effect on a null chart. Each one also reapplies the same 2dp inner margins on
 * the outer views and the same 3dp text-to-bar space, so calling any of them leaves the layout
 * spacing the same and only the sizes and colors differ.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.graphics.Color;
import android.widget.TextView;

import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * Bar 图表的 Text 部分的公共样式
 */
public class BarTextStyler {


    /**
     * 设置次标题字体样式
     */
    public static void setSecondaryTextStyle(TextView textView) {
        // The single-argument setTextSize takes scaled-pixel units.
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#606266"));
    }

    /**
     * 设置主标题字体样式
     */
    public static void setPrimaryTextStyle(TextView textView) {
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#26282E"));
    }

    /**
     * The outer views (LL, RR) get large 20sp text and the inner views (LR, RL) get 12sp. Each
     * side takes its own color, so it can match its bar.
     */
    public static void applyTextColors(MovieSingleBarTextChart barChart, int leftColor, int rightColor) {
        if (barChart == null) return;
        
        DensityUtils.setMargins(barChart.getTvLL(), 0, 0, DensityUtils.dp2px(2), 0);
        DensityUtils.setMargins(barChart.getTvRR(), DensityUtils.dp2px(2), 0, 0, 0);
        
        barChart.getTvLL().setTextSize(20);
        barChart.getTvLL().setTextColor(leftColor);
        barChart.getTvLR().setTextSize(12);
        barChart.getTvLR().setTextColor(leftColor);
        
        barChart.getTvRL().setTextSize(12);
        barChart.getTvRL().setTextColor(rightColor);
        barChart.getTvRR().setTextSize(20);
        barChart.getTvRR().setTextColor(rightColor);
        
        barChart.setTextBarSpace(DensityUtils.dp2px(3));
    }

    /**
     * 设置文字样式
     */
    public static void resetToPrimaryStyle(MovieSingleBarTextChart barChart) {
        // This resets all four views to 12sp, which undoes the 20sp sizes set by applyTextColors.
        if (barChart == null) return;
        setPrimaryTextStyle(barChart.getTvLL());
        setPrimaryTextStyle(barChart.getTvLR());
        setPrimaryTextStyle(barChart.getTvRL());
        setPrimaryTextStyle(barChart.getTvRR());
        DensityUtils.setMargins(barChart.getTvLL(), 0, 0, DensityUtils.dp2px(2), 0);
        DensityUtils.setMargins(barChart.getTvRR(), DensityUtils.dp2px(2), 0, 0, 0);
        barChart.setTextBarSpace(DensityUtils.dp2px(3));
    }

    /**
     * 设置文字样式
     */
    public static void resetToSecondaryStyle(MovieSingleBarTextChart barChart) {
        if (barChart == null) return;
        setSecondaryTextStyle(barChart.getTvLL());
        setSecondaryTextStyle(barChart.getTvLR());
        setSecondaryTextStyle(barChart.getTvRL());
        setSecondaryTextStyle(barChart.getTvRR());
        DensityUtils.setMargins(barChart.getTvLL(), 0, 0, DensityUtils.dp2px(2), 0);
        DensityUtils.setMargins(barChart.getTvRR(), DensityUtils.dp2px(2), 0, 0, 0);
        barChart.setTextBarSpace(DensityUtils.dp2px(3));
    }
}
