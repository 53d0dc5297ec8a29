/*
 * A list row that shows one PredictDailyBox: poster, movie name, a rank badge and several text
 * fields. initView inflates the layout, binds the views and records rankNum's original text colors
 * and padding. bindData then fills every view from the item and, for rank-dependent styling,
 * either overrides those values or restores the recorded ones. The bound item is kept in data and
 * returned by getData.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.movie.PredictDailyBox;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class PredictDailyBlock extends RelativeLayout {
    @BindView(R.id.av4)
    public RoundImageView moviePoster;
    @BindView(R.id.auz)
    public TextView movieName;
    @BindView(R.id.k5)
    public TextView mBoxForecast;
    @BindView(R.id.k6)
    public TextView boxForecastToday;
    @BindView(R.id.bab)
    public TextView releaseCount;
    @BindView(R.id.b9f)
    public TextView rankNum;
    @BindView(R.id.bk7)
    public TextView sumBox;
    @BindView(R.id.blk)
    public TextView tagInfo;

    public PredictDailyBox data;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Text colors and padding of rankNum as inflated, kept so bindData can restore them where no
     * rank-specific override applies.
     */
    private ColorStateList defaultRankColors;
    private int[] defaultRankPadding;

    public PredictDailyBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2837695)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2837695);
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15655132)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15655132);
            return;
        }
        inflate(getContext(), R.layout.g5, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
        // Read after ButterKnife.bind, because rankNum is only assigned by the binding. The
        // padding array holds left, top, right, bottom in that order.
        defaultRankColors = rankNum.getTextColors();
        defaultRankPadding = new int[]{rankNum.getPaddingLeft(), rankNum.getPaddingTop(), rankNum.getPaddingRight(), rankNum.getPaddingBottom()};
    }

    /**
     * position is zero-based and shown as position + 1, and data must not be null since its fields
     * are read without a check. Every branch sets each rank style explicitly, so a block bound
     * again at another position does not keep the previous badge, padding or color.
     */
    public final void bindData(PredictDailyBox data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, 1944921)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, 1944921);
            return;
        }

        this.data = data;
        // An empty posterUrl shows a fixed drawable instead of loading a remote image.
        if (!TextUtils.isEmpty(data.posterUrl)) {
            moviePoster.setRadius(5.0f);
            moviePoster.setBorderRes(R.color.g7, 1.0f);
            moviePoster.setImageUrl(ImageQualityUtils.getQualityUrl( data.posterUrl, ImageSize.MOVIE_POSTER)).loadImage();
        } else {
            moviePoster.setImageResource(R.drawable.kr);
        }

        rankNum.setText(String.valueOf(position + 1));
        rankNum.setVisibility(View.VISIBLE);
        // Positions 0, 1 and 2 each get their own badge background, and all later positions share
        // one.
        if (position == 0){
            rankNum.setBackgroundResource(R.drawable.ads);
        } else if (position == 1){
            rankNum.setBackgroundResource(R.drawable.adu);
        }else if(position == 2){
            rankNum.setBackgroundResource(R.drawable.adw);
        }else{
            rankNum.setBackgroundResource(R.drawable.adp);
        }
        // From position 9 on, the rank shown has two digits ("10" and up) and gets 1dp left and
        // 3dp top padding, with none on the right or bottom. Lower positions get the recorded
        // padding back.
        if (position > 8){
            rankNum.setPadding(DensityUtils.dp2px(1f), DensityUtils.dp2px(3f), 0,0);
        } else {
            rankNum.setPadding(defaultRankPadding[0], defaultRankPadding[1], defaultRankPadding[2], defaultRankPadding[3]);
        }
        // Ranks from 4 onward use a fixed color resource, while the first three restore the
        // recorded colors.
        if(position > 2){
            rankNum.setTextColor(getResources().getColor(R.color.hl));
        } else {
            rankNum.setTextColor(defaultRankColors);
        }
        movieName.setText(data.movieName);
        releaseCount.setTextColor(MovieChartUtils.parseColor(data.releaseInfoColor));
        releaseCount.setText(data.releaseInfo);
        boxForecastToday.setText(data.boxInfo);
        mBoxForecast.setText(data.sumBoxInfo);
        sumBox.setText(data.realSumBoxCurDateInfo);
        // tagInfo is hidden when empty and shown again otherwise, so a rebound row never keeps an
        // old tag.
        if(TextUtils.isEmpty(data.tagInfo)){
            tagInfo.setVisibility(View.GONE);
        }else{
            tagInfo.setVisibility(View.VISIBLE);
            tagInfo.setText(data.tagInfo);
        }
    }

    public PredictDailyBox getData() {
        return data;
    }
}
