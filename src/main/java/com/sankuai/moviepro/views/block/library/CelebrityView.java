/*
 * Fills the celebrity row widgets inherited from RankedActorItemBlock from one Celebrity entity:
 * rank, avatar, name, verification badge, item count, representative work or position, and
 * box-office text. Callers build the view and call bindCelebrity for each item. In every branch
 * each widget it touches gets a value, either real text or an empty string, so a reused view shows
 * no text left over from the previous celebrity.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;

public class CelebrityView extends RankedActorItemBlock{
    /**
     * Shared by all instances and passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CelebrityView(Context context) {
        // Chains through the two-argument constructor to the three-argument one with defStyleAttr
        // 0. The parent is therefore built before this check runs, and the check has no return, so
        // it cannot skip any construction.
        this(context,null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15225516)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15225516);
        }
    }

    public CelebrityView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 13985441)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 13985441);
        }
    }

    public CelebrityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 13840625)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 13840625);
        }
    }

    /**
     * Always true for celebrity rows. What a true value hides is decided by RankedActorItemBlock,
     * not here.
     */
    @Override
    public boolean shouldHideOptionalText() {
        return true;
    }

    public void bindCelebrity(Celebrity celebrity, int padding) {
        // When PatchProxy reports a replacement for this method id, accessDispatch runs that
        // replacement and the normal binding below is skipped entirely.
        if (PatchProxy.isSupport(new Object[]{celebrity, new Integer(padding)}, this, changeQuickRedirect, 14005544)) {
            PatchProxy.accessDispatch(new Object[]{celebrity, new Integer(padding)}, this, changeQuickRedirect, 14005544);
            return;
        }
        this.setChildContainerViewPadding(padding);
        // The rank is drawn through the parent's setRank into nameText, while the celebrity's own
        // name goes into infoText further down.
        setRank(nameText, celebrity.rankNum);
        // The URL is sized for CELEBRITY_AVATAR. An empty result falls back to the bundled kp
        // drawable, so a missing avatar never leaves the previous image in place.
        String celebrityImageUrl = ImageUrlBuilder.buildDefaultImageUrl(celebrity.avatar,
                ImageSizeConfig.CELEBRITY_AVATAR);

        if (!TextUtils.isEmpty(celebrityImageUrl)) {
            avatarImage.setImageUrl(celebrityImageUrl).loadImage();
        } else {
            avatarImage.setImageResource(R.drawable.kp);
        }

        // The fallback order is name, then enName, then an empty string, which clears any text
        // from an earlier bind.
        if (!TextUtils.isEmpty(celebrity.name)) {
            infoText.setText(celebrity.name);
        } else {
            infoText.setText(TextUtils.isEmpty(celebrity.enName)?"":celebrity.enName);
        }

        // The badge appears only when both the icon and the text are present. If either is
        // missing, the whole block is GONE.
        if ((!TextUtils.isEmpty(celebrity.authIconV3)) && (!TextUtils.isEmpty(celebrity.authTextV3))) {
            authedBlock.setVisibility(VISIBLE);
            authedBlock.setAuthInfo(celebrity.authIconV3, celebrity.authTextV3);
        } else {
            authedBlock.setVisibility(GONE);
        }

        // Only a positive count is shown, for example 12 becomes "12" followed by the aq1 string;
        // zero or a negative count gives empty text. bottomRightText gets the same value but is
        // hidden right after, so only centerRightText shows it.
        centerRightText.setText(celebrity.count > 0 ? (celebrity.count + getContext().getResources().getString(R.string.aq1)) : "");
        bottomRightText.setText(celebrity.count > 0 ? (celebrity.count + getContext().getResources().getString(R.string.aq1)) : "");
        bottomRightText.setVisibility(GONE);

        // With a representative work, that work takes the bottom-left line and the position moves
        // to the secondary line. Without one, the position drops to bottom-left and the secondary
        // line is cleared.
        if (!TextUtils.isEmpty(celebrity.representative)) {
            bottomLeftText.setText(celebrity.representative);
            if (!TextUtils.isEmpty(celebrity.position)) {
                secondaryText.setText(celebrity.position);
            } else {
                secondaryText.setText("");
            }
        } else {
            secondaryText.setText("");
            bottomLeftText.setText(TextUtils.isEmpty(celebrity.position)?"":celebrity.position);
        }

        // The box figure is hidden both when boxInfo is empty and when it equals the apu string.
        // In that case the value is cleared and the sub-label falls back to the l5 string instead
        // of boxUnit.
        if (!TextUtils.isEmpty(celebrity.boxInfo) && !celebrity.boxInfo.equals(getContext().getResources().getString(R.string.apu))) {
            topRightText.setText(celebrity.boxInfo);
            topRightSubText.setText(celebrity.boxUnit);
        } else {
            topRightText.setText("");
            topRightSubText.setText(getResources().getString(R.string.l5));
        }


    }
}
