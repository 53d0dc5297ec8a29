/*
 * Hosts each RecommendFeed in a HeadLineFeedView, applying the header padding flag and the
 * broadcast source given to the constructor. Feed content and the click callback are bound only
 * when the view shows a different feed than before. Clicks go through FeedActionHandler to the
 * optional FeedClickListener.
 */
package com.sankuai.moviepro.views.adapter.headline;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.headline.HeadLineFeedView;
import com.sankuai.moviepro.views.block.headline.callback.FeedActionHandler;

public class HeadlineRecommendAdapter extends PtrBaseAdapter<RecommendFeed> {
    public FeedClickListener clickListener;
    public boolean showHeader;
    public String broadcastFrom;

    public HeadlineRecommendAdapter(FeedClickListener clickListener, boolean showHeader, String broadcastFrom) {
        this.clickListener = clickListener;
        this.showHeader = showHeader;
        this.broadcastFrom = broadcastFrom;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        return new HeadLineFeedView(mContext);
    }

    @Override
    public void convertItem(QuickViewHolder holder, RecommendFeed value, int position, int viewType) {
        RecommendFeed feed = value;
        HeadLineFeedView feedView = (HeadLineFeedView) holder.getRootView();
        feedView.showPadding = showHeader;
        // An empty broadcastFrom is not passed on, so the view keeps whatever source it had.
        if (!TextUtils.isEmpty(broadcastFrom)) feedView.setBroadcastFrom(broadcastFrom);
        // At least one of feedId and created is a String, since the result is assigned to a
        // String, so the two are joined as text. A matching tag means this view already shows this
        // feed, and the bindFeed and callback setup are skipped.
        String tag = feed.feedId + feed.created;
        // 同一条 feed 已绑定过时不再重复绑定内容
        if (feedView.getTag() == null || !feedView.getTag().equals(tag)) {
            feedView.setTag(tag);
            // mData.size() == 1 tells the view whether it is the only feed in the list.
            feedView.bindFeed(feed, feed.feedTemplateList, feed.isFirst, feed.isLaster, mData.size() == 1, knbModule);
            feedView.setHeadLinePolymerizeCallback(new FeedActionHandler(true, value, mContext, knbModule, this, position, aVoid -> {
                if (clickListener != null)
                    clickListener.onFeedClick(feed);
            }, 0));
        }
        // The footer is rebound on every pass, including when the body was skipped as already
        // bound.
        feedView.footerBlock.bindData(feed, knbModule);
    }

    public interface FeedClickListener {
        void onFeedClick(RecommendFeed feed);
    }
}
