/*
 * A data row for the overall box-office list, holding only a film id and name; getType returns
 * NET_MOVIE_BOX_MONTH, value 3. NetBoxTypeEnum names 0 for total box office and 1 for new-film box
 * office. Its SOURCE retention drops the annotation at compile time, leaving only the int
 * constants.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 整合票房
 */
public class NetMovieBoxMonth extends AbstractNetMovieBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 榜单数据bean
    public int movieId;
    public String movieName;

    @Override
    @Type
    public int getType() {
        return Type.NET_MOVIE_BOX_MONTH;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NetBoxTypeEnum {
        //总票房
        int TOTALBOX = 0;
        //新片票房
        int NEWMOVIEBOX = 1;
    }
}
