/*
 * Holds per-film screening figures for one cinema. indexItems describes the columns, and each
 * MovieList row maps column keys to value models in indexItemData. Each row also carries a raw box
 * amount, rate texts and release, week and date texts with colours. summary and the update texts
 * sit at list level.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;

import java.util.List;
import java.util.Map;

/**
 * 影院放映场均详情数据
 */
@ParseNodePath
public class CinemaBusinessBoxListV1 {
    public String summary;
    public String updateInfo; // 同CinemaBusinessBox，这里是给无数据的界面用的
    public String updateInfoNew; // 这里是给无数据的界面用的
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<IndexItem> indexItems;
    public List<MovieList> list;
    public String fixedHeader;


    /**
     * One film row; movieId 0 and null texts are what an unset row holds.
     */
    public static class MovieList {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long movieId;
        public String movieName;
        public String releaseInfo;
        public String releaseInfoColor;
        public boolean isTitle;
        public boolean isEmpty;
        public String movieDetailUrl;
        public String weekInfo;
        public String weekInfoColor;
        public String dateInfo;
        /**
         * String keys index value models; Map.get returns null for a missing key, so absent
         * columns must be handled.
         */
        public Map<String, CinemaInfoV1.CinemaItemData.RangeBenefit.IndexItemDataModelVO> indexItemData;
        public long box;
        public String boxRate;
        public String showRate;
        public String timeInfo;

    }
}
