/*
 * Builds the share image for a network movie detail. onCreate pulls movieNetHeaderInfo out of the
 * ShareDetailHolder JSON before calling super.onCreate. createShareView supplies the header block,
 * whose poster callbacks call the inherited scheduleShare. prepareContent binds the header and
 * places the award, praise and platform-performance blocks into the inherited contentContainer. A
 * ShareStatusEvent makes the hosting ShareFragmentToImageActivity show the saved share image.
 */
package com.sankuai.moviepro.views.fragments.moviedetailshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ShareDetail;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieNetHeaderInfo;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.model.ShareDetailHolder;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.mvp.presenters.movie.ShortUrlPresenter;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.block.boxoffice.DynamicAwardView;
import com.sankuai.moviepro.views.block.detail.PraiseBlockView;
import com.sankuai.moviepro.views.block.detail.WishNumBlock;
import com.sankuai.moviepro.views.block.movienetdetail.NetMovieDetailHeaderBlock;
import com.sankuai.moviepro.views.block.movienetdetail.PlatformPerformanceBlock;
import com.sankuai.moviepro.views.customviews.BezelImageView;

/**
 * 网络电影详情分享
 */
public final class WebMovieDetailShareFragment extends BaseDetailShareFragment {
    /**
     * Set only in onCreate, and only when the parsed detail carries header info. When it is null,
     * prepareContent binds nothing.
     */
    public MovieNetHeaderInfo movieNetHeaderInfo;
    public NetMovieDetailHeaderBlock headerBlock;
    /**
     * Never added to contentContainer directly; it is handed to the performance block in
     * bindPerformance.
     */
    public DynamicAwardView awardBlock;
    public PlatformPerformanceBlock performanceBlock;
    /**
     * Ends up either inside the praise view or as a standalone row in contentContainer, depending
     * on addPraiseView.
     */
    public DynamicAwardView floatingAwardBlock;
    /**
     * A WishNumBlock for praise status 1 and a PraiseBlockView for status 2. Any other status
     * leaves the previous value, which is null on the first bind.
     */
    public View praiseView;

