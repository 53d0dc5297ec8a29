/*
 * Handles the user actions on one RecommendFeed entry in a list. Every callback first records a
 * click through EventTracker, with event ids chosen by isNewsFeed. For news feeds that record goes
 * through trackFeedType; otherwise it uses buildTrackingParams directly. Some callbacks then
 * navigate, open the gallery or start the video screen. share chooses among several share paths
 * based on the feed's custom type, event type, template id and content arrays. All state is
 * captured in the constructor and only read afterwards.
 */
package com.sankuai.moviepro.views.block.headline.callback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.model.entities.headline.HeadLineTextId;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.player.video.ImmVideoActivity;

import java.lang.reflect.Type;

import rx.functions.Action1;

public class FeedActionHandler implements FeedActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecommendFeed feed;
    public boolean isNewsFeed;
    public Context context;
    public KnbNavigator navigator;
    /**
     * Loaded from a string array in the constructor. For non-news feeds, itemIndex must fall
     * inside it or buildTrackingParams throws ArrayIndexOutOfBoundsException.
     */
    public String[] itemNames;
    public BaseQuickAdapter adapter;
    /**
     * The entry's position in the list. It is used in tracking and is separate from the image
     * index that onImageClick receives.
     */
    public int position;
    public Action1<Void> shareCallback;
    public int itemIndex;
    /**
     * context must be non-null, because resources are read from it right away.
     */
    public FeedActionHandler(boolean isNewsFeed, RecommendFeed feed, Context context, KnbNavigator navigator, BaseQuickAdapter adapter, int position, Action1<Void> shareCallback, int itemIndex) {
        if (!PatchProxy.isSupport(new Object[]{isNewsFeed ? (byte) 1 : (byte) 0, feed, context, navigator, adapter, Integer.valueOf(position), shareCallback, Integer.valueOf(itemIndex)}, this, changeQuickRedirect, 12394504)) {
            this.feed = feed;
            this.isNewsFeed = isNewsFeed;
            this.context = context;
            this.adapter = adapter;
            this.navigator = navigator;
            this.position = position;
            this.shareCallback = shareCallback;
            this.itemIndex = itemIndex;
            itemNames = context.getResources().getStringArray(R.array.n);
        } else {
            PatchProxy.accessDispatch(new Object[]{isNewsFeed ? (byte) 1 : (byte) 0, feed, context, navigator, adapter, new Integer(position), shareCallback, new Integer(itemIndex)}, this, changeQuickRedirect, 12394504);
        }
    }

    @Override
    public void openLink(String url) {
        if (!PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 6186396)) {
            // A null or empty URL is ignored.
            if (!TextUtils.isEmpty(url)) {
                navigator.openLink(context, url);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 6186396);
        }
    }

    @Override
    public void onItemClick() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5202424)) {
            if (isNewsFeed) {
                trackFeedType("资讯");
            } else {
                // For every non-news callback that opens something, the tracking call comes before
                // the navigation step.
                EventTracker.writeClick("c_jvcexvid", "b_dzfy4ctb", buildTrackingParams(feed, position));
            }
            if (!TextUtils.isEmpty(feed.linkUrl)) {
                navigator.openLink(context, feed.linkUrl);
            }
            // The first click on a feed id stores it as recent and redraws every row through
            // notifyDataSetChanged. Later clicks on the same id skip the refresh.
            if (!HeadLineUtils.containsRecentId(String.valueOf(feed.id))) {
                HeadLineUtils.saveRecentId(String.valueOf(feed.id));
                adapter.notifyDataSetChanged();
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5202424);
        }
    }

    @Override
    public void onJumpClick() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5801906)) {
            if (isNewsFeed) {
                trackFeedType("图片");
            } else {
                EventTracker.writeClick("c_jvcexvid", "b_moviepro_72h3kvi0_mc", buildTrackingParams(feed, position));
            }
            if (!TextUtils.isEmpty(feed.jumpUrl)) {
                navigator.openLink(context, feed.jumpUrl);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5801906);
        }
    }

    @Override
    public void onImageClick(int position) {
        // Records the click and nothing more. The tracking position is the field this.position.
        if (!PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 10802852)) {
            if (isNewsFeed) {
                trackFeedType("图片");
            } else {
                EventTracker.writeClick("c_jvcexvid", "b_dzfy4ctb", buildTrackingParams(feed, this.position));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 10802852);
        }
    }

    @Override
    public void onUniqueImageClick() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8964883)) {
            if (isNewsFeed) {
                trackFeedType("图片");
            } else {
                EventTracker.writeClick("c_jvcexvid", "b_dzfy4ctb", buildTrackingParams(feed, this.position));
            }
            if (!TextUtils.isEmpty(feed.uniqueImgUrl)) {
                // With event type 2001, picTime is passed to the gallery as its description; every
                // other type passes null.
                if (feed.feedEventType == 2001) {
                    HeadLineUtils.openGalleryWithDesc(context, feed.uniqueImgUrl, false, feed.picTime);
                } else {
                    HeadLineUtils.openGalleryWithDesc(context, feed.uniqueImgUrl, false, null);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8964883);
        }
    }

    @Override
    public void onFullTextClick() {
        // Records the click and nothing more.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9878410)) {
            if (isNewsFeed) {
                trackFeedType("全文");
            } else {
                EventTracker.writeClick("c_jvcexvid", "b_moviepro_zh1elybk_mc", buildTrackingParams(feed, this.position));
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9878410);
        }
    }

    @Override
    public void onVideoClick(FeedTemplate curItem) {
        if (!PatchProxy.isSupport(new Object[]{curItem}, this, changeQuickRedirect, 15391222)) {
            if (isNewsFeed) {
                trackFeedType("视频");
            } else {
                EventTracker.writeClick("c_jvcexvid", "b_dzfy4ctb", buildTrackingParams(feed, this.position));
            }
            // The title is the second content entry when there is one. Example: ["a","b"] gives
            // "b", while ["a"] or a null array gives "".
            String videoTitle = "";
            if (feed.content != null && feed.content.length > 1) {
                videoTitle = feed.content[1];
            }
            ImmVideoActivity.start(context, feed.id, videoTitle, feed.feedLike);
        } else {
            PatchProxy.accessDispatch(new Object[]{curItem}, this, changeQuickRedirect, 15391222);
        }
    }

    @Override
    public void onFeedbackClick(Integer type) {
        if (!PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 2925421)) {
            // A new map is built on each call, so adding is_positive affects no other event.
            ArrayMap<String, Object> map = buildTrackingParams(feed, this.position);
            map.put("is_positive", type);
            if (isNewsFeed) {
                EventTracker.writeClick("c_moviepro_n22adtl6", "b_moviepro_wb0xyfzc_mc", map);
            } else {
                EventTracker.writeClick("c_jvcexvid", "b_45k687an", map);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 2925421);
        }
    }

    /**
     * Base keys are object_id, feed_id and report_time. Non-news feeds also get the item name and
     * all_position. When the adapter's load-more is on, they get a page-relative position and page
     * number for pages of 20. Example: position 45 gives position 5 and page_no 3, and position 0
     * gives 0 and page 1. The parameter shadows the field, and callers pass this.position.
     */
    public ArrayMap<String, Object> buildTrackingParams(RecommendFeed feed, int position) {
        if (!PatchProxy.isSupport(new Object[]{feed, Integer.valueOf(position)}, this, changeQuickRedirect, 6128325)) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("object_id", feed.publisherId);
            map.put("feed_id", feed.feedId);
            map.put("report_time", System.currentTimeMillis());
            if (!isNewsFeed) {
                map.put("item", itemNames[itemIndex]);
                map.put("all_position", position);
                if (adapter.isLoadMoreEnable()) {
                    map.put("position", position % 20);
                    map.put("page_no", position / 20 + 1);
                }
            }
            return map;
        } else {
            return (ArrayMap<String, Object>) PatchProxy.accessDispatch(new Object[]{feed, Integer.valueOf(position)}, this, changeQuickRedirect, 6128325);
        }
    }

    /**
     * Always uses the news event ids. In this class it is called only from isNewsFeed branches, so
     * its map never has the item or position keys.
     */
    public final void trackFeedType(String type) {
        if (!PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 9308850)) {
            ArrayMap<String, Object> map = buildTrackingParams(feed, position);
            map.put("feed_type", type);
            EventTracker.writeClick("c_moviepro_n22adtl6", "b_moviepro_3rgz4aoc_mc", map);
        } else {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 9308850);
        }
    }

    @Override
    public void share() {
        // The share click is recorded before the network check, so it is logged even when offline.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7253560)) {
            if (isNewsFeed) {
                EventTracker.writeClick("c_moviepro_n22adtl6", "b_moviepro_mcc8tj7z_mc", buildTrackingParams(feed, position));
            } else {
                EventTracker.writeClick("c_jvcexvid", "b_zpc13snx", buildTrackingParams(feed, position));
            }
            // When offline, a toast is shown and nothing is shared.
            if (!MovieProUtils.isNetworkConnected()) {
                ToastUtils.showToast(context, R.string.a_v);
                return;
            }
            // The subContent JSON is parsed before the branches run, but only custom types 11 and
            // 12 read its shareAvatar.
            final int type = HeadLineUtils.getFeedCustomType(feed);
            Type subContentType = new TypeToken<RecommendFeed.SubContent>() {
            }.getType();
            RecommendFeed.SubContent subContent = new Gson().fromJson(feed.subContent, subContentType);
            // Types 11 and 12 share linkUrl with a fixed Chinese title each.
            if (type == 11) {
                HeadLineUtils.shareUrl(context, feed.linkUrl, "今日组讯推荐", subContent.shareAvatar);
            } else if (type == 12) {
                HeadLineUtils.shareUrl(context, feed.linkUrl, "本周热门组讯", subContent.shareAvatar);
            } else if (feed.feedEventType == 2002 && !TextUtils.isEmpty(feed.linkUrl)) {
                navigator.openLink(context, feed.linkUrl);
            } else {
                // Event types 0 and 7 with a unique image share the bitmap itself. A context that
                // is an Activity must also be a MovieProBaseActivity, or the cast throws
                // ClassCastException.
                if (!TextUtils.isEmpty(feed.uniqueImgUrl) && (feed.feedEventType == 0 || feed.feedEventType == 7)) {
                    if (context instanceof Activity) {
                        final MovieProBaseActivity activity = (MovieProBaseActivity) context;
                        //图片
                        activity.imageLoader.loadIntoImageMWH(feed.uniqueImgUrl, new ImageLoadCallback() {
                            @Override
                            public void onLoadSuccess(Bitmap bitmap) {
                                // A null bitmap skips sharing without a message. Share type 6 is
                                // passed as given.
                                if (activity != null && bitmap != null) {
                                    new ImageShareSession.Builder(activity, () -> bitmap).shareWithType(6);
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e) {
                                ToastUtils.showToastText(context, "网络异常，请稍后再试试");
                            }
                        });
                    }
                    // The method returns here even when context is not an Activity, so the
                    // template branches below never run for these feeds.
                    return;
                }
                // News templates share detailUrl. The title is content[0] or "", and the avatar
                // argument is content[1] when it is non-empty, otherwise publisherAvatar.
                if (HeadLineTextId.isNews(feed.templateId)) {
                    String publishName = feed.content != null && feed.content.length > 1 ? feed.content[1] : null;
                    String shareAvatar = TextUtils.isEmpty(publishName) ? feed.publisherAvatar : publishName;
                    String shareTitle = feed.content != null && feed.content.length > 0 ? feed.content[0] : "";
                    HeadLineUtils.shareUrl(context, feed.detailUrl, shareTitle, shareAvatar);
                } else if (feed.templateId == 21) {
                    if (feed.shareVideoArr == null || feed.shareVideoArr.length != 3) {
                        return;
                    }
                    String publishName = feed.shareVideoArr[1];
                    String shareAvatar = TextUtils.isEmpty(publishName) ? feed.publisherAvatar : publishName;
                    HeadLineUtils.shareUrl(context, feed.shareVideoArr[2], "示例应用" + feed.shareVideoArr[0] + "行业早班车", shareAvatar);
                } else if (feed.shareVideoArr != null && feed.shareVideoArr.length == 3) {
                    String publishName = feed.shareVideoArr[2];
                    String shareAvatar = TextUtils.isEmpty(publishName) ? feed.publisherAvatar : publishName;
                    HeadLineUtils.shareUrl(context, feed.shareVideoArr[1], feed.shareVideoArr[0], shareAvatar);
                } else if (shareCallback != null) {
                    shareCallback.call(null);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7253560);
        }
    }
}
