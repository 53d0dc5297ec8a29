/*
 * View for a RecommendFeed list that, besides share content and like changes keyed by feed id,
 * receives follow-state changes for a MyFollow together with a boolean, and follow failures.
 */
package com.sankuai.moviepro.mvp.views.headline;

import com.sankuai.moviepro.model.entities.headline.MyFollow;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface RecommendFollowView extends DataView<List<RecommendFeed>> {

    void showShare(RecommendShare share);

    void onLikeChanged(String feedId, boolean isLiked);

    void onFollowChanged(MyFollow follow, boolean follow2);

    void onFollowError(Throwable e);
}
