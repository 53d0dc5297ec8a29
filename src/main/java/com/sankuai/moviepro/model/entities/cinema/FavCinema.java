/*
 * Holds one followed cinema's data; apart from the int cinemaId, every value, including average
 * attendance and city ranking, is kept as a String.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * <p>
 * 已关注影院信息实体类
 * </p>
 */
public class FavCinema {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cinemaId; // 影院Id
    public String cinemaName; // 影院名称
    public String cityName; // 影院城市名称
    public String avgShowView; // 场均人数
    public String boxInfo;
    public String viewInfo;
    public String cityRankInfo; // 影院城市排名情况

}
