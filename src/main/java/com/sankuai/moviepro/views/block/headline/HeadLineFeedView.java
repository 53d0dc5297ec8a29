/*
 * Renders one RecommendFeed into this reusable block and routes taps on it to a
 * FeedActionCallback. The constructor fetches an ImageLoader, inflates the layout and binds its
 * child views; bindFeed then clears contentContainer and rebuilds it for the feed given. bindFeed
 * takes one path: a custom block parsed from the subContent JSON when HeadLineUtils reports a
 * positive custom type, a news row, a media item for template 21, or one child per FeedTemplate
 * chosen by its textType. Along the way applyLayoutMargins places the tag and subtitle views by
 * the item's place in its list. Some paths write share or image fields back into the
 * RecommendFeed, and every click handler defined here does nothing while no callback is set.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.model.entities.headline.HeadLineTextId;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.block.headline.callback.FeedActionCallback;
import com.sankuai.moviepro.views.block.headline.custom.HeadlineBlockView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.img.ImageGridLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class HeadLineFeedView extends BaseFeedBlock {
    /**
     * Shared by all instances; each patchable method passes it to PatchProxy with its own
     * constant, and when isSupport returns true, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the approve and share controls; initViews routes its approve action to
     * callback.onFeedbackClick, and bindFeed attaches the share click.
     */
    public HeadLineFooterBlock footerBlock;
    public TextView tagTextView;
    public LinearLayout contentContainer;
    public View dividerView;
    /**
     * 3dp in pixels, set in initViews; applyLayoutMargins subtracts it from the subtitle offset
     * and adds it to the tag offset.
     */
    public int itemMargin;
    /**
     * Obtained from ProviderLoader in the three-argument constructor and used only by the
     * single-image template (textType 3).
     */
    public ImageLoader imageLoader;
    /**
     * May be null; every handler here checks it before forwarding, so a view without a callback
     * still renders but ignores taps.
     */
    public FeedActionCallback callback;
    public boolean showPadding;
    public RelativeLayout paddingLayout;
    public TextView subtitleView;

    /**
     * Chains to the two-argument and then the three-argument constructor, which does all setup;
     * the PatchProxy check here runs only after that setup has finished.
     */
    public HeadLineFeedView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3714461)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3714461);
        }
    }

    /**
     * Inflates the layout into this view, resolves its children, then sets itemMargin; it must run
     * before bindFeed or applyLayoutMargins, which dereference those fields.
     */
    private void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6594594)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6594594);
            return;
        }
        // With this as the root, inflate attaches the layout's children to this view and returns
        // this view, so bindViews searches the whole tree.
        bindViews(inflate(getContext(), R.layout.zk, this));
        this.itemMargin = DensityUtils.dp2px(3.0f);
        // The approve control reports an Integer type, which is forwarded unchanged to
        // onFeedbackClick.
        this.footerBlock.setApproveClickMge(new Action1<Integer>() {
            @Override
            public void call(Integer type) {
                if (HeadLineFeedView.this.callback == null) {
                    return;
                }
                HeadLineFeedView.this.callback.onFeedbackClick(type);
            }
        });
    }

    /**
     * Forwards the text expansion reported through BaseFeedBlock to callback.onFullTextClick, if a
     * callback is set.
     */
    @Override
    public void onTextExpanded() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6652764)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6652764);
        } else if (this.callback == null) {
        } else {
            this.callback.onFullTextClick();
        }
    }

    /**
     * isFirst picks a 6dp or 10dp base gap. isLast turns the tag into a 0.5dp wide strip as tall as the
     * subtitle offset. isOnly hides the tag. Both views must sit in FrameLayout parents, or the casts
     * throw.
     */
    public final void applyLayoutMargins(boolean isFirst, boolean isLast, boolean isOnly) {
        Object[] objArr = {Byte.valueOf(isFirst ? (byte) 1 : (byte) 0), Byte.valueOf(isLast ? (byte) 1 : (byte) 0), Byte.valueOf(isOnly ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16609444)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16609444);
            return;
        }
        int baseGap = DensityUtils.dp2px(isFirst ? 6.0f : 10.0f);
        FrameLayout.LayoutParams tagParams = (FrameLayout.LayoutParams) this.tagTextView.getLayoutParams();
        FrameLayout.LayoutParams subtitleParams = (FrameLayout.LayoutParams) this.subtitleView.getLayoutParams();
        // With isFirst set, baseGap is 6dp, so the subtitle sits SPACING_LARGE + 3dp down and the tag
        // SPACING_LARGE + 9dp down. Without isFirst, baseGap is 10dp, the subtitle sits SPACING_LARGE + 7dp
        // down and the tag's top margin is 0.
        subtitleParams.topMargin = (SPACING_LARGE + baseGap) - this.itemMargin;
        if (isFirst) {
            tagParams.topMargin = SPACING_LARGE + baseGap + this.itemMargin;
            this.subtitleView.setBackground(getResources().getDrawable(R.drawable.fb));
        } else {
            this.subtitleView.setBackground(getResources().getDrawable(R.drawable.fa));
            tagParams.topMargin = 0;
        }
        if (isLast) {
            // When isLast, the tag height equals the subtitle's top margin, so the strip ends
            // level with the subtitle; the other branch changes only the height, so the width
            // keeps whatever value it already had.
            tagParams.height = (SPACING_LARGE + baseGap) - this.itemMargin;
            tagParams.width = DensityUtils.dp2px(0.5f);
        } else {
            tagParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Reassigning the params makes the views pick up the changed margins and sizes on the next
        // layout pass.
        this.subtitleView.setLayoutParams(subtitleParams);
        this.tagTextView.setLayoutParams(tagParams);
        if (isOnly) {
            this.tagTextView.setVisibility(View.GONE);
        } else {
            this.tagTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves the child views by id; the casts throw ClassCastException if the layout puts a
     * different view type under one of these ids.
     */
    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5654981)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5654981);
            return;
        }
        this.tagTextView = (TextView) view.findViewById(R.id.b5q);
        this.subtitleView = (TextView) view.findViewById(R.id.b5p);
        this.contentContainer = (LinearLayout) view.findViewById(R.id.ao9);
        this.footerBlock = (HeadLineFooterBlock) view.findViewById(R.id.a87);
        this.dividerView = view.findViewById(R.id.ajx);
        this.paddingLayout = (RelativeLayout) view.findViewById(R.id.b5r);
    }

    /**
     * Rebuilds contentContainer for recommendFeed; isFirst, isLast and isOnly give the item's
     * place in its list and go to applyLayoutMargins, and templates is read only on the
     * per-template path.
     */
    public void bindFeed(final RecommendFeed recommendFeed, List<FeedTemplate> templates, boolean isFirst, boolean isLast, boolean isOnly, KnbNavigator knbNavigator) {
        Object[] objArr = {recommendFeed, templates, Byte.valueOf(isFirst ? (byte) 1 : (byte) 0), Byte.valueOf(isLast ? (byte) 1 : (byte) 0), Byte.valueOf(isOnly ? (byte) 1 : (byte) 0), knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14815048)) {
            // A null feed returns before anything is cleared, so the previous content and the
            // previous share listener stay in place.
            if (recommendFeed == null) {
                return;
            }
            // The view is rebound for each feed, so the old children are removed before new ones
            // are added.
            this.contentContainer.removeAllViews();
            this.dividerView.setVisibility(View.VISIBLE);
            // Top padding applies only when both isFirst and showPadding hold. The constructor sets
            // showPadding to true.
            if (isFirst && this.showPadding) {
                this.paddingLayout.setPadding(0, SPACING_LARGE, 0, 0);
            } else {
                this.paddingLayout.setPadding(0, 0, 0, 0);
            }
            ((RelativeLayout.LayoutParams) this.contentContainer.getLayoutParams()).topMargin = isFirst ? DensityUtils.dp2px(5.0f) : DensityUtils.dp2px(10.0f);
            // A 15dp right inset is the default; custom types 11 to 14 reset it to 0 further down.
            this.contentContainer.setPadding(0, 0, DensityUtils.dp2px(15.0f), 0);
            // A positive custom type wins over templateId, so the news, media and template paths
            // run only when it is 0 or less.
            int feedCustomType = HeadLineUtils.getFeedCustomType(recommendFeed);
            if (feedCustomType > 0) {
                // Gson returns null for a null subContent string, which ends the bind just below;
                // malformed JSON throws out of bindFeed instead.
                RecommendFeed.SubContent subContent = (RecommendFeed.SubContent) new Gson().fromJson(recommendFeed.subContent, new TypeToken<RecommendFeed.SubContent>() {
                }.getType());
                if (subContent == null) {
                    // This return also skips applyLayoutMargins and the share listener binding at
                    // the end of the method.
                    return;
                }
                if (feedCustomType == 10) {
                    HeadlineRecommendFeedView headlineRecommendFeedView = new HeadlineRecommendFeedView(getContext());
                    headlineRecommendFeedView.setData(subContent);
                    this.contentContainer.addView(headlineRecommendFeedView);
                } else if (feedCustomType != 11 && feedCustomType != 12 && feedCustomType != 14 && feedCustomType != 13) {
                } else {
                    // Types 11 to 14 use a HeadlineBlockView with no right inset, so it spans the
                    // container's full width.
                    this.contentContainer.setPadding(0, 0, 0, 0);
                    HeadlineBlockView customFeedView = new HeadlineBlockView(getContext());
                    customFeedView.bindData(1, subContent, feedCustomType);
                    this.contentContainer.addView(customFeedView);
                }
                // Runs for every positive type whose subContent parsed, including types outside 10
                // to 14, which add no child.
                applyLayoutMargins(isFirst, isLast, isOnly);
            } else if (HeadLineTextId.isNews(recommendFeed.templateId)) {
                // content holds the text at index 0 and an optional thumbnail URL at index 1; a
                // null or short array falls back to empty strings. For content {"Title"} the
                // thumbnail is "", so a plain text view is built.
                String[] newsEntries = recommendFeed.content != null ? recommendFeed.content : new String[0];
                String newsText = newsEntries.length > 0 ? newsEntries[0] : "";
                String thumbnailUrl = newsEntries.length > 1 ? newsEntries[1] : "";
                FeedTemplate feedTemplate = new FeedTemplate();
                feedTemplate.content = newsText;
                feedTemplate.size = 16;
                // The size is fixed at 16; the color is #999999 when
                // HeadLineUtils.containsRecentId finds the feed id as a string, and #26282E
                // otherwise.
                feedTemplate.color = HeadLineUtils.containsRecentId(String.valueOf(recommendFeed.id)) ? "#999999" : "#26282E";
                View createTextView = !TextUtils.isEmpty(thumbnailUrl) ? createThumbnailRow(feedTemplate, thumbnailUrl, SPACING_SMALL) : createTextView(feedTemplate, 5, 3, 0, false);
                createTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (HeadLineFeedView.this.callback == null) {
                            return;
                        }
                        HeadLineFeedView.this.callback.onItemClick();
                    }
                });
                // Margins are applied before the row is added.
                applyLayoutMargins(isFirst, isLast, isOnly);
                this.contentContainer.addView(createTextView);
            } else if (recommendFeed.templateId == 21) {
                String[] mediaEntries = recommendFeed.content;
                // The media path needs at least three content entries; with fewer it returns,
                // leaving the container empty and skipping the share listener.
                if (mediaEntries == null || mediaEntries.length < 3) {
                    return;
                }
                HeadLineMediaItemView headLineMediaItemView = new HeadLineMediaItemView(getContext());
                headLineMediaItemView.setData(recommendFeed.content);
                // The first three entries become the share data, and entry 2 is also the link
                // opened on a tap.
                recommendFeed.shareVideoArr = new String[]{recommendFeed.content[0], recommendFeed.content[1], recommendFeed.content[2]};
                headLineMediaItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (HeadLineFeedView.this.callback == null) {
                            return;
                        }
                        HeadLineFeedView.this.callback.openLink(recommendFeed.content[2]);
                    }
                });
                // A 4dp spacer goes in ahead of the media item; its tag carries 10dp converted to
                // pixels as an Integer.
                View view = new View(getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(4.0f)));
                this.contentContainer.addView(view);
                view.setTag(Integer.valueOf(DensityUtils.dp2px(10.0f)));
                applyLayoutMargins(isFirst, isLast, isOnly);
                this.contentContainer.addView(headLineMediaItemView);
            } else if (templates == null) {
            } else {
                // With templates null nothing is added, though the share listener is still bound.
                // arrayList gathers the text views built below (textTypes 1, 0, 8 and 9) so that
                // bindCopyOnLongClick can act on them after the loop.
                ArrayList<View> arrayList = new ArrayList<>();
                for (int i = 0; i < templates.size(); i++) {
                    final FeedTemplate feedItem = templates.get(i);
                    int textType = feedItem.textType;
                    if (textType == 1) {
                        // createTemplateView builds a HeadlineScoreView; each such template
                        // reapplies the margins.
                        HeadlineScoreView headlineScoreView = createTemplateView(feedItem, 5, -1);
                        applyLayoutMargins(isFirst, isLast, isOnly);
                        this.contentContainer.addView(headlineScoreView);
                        arrayList.add(headlineScoreView);
                    } else if (textType == 0) {
                        View textView = createTextView(feedItem, 5, 3, FULL_CONTENT_WIDTH, true);
                        // Only the first template places the margins, and when the feed is
                        // myPublish it also inserts a tag view with a fixed label ahead of the
                        // text; later plain-text templates are just appended.
                        if (i == 0) {
                            if (!recommendFeed.myPublish) {
                                applyLayoutMargins(isFirst, isLast, isOnly);
                            } else {
                                View createTagView = createTagView(5, "\u6211\u53d1\u5e03\u7684");
                                applyLayoutMargins(isFirst, isLast, isOnly);
                                this.contentContainer.addView(createTagView);
                            }
                        }
                        this.contentContainer.addView(textView);
                        arrayList.add(textView);
                    } else if (textType == 8) {
                        // The text gets a 16dp drawable on its left with 4dp padding; content
                        // entry 2, when present, becomes the feed's uniqueImgUrl.
                        TextView iconTextView = (TextView) createTextView(feedItem, 5, 2, this.contentWidth, false);
                        Drawable drawable = getResources().getDrawable(R.drawable.aht);
                        drawable.setBounds(0, 0, DensityUtils.dp2px(16.0f), DensityUtils.dp2px(16.0f));
                        iconTextView.setCompoundDrawablePadding(DensityUtils.dp2px(4.0f));
                        iconTextView.setCompoundDrawables(drawable, null, null, null);
                        applyLayoutMargins(isFirst, isLast, isOnly);
                        String[] feedEntries = recommendFeed.content;
                        if (feedEntries != null && feedEntries.length > 2) {
                            recommendFeed.uniqueImgUrl = feedEntries[2];
                        }
                        this.contentContainer.addView(iconTextView);
                        arrayList.add(iconTextView);
                    } else if (textType == 9) {
                        // A horizontal row: a 16dp icon with a 7dp top and a 4dp right margin,
                        // then text narrowed by 20dp, which is the icon width plus that right
                        // margin.
                        LinearLayout linearLayout = new LinearLayout(getContext());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        ImageView imageView = new ImageView(getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(16.0f), DensityUtils.dp2px(16.0f));
                        layoutParams.rightMargin = DensityUtils.dp2px(4.0f);
                        layoutParams.topMargin = DensityUtils.dp2px(7.0f);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageResource(R.drawable.aio);
                        linearLayout.addView(imageView);
                        linearLayout.addView((TextView) createTextView(feedItem, 5, 3, this.contentWidth - DensityUtils.dp2px(20.0f), false));
                        applyLayoutMargins(isFirst, isLast, isOnly);
                        this.contentContainer.addView(linearLayout);
                        arrayList.add(linearLayout);
                    } else if (textType == 3) {
                        // Two images share one ConstraintLayout. placeholderView is a fixed
                        // IMAGE_HEIGHT square placeholder, and uniqueImageView receives the bitmap.
                        // The placeholder is added first, so the loaded image draws above it.
                        final RoundImageView uniqueImageView = new RoundImageView(getContext());
                        uniqueImageView.setRadius(5.0f);
                        final RoundImageView placeholderView = new RoundImageView(getContext());
                        placeholderView.setRadius(5.0f);
                        placeholderView.setLayoutParams(new ConstraintLayout.LayoutParams(IMAGE_HEIGHT, IMAGE_HEIGHT));
                        placeholderView.setImageResource(R.drawable.id);
                        // A nonempty thumbnail is used as is; otherwise a URL is built from the
                        // full image in content.
                        String imageUrl = !TextUtils.isEmpty(feedItem.thumbnail) ? feedItem.thumbnail : ImageUrlBuilder.buildDefaultImageUrl(feedItem.content, 0, 540, 3);
                        // Loading is asynchronous. On failure nothing changes, so the placeholder
                        // stays visible; on success the bitmap is shown, resized by
                        // HeadLineUtils.fitRoundImage from IMAGE_HEIGHT, IMAGE_MIN_HEIGHT and
                        // FULL_CONTENT_WIDTH, and the placeholder is hidden.
                        this.imageLoader.loadIntoImageMWH(imageUrl, new ImageLoadCallback() {
                            @Override
                            public void onLoadFailed(Exception exc) {
                            }

                            @Override
                            public void onLoadSuccess(Bitmap bitmap) {
                                RoundImageView targetView;
                                if (bitmap != null && (targetView = uniqueImageView) != null) {
                                    targetView.setImageBitmap(bitmap);
                                    HeadLineUtils.fitRoundImage(BaseFeedBlock.IMAGE_HEIGHT, uniqueImageView, bitmap, BaseFeedBlock.IMAGE_MIN_HEIGHT, BaseFeedBlock.FULL_CONTENT_WIDTH);
                                }
                                // the placeholder is hidden once loading finishes
                                RoundImageView placeholderImage = placeholderView;
                                if (placeholderImage == null) {
                                    return;
                                }
                                placeholderImage.setVisibility(View.GONE);
                            }
                        });
                        uniqueImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (HeadLineFeedView.this.callback == null) {
                                    return;
                                }
                                HeadLineFeedView.this.callback.onUniqueImageClick();
                            }
                        });
                        // The pair is wrapped in a content-sized ConstraintLayout 6dp below the
                        // previous child; this path does not call applyLayoutMargins.
                        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
                        constraintLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ((LinearLayout.LayoutParams) constraintLayout.getLayoutParams()).topMargin = DensityUtils.dp2px(6.0f);
                        constraintLayout.addView(placeholderView);
                        constraintLayout.addView(uniqueImageView);
                        this.contentContainer.addView(constraintLayout);
                        // uniqueImgUrl records the full image URL from content, not the thumbnail.
                        recommendFeed.uniqueImgUrl = feedItem.content;
                    } else if (textType == 4) {
                        // content and thumbnails are comma-separated lists split by HeadLineUtils;
                        // the first full image becomes uniqueImgUrl, and a tap reports the tapped
                        // position to onImageClick.
                        ArrayList<String> splitCommaList = HeadLineUtils.splitCommaList(feedItem.content);
                        if (splitCommaList.size() > 0) {
                            recommendFeed.uniqueImgUrl = splitCommaList.get(0);
                        }
                        ImageGridLayout createMultiImageView = createMultiImageView(HeadLineUtils.splitCommaList(feedItem.thumbnails), splitCommaList, 5, new Action1<Integer>() {
                            @Override
                            public void call(Integer position) {
                                if (HeadLineFeedView.this.callback == null) {
                                    return;
                                }
                                HeadLineFeedView.this.callback.onImageClick(position);
                            }
                        });
                        this.contentContainer.addView(createMultiImageView);
                    } else if (textType == 5) {
                        // The video card shows the cover and, on a tap, hands the whole template
                        // to onVideoClick.
                        View createImageCard = createImageCard(feedItem.cover, recommendFeed.videoDirection, 5, new Action1<String>() {
                            @Override
                            public void call(String str4) {
                                if (HeadLineFeedView.this.callback == null) {
                                    return;
                                }
                                HeadLineFeedView.this.callback.onVideoClick(feedItem);
                            }
                        }, true);
                        // share title is the first plain text template of the feed
                        Iterator<FeedTemplate> it = templates.iterator();
                        String shareTitle = "";
                        while (true) {
                            if (it.hasNext()) {
                                FeedTemplate next = it.next();
                                if (next.textType == 0) {
                                    shareTitle = next.content;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // Share data is title, link and cover; the link is jumpUrl with the feed
                        // id appended by string concatenation, so jumpUrl "page?id=" and id 42
                        // give "page?id=42", and a null jumpUrl gives "null42".
                        recommendFeed.shareVideoArr = new String[]{shareTitle, feedItem.jumpUrl + recommendFeed.id, feedItem.cover};
                        this.contentContainer.addView(createImageCard);
                    }
                }
                // Long-click copying is bound only to the text views collected above, not to
                // images or video.
                HeadLineUtils.bindCopyOnLongClick(arrayList, getContext());
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14815048);
            return;
        }
        // Reached on every path except the early returns; each bind replaces the share listener
        // rather than adding another.
        this.footerBlock.getShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HeadLineFeedView.this.callback == null) {
                    return;
                }
                HeadLineFeedView.this.callback.share();
            }
        });
    }

    /**
     * Stores the source string in the footer block's sourceTag field.
     */
    public void setBroadcastFrom(String source) {
        this.footerBlock.sourceTag = source;
    }

    /**
     * Each handler reads this field at tap time, so replacing it redirects all of them at once,
     * and null turns taps off.
     */
    public void setHeadLinePolymerizeCallback(FeedActionCallback feedActionCallback) {
        this.callback = feedActionCallback;
    }

    public HeadLineFeedView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7969568)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7969568);
        }
    }

    /**
     * Does the real setup in a fixed order: showPadding, then imageLoader, then initViews, which
     * inflates the layout and wires the footer.
     */
    public HeadLineFeedView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10349140)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10349140);
            return;
        }
        this.showPadding = true;
        this.imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        initViews();
    }
}
