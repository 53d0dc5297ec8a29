/*
 * Feeds a pull-to-refresh list of RecommendFeed items for one tab. getItemViewType picks a type
 * for each item: a positive custom type from HeadLineUtils first, then the calendar or follow
 * event type, then 10000 for news templates, else 2168. createItemView builds the matching view,
 * and convertItem binds it; headline cells also write a "view" tracking event. Calendar and follow
 * views are gathered in `views` so refreshViews can release them. Their close and action callbacks
 * call `listener` without checking it, so setListener must run before they fire.
 */
package com.sankuai.moviepro.views.adapter.headline;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.headline.HeadLineTextId;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.block.headline.HeadLineCellView;
import com.sankuai.moviepro.views.block.headline.HeadLineItemView;
import com.sankuai.moviepro.views.block.headline.callback.FeedActionHandler;
import com.sankuai.moviepro.views.customviews.RecommendFollowView;
import com.sankuai.moviepro.views.customviews.ReleaseCalendarView;
import com.sankuai.moviepro.views.fragments.headline.RecomendFeedFragment;

import java.util.HashSet;
import java.util.Set;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 头条，推荐feed adapter
 */
public class RecommendFeedAdapter extends PtrBaseAdapter<RecommendFeed> {
    /**
     * Supplies the resources for itemNames and is handed to the calendar and follow views as their
     * host.
     */
    public MovieProBaseActivity host;
    /**
     * Index into itemNames for tracking labels, and passed to each headline cell; it must be
     * within that array's bounds.
     */
    public int tabIndex;
    public String[] itemNames;
    /**
     * Used both as a feedEventType value and as a view type, and reported to the listener when the
     * follow cell is closed or acted on.
     */
    public static final int CELL_TYPE_ACTION = 1007;
    // 日历的item类型
    public static final int CELL_TYPE_CALENDAR = 1006;

    /**
     * removeItem and onItemAction receive CELL_TYPE_CALENDAR or CELL_TYPE_ACTION from the matching
     * view callbacks; onFeedClick receives the clicked headline feed.
     */
    public interface OnFeedActionListener {
        void removeItem(int viewType);

        void onItemAction(int viewType);

        void onFeedClick(RecommendFeed recommendFeed);
    }

    public OnFeedActionListener listener;
    public RecomendFeedFragment fragment;

    /**
     * Every calendar and follow view bound so far, kept for refreshViews; being a set, a recycled
     * view bound again is stored once.
     */
    public Set<View> views = new HashSet<>();

    public RecommendFeedAdapter(MovieProBaseActivity host, int tabIndex) {
        this.host = host;
        this.tabIndex = tabIndex;
        this.itemNames = host.getResources().getStringArray(R.array.n);
    }

    /**
     * The fragment is forwarded to RecommendFollowView.bindHost; with the two-argument constructor
     * it stays null.
     */
    public RecommendFeedAdapter(MovieProBaseActivity host, int tabIndex, RecomendFeedFragment fragment) {
        this(host, tabIndex);
        this.fragment = fragment;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (viewType == CELL_TYPE_CALENDAR) {
            ReleaseCalendarView closeableItem = new ReleaseCalendarView(mContext);
            return closeableItem;
        } else if (viewType == CELL_TYPE_ACTION) {
            return new RecommendFollowView(mContext);
        }else if(viewType == 10000){
            return new HeadLineItemView(mContext);
        }
        return new HeadLineCellView(mContext);
    }

    /**
     * Registers the view for refreshViews and reloads it while the static loading flag is set;
     * closing it asks the listener to remove the calendar item.
     */
    public final void bindCloseableItem(QuickViewHolder holder) {
        ReleaseCalendarView closeableItem = (ReleaseCalendarView) holder.getRootView();
        views.add(closeableItem);
        if(ReleaseCalendarView.loading) {
            closeableItem.loadData();
        }
        closeableItem.setCallbacks(new Action0() {
            @Override
            public void call() {
                listener.removeItem(CELL_TYPE_CALENDAR);
            }
        }, host);
    }

