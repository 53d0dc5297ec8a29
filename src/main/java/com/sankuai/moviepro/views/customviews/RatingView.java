/*
 * Shows a rating as a horizontal row of five ImageViews, each set to a full, half or empty
 * drawable. The constructor reads the drawables, star size, spacing and a starting score from XML
 * attributes, builds the five stars once and then applies that score. setScore takes a 0–10 value,
 * at two points per star, and setStarNum takes a 0–5 value. Both repaint all five stars left to
 * right in the order full, half, empty. The drawable setters only store ids, so a new drawable
 * shows only after the next setScore or setStarNum call.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class RatingView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 星星数量
     */
    private static final int STAR_NUM = 5;
    /**
     * 满分 10分
     */
    private static final int FULL_SCORE = 10;
    /**
     * 一颗星对应 2分
     */
    private static final int HALF_SCORE = 2;

    /**
     * Drawable resource ids for the three star states. Without attributes they stay 0 until a
     * setter assigns them.
     */
    public int fullDrawable;
    public int halfDrawable;
    public int emptyDrawable;

    /**
     * Pixel gap added to the left of every star except the first. Only the attributes set it.
     */
    public int starMargin;

    public ImageView[] stars;

    public RatingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 388436)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 388436);
        }
    }

    public RatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 7818355)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 7818355);
            return;
        }
        stars = new ImageView[STAR_NUM];
        int size = ViewGroup.LayoutParams.WRAP_CONTENT;
        float score = 0;
        if (attrs != null) {
            // In this code, attribute index 0 is the empty drawable, 1 the full drawable, 2 the
            // half drawable, 3 the starting score, 4 the star size and 5 the margin. Each index
            // has a fallback for when it is absent.
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.RatingView, defStyleAttr, 0);
            fullDrawable = ta.getResourceId(1, R.drawable.xq);
            halfDrawable = ta.getResourceId(2, R.drawable.xr);
            emptyDrawable = ta.getResourceId(0, R.drawable.xp);

            // WRAP_CONTENT is the fallback, and the same value is used for both the width and the
            // height of every star.
            size = ta.getDimensionPixelSize(4, ViewGroup.LayoutParams.WRAP_CONTENT);
            starMargin = ta.getDimensionPixelSize(5, 0);
            score = ta.getFloat(3, 0);
            ta.recycle();
        }
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_NUM; i++) {
            ImageView starView = new ImageView(getContext());
            starView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = starMargin;
            }
            addView(starView, params);
            stars[i] = starView;
        }
        // The score is on the 0–10 scale. Without attributes it is 0, which gives five empty
        // stars.
        setScore(score);
    }

    /**
     * 大小 单位： dp
     *
     * @param size 星星宽高
     */
    public void setSize(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, 11204754)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, 11204754);
            return;
        }
        // The size is given in dp and converted to px. starMargin is already in px, so it is
        // reused unchanged.
        for (int i = 0; i < this.stars.length; i++) {
            LinearLayout.LayoutParams params = new LayoutParams(DensityUtils.dp2px(size), DensityUtils.dp2px(size));
            if (i > 0) {
                params.leftMargin = starMargin;
            }
            this.stars[i].setLayoutParams(params);
            this.invalidate();
        }
    }

    /**
     * 设置评分
     *
     * @param score 10分( 对应 五星)
     */
    public void setScore(float score) {
        if (PatchProxy.isSupport(new Object[]{score}, this, changeQuickRedirect, 4896823)) {
            PatchProxy.accessDispatch(new Object[]{score}, this, changeQuickRedirect, 4896823);
            return;
        }
        // Clamp to 0..10, then round to a whole point. Example: 7.3 rounds to 7. Then 7 % 10 % 2 =
        // 1 gives one half star, 7 / 2 = 3 gives three full stars, and 5 − 3 − 1 = 1 star is
        // empty. A score of 10 gives 5 full stars and no half star.
        score = Math.min(Math.max(score, 0), FULL_SCORE);
        score = Math.round(score);
        int halfStar = ((int) score % FULL_SCORE % HALF_SCORE == 0) ? 0 : 1;
        int fullStar = (int) score / HALF_SCORE;
        int emptyStar = STAR_NUM - halfStar - fullStar;
        // k runs on across the three loops. A half star occurs only for odd scores up to 9, so
        // full + half + empty is always 5 and each star is set exactly once.
        int k = 0;
        for (int i = 0; i < fullStar; i++) {
            stars[k++].setImageResource(fullDrawable);
        }
        for (int i = 0; i < halfStar; i++) {
            stars[k++].setImageResource(halfDrawable);
        }
        for (int i = 0; i < emptyStar; i++) {
            stars[k++].setImageResource(emptyDrawable);
        }

    }

    /**
     * 设置星星评分
     *
     * @param score 5分( 对应 五星)
     */
    public void setStarNum(float score) {
        if (PatchProxy.isSupport(new Object[]{score}, this, changeQuickRedirect, 6788976)) {
            PatchProxy.accessDispatch(new Object[]{score}, this, changeQuickRedirect, 6788976);
            return;
        }
        // Clamp to 0..5. Within that range the modulo by 6 leaves the truncated integer unchanged.
        // Any fraction of 0.001 or more shows a half star, so 3.2 and 3.5 both give 3 full, 1 half
        // and 1 empty, while 5 gives five full stars.
        score = Math.min(Math.max(score, 0), STAR_NUM);
        int fullStar = (int) score % (STAR_NUM + 1);
        int halfStar = Math.abs(score - fullStar) < 0.001 ? 0 : 1;
        int emptyStar = STAR_NUM - fullStar - halfStar;
        int k = 0;
        for (int i = 0; i < fullStar; i++) {
            stars[k++].setImageResource(fullDrawable);
        }
        for (int i = 0; i < halfStar; i++) {
            stars[k++].setImageResource(halfDrawable);
        }
        for (int i = 0; i < emptyStar; i++) {
            stars[k++].setImageResource(emptyDrawable);
        }

    }

    public void setEmptyDrawable(int emptyDrawable) {
        this.emptyDrawable = emptyDrawable;
    }

    public void setFullDrawable(int fullDrawable) {
        this.fullDrawable = fullDrawable;
    }

    public void setHalfDrawable(int halfDrawable) {
        this.halfDrawable = halfDrawable;
    }
}
