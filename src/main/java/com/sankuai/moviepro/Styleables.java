/*
 * Gathers the generated R.styleable arrays of the app's custom views in one holder, each field
 * under the same name as its R counterpart; the attribute indices used with them still come from
 * R.styleable.
 */
package com.sankuai.moviepro;

/**
 * Attribute sets of the app's custom views, read by index with obtainStyledAttributes. Each set is
 * declared in res/values/customviews_attrs.xml in the order of those indices.
 */
public final class Styleables {
    /**
     * Each field refers to the same array object as R.styleable, not a copy, so writing into one
     * of these arrays changes R's array too.
     */
    public static final int[] APText_Style = R.styleable.APText_Style;
    public static final int[] BezelImageView = R.styleable.BezelImageView;
    public static final int[] RatingView = R.styleable.RatingView;
    public static final int[] ShadowCardView = R.styleable.ShadowCardView;
    public static final int[] RoundCornerFrameLayout = R.styleable.RoundCornerFrameLayout;
    public static final int[] BottomCommonButton = R.styleable.BottomCommonButton;
    public static final int[] DateText_Style = R.styleable.DateText_Style;
    public static final int[] DateViewTheme = R.styleable.DateViewTheme;
    public static final int[] MovieShareFooterBlock = R.styleable.MovieShareFooterBlock;
    public static final int[] MovieShareBottomBlock = R.styleable.MovieShareBottomBlock;
    public static final int[] HeaderZoom = R.styleable.HeaderZoom;
    public static final int[] GradientBorderSolidView = R.styleable.GradientBorderSolidView;
    public static final int[] AutoLinedLinearLayout = R.styleable.AutoLinedLinearLayout;
    public static final int[] ProjectStepTitleLayout = R.styleable.ProjectStepTitleLayout;

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private Styleables() {
    }
}
