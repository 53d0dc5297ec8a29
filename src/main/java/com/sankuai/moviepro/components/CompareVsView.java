/*
 * Shows a white vertical card with a title above two images, each paired with a value text and a
 * unit text. Every constructor goes through initView, which inflates the layout into this view and
 * caches the children in public fields. setData then reads those fields: it sizes the image area
 * from the screen width, loads or defaults each image, and fills the texts. A null holder hides
 * the whole card instead.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;

/**
 * 业务组件：VS对比视图，使用时直接setData即可
 */
public class CompareVsView extends LinearLayout {
    public TextView titleView;
    public RemoteImageView leftImage;
    public RemoteImageView rightImage;
    public TextView leftBoxView;
    public TextView leftUnitView;
    public TextView rightBoxView;
    public TextView rightUnitView;
    public RelativeLayout parentLayout;
    public LinearLayout leftBoxLayout;
    public LinearLayout rightBoxLayout;
    public View lineView;

    public CompareVsView(Context context) {
        this(context, null);
    }

    public CompareVsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompareVsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run before any setter, because the setters dereference the cached child fields. It also
     * sets match-parent width, wrap-content height and a white background on this view.
     */
    public final void initView() {
        inflate(getContext(), LayoutRes2.component_recommon_compare_vs, this);
        titleView = findViewById(ViewIds.tv_title);
        leftImage = findViewById(ViewIds.iv_left);
        rightImage = findViewById(ViewIds.iv_right);
        leftBoxView = findViewById(ViewIds.tv_left_box);
        leftUnitView = findViewById(ViewIds.tv_left_unit);
        rightBoxView = findViewById(ViewIds.tv_right_box);
        rightUnitView = findViewById(ViewIds.tv_right_unit);
        parentLayout = findViewById(ViewIds.rl_parent);
        leftBoxLayout = findViewById(ViewIds.ll_box_left);
        rightBoxLayout = findViewById(ViewIds.ll_box_right);
        lineView = findViewById(ViewIds.line);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setBackgroundResource(ColorRes2.component_ffffff);
        setOrientation(VERTICAL);
    }

    /**
     * INVISIBLE rather than GONE keeps the line's space, so toggling it never shifts the
     * surrounding layout.
     */
    public void setLineVisible(boolean flag) {
        if (flag) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.INVISIBLE);

        }
    }

    public void setData(SevenStringHolder dataObject) {
        // A null holder hides the card with GONE, so it takes no space; a later non-null call
        // shows it again.
        if (dataObject == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // 图片区高度：半屏宽度减去边距后的1.42倍
        int h = (int) (1.42 * (DensityUtils.getScreenWidth() / 2 - DensityUtils.dp2px(20.0F)));
        // This edits the existing params object in place, so the requestLayout below is what
        // applies the new height and margins.
        parentLayout.getLayoutParams().height = h;
        // Both boxes sit near the vertical middle of the image area, the right one 20dp higher;
        // with h = 681 the top margins are 340 - 15 = 325 and 340 - 75 = 265.
        DensityUtils.setMargins(leftBoxLayout, 0, h / 2 - DensityUtils.dp2px(5.0F), 0, 0);
        DensityUtils.setMargins(rightBoxLayout, 0, h / 2 - DensityUtils.dp2px(25.0F), 0, 0);
        requestLayout();
        titleView.setText(dataObject.firstText);
        // An empty or null secondText counts as no image URL and shows the default logo instead of
        // loading.
        if (!TextUtils.isEmpty(dataObject.secondText)) {
            leftImage.setPlaceHolder(ComponentDrawableIds.component_shape_rect_f2f2f2);
            leftImage.setLoadCenterCrop(true);
            leftImage.setUrl(ImageUrlBuilder.buildDefaultImageUrl(dataObject.secondText, ImageSizeConfig.COMPARE_POSTER_SIZE));
        } else {
            leftImage.setImageResource(ComponentDrawableIds.component_movie_defalut_logo);

        }
        if (!TextUtils.isEmpty(dataObject.thirdText)) {
            rightImage.setPlaceHolder(ComponentDrawableIds.component_shape_rect_f2f2f2);
            rightImage.setLoadCenterCrop(true);
            rightImage.setUrl(ImageUrlBuilder.buildDefaultImageUrl(dataObject.thirdText, ImageSizeConfig.COMPARE_POSTER_SIZE));
        } else {
            rightImage.setImageResource(ComponentDrawableIds.component_movie_defalut_logo);
        }
        // The four texts are set as given, with no emptiness check, unlike the two image fields.
        leftBoxView.setText(dataObject.fourthText);
        leftUnitView.setText(dataObject.fifthText);
        rightBoxView.setText(dataObject.sixthText);
        rightUnitView.setText(dataObject.seventhText);

    }

}
