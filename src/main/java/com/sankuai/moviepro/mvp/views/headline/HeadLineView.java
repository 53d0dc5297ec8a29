package com.sankuai.moviepro.mvp.views.headline;

import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * A headline screen. A publisher's headline page (资讯聚合页): its feeds come through setData, its header once per first
 * page, the share card of a feed through shareFeed, and a failed page through onError.
 */
// Raw DataView: the screen is a raw PageRcActivity (DataView<Object>); setData receives List<RecommendFeed>.
public interface HeadLineView extends DataView {
    void shareFeed(RecommendShare shareInfo);

    void onHeaderLoaded(HeadLinePolymerize.PolymerizeHeader header, long id, int type);

    void onError(Throwable e);

    /** The share card of the shown feed (头条详情); a page of feeds shares through shareFeed. */
    default void share(RecommendShare shareInfo) {
        shareFeed(shareInfo);
    }

    /** A request failed for want of network; a page of feeds handles it as onError. */
    default void showNetworkError(Throwable e) {
        onError(e);
    }
}
