/*
 * Shows one entry of a predicted daily box office list: poster, rank badge, movie name, release
 * line, box figures and an optional tag. The constructor runs init, which inflates the layout,
 * binds the child views and records rankText's original padding and text colors. setData then
 * fills the row for a zero-based index. It changes the badge's background, padding and color by
 * position and puts the recorded values back where the index calls for the defaults, so the same
 * view can be bound again for another position. The last bound item is kept for getData.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.movie.PredictDailyBox;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class PredictDailyBoxItemView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView posterImage;
    public TextView movieName;
    public TextView sumBoxInfo;
    public TextView releaseInfo;
    public TextView boxInfo;
    public TextView rankText;
    public TextView realSumBoxInfo;
    public TextView tagInfo;
    public PredictDailyBox data;
    /**
     * Padding of rankText as set by the layout, captured once in init and put back by setData for
     * indices 0 to 8.
     */
    private int rankPaddingLeft;
    private int rankPaddingTop;
    private int rankPaddingRight;
    private int rankPaddingBottom;
    /**
     * Text colors of rankText from the layout, put back by setData for the top three indices.
     */
    private ColorStateList rankTextColors;

    public PredictDailyBoxItemView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2837695)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2837695);
        } else {
            init();
        }
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14091332)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14091332);
            return;
        }
        posterImage = (RoundImageView) view.findViewById(R.id.av4);
        movieName = (TextView) view.findViewById(R.id.auz);
        sumBoxInfo = (TextView) view.findViewById(R.id.k5);
        releaseInfo = (TextView) view.findViewById(R.id.bab);
        boxInfo = (TextView) view.findViewById(R.id.k6);
        rankText = (TextView) view.findViewById(R.id.b9f);
        realSumBoxInfo = (TextView) view.findViewById(R.id.bk7);
        tagInfo = (TextView) view.findViewById(R.id.blk);
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15655132)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15655132);
            return;
        }
        bindViews(inflate(getContext(), R.layout.g5, this));
        // These reads need bindViews to have run first, since rankText is only set there.
        rankPaddingLeft = rankText.getPaddingLeft();
        rankPaddingTop = rankText.getPaddingTop();
        rankPaddingRight = rankText.getPaddingRight();
        rankPaddingBottom = rankText.getPaddingBottom();
        rankTextColors = rankText.getTextColors();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(PredictDailyBox predictDailyBox, int i) {
        if (PatchProxy.isSupport(new Object[]{predictDailyBox, new Integer(i)}, this, changeQuickRedirect, 1944921)) {
            PatchProxy.accessDispatch(new Object[]{predictDailyBox, new Integer(i)}, this, changeQuickRedirect, 1944921);
            return;
        }
        this.data = predictDailyBox;
        // A null or empty poster URL falls back to a local drawable; the radius of 5 and the
        // border are only set on the network path.
        if (!TextUtils.isEmpty(predictDailyBox.posterUrl)) {
            this.posterImage.setRadius(5.0f);
            this.posterImage.setBorderRes(R.color.g7, 1.0f);
            RoundImageView roundImageView = this.posterImage;
            roundImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(predictDailyBox.posterUrl, ImageSizeConfig.POSTER_SIZE)).loadImage();
        } else {
            this.posterImage.setImageResource(R.drawable.kr);
        }
        // The index is zero-based, so i = 0 shows rank 1.
        this.rankText.setText(String.valueOf(i + 1));
        this.rankText.setVisibility(View.VISIBLE);
        // Indices 0, 1 and 2 each get their own badge background; every later index shares one.
        if (i == 0) {
            this.rankText.setBackgroundResource(R.drawable.ads);
        } else if (i == 1) {
            this.rankText.setBackgroundResource(R.drawable.adu);
        } else if (i == 2) {
            this.rankText.setBackgroundResource(R.drawable.adw);
        } else {
            this.rankText.setBackgroundResource(R.drawable.adp);
        }
        // From i = 9 the rank has two digits ("10"), and the badge text gets 1dp left and 3dp top
        // padding with none on the right or bottom. Lower indices get the recorded padding back,
        // so a view first bound at index 9 and later at index 3 loses the narrow padding.
        if (i > 8) {
            this.rankText.setPadding(DensityUtils.dp2px(1.0f), DensityUtils.dp2px(3.0f), 0, 0);
        } else {
            this.rankText.setPadding(rankPaddingLeft, rankPaddingTop, rankPaddingRight, rankPaddingBottom);
        }
        // Rank 4 onward uses color hl; the top three go back to the layout's colors.
        if (i > 2) {
            this.rankText.setTextColor(getResources().getColor(R.color.hl));
        } else {
            this.rankText.setTextColor(rankTextColors);
        }
        this.movieName.setText(predictDailyBox.movieName);
        // The release line's color comes from the item's color string through
        // MovieChartUtils.parseColor.
        this.releaseInfo.setTextColor(MovieChartUtils.parseColor(predictDailyBox.releaseInfoColor));
        this.releaseInfo.setText(predictDailyBox.releaseInfo);
        this.boxInfo.setText(predictDailyBox.boxInfo);
        this.sumBoxInfo.setText(predictDailyBox.sumBoxInfo);
        this.realSumBoxInfo.setText(predictDailyBox.realSumBoxCurDateInfo);
        // The tag line is hidden when the item has no tag text, and shown again when a later item
        // has one.
        if (TextUtils.isEmpty(predictDailyBox.tagInfo)) {
            this.tagInfo.setVisibility(View.GONE);
        } else {
            this.tagInfo.setVisibility(View.VISIBLE);
            this.tagInfo.setText(predictDailyBox.tagInfo);
        }
    }

    /**
     * Returns the item from the last setData call, or null if setData has not run.
     */
    public PredictDailyBox getData() {
        return this.data;
    }
}
