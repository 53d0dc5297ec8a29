/*
 * A data row for the new list, with film id, name and box-office text. getType returns
 * NET_MOVIE_BOX, value 1, to pick its layout.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 新剧榜 bean
 */
public class NetMovieBox extends AbstractNetMovieBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    //视频id
    public int movieId;
    //名字
    public String movieName;
    //票房
    public String sumBox;

    @Override
    @Type
    public int getType() {
        return Type.NET_MOVIE_BOX;
    }

}
