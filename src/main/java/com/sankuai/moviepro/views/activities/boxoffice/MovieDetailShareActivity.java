/*
 * Builds a shareable movie detail card from a HeaderInfo. createHeaderView supplies the title
 * block, createPresenter supplies a MovieDetailSharePresenter for movieId, and bindHeaderInfo
 * fills and arranges the remaining blocks inside llShareScore. bindHeaderInfo uses addPraiseBlock
 * to pick one of three praise blocks by publicPraiseStatus, or falls back to postShareCapture,
 * which styles awardBlock and appends it on its own. Blocks are created lazily and kept in fields,
 * and each addView is guarded by a getParent() check or by create-once logic, so a repeated bind
 * reuses views instead of adding duplicates. Every method except createPresenter and
 * isSupportRefresh first lets PatchProxy take over the call when it reports support.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HeaderInfo;
import com.sankuai.moviepro.modules.share.event.ShareEvent;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movie.MovieDetailSharePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.BoxOfficeView;
import com.sankuai.moviepro.views.block.boxoffice.BoxOfficeShareBlock;
import com.sankuai.moviepro.views.block.boxoffice.MovieDetailShareAchieveBlock;
import com.sankuai.moviepro.views.block.boxoffice.ShareBoxDetailBlock;
import com.sankuai.moviepro.views.block.detail.FirstPraiseBlock;
import com.sankuai.moviepro.views.block.detail.SecondPraiseBlock;
import com.sankuai.moviepro.views.block.detail.ThirdPraiseBlock;

/**
 * Implements BoxOfficeView so the presenter can push a HeaderInfo into bindHeaderInfo. The block
 * fields stay null until the first bind that needs them, except basicInfoBlock, which
 * createHeaderView sets.
 */
public final class MovieDetailShareActivity extends BaseDetailShareActivity implements BoxOfficeView<HeaderInfo> {
    /**
     * Shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoxOfficeShareBlock basicInfoBlock;//片名信息
    public FirstPraiseBlock firstPraiseBlock;
    public ShareBoxDetailBlock shareScoreBlock;
    public ThirdPraiseBlock thirdPraiseBlock;


    public SecondPraiseBlock secondPraiseBlock;
    /**
     * Only bound here and then handed to shareScoreBlock.bindData; the layout code in this class
     * adds awardBlock, not this block.
     */
    public MovieDetailShareAchieveBlock achieveBlock;//达成信息
    public MovieDetailShareAchieveBlock awardBlock;//动态


