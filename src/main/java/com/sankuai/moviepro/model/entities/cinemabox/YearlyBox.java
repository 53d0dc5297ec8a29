/*
 * Serializable holder for one movie's yearly figures: ids, name and URLs, int yearBox, showNum,
 * avgPrice and avgPeople, text descriptions and a long modified value. The static
 * changeQuickRedirect is not serialized.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 年度总票房数据
 */
public class YearlyBox implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int year;
    public long movieId;
    public String movieName;
    public String imageUrl;
    public int yearBox;
    public int showNum;
    public String yearBoxDesc;
    public int avgPrice;
    public int avgPeople;
    public String releaseInfo;
    public String jumpUrl;
    public long modified;
}
