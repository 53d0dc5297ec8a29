/*
 * Builds one vertically stacked, horizontally centred share tile from an achievement entry: an
 * icon above a title and a first subtitle. The constructor inflates the layout and binds the child
 * views. setData then sizes and loads the icon and fills the texts. setItemWidth sets the tile to
 * a third of the screen width less 60dp, and the icon's LayoutParams object is created once in
 * init and resized on every bind.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetailShare;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import org.jetbrains.annotations.NotNull;

public class AchievementShareView extends LinearLayout {
    public RoundImageView imageView;
    public TextView titleView, subTitleView;
    public LayoutParams imageLayoutParams;

    public AchievementShareView(Context context) {
        super(context);
        init();
    }

    public final void bindViews(View view) {
        imageView = view.findViewById(R.id.bbw);
        titleView = view.findViewById(R.id.tv_title);
        subTitleView = view.findViewById(R.id.bxn);
    }

    public final void init() {
        View contentView = inflate(getContext(), R.layout.ya, this);
        bindViews(contentView);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Mutated by bindIcon on every call, so this 60dp size only holds until the first bind.
        imageLayoutParams = new LayoutParams(DensityUtils.dp2px(60), DensityUtils.dp2px(60));
    }

    /**
     * isAward selects a 90x74dp box with a 180x148 image request, against 60x60dp with a 120x120
     * request; the requested pixel size is twice the dp size in both cases.
     */
    public final void bindIcon(String iconUrl, boolean isAward) {
        /*
        1:圆角头像（默认）
        2:方正奖杯
         */
        imageView.setPlaceholderResId(R.drawable.ie)
                .setErrorResId(isAward ? R.drawable.ait : R.drawable.ahl);
        imageView.setRadius(2);
        if (isAward) {
            imageLayoutParams.width = DensityUtils.dp2px(90);
            imageLayoutParams.height = DensityUtils.dp2px(74);
            imageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(iconUrl, 180, 148)).loadImage();
        } else {
            imageLayoutParams.width = DensityUtils.dp2px(60);
            imageLayoutParams.height = DensityUtils.dp2px(60);
            imageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(iconUrl, 120, 120)).loadImage();
        }
        imageView.setLayoutParams(imageLayoutParams);
    }

    public void setItemWidth(int left, int padding) {
        // At a density where 60dp is 180px, a 1080px screen gives (1080 - 180) / 3 = 300px per
        // tile; the int cast truncates the float result.
        int window = DensityUtils.getScreenWidth() - DensityUtils.dp2px(60);
        LayoutParams lp = new LinearLayout.LayoutParams(((int) (window / 3f)), LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.leftMargin = DensityUtils.dp2px(left);
        setLayoutParams(lp);
    }

    public void setData(@NotNull AwardDetailShare.AchievementDetailBean achievementDetailBean) {
        //bind icon param
        bindIcon(achievementDetailBean.iconUrl, achievementDetailBean.iconType == 2);
        HeadLineUtils.setTextOrGone(achievementDetailBean.title, titleView);
        // Only the first subtitle is shown; with null or empty subTitles the subtitle view is left
        // as it was.
        if (achievementDetailBean.subTitles != null && achievementDetailBean.subTitles.length > 0) {
            HeadLineUtils.setTextOrGone(achievementDetailBean.subTitles[0], subTitleView);
        }
    }

}
