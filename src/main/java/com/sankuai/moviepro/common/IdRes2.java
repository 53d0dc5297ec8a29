package com.sankuai.moviepro.common;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class IdRes2 {
    public static final int arrow = R.id.arrow;
    public static final int big_circle_Image = R.id.big_circle_Image;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnSubmit = R.id.btnSubmit;
    public static final int btn_sel = R.id.lt; // the app code finds this view as R.id.lt (CinemaFollowTitleBlock)
    public static final int content = R.id.content;
    public static final int fl_root = R.id.fl_root;
    public static final int iv_arrow = R.id.iv_arrow;
    public static final int ll_parent = R.id.ll_parent;
    public static final int month = R.id.month;
    public static final int options1 = R.id.options1;
    public static final int options2 = R.id.options2;
    public static final int options3 = R.id.options3;
    public static final int point_one = R.id.point_one;
    public static final int point_three = R.id.point_three;
    public static final int point_two = R.id.point_two;
    public static final int radar_image = R.id.radar_image;
    public static final int recycler_content_list = R.id.recycler_content_list;
    public static final int recycler_line_list = R.id.recycler_line_list;
    public static final int small_circle_Image = R.id.small_circle_Image;
    public static final int toast_text = R.id.toast_text;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_float = R.id.tv_float;
    public static final int tv_sel = R.id.c4w; // found as R.id.c4w in the app code
    public static final int tv_tag = R.id.tv_tag;
    public static final int xun = R.id.xun;
    public static final int xunpicker = R.id.xunpicker;
    public static final int year = R.id.year;
}
