/*
 * Attribute sets and attribute indexes for five custom views, each one the id of the same-named
 * entry in R.styleable. Each int[] field is the attribute set that a view passes to
 * obtainStyledAttributes. The int fields that share its prefix are positions in the TypedArray
 * that call returns. An index is only valid with an array obtained from its own set.
 */
package com.sankuai.moviepro.common;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class StyleableRes {
    /**
     * Set read by BorderLayout; BorderLayout_border through BorderLayout_topStartX index into the
     * TypedArray obtained with it.
     */
    public static final int[] BorderLayout = R.styleable.BorderLayout;
    public static final int BorderLayout_border = R.styleable.BorderLayout_border;
    public static final int BorderLayout_bottomStartX = R.styleable.BorderLayout_bottomStartX;
    public static final int BorderLayout_lineColor = R.styleable.BorderLayout_lineColor;
    public static final int BorderLayout_showBottomBorder = R.styleable.BorderLayout_showBottomBorder;
    public static final int BorderLayout_showLeftBorder = R.styleable.BorderLayout_showLeftBorder;
    public static final int BorderLayout_showLine = R.styleable.BorderLayout_showLine;
    public static final int BorderLayout_showRightBorder = R.styleable.BorderLayout_showRightBorder;
    public static final int BorderLayout_showTopBorder = R.styleable.BorderLayout_showTopBorder;
    public static final int BorderLayout_topStartX = R.styleable.BorderLayout_topStartX;
    public static final int[] CircleView = R.styleable.CircleView;
    public static final int CircleView_circleColor = R.styleable.CircleView_circleColor;
    public static final int[] DrawableTextView = R.styleable.DrawableTextView;
    public static final int DrawableTextView_drawableHeight = R.styleable.DrawableTextView_drawableHeight;
    public static final int DrawableTextView_drawablePadLeft = R.styleable.DrawableTextView_drawablePadLeft;
    public static final int DrawableTextView_drawablePadTop = R.styleable.DrawableTextView_drawablePadTop;
    public static final int DrawableTextView_drawableWidth = R.styleable.DrawableTextView_drawableWidth;
    /**
     * The android_ fields below are positions of the platform attributes android:lineSpacingExtra,
     * android:textColor and android:textSize within this set, so the view reads them from the same
     * TypedArray as its own attributes.
     */
    public static final int[] EllipsisTextView = R.styleable.EllipsisTextView;
    public static final int EllipsisTextView_android_lineSpacingExtra = R.styleable.EllipsisTextView_android_lineSpacingExtra;
    public static final int EllipsisTextView_android_textColor = R.styleable.EllipsisTextView_android_textColor;
    public static final int EllipsisTextView_android_textSize = R.styleable.EllipsisTextView_android_textSize;
    public static final int EllipsisTextView_arrow_align = R.styleable.EllipsisTextView_arrow_align;
    public static final int EllipsisTextView_max_line = R.styleable.EllipsisTextView_max_line;
    /**
     * A one-attribute set, so SaleSelectBtnStyle_tvSelSize is the only index for it.
     */
    public static final int[] SaleSelectBtnStyle = R.styleable.SaleSelectBtnStyle;
    public static final int SaleSelectBtnStyle_tvSelSize = R.styleable.SaleSelectBtnStyle_tvSelSize;
}
