/*
 * Plain data holder for one series, with id, name, image, people, episode count, release date text
 * and a typed seriesType code.
 */
package com.sankuai.moviepro.model.entities.netcasting.calendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.enumtype.SeriesTypeEnum;

public class Series {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public String imageUrl;
    public String director;
    public String celebrity;
    public int episode;
    public String releaseDate;
    /**
     * Tagged with SeriesTypeEnum.ENUM, so values assigned here should stay among that type's
     * constants.
     */
    @SeriesTypeEnum.ENUM
    public int seriesType;
}
