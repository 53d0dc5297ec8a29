/*
 * Renders the ticketing-rating block of a detail page: score, star rating, comment count, a wish
 * and watched line, an optional rank badge and, for status 2, one bar per star level.
 * createContentView inflates the layout and caches the child views that bindData and
 * updateWishText later fill. bindData drives everything from one PublicPraise, branching on
 * publicPraiseStatus for the indicator icon, the distribution bars and the stars. It then picks
 * the info layout's gravity from whichever parts ended up visible.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraise;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraiseChart;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.RatingView;

public class PublicPraiseView extends DetailBlockView {

    public RelativeLayout commentLayout;
    public TextView rankNameText;        //第几名对应的类别
    public LinearLayout rankLayout;      //票房排名那一块
    public TextView rankText;            //第几名
    public TextView commentCountText;    //多少人评论
    public RatingView ratingView;        //多少颗星
    public TextView scoreText;           //分数
    public LinearLayout contentLayout;
    public LinearLayout infoLayout;
    public LinearLayout distributionLayout;           //评分分布条形图
    /**
     * Passed with a per-method id to PatchProxy.isSupport at the top of each method. When that
     * returns true, the call goes through PatchProxy.accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14982631)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14982631);
        }
        //获取到子view
        View view = FrameLayout.inflate(getContext(), R.layout.za, null);
        //获取到当前媒体评分View中的所有控件
        contentLayout = view.findViewById(R.id.aoo);
        scoreText = view.findViewById(R.id.c1g);
        commentCountText = view.findViewById(R.id.c1h);
        distributionLayout = view.findViewById(R.id.ank);
        infoLayout = view.findViewById(R.id.anh);
        //排名布局
        rankLayout = view.findViewById(R.id.alh);
        rankText = view.findViewById(R.id.bvd);
        rankNameText = view.findViewById(R.id.bvc);
        ratingView = view.findViewById(R.id.bdt);
        commentLayout = view.findViewById(R.id.bcq);
        return view;
    }

    public void addContent(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, 5598702)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, 5598702);
            return;
        }
        // Views already marked GONE are not added to contentLayout.
        if (contentView.getVisibility() == GONE) {
            return;
        }
        contentLayout.addView(contentView);
    }

    //隐藏提示图标
    public PublicPraiseView hideChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11380521)) {
            return (PublicPraiseView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11380521);
        }
        // Only the base class's indicatorIcon is hidden; the method returns this so the call can
        // be chained.
        indicatorIcon.setVisibility(GONE);
        return this;
    }

    public final void updateWishText(PublicPraise data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 12515042)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 12515042);
            return;
        }
        // Builds "N人想看" and, unless status is 1, appends " M人看过". For example, wishNumDesc "10万"
        // and watchedNumDesc "5万" with status 2 give "10万人想看 5万人看过". If only the watched part
        // exists, the text starts with a space.
        String wishText = "";
        if (!TextUtils.isEmpty(data.wishNumDesc)) {
            wishText = data.wishNumDesc + "人想看";
        }
        if (data.publicPraiseStatus != 1 && !TextUtils.isEmpty(data.watchedNumDesc)) {
            wishText += " " + data.watchedNumDesc + "人看过";
        }
        if (!TextUtils.isEmpty(wishText)) {
            // Statuses 2 and 3 route the text through the base class's setContent, while the
            // others write contentView directly. Both paths then show it at 11sp with alpha 0.3,
            // and an empty result hides it.
            if (data.publicPraiseStatus == 2 || data.publicPraiseStatus == 3) {
                setContent(wishText);
            } else {
                contentView.setText(wishText);
            }
            contentView.setVisibility(VISIBLE);
            contentView.setTextSize(11);
            contentView.setTextColor(getResources().getColor(R.color.kw));
            contentView.setAlpha(0.3f);
        } else {
            contentView.setVisibility(GONE);
        }
    }

    /**
     * Null data hides the block. Order matters here: the rank step sets text1_marginTop, which the
     * bar loop reads, and the final gravity check reads the visibility left by every earlier step.
     */
    public void bindData(long movieId, PublicPraise data, KnbNavigator jumpHandler) {
        if (PatchProxy.isSupport(new Object[]{movieId, data, jumpHandler}, this, changeQuickRedirect, 9249870)) {
            PatchProxy.accessDispatch(new Object[]{movieId, data, jumpHandler}, this, changeQuickRedirect, 9249870);
            return;
        }
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // 排名名称为两行时，分数分布条形图需要缩短
        boolean text1_marginTop = false;
        // An empty commentCountDesc leaves the previous text in place.
        if (!TextUtils.isEmpty(data.commentCountDesc)) {
            commentCountText.setText(data.commentCountDesc + "人评");
        }
        setTitle("猫眼购票评分")
                .setAvatarResource(R.drawable.ah5);
        resetHeader();
        if (!HeadLineUtils.isEmptyOrZero(data.score)) {
            //分数
            scoreText.setText(data.score);
        }
        updateWishText(data);
        if (data.publicPraiseStatus == 2 || data.publicPraiseStatus == 3) {
            indicatorIcon.setVisibility(View.VISIBLE);
        } else {
            indicatorIcon.setVisibility(View.INVISIBLE);
        }
        if (data.rank != null && !TextUtils.isEmpty(data.rank.rankInfo)) {
            rankLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rankLayout.getLayoutParams();
            rankText.setText(data.rank.rankInfo);
            if (!TextUtils.isEmpty(data.rank.name)) {
                String[] split = data.rank.name.split("\n");
                // A two-line name in which either line has 8 or more characters widens the badge
                // to 92dp. Any two-line name also sets the flag that shortens the bars below.
                if (split != null && split.length == 2) {
                    String start = split[0];
                    String end = split[1];
                    if (start.length() >= 8 || end.length() >= 8) {
                        layoutParams.width = DensityUtils.dp2px(92);
                    }
                    rankLayout.setBackgroundResource(R.drawable.ahw);
                    rankLayout.setLayoutParams(layoutParams);
                    text1_marginTop = true;
                }
                rankNameText.setText(data.rank.name);
            }
            // The listener captures this call's movieId, data and jumpHandler. A click does
            // nothing while needClick is false, is tracked only for a positive movieId, and opens
            // rank.jumpUrl when it is non-empty.
            rankLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!needClick) return;

                    if (movieId > 0) {
                        EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_prhqvc9l_mc",
                                "movie_id", movieId);
                    }

                    if (!TextUtils.isEmpty(data.rank.jumpUrl)) {
                        jumpHandler.openLink(getContext(), data.rank.jumpUrl);
                    }
                }
            });
        } else {
            rankLayout.setVisibility(GONE);
        }


        //分数分布
        if (data.publicPraiseStatus == 2) {
            // Old bars are removed from the last index downwards, so each removal leaves the
            // indices not yet visited unchanged. Children that are not ScoreStarBar stay.
            for (int c = distributionLayout.getChildCount() - 1; c >= 0; c--) {
                if (distributionLayout.getChildAt(c) instanceof ScoreStarBar) {
                    distributionLayout.removeViewAt(c);
                }
            }
            // Without onSalePersonaExist or a chart, the layout's visibility is left as it was and
            // it holds no bars.
            if (data.onSalePersonaExist && data.distributionChart != null) {
                distributionLayout.setVisibility(View.VISIBLE);
                PublicPraiseChart chart = data.distributionChart;
                if (chart.series != null && chart.series.size() > 0) {
                    // Only the first series is drawn.
                    PublicPraiseChart.PublicPraiseChartSeries series = chart.series.get(0);
                    if (series != null && series.points != null && series.points.size() > 0) {
                        // All bars share this one LayoutParams: full width, 8dp high, with a 2dp
                        // top margin.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(8));
                        params.topMargin = DensityUtils.dp2px(2f);
                        for (int i = 0; i < series.points.size(); i++) {
                            PublicPraiseChart.PublicPraiseChartSeriesPoint point = series.points.get(i);
                            ScoreStarBar scoreStarBar = new ScoreStarBar(getContext());
                            if (text1_marginTop) {
                                scoreStarBar.getProgressBar().getLayoutParams().width = DensityUtils.dp2px(70);
                            }
                            // Point i is labelled with star level 5 - i, so five points run from 5
                            // down to 1, and only the first bar is flagged. The percent is passed
                            // as a string, and the value label joins yValue and yUnit, so 120 and
                            // "人" give "120人".
                            scoreStarBar.bindScore(5 - i, String.valueOf(point.yPercent), i == 0, (point.yValue + point.yUnit));
                            scoreStarBar.setLayoutParams(params);
                            distributionLayout.addView(scoreStarBar);
                        }
                    }
                }
            }
        } else if (data.publicPraiseStatus == 3) {
            distributionLayout.setVisibility(GONE);
        }

        // Stars are shown for any status other than 2 when the score string is non-empty.
        if (data.publicPraiseStatus != 2 && !TextUtils.isEmpty(data.score)) {
            ratingView.setStarNum(data.starNum);
            ratingView.setVisibility(VISIBLE);
        }

        // The info layout is left-aligned only when both rank and stars are visible, and centred
        // otherwise. If, in addition, the comment count is empty and neither rank nor distribution
        // is visible, the count text is hidden and the comment area is fixed at 41dp high.
        if (rankLayout.getVisibility() == View.VISIBLE && ratingView.getVisibility() == View.VISIBLE) {
            infoLayout.setGravity(Gravity.LEFT);
        } else {
            if (TextUtils.isEmpty(data.commentCountDesc)
                    && rankLayout.getVisibility() == GONE
                    && distributionLayout.getVisibility() == GONE) {
                commentCountText.setVisibility(GONE);
                LinearLayout.LayoutParams param_comment_count = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(41));
                commentLayout.setLayoutParams(param_comment_count);
            }
            infoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    public PublicPraiseView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9848742)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9848742);
            return;
        }
    }
}
