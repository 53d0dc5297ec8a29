/*
 * Binds headline news feed entries into list rows built from HeadLineItemView, each padded by a
 * 15dp value converted once in the constructor. On every bind, convertItem logs an event, fills
 * the row with title, subtitle and image, and grays the row if the feed id is in the recent-id
 * store kept by HeadLineUtils. A click adds the id to that store and refreshes the whole list so
 * the gray state is redrawn. It then opens the feed link if one is set and reports a click with
 * parameters from buildReportParams, which also splits the adapter position into page coordinates.
 */
package com.sankuai.moviepro.views.adapter.headline;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.NewsFeed;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.block.headline.HeadLineItemView;

public class HeadlineFeedAdapter extends PtrBaseAdapter<NewsFeed> {
    /**
     * Shared redirect hook: when PatchProxy reports a registered replacement for a method id, each
     * method passes its arguments to it and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int itemPadding;

    public HeadlineFeedAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6973886)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6973886);
            return;
        }
        // Converted from dp to pixels once so every bound row uses the same padding for the
        // current screen density.
        itemPadding = DensityUtils.dp2px(15.0f);
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(position), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3849453)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3849453);
        }
        // A new row view is made on each call, with its background drawable read from resources
        // each time.
        LinearLayout headLineItemView = new HeadLineItemView(this.mContext);
        headLineItemView.setBackground(mContext.getResources().getDrawable(R.drawable.ua));
        return headLineItemView;
    }

    @Override
    public void convertItem(QuickViewHolder holder, final NewsFeed feed, final int position, int viewType) {
        Object[] objArr = {holder, feed, Integer.valueOf(position), Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10690062)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10690062);
            return;
        }
        // The holder's root is the view made by createItemView, so this cast holds only while that
        // method returns a HeadLineItemView.
        HeadLineItemView rootView = (HeadLineItemView) holder.getRootView();
        // This map is logged on every bind, so a row that scrolls out and back in reports again
        // with a fresh timestamp.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("object_id", feed.id);
        arrayMap.put("feed_id", feed.feedId);
        arrayMap.put("item", "资讯");
        arrayMap.put("all_position", Integer.valueOf(position));
        arrayMap.put("report_time", Long.valueOf(System.currentTimeMillis()));
        EventTracker.writeClick("c_jvcexvid", "b_moviepro_h9reozrw_mv", arrayMap);

        rootView.bind(feed.title, feed.getSubTitle(), feed.image, itemPadding);
        // The else branch is needed because a reused row may still carry the gray state of an
        // earlier item.
        if (HeadLineUtils.containsRecentId(String.valueOf(feed.id)))
            rootView.setGrayColor(true);
        else
            rootView.setGrayColor(false);

        rootView.getClickView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first open of an id stores it and redraws the list; later clicks on the
                // same id skip the full refresh.
                if (!HeadLineUtils.containsRecentId(String.valueOf(feed.id))) {
                    HeadLineUtils.saveRecentId(String.valueOf(feed.id));
                    notifyDataSetChanged();
                }
                // A null or empty link still stores the id and reports the click, but opens
                // nothing.
                if (!TextUtils.isEmpty(feed.linkUrl)) {
                    knbModule.openLink(mContext, feed.linkUrl);
                }
                EventTracker.writeClick("c_jvcexvid", "b_dzfy4ctb", buildReportParams(feed, position));
            }
        });

    }

    public final ArrayMap<String, Object> buildReportParams(NewsFeed feed, int position) {
        Object[] objArr = {feed, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12698348)) {
            return (ArrayMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12698348);
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("object_id", feed.id);
        arrayMap.put("item", "资讯");
        arrayMap.put("all_position", Integer.valueOf(position));
        arrayMap.put("feed_id", feed.feedId);
        arrayMap.put("report_time", Long.valueOf(System.currentTimeMillis()));
        // Page info is only reported when the list is paged, 20 items per page
        if (isLoadMoreEnable()) {
            // For example, position 45 gives position 5 and page_no 3, while position 19 gives
            // position 19 and page_no 1.
            arrayMap.put("position", Integer.valueOf(position % 20));
            arrayMap.put("page_no", Integer.valueOf(position / 20 + 1));
        }
        return arrayMap;
    }
}
