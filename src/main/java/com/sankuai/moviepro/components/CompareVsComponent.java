/*
 * A vertical card comparing two items side by side: a title, a poster on each side and, for each
 * side, a figure with its unit. The layout constructor inflates the card, binds its views and
 * keeps the context that setData later passes to ImageUrlBuilder. setData hides the card for null
 * data. Otherwise it sizes the poster area from the screen width, places each figure box at about
 * half that height, and fills in the images and texts. release hands both posters to
 * ShareImageUtils.recycle. Only setData runs through PatchProxy's check-and-dispatch.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.util.AttributeSet;
import android.text.TextUtils;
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

public class CompareVsComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the two-argument constructor; the protected constructor leaves it null.
     */
    public Context context;

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_left)
    public RemoteImageView ivLeft;
    @BindView(R2.id.iv_right)
    public RemoteImageView ivRight;
    @BindView(R2.id.tv_left_box)
    public TextView tvLeftBox;
    @BindView(R2.id.tv_left_unit)
    public TextView tvLeftUnit;
    @BindView(R2.id.tv_right_box)
    public TextView tvRightBox;
    @BindView(R2.id.tv_right_unit)
    public TextView tvRightUnit;
    @BindView(R2.id.rl_parent)
    public RelativeLayout rlParent;
    @BindView(R2.id.ll_box_left)
    public LinearLayout llBoxLeft;
    @BindView(R2.id.ll_box_right)
    public LinearLayout llBoxRight;

    public void setData(CompareVsData compareVsData) {
        if (!PatchProxy.isSupport(new Object[]{compareVsData}, this, changeQuickRedirect, false, "e61af1f10447a6bf468c359b0b69bf7c", 4611686018427387904L)) {
            // Null data hides the card and leaves its views as they were.
            if (compareVsData == null) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);

            int screenWidth = DensityUtils.getScreenWidth();

            // Poster height is 1.42 times half the screen width less 20dp. For example, with a
            // 1080px screen and dp2px(20) of 60, (540 - 60) * 1.42 = 681.6, which is truncated to
            // 681.
            int imageHeight = (int) (((screenWidth / 2) - DensityUtils.dp2px(20.0F)) * 1.42);
            rlParent.getLayoutParams().height = imageHeight;
            // These top margins put the boxes near mid-height. With a height of 681 and dp2px(5)
            // of 15, the left box gets 681 / 2 - 15 = 340 - 15 = 325; the right box is offset by
            // 25dp, or 75, so it gets 265.
            DensityUtils.setMargins(llBoxLeft, 0, (imageHeight / 2) - DensityUtils.dp2px(5.0F), 0, 0);
            DensityUtils.setMargins(llBoxRight, 0, (imageHeight / 2) - DensityUtils.dp2px(25.0F), 0, 0);

            // The height was changed on the LayoutParams object directly, which by itself does not
            // trigger a new layout pass.
            requestLayout();
            tvTitle.setText(compareVsData.title);
            // TextUtils.isEmpty covers both null and empty URLs; either one gets the bundled
            // default logo instead of a remote load.
            if (!TextUtils.isEmpty(compareVsData.leftImageUrl)) {
                ivLeft.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
                ivLeft.setLoadCenterCrop(true);
                ivLeft.setUrl(ImageUrlBuilder.build(context, compareVsData.leftImageUrl, ImageSize.DEFAULT_SIZE));
            } else {
                ivLeft.setImageResource(R.drawable.component_movie_defalut_logo);
            }
            if (!TextUtils.isEmpty(compareVsData.rightImageUrl)) {
                ivRight.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
                ivRight.setLoadCenterCrop(true);
                ivRight.setUrl(ImageUrlBuilder.build(context, compareVsData.rightImageUrl, ImageSize.DEFAULT_SIZE));
            } else {
                ivRight.setImageResource(R.drawable.component_movie_defalut_logo);
            }
            // Texts are set as given; a null figure or unit leaves its TextView empty.
            tvLeftBox.setText(compareVsData.leftBox);
            tvLeftUnit.setText(compareVsData.leftUnit);
            tvRightBox.setText(compareVsData.rightBox);
            tvRightUnit.setText(compareVsData.rightUnit);
        } else {
            PatchProxy.accessDispatch(new Object[]{compareVsData}, this, changeQuickRedirect, false, "e61af1f10447a6bf468c359b0b69bf7c");
        }
    }

    protected CompareVsComponent() {
        super(null);
    }

    /** Inflated from a screen's layout: the card's own views come from the compare layout. */
    public CompareVsComponent(Context context, AttributeSet attrs) {
        // Inflating into this before ButterKnife.bind is required, because binding finds the
        // children inside the inflated layout.
        super(context, attrs);
        this.context = context;
        inflate(context, ComponentResources.Layout.component_recommon_compare_vs, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
    }

    /** Frees the two posters once the screen is done with the card. */
    public void release() {
        com.sankuai.moviepro.utils.image.ShareImageUtils.recycle(ivLeft);
        com.sankuai.moviepro.utils.image.ShareImageUtils.recycle(ivRight);
    }
}
