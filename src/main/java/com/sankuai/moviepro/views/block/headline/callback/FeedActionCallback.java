/*
 * Contract for the actions on a feed entry: opening links, taps on the entry, its images, full
 * text and video, feedback, and sharing.
 */
package com.sankuai.moviepro.views.block.headline.callback;

import com.sankuai.moviepro.model.entities.headline.FeedTemplate;

public interface FeedActionCallback {
    void openLink(String url);

    void onItemClick();

    void onJumpClick();

    void onImageClick(int position);

    void onUniqueImageClick();

    void onFullTextClick();

    void onVideoClick(FeedTemplate curItem);

    void onFeedbackClick(Integer type);

    void share();
}
