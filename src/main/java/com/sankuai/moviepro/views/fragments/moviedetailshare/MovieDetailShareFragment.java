/*
 * Builds the movie-detail share image and fills it from header data passed as JSON. onCreate reads
 * headerInfo from the arguments before super.onCreate runs. createShareView builds the summary
 * chart block, and scheduleShare runs once its poster load finishes, whether it succeeds or fails.
 * prepareContent then binds the chart, prepares two award views, picks one praise view by
 * publicPraiseStatus and adds the box office view when box data exists. The created views are kept
 * in fields and reused on later calls. onEventMainThread hands the saved share image path to a
 * hosting ShareFragmentToImageActivity.
 */
package com.sankuai.moviepro.views.fragments.moviedetailshare;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ShareDetail;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HeaderInfo;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.model.ShareDetailHolder;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.mvp.presenters.movie.ShortUrlPresenter;
import com.sankuai.moviepro.views.block.boxoffice.BoxOfficeSummaryBlock;
import com.sankuai.moviepro.views.block.boxoffice.DynamicAwardView;
import com.sankuai.moviepro.views.block.boxoffice.ShareBoxDetailView;
import com.sankuai.moviepro.views.block.detail.PraiseBlockView;
import com.sankuai.moviepro.views.block.detail.PublicPraiseView;
import com.sankuai.moviepro.views.block.detail.DrarevelPraiseView;
import com.sankuai.moviepro.views.customviews.BezelImageView;

public final class MovieDetailShareFragment extends BaseDetailShareFragment {
    /**
     * Passed to every PatchProxy check in this class; when isSupport returns true, the method's
     * body is skipped and PatchProxy.accessDispatch handles the call instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created only in createShareView, while prepareContent dereferences it whenever headerInfo
     * has basicInfo, so createShareView must run before prepareContent.
     */
    public BoxOfficeSummaryBlock chartView;

    /**
     * Set only in onCreate from the parsed arguments; when it stays null, prepareContent binds
     * nothing and adds no views.
     */
    public HeaderInfo headerInfo;

    public PraiseBlockView rankPraiseView;

    public PublicPraiseView winPraiseView;

    public DrarevelPraiseView starPraiseView;

    public ShareBoxDetailView boxOfficeView;

    /**
     * Handed to the box office view when box data exists; it never goes into contentContainer
     * directly.
     */
    public DynamicAwardView awardView;

    /**
     * Either nested inside the chosen praise view or added alone as a placeholder by
     * addEmptyPlaceholder.
     */
    public DynamicAwardView placeholderAwardView;

