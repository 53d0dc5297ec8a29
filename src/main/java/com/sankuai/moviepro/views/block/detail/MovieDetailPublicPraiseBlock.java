/*
 * Fills the overall rating card, either for a film from PublicPraise or for a web series from
 * DrarevelPraise. createView must run first, because it finds the views that both bind methods
 * write to. Each bind path shows the block and sets the title. It then fills the score and stars
 * when the score is valid, writes the wish-count hint and the description line, and passes the
 * rank to setRankInfo. setRankInfo builds a clickable card. The card's click reads the knbBridge
 * stored by the latest bind and reports 2 to the optional callback before it opens the link.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontLoader;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraise;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo.DrarevelPraise;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo.OtherScores;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo.RankInfo;
import com.sankuai.moviepro.modules.knb.KnbBridge;
import com.sankuai.moviepro.utils.ImageLoader;
import com.sankuai.moviepro.views.custom_views.RatingView;

import rx.functions.Action1;

/**
 * 综合评分内容块
 */
public class MovieDetailPublicPraiseBlock extends BaseDetailBlock {

    /**
     * These views are assigned only in createView, and the bind methods dereference them, so a
     * bind call made before createView would hit null.
     */
    public TextView scoreText;
    public RatingView ratingView;
    public TextView scoreDescText;
    public LinearLayout cardLayout;
    public TextView cardTitle;
    public TextView cardDesc;

    /**
     * Each bind call overwrites this field, and the rank card's click listener reads it at click
     * time, so a click always uses the bridge from the most recent bind.
     */
    public KnbBridge knbBridge;
    /**
     * This is optional and stays null unless setCallback is called; the rank card click passes it
     * the value 2 before opening the link.
     */
    public Action1<Integer> callback;


    public MovieDetailPublicPraiseBlock(Context context) {
        super(context);
    }

    public MovieDetailPublicPraiseBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieDetailPublicPraiseBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 绑定影片口碑评分
    public void bindPublicPraise(PublicPraise publicPraise, KnbBridge knbBridge) {
        // A null praise hides the whole block and returns early, so the views and the stored
        // bridge keep what an earlier bind left in them.
        if (publicPraise == null) {
            this.setVisibility(GONE);
            return;
        }
        this.knbBridge = knbBridge;
        setVisibility(VISIBLE);
        setTitle("光影综合评分", 0, R.drawable.drarevel_logo);
        logoView.setVisibility(GONE);
        // The score and stars are written only when ImageLoader judges the score valid; otherwise
        // scoreText and ratingView keep their previous content and visibility.
        if (!ImageLoader.isInvalidScore(publicPraise.score)) {
            scoreText.setText(publicPraise.score);
            ratingView.setStarNum(publicPraise.starNum);
            ratingView.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(publicPraise.wishNumDesc)) {
            // The count is used as given, so a wishNumDesc of "12" shows "12人想看" in white at 30%
            // alpha, 11sp.
            hintText.setText(publicPraise.wishNumDesc + "人想看");
            hintText.setVisibility(View.VISIBLE);
            hintText.setTextSize(11);
            hintText.setTextColor(getResources().getColor(R.color.hex_ffffff));
            hintText.setAlpha(0.3f);
        } else {
            hintText.setVisibility(View.GONE);
        }
        ImageLoader.bindText(publicPraise.imdbScore, scoreDescText);
        setRankInfo(publicPraise.rank);
    }

