/*
 * View for a list of RecommendFeed items that also receives share content and like-state changes
 * keyed by the feed's string id.
 */
package com.sankuai.moviepro.mvp.views.headline;

import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface RecommendFeedView extends DataView<List<RecommendFeed>> {

    void showShare(RecommendShare share);

    void onLikeChanged(String feedId, boolean isLiked);

}
