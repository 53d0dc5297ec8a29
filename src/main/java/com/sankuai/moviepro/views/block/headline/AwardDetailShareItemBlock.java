/*
 * Shows one award achievement as a vertical, horizontally centred item: a rounded icon above a
 * title and a one-line description. The constructor inflates the layout and binds the three views.
 * setItemLayout sizes the item so that three fit across the screen. setData fills the texts and
 * passes the icon to loadImage, which resizes the shared layoutParams field according to the icon
 * type. Every method and the constructor first asks PatchProxy.isSupport, and runs its own body
 * only when that returns false.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetailShare;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class AwardDetailShareItemBlock extends LinearLayout {

    /**
     * Passed to every PatchProxy check in this class; a method's own body runs only when isSupport
     * returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bbw)
    public RoundImageView rivImg;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.bxn)
    public TextView tvDesc;

    /**
     * Holds the icon size. initView creates it at 60x60dp, and each loadImage call changes that
     * same instance in place before setting it on rivImg.
     */
    public LayoutParams layoutParams;

    public AwardDetailShareItemBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5282545)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5282545);
        } else {
            initView();
        }

    }


    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9385712)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9385712);
            return;
        }
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up rivImg, tvTitle and tvDesc among the inflated children and requires each of
        // them to exist.
        inflate(getContext(), R.layout.ya, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        layoutParams = new LayoutParams(DensityUtils.dp2px(60f), DensityUtils.dp2px(60f));

    }

    /**
     * Gives the item a fixed width and wrap-content height, and turns rightInterval from dp into
     * the left margin.
     */
    public final void setItemLayout(int rightInterval, int marginValue) {
        if (PatchProxy.isSupport(new Object[]{rightInterval, marginValue}, this, changeQuickRedirect, 4783152)) {
            PatchProxy.accessDispatch(new Object[]{rightInterval, marginValue}, this, changeQuickRedirect, 4783152);
            return;
        }
        int itemWidth = DensityUtils.getScreenWidth();
        int screenItemCount = 3;
        itemWidth = itemWidth - DensityUtils.dp2px(60);
        // For example, a 1080px screen at density 3 gives (1080 - 180) / 3 = 300px per item.
        itemWidth = (int) (itemWidth / (screenItemCount * 1.0f));
        // This local LayoutParams is for the item itself and is separate from the layoutParams
        // field, which sizes only the icon.
        LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.leftMargin = DensityUtils.dp2px(rightInterval);
        setLayoutParams(layoutParams);

    }

    /**
     * Only subTitles[0] is shown. When subTitles is null or empty, tvDesc is left unchanged rather
     * than cleared.
     */
    public void setData(AwardDetailShare.AchievementDetailBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, 14125348)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, 14125348);
        } else {
            // An iconType of 2 selects the horizontal icon size in loadImage; any other value gets
            // the square one.
            loadImage(bean.iconUrl, bean.iconType == 2);
            TextViewUtils.setText(bean.title, tvTitle);
            if (bean.subTitles != null && bean.subTitles.length > 0) {
                TextViewUtils.setText(bean.subTitles[0], tvDesc);
            }
        }

    }

    private void loadImage(String iconUrl, boolean isHorizontalAward) {
        if (PatchProxy.isSupport(new Object[]{iconUrl, isHorizontalAward ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 7945524)) {
            PatchProxy.accessDispatch(new Object[]{iconUrl, isHorizontalAward ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 7945524);
        } else {
            // The placeholder is the same for both shapes, while the error image is picked by
            // shape.
            rivImg.setPlaceholderResId(R.drawable.ie).setErrorResId(isHorizontalAward ? R.drawable.ait : R.drawable.ahl);
            rivImg.setRadius(2f);
            if (isHorizontalAward) {
                //180*148
                layoutParams.width = DensityUtils.dp2px(90);
                layoutParams.height = DensityUtils.dp2px(74);
                rivImg.setImageUrl(ImageQualityUtils.getQualityUrl(iconUrl, new int[]{180, 148})).loadImage();
            } else {
                //120*120
                layoutParams.width = DensityUtils.dp2px(60);
                layoutParams.height = DensityUtils.dp2px(60);
                rivImg.setImageUrl(ImageQualityUtils.getQualityUrl(iconUrl, new int[]{120, 120})).loadImage();
            }
            // This attaches the shared params to rivImg so the chosen size takes effect. On the
            // first call rivImg still has its inflated params, which this line replaces.
            rivImg.setLayoutParams(layoutParams);
        }

    }
}
