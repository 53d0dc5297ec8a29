package com.sankuai.moviepro.model.entities.chart;

/**
 * Plain int constants, not an enum. Nothing here rejects a serieType outside 0 to 6.
 */
public interface SerieType {
    int COLUMN = 0;              // 柱状图
    int BAR_SINGLE_LINE = 1;     // 条形图-不堆叠
    int BAR_MULTI_LINE = 2;      // 条形图-堆叠
    int PIE = 3;                 // 饼图
    int LINE_SOLID = 4;          // 折线图，实线
    int LINE_DASHED = 5;         // 折线图，虚线线
    int SCATTER = 6;         // 散点图
}
