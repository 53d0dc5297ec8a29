/*
 * Builds a shareable summary of a web movie's detail page inside the inherited share layout.
 * createPresenter creates a WebMovieDetailPresenter for the current movieId, and createHeaderView
 * creates the header block. bindData passes each MovieNetHeaderInfo to renderHeaderInfo, which
 * fills the header, two award blocks, an optional praise block and an optional platform score
 * block into llShareScore. createHeaderView must run before renderHeaderInfo because the header
 * block is dereferenced whenever basicInfo is present. attachPraiseView either hands
 * secondAwardBlock to the praise block, or falls back to postShareCapture, which restyles
 * secondAwardBlock and adds it on its own.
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
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieNetHeaderInfo;
import com.sankuai.moviepro.modules.share.event.ShareEvent;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movie.WebMovieDetailPresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.BoxOfficeView;
import com.sankuai.moviepro.utils.CountTextUtils;
import com.sankuai.moviepro.views.block.boxoffice.MovieDetailShareAchieveBlock;
import com.sankuai.moviepro.views.block.detail.FirstPraiseBlock;
import com.sankuai.moviepro.views.block.detail.DrarevelPraiseBlock;
import com.sankuai.moviepro.views.block.movienetdetail.NetMovieDetailHeaderBlock;
import com.sankuai.moviepro.views.block.movienetdetail.PlatformScoreBlock;

public final class WebMovieDetailShareActivity extends BaseDetailShareActivity implements BoxOfficeView<MovieNetHeaderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created only in createHeaderView; renderHeaderInfo assumes it is already non-null.
     */
    public NetMovieDetailHeaderBlock movieDetailHeaderBlock;
    /**
     * The praise block currently in llShareScore, or null; it is discarded and rebuilt on every
     * render.
     */
    public View praiseView;
    public PlatformScoreBlock platformScoreBlock;
    /**
     * Bound with the false flag and never added to llShareScore here; it is only passed to the
     * platform score block.
     */
    public MovieDetailShareAchieveBlock awardBlock;
    /**
     * Bound with the true flag and then placed in one of two ways: handed to a visible praise
     * block, or added directly by postShareCapture.
     */
    public MovieDetailShareAchieveBlock secondAwardBlock;

    @Override
    public void bindData(Object data) {
        // The data must be a MovieNetHeaderInfo; any other type fails the cast with a
        // ClassCastException.
        this.renderHeaderInfo((MovieNetHeaderInfo) data);
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter receives movieId as it is at this call, so movieId has to be set before
        // the presenter is created.
        return this.initShareLayout();
    }

    @Override
    public View createHeaderView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patched code supplies the view and
        // the body below is skipped; every other method here uses the same guard.
        if (PatchProxy.isSupport(args, this, redirect, false, "1c79763218f4e20d1f6953935243ae32", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, false, "1c79763218f4e20d1f6953935243ae32");
        } else {
            this.movieDetailHeaderBlock = new NetMovieDetailHeaderBlock(this);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = DimenUtils.dp2px(10.0F);
            this.movieDetailHeaderBlock.setLayoutParams(params);
            return this.movieDetailHeaderBlock;
        }
    }

    public void renderHeaderInfo(MovieNetHeaderInfo info) {
        Object[] args = new Object[]{info};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "70024bc28b372eb15c0b81fe107e683d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "70024bc28b372eb15c0b81fe107e683d");
        } else {
            // Without basicInfo the header keeps its previous state and backgroundColor is not
            // changed.
            if (info.basicInfo != null) {
                this.movieDetailHeaderBlock.setVisibility(View.VISIBLE);
                this.movieDetailHeaderBlock.showShareButton = false;
                this.movieDetailHeaderBlock.showLogo = false;
                this.movieDetailHeaderBlock.bind(info, this.movieId, this.pageCid);
                // This runs after bind, so bind cannot leave the bottom view visible.
                this.movieDetailHeaderBlock.bottomView.setVisibility(View.GONE);
                this.backgroundColor = info.basicInfo.backgroundColor;
            }

            // Both award blocks are created on the first render and reused afterwards, and both
            // are rebound from the same dynamicAward on each call.
            if (this.awardBlock == null) {
                this.awardBlock = new MovieDetailShareAchieveBlock(this);
            }

            this.awardBlock.bindAward(info.dynamicAward, false);
            if (this.secondAwardBlock == null) {
                this.secondAwardBlock = new MovieDetailShareAchieveBlock(this);
            }

            this.secondAwardBlock.bindAward(info.dynamicAward, true);
            // Shown here on every render; postShareCapture hides it again when it takes the
            // fallback path.
            this.secondAwardBlock.viewLine.setVisibility(View.VISIBLE);
            // seriesPraiseStatus 1 picks DrarevelPraiseBlock and 2 picks FirstPraiseBlock. Any other
            // value, or a null drarevelPraise, leaves praiseView null, so only the award block is
            // shown.
            if (this.praiseView != null) {
                // The old block is removed before a new one is created, so repeated renders do not
                // stack praise blocks. The rebuilt block is added at the end, after any platform
                // score block added earlier.
                this.llShareScore.removeView(this.praiseView);
                this.praiseView = null;
            }
            if (info.drarevelPraise != null && info.drarevelPraise.seriesPraiseStatus == 1) {
                this.praiseView = new DrarevelPraiseBlock(this);
            } else if (info.drarevelPraise != null && info.drarevelPraise.seriesPraiseStatus == 2) {
                this.praiseView = new FirstPraiseBlock(this);
            }

            // Each block type has its own binding call. FirstPraiseBlock also receives pageCid and
            // a false flag.
            if (this.praiseView instanceof DrarevelPraiseBlock) {
                ((DrarevelPraiseBlock) this.praiseView).setData(info.drarevelPraise);
            } else if (this.praiseView instanceof FirstPraiseBlock) {
                ((FirstPraiseBlock) this.praiseView).bindPraise(info.drarevelPraise, this.pageCid, false);
            }

            // This must run after the block is bound. It decides whether the praise block or
            // secondAwardBlock ends up in the layout.
            this.attachPraiseView(info);
            if (this.praiseView != null) {
                // The margins are applied whenever a block exists, even if attachPraiseView did
                // not add it because it was not visible.
                CountTextUtils.setMargins(this.praiseView, 10, 10, 0, 10);
            }

            // With no platformPerformance, any block created earlier stays in place with its old
            // data.
            if (info.platformPerformance != null) {
                // The block is added and given margins only once, on the first render that carries
                // platformPerformance.
                if (this.platformScoreBlock == null) {
                    this.platformScoreBlock = new PlatformScoreBlock(this);
                    this.llShareScore.addView(this.platformScoreBlock);
                    CountTextUtils.setMargins(this.platformScoreBlock, 10, 10, 0, 10);
                }

                // The block receives awardBlock, which is never added to the layout itself.
                this.platformScoreBlock.bindPerformance(info.platformPerformance, null, this.awardBlock);
                this.platformScoreBlock.refresh();
            }

        }
    }

    public WebMovieDetailPresenter initShareLayout() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Without a patch this builds a presenter for the current movieId.
        return (WebMovieDetailPresenter) (PatchProxy.isSupport(args, this, redirect, false, "14625432ff948380cef5619b7228add7", 4611686018427387904L) ? (WebMovieDetailPresenter) PatchProxy.accessDispatch(args, this, redirect, false, "14625432ff948380cef5619b7228add7") : new WebMovieDetailPresenter(this.movieId));
    }

    private void attachPraiseView(MovieNetHeaderInfo info) {
        Object[] args = new Object[]{info};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2a89b88a761df421f98f823d470cf474", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2a89b88a761df421f98f823d470cf474");
        } else {
            int visibility;
            // A visibility of 0 is View.VISIBLE. A visible praise block is added and takes
            // secondAwardBlock, and its animation restarts only if secondAwardBlock is also
            // visible. A hidden block is not added, and postShareCapture shows the awards instead.
            if (this.praiseView instanceof DrarevelPraiseBlock) {
                visibility = this.praiseView.getVisibility();
                if (visibility == 0) {
                    this.llShareScore.addView(this.praiseView);
                    ((DrarevelPraiseBlock) this.praiseView).bindAwardBlock(this.secondAwardBlock);
                    visibility = this.secondAwardBlock.getVisibility();
                    if (visibility == 0) {
                        ((DrarevelPraiseBlock) this.praiseView).refreshAnimation();
                    }
                } else {
                    this.postShareCapture();
                }
            } else if (this.praiseView instanceof FirstPraiseBlock) {
                visibility = this.praiseView.getVisibility();
                if (visibility == 0) {
                    this.llShareScore.addView(this.praiseView);
                    ((FirstPraiseBlock) this.praiseView).attachTo(this.secondAwardBlock);
                    visibility = this.secondAwardBlock.getVisibility();
                    if (visibility == 0) {
                        ((FirstPraiseBlock) this.praiseView).refreshAnimation();
                    }
                } else {
                    this.postShareCapture();
                }
            } else {
                // Reached when no praise block exists, for example when seriesPraiseStatus is
                // neither 1 nor 2.
                this.postShareCapture();
            }

        }
    }

    private void postShareCapture() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b2350490cbca3f946db61da020a4e9fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b2350490cbca3f946db61da020a4e9fe");
        } else {
            // Runs only when secondAwardBlock is visible. It restyles the block as a compact box
            // with 4 dp rounded corners, title size 12, the divider hidden and root height 34.
            int visibility = this.secondAwardBlock.getVisibility();
            if (visibility == 0) {
                this.secondAwardBlock.setBackground(ShapeUtils.roundRect(this.getResources().getColor(R.color.hex_3300000), DimenUtils.dp2px(4.0F)));
                this.secondAwardBlock.setMargins(0, 10, 10, 10);
                this.secondAwardBlock.setTitleSize(12);
                this.secondAwardBlock.viewLine.setVisibility(View.GONE);
                this.secondAwardBlock.setRootLayoutHeight(34);
                // Android throws IllegalStateException when addView gets a view that already has a
                // parent, so the block is detached from any earlier parent first.
                if (this.secondAwardBlock.getParent() instanceof ViewGroup) {
                    ((ViewGroup) this.secondAwardBlock.getParent()).removeView(this.secondAwardBlock);
                }
                this.llShareScore.addView(this.secondAwardBlock);
            }

        }
    }

    public void onEventMainThread(ShareEvent event) {
        Object[] args = new Object[]{event};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1d8412eca36ec5718bed9f56cabf50a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1d8412eca36ec5718bed9f56cabf50a2");
        } else {
            // Share events are passed straight to the inherited movieShareBlock.
            this.movieShareBlock.bindShareEvent(event);
        }

    }
}