    /**
     * Creates basicInfoBlock at full width and wrapped height with a 10dp top margin.
     * bindHeaderInfo dereferences this field whenever basicInfo is present, so this must run
     * before such a bind.
     */
    @Override
    public View createHeaderView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "82715d50784080e472e120a2686a0273", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, false, "82715d50784080e472e120a2686a0273");
        }
        this.basicInfoBlock = new BoxOfficeShareBlock(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = DimenUtils.dp2px(10.0f);
        this.basicInfoBlock.setLayoutParams(layoutParams);
        return this.basicInfoBlock;
    }

    /**
     * Delegates to initShareLayout, so the presenter is built with movieId as it stands at the
     * moment of this call.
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
        if (PatchProxy.isSupport(args, this, redirect, false, "de4747f631e558a491915315f827bf0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "de4747f631e558a491915315f827bf0c");
            return;
        }
        movieShareBlock.handleShareEvent(shareEvent);
    }

    /**
     * Builds a new presenter for the current movieId on every call.
     */
    public MovieDetailSharePresenter initShareLayout() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "c55c7220ebeae278b153a2c79b9518e5", 4611686018427387904L) ? (MovieDetailSharePresenter) PatchProxy.accessDispatch(args, this, redirect, false, "c55c7220ebeae278b153a2c79b9518e5") : new MovieDetailSharePresenter(movieId);
    }

    /**
     * Fills the card in a fixed order: title, achieve and award blocks, then the praise or
     * award-only layout, then box office detail. The praise or award view is appended to
     * llShareScore before shareScoreBlock is first added, so on the first bind shareScoreBlock
     * ends up below it.
     */
    @Override // com.sankuai.moviepro.mvp.views.boxoffice.BoxOfficeView
    public void bindHeaderInfo(HeaderInfo headerInfo) {
        Object[] args = {headerInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2e05c668e64375635f9b766e18ca8f14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2e05c668e64375635f9b766e18ca8f14");
            return;
        }
        // basicInfoBlock is only shown, and backgroundColor only taken, when basicInfo exists;
        // otherwise both keep their previous state.
        if (headerInfo.basicInfo != null) {
            this.basicInfoBlock.setVisibility(0);
            this.basicInfoBlock.bindData(headerInfo, movieId, "");
            backgroundColor = headerInfo.basicInfo.backgroundColor;
        }
        if (this.achieveBlock == null) {
            this.achieveBlock = new MovieDetailShareAchieveBlock(this);
        }
        this.achieveBlock.setAwardData(headerInfo.dynamicAward, false);
        if (this.awardBlock == null) {
            this.awardBlock = new MovieDetailShareAchieveBlock(this);
        }
        this.awardBlock.viewLine.setVisibility(8);
        // True when shareBoxDetail is null or both of its lists are empty. For example, an empty
        // inland list with one global entry gives false, so awardBlock gets setAwardData with true
        // and the score block is shown.
        boolean noBoxDetail = headerInfo.shareBoxDetail == null || (CollectionUtils.isEmpty(headerInfo.shareBoxDetail.inlandBoxDetail) && CollectionUtils.isEmpty(headerInfo.shareBoxDetail.globalBoxDetail));
        if (noBoxDetail) {
            this.awardBlock.setData(headerInfo.dynamicAward);
        } else {
            this.awardBlock.setAwardData(headerInfo.dynamicAward, true);
        }
        // With praise data, all three praise blocks are built and bound with index -1, clicks off
        // and share style, even though addPraiseBlock attaches at most one of them. The third
        // block also gets the compact style.
        if (headerInfo.publicPraise != null) {
            if (this.firstPraiseBlock == null) {
                this.firstPraiseBlock = new FirstPraiseBlock(this);
            }
            if (this.thirdPraiseBlock == null) {
                this.thirdPraiseBlock = new ThirdPraiseBlock(this);
            }
            if (this.secondPraiseBlock == null) {
                this.secondPraiseBlock = new SecondPraiseBlock(this);
            }
            this.firstPraiseBlock.setNeedClick(false);
            this.secondPraiseBlock.setNeedClick(false);
            this.thirdPraiseBlock.setNeedClick(false);
            this.secondPraiseBlock.bindPraise(-1, headerInfo.publicPraise, shareConfig);
            this.secondPraiseBlock.applyShareStyle();
            this.thirdPraiseBlock.bindPraise(-1, headerInfo.publicPraise, shareConfig);
            this.thirdPraiseBlock.applyShareStyle().applyCompactStyle();
            this.firstPraiseBlock.bindPraise(-1, headerInfo.publicPraise, shareConfig);
            this.firstPraiseBlock.applyShareStyle();
            // One LayoutParams instance with 10dp side margins is set on all three praise blocks.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.rightMargin = DimenUtils.dp2px(10.0f);
            layoutParams.leftMargin = DimenUtils.dp2px(10.0f);
            this.thirdPraiseBlock.setLayoutParams(layoutParams);
            this.firstPraiseBlock.setLayoutParams(layoutParams);
            this.secondPraiseBlock.setLayoutParams(layoutParams);
            addPraiseBlock(headerInfo);
        } else {
            // Without praise data, awardBlock has its top space adjusted and is then attached by
            // itself.
            this.awardBlock.adjustTopSpace(12);
            postShareCapture();
        }
        if (!noBoxDetail) {
            // shareScoreBlock is created and appended only once; later binds just rebind it with
            // the new detail and achieveBlock.
            if (this.shareScoreBlock == null) {
                this.shareScoreBlock = new ShareBoxDetailBlock(this);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams2.rightMargin = DimenUtils.dp2px(10.0f);
                layoutParams2.leftMargin = DimenUtils.dp2px(10.0f);
                layoutParams2.topMargin = DimenUtils.dp2px(10.0f);
                this.shareScoreBlock.setLayoutParams(layoutParams2);
                this.llShareScore.addView(this.shareScoreBlock);
            }
            this.shareScoreBlock.bindData(headerInfo.shareBoxDetail, this.achieveBlock);
        }
    }

    /**
     * Chooses by publicPraiseStatus: 1 uses firstPraiseBlock, 2 or 3 use secondPraiseBlock, 4 or 5
     * use thirdPraiseBlock, and any other value, such as 0 or 6, only calls postShareCapture. For
     * example, status 3 passes neither range test, is not 1, and so reaches the secondPraiseBlock
     * branch. A chosen block that is not VISIBLE falls back to postShareCapture. Callers must have
     * checked publicPraise for null and created all three blocks, as bindHeaderInfo does.
     */
    private void addPraiseBlock(HeaderInfo headerInfo) {
        Object[] args = {headerInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b7cfd5c072c81014d0ab0d89040347d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b7cfd5c072c81014d0ab0d89040347d3");
        } else if (headerInfo.publicPraise.publicPraiseStatus < 1 || headerInfo.publicPraise.publicPraiseStatus > 3) {
            if (headerInfo.publicPraise.publicPraiseStatus != 4 && headerInfo.publicPraise.publicPraiseStatus != 5) {
                postShareCapture();
            } else if (this.thirdPraiseBlock.getVisibility() == 0) {
                // Added only if it has no parent yet, so a second bind with the same status does
                // not add the block twice.
                if (this.thirdPraiseBlock.getParent() == null) this.llShareScore.addView(this.thirdPraiseBlock);
                this.thirdPraiseBlock.attachAwardBlock(this.awardBlock);
                if (this.awardBlock.getVisibility() == 0) {
                    this.thirdPraiseBlock.onAwardVisible();
                }
            } else {
                postShareCapture();
            }
        } else if (headerInfo.publicPraise.publicPraiseStatus == 1) {
            if (this.firstPraiseBlock.getVisibility() == 0) {
                if (this.firstPraiseBlock.getParent() == null) this.llShareScore.addView(this.firstPraiseBlock);
                this.firstPraiseBlock.attachAwardBlock(this.awardBlock);
                if (this.awardBlock.getVisibility() == 0) {
                    this.firstPraiseBlock.onAwardVisible();
                }
            } else {
                postShareCapture();
            }
        } else if (this.secondPraiseBlock.getVisibility() == 0) {
            if (this.secondPraiseBlock.getParent() == null) this.llShareScore.addView(this.secondPraiseBlock);
            this.secondPraiseBlock.attachAwardBlock(this.awardBlock);
            if (this.awardBlock.getVisibility() == 0) {
                this.secondPraiseBlock.onAwardVisible();
            }
        } else {
            postShareCapture();
        }
    }

    /**
     * Acts only when awardBlock is VISIBLE. It gives the block a rounded R.color.hex_3300000
     * background with 4dp corners, sets side margins, hides its divider, sets its root height to
     * 34 and adds it once. A hidden awardBlock leaves the card without it.
     */
    private void postShareCapture() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a10305191b4f968dc6206961a5ce4cd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a10305191b4f968dc6206961a5ce4cd1");
        } else if (this.awardBlock.getVisibility() == 0) {
            this.awardBlock.setBackground(ShapeUtils.createRoundRectDrawable(getResources().getColor(R.color.hex_3300000), DimenUtils.dp2px(4.0f)));
            this.awardBlock.setSideMargins(0, 10, 10);
            this.awardBlock.viewLine.setVisibility(8);
            this.awardBlock.setRootLayoutHeight(34);
            if (this.awardBlock.getParent() == null) this.llShareScore.addView(this.awardBlock);
        }
    }

    /**
     * Builds fresh parameters on each call: "item" is a fixed label and "item_id" is the current
     * movieId.
     */
    @Override
    public androidx.collection.a<String, Object> getStatParams() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d35b3b99639cb3c2cb6400f7ec8e7a67", 4611686018427387904L)) {
            return (androidx.collection.a) PatchProxy.accessDispatch(args, this, redirect, false, "d35b3b99639cb3c2cb6400f7ec8e7a67");
        }
        androidx.collection.a<String, Object> statParams = new androidx.collection.a<>();
        statParams.put("item", "电影");
        statParams.put("item_id", movieId);
        return statParams;
    }

    @Override
    public boolean isSupportRefresh() {
        // Returns true unconditionally, with no PatchProxy check.
        return true;
    }

    /**
     * Returns a fixed page identifier unless a patch supplies another; getPageCid below works the
     * same way.
     */
    @Override
    public String getPageId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "3a6a6e0849ec0d26d12cfb72e524cd02", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(args, this, redirect, false, "3a6a6e0849ec0d26d12cfb72e524cd02") : "42154386";
    }

    @Override
    public String getPageCid() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "d2230f12a0ba9ea5953961461edaf1f4", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(args, this, redirect, false, "d2230f12a0ba9ea5953961461edaf1f4") : "c_moviepro_op44pbt2";
    }
}
