/*
 * Shows a box-office milestone card with an image, a two-color title and an event-time line, and
 * opens MilePostGalleryActivity when the image or the share icon is tapped. bindData fills the
 * views from a SingleEventVO after the base bindData. setShareClickListener attaches two listeners
 * that read the urls list, set through setUrls, and the current event's imageUrl. setUrls must be
 * called before any tap, because both listeners call indexOf on urls. The gallery receives the
 * whole list and the starting index.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.model.entities.cinemabox.SingleEventVO;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;

import java.util.ArrayList;

public class BoxMilestoneView extends BaseBreakingNewsView<SingleEventVO> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.abw)
    public RemoteImageView mIv;
    @BindView(R.id.c5o)
    public TextView mTvSub;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * List of gallery image URLs, shared with the listeners. It is stored as a reference, so later
     * changes the caller makes to the list show up on tap.
     */
    public ArrayList<String> urls;

    public BoxMilestoneView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13527332)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13527332);
        }
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    @Override
    public final void bindData(SingleEventVO singleEventVO, MovieInfo movieInfo, int eventCount) {
        Object[] objArr = {singleEventVO, movieInfo, eventCount};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13354712)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13354712);
            return;
        }
        // The listeners read singleEvent, which they take from the base class, so the base
        // bindData must run before these views are filled.
        super.bindData(singleEventVO, movieInfo, eventCount);
        this.mTvSub.setText(singleEventVO.eventTimeDesc);
        // Fade-in is off, so a recycled card swaps its image without an animation.
        this.mIv.setFadeIn(false);
        // An empty or null imageUrl skips the network load and shows a fixed drawable instead. A
        // non-empty one shows a placeholder while ImageQualityUtils rewrites the URL for the two
        // size values passed.
        if (!TextUtils.isEmpty(singleEventVO.imageUrl)) {
            this.mIv.setPlaceHolder(R.drawable.ie);
            this.mIv.setUrl(ImageQualityUtils.getQualityUrl(singleEventVO.imageUrl, new int[]{80, 142}));
        } else {
            this.mIv.setImageResource(R.drawable.i5);
        }
        // The title is built as inline HTML: the label is white, milestone is red and timeCostDesc
        // is white again. The &nbsp; entities keep the label and the milestone apart without
        // letting the line break between them.
        this.mTvTitle.setText(Html.fromHtml("<font color = '#ffffff'>票房&nbsp;</font><font color = '#FF5757'>" + singleEventVO.milestone + "&nbsp;</font> <font color = '#ffffff'>" + singleEventVO.timeCostDesc + "</font>"));
    }

    @Override
    public final void setShareClickListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4325268)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4325268);
            return;
        }
        this.mIv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AnalyseTracker.trackEvent("c_qbgtruoy", "b_bcc66h5d", new Object[0]);
                Intent intent = new Intent(BoxMilestoneView.this.getContext(), MilePostGalleryActivity.class);
                // ArrayList.indexOf compares with equals, so the first matching URL wins. It
                // returns -1 when the event's image is not in urls, for example when imageUrl is
                // empty.
                intent.putExtra("mile_position", BoxMilestoneView.this.urls.indexOf(BoxMilestoneView.this.singleEvent.imageUrl));
                intent.putStringArrayListExtra("mile_image", BoxMilestoneView.this.urls);
                // The multiplication happens before the integer division. If toPx returns 1080,
                // then 1080 * 3 = 3240 and 3240 / 2 = 1620. An odd product drops the half.
                intent.putExtra("width", (DensityUtils.toPx(ScreenConfig.screenWidth) * 3) / 2);
                // The extra key is spelled heigh, and the gallery must read that exact key.
                intent.putExtra("heigh", (DensityUtils.toPx(ScreenConfig.screenHeight) * 3) / 2);
                intent.putExtra("openshare", false);
                BoxMilestoneView.this.getContext().startActivity(intent);
            }
        });
        this.mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AnalyseTracker.trackEvent("c_qbgtruoy", "b_0h41zh89", new Object[0]);
                Intent intent = new Intent(BoxMilestoneView.this.getContext(), MilePostGalleryActivity.class);
                intent.putExtra("mile_position", BoxMilestoneView.this.urls.indexOf(BoxMilestoneView.this.singleEvent.imageUrl));
                intent.putStringArrayListExtra("mile_image", BoxMilestoneView.this.urls);
                intent.putExtra("width", (DensityUtils.toPx(ScreenConfig.screenWidth) * 3) / 2);
                intent.putExtra("heigh", (DensityUtils.toPx(ScreenConfig.screenHeight) * 3) / 2);
                // Set to true so the gallery opens in share mode, since this is the share tap.
                intent.putExtra("openshare", true);
                BoxMilestoneView.this.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3724496)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3724496)).intValue();
        }
        return R.layout.qo;
    }
}
