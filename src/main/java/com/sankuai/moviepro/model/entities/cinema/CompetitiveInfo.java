/*
 * Describes comparison tables for a cinema against other cinemas: three TableInfo blocks share one
 * layout, alongside a date range and descriptive texts. In each table, movieList offers movies to
 * pick, indexItems name the row keys, and each ColumnItem is one cinema that maps those keys to
 * RowItem cells.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;
import java.util.Map;

@ParseNodePath
public class CompetitiveInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String rivalDesc;
    public String updateInfo;
    public TableInfo rivalManage; // 竞争数据
    public TableInfo customerTraffic; // 客流数据
    public String startDate;
    public String endDate;
    public TableInfo schedulingAnalysis; // 排期分析

    public static class TableInfo{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String moduleName; // 模块名称
        public List<MovieItem> movieList; // 面板列表，供用户选择影片数据
        public List<IndexItem> indexItems; // 行头
        public List<ColumnItem> list; // 列表
        public String fixedHeader; // 固定表头
    }

    public static class MovieItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String movieName; // 影片名
        public String image; // 影片海报
        /**
         * movieId is a long here, while the other cinema types in this package use int ids.
         */
        public long movieId; // 影片Id
        public String jumpUrl; // 影片详情链接
        public boolean selected; // 是否选中
    }

    public static class ColumnItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cinemaId;
        public String name; // 标题
        public String subTitle; // 标题下面小字
        public Map<String, RowItem> indexItemData;
        public boolean current; // true 表示这个影院是当前影院
        public int distance;
        /**
         * Lets code put the ColumnItems back in their original order after sorting them.
         */
        public int originIndex; //这个影院排序前原来的下标
    }

    /**
     * Matches CinemaInfoV1's IndexItemDataModelVO except that it has no valueInfoUnit.
     */
    public static class RowItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public double value;
        public String valueInfo; // 值相关文字描述
        public String label; // 值下面标签说明
        public String labelColor; // 值下面标签说明颜色
        public String color;
    }
}
