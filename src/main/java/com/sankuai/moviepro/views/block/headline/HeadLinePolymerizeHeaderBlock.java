/*
 * Builds a vertical header for an aggregated headline page: an AwardHeaderView at the top,
 * followed by at most one achievement view. bindAwardInfo packs its strings into an
 * AwardHeaderBasicInfo and hands it to bindAwardHeader. That method sets the poster size, fills
 * the header and calls updateHeaderImage to show either an avatar or a poster.
 * bindMovieAchievement and bindHonorMoment share the achievementView field: each removes the
 * previous view before adding a MovieAwardView or a HonorMomentView, so repeated binds never stack
 * them.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.model.entities.headline.HonorMoment;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.views.block.headline.wbhonortime.HonorMomentView;

public class HeadLinePolymerizeHeaderBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Top header holding the avatar, poster, info container and follow button; initView makes the
     * follow button visible and getFollowView exposes it.
     */
    public AwardHeaderView headerView;
    /**
     * The single achievement child below the header, or null.
     */
    public View achievementView;
    public LayoutParams iconLayoutParams;
    public int iconSize;
    /**
     * Poster size in pixels; zero until bindAwardHeader sets 48dp by 68dp, so the poster branch of
     * updateHeaderImage needs that call first.
     */
    public int imageWidth;
    public int imageHeight;

    public HeadLinePolymerizeHeaderBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 313034)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 313034);
            return;
        }
        initView();
    }

    public final void initView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1219629)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1219629);
            return;
        }
        // Called from both constructors; the header is added first, so achievement views added
        // later sit below it in the vertical order.
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        iconSize = DensityUtils.dp2px(55);

        iconLayoutParams = new LayoutParams(iconSize, iconSize);
        headerView = new AwardHeaderView(getContext());
        addView(headerView);
        headerView.followButton.setVisibility(VISIBLE);
    }

    public void bindMovieAchievement(HeadLinePolymerize.PolymerizeHeader polymerizeHeader, long movieId, int collectType) {
        if (PatchProxy.isSupport(new Object[]{polymerizeHeader, new Long(movieId), new Integer(collectType)}, this, changeQuickRedirect, 1904143)) {
            PatchProxy.accessDispatch(new Object[]{polymerizeHeader, new Long(movieId), new Integer(collectType)}, this, changeQuickRedirect, 1904143);
            return;
        }
        // A null header returns before the old achievement view is removed, so the previous one
        // stays.
        if (polymerizeHeader == null) {
            return;
        }

        if (achievementView != null) {
            removeView(achievementView);
            achievementView = null;
        }
        // With no movieAchievement nothing is added and an 8dp bottom padding is set instead;
        // nothing in this class resets that padding on later binds.
        if (polymerizeHeader.movieAchievement != null) {
            achievementView = new MovieAwardView(getContext());
            addView(achievementView);
            ((MovieAwardView) achievementView).bindData(polymerizeHeader.movieAchievement, movieId, collectType);
        } else {
            setPadding(0, 0, 0, DensityUtils.dp2px(8f));
        }
    }


    public HeadLinePolymerizeHeaderBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1222846)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1222846);
            return;
        }
        initView();
    }

    public View getFollowView() {
        return headerView.followButton;
    }

    /**
     * isExpert true shows the avatar, requested at the 55dp icon size, and clears the info
     * container background. False shows the poster, requested at imageWidth by imageHeight.
     */
    public final void updateHeaderImage(boolean isExpert, String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isExpert ? (byte) 1 : (byte) 0), imageUrl}, this, changeQuickRedirect, 3597163)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isExpert ? (byte) 1 : (byte) 0), imageUrl}, this, changeQuickRedirect, 3597163);
            return;
        }
        if (isExpert) {
            headerView.avatarView.setVisibility(View.VISIBLE);
            headerView.posterView.setVisibility(View.GONE);
            iconLayoutParams.height = iconLayoutParams.width = iconSize;
            headerView.infoContainer.setBackground(null);
            headerView.avatarView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(imageUrl, new int[]{iconSize, iconSize})).loadImage();
        } else {
            headerView.avatarView.setVisibility(GONE);
            headerView.posterView.setVisibility(View.VISIBLE);
            iconLayoutParams.width = imageWidth;
            iconLayoutParams.height = imageHeight;
            headerView.posterView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(imageUrl, imageWidth, imageHeight)).loadImage();
        }
    }

    /**
     * awardHeaderBasicInfo must be non-null because its image is read; the sizes are set before
     * updateHeaderImage because its poster branch uses them.
     */
    public void bindAwardHeader(int headerType, boolean isExpert, AwardDetail.AwardHeaderBasicInfo awardHeaderBasicInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(headerType), new Byte(isExpert ? (byte) 1 : (byte) 0), awardHeaderBasicInfo}, this, changeQuickRedirect, 2344813)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(headerType), new Byte(isExpert ? (byte) 1 : (byte) 0), awardHeaderBasicInfo}, this, changeQuickRedirect, 2344813);
            return;
        }
        imageWidth = DensityUtils.dp2px(48f);
        imageHeight = DensityUtils.dp2px(68f);
        headerView.setContent(awardHeaderBasicInfo);
        updateHeaderImage(isExpert, awardHeaderBasicInfo.image);
    }

    public void bindAwardInfo(int headerType, boolean isExpert, String imgUrl, String title, String coverUrl) {
        if (PatchProxy.isSupport(new Object[]{new Integer(headerType), new Byte(isExpert ? (byte) 1 : (byte) 0), imgUrl, title, coverUrl}, this, changeQuickRedirect, 8489101)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(headerType), new Byte(isExpert ? (byte) 1 : (byte) 0), imgUrl, title, coverUrl}, this, changeQuickRedirect, 8489101);
            return;
        }
        // Builds header info from loose strings: title goes into name, coverUrl into releaseInfo
        // and imgUrl into image.
        AwardDetail.AwardHeaderBasicInfo awardHeaderBasicInfo = new AwardDetail.AwardHeaderBasicInfo();
        awardHeaderBasicInfo.name = title;
        awardHeaderBasicInfo.releaseInfo = coverUrl;
        awardHeaderBasicInfo.image = imgUrl;

        bindAwardHeader(headerType, isExpert, awardHeaderBasicInfo);
    }

    public void bindHonorMoment(HonorMoment honorMoment, long awardId, int headerType, String pageName) {
        if (PatchProxy.isSupport(new Object[]{honorMoment, new Long(awardId), new Integer(headerType), pageName}, this, changeQuickRedirect, 9969800)) {
            PatchProxy.accessDispatch(new Object[]{honorMoment, new Long(awardId), new Integer(headerType), pageName}, this, changeQuickRedirect, 9969800);
            return;
        }
        // A null honorMoment returns early and keeps any existing achievement view.
        if (honorMoment == null) {
            return;
        }

        if (achievementView != null) {
            removeView(achievementView);
            achievementView = null;
        }

        // The new view is bound before it is added, whereas bindMovieAchievement adds its view
        // first and binds it afterwards.
        achievementView = new HonorMomentView(getContext());
        HonorMomentView honorMomentView = (HonorMomentView) this.achievementView;
        honorMomentView.bind(honorMoment, awardId, headerType);
        addView(this.achievementView);
    }
}