    // 绑定网剧综合评分
    public void bindDrarevelPraise(DrarevelPraise drarevelPraise, KnbBridge knbBridge, boolean shadow) {
        // A status of 0 is treated the same as missing data and hides the block.
        if (drarevelPraise != null && drarevelPraise.seriesPraiseStatus != 0) {
            this.knbBridge = knbBridge;
            setVisibility(VISIBLE);
            setTitle("光影综合评分", 0, R.drawable.drarevel_logo);
            logoView.setVisibility(GONE);
            if (shadow) {
                shadowView.setVisibility(VISIBLE);
                shadowView.setAlpha(0.4f);
            } else {
                shadowView.setVisibility(GONE);
            }
            if (!ImageLoader.isInvalidScore(drarevelPraise.drarevelScore)) {
                scoreText.setText(drarevelPraise.drarevelScore);
                ratingView.setStarNum(drarevelPraise.starNum);
                ratingView.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(drarevelPraise.wishNumValue)) {
                hintText.setText(drarevelPraise.wishNumValue + drarevelPraise.wishNumUnit + "人想看");
                hintText.setVisibility(View.VISIBLE);
                hintText.setTextSize(11);
                hintText.setTextColor(getResources().getColor(R.color.hex_ffffff));
                hintText.setAlpha(0.3f);
            } else {
                hintText.setVisibility(View.GONE);
            }
            String description = "";
            // At most the first four platforms are joined, with two spaces between entries and
            // none after the last. For example, three entries A 8.0, B 7.5 and C 9.1 give "A8.0
            // B7.5  C9.1", and six entries yield only the first four.
            if (!CollectionUtils.isEmpty(drarevelPraise.otherScores)) {
                int size = drarevelPraise.otherScores.size() > 4 ? 4 : drarevelPraise.otherScores.size();
                for (int i = 0; i < size; i++) {
                    OtherScores scores = drarevelPraise.otherScores.get(i);
                    description += i < size - 1 ? scores.platformDesc + scores.score + "  " : scores.platformDesc + scores.score;
                }
            }
            ImageLoader.bindText(description, scoreDescText);
            setRankInfo(drarevelPraise.rank);

            // Only the series path replaces this block's layout params, making it full width with
            // 15dp side margins and an 8dp bottom margin; the film path leaves the host's params
            // as they are.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = DensityUtils.dp2px(8);
            lp.leftMargin = DensityUtils.dp2px(15);
            lp.rightMargin = DensityUtils.dp2px(15);
            setLayoutParams(lp);

        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Both bind paths share this. The card is hidden when the rank or its text is empty. cardDesc
     * is written only when a name exists, so otherwise it keeps its earlier text.
     */
    private void setRankInfo(final RankInfo rankInfo) {
        if (rankInfo == null || TextUtils.isEmpty(rankInfo.rankInfo)) {
            cardLayout.setVisibility(GONE);
        } else {
            cardLayout.setVisibility(VISIBLE);
            cardTitle.setText(rankInfo.rankInfo);
            if (!TextUtils.isEmpty(rankInfo.name)) {
                cardDesc.setText(rankInfo.name);
            }
            // Every call sets a fresh listener that captures this rankInfo, so a click follows the
            // latest rank's link.
            cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a bridge or a link, the click does nothing, not even the callback.
                    if (knbBridge != null && !TextUtils.isEmpty(rankInfo.jumpUrl)) {
                        if (callback != null) callback.call(2);
                        knbBridge.openUrl(getContext(), rankInfo.jumpUrl);
                    }
                }
            });
        }
    }

    @Override
    public View createView() {
        View view = inflate(getContext(), R.layout.movie_detail_public_praise, null);
        scoreText = (TextView) view.findViewById(R.id.tv_movie_score);
        ratingView = (RatingView) view.findViewById(R.id.rv_score_rating);
        scoreDescText = (TextView) view.findViewById(R.id.tv_movie_score_desc);
        cardTitle = (TextView) view.findViewById(R.id.tv_card_title);
        cardLayout = (LinearLayout) view.findViewById(R.id.ll_card_layout);
        cardDesc = (TextView) view.findViewById(R.id.tv_card_desc);

        // The score and the card title share one font asset.
        Typeface typeface = FontLoader.getTypeface(getContext(), "fonts/maoyanheiti_h_h.otf");
        scoreText.setTypeface(typeface);
        cardTitle.setTypeface(typeface);
        // The maximum width is the screen width minus 130dp; for example, a 1080px-wide screen at
        // density 3 gives 1080 − 390 = 690px.
        scoreDescText.setMaxWidth(DensityUtils.getScreenWidth() - DensityUtils.dp2px(130));
        return view;
    }

    public void setCallback(Action1<Integer> callback) {
        this.callback = callback;
    }
}
