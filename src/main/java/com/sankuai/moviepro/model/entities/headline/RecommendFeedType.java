/*
 * Int codes for recommendation feed categories, running from RECOMMEND_FEED_RECOMMEND at 0 to
 * RECOMMEND_FEED_MANUAL at 5, with no gaps.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecommendFeedType {
    public static final int RECOMMEND_FEED_RECOMMEND = 0;
    public static final int RECOMMEND_FEED_MOVIE = 1;
    public static final int RECOMMEND_FEED_SERIES = 2;
    public static final int RECOMMEND_FEED_VARIETY = 3;
    public static final int RECOMMEND_FEED_NEWS = 4;
    public static final int RECOMMEND_FEED_MANUAL = 5;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty marker annotation with CLASS retention: it is kept in the class file but cannot be
     * read by reflection at runtime. It declares no values, because the codes live in the outer
     * class.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Enum {
    }
}
