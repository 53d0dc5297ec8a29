/*
 * Fills the "want to see" card, which shows the wish count and unit, yesterday's increase, the
 * single-day peak with its date, an audience portrait line and a rank card. createView finds the
 * views that the bind methods fill. The film path, bindPublicPraise, sets every part and ends with
 * setOneDayData, which may rewrite the yesterday row. The series path, setWebMovieData, shows only
 * the wish count and the rank card. The knbBridge stored by the film path is what the rank card's
 * click uses.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontLoader;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraise;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo.DrarevelPraise;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo.RankInfo;
import com.sankuai.moviepro.modules.knb.KnbBridge;
import com.sankuai.moviepro.utils.ImageLoader;

/**
 * 综合评分-想看/评分
 */

public class MovieDetailWantBlock extends BaseDetailBlock {

    /**
     * These views are assigned in createView and must exist before any bind method runs.
     */
    public TextView wishNumText;
    public TextView wishNumUnitText;
    public TextView yesterdayWishText;
    public TextView oneDayPeakText;
    public LinearLayout cardLayout;
    public TextView cardTitle;
    public TextView cardDesc;
    public TextView oneDayDateText;
    public View dividerLine;
    public TextView bottomDescText;

    /**
     * Only bindPublicPraise sets this field. After setWebMovieData, a card click uses whatever an
     * earlier film bind stored, and does nothing if the field is null.
     */
    public KnbBridge knbBridge;

    public MovieDetailWantBlock(Context context) {
        super(context);
    }

    public MovieDetailWantBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieDetailWantBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 绑定影片想看数据
    public void bindPublicPraise(PublicPraise publicPraise, KnbBridge knbBridge) {
        // A null praise hides the block and returns early without touching the stored bridge.
        if (publicPraise == null) {
            this.setVisibility(GONE);
            return;
        }

        this.knbBridge = knbBridge;
        setVisibility(VISIBLE);
        setTitle("光影想看", 0, R.drawable.drarevel_logo);

        // When the score is valid and type is 0, the hint reads, for example, "点映评分：8.5" in amber
        // at 10sp. A 5x10dp right arrow at alpha 204 out of 255 is added to the title's end, and
        // the title's left drawable at index 0 is kept.
        if (!ImageLoader.isInvalidScore(publicPraise.score) && publicPraise.type == 0) {
            hintText.setText("点映评分：" + publicPraise.score);
            hintText.setVisibility(View.VISIBLE);
            hintText.setTextSize(10);
            hintText.setTextColor(getResources().getColor(R.color.hex_ffbb29));
            Drawable rightDrawable = getResources().getDrawable(R.drawable.movie_detail_right_arrow);
            rightDrawable.setAlpha(204);
            rightDrawable.setBounds(0, 0, DensityUtils.dp2px(5), DensityUtils.dp2px(10));
            if (titleText.getCompoundDrawables().length > 0) {
                titleText.setCompoundDrawables(titleText.getCompoundDrawables()[0], null, rightDrawable, null);
            }
        } else {
            setHint("", 0.4f);
        }

        // The wish number is paired with its unit plus "人"; when the value is empty, both views
        // keep their earlier text.
        if (!TextUtils.isEmpty(publicPraise.wishNumValue)) {
            wishNumText.setText(publicPraise.wishNumValue);
            wishNumUnitText.setText(publicPraise.wishNumUnit + "人");
        }

        // 观众画像
        if (TextUtils.isEmpty(publicPraise.genderPercentInfo) && TextUtils.isEmpty(publicPraise.ageDistributionInfo)) {
            dividerLine.setVisibility(View.GONE);
            bottomDescText.setVisibility(View.GONE);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
            bottomDescText.setVisibility(View.VISIBLE);
            String portrait = "想看画像：";
            if (!TextUtils.isEmpty(publicPraise.genderPercentInfo)) {
                portrait += publicPraise.genderPercentInfo;
            }
            if (!TextUtils.isEmpty(publicPraise.ageDistributionInfo)) {
                portrait += (TextUtils.isEmpty(publicPraise.genderPercentInfo) ? publicPraise.ageDistributionInfo : "，" + publicPraise.ageDistributionInfo);
            }
            bottomDescText.setText(portrait);
        }
        setRankInfo(publicPraise.rank);

        // The yesterday text is set only for positive counts; setOneDayData then runs after it
        // because it may replace this text with the peak.
        if (publicPraise.yesterdayWishNum > 0) {
            yesterdayWishText.setText("昨日新增 " + publicPraise.yesterdayWishNum);
        }
        setOneDayData(publicPraise);
    }

