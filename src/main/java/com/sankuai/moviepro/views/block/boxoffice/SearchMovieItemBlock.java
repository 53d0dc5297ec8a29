/*
 * Renders one movie row of a search result list: a rounded poster, an optional numbered tag, the
 * title, a flame icon, a description line with an optional server-given color, and a type line.
 * The constructor inflates the layout, and ButterKnife fills the annotated fields. setData then
 * copies a Movie into those views. It can be called again on the same block to show another movie.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.bigsearch.Movie;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class SearchMovieItemBlock extends RelativeLayout {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.aei)
    public RoundImageView imageView;
    @BindView(R.id.c1o)
    public TextView tvMovieTag;
    @BindView(R.id.c1q)
    public TextView tvMovieTitle;
    @BindView(R.id.c1t)
    public TextView tvMovieWant;
    @BindView(R.id.c1s)
    public TextView tvMovieType;

    @BindView(R.id.ae0)
    public ImageView ivFire;

    public SearchMovieItemBlock(Context context) {
        super(context, null);
        // When PatchProxy reports a patch for this constructor, the call goes to the patch and
        // this branch does not call initView itself.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15591309)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15591309);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11918189)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11918189);
            return;
        }
        inflate(getContext(), R.layout.a7v, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding must follow inflate, because the annotated ids are looked up among the children
        // that inflate just added.
        ButterKnife.bind(this);
    }

    /**
     * Expects a non-null movie. Each visibility below is set both ways, so a reused block never
     * keeps the tag or flame of the previous movie.
     */
    public void setData(Movie data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 10427003)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 10427003);
            return;
        }
        imageView.setRadius(2.0F);
        imageView.setImageUrl(ImageQualityUtils.getQualityUrl(data.imageUrl, new int[]{42, 59})).loadImage();
        // The tag appears only with both a color resource and a positive rank. For example,
        // position 3 with a color shows "3" on a rect with 2dp rounded corners, while position 0
        // or a zero color id hides it.
        if (data.tagColorResId != 0 && data.position > 0) {
            tvMovieTag.setVisibility(VISIBLE);
            tvMovieTag.setBackground(ShapeUtils.roundRect(getResources().getColor(data.tagColorResId), DensityUtils.dp2px(2f)));
            tvMovieTag.setText(String.valueOf(data.position));
        } else {
            tvMovieTag.setVisibility(GONE);
        }

        TextViewUtils.setText(data.name, tvMovieTitle);

        // Only status 1 shows the flame; any other value hides it.
        if (data.fireShowStatus == 1) {
            ivFire.setVisibility(VISIBLE);
        } else {
            ivFire.setVisibility(GONE);
        }

        TextViewUtils.setDescText(data.desc, tvMovieWant);

        // The color is applied only to strings that start with '#'. Other values leave the text
        // color as it was set before. Color.parseColor throws for a '#' string it cannot parse.
        if (!TextUtils.isEmpty(data.descColor) && data.descColor.startsWith("#")) {
            tvMovieWant.setTextColor(Color.parseColor(data.descColor));
        }

        TextViewUtils.setText(data.typeDesc, tvMovieType);
    }
}
