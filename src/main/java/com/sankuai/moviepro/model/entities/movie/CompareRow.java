/*
 * One row of a comparison table or chart: either a title row or a data row, with CompareValue
 * cells keyed by String in detail and colored notes in descList.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

public class CompareRow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String color; //颜色，如 #e64340
    public String xTitle; // x轴标题
    public String title; // 维度名称，例如，大盘累积票房(万)
    public boolean isTitle; // 是否是标题，非标题为具体的数据
    public boolean isTotal; // 是否是相似影片集合的total数值
    public boolean inChart; // 是否是能展示在图表中的
    public List<DescItem> descList; // 各颜色对应的指标值描述
    public Map<String, CompareValue> detail;
    public String hoverTitle;
    public int originalIndex;

    /**
     * A single colored note; descList holds one of these for each colored description under the
     * row.
     */
    public static class DescItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String descColor; // 描述中展示成这个颜色，如 #E68029
        public String desc; // 描述 如 有增项
    }
}
