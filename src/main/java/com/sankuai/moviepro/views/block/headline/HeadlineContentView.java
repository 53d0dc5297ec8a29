/*
 * Turns a list of FeedTemplate entries into a vertical stack of child views: text blocks, rating
 * rows, banners, and full-width or two-column image groups. bindTemplates clears the block and
 * then picks a builder for each entry by its textType. Every image builder wraps the image and a
 * centered progress view in a ConstraintLayout. When a load succeeds or fails, the progress view
 * is hidden and shareListener.onImageLoaded is called, so a holder can count finished images. All
 * pixel sizes come from contentWidth2 and imageSize, which are computed once in the constructor.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

public class HeadlineContentView extends BaseFeedBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Width in px for full-width images: screen width minus 50dp.
     */
    public int contentWidth2;
    /**
     * Side in px of each square cell in the two-column grid: half of contentWidth2 after one
     * column gap.
     */
    public int imageSize;
    /**
     * Stored in dp, not px. It is the gap between grid columns and also the top margin, in dp, of
     * every image after the first in a group.
     */
    public int spacing;
    /**
     * Replaced with a new horizontal row for each grid of four or more images in bindTemplates, so
     * a reference always points at the latest grid.
     */
    public LinearLayout contentLayout;
    /**
     * Used only by addBannerImage. The other image helpers load through
     * RoundImageView.setImageUrl.
     */
    public ImageLoader imageLoader;

    /**
     * Both shorter constructors chain to the three-argument one, where all setup happens.
     */
    public HeadlineContentView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11869782)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11869782);
        }
    }

    public HeadlineContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 6893874)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 6893874);
        }
    }

    public HeadlineContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If PatchProxy takes this call, the return skips the field setup and sizing below.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 1793579)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 1793579);
            return;
        }
        // Must be set before initLayoutSizes, because imageSize subtracts this gap.
        spacing = 5;
        contentLayout = new LinearLayout(getContext());
        this.imageLoader = ProviderLoader.getProvider(context, com.drarevel.android.image.service.ImageLoader.class);
        initLayoutSizes();
    }

    @Override
    public boolean supportsBoldText() {
        return true;
    }

    @Override
    public void onTextExpanded() {
    }

    /**
     * Inflates a fresh indicator on each call, so every image gets its own. Pinning all four edges
     * to 0, the ConstraintLayout parent id, centers it over the image.
     */
    private View getProgressView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9254852)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9254852);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hu, null);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        view.setLayoutParams(layoutParams);
        return view;
    }

    private void initLayoutSizes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2478802)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2478802);
            return;
        }
        // Children of this block stack top to bottom.
        setOrientation(VERTICAL);
        // Example: a 1080 px screen at density 3 gives 1080 - 150 = 930 px, and imageSize = (930 -
        // 15) / 2 = 457 px after integer division.
        contentWidth2 = DensityUtils.getScreenWidth() - DensityUtils.dp2px(50);
        imageSize = (contentWidth2 - DensityUtils.dp2px(spacing)) / 2;
    }

    /**
     * Adds one square grid cell to parent, which is one of the column containers. topMargin is in
     * dp.
     */
    public final void addSideImage(String url, boolean isLeft, ViewGroup parent, int topMargin) {
        if (PatchProxy.isSupport(new Object[]{url, new Byte(isLeft ? (byte) 1 : (byte) 0), parent, new Integer(topMargin)}, this, changeQuickRedirect, 671808)) {
            PatchProxy.accessDispatch(new Object[]{url, new Byte(isLeft ? (byte) 1 : (byte) 0), parent, new Integer(topMargin)}, this, changeQuickRedirect, 671808);
            return;
        }
        ViewGroup view = new ConstraintLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same params object is changed later in onSuccess, so the margins take effect only
        // after a successful load. A failed load leaves the cell with no margins.
        view.setLayoutParams(params);
        View progressView = getProgressView();
        RoundImageView itemImageView = new RoundImageView(getContext());
        view.addView(itemImageView);
        view.addView(progressView);
        itemImageView.setLayoutParams(new ConstraintLayout.LayoutParams(imageSize, imageSize));
        itemImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemImageView.strokeWidth = 0;
        itemImageView.setLoadListener(new BezelImageView.ImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Only the left column gets a right margin, which makes the gap between the two
                // columns.
                if (isLeft) {
                    params.rightMargin = DensityUtils.dp2px(spacing);
                } else {
                    params.rightMargin = 0;
                }
                params.topMargin = DensityUtils.dp2px(topMargin);
                if (shareListener != null) {
                    shareListener.onImageLoaded();
                }
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onFailed() {
                progressView.setVisibility(View.GONE);
                if (shareListener != null) {
                    shareListener.onImageLoaded();
                }
            }
        });
        // Asks for an image of imageSize in both dimensions, converted back to dp for the URL
        // builder.
        itemImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(url, DensityUtils.px2dp(imageSize), DensityUtils.px2dp(imageSize))).loadImage();
        parent.addView(view);
    }

    public final void addBannerImage(String url, int copyRight) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(copyRight)}, this, changeQuickRedirect, 5827934)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(copyRight)}, this, changeQuickRedirect, 5827934);
            return;
        }
        ViewGroup view = new ConstraintLayout(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) view.getLayoutParams()).topMargin = DensityUtils.dp2px(copyRight);
        RoundImageView roundImageView = new RoundImageView(getContext());
        View progressView = getProgressView();
        // A colored background 360dp tall that holds space while loading. It is added first, so
        // the image and the progress view draw on top of it.
        ImageView bannerBg = new ImageView(getContext());
        view.addView(bannerBg);
        view.addView(roundImageView);
        view.addView(progressView);

        // The height is 72 * 5 = 360dp.
        bannerBg.setLayoutParams(new ConstraintLayout.LayoutParams(contentWidth2, DensityUtils.dp2px(72 * 5)));
        bannerBg.setBackgroundColor(getResources().getColor(R.color.jy));
        roundImageView.setLayoutParams(new ConstraintLayout.LayoutParams(contentWidth2, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The URL carries only the width in dp, with 0 for height. The shown image height comes
        // from scaling the bitmap in onLoadSuccess.
        String src = ImageUrlBuilder.buildDefaultImageUrl(url, DensityUtils.px2dp(contentWidth2), 0, 3);
        imageLoader.loadIntoImageMWH(src, new ImageLoadCallback() {
            @Override
            public void onLoadFailed(Exception e) {
                if (bannerBg != null) {
                    bannerBg.setVisibility(GONE);
                }
                if (progressView != null) {
                    progressView.setVisibility(GONE);
                }
                if (shareListener != null) {
                    shareListener.onImageLoaded();
                }
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (shareListener != null) {
                    shareListener.onImageLoaded();
                }
                if (bannerBg != null) {
                    bannerBg.setVisibility(GONE);
                }
                if (progressView != null) {
                    progressView.setVisibility(GONE);
                }
                if (roundImageView != null && bitmap != null) {
                    roundImageView.setImageBitmap(bitmap);
                    HeadLineUtils.scaleImageToWidth(contentWidth2, roundImageView, bitmap);
                }
            }
        });
        roundImageView.strokeWidth = 0;
        addView(view);
    }

    /**
     * Adds one full-width image whose height follows the bitmap's aspect ratio. topMargins is in
     * dp.
     */
    public final void addTopImage(String src, int topMargins) {
        if (PatchProxy.isSupport(new Object[]{src, new Integer(topMargins)}, this, changeQuickRedirect, 2351085)) {
            PatchProxy.accessDispatch(new Object[]{src, new Integer(topMargins)}, this, changeQuickRedirect, 2351085);
            return;
        }
        ViewGroup view = new ConstraintLayout(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) view.getLayoutParams()).topMargin = DensityUtils.dp2px(topMargins);
        View progressView = getProgressView();
        RoundImageView roundImageView = new RoundImageView(getContext());
        view.addView(roundImageView);
        view.addView(progressView);
        // The same params object is changed in onSuccess to give the real height. Until then the
        // height is WRAP_CONTENT, with the placeholder drawable showing.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(contentWidth2, ViewGroup.LayoutParams.WRAP_CONTENT);
        roundImageView.setLayoutParams(layoutParams);
        roundImageView.setPlaceholderResId(R.drawable.id);
        roundImageView.strokeWidth = 0;
        roundImageView.setLoadListener(new BezelImageView.ImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Example: a 600x400 bitmap gives rate 0.6667, so with contentWidth2 930 the
                    // height becomes 620 px.
                    float rate = (height * 1.0f) / width;
                    layoutParams.height = (int) (contentWidth2 * rate);
                    roundImageView.setImageBitmap(bitmap);
                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                if (shareListener != null) {
                    shareListener.onImageLoaded();
                }
            }

            @Override
            public void onFailed() {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                if (shareListener != null) {
                    shareListener.onImageLoaded();
                }
            }
        });
        roundImageView.setImageUrl(ImageUrlBuilder.buildWidthUrl(src, DensityUtils.px2dp(contentWidth2))).loadImage();
        addView(view);
    }

    /**
     * A null or empty list returns before removeAllViews, so the old children stay. Any other list
     * replaces them all. Entries with an unlisted textType add nothing.
     */
    public void bindTemplates(List<FeedTemplate> templateList, String iconUrl) {
        if (PatchProxy.isSupport(new Object[]{templateList, iconUrl}, this, changeQuickRedirect, 4985213)) {
            PatchProxy.accessDispatch(new Object[]{templateList, iconUrl}, this, changeQuickRedirect, 4985213);
            return;
        }
        if (templateList == null || templateList.size() == 0) {
            return;
        }
        removeAllViews();
        int size = templateList.size();
        for (int i = 0; i < size; i++) {
            FeedTemplate template = templateList.get(i);

            int type = template.textType;
            // Type 1 is built by createTemplateView in BaseFeedBlock.
            if (type == 1) {
                View templateView = createTemplateView(template, 5, 25);
                addView(templateView);
            } else if (type == 2) {
                LinearLayout container = new LinearLayout(getContext());
                container.setPadding(0, DensityUtils.dp2px(8), 0, 0);
                container.setOrientation(LinearLayout.HORIZONTAL);
                container.setGravity(Gravity.CENTER_VERTICAL);
                View lastSeparator = createTextView(template, 2, -1, 0, false);
                container.addView(lastSeparator);
                View ratingIcon = createImageView(-2, -2, 0, 3, HeadLineUtils.getRatingIconRes(template.xclubNum));
                container.addView(ratingIcon);
                addView(container);
            } else {
                // Types 0 and 3 are skipped when content is empty. Type 0 adds a text view with 18
                // px of extra line spacing.
                if (type == 0) {
                    if (!TextUtils.isEmpty(template.content)) {
                        TextView lines = (TextView) createTextView(template, 5, -1, 0, false);
                        lines.setLineSpacing(18, 1);
                        addView(lines);
                    }
                } else if (type == 3) {
                    if (!TextUtils.isEmpty(template.content)) {
                        addBannerImage(template.content, 15);
                    }
                } else if (type == 4) {
                    // Content must hold a comma, so a single URL with no comma adds nothing.
                    if (template.content != null && template.content.contains(",")) {
                        String[] images = template.content.split(",");
                        // With two or three URLs, each image is stacked full width. The first gets
                        // a 15dp top margin and the rest get spacing. For example, "a,b,c" gives
                        // margins of 15, 5 and 5.
                        if (images.length < 4) {
                            for (int j = 0; j < images.length; j++) {
                                int margins = 0 == j ? 15 : spacing;
                                addTopImage(images[j], margins);
                            }
                        } else {
                            int startIndex;
                            // With four or more URLs, an odd count puts one image on top and an
                            // even count puts two, so an even number is always left for the
                            // columns. Example: 5 images put 0 on top, 1 and 3 on the left, and 2
                            // and 4 on the right.
                            if (images.length % 2 == 1) {
                                addTopImage(images[0], 15);
                                startIndex = 1;
                            } else {
                                addTopImage(images[0], 15);
                                addTopImage(images[1], spacing);
                                startIndex = 2;
                            }
                            // contentLayout gets a new layout for each group, so earlier groups
                            // keep their own columns.
                            contentLayout = new LinearLayout(getContext());
                            contentLayout.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout leftContainer = new LinearLayout(getContext());
                            leftContainer.setOrientation(LinearLayout.VERTICAL);
                            LinearLayout rightContainer = new LinearLayout(getContext());
                            rightContainer.setOrientation(LinearLayout.VERTICAL);

                            // Remaining images alternate between the left and right columns.
                            for (int j = startIndex; j < images.length; j++) {
                                addSideImage(images[j], true, leftContainer, spacing);
                                if (++j < images.length) {
                                    addSideImage(images[j], false, rightContainer, spacing);
                                }
                            }
                            contentLayout.addView(leftContainer);
                            contentLayout.addView(rightContainer);
                            addView(contentLayout);
                        }
                    }
                } else if (type == 7) {
                    // Type 7 ignores the entry's content and shows the iconUrl argument as a
                    // banner, if it is not empty.
                    if (!TextUtils.isEmpty(iconUrl)) {
                        addBannerImage(iconUrl, 15);
                    }
                } else if (type == 9) {
                    // Type 9 is a row with a fixed 16dp icon, nudged down 7dp, followed by the
                    // entry's text.
                    LinearLayout rootView = new LinearLayout(getContext());
                    rootView.setOrientation(LinearLayout.HORIZONTAL);
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(16), DensityUtils.dp2px(16));
                    layoutParams.rightMargin = DensityUtils.dp2px(4);
                    layoutParams.topMargin = DensityUtils.dp2px(7);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageResource(R.drawable.aio);
                    rootView.addView(imageView);
                    TextView textView = (TextView) createTextView(template, 5, -1, 0, false);
                    textView.setLineSpacing(18, 1);
                    rootView.addView(textView);
                    addView(rootView);
                }
            }
        }
    }

    /**
     * Read by each image callback when its load ends, so it may be set after bindTemplates as long
     * as that happens before loads finish. Null means no one is told.
     */
    public ShareBlockImageListener shareListener;

    /**
     * Called once per image added by this block, after a success or a failure.
     */
    public interface ShareBlockImageListener {
        void onImageLoaded();
    }

    public void setShareBlockImageListener(ShareBlockImageListener shareListener) {
        this.shareListener = shareListener;
    }
}