    public final void bindHeadLineCell(QuickViewHolder holder, RecommendFeed feed, int position) {
        HeadLineCellView cell = (HeadLineCellView) holder.getRootView();
        // 同一条feed已绑定过时不再重复绑定
        String tag = feed.feedId + feed.created;
        if ((cell.getTag() == null) || (!cell.getTag().equals(tag))) {
            cell.setTag(tag);
            boolean hasOnFeedTemplate = false;
            // True only when a next item exists and is a news item, a calendar cell or a follow
            // cell; for the last item, position + 1 equals size, so it stays false.
            if (position + 1 < mData.size() &&
                    mData.get(position + 1) != null && (HeadLineTextId.isNews(mData.get(position + 1).templateId)
                    || mData.get(position + 1).feedEventType == CELL_TYPE_CALENDAR ||
                    mData.get(position + 1).feedEventType == CELL_TYPE_ACTION)) {
                hasOnFeedTemplate = true;
            }
            cell.bindFeed(feed, feed.feedTemplateList, tabIndex, hasOnFeedTemplate, knbModule);
            // The handler gets this adapter and the position; its click action forwards the feed
            // to the listener when one is set.
            cell.setHeadLineCellCallback(new FeedActionHandler(false, feed, mContext, knbModule, this, position, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        listener.onFeedClick(feed);
                    }
                }
            }, tabIndex));
        }
    }

    /**
     * Dispatches on the view type from getItemViewType. Any type not listed, such as a custom type
     * other than those shown, is left unbound.
     */
    @Override
    public void convertItem(QuickViewHolder holder, RecommendFeed item, int position, int viewType) {
        ArrayMap<String, Object> customerMap;
        switch (viewType) {
            case CELL_TYPE_CALENDAR:
                bindCloseableItem(holder);
                break;
            // Types 10 to 14 and the default 2168 all render as HeadLineCellView. The view event
            // below is written on every bind, even when bindHeadLineCell skips the rebind because
            // the tag matches.
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 2168:
                bindHeadLineCell(holder, item, position);
                customerMap = new ArrayMap<>();
                customerMap.put("object_id", item.publisherId);
                customerMap.put("feed_id", item.feedId);
                customerMap.put("item", itemNames[tabIndex]);
                customerMap.put("all_position", position);
                customerMap.put("report_time", System.currentTimeMillis());
                EventTracker.writeEvent(EventTracker.obtainMge().setEventType("view").setCid("c_jvcexvid").setBid("b_moviepro_h9reozrw_mv").setLabels(customerMap));
                break;
            case CELL_TYPE_ACTION:
                bindActionCell(holder);
                break;
            case 10000:
                // Only news templates are bound here; a 10000 item that is not news keeps whatever
                // the recycled view showed.
                if (HeadLineTextId.isNews(item.templateId)) {
                    final RecommendFeed feed = item;
                    String title = "";
                    String source = "";
                    // The first element is the title and the second the source; a shorter array
                    // leaves those as empty strings.
                    String content[] = feed.content;
                    if (content.length > 0) {
                        title = content[0];
                    }
                    if (content.length > 1) {
                        source = content[1];
                    }
                    HeadLineItemView view = (HeadLineItemView) holder.getRootView();
                    view.setBackgroundColor(Color.WHITE);
                    view.setCompactStyle();
                    view.setDividerStyle(feed.isNewsTopLine, feed.isNewsBottomLine);
                    view.bind(title, buildSummary(feed), source, 0);
                    // Ids saved by an earlier click are drawn gray, marking the item as read.
                    if (HeadLineUtils.containsRecentId(String.valueOf(feed.id))) {
                        view.setGrayColor(true);
                    } else {
                        view.setGrayColor(false);
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayMap<String, Object> customerMap = new ArrayMap<>();
                            customerMap.put("object_id", feed.publisherId);
                            customerMap.put("feed_id", feed.feedId);
                            customerMap.put("report_time", System.currentTimeMillis());
                            customerMap.put("item", itemNames[tabIndex]);
                            customerMap.put("all_position",position);
                            // Paging labels assume 20 items per page, e.g. position 45 gives
                            // position 5 and page_no 3.
                            if (isLoadMoreEnable()) {
                                customerMap.put("position", position % 20);
                                customerMap.put("page_no", position / 20 + 1);
                            }
                            EventTracker.writeEvent(EventTracker.obtainMge().setCid("c_jvcexvid").setBid("b_dzfy4ctb").setLabels(customerMap));
                            if (!TextUtils.isEmpty(feed.detailUrl)) {
                                knbModule.openLink(mContext, feed.detailUrl);
                            }
                            // The id is saved only on the first click, and the full refresh then
                            // redraws this row gray.
                            if (!HeadLineUtils.containsRecentId(String.valueOf(feed.id))) {
                                HeadLineUtils.saveRecentId(String.valueOf(feed.id));
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
        }

    }

    /**
     * Registers the view for refreshViews and wires its close and action callbacks to the
     * listener; the static needRefresh flag triggers a reload.
     */
    public final void bindActionCell(QuickViewHolder holder) {
        RecommendFollowView view = (RecommendFollowView) holder.getRootView();
        views.add(view);
        view.bindHost(new Action0() {
            @Override
            public void call() {
                listener.removeItem(CELL_TYPE_ACTION);
            }
        }, host, this.fragment, new Action0() {
            @Override
            public void call() {
                listener.onItemAction(CELL_TYPE_ACTION);
            }
        });

        if (RecommendFollowView.needRefresh) {
            view.loadData();
        }
    }


    /**
     * Releases subscriptions on each collected view; anything not a calendar is cast to
     * RecommendFollowView, which holds because only these two types are added. The set is not
     * cleared here.
     */
    public void refreshViews() {
        for (View view : views) {
            if (view != null) {
                if (view instanceof ReleaseCalendarView) {
                    ((ReleaseCalendarView) view).clearSubscriptions();
                } else {
                    ((RecommendFollowView) view).release();
                }
            }
        }
    }

    // 生成信息条概要文字，作者+日期+点赞数
    public String buildSummary(RecommendFeed feed) {
        // Publisher text over 6 characters is cut to 6 plus "...". For example, publisherBody
        // "ABCDEFGH", created "C" and followNumber 12 give "ABCDEF...   C   12赞"; empty parts and
        // a zero count are left out.
        if (feed == null)
            return "";
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(feed.publisherBody)) {
            if (feed.publisherBody.length() > 6) {
                builder.append(feed.publisherBody.substring(0, 6));
                builder.append("...   ");
            } else {
                builder.append(feed.publisherBody);
                builder.append("   ");
            }
        }
        if (!TextUtils.isEmpty(feed.created)) {
            builder.append(feed.created);
            builder.append("   ");
        }
        if (feed.followNumber > 0) {
            builder.append(feed.followNumber);
            builder.append('赞');
        }
        return builder.toString();
    }

    /**
     * Order matters: a positive custom type wins over the event type, and the event type wins over
     * the news check.
     */
    @Override
    public int getItemViewType(int position, RecommendFeed recommendFeed) {
        int customType = HeadLineUtils.getFeedCustomType(recommendFeed);
        if (customType > 0) {
            return customType;
        }
        if (recommendFeed.feedEventType == CELL_TYPE_CALENDAR) {
            return CELL_TYPE_CALENDAR;
        }
        if (recommendFeed.feedEventType == CELL_TYPE_ACTION) {
            return CELL_TYPE_ACTION;
        }
        if (HeadLineTextId.isNews(recommendFeed.templateId)) {
            return 10000;
        }
        return 2168;
    }

    public void setListener(OnFeedActionListener listener) {
        this.listener = listener;
    }
}
