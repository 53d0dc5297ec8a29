/*
 * Models a ranking of cinemas within an area. list holds one Item per cinema, and indexItems
 * describes the metric columns by key, name, position, sort state, colour and visibility. Each
 * Item, and the SummaryBar totals row, stores its cells in a map from String key to AbsValue. A
 * maintainer adding a column therefore touches both the IndexItems entries and the map keys
 * carried by each row.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;

import java.util.List;
import java.util.Map;

@ParseNodePath
public class AreaBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Item> list;
    public long curTimestamp;
    public String dayInfo;
    public List<IndexItems> indexItems;
    public SummaryBar summaryBar;
    public String showBottomDesc;
    public CinemaInfoV1.UpdateTimeInfo updateTimeInfo;
    public String fixedHeader;

    /**
     * One metric column: index gives its position, sortType and sorted give its sort state, hidden
     * marks it as not shown, and key names it.
     */
    public static class IndexItems {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int index;
        public int sortType;
        public boolean sorted;
        public String color;
        public boolean hidden;
        public String key;
        public String name;
    }

    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String cinemaName;
        public boolean focused;
        public long cinemaId;
        public String jumpUrl;
        public RankChange rankChange;
        /**
         * Cells are looked up by String key; Map.get returns null for a key with no entry, so a
         * row may lack some metrics.
         */
        public Map<String, AbsValue> indexItemData;

        /**
         * Rank position with a trend code and display text; an absent rankChange leaves the
         * reference null.
         */
        public static class RankChange {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int rank;
            public int trend;
            public String rankDesc;
        }
    }

    /**
     * Totals row, with four fixed AbsValue metrics plus a key map like Item's.
     */
    public static class SummaryBar {
        public static ChangeQuickRedirect changeQuickRedirect;
        public AbsValue boxInfo;
        public AbsValue viewInfo;
        public AbsValue avgViewBox;
        public AbsValue avgShowView;
        public String cinemaName;
        public String color;
        public Map<String, AbsValue> indexItemData;
    }

    /**
     * A metric as a raw long plus display text; value defaults to 0 when unset.
     */
    public static class AbsValue {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long value;
        public String valueInfo;
        /**
         * Starts empty rather than null when built through the constructor, so concatenating it
         * never yields the text "null".
         */
        public String valueInfoUnit = "";
    }
}
