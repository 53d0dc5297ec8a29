/*
 * Binds ProSerie/ProPoint data onto a MovieSingleBarTextChart, either as one bar or as a
 * left/right pair split by percentage. renderSerie and renderSingleBarWithBackground paint each
 * bar with a GradientDrawable whose corner radii depend on whether a bar fills the whole width.
 * renderSinglePoint and renderSerieWithColors only set flat colors through
 * setLeftColor/setRightColor. Each entry point first switches the chart's BarType and then sets
 * the four text slots, which are always passed in left-to-right order. Colors come from the first
 * space-separated token of a point's color string, so that token must be a format Color.parseColor
 * accepts or it throws IllegalArgumentException.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.model.entities.chart.ProSerie;

/**
 * 简单的条形图绑定数据类
 */
public class BarChartBinder {

    /**
     * 渲染数据，包括单柱体和双柱体
     *
     * @param serie 系列注册数据
     * @param chart 图表本身
     * @param type  显示的柱体种类：比如单柱、双柱
     * @param max   柱体的最大值，单柱一般填该字段就可以，100代表100%
     */
    public static void renderSerie(ProSerie serie, MovieSingleBarTextChart chart, MovieSingleBarChart.BarType type, float max) {
        // The empty state covers a null series, an empty point list, or exactly two points whose
        // yValue are both 0, so a 0-vs-0 pair shows "暂无" instead of two empty bars.
        if (serie == null || ListUtils.isEmpty(serie.points) || (serie.points.size() == 2 && serie.points.get(0).yValue == 0 && serie.points.get(1).yValue == 0)) {
            // 暂无数据条
            chart.setBarType(MovieSingleBarChart.BarType.SINGLE);
            // The left share is set to 0, so the grey rounded drawable on the right bar is the
            // only styled part.
            chart.getBarChart().setLeftPercent(0);
            chart.setTexts("暂无", "", "", "");

            // 设置圆角背景
            float[] cornerR = {
                    DensityUtils.dp2px(12), DensityUtils.dp2px(12),
                    DensityUtils.dp2px(12), DensityUtils.dp2px(12),
                    DensityUtils.dp2px(12), DensityUtils.dp2px(12),
                    DensityUtils.dp2px(12), DensityUtils.dp2px(12),
            };
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadii(cornerR);
            gd.setColor(Color.parseColor("#EEEEEE"));
            chart.getBarChart().getRightBar().setBackground(gd);
        } else if (type == MovieSingleBarChart.BarType.SINGLE) {
            // 单数据条
            renderSingleBarWithBackground(serie.points.get(0), chart, max, false);
        } else {
            // 双数据条
            if (serie.points.size() < 2) {
                // 少于2个点的时候，没有必要画双数据条，调用者应该调用单数据条的方法
                return;
            }
            // The text slots are left label, left value, right value, right label; a yValue of
            // 62.5 with yUnit "%" shows as "62.5%", and a null unit adds nothing.
            chart.setBarType(MovieSingleBarChart.BarType.DOUBLE);
            ProPoint leftPoint = serie.points.get(0);
            ProPoint rightPoint = serie.points.get(1);
            chart.setTexts(
                    leftPoint.xValue,
                    leftPoint.yValue + (leftPoint.yUnit == null ? "" : leftPoint.yUnit),
                    rightPoint.yValue + (rightPoint.yUnit == null ? "" : rightPoint.yUnit),
                    rightPoint.xValue
            );

            // The split is yValue divided by the fixed 100, not by max, so yValue is read as a
            // 0–100 share; for example 62.5 gives 0.625.
            chart.getBarChart().setLeftPercent(leftPoint.yValue / 100.0f);

            // 设置圆角背景
            float r = leftPoint.yValue == 100.0f ? DensityUtils.dp2px(12) : 0;
            float[] cornerR = {
                    DensityUtils.dp2px(12), DensityUtils.dp2px(12),
                    r, r, r, r,
                    DensityUtils.dp2px(12), DensityUtils.dp2px(12),
            };
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadii(cornerR);
            gd.setColor(Color.parseColor(leftPoint.color.split(" ")[0]));
            chart.getBarChart().getLeftbar().setBackground(gd);

            // This mirrors the left bar: the right bar's outer corners, the second and third
            // pairs, stay rounded, and its inner corners round only when its own yValue is exactly
            // 100.
            r = rightPoint.yValue == 100.0f ? DensityUtils.dp2px(12) : 0;
            cornerR = new float[]{
                    r, r,
                    DensityUtils.dp2px(12), DensityUtils.dp2px(12),
                    DensityUtils.dp2px(12), DensityUtils.dp2px(12),
                    r, r,
            };
            gd = new GradientDrawable();
            gd.setCornerRadii(cornerR);
            gd.setColor(Color.parseColor(rightPoint.color.split(" ")[0]));
            chart.getBarChart().getRightBar().setBackground(gd);
        }
    }

