/*
 * Fills a movie header with a title, two optional text lines, a wish-count colour and a poster
 * image. Nothing here inflates a layout or binds views, so the fields are set only by
 * MoviePolymerizeHeader_ViewBinding, which must run before setData or setContent. setData hands
 * the text to setContent, then loads or replaces the image.
 */
package com.sankuai.moviepro.views.block.headline;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class MoviePolymerizeHeader extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bxn)
    public APTextView tvDesc;
    @BindView(R.id.c7v)
    public APTextView tvWantCount;
    @BindView(R.id.aei)
    public RoundImageView ivImg;
    @BindView(R.id.tv_title)
    public APTextView tvTitle;

    public void setData(AwardDetail.AwardHeaderBasicInfo headerInfo) {
        Object[] objArr = {headerInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14974322)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14974322);
            return;
        }
        setContent(headerInfo);
        // A null or empty image uses a fixed drawable; otherwise a URL sized for 48 by 68 is
        // loaded.
        if (TextUtils.isEmpty(headerInfo.image)) {
            this.ivImg.setImageResource(R.drawable.a0u);
        } else {
            this.ivImg.setImageUrl(ImageQualityUtils.getSizedUrl(headerInfo.image, new int[]{48, 68})).loadImage();
        }
    }

    public void setContent(AwardDetail.AwardHeaderBasicInfo headerBasicInfo) {
        Object[] objArr = {headerBasicInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10619380)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10619380);
            return;
        }
        TextViewUtils.setText(headerBasicInfo.name, this.tvTitle);
        TextViewUtils.setTextOrGone(headerBasicInfo.releaseInfo, this.tvDesc);
        TextViewUtils.setTextOrGone(headerBasicInfo.boxScoreWishDesc, this.tvWantCount);
        // Color.parseColor throws IllegalArgumentException for a string in an unknown format. An
        // empty string skips the call and keeps the old colour.
        if (!TextUtils.isEmpty(headerBasicInfo.boxScoreWishDescColor)) {
            this.tvWantCount.setTextColor(Color.parseColor(headerBasicInfo.boxScoreWishDescColor));
        }
    }

    protected MoviePolymerizeHeader() {
        super(null);
    }
}
