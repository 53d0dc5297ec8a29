/*
 * Click listener for the help icon set in bindRankData: it keeps the block and the values known at
 * bind time, and on click passes them with the clicked view to dispatchTopicClick, which opens the
 * URL only when it is non-empty.
 */
package com.sankuai.moviepro.views.block.moviedetail.topicsummary;

import android.view.View;

import com.sankuai.moviepro.modules.knb.KnbNavigator;

public final class RankClickListener implements View.OnClickListener {
    public final HotSearchRankBlock block;
    /**
     * Holds the shareUrl from bindRankData and is opened as a URL.
     */
    public final String topicSummaryStr;
    public final long mId;
    public final int mType;
    public final KnbNavigator mKnbNavigator;

    public RankClickListener(HotSearchRankBlock block, String topicSummaryStr, long movieId, int movieType, KnbNavigator knbNavigator) {
        this.block = block;
        this.topicSummaryStr = topicSummaryStr;
        this.mId = movieId;
        this.mType = movieType;
        this.mKnbNavigator = knbNavigator;
    }

    @Override
    public final void onClick(View v) {
        HotSearchRankBlock.dispatchTopicClick(this.block, this.topicSummaryStr, this.mId, this.mType, this.mKnbNavigator, v);
    }
}
