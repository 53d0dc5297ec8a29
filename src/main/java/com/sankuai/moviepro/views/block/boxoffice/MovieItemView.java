/*
 * Shows one movie from a search result as a row: rounded poster, optional colored rank badge,
 * name, fire icon, description and type line. The constructor runs init, which inflates the layout
 * into this view and caches the child views through bindViews. setData reads those cached fields,
 * so it only works after that has happened. Every method first offers its call to the PatchProxy
 * redirect and, when the redirect takes it, skips its own body.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.model.entities.bigsearch.Movie;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class MovieItemView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView posterImage;
    public TextView rankText;
    public TextView nameText;
    public TextView descText;
    public TextView typeText;
    public ImageView fireIcon;

    public MovieItemView(Context context) {
        super(context, null);
        // When the redirect takes the constructor, init is not run and every child view field
        // stays null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15591309)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15591309);
        } else {
            init();
        }
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9118343)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9118343);
            return;
        }
        this.posterImage = (RoundImageView) view.findViewById(R.id.aei);
        this.rankText = (TextView) view.findViewById(R.id.c1o);
        this.nameText = (TextView) view.findViewById(R.id.c1q);
        this.descText = (TextView) view.findViewById(R.id.c1t);
        this.typeText = (TextView) view.findViewById(R.id.c1s);
        this.fireIcon = (ImageView) view.findViewById(R.id.ae0);
    }

    public final void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11918189)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11918189);
            return;
        }
        // Inflating with this view as root attaches the layout here and returns this view, so
        // bindViews looks the children up in its own subtree.
        bindViews(inflate(getContext(), R.layout.a7v, this));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(Movie movie) {
        if (PatchProxy.isSupport(new Object[]{movie}, this, changeQuickRedirect, 10427003)) {
            PatchProxy.accessDispatch(new Object[]{movie}, this, changeQuickRedirect, 10427003);
            return;
        }
        this.posterImage.setRadius(2.0f);
        RoundImageView roundImageView = this.posterImage;
        // The poster URL is built from the movie's image URL with the fixed arguments false, 42
        // and 59, and the image load starts right away.
        roundImageView.setImageUrl(ImageUrlBuilder.buildImageUrl(movie.imageUrl, false, 42, 59)).loadImage();
        // The badge needs both a tag color resource, which SearchCardView assigns by list order,
        // and a positive position; for example, position 0 or a movie that never got a color hides
        // it.
        if (movie.tagColorResId == 0 || movie.position <= 0) {
            this.rankText.setVisibility(View.GONE);
        } else {
            this.rankText.setVisibility(View.VISIBLE);
            // The background is a solid rounded rectangle in the tag color with a 2dp corner
            // radius, and the badge text is the position itself.
            this.rankText.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(movie.tagColorResId), DensityUtils.dp2px(2.0f)));
            this.rankText.setText(String.valueOf(movie.position));
        }
        HeadLineUtils.setHtmlTextOrHide(movie.name, this.nameText);
        // Only status 1 shows the fire icon; any other value hides it.
        if (movie.fireShowStatus == 1) {
            this.fireIcon.setVisibility(View.VISIBLE);
        } else {
            this.fireIcon.setVisibility(View.GONE);
        }
        HeadLineUtils.setTextOrGone(movie.desc, this.descText);
        // A color is applied only for a non-empty value starting with "#"; otherwise the
        // description keeps whatever text color it already had.
        if (!TextUtils.isEmpty(movie.descColor) && movie.descColor.startsWith("#")) {
            this.descText.setTextColor(Color.parseColor(movie.descColor));
        }
        HeadLineUtils.setHtmlTextOrHide(movie.typeDesc, this.typeText);
    }
}
