/*
 * Defines the integer codes for the detail-page type and an IntDef annotation limited to those
 * three values.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import androidx.annotation.IntDef;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 这是网络版详情的类型
 */
public class MovieDetailType {

    public static ChangeQuickRedirect changeQuickRedirect;

    //网络版电影
    public static final int TYPE_MOVIE_NET = 1;
    //影视专业院线版电影
    public static final int TYPE_MOVIE = 2;
    //电视剧
    public static final int TYPE_SERIES = 3;

    /**
     * Lint can flag any int annotated with TYPE that is not 1, 2 or 3; CLASS retention keeps the
     * annotation in class files but not at runtime.
     */
    @IntDef({
            TYPE_MOVIE_NET,
            TYPE_MOVIE,
            TYPE_SERIES,
    })
    @Retention(RetentionPolicy.CLASS)
    public @interface TYPE {
    }
}
