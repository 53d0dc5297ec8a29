/*
 * View for a RecommendFeed list that reports load-more failures apart from load failures. Load
 * failures are flagged with whether they came from a refresh, and the view also takes share
 * content and like changes.
 */
package com.sankuai.moviepro.mvp.views.headline;

import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface RecommendLoadView extends DataView<List<RecommendFeed>> {

    void onLoadMoreError(Throwable e);

    void onLoadError(Throwable e, boolean isRefresh);

    void showShare(RecommendShare share);

    void onLikeChanged(String feedId, boolean isLiked);

}
