/*
 * Lists fifteen text-type codes, 0 through 14, and binds them in the Enum annotation that
 * FeedTemplate.textType carries.
 */
package com.sankuai.moviepro.model.entities.headline;

import androidx.annotation.IntDef;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HeadLineTextType {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int HEAD_LINE_TEXT = 0;
    public static final int HEAD_LINE_SCORE = 1;
    public static final int HEAD_LINE_XCLUB = 2;
    public static final int HEAD_LINE_IMAGE = 3;
    public static final int HEAD_LINE_MULTI_IMAGE = 4;
    public static final int HEAD_LINE_VIDEO = 5;
    public static final int HEAD_LINE_NEWS = 6;
    public static final int HEAD_LINE_POSTER = 7;
    public static final int HEAD_LINE_REPORT = 8;           //影人周报
    public static final int HEAD_LINE_HOT_SEARCH = 9;      //热搜
    public static final int HEAD_LINE_CELEBRITY_AUTHENTICATION = 10;
    public static final int HEAD_LINE_FILM_PRODUCTION = 11;
    public static final int HEAD_LINE_FILM_WEEKLY_REPORT = 12;    //影片周报
    public static final int HEAD_LINE_MOVIE_REPORT_SUM = 13;      //电影周报执行率汇总
    public static final int HEAD_LINE_SERIES_REPORT_SUM = 14;      //web剧综周报执行率汇总

    /**
     * IntDef lets Android lint flag an annotated int that is not one of these fifteen constants;
     * list order does not matter, but a new code must be added here as well as declared above.
     * CLASS retention keeps the annotation in class files but not at run time, so nothing is
     * checked while the app runs.
     */
    @IntDef({HEAD_LINE_TEXT, HEAD_LINE_SCORE, HEAD_LINE_XCLUB, HEAD_LINE_IMAGE, HEAD_LINE_MULTI_IMAGE, HEAD_LINE_VIDEO, HEAD_LINE_NEWS, HEAD_LINE_HOT_SEARCH
            , HEAD_LINE_POSTER, HEAD_LINE_REPORT, HEAD_LINE_CELEBRITY_AUTHENTICATION, HEAD_LINE_FILM_PRODUCTION, HEAD_LINE_MOVIE_REPORT_SUM, HEAD_LINE_FILM_WEEKLY_REPORT, HEAD_LINE_SERIES_REPORT_SUM})
    @Retention(RetentionPolicy.CLASS)
    public @interface Enum {

    }
}
