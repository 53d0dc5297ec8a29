/*
 * Base type for rows of the online-film box-office lists. Each subclass reports through getType
 * which row layout it needs: a title row, a new-list row, a month header row or a month row. The
 * two header kinds are nested here and carry no data. NetMovieBox and NetMovieBoxMonth supply the
 * data rows.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class AbstractNetMovieBox {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns one of the Type constants, 0 through 3, one value per layout.
     */
    @Type
    public abstract int getType();

    // 网络电影榜单：新剧榜 整体票房 日期的类型
    public @interface Type {
        //标题文案布局
        int NET_MOVIE_BOX_TITLE = 0;
        //新剧榜单布局
        int NET_MOVIE_BOX = 1;
        //整体票房表头布局
        int NET_MOVIE_BOX_MONTH_TITLE = 2;
        //整体票房布局
        int NET_MOVIE_BOX_MONTH = 3;
    }

    //标题文案bean
    public static class NetMovieBoxTitle extends AbstractNetMovieBox {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @Type
        public int getType() {
            return Type.NET_MOVIE_BOX_TITLE;
        }
    }

    //整体票房标题bean
    public static class NetMovieBoxMonthTitle extends AbstractNetMovieBox {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @Type
        public int getType() {
            return Type.NET_MOVIE_BOX_MONTH_TITLE;
        }
    }

}
