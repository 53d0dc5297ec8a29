/*
 * Shows a movie header card with a poster image, a title, up to two secondary text lines and a
 * follow button. The constructor inflates the layout into this view and binds the fields through
 * ButterKnife, and every public method depends on that having run. setData fills the text through
 * setContent and then loads the poster. updateFollowState and updateDesc later change single parts
 * without touching the rest.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.customviews.CircleImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class HeadlineMovieHeader extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bxn)
    public APTextView tvDesc;
    @BindView(R.id.c7v)
    public APTextView tvWantCount;
    @BindView(R.id.an7)
    public LinearLayout imgContainer;
    @BindView(R.id.aei)
    public RoundImageView ivImg;
    @BindView(R.id.ad9)
    public CircleImageView ivCircleImg;
    @BindView(R.id.tv_title)
    public APTextView tvTitle;
    @BindView(R.id.bz3)
    public TextView tvHeaderFollow;

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6676005)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6676005);
            return;
        }
        // Passing this as the root attaches the inflated children here, which ButterKnife.bind on
        // the next line needs in order to find the annotated ids.
        inflate(getContext(), R.layout.zi, this);
        ButterKnife.bind(this);
        // Margins are given in dp and converted to pixels: 9 on top, 3 on the left and 10 on the
        // right, with full width and content height.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.topMargin = DensityUtils.dp2px(9.0f);
        layoutParam.leftMargin = DensityUtils.dp2px(3.0f);
        layoutParam.rightMargin = DensityUtils.dp2px(10.0f);
        setLayoutParams(layoutParam);
        // Poster corners get a radius of 4, a placeholder resource is set, and a 0.6 border in a
        // fixed colour is drawn around it.
        this.ivImg.setRadius(4.0f).setPlaceholderResId(R.drawable.alq);
        this.ivImg.setBorderRes(R.color.g7, 0.6f);
        // The circular image is hidden here and nothing in this class shows it again, so only the
        // rounded poster is visible.
        this.ivCircleImg.setVisibility(View.GONE);
    }

    public HeadlineMovieHeader(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6194365)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6194365);
        } else {
            initView();
        }
    }

    /**
     * headerInfo must not be null, because its fields are read without a check. An empty or null
     * image falls back to a fixed drawable; otherwise the URL is resized for a 48 by 68 slot
     * before loading.
     */
    public void setData(AwardDetail.AwardHeaderBasicInfo headerInfo) {
        Object[] objArr = {headerInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16720362)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16720362);
            return;
        }
        setContent(headerInfo);
        if (TextUtils.isEmpty(headerInfo.image)) {
            this.ivImg.setImageResource(R.drawable.a0u);
        } else {
            this.ivImg.setImageUrl(ImageQualityUtils.getSizedUrl(headerInfo.image, new int[]{48, 68})).loadImage();
        }
    }

    public void setContent(AwardDetail.AwardHeaderBasicInfo headerBasicInfo) {
        Object[] objArr = {headerBasicInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13169772)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13169772);
            return;
        }
        TextViewUtils.setText(headerBasicInfo.name, this.tvTitle);
        TextViewUtils.setTextOrGone(headerBasicInfo.releaseInfo, this.tvDesc);
        TextViewUtils.setTextOrGone(headerBasicInfo.boxScoreWishDesc, this.tvWantCount);
        // When both secondary strings are empty, the title's bottom margin is set to 0 so no space
        // is left below it. The cast requires the title's parent in the layout to be a
        // LinearLayout.
        if (TextUtils.isEmpty(headerBasicInfo.releaseInfo) && TextUtils.isEmpty(headerBasicInfo.boxScoreWishDesc)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.tvTitle.getLayoutParams();
            layoutParams.bottomMargin = 0;
            this.tvTitle.setLayoutParams(layoutParams);
        }
        // Without a colour string the count keeps whatever colour it had before.
        if (!TextUtils.isEmpty(headerBasicInfo.boxScoreWishDescColor)) {
            this.tvWantCount.setTextColor(ColorUtils.parseColor(headerBasicInfo.boxScoreWishDescColor));
        }
    }

    public final void updateFollowState(boolean follow) {
        // The boolean is passed to the patch hook as a Byte, 1 for true and 0 for false.
        Object[] objArr = {new Byte(follow ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2804941)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2804941);
        } else if (follow) {
            this.tvHeaderFollow.setTextColor(getResources().getColor(R.color.hz));
            this.tvHeaderFollow.setText("已关注");
            this.tvHeaderFollow.setBackground(getResources().getDrawable(R.drawable.fh));
        } else {
            this.tvHeaderFollow.setText("关注");
            this.tvHeaderFollow.setTextColor(getResources().getColor(R.color.kw));
            this.tvHeaderFollow.setBackground(getResources().getDrawable(R.drawable.fj));
        }
    }

    public final void updateDesc(int type, String desc) {
        Object[] objArr = {new Integer(type), desc};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4602270)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4602270);
        } else if (type != 0) {
            TextViewUtils.setTextOrGone(desc, this.tvDesc);
        }
    }
}