    @Override
    public View createShareView() {
        headerBlock = new NetMovieDetailHeaderBlock(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dp2px(10.0F);
        headerBlock.setLayoutParams(lp);

        // Success and failure both schedule the share, so a missing poster does not block the
        // image.
        headerBlock.posterView.setLoadListener(new BezelImageView.ImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                scheduleShare();
            }

            @Override
            public void onFailed() {
                scheduleShare();
            }
        });
        return headerBlock;
    }

    /**
     * Header fields and backgroundColor are bound only when basic info exists. The blocks
     * below read movieNetHeaderInfo directly.
     */
    @Override
    public void prepareContent() {
        if (movieNetHeaderInfo != null && movieNetHeaderInfo.basicInfo != null) {
            //头部
            headerBlock.setVisibility(View.VISIBLE);
            headerBlock.enabled = false;
            headerBlock.showTrailingIcon = false;
            headerBlock.setData(movieNetHeaderInfo, showId, knbManager);
            headerBlock.warReportView.setVisibility(View.GONE);
            backgroundColor = movieNetHeaderInfo.basicInfo.backgroundColor;
        }
        if (movieNetHeaderInfo == null) {
            return;
        }
        Context context = getContext();

        // Created lazily so repeated binds reuse the same views. This block is not added to
        // contentContainer here; it is handed to the performance block.
        if (awardBlock == null) {
            awardBlock = new DynamicAwardView(context);
        }
        // The same award data is shown twice: non-floating for the performance block and floating
        // for the praise or standalone position.
        awardBlock.showAward(movieNetHeaderInfo.dynamicAward, false);

        if (floatingAwardBlock == null) {
            floatingAwardBlock = new DynamicAwardView(context);
        }
        floatingAwardBlock.showAward(movieNetHeaderInfo.dynamicAward, true);
        // The divider is shown by default. addFloatingAwardBlock hides it again when the block is
        // placed on its own.
        floatingAwardBlock.divider.setVisibility(View.VISIBLE);

        if (movieNetHeaderInfo.drarevelPraise != null && movieNetHeaderInfo.drarevelPraise.seriesPraiseStatus == 1) {
            praiseView = new WishNumBlock(context);
        } else if (movieNetHeaderInfo.drarevelPraise != null && movieNetHeaderInfo.drarevelPraise.seriesPraiseStatus == 2) {
            praiseView = new PraiseBlockView(context);
        }
        if (praiseView instanceof WishNumBlock) {
            ((WishNumBlock) praiseView).setData(movieNetHeaderInfo.drarevelPraise);
        } else if (praiseView instanceof PraiseBlockView) {
            ((PraiseBlockView) praiseView).bindDrarevelPraise(movieNetHeaderInfo.drarevelPraise, knbManager, false);
        }

        // This must run after praiseView is bound and floatingAwardBlock exists, because it reads
        // the visibility of both.
        addPraiseView(movieNetHeaderInfo);
        if (praiseView != null) {
            HeadLineUtils.setMargins(praiseView, 10, 10, 0, 10);
        }

        if (movieNetHeaderInfo.platformPerformance != null) {
            // The block is created and added only once; later calls rebind the existing instance.
            if (performanceBlock == null) {
                performanceBlock = new PlatformPerformanceBlock(context);
                contentContainer.addView(performanceBlock);
                HeadLineUtils.setMargins(performanceBlock, 10, 10, 0, 10);
            }

            performanceBlock.bindPerformance(movieNetHeaderInfo.platformPerformance, null, awardBlock);
            performanceBlock.hideTip();
        }
    }

    /**
     * Adds the floating award as its own rounded box (4dp radius, 34 high, no divider) only if it
     * is visible; a hidden block is never added.
     */
    public final void addFloatingAwardBlock() {
        if (floatingAwardBlock.getVisibility() == View.VISIBLE) {
            floatingAwardBlock.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.gv), DensityUtils.dp2px(4.0F)));
            floatingAwardBlock.setMargins(0, 10, 10, 10);
            floatingAwardBlock.setContentPadding(12);
            floatingAwardBlock.divider.setVisibility(View.GONE);
            floatingAwardBlock.setRootLayoutHeight(34);
            contentContainer.addView(floatingAwardBlock);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are parsed before super.onCreate, so movieNetHeaderInfo is already set when
        // the base class's creation logic runs.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String shareDataGson = arguments.getString("share_data_gson");
            ShareDetail detail = new Gson().fromJson(shareDataGson, ShareDetailHolder.class).detail;
            if (detail != null && detail.movieNetHeaderInfo != null) {
                movieNetHeaderInfo = detail.movieNetHeaderInfo;
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Called through the event bus. It acts only when hosted by ShareFragmentToImageActivity and
     * passes it the saved image path.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ShareFragmentToImageActivity) {
            ShareFragmentToImageActivity shareFragmentToImageActivity = (ShareFragmentToImageActivity) activity;
            shareFragmentToImageActivity.showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    /**
     * A visible praise view is added and takes the floating award inside it; its layout is updated
     * only when the award is visible. If there is no praise view, or it is hidden, the award is
     * placed standalone instead.
     */
    public final void addPraiseView(MovieNetHeaderInfo info) {
        if (praiseView instanceof WishNumBlock) {
            if (praiseView.getVisibility() == View.VISIBLE) {
                contentContainer.addView(praiseView);
                ((WishNumBlock) praiseView).addAwardView(floatingAwardBlock);
                if (floatingAwardBlock.getVisibility() == View.VISIBLE) {
                    ((WishNumBlock) praiseView).updateBoxOfficeLayout();
                }
            } else {
                addFloatingAwardBlock();
            }
        } else if (praiseView instanceof PraiseBlockView) {
            if (praiseView.getVisibility() == View.VISIBLE) {
                contentContainer.addView(praiseView);
                ((PraiseBlockView) praiseView).addBoxOfficeViewWithMargins(floatingAwardBlock);
                if (floatingAwardBlock.getVisibility() == View.VISIBLE) {
                    ((PraiseBlockView) praiseView).updateBoxOfficeLayout();
                }
            } else {
                addFloatingAwardBlock();
            }
        } else {
            addFloatingAwardBlock();
        }
    }

    @Override
    public @NonNull
    ShortUrlPresenter createPresenter() {
        // A new ShortUrlPresenter is returned on every call.
        return new ShortUrlPresenter();
    }
}
