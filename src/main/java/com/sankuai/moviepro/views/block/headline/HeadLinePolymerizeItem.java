/*
 * Builds one row of the headline feed. bindFeed clears the sub-content container, picks a layout
 * branch from the feed's sub-content type or its template id, fills the container with the
 * matching child views, and routes their clicks to the HeadLineItemCallback. updateLineStyle
 * places the left timeline line and dot for the row's position in the list. Click handlers read
 * the callback field only when a click happens, so the callback can be set before or after
 * binding. Several branches also write share data (shareVideoArr, uniqueImgUrl) back onto the feed
 * object.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.BitmapLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.drarevel.android.serviceloader.MovieServiceLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.model.entities.headline.HeadLineTextId;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.modules.knb.JumpHandler;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.block.headline.callback.HeadLineItemCallback;
import com.sankuai.moviepro.views.block.headline.custom.CustomHeadLineBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.img.ImageGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HeadLinePolymerizeItem extends BaseHeadLineItem {
    /**
     * Each PatchProxy guard below checks this field; when it redirects a method, the call is
     * dispatched through it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives every click and the recycle event from this row; each use checks it for null first,
     * so a row without a callback ignores clicks.
     */
    public HeadLineItemCallback callback;
    @BindView(R.id.b5q)
    public TextView leftLineView;
    @BindView(R.id.b5p)
    public TextView leftCircleView;
    @BindView(R.id.ao9)
    public LinearLayout subContent;
    @BindView(R.id.a87)
    public HeadLineFooterBlock footerBlock;

    @BindView(R.id.ajx)
    public View lineView;
    @BindView(R.id.b5r)
    public RelativeLayout root;
    /**
     * Set to true in the constructor; while true, the first row gets topPadding on root in
     * bindFeed.
     */
    public boolean topPaddingEnabled;

    /**
     * Looked up once in the constructor and used only to load single images (textType 3).
     */
    public ImageLoader imageLoader;

    /**
     * Dot radius, 3dp in pixels, used in updateLineStyle to offset the dot and the line from the
     * dot's centre.
     */
    public int circleRadius;

    /**
     * Chains through the two-argument constructor to the three-argument one, so inflation and
     * field setup are finished before this body runs.
     */
    public HeadLinePolymerizeItem(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3714461)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3714461);
            return;
        }
    }

    private HeadLinePolymerizeItem(Context context, AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, 7969568)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, 7969568);
            return;
        }
    }

    /**
     * All construction ends here; the superclass always receives defStyle 0, whatever defStyleAttr
     * is passed.
     */
    private HeadLinePolymerizeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, 10349140)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, 10349140);
            return;
        }
        this.topPaddingEnabled = true;
        // Must be set before any bindFeed call that reaches a textType 3 template.
        imageLoader = (ImageLoader) MovieServiceLoader.getService(context, ImageLoader.class);
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6594594)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6594594);
            return;
        }
        // The layout has to be inflated into this view before ButterKnife.bind, because the
        // generated binding looks up required views by id and throws if one is absent.
        inflate(getContext(), R.layout.zk, this);
        ButterKnife.bind(this);
        circleRadius = DensityUtils.dp2px(3.0f);

        // Forwards the footer's approve click, with its id, to the callback.
        footerBlock.setApproveClickMge(new Action1<Integer>() {
            @Override
            public void call(Integer id) {
                if (callback != null) {
                    callback.onApproveClick(id);
                }
            }
        });
    }

    /**
     * Writes straight into the bound footer block, so it relies on the constructor having already
     * run initView.
     */
    public void setBroadcastFrom(String broadcastFrom) {
        footerBlock.broadcastFrom = broadcastFrom;
    }

    /**
     * Only notifies the callback; the old child views stay in place until the next bindFeed clears
     * them.
     */
    @Override
    public final void onRecycle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6652764)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6652764);
            return;
        }
        if (callback != null) {
            callback.onRecycled();
        }
    }

    /**
     * Rebuilds the row for feed. list is read only when the feed has no JSON sub-content and is
     * neither news nor template 21. isFirst picks the first-row spacing and dot, isFirstAlways
     * shortens the line, and isLast hides it. A null feed returns before anything is cleared, so
     * the previous contents remain.
     */
    public final void bindFeed(final RecommendFeed feed, List<FeedTemplate> list, boolean isFirst, boolean isFirstAlways, boolean isLast, JumpHandler jumpHandler) {
        if (PatchProxy.isSupport(new Object[]{feed, list, isFirst ? (byte) 1 : (byte) 0, isFirstAlways ? (byte) 1 : (byte) 0, isLast ? (byte) 1 : (byte) 0, jumpHandler}, this, changeQuickRedirect, 14815048)) {
            PatchProxy.accessDispatch(new Object[]{feed, list, isFirst ? (byte) 1 : (byte) 0, isFirstAlways ? (byte) 1 : (byte) 0, isLast ? (byte) 1 : (byte) 0, jumpHandler}, this, changeQuickRedirect, 14815048);
            return;
        }
        if (feed == null) {
            return;
        }
        // Clearing first is what lets a recycled row be bound again without old children piling
        // up.
        subContent.removeAllViews();
        lineView.setVisibility(VISIBLE);

        // topPadding and the width and size values used below are inherited from BaseHeadLineItem.
        if (isFirst && topPaddingEnabled) {
            root.setPadding(0, topPadding, 0, 0);
        } else {
            root.setPadding(0, 0, 0, 0);
        }

        ((RelativeLayout.LayoutParams) subContent.getLayoutParams()).topMargin = isFirst ? DensityUtils.dp2px(5.0f)
                : DensityUtils.dp2px(10.0f);
        // The default 15dp right padding is reset to 0 in the custom-block branch.
        subContent.setPadding(0, 0, DensityUtils.dp2px(15.0f), 0);

        // A positive type means feed.subContent holds JSON for a SubContent; zero or a negative
        // value falls through to the template-based branches.
        int type = TextViewUtils.getSubContentType(feed);
        if (type > 0) {
            // the feed carries its content as JSON
            Type contentType = new TypeToken<RecommendFeed.SubContent>() {
            }.getType();

            RecommendFeed.SubContent subContent = new Gson().fromJson(feed.subContent, contentType);
            // Gson returns null for a null input string. In that case binding stops here, leaving
            // the container empty with no line update and no share listener set.
            if (subContent == null) return;
            // Only type 10 and types 11 to 14 add a view; any other positive type adds nothing but
            // still updates the line.
            if (type == 10) {
                HeadLineContentBlock headLineContentBlock = new HeadLineContentBlock(getContext());
                headLineContentBlock.setData(subContent);
                this.subContent.addView(headLineContentBlock);

            } else if (type == 11 || type == 12 || type == 14 || type == 13) {
                // The custom block fills the full width, so the 15dp right padding is removed.
                this.subContent.setPadding(0, 0, 0, 0);
                CustomHeadLineBlock customHeadLineBlock = new CustomHeadLineBlock(getContext());
                customHeadLineBlock.bindData(1, subContent, type);
                this.subContent.addView(customHeadLineBlock);
            }

            updateLineStyle(isFirst, isFirstAlways, isLast);
        } else {
            final View addView;
            // Title and description come from content[0] and content[1]; each falls back to ""
            // when the array is null or too short.
            if (HeadLineTextId.isNews(feed.templateId)) {
                String title = feed.content != null && feed.content.length > 0 ? feed.content[0] : "";
                String description = feed.content != null && feed.content.length > 1 ? feed.content[1] : "";

                FeedTemplate feedTemplate = new FeedTemplate();
                feedTemplate.content = title;
                feedTemplate.size = 16;
                // The title is grey when the feed id is marked read and dark otherwise.
                feedTemplate.color = TextViewUtils.isFeedRead(String.valueOf(feed.id)) ? "#999999" : "#26282E";

                // With no description, a single text view is used; otherwise a title-plus-subtitle
                // view limited to subTitleWidth is used.
                if (TextUtils.isEmpty(description)) {
                    addView = createTextView(feedTemplate, 5, 3, 0, false);
                } else {
                    addView = createTextView(feedTemplate, description, subTitleWidth);
                }

                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) callback.onNewsClick();
                    }
                });

                updateLineStyle(isFirst, isFirstAlways, isLast);

                subContent.addView(addView);
            } else if (feed.templateId == 21) {

                // Template 21 needs at least three content entries. With fewer, binding stops with
                // an empty container and no share listener set.
                if (feed.content == null || feed.content.length < 3) return;
                HeadLineDailySelectionBlock headLineDailySelectionBlock = new HeadLineDailySelectionBlock(getContext());
                headLineDailySelectionBlock.setData(feed.content);
                // The first three entries become the share array, and a click passes content[2] to
                // the callback.
                feed.shareVideoArr = new String[]{feed.content[0], feed.content[1], feed.content[2]};
                headLineDailySelectionBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            callback.onDailySelectionClick(feed.content[2]);
                        }
                    }
                });

                // A 4dp spacer goes in ahead of the block; its tag carries 10dp expressed in
                // pixels.
                final View emptyView = new View(getContext());
                emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(4.0f)));
                subContent.addView(emptyView);
                emptyView.setTag(DensityUtils.dp2px(10.0f));
                updateLineStyle(isFirst, isFirstAlways, isLast);
                subContent.addView(headLineDailySelectionBlock);

            } else if (list != null) {
                // Collects only the text-style children (types 1, 0, 8 and 9) for adjustSpacing at
                // the end; image, grid and video views are added to the container but left out of
                // this list.
                List<View> views = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    final FeedTemplate template = list.get(i);
                    if (template.textType == 1) {
                        HeadLineTextBlock sourceAuthor = createTextBlock(template, 5, -1);
                        updateLineStyle(isFirst, isFirstAlways, isLast);
                        subContent.addView(sourceAuthor);
                        views.add(sourceAuthor);

                    } else if (template.textType == 0) {
                        View textView = createTextView(template, 5, 3, titleWidth, true);
                        // Only when the first template entry is type 0 does this branch update the
                        // line, and it inserts the label ahead of the title when the feed is the
                        // user's own post.
                        if (i == 0) {
                            if (feed.myPublish) {
                                String text = "我发布的";
                                View labelView = createMyPublishLabel(5, text);
                                updateLineStyle(isFirst, isFirstAlways, isLast);
                                subContent.addView(labelView);
                            } else {
                                updateLineStyle(isFirst, isFirstAlways, isLast);
                            }
                        }
                        subContent.addView(textView);
                        views.add(textView);
                    } else if (template.textType == 8) {
                        // Type 8 shows at most two lines, with a 16dp icon on the left and a 4dp
                        // gap.
                        TextView textView = (TextView) createTextView(template, 5, 2, contentWidth, false);
                        Drawable drawable = getResources().getDrawable(R.drawable.aht);
                        drawable.setBounds(0, 0, DensityUtils.dp2px(16.0f), DensityUtils.dp2px(16.0f));
                        textView.setCompoundDrawablePadding(DensityUtils.dp2px(4.0f));
                        textView.setCompoundDrawables(drawable, null, null, null);
                        updateLineStyle(isFirst, isFirstAlways, isLast);

                        // content[2], when present, becomes the feed's unique image URL.
                        if (feed.content != null && feed.content.length > 2) {
                            feed.uniqueImgUrl = feed.content[2];
                        }

                        subContent.addView(textView);
                        views.add(textView);
                    } else if (template.textType == 9) {
                        LinearLayout warningLayout = new LinearLayout(getContext());
                        warningLayout.setOrientation(LinearLayout.HORIZONTAL);
                        ImageView warningImg = new ImageView(getContext());
                        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(16.0f), DensityUtils.dp2px(16.0f));
                        imgParams.rightMargin = DensityUtils.dp2px(4.0f);
                        imgParams.topMargin = DensityUtils.dp2px(7.0f);
                        warningImg.setLayoutParams(imgParams);
                        warningImg.setImageResource(R.drawable.aio);
                        warningLayout.addView(warningImg);
                        // The width is cut by 20dp, which covers the 16dp warning icon plus its
                        // 4dp right margin, so icon and text fit in contentWidth.
                        TextView textView = (TextView) createTextView(template, 5, 3, contentWidth - DensityUtils.dp2px(20.0f), false);
                        warningLayout.addView(textView);
                        updateLineStyle(isFirst, isFirstAlways, isLast);
                        subContent.addView(warningLayout);
                        views.add(warningLayout);
                    } else if (template.textType == 3) {
                        // The placeholder and the real image are stacked in one ConstraintLayout.
                        // The placeholder is added first, so the loaded image draws over it.
                        final RoundImageView riv = new RoundImageView(getContext());
                        riv.setRadius(5.0f);

                        final RoundImageView placeholderView = new RoundImageView(getContext());
                        placeholderView.setRadius(5.0f);
                        placeholderView.setLayoutParams(new ConstraintLayout.LayoutParams(imageSize, imageSize));
                        placeholderView.setImageResource(R.drawable.id);

                        // The thumbnail is used when it is non-empty; otherwise a quality-adjusted
                        // URL is built from the full image URL.
                        String url = TextUtils.isEmpty(template.thumbnail) ? ImageQualityUtils.getQualityUrl(template.content, new int[]{0, 540, 3}) : template.thumbnail;

                        imageLoader.loadIntoImageMWH(url, new BitmapLoadCallback() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap) {
                                if (bitmap != null && riv != null) {
                                    riv.setImageBitmap(bitmap);
                                    TextViewUtils.resizeImageView(imageSize, riv, bitmap, cornerRadius, borderWidth);
                                }

                                // The placeholder is hidden whenever the load succeeds, even when
                                // the bitmap is null; after a failed load it stays visible.
                                if (placeholderView != null) placeholderView.setVisibility(GONE);
                            }

                            @Override
                            public void onLoadFailed(Exception e) {

                            }
                        });
                        riv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (callback != null) {
                                    callback.onImageClick();
                                }
                            }
                        });
                        ConstraintLayout imgLayout = new ConstraintLayout(getContext());
                        imgLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        ((LinearLayout.LayoutParams) imgLayout.getLayoutParams()).topMargin = DensityUtils.dp2px(6.0f);
                        imgLayout.addView(placeholderView);
                        imgLayout.addView(riv);
                        subContent.addView(imgLayout);
                        // The share image is the full content URL, not the thumbnail that was
                        // loaded.
                        feed.uniqueImgUrl = template.content;
                    } else if (template.textType == 4) {
                        // Both URL lists are parsed from strings; the first full-size URL, if any,
                        // becomes the share image, and a click reports the tapped grid position.
                        final ArrayList<String> contents = TextViewUtils.parseUrlList(template.content);
                        ArrayList<String> thumbnails = TextViewUtils.parseUrlList(template.thumbnails);
                        if (contents.size() > 0) {
                            feed.uniqueImgUrl = contents.get(0);
                        }
                        ImageGridView imageGridView = createImageGrid(thumbnails, contents, 5, new Action1<Integer>() {
                            @Override
                            public void call(Integer pos) {
                                if (callback != null) {
                                    callback.onGridImageClick(pos);
                                }
                            }
                        });
                        subContent.addView(imageGridView);
                    } else if (template.textType == 5) {
                        View highLightVideoView = createVideoView(template.cover, feed.videoDirection, 5, new Action1<String>() {
                            @Override
                            public void call(String s) {
                                if (callback != null) {
                                    callback.onVideoClick(template);
                                }
                            }
                        }, true);
                        // The title is the content of the first type-0 entry in list, or "" if
                        // there is none.
                        String title = "";
                        for (FeedTemplate textTemplate : list) {
                            if (textTemplate.textType == 0) {
                                title = textTemplate.content;
                                break;
                            }
                        }
                        // The share link is jumpUrl followed directly by the feed id; for example,
                        // a jumpUrl of "v?id=" and id 42 give "v?id=42".
                        feed.shareVideoArr = new String[]{title, template.jumpUrl + feed.id, template.cover};
                        subContent.addView(highLightVideoView);
                    }
                }
                // Adjusts the spacing between the collected text-style views only.
                TextViewUtils.adjustSpacing(views, getContext());
            }
        }

        // Set on every bind that reaches this point. The early returns above skip it, so a
        // recycled row keeps whatever listener it had before.
        footerBlock.getShareView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onShareClick();
                }
            }
        });
    }

    public void setHeadLinePolymerizeCallback(HeadLineItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The dot's centre sits at topPadding + viewTop. For example, with topPadding 0 on the first
     * row, viewTop is 6dp and circleRadius is 3dp, so the dot's top is at 3dp and the line starts
     * at 9dp, just under the dot.
     */
    private void updateLineStyle(boolean isFirst, boolean isFirstAlways, boolean isLast) {
        if (PatchProxy.isSupport(new Object[]{isFirst ? (byte) 1 : (byte) 0, isFirstAlways ? (byte) 1 : (byte) 0, isLast ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 16609444)) {
            PatchProxy.accessDispatch(new Object[]{isFirst ? (byte) 1 : (byte) 0, isFirstAlways ? (byte) 1 : (byte) 0, isLast ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 16609444);
            return;
        }
        int viewTop = DensityUtils.dp2px(isFirst ? 6.0f : 10.0f);


        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) leftLineView.getLayoutParams();
        FrameLayout.LayoutParams circleParams = (FrameLayout.LayoutParams) leftCircleView.getLayoutParams();
        circleParams.topMargin = topPadding + viewTop - circleRadius;

        if (isFirst) {
            params.topMargin = topPadding + viewTop + circleRadius;
            // The first row gets its own dot drawable, and its line starts below the dot; later
            // rows run the line from the top.
            leftCircleView.setBackground(getResources().getDrawable(R.drawable.fb));
        } else {
            leftCircleView.setBackground(getResources().getDrawable(R.drawable.fa));
            params.topMargin = 0;
        }

        if (isFirstAlways) {
            // The line height becomes the distance from the top to the dot's upper edge, and its
            // width is forced to 0.5dp. In the other branch the width stays as it was.
            params.height = topPadding + viewTop - circleRadius;
            params.width = DensityUtils.dp2px(0.5f);
        } else {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }

        // The modified params are assigned back so the new margins and heights take effect.
        leftCircleView.setLayoutParams(circleParams);
        leftLineView.setLayoutParams(params);

        // Visibility is set both ways because a recycled row may have been the last row before.
        if (isLast) {
            leftLineView.setVisibility(GONE);
        } else {
            leftLineView.setVisibility(VISIBLE);
        }
    }
}
