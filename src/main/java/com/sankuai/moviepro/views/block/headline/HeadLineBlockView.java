package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import rx.functions.Action1;

/**
 * A feed block that builds a headline's content (texts, folded texts, images) as views for its
 * owner to add. Subclasses say what a reset clears.
 */
public abstract class HeadLineBlockView extends BaseFeedBlock {

    public HeadLineBlockView(Context context) {
        super(context);
    }

    /** Clears what the block keeps between two contents. */
    public abstract void onReset();

    /** An expanded text is taller: the block lays itself out again. */
    @Override
    public void onTextExpanded() {
        requestLayout();
    }

    /**
     * A text folded to maxLines with the expand toggle; the owner block is the one told when it
     * is expanded. Without expandable it is a plain text of at most maxLines.
     */
    public View createFoldedTextView(FeedTemplate feedTemplate, int topMargin, int maxLines, HeadLineBlockView owner, boolean expandable) {
        HeadLineBlockView block = owner != null ? owner : this;
        int lineWidth = block.contentWidth > 0 ? block.contentWidth : FULL_CONTENT_WIDTH;
        return block.createTextView(feedTemplate, topMargin, maxLines, lineWidth, expandable);
    }

    /**
     * A rounded image of width x height dp (url sized to imageSize), topMargin dp below the
     * previous view; a tap hands the url to onClick when one is given.
     */
    public ImageView createImageView(final String url, int width, int height, int topMargin, int[] imageSize, boolean rounded, final Action1<String> onClick) {
        RoundImageView imageView = new RoundImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(width), DensityUtils.dp2px(height));
        layoutParams.topMargin = DensityUtils.dp2px(topMargin);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (rounded) {
            imageView.setRadius(5.0f);
        }
        if (onClick != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.call(url);
                }
            });
        }
        if (imageLoader != null) {
            imageLoader.loadWithPlaceHolder(imageView, ImageUrlBuilder.buildDefaultImageUrl(url, imageSize), R.drawable.id);
        }
        return imageView;
    }
}
