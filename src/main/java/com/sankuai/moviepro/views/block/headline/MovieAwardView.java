/*
 * Card block that shows a movie's award or achievement summary: a title, a faded content line, a
 * row of small achievement cells, and an award line with an icon, description and time.
 * createContentView inflates the body and keeps its child views in fields, initView sets the
 * card's margins and click handling, and bindData fills everything from a
 * HeadLinePolymerize.MovieAchievementBean. The listener reads movieId and awardType at tap time,
 * so a tap opens the detail screen for the award bound most recently. Title, content, container,
 * contentView and the top-margin helper come from DetailBlockView.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.views.activities.headline.MovieAwardDetailActivity;
import com.sankuai.moviepro.views.block.detail.DetailBlockView;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class MovieAwardView extends DetailBlockView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView timeText;
    public View separator;
    public TextView descText;
    public ViewGroup achievementContainer;
    public RoundImageView coverImage;
    /**
     * One shared instance is reused by every setCircleImage call, so its size and margin are
     * overwritten on each bind rather than rebuilt.
     */
    public RelativeLayout.LayoutParams iconParams;
    /**
     * Both fields are written by bindData and read only when the card is tapped.
     */
    public long movieId;
    public int awardType;

    public MovieAwardView(Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = MovieAwardView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6129632)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6129632);
            return;
        }
        initView();
    }

    @Override
    public View createContentView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MovieAwardView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11404668)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11404668);
        }
        // Inflating with a null root leaves the layout unattached, and its root becomes the
        // returned content view.
        View frameLayout = FrameLayout.inflate(getContext(), R.layout.y_, null);
        this.coverImage = (RoundImageView) frameLayout.findViewById(R.id.gz);
        this.separator = frameLayout.findViewById(R.id.gx);
        this.descText = (TextView) frameLayout.findViewById(R.id.bub);
        this.timeText = (TextView) frameLayout.findViewById(R.id.bu1);
        this.achievementContainer = (ViewGroup) frameLayout.findViewById(R.id.al3);
        return frameLayout;
    }

    public final void addAchievementItem(HeadLinePolymerize.AchievementInfoListBean achievementInfoListBean, int index) {
        Object[] args = {achievementInfoListBean, new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect = MovieAwardView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14229400)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14229400);
            return;
        }
        // Each achievement gets a new cell; bindData clears the container first so repeated binds
        // do not stack cells.
        HeadlineInfoView headlineInfoView = new HeadlineInfoView(getContext());
        headlineInfoView.bindTexts(achievementInfoListBean.title, achievementInfoListBean.value, achievementInfoListBean.valueDesc);
        this.achievementContainer.addView(headlineInfoView);
        // The layout params exist only once the cell has been added, so the width is set after
        // addView; every cell is 45dp wide.
        headlineInfoView.getLayoutParams().width = DensityUtils.dp2px(45f);
        // The first cell sits flush and each later one gets an 8dp left gap; the cast assumes the
        // container hands out LinearLayout params.
        if (index > 0) {
            ((LinearLayout.LayoutParams) headlineInfoView.getLayoutParams()).leftMargin = DensityUtils.dp2px(8f);
        }
    }

    public final void initView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MovieAwardView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2086812)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2086812);
            return;
        }
        // Created once here, then sized by setCircleImage for each award.
        this.iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnClickListener(new View.OnClickListener() { // from class: com.sankuai.moviepro.views.block.headline.MovieAwardView.1
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The fields are read at tap time, so the intent carries the values from the last
                // bindData call.
                MovieAwardView.this.getContext().startActivity(MovieAwardDetailActivity.createIntent(MovieAwardView.this.getContext(), MovieAwardView.this.movieId, MovieAwardView.this.awardType));
            }
        });
        // The card fills its parent's width less 10dp on each side, and its body container gets
        // 12dp side padding and 10dp bottom padding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dp2px(10f);
        layoutParams.leftMargin = DensityUtils.dp2px(10f);
        setLayoutParams(layoutParams);
        this.container.setPadding(DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f), DensityUtils.dp2px(10f));
        setContainerTopMargin(38);
    }

    public void bindData(final HeadLinePolymerize.MovieAchievementBean movieAchievementBean, long movieId, int awardType) {
        Object[] args = {movieAchievementBean, new Long(movieId), new Integer(awardType)};
        ChangeQuickRedirect changeQuickRedirect = MovieAwardView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7276042)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7276042);
            return;
        }
        // with four achievement items the award text gets two lines and no time
        boolean fourItems = false;
        // A null bean hides the whole card and leaves the stored ids and child views unchanged.
        if (movieAchievementBean == null) {
            setVisibility(View.GONE);
            return;
        }
        this.movieId = movieId;
        this.awardType = awardType;
        setVisibility(View.VISIBLE);
        setTitle(movieAchievementBean.modelTitle);
        // The content view is drawn at 30% opacity.
        this.contentView.setAlpha(0.3f);
        setContent(movieAchievementBean.achievementDesc);
        showContainer();
        // A null or empty list leaves any cells from an earlier bind in place.
        if (!ListUtils.isEmpty(movieAchievementBean.achievementInfoList)) {
            this.achievementContainer.removeAllViews();
            if (movieAchievementBean.achievementInfoList.size() == 4) {
                fourItems = true;
            }
            for (int index = 0; index < movieAchievementBean.achievementInfoList.size(); index++) {
                addAchievementItem(movieAchievementBean.achievementInfoList.get(index), index);
            }
            // A lone achievement is padded with an empty bean at index 1, so two cells appear and
            // the second has the 8dp gap.
            if (movieAchievementBean.achievementInfoList.size() == 1) {
                addAchievementItem(new HeadLinePolymerize.AchievementInfoListBean(), 1);
            }
        }
        // Without an award model, the award text, time and icon keep whatever an earlier bind set.
        if (movieAchievementBean.awardModel != null) {
            // Four cells take 4 × 45dp + 3 × 8dp = 204dp of the row; in that case the time and
            // separator are hidden and the description may wrap to two lines.
            if (fourItems) {
                this.timeText.setVisibility(View.GONE);
                this.separator.setVisibility(View.GONE);
                this.descText.setMaxLines(2);
            } else {
                this.timeText.setVisibility(View.VISIBLE);
                this.timeText.setText(movieAchievementBean.awardModel.obtainTimeDesc);
                this.separator.setVisibility(View.VISIBLE);
                this.descText.setMaxLines(1);
            }
            this.descText.setText(movieAchievementBean.awardModel.awardDesc);
            setCircleImage(movieAchievementBean.awardModel);
        }
    }

    private void setCircleImage(final HeadLinePolymerize.AwardModelBean awardModelBean) {
        Object[] args = {awardModelBean};
        ChangeQuickRedirect changeQuickRedirect = MovieAwardView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6077322)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6077322);
            return;
        }
        // Every icon starts with radius 2, and the non-type-1 branch below clears it to 0.
        this.coverImage.setPlaceholderResId(R.drawable.ie);
        this.coverImage.setRadius(2.0f);
        // Icon type 1 is shown as a 40dp square fetched at 80×80, and any other type as a 50×41dp
        // rectangle fetched at 100×82; both request sizes are double the dp size.
        if (awardModelBean.iconType == 1) {
            this.iconParams.width = DensityUtils.dp2px(40f);
            this.iconParams.height = DensityUtils.dp2px(40f);
            this.coverImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(awardModelBean.iconUrl, 80, 80)).loadImage();
        } else {
            this.iconParams.width = DensityUtils.dp2px(50f);
            this.iconParams.height = DensityUtils.dp2px(41f);
            this.coverImage.setRadius(0.0f);
            this.coverImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(awardModelBean.iconUrl, 100, 82)).loadImage();
        }
        // Re-adding CENTER_VERTICAL on the shared params sets the same rule each time;
        // RelativeLayout params assume the cover's parent is a RelativeLayout.
        this.iconParams.rightMargin = DensityUtils.dp2px(5f);
        this.iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.coverImage.setLayoutParams(this.iconParams);
        this.coverImage.setLoadListener(new BezelImageView.ImageLoadListener() { // from class: com.sankuai.moviepro.views.block.headline.MovieAwardView.2
            // A failed load does nothing further.
            @Override // com.sankuai.moviepro.views.customviews.BezelImageView.ImageLoadListener
            public void onFailed() {
            }

            @Override // com.sankuai.moviepro.views.customviews.BezelImageView.ImageLoadListener
            public void onSuccess(Bitmap bitmap) {
                // After a successful load, the view is set to a bundled drawable chosen by the
                // same iconType, which takes the place of the downloaded bitmap in the view.
                if (awardModelBean.iconType == 1) {
                    MovieAwardView.this.coverImage.setImageResource(R.drawable.ahl);
                } else {
                    MovieAwardView.this.coverImage.setImageResource(R.drawable.ait);
                }
            }
        });
    }
}
