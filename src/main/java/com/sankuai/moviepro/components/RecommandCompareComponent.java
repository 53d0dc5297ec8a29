/*
 * Shows a vertical comparison card: a title, two posters side by side, a box figure with a unit
 * under each, and an optional bottom line. The constructor keeps the context for building image
 * URLs, inflates the layout and binds its views. setData hides the card for null data. Otherwise
 * it sizes the poster area from the screen width, positions the two box blocks relative to that
 * height, and fills in the texts and images. setBottomLineVisible toggles the divider on its own.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class RecommandCompareComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131493021)
    public View bottomLine;
    @BindView(2131493015)
    public RemoteImageView ivLeft;
    @BindView(2131493016)
    public RemoteImageView ivRight;
    @BindView(2131493030)
    public LinearLayout llBoxLeft;
    @BindView(2131493031)
    public LinearLayout llBoxRight;
    /**
     * Context from the constructor, passed to ImageUrlBuilder when poster URLs are built.
     */
    public Context mContext;
    @BindView(2131493111)
    public RelativeLayout rlParent;
    @BindView(2131493199)
    public TextView tvLeftBox;
    @BindView(2131493200)
    public TextView tvLeftUnit;
    @BindView(2131493202)
    public TextView tvRightBox;
    @BindView(2131493203)
    public TextView tvRightUnit;
    @BindView(2131493208)
    public TextView tvTitle;

    public RecommandCompareComponent(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23c946f393e47ca4a13d86fb3cb412d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23c946f393e47ca4a13d86fb3cb412d3");
            return;
        }
        this.mContext = context;
        initView();
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31deb98999e9fe126d435530a6823587", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "31deb98999e9fe126d435530a6823587");
            return;
        }
        inflate(getContext(), ComponentResources.Layout.component_recommon_compare_vs, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(ComponentResources.Color2.component_ffffff);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);
    }

    public void setData(CompareVsData compareVsData) {
        Object[] objArr = {compareVsData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2d3eed6c088970b974e42f284ef15bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2d3eed6c088970b974e42f284ef15bf");
        } else if (compareVsData == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Height derived from half the screen width (minus spacing) times 1.42
            int height = (int) (((double) (DensityUtils.getScreenWidth() / 2 - DensityUtils.dp2px(20.0f))) * 1.42d);
            // On a 1080px-wide screen where 20dp is 60px, height is (540 - 60) * 1.42 = 681.6,
            // truncated to 681. rlParent is resized by changing its existing layout params in
            // place.
            this.rlParent.getLayoutParams().height = height;
            // Top margins are measured from half that height. With 681, half is 340, so the left
            // block sits at 340 - 15 = 325px and the right one at 340 - 75 = 265px, which is 60px
            // higher.
            DensityUtils.setMargins(this.llBoxLeft, 0, (height / 2) - DensityUtils.dp2px(5.0f), 0, 0);
            DensityUtils.setMargins(this.llBoxRight, 0, (height / 2) - DensityUtils.dp2px(25.0f), 0, 0);
            // Needed because rlParent's height was changed in place through getLayoutParams, which
            // does not itself start a new layout pass.
            requestLayout();
            this.tvTitle.setText(compareVsData.title);
            // Fallback logo used for either poster when its image string is null or empty.
            int resId = ComponentResources.Drawable.component_movie_defalut_logo;
            if (TextUtils.isEmpty(compareVsData.leftImage)) {
                this.ivLeft.setImageResource(resId);
            } else {
                // A non-empty image gets a placeholder shape, center-crop loading and a URL sized
                // for the compare poster. Each side is handled separately, so one may load while
                // the other shows the logo.
                this.ivLeft.setPlaceHolder(ComponentResources.Drawable.component_shape_rect_f2f2f2);
                this.ivLeft.setLoadCenterCrop(true);
                this.ivLeft.setUrl(ImageUrlBuilder.buildUrl(this.mContext, compareVsData.leftImage, ImageSize.COMPARE_POSTER));
            }
            if (TextUtils.isEmpty(compareVsData.rightImage)) {
                this.ivRight.setImageResource(resId);
            } else {
                this.ivRight.setPlaceHolder(ComponentResources.Drawable.component_shape_rect_f2f2f2);
                this.ivRight.setLoadCenterCrop(true);
                this.ivRight.setUrl(ImageUrlBuilder.buildUrl(this.mContext, compareVsData.rightImage, ImageSize.COMPARE_POSTER));
            }
            // Box and unit texts are set as given, with no empty check, so null values display as
            // empty text.
            this.tvLeftBox.setText(compareVsData.leftBox);
            this.tvLeftUnit.setText(compareVsData.leftUnit);
            this.tvRightBox.setText(compareVsData.rightBox);
            this.tvRightUnit.setText(compareVsData.rightUnit);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so hiding the line keeps its space and the card's height
     * does not change.
     */
    public void setBottomLineVisible(boolean visible) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de82b546d3982e3c4a430949cf771a30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de82b546d3982e3c4a430949cf771a30");
        } else if (visible) {
            this.bottomLine.setVisibility(View.VISIBLE);
        } else {
            this.bottomLine.setVisibility(View.INVISIBLE);
        }
    }
}
