/*
 * Maps drawable ids from the app's R class to constants in this package, covering the common
 * views' drawables and three passport drawables. Each constant holds the same id as the R field it
 * names.
 */
package com.drarevel.android.common.view;

import com.sankuai.moviepro.R;

/**
 * The drawables of the common views, taken from the app's resources.
 */
public final class DrawableRes2 {
    public static final int drarevel_common_view_ellpistextview_arraw = R.drawable.drarevel_common_view_ellpistextview_arraw;
    /**
     * The level drawables are separate fields numbered 1 to 6; nothing here maps a level number to
     * an id, so a caller must pick the field by name.
     */
    public static final int drarevel_common_view_user_grade_middle_jurylevel_2 = R.drawable.drarevel_common_view_user_grade_middle_jurylevel_2;
    public static final int drarevel_common_view_user_level_1 = R.drawable.drarevel_common_view_user_level_1;
    public static final int drarevel_common_view_user_level_2 = R.drawable.drarevel_common_view_user_level_2;
    public static final int drarevel_common_view_user_level_3 = R.drawable.drarevel_common_view_user_level_3;
    public static final int drarevel_common_view_user_level_4 = R.drawable.drarevel_common_view_user_level_4;
    public static final int drarevel_common_view_user_level_5 = R.drawable.drarevel_common_view_user_level_5;
    public static final int drarevel_common_view_user_level_6 = R.drawable.drarevel_common_view_user_level_6;
    /**
     * These passport drawables are served from the same app R class as the rest.
     */
    public static final int passport_actionbar_back = R.drawable.passport_actionbar_back;
    public static final int passport_more_other_login_start_bg_selector = R.drawable.passport_more_other_login_start_bg_selector;
    public static final int passport_recommend_other_login_ic = R.drawable.passport_recommend_other_login_ic;

    private DrawableRes2() {
    }
}
