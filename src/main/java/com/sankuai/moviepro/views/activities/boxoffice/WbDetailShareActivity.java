/*
 * Builds a shareable card for a web series from a WbHeaderInfo. createHeaderView supplies
 * WbBasicInfoBlock, createPresenter supplies a WbDetailSharePresenter for movieId, and
 * bindHeaderInfo fills llShareScore. bindHeaderInfo picks at most one praise view from
 * drarevelPraise and attaches it with the award block through addPraiseView, or shows the award
 * block alone via postShareCapture. It then adds hot model and play performance blocks when their
 * data exists. The praise view and award block are detached and rebuilt on every bind, while
 * hotModelBlock and playPerformanceBlock are created and added once and then only rebound.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo.WbHeaderInfo;
import com.sankuai.moviepro.modules.share.event.ShareEvent;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movie.WbDetailSharePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.BoxOfficeView;
import com.sankuai.moviepro.utils.CountTextUtils;
import com.sankuai.moviepro.views.block.boxoffice.MovieDetailShareAchieveBlock;
import com.sankuai.moviepro.views.block.detail.FirstPraiseBlock;
import com.sankuai.moviepro.views.block.detail.DrarevelPraiseBlock;
import com.sankuai.moviepro.views.block.wbdetail.HotModelBlock;
import com.sankuai.moviepro.views.block.wbdetail.PlayPerformanceBlock;
import com.sankuai.moviepro.views.block.wbdetail.WbBasicInfoBlock;

/**
 * 网剧明细页：
 */
