/*
 * Shows an award-detail share card built from an AwardDetailShare passed in the intent, then
 * shares a screenshot of it once the poster has loaded. newIntent stores the model under
 * "shareModel". onCreate reads it back, inflates the layout, binds views through findViews,
 * finishes early if the model is absent and fills in a default background color. It then calls
 * init, which sets texts, colors, release info and platform icons, and ends with showAchievements
 * to lay out the achievement cells. Every method first asks PatchProxy whether it supports the
 * call and, if so, hands the call to accessDispatch instead of running its own body.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetailShare;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.block.headline.AchievementShareView;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AwardDetailShareActivity extends MovieProBaseActivity {
    /**
     * Static hook passed to PatchProxy.isSupport at the top of every method; when that check
     * succeeds, the method's own body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView posterImage;//海报
    public TextView movieNameText;//movie名
    public TextView movieEffectText;//效果论
    public TextView modelTitleText;//横标
    public LinearLayout achievementContainer;
    public LinearLayout achievementPanel;//主体
    public LinearLayout rootLayout;//整体背景
    public ImageView qrCodeImage;//二维码
    public ViewGroup contentContainer;
    public RelativeLayout shareLayout;//二维码以下
    public MovieShareBottomBlock shareBottomBlock;//分享按钮
    public ImageView backButton;//返回
    public ScrollView scrollView;
    public ViewGroup middleContainer;//中间成绩
    public LinearLayout releaseInfoLayout;
    public TextView updateTimeText;//更新时间
    /**
     * Set once in onCreate from the intent extra and read by init and showAchievements; onCreate
     * may overwrite its backgroundColor with a default before init runs.
     */
    public AwardDetailShare shareModel;

    public static Intent newIntent(Context context, @NotNull AwardDetailShare awardDetailShare) {
        Object[] objArr = {context, awardDetailShare};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9855502)) {
            return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9855502);
        }
        // The extra key must match the getParcelableExtra("shareModel") call in onCreate, or the
        // activity finishes at once.
        Intent intent = new Intent(context, AwardDetailShareActivity.class);
        intent.putExtra("shareModel", awardDetailShare);
        return intent;
    }

    public final void addAchievementView(ViewGroup viewGroup, AwardDetailShare.AchievementDetailBean achievementDetailBean, int left, int top) {
        Object[] objArr = {viewGroup, achievementDetailBean, new Integer(left), new Integer(top)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14867785)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14867785);
            return;
        }
        // Builds one achievement cell. The first int is passed to setItemWidth: callers pass 0 for
        // the first cell in a row and 3 for the cells after it. The second int goes to
        // setItemWidth too, and dp2px also turns it into top padding, so cells in later rows sit
        // 30 dp lower.
        AchievementShareView achievementShareView = new AchievementShareView(this);
        achievementShareView.setItemWidth(left, top);
        achievementShareView.setData(achievementDetailBean);
        achievementShareView.setPadding(0, DensityUtils.dp2px(top), 0, 0);
        viewGroup.addView(achievementShareView);
    }

    public final void findViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16351440)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16351440);
            return;
        }
        // Must run after setContentView in onCreate, because each lookup searches the inflated
        // layout; called earlier, every field would be null.
        this.posterImage = (RoundImageView) findViewById(R.id.aaj);
        this.movieNameText = (TextView) findViewById(R.id.tv_title);
        this.movieEffectText = (TextView) findViewById(R.id.bux);
        this.modelTitleText = (TextView) findViewById(R.id.bu0);
        this.achievementContainer = (LinearLayout) findViewById(R.id.al3);
        this.achievementPanel = (LinearLayout) findViewById(R.id.al1);
        this.rootLayout = (LinearLayout) findViewById(R.id.al4);
        this.qrCodeImage = (ImageView) findViewById(R.id.afh);
        this.contentContainer = (ViewGroup) findViewById(R.id.bcj);
        this.shareLayout = (RelativeLayout) findViewById(R.id.bcb);
        this.shareBottomBlock = (MovieShareBottomBlock) findViewById(R.id.av_);
        this.backButton = (ImageView) findViewById(R.id.acn);
        this.scrollView = (ScrollView) findViewById(R.id.bet);
        this.middleContainer = (ViewGroup) findViewById(R.id.a41);
        this.releaseInfoLayout = (LinearLayout) findViewById(R.id.ao8);
        this.updateTimeText = (TextView) findViewById(R.id.by7);
    }

    public final RoundImageView createPlatformIcon(String url, int index) {
        Object[] objArr = {url, new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1227698)) {
            return (RoundImageView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1227698);
        }
        // Makes a 12x12 dp icon for the release-info row and requests a 20x20 image through
        // ImageUrlBuilder.
        RoundImageView roundImageView = new RoundImageView(this);
        roundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(12.0f));
        // The icon at index 0 sits right after the release text and gets a 5 dp gap; each later
        // icon is only 2 dp from the previous one.
        if (index == 0) {
            layoutParams.leftMargin = DensityUtils.dp2px(5.0f);
        } else {
            layoutParams.leftMargin = DensityUtils.dp2px(2.0f);
        }
        roundImageView.setLayoutParams(layoutParams);
        roundImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(url, 20, 20)).loadImage();
        return roundImageView;
    }

    // Lays the achievements out in rows of three
    public final void addAchievementRows(List<AwardDetailShare.AchievementDetailBean> list, ViewGroup viewGroup) {
        Object[] objArr = {list, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11850386)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11850386);
        } else if (ListUtils.isEmpty(list)) {
        } else {
            // Rounds the row count up, so a trailing partial row still gets a row. For example, 7
            // items give 7 / 3 = 2 with remainder 1, so 3 rows: indices 0-2, 3-5 and 6. A null or
            // empty list adds nothing.
            int size = list.size();
            int rowCount = size / 3;
            if (size % 3 != 0) {
                rowCount++;
            }
            int topPadding = 0;
            for (int row = 0; row < rowCount; row++) {
                // Only rows after the first get the 30 dp top gap, so the block starts flush with
                // its container.
                topPadding = row > 0 ? 30 : 0;
                LinearLayout rowLayout = new LinearLayout(this);
                rowLayout.setHorizontalGravity(0);
                int start = row * 3;
                int first = start + 0;
                int second = start + 1;
                int third = start + 2;
                // The bounds checks let the last row be partial; with 7 items, row 2 adds only
                // index 6.
                if (first < size) {
                    addAchievementView(rowLayout, list.get(first), 0, topPadding);
                }
                if (second < size) {
                    addAchievementView(rowLayout, list.get(second), 3, topPadding);
                }
                if (third < size) {
                    addAchievementView(rowLayout, list.get(third), 3, topPadding);
                }
                viewGroup.addView(rowLayout);
            }
        }
    }

    /**
     * Hides the whole panel when the list is null or empty; otherwise it picks one of three
     * layouts based on list size and the mix of iconType values.
     */
    public final void showAchievements() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9014981)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9014981);
        } else if (this.shareModel.achievementDetailList == null || this.shareModel.achievementDetailList.size() == 0) {
            this.achievementPanel.setVisibility(View.GONE);
        } else {
            this.achievementPanel.setVisibility(View.VISIBLE);
            List<AwardDetailShare.AchievementDetailBean> list = this.shareModel.achievementDetailList;
            ArrayList firstTypeList = new ArrayList();
            ArrayList secondTypeList = new ArrayList();
            // Both flags start true and turn false at the first element with a different iconType.
            // The same pass sorts type 1 and type 2 items into their own lists. Items of any other
            // type are added to neither list.
            boolean allFirstType = true;
            boolean allSecondType = true;
            for (int i = 0; i < list.size(); i++) {
                AwardDetailShare.AchievementDetailBean achievementDetailBean = list.get(i);
                allFirstType = allFirstType && achievementDetailBean.iconType == 1;
                allSecondType = allSecondType && achievementDetailBean.iconType == 2;
                if (achievementDetailBean.iconType == 1) {
                    firstTypeList.add(achievementDetailBean);
                }
                if (achievementDetailBean.iconType == 2) {
                    secondTypeList.add(achievementDetailBean);
                }
            }
            // Up to three items go in a single horizontal row with no top gap. get(0) is reached
            // only because the empty case was handled above.
            if (list.size() <= 3) {
                this.achievementContainer.setOrientation(LinearLayout.HORIZONTAL);
                addAchievementView(this.achievementContainer, list.get(0), 0, 0);
                if (list.size() > 1) {
                    addAchievementView(this.achievementContainer, list.get(1), 3, 0);
                }
                if (list.size() > 2) {
                    addAchievementView(this.achievementContainer, list.get(2), 3, 0);
                }
            } else if (allFirstType || allSecondType) {
                this.achievementContainer.setOrientation(LinearLayout.VERTICAL);
                addAchievementRows(list, this.achievementContainer);
            } else {
                this.achievementContainer.setOrientation(LinearLayout.VERTICAL);
                LinearLayout firstTypeLayout = new LinearLayout(this);
                firstTypeLayout.setOrientation(LinearLayout.VERTICAL);
                addAchievementRows(firstTypeList, firstTypeLayout);
                this.achievementContainer.addView(firstTypeLayout);
                LinearLayout secondTypeLayout = new LinearLayout(this);
                secondTypeLayout.setPadding(0, DensityUtils.dp2px(40.0f), 0, 0);
                secondTypeLayout.setOrientation(LinearLayout.VERTICAL);
                addAchievementRows(secondTypeList, secondTypeLayout);
                this.achievementContainer.addView(secondTypeLayout);
            }
        }
    }

    /**
     * Needs findViews to have run and shareModel to be non-null with a parseable backgroundColor.
     * Color.parseColor throws IllegalArgumentException on an empty or unknown string, which is why
     * onCreate supplies a default first.
     */
    public final void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7287974)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7287974);
            return;
        }
        MovieDetailUtils.setTwoColorGradient("#000000", this.middleContainer, "0.6", "0", null);
        this.posterImage.setPadding(0, 0, 0, 0);
        // Asks for a poster width equal to the screen width, converted from pixels to dp.
        String posterUrl = ImageUrlBuilder.buildWidthUrl(this.shareModel.movieImg, DensityUtils.px2dp(DensityUtils.getScreenWidth()));
        this.posterImage.setLoadListener(new BezelImageView.ImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // On a successful load, the view with id b6s is hidden, the poster background is
                // cleared and the share area gets a solid background. Then shareLayout is handed
                // to shareBottomBlock.shareScreenshot, posted through the poster view with a 200
                // ms delay.
                AwardDetailShareActivity.this.findViewById(R.id.b6s).setVisibility(View.GONE);//loading
                AwardDetailShareActivity.this.posterImage.setBackground(null);
                AwardDetailShareActivity.this.shareLayout.setBackground(DrawableUtils.createSolidRoundRectDrawable(-16777216, 0.0f));
                AwardDetailShareActivity.this.posterImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AwardDetailShareActivity.this.shareBottomBlock.shareScreenshot(AwardDetailShareActivity.this.shareLayout);
                    }
                }, 200L);
            }

            @Override
            public void onFailed() {
                // A failed load only hides the view with id b6s; no screenshot is shared in that
                // case.
                AwardDetailShareActivity.this.findViewById(R.id.b6s).setVisibility(View.GONE);
            }
        });
        this.posterImage.setImageUrl(posterUrl).loadImage();
        // The same color is applied to the root, the scroll view and the content container.
        this.rootLayout.setBackgroundColor(Color.parseColor(this.shareModel.backgroundColor));
        this.scrollView.setBackgroundColor(Color.parseColor(this.shareModel.backgroundColor));
        this.contentContainer.setBackgroundColor(Color.parseColor(this.shareModel.backgroundColor));
        // Names longer than 8 characters drop to 25 sp, while shorter names keep the size set in
        // the layout; the size is applied before the text is set.
        if (!TextUtils.isEmpty(this.shareModel.movieName) && this.shareModel.movieName.length() > 8) {
            this.movieNameText.setTextSize(25.0f);
        }
        HeadLineUtils.setTextOrGone(this.shareModel.movieName, this.movieNameText);
        HeadLineUtils.setTextOrGone(this.shareModel.modelTitle, this.modelTitleText);
        HeadLineUtils.setTextOrGone(this.shareModel.movieEffect, this.movieEffectText);
        HeadLineUtils.setTextOrGone(this.shareModel.dataEndTimeDesc, this.updateTimeText);
        // The achievement panel gets a rounded background with a 9 dp corner radius, using a color
        // parsed by MovieChartUtils from the "#000000 0.3" string.
        android.graphics.drawable.Drawable f = DrawableUtils.createSolidRoundRectDrawable(MovieChartUtils.parseColor("#000000 0.3"), DensityUtils.dp2px(9.0f));
        this.achievementPanel.setBackground(f);
        // The view with id cc2 gets a top-to-bottom gradient with stops at 0, 0.9 and 1.0, all set
        // to backgroundColor.
        MovieDetailUtils.setThreeColorGradient(findViewById(R.id.cc2), new String[]{this.shareModel.backgroundColor, this.shareModel.backgroundColor, this.shareModel.backgroundColor}, new float[]{0.0f, 0.9f, 1.0f}, GradientDrawable.Orientation.TOP_BOTTOM);
        this.qrCodeImage.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.kw), DensityUtils.dp2px(4.0f)));
        // The release row is built only when releaseInfo is non-empty. It is cleared first, so it
        // holds just this one-line, end-ellipsized text and the icons after it. Platform icons
        // therefore appear only when there is release info.
        if (!TextUtils.isEmpty(this.shareModel.releaseInfo)) {
            this.releaseInfoLayout.removeAllViews();
            this.releaseInfoLayout.setVisibility(View.VISIBLE);
            APTextView releaseInfoText = new APTextView(this);
            releaseInfoText.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
            releaseInfoText.setTextSize(12.0f);
            releaseInfoText.setTextColor(getResources().getColor(R.color.kw));
            releaseInfoText.setText(this.shareModel.releaseInfo);
            releaseInfoText.setMaxLines(1);
            releaseInfoText.setEllipsize(TextUtils.TruncateAt.END);
            this.releaseInfoLayout.addView(releaseInfoText);
            if (this.shareModel.platformImgs != null && this.shareModel.platformImgs.length > 0) {
                for (int i = 0; i < this.shareModel.platformImgs.length; i++) {
                    this.releaseInfoLayout.addView(createPlatformIcon(this.shareModel.platformImgs[i], i));
                }
            }
        }
        // Achievements are laid out last, after the panel has its background.
        showAchievements();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15007149)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15007149);
            return;
        }
        // After the superclass handles the result, it is forwarded to the share block.
        super.onActivityResult(requestCode, resultCode, intent);
        this.shareBottomBlock.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2881231)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2881231);
            return;
        }
        super.onCreate(bundle);
        // The model is read before the layout is inflated; a missing extra leaves it null, which
        // is checked below.
        this.shareModel = (AwardDetailShare) getIntent().getParcelableExtra("shareModel");
        setContentView(R.layout.y8);
        findViews();
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AwardDetailShareActivity.this.finish();
            }
        });
        // The back button becomes 50x50 dp with a top margin equal to the status bar height. These
        // are FrameLayout params, and they are set before the null check, so they apply even when
        // the activity finishes at once.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(50.0f), DensityUtils.dp2px(50.0f));
        layoutParams.topMargin = DensityUtils.getStatusBarHeight(this);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.backButton.setLayoutParams(layoutParams);
        // Finishing without calling init avoids dereferencing a null model in init and
        // showAchievements.
        if (this.shareModel == null) {
            finish();
            return;
        }
        // An empty color is replaced before init parses it three times and uses it for the
        // gradient.
        if (TextUtils.isEmpty(this.shareModel.backgroundColor)) {
            this.shareModel.backgroundColor = "#191724";
        }
        init();
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public void onEventMainThread(ShareStatusEvent shareStatusEvent) {
        Object[] objArr = {shareStatusEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13190613)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13190613);
            return;
        }
        // Passes each share status event received here on to the share block.
        this.shareBottomBlock.onShareStatus(shareStatusEvent);
    }
}
