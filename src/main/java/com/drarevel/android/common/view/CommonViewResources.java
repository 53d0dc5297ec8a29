/*
 * Copies the common views' styleable arrays and attribute indexes from the app's R class into
 * constants of the same names. Each int[] lists the attribute ids to pass to
 * obtainStyledAttributes, and each int after it is an index into the TypedArray that call returns.
 * Both come from one R build, so an index always matches its array.
 */
package com.drarevel.android.common.view;

import com.sankuai.moviepro.R;

/**
 * The styleable attributes of the common views, taken from the app's resources.
 */
public final class CommonViewResources {
    /**
     * The array constant refers to the same array object as R, so writing to its elements would
     * change R's array too.
     */
    public static final int[] drarevel_common_BezelImageView = R.styleable.drarevel_common_BezelImageView;
    /**
     * Index into drarevel_common_BezelImageView, not a resource id; pass it to TypedArray getters
     * only.
     */
    public static final int drarevel_common_BezelImageView_drarevel_common_view_borderColor = R.styleable.drarevel_common_BezelImageView_drarevel_common_view_borderColor;
    public static final int drarevel_common_BezelImageView_drarevel_common_view_border_thickness = R.styleable.drarevel_common_BezelImageView_drarevel_common_view_border_thickness;
    public static final int drarevel_common_BezelImageView_drarevel_common_view_placeholder = R.styleable.drarevel_common_BezelImageView_drarevel_common_view_placeholder;
    public static final int drarevel_common_BezelImageView_drarevel_common_view_errorholder = R.styleable.drarevel_common_BezelImageView_drarevel_common_view_errorholder;
    public static final int drarevel_common_BezelImageView_drarevel_common_view_radius = R.styleable.drarevel_common_BezelImageView_drarevel_common_view_radius;
    public static final int[] drarevel_common_EllipsisTextView = R.styleable.drarevel_common_EllipsisTextView;
    /**
     * The android_ entries index framework attributes such as android:textColor, read alongside
     * the view's own attributes.
     */
    public static final int drarevel_common_EllipsisTextView_android_textColor = R.styleable.drarevel_common_EllipsisTextView_android_textColor;
    public static final int drarevel_common_EllipsisTextView_android_textSize = R.styleable.drarevel_common_EllipsisTextView_android_textSize;
    public static final int drarevel_common_EllipsisTextView_android_lineSpacingExtra = R.styleable.drarevel_common_EllipsisTextView_android_lineSpacingExtra;
    public static final int drarevel_common_EllipsisTextView_drarevel_common_view_max_line = R.styleable.drarevel_common_EllipsisTextView_drarevel_common_view_max_line;
    public static final int drarevel_common_EllipsisTextView_drarevel_common_view_arrow_align = R.styleable.drarevel_common_EllipsisTextView_drarevel_common_view_arrow_align;
    /**
     * Its single index below is used against this array in the same way.
     */
    public static final int[] drarevel_common_ExpandableGridView = R.styleable.drarevel_common_ExpandableGridView;
    public static final int drarevel_common_ExpandableGridView_drarevel_common_view_egvShouldExpand = R.styleable.drarevel_common_ExpandableGridView_drarevel_common_view_egvShouldExpand;

    private CommonViewResources() {
    }
}
