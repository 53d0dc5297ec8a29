/*
 * Groups the publisher-type int codes 1 to 6 inside an annotation type that exists only in source.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PublisherTypeEnum {
    /**
     * SOURCE retention drops Ftype from the class file. Its fields are implicitly public static
     * final ints, read as PublisherTypeEnum.Ftype.MOVIE and so on.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Ftype {
        int MOVIE = 1; //电影account
        int SERIES = 2; //剧集account
        int VARIETY = 3; //综艺account
        int MEDIA = 4; //媒体account
        int OFFICIAL = 5; //官方account
        int NET_MOVIE = 6; //网电影
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