    /**
     * 渲染数据，单个数据
     *
     * @param point 数据点
     * @param chart 图表本身
     * @param max   柱体的最大值，单柱一般填该字段就可以，100代表100%
     * @param format 是否格式化浮点数
     */
    public static void renderSinglePoint(ProPoint point, MovieSingleBarTextChart chart, float max, boolean format) {
        // The bar length comes from yPercent while the text shows yValue, so the two fields can
        // differ.
        chart.setBarType(MovieSingleBarChart.BarType.SINGLE);
        if (!format) {
            chart.setTexts(point.yValue + (point.yUnit == null ? "" : point.yUnit), "", "", "");
        } else {
            // With format set, formatFloat with 0 decimals drops the fraction before the unit is
            // appended.
            chart.setTexts(formatFloat(point.yValue, 0) + (point.yUnit == null ? "" : point.yUnit), "", "", "");
        }

        // The length is yPercent scaled by max; for example, yPercent 30 with max 60 gives 0.5.
        chart.getBarChart().setLeftPercent(point.yPercent / max);
        chart.getBarChart().setLeftColor(Color.parseColor(point.color.split(" ")[0]));
    }

    /**
     * 渲染数据，单个数据，带圆角灰色背景
     *
     * @param point 数据点
     * @param chart 图表本身
     * @param max   柱体的最大值，单柱一般填该字段就可以，100代表100%
     * @param format 是否格式化浮点数
     */
    public static void renderSingleBarWithBackground(ProPoint point, MovieSingleBarTextChart chart, float max, boolean format) {
        chart.setBarType(MovieSingleBarChart.BarType.SINGLE);
        if (!format) {
            chart.setTexts(point.yValue + (point.yUnit == null ? "" : point.yUnit), "", "", "");
        } else {
            chart.setTexts(formatFloat(point.yValue, 0) + (point.yUnit == null ? "" : point.yUnit), "", "", "");
        }

        chart.getBarChart().setLeftPercent(point.yPercent / max);

        // 设置圆角背景
        float[] cornerR = {
                DensityUtils.dp2px(12), DensityUtils.dp2px(12),
                DensityUtils.dp2px(12), DensityUtils.dp2px(12),
                DensityUtils.dp2px(12), DensityUtils.dp2px(12),
                DensityUtils.dp2px(12), DensityUtils.dp2px(12),
        };

        // The left bar gets the point's color with all four corners at 12dp.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadii(cornerR);
        gd.setColor(Color.parseColor(point.color.split(" ")[0]));
        chart.getBarChart().getLeftbar().setBackground(gd);

        // The grey rounded drawable goes on the whole bar chart and acts as the track behind the
        // left bar.
        GradientDrawable rbg = new GradientDrawable();
        rbg.setCornerRadii(cornerR);
        rbg.setColor(Color.parseColor("#EEEEEE"));
        chart.getBarChart().setBackground(rbg);

        // INVISIBLE keeps the right bar's layout space but does not draw it, so the grey track
        // shows in the unfilled part.
        chart.getBarChart().getRightBar().setVisibility(View.INVISIBLE);
    }

    /**
     * 渲染数据，包括单柱体和双柱体
     *
     * @param serie 系列注册数据
     * @param chart 图表本身
     * @param type  显示的柱体种类：比如单柱、双柱
     * @param max   柱体的最大值，单柱一般填该字段就可以，100代表100%
     */
    public static void renderSerieWithColors(ProSerie serie, MovieSingleBarTextChart chart, MovieSingleBarChart.BarType type, float max) {
        // Unlike renderSerie, this has no both-zero check, so a 0-vs-0 pair goes on to the
        // double-bar branch.
        if (serie == null || ListUtils.isEmpty(serie.points)) {
            // 暂无数据条
            chart.setBarType(MovieSingleBarChart.BarType.SINGLE);
            chart.getBarChart().setLeftPercent(0);
            chart.setTexts("暂无", "", "", "");
        } else if (type == MovieSingleBarChart.BarType.SINGLE) {
            // 单数据条
            renderSinglePoint(serie.points.get(0), chart, max, false);
        } else {
            // 双数据条
            if (serie.points.size() < 2) {
                // 少于2个点的时候，没有必要画双数据条，调用者应该调用单数据条的方法
                return;
            }
            chart.setBarType(MovieSingleBarChart.BarType.DOUBLE);
            ProPoint leftPoint = serie.points.get(0);
            ProPoint rightPoint = serie.points.get(1);
            // The slot order differs from renderSerie: left value, left label, right label, right
            // value.
            chart.setTexts(
                    leftPoint.yValue + (leftPoint.yUnit == null ? "" : leftPoint.yUnit),
                    leftPoint.xValue,
                    rightPoint.xValue,
                    rightPoint.yValue + (rightPoint.yUnit == null ? "" : rightPoint.yUnit)
            );

            // As in renderSerie, the left share is yValue/100 whatever max is. Both sides are
            // colored through setLeftColor/setRightColor with no corner drawables.
            chart.getBarChart().setLeftPercent(leftPoint.yValue / 100.0f);

            chart.getBarChart().setLeftColor(Color.parseColor(leftPoint.color.split(" ")[0]));
            chart.getBarChart().setRightColor(Color.parseColor(rightPoint.color.split(" ")[0]));
        }
    }

    /**
     * 对float保留小数
     *
     * @param value 要处理的值
     * @param count 小数后显示的个数
     * @return 浮点数转成的字符串
     */
    public static String formatFloat(float value, int count) {
        // String.format uses the default locale, so the decimal separator can be a comma; count 1
        // turns 12.34 into "12.3".
        return String.format("%." + count + "f", value);
    }
}
