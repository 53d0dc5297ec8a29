/*
 * Recommendation feed contract: setData takes List<RecommendFeed>, showHeader takes header info
 * with a string key, and showShare takes share data.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.entities.movie.PolyHeaderInfo;

import java.util.List;

public interface RecommendView extends DataView<List<RecommendFeed>> {
    void showHeader(PolyHeaderInfo header, String key);
    void showShare(RecommendShare recommendShare);
}
