/*
 * Serializable data holder for one movie entry; it has no methods, so Java serialization writes
 * every instance field, while the static changeQuickRedirect is never serialized.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 实时数据-热映影片列表 数据
 */

public class MovieInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String name;
    public String imageUrl;
    public String director;
    public String celebrity;
    public String category;
    @Deprecated
    public String releaseTimeInfo;
    @Deprecated
    public int wishNum;
    public String curReleaseInfo; // 大盘日
    public String shortQrcodeUrl; //短地址
    public String wishNumOrScoreInfo; //预约想看,豆瓣评分
}
