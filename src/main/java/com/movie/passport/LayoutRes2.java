/*
 * Maps the passport's layout names onto the app's R.layout ids, so passport screens inflate the
 * app's layouts through this one class.
 */
package com.movie.passport;

import com.sankuai.moviepro.R;

/** The passport's layouts. */
public final class LayoutRes2 {
    /**
     * Each constant only copies the id of the same-named app layout. Renaming or removing that
     * layout in the app breaks compilation here, not at runtime.
     */
    public static final int mypst_activity_login_navigation = R.layout.mypst_activity_login_navigation;
    public static final int mypst_area_item_area = R.layout.mypst_area_item_area;
    public static final int mypst_area_item_section = R.layout.mypst_area_item_section;
    public static final int mypst_area_list = R.layout.mypst_area_list;
    public static final int mypst_bottom_common_button = R.layout.mypst_bottom_common_button;
    public static final int mypst_bottom_ok_tip = R.layout.mypst_bottom_ok_tip;
    public static final int mypst_change_psw = R.layout.mypst_change_psw;
    public static final int mypst_common_phone = R.layout.mypst_common_phone;
    public static final int mypst_dlg_actor_edit_submit = R.layout.mypst_dlg_actor_edit_submit;
    public static final int mypst_toolbar_customed = R.layout.mypst_toolbar_customed;
    public static final int mypst_verify_code = R.layout.mypst_verify_code;
}
