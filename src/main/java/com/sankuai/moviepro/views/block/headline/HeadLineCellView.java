/*
 * Renders one headline feed item as a vertical cell: a publisher header with avatar, name, tag and
 * follow label, then a content area rebuilt on every bind, a topic row and a footer. bindFeed
 * picks the content from three sources in priority order: a positive custom type parsed from JSON
 * sub-content, the fixed media template 21, or the list of FeedTemplate entries, each of which
 * adds views. While building, it writes share and image data back into the bound feed
 * (shareVideoArr, uniqueImgUrl). Each user action in the header, content and footer goes to a
 * single FeedActionCallback, which is checked for null before every use.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.block.headline.callback.FeedActionCallback;
import com.sankuai.moviepro.views.block.headline.custom.HeadlineBlockView;
import com.sankuai.moviepro.views.customviews.CircleImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.img.ImageGridLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HeadLineCellView extends BaseFeedBlock {

    public RoundImageView avatarImage;
    public TextView publisherNameText;
    public TextView feedTagText;
    public HeadLineFooterBlock footerBlock;
    public LinearLayout contentContainer;
    public RelativeLayout.LayoutParams contentParams;
    public TextView attentionText;
    public HeadLineTopicBlock topicBlock;
    /**
     * Holds the feed from the latest bindFeed that got past its null check. setPublisherAvatar
     * reads it, so it must be assigned before that call.
     */
    public RecommendFeed feed;
    public View dividerView;
    public ImageLoader imageLoader3;
    public CircleImageView circleAvatarImage;
    /**
     * Set through setHeadLineCellCallback. When it is null, every listener in this cell simply
     * ignores the tap.
     */
    public FeedActionCallback callback;

    public HeadLineCellView(Context context) {
        super(context);
        imageLoader3 = ProviderLoader.getProvider(context, ImageLoader.class);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        LinearLayout.inflate(getContext(), R.layout.p3, this);
        footerBlock = findViewById(R.id.a87);
        avatarImage = findViewById(R.id.aee);
        circleAvatarImage = findViewById(R.id.ad8);
        publisherNameText = findViewById(R.id.bz8);
        feedTagText = findViewById(R.id.bz9);
        contentContainer = findViewById(R.id.a85);
        attentionText = findViewById(R.id.bz1);
        topicBlock = findViewById(R.id.a89);
        dividerView = findViewById(R.id.ajw);
        attentionText.setVisibility(View.GONE);
        // Both avatar views and the header view share one handler that forwards to onJumpClick, so
        // whichever avatar is visible behaves the same.
        setClickHeadContent(avatarImage);
        setClickHeadContent(circleAvatarImage);
        setClickHeadContent(findViewById(R.id.an0));

        // The footer reports the approve state as an Integer, which is passed unchanged to
        // onFeedbackClick.
        footerBlock.setApproveClickMge(new Action1<Integer>() {
            @Override
            public void call(Integer state) {
                if (callback != null) {
                    callback.onFeedbackClick(state);
                }
            }
        });

        footerBlock.sourceTag = "headline";
        // Keeps the container's own params object. bindFeed adds a rule to it and reassigns it
        // near the end of each bind.
        contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
    }

    @Override
    public void onTextExpanded() {
        if (callback != null) {
            callback.onFullTextClick();
        }
    }

    /**
     * Rebinds every header, content and footer view for one feed. position gates the two header
     * labels, and firstPageOnTop hides the divider while keeping its space (INVISIBLE, not GONE).
     */
    public void bindFeed(RecommendFeed feed, List<FeedTemplate> templateList, int position, boolean firstPageOnTop, KnbNavigator navigator) {
        // A null feed returns at once, so the cell keeps whatever the previous bind showed.
        if (feed == null) {
            return;
        }
        this.feed = feed;
        HeadLineUtils.setHtmlTextOrHide(feed.publisherBody, publisherNameText);

        // The feed tag shows only at position 1 or below: positions 0 and 1 show a non-empty tag,
        // and position 2 never does.
        if (position <= 1 && !TextUtils.isEmpty(feed.feedTag)) {
            feedTagText.setVisibility(VISIBLE);
            feedTagText.setText(feed.feedTag);
        } else {
            feedTagText.setVisibility(GONE);
        }

        // The follow label needs a followed feed and a position from 1 to 4. Position 0 or 5 hides
        // it even when the publisher is followed.
        if (position >= 1 && position <= 4 && feed.attentioned) {
            attentionText.setVisibility(VISIBLE);
            attentionText.setText("已关注");
        } else {
            attentionText.setVisibility(GONE);
        }

        if (firstPageOnTop) {
            dividerView.setVisibility(INVISIBLE);
        } else {
            dividerView.setVisibility(VISIBLE);
        }

        topicBlock.setData(feed.otherHotDesc, feed.otherJumpUrl, navigator);
        // Cells are rebound, so the content area is emptied first, and every branch below adds
        // fresh views.
        contentContainer.removeAllViews();

        // Calling equals on the literals means a null publisherType counts as not platform and
        // gets the rounded avatar.
        boolean isPlatform = "官方".equals(feed.publisherType) ||
                "媒体".equals(feed.publisherType);
        publisherNameText.setTextColor(getResources().getColor(R.color.i3));
        setPublisherAvatar(isPlatform, feed.followeeType);

        // The default insets of 55dp left and 15dp right are restored on each bind, because the
        // block-view branch below sets them to zero.
        contentContainer.setPadding(DensityUtils.dp2px(55.0F), 0, DensityUtils.dp2px(15.0F), 0);
        int feedCustomType = HeadLineUtils.getFeedCustomType(feed);
        // A positive custom type wins over both the media template and the template list. A
        // positive value outside 10 to 14 adds no content view.
        if (feedCustomType > 0) {
            Type type = new TypeToken<RecommendFeed.SubContent>() {
            }.getType();
            // If Gson yields null, the method returns here, before the layout params, footer and
            // share listener are bound.
            RecommendFeed.SubContent subContent = new Gson().fromJson(feed.subContent, type);
            if (subContent == null) {
                return;
            }

            if (feedCustomType == 10) {
                HeadlineRecommendFeedView recommendFeedView = new HeadlineRecommendFeedView(getContext());
                recommendFeedView.setData(subContent);
                contentContainer.addView(recommendFeedView);
            } else if (feedCustomType == 11 ||
                    feedCustomType == 12 ||
                    feedCustomType == 13 ||
                    feedCustomType == 14) {
                // Types 11 to 14 share one block view, which is passed the type. Only this branch
                // zeroes the container padding, so the block spans the full width.
                HeadlineBlockView headlineBlockView = new HeadlineBlockView(getContext());
                headlineBlockView.bindData(0, subContent, feedCustomType);
                contentContainer.setPadding(0, 0, 0, 0);
                contentContainer.addView(headlineBlockView);
            }
        } else if (feed.templateId == 21) {
            // Template 21 needs at least three content entries, since the share array below copies
            // indices 0 to 2. With fewer it returns before the footer is bound.
            if (feed.content == null || feed.content.length < 3) {
                return;
            }
            HeadLineMediaItemView mediaItemView = new HeadLineMediaItemView(getContext());
            mediaItemView.setData(feed.content);
            // The first three content entries become the share data, and index 2 is also the link
            // opened on tap.
            feed.shareVideoArr = new String[]{feed.content[0], feed.content[1], feed.content[2]};
            mediaItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.openLink(feed.content[2]);
                    }
                }
            });
            // A bare 3dp-high view is added above the media item as spacing.
            View imitationHeader = new View(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(3.0F));
            imitationHeader.setLayoutParams(params);
            contentContainer.addView(imitationHeader);
            contentContainer.addView(mediaItemView);
        } else if (templateList != null && templateList.size() > 0) {
            // This rule places the content below the header view. It takes effect when the params
            // are reassigned after the branches.
            contentParams.addRule(RelativeLayout.BELOW, R.id.an0);

            // Collects the views that carry text, which later get long-press copy. Image, grid and
            // video views are left out.
            List<View> textViews = new ArrayList<>();
            for (int i = 0; i < templateList.size(); i++) {
                FeedTemplate template = templateList.get(i);
                if (template.textType == 1) {
                    HeadlineScoreView scoreView = createTemplateView(template, 1, -1);
                    contentContainer.addView(scoreView);
                    textViews.add(scoreView);

                } else if (template.textType == 0) {
                    // The first entry may run to 3 lines and any later text entry to 2. For
                    // example, a text at index 0 gets 3 lines and one at index 2 gets 2.
                    int maxLines = i == 0 ? 3 : 2;
                    View contentText = createTextView(template, 1, maxLines, contentWidth, true);
                    contentContainer.addView(contentText);
                    textViews.add(contentText);
                } else if (template.textType == 8) {
                    TextView contentText = (TextView) createTextView(template, 1, 1, contentWidth, false);
                    Drawable drawable = getResources().getDrawable(R.drawable.aht);
                    // setCompoundDrawables draws only at the drawable's own bounds, so the icon is
                    // sized to 12 by 15dp before it is placed left of the single-line text.
                    drawable.setBounds(0, 0, DensityUtils.dp2px(12.0F), DensityUtils.dp2px(15.0F));
                    contentText.setCompoundDrawablePadding(DensityUtils.dp2px(3.0F));
                    contentText.setCompoundDrawables(drawable, null, null, null);
                    // With at least three content entries, index 2 becomes the feed's image url.
                    // Any later image-bearing template in the loop overwrites it, so the last one
                    // wins.
                    if (feed.content != null && feed.content.length > 2) {
                        feed.uniqueImgUrl = feed.content[2];
                    }

                    contentContainer.addView(contentText);
                    textViews.add(contentText);

                } else if (template.textType == 9) {
                    LinearLayout lineLayout = new LinearLayout(getContext());
                    lineLayout.setOrientation(LinearLayout.HORIZONTAL);

                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F));
                    imageParams.rightMargin = DensityUtils.dp2px(4.0F);
                    imageParams.topMargin = DensityUtils.dp2px(7.0F);
                    imageView.setLayoutParams(imageParams);
                    imageView.setImageResource(R.drawable.aio);
                    lineLayout.addView(imageView);

                    TextView textView = (TextView) createTextView(template, 1, 3,
                            contentWidth - DensityUtils.dp2px(20.0F), false);
                    lineLayout.addView(textView);
                    if (feed.content != null && feed.content.length > 2) {
                        feed.uniqueImgUrl = feed.content[2];
                    }
                    textViews.add(lineLayout);
                    contentContainer.addView(lineLayout);


                } else if (template.textType == 3) {

                    RoundImageView imageView = new RoundImageView(getContext());
                    imageView.setBorderRes(R.color.g7, 0.6f);
                    imageView.setRadius(5f);

                    // A placeholder sits under the real image and is hidden only in onLoadSuccess.
                    // If the load fails, the placeholder stays visible.
                    RoundImageView backgroundImage = new RoundImageView(getContext());
                    backgroundImage.setRadius(5f);

                    ConstraintLayout.LayoutParams imageParams = new ConstraintLayout.LayoutParams(IMAGE_HEIGHT, IMAGE_HEIGHT);
                    backgroundImage.setLayoutParams(imageParams);
                    backgroundImage.setImageResource(R.drawable.id);

                    // Uses the template thumbnail when present. Otherwise it builds a url from the
                    // content with the screen height in dp as an argument; for example, a 1920px
                    // screen at density 3 gives 640.
                    String url = !TextUtils.isEmpty(template.thumbnail) ? template.thumbnail : ImageUrlBuilder.buildDefaultImageUrl(template.content, 0,
                            DensityUtils.px2dp(DensityUtils.getScreenHeight()), 3);
                    imageLoader3.loadIntoImageMWH(url, new ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            if (bitmap != null && imageView != null) {
                                imageView.setImageBitmap(bitmap);
                                HeadLineUtils.fitRoundImage(IMAGE_HEIGHT, imageView, bitmap, IMAGE_MIN_HEIGHT, FULL_CONTENT_WIDTH);
                            }
                            if (backgroundImage != null) {
                                backgroundImage.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e) {

                        }
                    });
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callback != null) {
                                callback.onUniqueImageClick();
                            }
                        }
                    });

                    ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
                    constraintLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ((LinearLayout.LayoutParams) constraintLayout.getLayoutParams()).topMargin = DensityUtils.dp2px(6.0F);
                    // The placeholder is added first so the real image is drawn over it.
                    constraintLayout.addView(backgroundImage);
                    constraintLayout.addView(imageView);
                    contentContainer.addView(constraintLayout);
                    // The content url, not the thumbnail, is stored as the feed's image url.
                    feed.uniqueImgUrl = template.content;
                } else if (template.textType == 4) {
                    // content and thumbnails are each split on commas. The first content entry, if
                    // there is one, becomes the feed's image url, and a tapped grid index goes to
                    // onImageClick.
                    ArrayList<String> sImageList = HeadLineUtils.splitCommaList(template.content);
                    if (sImageList.size() > 0) {
                        feed.uniqueImgUrl = sImageList.get(0);
                    }
                    ArrayList<String> bImageList = HeadLineUtils.splitCommaList(template.thumbnails);
                    ImageGridLayout imageGridLayout = createMultiImageView(bImageList, sImageList, 5, new Action1<Integer>() {
                        @Override
                        public void call(Integer index) {
                            if (callback != null) {
                                callback.onImageClick(index);
                            }
                        }
                    });
                    contentContainer.addView(imageGridLayout);
                } else if (template.textType == 5) {
                    String cover = template.cover;
                    int videoDirection = feed.videoDirection;
                    View imageView = createImageCard(cover, videoDirection, 5, new Action1<String>() {
                        @Override
                        public void call(String s) {
                            if (callback != null) {
                                callback.onVideoClick(template);
                            }
                        }
                    }, false);
                    //分享内容取第一段文字，分享链接为跳转链接加动态 id
                    String shareContent = "";
                    // Scans the whole template list, so a text placed after the video still
                    // supplies the share text. With no text entry the share text stays empty.
                    for (FeedTemplate temp : templateList) {
                        if (temp.textType == 0) {
                            shareContent = temp.content;
                            break;
                        }
                    }
                    // The cover becomes the third share entry. The link is built by string
                    // concatenation: a jump url ending in "id=" with feed id 42 gives one ending
                    // in "id=42".
                    feed.shareVideoArr = new String[]{shareContent, template.jumpUrl + feed.id, template.cover};
                    contentContainer.addView(imageView);
                }
            }
            // Long-press copy is attached once, after the loop has built every collected view.
            HeadLineUtils.bindCopyOnLongClick(textViews, getContext());
        }
        // Reassigning the params applies the BELOW rule added above. The rule stays on this shared
        // object for later binds.
        contentContainer.setLayoutParams(contentParams);
        footerBlock.bindData(feed, navigator);
        // The share listener is set after footerBlock.bindData on every bind.
        footerBlock.getShareView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.share();
                }
            }
        });
    }


    /**
     * Platform publishers get the circular avatar, and others get the rounded one with 3dp
     * corners. With no avatar url, the rounded view falls back to a drawable chosen by type: one
     * for 1 or 6, one for 2 or 3, and a default for any other value. It reads this.feed, so a feed
     * must already be bound.
     */
    public final void setPublisherAvatar(boolean isPlatform, int type) {
        if (isPlatform) {
            circleAvatarImage.setVisibility(VISIBLE);
            avatarImage.setVisibility(GONE);
            if (TextUtils.isEmpty(feed.publisherAvatar)) {
                circleAvatarImage.setImageResource(R.drawable.id);
            } else {
                String avatarUrl = ImageUrlBuilder.buildDefaultImageUrl(
                        feed.publisherAvatar, ImageSizeConfig.CIRCLE_AVATAR_SIZE);
                circleAvatarImage.setImageUrl(avatarUrl).loadImage();
            }
            return;
        }
        circleAvatarImage.setVisibility(GONE);
        avatarImage.setVisibility(VISIBLE);
        avatarImage.setRadius(3.0F);
        if (TextUtils.isEmpty(feed.publisherAvatar)) {
            if (type == 1 || type == 6) {
                avatarImage.setImageResource(R.drawable.kr);
            } else if (type == 2 || type == 3) {
                avatarImage.setImageResource(R.drawable.ks);
            } else {
                avatarImage.setImageResource(R.drawable.id);
            }
        } else {
            String avatarUrl = ImageUrlBuilder.buildDefaultImageUrl(
                    feed.publisherAvatar, ImageSizeConfig.AVATAR_SIZE);
            avatarImage.setImageUrl(avatarUrl).loadImage();
        }
    }

    private void setClickHeadContent(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onJumpClick();
                }
            }
        });
    }

    public void setHeadLineCellCallback(FeedActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Passes the flag to the footer's like view rather than hiding the whole footer.
     */
    public void setFooterVisible(boolean visible) {
        footerBlock.updateLikeView(visible);
    }
}
