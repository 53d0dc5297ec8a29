/*
 * Models a cinema list response: header texts, indexItems columns, a total count, a timestamp, day
 * and update info, and rows of CinemaItemData. Each row carries distance, highlight and selection
 * flags, a link and a map of per-key value cells. RangeBenefit nests per-movie value maps that use
 * the same IndexItemDataModelVO cell type.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;

import java.util.List;
import java.util.Map;

@ParseNodePath
public class CinemaInfoV1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fixedHeader;
    public String fixedHeaderDesc;
    public List<IndexItems> indexItems;
    public int total;
    public long curTimestamp;
    public String dayInfo;
    public UpdateTimeInfo updateTimeInfo;
    public List<CinemaItemData> list;

    /**
     * MiddleLabel and UpdateTimeInfo hold the same desc and color pair but are separate types.
     * CinemaBusinessData also uses MiddleLabel.
     */
    public static class MiddleLabel{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String desc;
        public String color;
    }

    public static class UpdateTimeInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String desc;
        public String color;
    }

    public static class CinemaItemData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cinemaId;
        public String cinemaName;
        /**
         * distance is an int, and distanceInfo holds its display text.
         */
        public int distance;
        public String distanceInfo;
        public String rangeBenefitLabel;
        public String rangeBenefitLabelKey;
        public boolean top; // 是否高亮展示
        public RangeBenefit rangeBenefit;
        public String jumpUrl;
        public boolean focused;
        public MiddleLabel middleLabel;
        public boolean isSelect; // 是否是全选影院
        /**
         * Row value cells keyed by string. The values use RangeBenefit's model, not the
         * IndexItemData class declared next to it.
         */
        public Map<String, RangeBenefit.IndexItemDataModelVO> indexItemData;

        /**
         * Its value is an int, unlike the double in IndexItemDataModelVO.
         */
        public static class IndexItemData {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String key;
            public int value;
            public String valueInfo;
            public String label;
            public String labelColor;
            public String color;
        }

        public static class RangeBenefit {
            public static ChangeQuickRedirect changeQuickRedirect;
            public List<IndexItems> movieIndexItems;
            public List<MovieList> movieList;
            public static class MovieList {
                public static ChangeQuickRedirect changeQuickRedirect;
                public int movieId;  // 影片Id
                public String movieName; // 影片名
                public Map<String, IndexItemDataModelVO> movieIndexItemData;

            }
            /**
             * A shared cell model used by CinemaItemData.indexItemData,
             * MovieList.movieIndexItemData and CinemaBoxRate.MovieList, so any field change
             * reaches all three.
             */
            public static class IndexItemDataModelVO {
                public static ChangeQuickRedirect changeQuickRedirect;
                public String key;
                public double value;
                public String valueInfo; // 值相关文字描述
                public String valueInfoUnit;
                public String label; // 值下面标签说明
                public String labelColor; // 值下面标签说明颜色
                public String color;
            }
        }
    }
}