    @Override
    public View createShareView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3753161)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3753161);
        }
        chartView = new BoxOfficeSummaryBlock(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The 10dp top margin separates the chart block from what sits above it in its parent.
        layoutParams.topMargin = DensityUtils.dp2px(10.0F);
        chartView.setLayoutParams(layoutParams);
        // Both callbacks call scheduleShare, so a failed poster load still lets the share proceed
        // instead of blocking it.
        chartView.posterImage.setLoadListener(new BezelImageView.ImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                scheduleShare();
            }

            @Override
            public void onFailed() {
                scheduleShare();
            }
        });
        return chartView;
    }

    @Override
    public void prepareContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 260592)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 260592);
            return;
        }
        // backgroundColor is copied from basicInfo here, so it changes only when basicInfo is
        // present.
        if (headerInfo != null && headerInfo.basicInfo != null) {
            chartView.setVisibility(View.VISIBLE);
            chartView.bindData(headerInfo, showId, "");
            backgroundColor = headerInfo.basicInfo.backgroundColor;
        }

        if (headerInfo == null) {
            return;
        }
        // The award views are created lazily and kept, so a second prepareContent call rebinds the
        // same instances.
        if (awardView == null) {
            awardView = new DynamicAwardView(getContext());
        }
        awardView.showAward(headerInfo.dynamicAward, false);
        if (placeholderAwardView == null){
            placeholderAwardView = new DynamicAwardView(getContext());
        }
        // The divider is hidden before any data is set; addEmptyPlaceholder hides it again when it
        // styles the placeholder.
        placeholderAwardView.divider.setVisibility(View.GONE);
        // No box data means a null shareBoxDetail or empty inland and global lists; for example,
        // an empty inland list with one global entry gives no_box false, so the placeholder uses
        // showAward with true and the box view is added below.
        boolean no_box = headerInfo.shareBoxDetail == null || (ListUtils.isEmpty(headerInfo.shareBoxDetail.inlandBoxDetail) && ListUtils.isEmpty(headerInfo.shareBoxDetail.globalBoxDetail));
        if (no_box){
            placeholderAwardView.setData(headerInfo.dynamicAward);
        } else {
            placeholderAwardView.showAward(headerInfo.dynamicAward, true);
        }
        // Without publicPraise, no praise view is created and only the padded placeholder can be
        // added.
        if (headerInfo.publicPraise != null) {
            if (rankPraiseView == null) {
                rankPraiseView = new PraiseBlockView(getContext());
            }
            if (starPraiseView == null) {
                starPraiseView = new DrarevelPraiseView(getContext());
            }
            if (winPraiseView == null) {
                winPraiseView = new PublicPraiseView(getContext());
            }
            // Clicks are turned off on all three views, although only one is later added by
            // addPublicPraiseView.
            rankPraiseView.setNeedClick(false);
            winPraiseView.setNeedClick(false);
            starPraiseView.setNeedClick(false);
            // All three views are bound to the same publicPraise with -1L, then have their chart,
            // extras or indicator hidden.
            winPraiseView.bindData(-1L, headerInfo.publicPraise, knbManager);
            winPraiseView.hideChart();
            starPraiseView.bindData(-1L, headerInfo.publicPraise, knbManager, -1);
            starPraiseView.hideExtras();
            rankPraiseView.bindPublicPraise(-1L, headerInfo.publicPraise, knbManager);
            rankPraiseView.hideIndicator();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // One LayoutParams object with 10dp side margins is shared by all three praise views.
            params.rightMargin = params.leftMargin = DensityUtils.dp2px(10.0F);
            starPraiseView.setLayoutParams(params);
            rankPraiseView.setLayoutParams(params);
            winPraiseView.setLayoutParams(params);
            addPublicPraiseView(headerInfo);
        } else {
            // Padding of 12 is set before addEmptyPlaceholder applies its rounded background and
            // fixed height.
            placeholderAwardView.setContentPadding(12);
            addEmptyPlaceholder();
        }
        // The box view is created and added to the content only once. Later refreshes only rebind
        // it. It is handed awardView, while the praise views embed placeholderAwardView.
        if (!no_box) {
            if (boxOfficeView == null) {
                boxOfficeView = new ShareBoxDetailView(getContext());
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params2.rightMargin = params2.leftMargin = DensityUtils.dp2px(10.0F);
                params2.topMargin = DensityUtils.dp2px(10.0F);
                boxOfficeView.setLayoutParams(params2);
                contentContainer.addView(boxOfficeView);
            }
            boxOfficeView.setData(headerInfo.shareBoxDetail, awardView);
        }
    }

    public final void addEmptyPlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15938399)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15938399);
            return;
        }
        //将暂时的 awardView，转化成占位图
        if (placeholderAwardView.getVisibility() == View.VISIBLE) {
            // The placeholder gets a 4dp rounded background in R.color.gv, margins of 0, 10 and
            // 10, and a root height of 34, and it is added only if it is visible.
            placeholderAwardView.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.gv), DensityUtils.dp2px(4.0F)));
            placeholderAwardView.setTopLeftRightMargin(0, 10, 10);
            placeholderAwardView.divider.setVisibility(View.GONE);
            placeholderAwardView.setRootLayoutHeight(34);
            //添加占位图
            contentContainer.addView(placeholderAwardView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 513816)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 513816);
            return;
        }
        // If there are no arguments, or the parsed detail has no headerInfo, headerInfo keeps its
        // current value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String json = arguments.getString("share_data_gson");
            // The JSON under share_data_gson is parsed into a ShareDetailHolder, and only its
            // detail is used.
            ShareDetail detail = new Gson().fromJson(json, ShareDetailHolder.class).detail;
            if (detail != null && detail.headerInfo != null) {
                headerInfo = detail.headerInfo;
            }
        }
        // super.onCreate runs after headerInfo is set, so anything it triggers already sees the
        // parsed data.
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing when the host is another kind of activity; otherwise the image path comes from
     * ShareUtils for that activity.
     */
    public void onEventMainThread(ShareStatusEvent statusEvent) {
        if (PatchProxy.isSupport(new Object[]{statusEvent}, this, changeQuickRedirect, 15014265)) {
            PatchProxy.accessDispatch(new Object[]{statusEvent}, this, changeQuickRedirect, 15014265);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    public final void addPublicPraiseView(HeaderInfo headerInfo) {
        if (PatchProxy.isSupport(new Object[]{headerInfo}, this, changeQuickRedirect, 4850931)) {
            PatchProxy.accessDispatch(new Object[]{headerInfo}, this, changeQuickRedirect, 4850931);
            return;
        }
        // Status 1 picks rankPraiseView, 2 or 3 pick winPraiseView, 4 or 5 pick starPraiseView,
        // and any other value, such as 0 or 6, adds only the empty placeholder.
        int publicPraiseStatus = headerInfo.publicPraise.publicPraiseStatus;
        if (publicPraiseStatus >= 1 && publicPraiseStatus <= 3) {
            if (publicPraiseStatus == 1) {
                if (rankPraiseView.getVisibility() == View.VISIBLE) {
                    contentContainer.addView(rankPraiseView);
                    // The placeholder is nested inside the praise view rather than added to the
                    // content. The award layout is refreshed only when the placeholder is visible.
                    rankPraiseView.addBoxOfficeViewWithMargins(placeholderAwardView);
                    if (placeholderAwardView.getVisibility() == View.VISIBLE){
                        rankPraiseView.updateBoxOfficeLayout();
                    }
                } else {
                    addEmptyPlaceholder();
                }
            } else {
                // For status 2 or 3, the placeholder goes into winPraiseView, which is laid out
                // again only if the placeholder is visible.
                if (winPraiseView.getVisibility() == View.VISIBLE) {
                    contentContainer.addView(winPraiseView);
                    winPraiseView.addContent(placeholderAwardView);
                    if (placeholderAwardView.getVisibility() == View.VISIBLE){
                        winPraiseView.requestLayout();
                    }
                } else {
                    addEmptyPlaceholder();
                }
            }
        } else if (publicPraiseStatus == 4 || publicPraiseStatus == 5) {
            // For status 4 or 5, as in the branches above, a hidden praise view falls back to the
            // standalone placeholder instead of being added.
            if (starPraiseView.getVisibility() == View.VISIBLE) {
                contentContainer.addView(starPraiseView);
                starPraiseView.addContent(placeholderAwardView);
                if (placeholderAwardView.getVisibility() == View.VISIBLE){
                    starPraiseView.requestLayout();
                }
            } else {
                addEmptyPlaceholder();
            }
        } else {
            addEmptyPlaceholder();
        }
    }

    @NonNull
    @Override
    public ShortUrlPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3150459)) {
            return (ShortUrlPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3150459);
        }
        // A new ShortUrlPresenter is returned on each call that is not dispatched through
        // PatchProxy.
        return new ShortUrlPresenter();
    }
}
