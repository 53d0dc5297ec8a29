/*
 * Fills a score card from a SingleEventVO: a formatted score in a bold bundled font, a rating view
 * driven by the raw score, the event time, and a title chosen by event type. bindData runs the
 * base bindData first and depends on DrareVelScoreView_ViewBinding having assigned the four views.
 * Only event types 6 and 4 set the title, from two different string resources. For any other type
 * the title keeps whatever text it already had.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.model.entities.cinemabox.SingleEventVO;
import com.sankuai.moviepro.views.customviews.RatingView;

public class DrareVelScoreView extends BaseBreakingNewsView<SingleEventVO> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.c4j)
    public TextView mTvScore;
    @BindView(R.id.b9o)
    public RatingView mRb;
    @BindView(R.id.c5o)
    public TextView mTvSub;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public DrareVelScoreView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 288215)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 288215);
        }
    }

    @Override
    public final void bindData(SingleEventVO singleEventVO, MovieInfo movieInfo, int i) {
        Object[] objArr = {singleEventVO, movieInfo, i};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12987695)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12987695);
            return;
        }
        super.bindData(singleEventVO, movieInfo, i);
        // FontUtils loads the typeface from the assets path on every bind and applies it only to
        // the score text.
        Typeface typeface = FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_bold.otf");
        this.mTvScore.setTypeface(typeface);
        // The text comes from getFormatScore, while the rating view gets the raw score field. The
        // two can differ in rounding.
        this.mTvScore.setText(singleEventVO.getFormatScore());
        this.mRb.setScore(singleEventVO.score);
        this.mTvSub.setText(singleEventVO.eventTimeDesc);
        // Each of the two event types gets its own title string. When the view is reused for
        // another type, the earlier title stays.
        if (singleEventVO.eventType == 6) {
            this.mTvTitle.setText(getResources().getString(R.string.f0));
        } else if (singleEventVO.eventType == 4) {
            this.mTvTitle.setText(getResources().getString(R.string.et));
        }
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8864768)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8864768)).intValue();
        }
        // The inflated layout must contain the score, rating, subtitle and title ids.
        return R.layout.ri;
    }
}
