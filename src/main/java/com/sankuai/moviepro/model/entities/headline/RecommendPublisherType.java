/*
 * String labels for recommendation publisher categories, each one a Chinese word.
 * RECOMMEND_PUBLISHER_NEWS holds the media label. OFFICIAL has no matching int code in
 * RecommendFeedType.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecommendPublisherType {

    public static final String RECOMMEND_PUBLISHER_RECOMMEND = "推荐";
    public static final String RECOMMEND_PUBLISHER_MOVIE = "电影";
    public static final String RECOMMEND_PUBLISHER_SERIES = "剧集";
    public static final String RECOMMEND_PUBLISHER_VARIETY = "综艺";
    public static final String RECOMMEND_PUBLISHER_NEWS = "媒体";
    public static final String RECOMMEND_PUBLISHER_OFFICIAL = "官方";
    public static final String RECOMMEND_PUBLISHER_MANUAL = "人工";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same kind of empty CLASS-retained marker as RecommendFeedType.Enum, with no elements.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Enum {
    }
}
