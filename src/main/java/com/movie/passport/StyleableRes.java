/*
 * Re-exports the app's BottomCommonButton attributes under the passport's btn_* names: the int[]
 * is the attribute set passed to obtainStyledAttributes, and each int is an index into the
 * resulting TypedArray.
 */
package com.movie.passport;

import com.sankuai.moviepro.R;

/** The attributes of the passport's BottomCommonButton (declared as the app's BottomCommonButton). */
public final class StyleableRes {
    /**
     * The array and the index constants must come from the same declared styleable, or the indexes
     * point at the wrong attributes.
     */
    public static final int[] BottomCommonButton = R.styleable.BottomCommonButton;
    /**
     * The passport name and the app attribute differ, for example btn_background reads
     * bcbBackground. Only this mapping ties them together.
     */
    public static final int BottomCommonButton_btn_background = R.styleable.BottomCommonButton_bcbBackground;
    public static final int BottomCommonButton_btn_elevation = R.styleable.BottomCommonButton_bcbElevation;
    public static final int BottomCommonButton_btn_paddingBottom = R.styleable.BottomCommonButton_bcbPaddingBottom;
    public static final int BottomCommonButton_btn_paddingLeft = R.styleable.BottomCommonButton_bcbPaddingLeft;
    public static final int BottomCommonButton_btn_paddingRight = R.styleable.BottomCommonButton_bcbPaddingRight;
    public static final int BottomCommonButton_btn_paddingTop = R.styleable.BottomCommonButton_bcbPaddingTop;
    public static final int BottomCommonButton_btn_selected = R.styleable.BottomCommonButton_bcbSelected;
    public static final int BottomCommonButton_btn_text = R.styleable.BottomCommonButton_bcbText;
    public static final int BottomCommonButton_btn_text_color = R.styleable.BottomCommonButton_bcbTextColor;
    public static final int BottomCommonButton_btn_text_selector = R.styleable.BottomCommonButton_bcbTextColors;
}
