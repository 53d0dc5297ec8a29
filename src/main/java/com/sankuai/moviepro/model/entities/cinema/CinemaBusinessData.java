/*
 * Groups several data blocks for one cinema page response: a weekly report link, a rival
 * description, an icon list of HBEntry items with optional subscriptions, today's figures, presale
 * movie tables and update details. Each presale table follows a column and row pattern: indexItems
 * names the columns, and each MovieListItem maps keys to its own IndexItemDataModelVO cells.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;

import java.util.List;
import java.util.Map;

@ParseNodePath
public class CinemaBusinessData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BusinessWeeklyReport businessReport;
    public String rivalDesc;
    public List<HBEntry> iconList;
    public TodayData todayData;
    public List<PresaleMoviesListItem> presaleMoviesList;
    public long updateTime;
    public String updateInfo;

    /**
     * One icon entry with a title, link and id. Subscription details sit in subscript, and
     * clickStatus takes the codes listed on it.
     */
    public static class HBEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String icon;
        public String title;
        public String id;
        /**
         * 跳转链接
         */
        public String jumpUrl;
        /**
         * 是否可以订阅
         */
        public boolean subscriptButton;
        /**
         * 订阅信息
         */
        public HBSubscript subscript;
        /**
         * -1:无跳转 0：预约 1：已预约 2：未预约
         */
        public int clickStatus;

        public static class HBSubscript {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * 订阅ID
             */
            public String subscriptId;
            /**
             * 订阅按钮文案
             */
            public String title;
            /**
             * valueStatus and cancelRule are integer codes with no constants declared in this
             * class.
             */
            public int valueStatus;
            public int cancelRule;
        }

    }

    public static class TodayData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String jumpUrl;
        public List<TodayDataItem> dataList;

        public static class TodayDataItem {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String name;
            public String subTitle;
            /**
             * value holds the number, while valueDesc and unitDesc carry its text and its unit.
             */
            public double value;
            public String valueDesc;
            public String unitDesc;
            public String tip;
        }
    }

    public static class PresaleMoviesListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public List<IndexItems> indexItems;
        public List<MovieListItem> movieList;

        public static class MovieListItem {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int movieId;
            public String movieName;
            public String jumpUrl;
            /**
             * Reuses CinemaInfoV1.MiddleLabel, which is a description and color pair.
             */
            public CinemaInfoV1.MiddleLabel middleLabel;
            public Map<String, IndexItemDataModelVO> indexItemData;
            public String releaseInfo;
            public String releaseInfoColor;

            /**
             * Distinct from CinemaInfoV1's IndexItemDataModelVO: here value is a float and there
             * is no valueInfoUnit, so the two types cannot be swapped.
             */
            public static class IndexItemDataModelVO {
                public static ChangeQuickRedirect changeQuickRedirect;
                public String key;
                public String color;
                public float value;
                public String valueInfo;
                public String label;
                public String labelColor;
            }
        }
    }

    /**
     * A report link: title and jumpDesc give the text, and jumpUrl gives the target.
     */
    public static class BusinessWeeklyReport {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public String title;
        public String jumpDesc;
        public String jumpUrl;
    }
}