    // 绑定网剧想看数据
    public void setWebMovieData(DrarevelPraise drarevelPraise) {
        if (drarevelPraise == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        setTitle("光影想看", 0, R.drawable.drarevel_logo);
        // The series path hides the hint, the divider and the portrait line. The card is hidden
        // here, and setRankInfo shows it again if the rank has text.
        hintText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(drarevelPraise.wishNumValue)) {
            wishNumText.setText(drarevelPraise.wishNumValue);
            // The unit suffix here is "人想看", while the film path uses "人".
            wishNumUnitText.setText(drarevelPraise.wishNumUnit + "人想看");
        }
        dividerLine.setVisibility(View.GONE);
        bottomDescText.setVisibility(View.GONE);
        cardLayout.setVisibility(View.GONE);
        setRankInfo(drarevelPraise.rank);
    }

    /**
     * Nothing is written unless the peak is positive. With a date and a positive yesterday count,
     * both rows show. With a date and no yesterday count, the peak moves into the yesterday row;
     * for example, a peak of 5000 shows "单日峰值 5000" there and hides oneDayPeakText. Without a
     * date, only oneDayPeakText's text is set and its visibility is unchanged.
     */
    private void setOneDayData(PublicPraise publicPraise) {
        if (publicPraise.summitWishNum > 0) {
            String peakWish = "单日峰值 " + publicPraise.summitWishNum;
            if (!TextUtils.isEmpty(publicPraise.summitWishDate)) {
                if (publicPraise.yesterdayWishNum > 0) {
                    yesterdayWishText.setVisibility(View.VISIBLE);
                    oneDayPeakText.setVisibility(View.VISIBLE);
                    oneDayPeakText.setText(peakWish);
                    oneDayDateText.setText("(" + publicPraise.summitWishDate + ")");
                } else {
                    oneDayPeakText.setVisibility(View.GONE);
                    yesterdayWishText.setText(peakWish);
                    oneDayDateText.setText("(" + publicPraise.summitWishDate + ")");
                }
            } else {
                oneDayPeakText.setText(peakWish);
            }
        }
    }

    @Override
    public View createView() {
        View view = inflate(getContext(), R.layout.movie_detail_score_wish, null);
        wishNumText = (TextView) view.findViewById(R.id.tv_movie_wishnum);
        oneDayDateText = (TextView) view.findViewById(R.id.tv_movie_oneday_date);
        wishNumUnitText = (TextView) view.findViewById(R.id.tv_movie_wishnum_unit);
        yesterdayWishText = (TextView) view.findViewById(R.id.tv_movie_yesterday_wish);
        oneDayPeakText = (TextView) view.findViewById(R.id.tv_movie_oneday_num);
        cardLayout = (LinearLayout) view.findViewById(R.id.ll_card_layout);
        cardTitle = (TextView) view.findViewById(R.id.tv_card_title);
        cardDesc = (TextView) view.findViewById(R.id.tv_card_desc);
        dividerLine = view.findViewById(R.id.movie_devider_line);
        bottomDescText = (TextView) view.findViewById(R.id.tv_bottom_desc);

        // The card title and the wish number share one font asset.
        Typeface typeface = FontLoader.getTypeface(getContext(), "fonts/maoyanheiti_h_h.otf");
        cardTitle.setTypeface(typeface);
        wishNumText.setTypeface(typeface);
        return view;
    }

    /**
     * This mirrors the rating block's card. It hides on an empty rank, keeps the old cardDesc when
     * the name is empty, and sets a fresh listener on each call, but it has no callback.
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
            cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bridge is read when the click happens, and the click does nothing
                    // without a bridge or a link.
                    if (knbBridge != null && !TextUtils.isEmpty(rankInfo.jumpUrl)) {
                        knbBridge.openUrl(getContext(), rankInfo.jumpUrl);
                    }
                }
            });
        }
    }
}
