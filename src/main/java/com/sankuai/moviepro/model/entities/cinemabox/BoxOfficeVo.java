/*
 * Holds one movie's box-office row as public fields with no logic; the box figures are kept as
 * display strings, not numbers.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class BoxOfficeVo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String currentBoxDesc;
    public long id;
    public String mojoId;
    public int movieId;
    public String nameCn;// 电影中文名
    public String nameEn;// 电影英文名
    public int releaseTimeDuration;// 上映时长
    public String totalBoxDesc;
}
