/*
 * Lays out headline recommend items as a row of poster cards whose size is computed once from the
 * screen width and applied to every inflated item. setData scans the whole list and records
 * whether any item has a desc or a subDesc. convertItem reads those two flags, so every card in
 * the row keeps or drops the same text lines even when its own item lacks them. Values passed to
 * setStyle are read on each bind, so they apply only to items bound after the call.
 */
package com.sankuai.moviepro.views.adapter.headline;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;

public class HeadlinePosterAdapter extends PtrBaseAdapter<RecommendFeed.ItemInfo> {

    public static final int edgePadding = DensityUtils.dpToPx(55.0F);
    public static final int itemSpacing = DensityUtils.dpToPx(11.0F);
    /**
     * Evaluated once at class initialization: screen width minus edge padding and spacing, split
     * in three, minus 4dp; at density 3 on a 1080px screen, (1080 - 165 - 33) / 3 - 12 = 282px
     * wide, giving 282 * 4 / 3 = 376px high.
     */
    public static final int posterWidth = (DensityUtils.getScreenWidth() - edgePadding - itemSpacing) / 3 - DensityUtils.dpToPx(4.0F);
    public static final int posterHeight = posterWidth * 4 / 3;

    // 为 1 时条目不留左边距
    public int layoutStyle;
    /**
     * True when at least one item of the current list has a non-empty desc; recomputed by setData
     * and shared by every bind.
     */
    public boolean hasDesc;
    public boolean hasSubDesc;
    // 图片样式类型
    public int posterType;

    @Override
    public void setData(@Nullable List<RecommendFeed.ItemInfo> data) {
        super.setData(data);
        // With a null or empty list the flags keep their previous values, but no items remain to
        // read them.
        if (ListUtils.isEmpty(data))
            return;

        // Reset before the scan so flags from a previous list do not carry over.
        hasDesc = false;
        hasSubDesc = false;

        for (RecommendFeed.ItemInfo item : data) {
            if (!TextUtils.isEmpty(item.desc)) {
                hasDesc = true;
            }
            if (!TextUtils.isEmpty(item.subDesc)) {
                hasSubDesc = true;
            }
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        View itemView = mLayoutInflater.inflate(R.layout.afj, parent, false);
        RoundImageView poster = itemView.findViewById(R.id.adk);
        poster.getLayoutParams().width = posterWidth;
        poster.getLayoutParams().height = posterHeight;

        Guideline guideline = itemView.findViewById(R.id.csz);
        // Places the guideline 10dp above the poster's bottom edge, for example 376 - 30 = 346px
        // at density 3.
        guideline.setGuidelineBegin(posterHeight - DensityUtils.dpToPx(10.0F));

        LinearLayout movieContainer = itemView.findViewById(R.id.cmp);
        movieContainer.setBackground(DrawableUtils.createDefaultGradientDrawable(mContext, GradientDrawable.Orientation.TOP_BOTTOM, R.color.k2, R.color.ja));
        return itemView;
    }

    /**
     * The placeholder drawable is set first so a recycled view does not show the previous item's
     * bitmap while the new one loads.
     */
    @Override
    public void convertItem(QuickViewHolder holder, RecommendFeed.ItemInfo value, int position, int viewType) {
        ((RoundImageView) holder.getView(R.id.adk)).setImageResource(R.drawable.id);

        if (layoutStyle == 1) {
            // 该样式下 padding 为 0
            holder.itemView.setPadding(0, 0, 0, 0);
        } else {
            // Only the first item gets the left edge inset; the others are reset to zero
            // explicitly because a recycled view may still carry position 0's padding.
            if (position == 0) {
                holder.itemView.setPadding(edgePadding, 0, 0, 0);
            } else {
                holder.itemView.setPadding(0, 0, 0, 0);
            }
        }
        ((RoundImageView) holder.getView(R.id.adk)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 样式 11、12 的图片顶部对齐裁剪
        boolean b = posterType == 12 || posterType == 11;
        // Requests a crop at the poster's exact pixel size, anchored at the top for types 11 and
        // 12 and at the centre otherwise.
        String complexUrl = ImageUrlBuilder.buildImageUrlWithGravity(
                value.coverPictureUrl,
                b ? "/gravity/north" : "/gravity/center",
                DensityUtils.toImageSize(posterWidth),
                DensityUtils.toImageSize(posterHeight));
        ((RoundImageView) holder.getView(R.id.adk)).getImageLoader().loadIntoImageMWH(complexUrl, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap img) {
                ((RoundImageView) holder.getView(R.id.adk)).setImageBitmap(img);
            }

            // On failure the placeholder set at the start of binding stays in place.
            @Override
            public void onLoadFailed(Exception e) {
            }
        });

        // 名称
        HeadLineUtils.setTextOrGone(value.commonName, (TextView) holder.getView(R.id.c1y));
        // 类型描述
        HeadLineUtils.setTextOrGone(value.typeDesc, (TextView) holder.getView(R.id.c7b));

        // Some item in the list has a desc: this item shows desc then subDesc, or, lacking a desc,
        // moves subDesc up to the first line and blanks the second line's text while keeping it in
        // place.
        if (hasDesc) {
            if (!TextUtils.isEmpty(value.desc)) {
                HeadLineUtils.setHtmlTextOrHide(value.desc, (TextView) holder.getView(R.id.bxn));
                HeadLineUtils.setHtmlTextOrHide(value.subDesc, (TextView) holder.getView(R.id.c5s));
            } else {
                HeadLineUtils.setHtmlTextOrHide(value.subDesc, (TextView) holder.getView(R.id.bxn));
                ((APTextView) holder.getView(R.id.c5s)).setText("");
            }
            // When no item in the list has a subDesc, the second line is removed from every card.
            if (!hasSubDesc) {
                ((APTextView) holder.getView(R.id.c5s)).setVisibility(View.GONE);
            }
        } else {
            // No item has a desc: subDesc takes the first line and the second line is removed;
            // with neither field anywhere, both lines are removed.
            if (hasSubDesc) {
                HeadLineUtils.setHtmlTextOrHide(value.subDesc, (TextView) holder.getView(R.id.bxn));
                ((APTextView) holder.getView(R.id.c5s)).setVisibility(View.GONE);
            } else {
                ((APTextView) holder.getView(R.id.bxn)).setVisibility(View.GONE);
                ((APTextView) holder.getView(R.id.c5s)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old style until they are
     * rebound.
     */
    public void setStyle(int style, int posterType) {
        this.layoutStyle = style;
        this.posterType = posterType;
    }
}