public final class WbDetailShareActivity extends BaseDetailShareActivity implements BoxOfficeView<WbHeaderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WbBasicInfoBlock basicInfoBlock;//片名信息
    public PlayPerformanceBlock playPerformanceBlock;//播放表现
    public HotModelBlock hotModelBlock;

    /**
     * Bound but never added to a layout here; it is passed to playPerformanceBlock.bindPerformance
     * instead.
     */
    public MovieDetailShareAchieveBlock achieveBlock;//达成信息
    public MovieDetailShareAchieveBlock awardBlock;//动态

    /**
     * The single praise block of the current bind, either a DrarevelPraiseBlock or a
     * FirstPraiseBlock, or null when none applies. It is kept so the next bind can remove it from
     * llShareScore.
     */
    public View praiseView;

    /**
     * Creates basicInfoBlock at full width and wrapped height with a 10dp top margin.
     * bindHeaderInfo dereferences it whenever basicInfo is present, so it must be set before such
     * a bind.
     */
    @Override
    public View createHeaderView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fc2cf3a31f65c61fb61dcbc179c49644", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, false, "fc2cf3a31f65c61fb61dcbc179c49644");
        }
        this.basicInfoBlock = new WbBasicInfoBlock(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = DimenUtils.dp2px(10.0f);
        this.basicInfoBlock.setLayoutParams(layoutParams);
        return this.basicInfoBlock;
    }


    /**
     * Delegates to initShareLayout, which reads movieId at the moment of the call.
     */
    @Override
    public BasePresenter createPresenter() {
        return initShareLayout();
    }

    /**
     * Forwards each ShareEvent to the inherited movieShareBlock, unless PatchProxy handles it
     * first.
     */
    public void onEventMainThread(ShareEvent shareEvent) {
        Object[] args = {shareEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e5d8c61b4f2d69d1d13207fa5afe5241", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e5d8c61b4f2d69d1d13207fa5afe5241");
            return;
        }
        movieShareBlock.handleShareEvent(shareEvent);
    }

    /**
     * Nothing is bound when basicInfo is null. Otherwise the title block is bound with clicks off,
     * and its more view and any cover view are hidden. achieveBlock and awardBlock are created
     * once and rebound on each call, and awardBlock always uses setAwardData with true here.
     */
    @Override // com.sankuai.moviepro.mvp.views.boxoffice.BoxOfficeView
    public void bindHeaderInfo(WbHeaderInfo wbHeaderInfo) {
        Object[] args = {wbHeaderInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fa6090b2f41d1a1ffd5f960364ce3b96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fa6090b2f41d1a1ffd5f960364ce3b96");
            return;
        }
        if (wbHeaderInfo.basicInfo != null) {
            this.basicInfoBlock.setVisibility(0);
            this.basicInfoBlock.setType(wbHeaderInfo.seriesType);
            this.basicInfoBlock.enableClick = false;
            this.basicInfoBlock.setSeriesId(movieId);
            this.basicInfoBlock.bindData(wbHeaderInfo, shareConfig, movieId, "");
            this.basicInfoBlock.moreView.setVisibility(8);

            if (this.basicInfoBlock.coverView != null) {
                this.basicInfoBlock.coverView.setVisibility(8);
            }
            backgroundColor = wbHeaderInfo.basicInfo.backgroundColor;
            if (achieveBlock == null) {
                achieveBlock = new MovieDetailShareAchieveBlock(this);
            }

            achieveBlock.setAwardData(wbHeaderInfo.dynamicAward, false);
            if (awardBlock == null) {
                awardBlock = new MovieDetailShareAchieveBlock(this);
            }
            awardBlock.setAwardData(wbHeaderInfo.dynamicAward, true);
            awardBlock.viewLine.setVisibility(View.VISIBLE);
            // Status 1 gives a DrarevelPraiseBlock and status 2 a FirstPraiseBlock. A null
            // drarevelPraise or any other status leaves praiseView null, so only the award
            // block is shown.
            if (this.praiseView != null) {
                this.llShareScore.removeView(this.praiseView);
                this.praiseView = null;
            }
            if (this.awardBlock.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.awardBlock.getParent()).removeView(this.awardBlock);
            }
            // A fresh block is made on every bind. For example, seriesPraiseStatus 2 creates a new
            // FirstPraiseBlock, which is bound through bindSeriesPraise with shareConfig.
            if (wbHeaderInfo.drarevelPraise != null && wbHeaderInfo.drarevelPraise.seriesPraiseStatus == 1) {
                this.praiseView = new DrarevelPraiseBlock(this);
            } else if (wbHeaderInfo.drarevelPraise != null && wbHeaderInfo.drarevelPraise.seriesPraiseStatus == 2) {
                this.praiseView = new FirstPraiseBlock(this);
            }
            if (this.praiseView instanceof DrarevelPraiseBlock) {
                DrarevelPraiseBlock block = (DrarevelPraiseBlock) this.praiseView;
                block.setData(wbHeaderInfo.drarevelPraise);
            } else if (this.praiseView instanceof FirstPraiseBlock) {
                FirstPraiseBlock block = (FirstPraiseBlock) this.praiseView;
                block.bindSeriesPraise(wbHeaderInfo.drarevelPraise, shareConfig, false);
            }
            addPraiseView(wbHeaderInfo);
            // Runs even when addPraiseView left praiseView out of the layout because it was not
            // visible.
            if (this.praiseView != null) {
                CountTextUtils.setMargins(this.praiseView, 10, 10, 0, 10);
            }

            // hotModelBlock and playPerformanceBlock are each appended to llShareScore only when
            // first created; later binds that carry data just rebind them and reapply the share
            // style.
            if (wbHeaderInfo.drarevelHotModel != null) {
                if (hotModelBlock == null) {
                    hotModelBlock = new HotModelBlock(this);
                    llShareScore.addView(hotModelBlock);
                    CountTextUtils.setMargins(hotModelBlock, 10, 10, 0, 10);
                }
                // The hot model type comes from resolveHotModelType, which maps seriesType.
                hotModelBlock.bindHotModel(this, wbHeaderInfo.drarevelHotModel, movieId, resolveHotModelType(wbHeaderInfo), false);
                hotModelBlock.applyShareStyle();
            }
            if (wbHeaderInfo.playPerformanceV2 != null) {
                if (playPerformanceBlock == null) {
                    playPerformanceBlock = new PlayPerformanceBlock(this);
                    llShareScore.addView(playPerformanceBlock);
                    CountTextUtils.setMargins(playPerformanceBlock, 10, 10, 0, 10);
                }
                playPerformanceBlock.bindPerformance(wbHeaderInfo.playPerformanceV2, achieveBlock);
                playPerformanceBlock.applyShareStyle();
            }
        }

    }


    /**
     * Builds a new presenter for the current movieId on every call.
     */
    public WbDetailSharePresenter initShareLayout() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "d4c786e82847c14081bc40420156f37e", 4611686018427387904L) ? (WbDetailSharePresenter) PatchProxy.accessDispatch(args, this, redirect, false, "d4c786e82847c14081bc40420156f37e") : new WbDetailSharePresenter(movieId);
    }

    /**
     * Adds praiseView only when it exists and is VISIBLE after binding. It then attaches
     * awardBlock through attachAwardBlock for DrarevelPraiseBlock or attachSeriesAwardBlock for
     * FirstPraiseBlock, and notifies the block when awardBlock is visible. A null or hidden
     * praiseView shows awardBlock alone via postShareCapture instead. This addView is unguarded,
     * so the earlier removal in bindHeaderInfo is required.
     */
    private void addPraiseView(WbHeaderInfo headerInfo) {
        Object[] args = {headerInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "492399870ccd6e6659bec0ff5d843cd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "492399870ccd6e6659bec0ff5d843cd0");
        } else if (this.praiseView instanceof DrarevelPraiseBlock) {
            if (this.praiseView.getVisibility() == 0) {
                this.llShareScore.addView(this.praiseView);
                ((DrarevelPraiseBlock) this.praiseView).attachAwardBlock(this.awardBlock);
                if (this.awardBlock.getVisibility() == 0) {
                    ((DrarevelPraiseBlock) this.praiseView).onAwardVisible();
                }
            } else {
                postShareCapture();
            }
        } else if (this.praiseView instanceof FirstPraiseBlock) {
            if (this.praiseView.getVisibility() == 0) {
                this.llShareScore.addView(this.praiseView);
                ((FirstPraiseBlock) this.praiseView).attachSeriesAwardBlock(this.awardBlock);
                if (this.awardBlock.getVisibility() == 0) {
                    ((FirstPraiseBlock) this.praiseView).onAwardVisible();
                }
            } else {
                postShareCapture();
            }
        } else {
            postShareCapture();
        }
    }

    /**
     * Acts only when awardBlock is VISIBLE. It applies a rounded R.color.hex_3300000 background
     * with 4dp corners, margins, adjustTopSpace(12), a hidden divider and root height 34, then
     * appends the block. A hidden awardBlock stays out of llShareScore.
     */
    private void postShareCapture() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "69a9da7b05d9c355d8f116b9ec02e22b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "69a9da7b05d9c355d8f116b9ec02e22b");
        } else if (this.awardBlock.getVisibility() == 0) {
            this.awardBlock.setBackground(ShapeUtils.createRoundRectDrawable(getResources().getColor(R.color.hex_3300000), DimenUtils.dp2px(4.0f)));
            this.awardBlock.setMargins(0, 10, 10, 10);
            this.awardBlock.adjustTopSpace(12);
            this.awardBlock.viewLine.setVisibility(8);
            this.awardBlock.setRootLayoutHeight(34);
            this.llShareScore.addView(this.awardBlock);
        }
    }


    /**
     * Maps seriesType to a hot model type: 0 or 1 give 2, 2 or 4 give 3, and any other value, such
     * as 3, keeps the initial -1.
     */
    private int resolveHotModelType(WbHeaderInfo headerInfo) {
        Object[] args = {headerInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "41c6877095a0842500d26c14bbe8a279", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "41c6877095a0842500d26c14bbe8a279")).intValue();
        }
        int type = -1;
        if (headerInfo.seriesType == 0 || headerInfo.seriesType == 1) {
            type = 2;
        } else if (headerInfo.seriesType == 2 || headerInfo.seriesType == 4) {
            type = 3;
        }
        return type;
    }

}
