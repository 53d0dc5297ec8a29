/*
 * Renders a clickable card for a movie achievement: a tag title, a description, up to three
 * headline stat rows, and an award line with title, date and icon. initView inflates the layout,
 * binds the annotated views through ButterKnife, and sets the card's orientation, top margin,
 * click handler and rounded background. bindAchievement fills the views and stores awardId and
 * awardType. The click handler reads those two fields to open MovieAwardDetailActivity, so a click
 * before any bind sends the default 0 values. setCircleImage sizes the icon from its iconType and
 * picks a fallback drawable for failed loads.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.views.activities.headline.MovieAwardDetailActivity;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class AwardHeaderBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by a bind with a non-null bean; a null bean hides the card but keeps the previous
     * id.
     */
    public long awardId;
    /**
     * One LayoutParams object is reused for every setCircleImage call, so width and height are
     * overwritten each time. The same margin and rule are written again on every call.
     */
    public RelativeLayout.LayoutParams awardParams;
    public int awardType;

    @BindView(R.id.award_center_line)
    public View awardCenterLine;

    @BindView(R.id.award_img)
    public RoundImageView awardImg;

    @BindView(R.id.hlt_one)
    public HeadLineText hltOne;

    @BindView(R.id.hlt_three)
    public HeadLineText hltThree;

    @BindView(R.id.hlt_two)
    public HeadLineText hltTwo;

    @BindView(R.id.iv_right_arrow)
    public ImageView ivRightArrow;

    @BindView(R.id.tv_award_date)
    public TextView tvAwardDate;

    @BindView(R.id.tv_award_title)
    public TextView tvAwardTitle;

    @BindView(R.id.tv_right_title)
    public TextView tvRightTitle;

    @BindView(R.id.tv_tag_title)
    public TextView tvTagTitle;

    /**
     * Static accessors that the anonymous click listener calls to read the id and type stored at
     * click time, not at listener creation.
     */
    public static long getAwardId(AwardHeaderBlock block) {
        return block.awardId;
    }

    public static int getAwardType(AwardHeaderBlock block) {
        return block.awardType;
    }

    public AwardHeaderBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fee8a680c96991f2a36f4694e6ede52f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fee8a680c96991f2a36f4694e6ede52f");
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4fe660a95c57827bb29fae3d2654ad7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4fe660a95c57827bb29fae3d2654ad7");
            return;
        }
        // ButterKnife.bind must run after inflate, since it looks up the @BindView ids among the
        // views just added.
        inflate(getContext(), R.layout.movie_award_header_block, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 15dp top margin separates this card from the view above; a parent that sets its own
        // params when adding the view would replace these.
        layoutParams.topMargin = DisplayUtils.dp2px(15.0f);
        setLayoutParams(layoutParams);
        this.awardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0cfbbba2bc33905a517c5b08ec71c5a5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0cfbbba2bc33905a517c5b08ec71c5a5");
                } else {
                    AwardHeaderBlock.this.getContext().startActivity(MovieAwardDetailActivity.createIntent(AwardHeaderBlock.this.getContext(), getAwardId(AwardHeaderBlock.this), getAwardType(AwardHeaderBlock.this)));
                }
            }
        });
        // The card background is a solid rounded rectangle with 2dp corners, filled with the
        // hex_4D000000 color resource.
        setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.hex_4D000000), DisplayUtils.dp2px(2.0f)));
    }

    /**
     * With a non-null bean, the second and third stat rows are reset before filling: hltTwo to
     * INVISIBLE, keeping its space, and hltThree to GONE. For a list of two entries, hltOne and
     * hltTwo get data and show, and hltThree stays GONE. For one entry, hltTwo stays INVISIBLE and
     * still takes up its space.
     */
    public void bindAchievement(HeadLinePolymerize.MovieAchievementBean movieAchievementBean, long awardId, int awardType) {
        if (PatchProxy.isSupport(new Object[]{movieAchievementBean, new Long(awardId), new Integer(awardType)}, this, changeQuickRedirect, false, "5cfac7ba40d0847733fccd662646c93d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{movieAchievementBean, new Long(awardId), new Integer(awardType)}, this, changeQuickRedirect, false, "5cfac7ba40d0847733fccd662646c93d");
        } else if (movieAchievementBean == null) {
            setVisibility(View.GONE);
        } else {
            this.awardId = awardId;
            this.awardType = awardType;
            setVisibility(View.VISIBLE);
            // Each stat row that gets data also has its number text set to 18sp, so rows filled
            // here share one number size.
            this.tvTagTitle.setText(movieAchievementBean.modelTitle);
            this.tvRightTitle.setText(movieAchievementBean.achievementDesc);
            this.hltTwo.setVisibility(View.INVISIBLE);
            this.hltThree.setVisibility(View.GONE);
            if (!CollectionUtils.isEmpty(movieAchievementBean.achievementInfoList)) {
                if (movieAchievementBean.achievementInfoList.size() > 0) {
                    HeadLinePolymerize.AchievementInfoListBean achievementInfoListBean = movieAchievementBean.achievementInfoList.get(0);
                    this.hltOne.setData(achievementInfoListBean.title, achievementInfoListBean.value, achievementInfoListBean.valueDesc);
                    this.hltOne.tvNumber.setTextSize(18.0f);
                }
                if (movieAchievementBean.achievementInfoList.size() > 1) {
                    HeadLinePolymerize.AchievementInfoListBean achievementInfoListBean2 = movieAchievementBean.achievementInfoList.get(1);
                    this.hltTwo.setData(achievementInfoListBean2.title, achievementInfoListBean2.value, achievementInfoListBean2.valueDesc);
                    this.hltTwo.setVisibility(View.VISIBLE);
                    this.hltTwo.tvNumber.setTextSize(18.0f);
                }
                if (movieAchievementBean.achievementInfoList.size() > 2) {
                    HeadLinePolymerize.AchievementInfoListBean achievementInfoListBean3 = movieAchievementBean.achievementInfoList.get(2);
                    this.hltThree.setData(achievementInfoListBean3.title, achievementInfoListBean3.value, achievementInfoListBean3.valueDesc);
                    this.hltThree.setVisibility(View.VISIBLE);
                    this.hltThree.tvNumber.setTextSize(18.0f);
                }
            }
            // With no awardModel, the award title, date and icon keep whatever an earlier bind put
            // there.
            if (movieAchievementBean.awardModel != null) {
                this.tvAwardTitle.setText(movieAchievementBean.awardModel.awardDesc);
                this.tvAwardDate.setText(movieAchievementBean.awardModel.obtainTimeDesc);
                setCircleImage(movieAchievementBean.awardModel);
            }
        }
    }

    /**
     * The pixel size in the image request is twice the dp box: iconType 1 gives a 40x40dp box and
     * asks for 80x80, and any other type gives 51x40dp and asks for 102x80.
     */
    private void setCircleImage(final HeadLinePolymerize.AwardModelBean awardModelBean) {
        if (PatchProxy.isSupport(new Object[]{awardModelBean}, this, changeQuickRedirect, false, "5c3aa9652ac297bc00812312d25f79b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{awardModelBean}, this, changeQuickRedirect, false, "5c3aa9652ac297bc00812312d25f79b3");
            return;
        }
        // The placeholder and 2-unit radius are set before the URL, so they apply to this load.
        this.awardImg.setPlaceholderResId(R.drawable.component_shape_rect_f2f2f2);
        this.awardImg.setRadius(2.0f);
        if (awardModelBean.iconType == 1) {
            this.awardParams.width = DisplayUtils.dp2px(40.0f);
            this.awardParams.height = DisplayUtils.dp2px(40.0f);
            // Only this branch calls loadImage here; the other branch sets the URL and calls
            // setCacheAndReload(false) instead.
            this.awardImg.setImageUrl(ImageUrlBuilder.build(getContext(), awardModelBean.iconUrl, new int[]{80, 80})).loadImage();
        } else {
            this.awardParams.width = DisplayUtils.dp2px(51.0f);
            this.awardParams.height = DisplayUtils.dp2px(40.0f);
            this.awardImg.setImageUrl(ImageUrlBuilder.build(getContext(), awardModelBean.iconUrl, new int[]{102, 80}));
            this.awardImg.setCacheAndReload(false);
        }
        // Margin and centering are applied after the size, so a single setLayoutParams call
        // carries all of them to awardImg.
        this.awardParams.rightMargin = DisplayUtils.dp2px(5.0f);
        this.awardParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.awardImg.setLayoutParams(this.awardParams);
        // On a failed load, the fallback drawable follows the same iconType split as the sizing
        // above; a successful load needs no extra step.
        this.awardImg.setLoadListener(new BezelImageView.ImageLoadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailed() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94397d9068f1ae3290cd857c72fbecad", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94397d9068f1ae3290cd857c72fbecad");
                } else if (awardModelBean.iconType == 1) {
                    AwardHeaderBlock.this.awardImg.setImageResource(R.drawable.movie_award_fail);
                } else {
                    AwardHeaderBlock.this.awardImg.setImageResource(R.drawable.movie_rchievement_fail);
                }
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
            }
        });
    }
}
