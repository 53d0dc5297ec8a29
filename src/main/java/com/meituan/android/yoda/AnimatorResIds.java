/*
 * Holds integer resource ids for animator resources as static final fields that other code reads
 * by name.
 */
package com.meituan.android.yoda;

public final class AnimatorResIds {
    public static final int caption_transca_in_animator;
    public static final int caption_transca_out_animator;
    public static final int design_appbar_state_list_animator = 2130837506;
    public static final int design_fab_hide_motion_spec = 2130837507;
    public static final int design_fab_show_motion_spec = 2130837508;
    public static final int mtrl_btn_state_list_anim = 2130837519;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837520;
    public static final int mtrl_chip_state_list_anim = 2130837522;
    public static final int mtrl_fab_hide_motion_spec = 2130837528;
    public static final int mtrl_fab_show_motion_spec = 2130837529;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837530;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837531;
    public static final int yoda_view_touch_raise_animator = 2130837532;

    static {
        // These two fields get their values in the static block instead of inline, so they are not
        // constant expressions: callers read them from this class at run time rather than having
        // the numbers copied in when compiled.
        caption_transca_in_animator = 2130837504;
        caption_transca_out_animator = 2130837505;
    }
}
