/*
 * Shows a five-star rating as a horizontal row of ImageViews built once in the constructor from
 * XML attributes. setScore takes 0 to 10, where each point is half a star; setStarNum takes a
 * count of 0 to 5 stars. Both split the five slots into runs of full, half and empty stars and
 * paint them left to right. The drawable setters only change the fields, so stars already on
 * screen keep their images until the next setScore or setStarNum call.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DimenUtils;

public class RatingView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int fullDrawable;
    public int halfDrawable;
    public int emptyDrawable;
    public int starSpacing;
    /**
     * Always five entries, filled in order by the constructor; the painting loops write every
     * index exactly once because the full, half and empty counts add up to five.
     */
    public ImageView[] starViews;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.starViews = new ImageView[5];
        // When there are no attributes, as with the one-argument constructor, the size stays
        // WRAP_CONTENT and the drawable fields stay 0.
        int starSize = ViewGroup.LayoutParams.WRAP_CONTENT;
        float starScore = 0f;
        if (attrs != null) {
            // Indices 0 to 5 of Styleables.RatingView are the empty, full and half drawables, then
            // score, size and spacing; a missing attribute falls back to a big_star resource,
            // WRAP_CONTENT, no spacing or a score of 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.RatingView, defStyleAttr, 0);
            fullDrawable = typedArray.getResourceId(1, R.drawable.big_star_full);
            halfDrawable = typedArray.getResourceId(2, R.drawable.big_star_half);
            emptyDrawable = typedArray.getResourceId(0, R.drawable.big_star_empty);
            starSize = typedArray.getDimensionPixelSize(4, ViewGroup.LayoutParams.WRAP_CONTENT);
            starSpacing = typedArray.getDimensionPixelSize(5, 0);
            starScore = typedArray.getFloat(3, 0f);
            typedArray.recycle();
        }
        this.setOrientation(HORIZONTAL);

        for (int i = 0; i < 5; i++) {
            ImageView image = new ImageView(this.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(starSize, starSize);
            // Only the stars after the first get a left margin, so five stars with 4px spacing
            // have four 4px gaps.
            if (i > 0) {
                layoutParams.leftMargin = starSpacing;
            }
            this.addView(image, layoutParams);
            this.starViews[i] = image;
        }
        // Must come after the loop, because setScore indexes into starViews.
        this.setScore(starScore);
    }

    public void setFullDrawable(int drawable) {
        this.fullDrawable = drawable;
    }

    public void setHalfDrawable(int drawable) {
        this.halfDrawable = drawable;
    }

    public void setEmptyDrawable(int drawable) {
        this.emptyDrawable = drawable;
    }

    public void setScore(float score) {
        // When PatchProxy.isSupport reports a replacement for this method, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped; the other methods open with the
        // same guard.
        if (PatchProxy.isSupport(new Object[]{new Float(score)}, this, changeQuickRedirect, false, "9d9ece6144cd5889da0161a7566782e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(score)}, this, changeQuickRedirect, false, "9d9ece6144cd5889da0161a7566782e5");
            return;
        }
        score = Math.min(Math.max(score, 0), 10);
        // Rounding is on the half-star scale: 7.4 rounds to 7, giving 3 full, 1 half and 1 empty;
        // 7.5 rounds to 8, giving 4 full and 1 empty; 10 gives five full.
        int rScore = Math.round(score);
        int fullNum = rScore / 2;
        int halfNum = rScore % 2 == 0 ? 0 : 1;
        int emptyNum = 5 - fullNum - halfNum;

        int i = 0;
        for (int j = 0; j < fullNum; j++, i++) {
            starViews[i].setImageResource(fullDrawable);
        }
        for (int j = 0; j < halfNum; j++, i++) {
            starViews[i].setImageResource(halfDrawable);
        }
        for (int j = 0; j < emptyNum; j++, i++) {
            starViews[i].setImageResource(emptyDrawable);
        }
    }

    public void setStarNum(float starNum) {
        if (PatchProxy.isSupport(new Object[]{new Float(starNum)}, this, changeQuickRedirect, false, "1d471808a00dd0d239e8a6d5954676eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(starNum)}, this, changeQuickRedirect, false, "1d471808a00dd0d239e8a6d5954676eb");
            return;
        }
        // After clamping to 0..5 the % 6 leaves the value unchanged, so the cast just truncates:
        // 3.5 gives 3 full stars.
        float score = Math.min(Math.max(starNum, 0), 5);
        int fullNum = (int) (score % 6);
        // Any remainder of 0.001 or more becomes one half star, so both 3.5 and 3.2 show 3 full, 1
        // half and 1 empty, while 5 shows five full.
        int halfNum = Math.abs(score - fullNum) < 0.001 ? 0 : 1;
        int emptyNum = 5 - fullNum - halfNum;
        int i = 0;
        for (int j = 0; j < fullNum; j++, i++) {
            starViews[i].setImageResource(fullDrawable);
        }
        for (int j = 0; j < halfNum; j++, i++) {
            starViews[i].setImageResource(halfDrawable);
        }
        for (int j = 0; j < emptyNum; j++, i++) {
            starViews[i].setImageResource(emptyDrawable);
        }
    }

    public void setSize(int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "b14996e67bf10d74911b72d04ea30bdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "b14996e67bf10d74911b72d04ea30bdf");
            return;
        }
        // size is in dp and converted per star; the margin reuses the starSpacing read at
        // construction.
        for (int i = 0; i < starViews.length; i++) {
            // each star gets its own params so only the later stars carry the left margin
            LayoutParams layoutParams = new LayoutParams(DimenUtils.dp2px(size), DimenUtils.dp2px(size));
            if (i > 0) {
                layoutParams.leftMargin = starSpacing;
            }
            starViews[i].setLayoutParams(layoutParams);
            invalidate();
        }
    }
}
