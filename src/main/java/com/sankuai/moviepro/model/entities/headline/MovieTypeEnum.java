/*
 * Declares twelve int type codes, 0 through 11, inside the MgeType annotation, which is an IntDef
 * over all of them.
 */
package com.sankuai.moviepro.model.entities.headline;

import androidx.annotation.IntDef;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MovieTypeEnum {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * SOURCE retention keeps the annotation only for lint checks in source; the constants are
     * implicitly static final and stay usable as MovieTypeEnum.MgeType.MOVIE and so on.
     */
    @IntDef({MgeType.MOVIE, MgeType.TV, MgeType.ZONGYI, MgeType.BOOK, MgeType.NET_MOVIE, MgeType.NET_TV, MgeType.PERFORM, MgeType.SHORT_TV, MgeType.CARTOON, MgeType.DOCUMENTARY, MgeType.NET_ZONGYI, MgeType.OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MgeType {

        int MOVIE = 0; //电影
        int TV = 1;    // 电视剧
        int ZONGYI = 2;  //综艺
        int BOOK = 3;
        int NET_MOVIE = 4; //网络电影
        int NET_TV = 5;
        int PERFORM = 6; //表演
        int SHORT_TV = 7; //网络短剧
        int CARTOON = 8;//动画
        int DOCUMENTARY = 9; //记录片
        int NET_ZONGYI = 10; //web综艺
        int OTHER = 11; //其他
    }
}
