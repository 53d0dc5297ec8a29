/*
 * Holds int constants that each name one Android resource id for a drawable. Every value starts
 * with 0x7f08 and the class keeps no state, so a caller gets an image only by passing a constant
 * to the app's resources or to an API that takes a drawable id.
 */
package com.drarevel.android.adx;

/**
 * Being compile-time constants, these can serve as case labels in a switch over a drawable id. For
 * the same reason their literals are copied into callers when those callers are compiled.
 */
public final class AdDrawableIds {

    /**
     * Unlike the color ids, these are declared in strictly ascending order with no duplicates,
     * from 0x7f080013 here to 0x7f08070d at the end, so the first and last constants bound the
     * whole range.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080013;

    public static final int abc_action_bar_item_background_material = 0x7f080014;

    public static final int abc_btn_borderless_material = 0x7f080015;

    public static final int abc_btn_check_material = 0x7f080016;

    /**
     * 0x7f080017 is skipped between abc_btn_check_material and this frame, so the check-material
     * id plus one gives 0x7f080018, not a neighbour at 0x7f080017. The radio group below skips
     * 0x7f08001d in the same way.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080018;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080019;

    public static final int abc_btn_colored_material = 0x7f08001a;

    public static final int abc_btn_default_mtrl_shape = 0x7f08001b;

    public static final int abc_btn_radio_material = 0x7f08001c;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001e;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001f;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080020;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080021;

    public static final int abc_cab_background_internal_bg = 0x7f080022;

    public static final int abc_cab_background_top_material = 0x7f080023;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080024;

    public static final int abc_control_background_material = 0x7f080025;

    public static final int abc_dialog_material_background = 0x7f080026;

    public static final int abc_edit_text_material = 0x7f080027;

    public static final int abc_ic_ab_back_material = 0x7f080028;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080029;

    public static final int abc_ic_clear_material = 0x7f08002a;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002b;

    public static final int abc_ic_go_search_api_material = 0x7f08002c;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002d;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002e;

    public static final int abc_ic_menu_overflow_material = 0x7f08002f;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080030;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080031;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080032;

    public static final int abc_ic_search_api_material = 0x7f080033;

    public static final int abc_ic_voice_search_api_material = 0x7f080034;

    public static final int abc_item_background_holo_dark = 0x7f080035;

    public static final int abc_item_background_holo_light = 0x7f080036;

    public static final int abc_list_divider_material = 0x7f080037;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080038;

    public static final int abc_list_focused_holo = 0x7f080039;

    public static final int abc_list_longpressed_holo = 0x7f08003a;

    public static final int abc_list_pressed_holo_dark = 0x7f08003b;

    public static final int abc_list_pressed_holo_light = 0x7f08003c;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003d;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f08003e;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f08003f;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080040;

    public static final int abc_list_selector_holo_dark = 0x7f080041;

    public static final int abc_list_selector_holo_light = 0x7f080042;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080043;

    public static final int abc_popup_background_mtrl_mult = 0x7f080044;

    public static final int abc_ratingbar_indicator_material = 0x7f080045;

    public static final int abc_ratingbar_material = 0x7f080046;

    public static final int abc_ratingbar_small_material = 0x7f080047;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080048;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080049;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004a;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004b;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004c;

    public static final int abc_seekbar_thumb_material = 0x7f08004d;

    public static final int abc_seekbar_tick_mark_material = 0x7f08004e;

    public static final int abc_seekbar_track_material = 0x7f08004f;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080050;

    public static final int abc_spinner_textfield_background_material = 0x7f080051;

    /**
     * After abc_spinner_textfield_background_material at 0x7f080051 the values resume at
     * 0x7f080054, so 0x7f080052 and 0x7f080053 carry no name in this class.
     */
    public static final int abc_switch_thumb_material = 0x7f080054;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080055;

    public static final int abc_tab_indicator_material = 0x7f080056;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080057;

    public static final int abc_text_cursor_material = 0x7f080058;

    /**
     * 0x7f080059 to 0x7f08005b are skipped before this textfield run, which is then contiguous up
     * to abc_vector_test at 0x7f080061.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005c;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f08005d;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005e;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005f;

    public static final int abc_textfield_search_material = 0x7f080060;

    public static final int abc_vector_test = 0x7f080061;

    /**
     * avd_hide_password and avd_show_password are adjacent values, 0x7f0800cf and 0x7f0800d0, and
     * the next constant jumps to 0x7f080280.
     */
    public static final int avd_hide_password = 0x7f0800cf;

    public static final int avd_show_password = 0x7f0800d0;

    public static final int design_fab_background = 0x7f080280;

    public static final int design_ic_visibility = 0x7f080281;

    public static final int design_ic_visibility_off = 0x7f080282;

    public static final int design_password_eye = 0x7f080283;

    public static final int design_snackbar_background = 0x7f080284;

    public static final int ic_mtrl_chip_checked_black = 0x7f08032e;

    public static final int ic_mtrl_chip_checked_circle = 0x7f08032f;

    public static final int ic_mtrl_chip_close_circle = 0x7f080330;

    /**
     * The drarevel_adx run is contiguous: seventeen ids from 0x7f0803b4 to 0x7f0803c4, one per
     * constant in declaration order.
     */
    public static final int drarevel_adx_ad_tips = 0x7f0803b4;

    public static final int drarevel_adx_bg_jump = 0x7f0803b5;

    public static final int drarevel_adx_bg_tips = 0x7f0803b6;

    public static final int drarevel_adx_cardbg = 0x7f0803b7;

    public static final int drarevel_adx_coupon_item_bg = 0x7f0803b8;

    public static final int drarevel_adx_coupon_item_btn_bg = 0x7f0803b9;

    public static final int drarevel_adx_curd_advert_item_bg = 0x7f0803ba;

    public static final int drarevel_adx_curd_advert_item_tag_bg = 0x7f0803bb;

    public static final int drarevel_adx_curd_advert_title = 0x7f0803bc;

    public static final int drarevel_adx_icon_close_new = 0x7f0803bd;

    public static final int drarevel_adx_overseas_bg_tips = 0x7f0803be;

    public static final int drarevel_adx_popup_adview_skip_bg = 0x7f0803bf;

    public static final int drarevel_adx_redbag_banner = 0x7f0803c0;

    public static final int drarevel_adx_redbag_button = 0x7f0803c1;

    public static final int drarevel_adx_redbag_icon_voucher = 0x7f0803c2;

    public static final int drarevel_adx_redbag_textbg = 0x7f0803c3;

    public static final int drarevel_adx_transparent_black_selector = 0x7f0803c4;

    /**
     * 0x7f0803c5 falls between the adx run and this pair and has no constant here.
     */
    public static final int drarevel_bg_home_diamond_guide_red_shape = 0x7f0803c6;

    public static final int drarevel_bg_home_diamond_guide_shape = 0x7f0803c7;

    /**
     * The drarevel_common ids start at 0x7f0803d4 and run without a gap to
     * drarevel_common_view_ref_comment_reply at 0x7f0803e3.
     */
    public static final int drarevel_common_snackbar_design_background = 0x7f0803d4;

    public static final int drarevel_common_snackbar_ic_fail = 0x7f0803d5;

    public static final int drarevel_common_snackbar_ic_loading = 0x7f0803d6;

    public static final int drarevel_common_snackbar_ic_loading_rotate = 0x7f0803d7;

    public static final int drarevel_common_snackbar_ic_success = 0x7f0803d8;

    public static final int drarevel_common_view_background_tab = 0x7f0803d9;

    public static final int drarevel_common_view_corners_white_bg = 0x7f0803da;

    public static final int drarevel_common_view_ellpistextview_arraw = 0x7f0803db;

    public static final int drarevel_common_view_ellpistextview_arrow_icon = 0x7f0803dc;

    public static final int drarevel_common_view_ellpistextview_arrow_up = 0x7f0803dd;

    public static final int drarevel_common_view_ic_progress_load = 0x7f0803de;

    public static final int drarevel_common_view_ic_right_arrow = 0x7f0803df;

    public static final int drarevel_common_view_line_one_px = 0x7f0803e0;

    public static final int drarevel_common_view_pager_sliding_tab_text_bg = 0x7f0803e1;

    public static final int drarevel_common_view_pager_sliding_tab_update_num_bg = 0x7f0803e2;

    public static final int drarevel_common_view_ref_comment_reply = 0x7f0803e3;

    /**
     * 0x7f0803e4 is skipped before this id, and 0x7f0803e6 and 0x7f0803e7 are skipped after it.
     */
    public static final int drarevel_common_view_report_item_bg = 0x7f0803e5;

    public static final int drarevel_common_view_user_default_avator = 0x7f0803e8;

    /**
     * The middle grade ids _1 to _5 are consecutive, 0x7f0803e9 to 0x7f0803ed, but _jurylevel_2
     * follows at 0x7f0803ee. Adding 5 to the _1 id to get a sixth level therefore lands on the
     * jurylevel constant.
     */
    public static final int drarevel_common_view_user_grade_middle_1 = 0x7f0803e9;

    public static final int drarevel_common_view_user_grade_middle_2 = 0x7f0803ea;

    public static final int drarevel_common_view_user_grade_middle_3 = 0x7f0803eb;

    public static final int drarevel_common_view_user_grade_middle_4 = 0x7f0803ec;

    public static final int drarevel_common_view_user_grade_middle_5 = 0x7f0803ed;

    public static final int drarevel_common_view_user_grade_middle_jurylevel_2 = 0x7f0803ee;

    /**
     * The small grade ids repeat that shape one step higher: _1 to _5 take 0x7f0803ef to
     * 0x7f0803f3 and _jurylevel_2 takes 0x7f0803f4.
     */
    public static final int drarevel_common_view_user_grade_small_1 = 0x7f0803ef;

    public static final int drarevel_common_view_user_grade_small_2 = 0x7f0803f0;

    public static final int drarevel_common_view_user_grade_small_3 = 0x7f0803f1;

    public static final int drarevel_common_view_user_grade_small_4 = 0x7f0803f2;

    public static final int drarevel_common_view_user_grade_small_5 = 0x7f0803f3;

    public static final int drarevel_common_view_user_grade_small_jurylevel_2 = 0x7f0803f4;

    /**
     * user_level_1 to user_level_6 are contiguous from 0x7f0803f5 to 0x7f0803fa. With these
     * literals, level n from 1 to 6 has id 0x7f0803f4 + n, so n = 3 gives 0x7f0803f7. n = 7 gives
     * 0x7f0803fb, which no constant here holds.
     */
    public static final int drarevel_common_view_user_level_1 = 0x7f0803f5;

    public static final int drarevel_common_view_user_level_2 = 0x7f0803f6;

    public static final int drarevel_common_view_user_level_3 = 0x7f0803f7;

    public static final int drarevel_common_view_user_level_4 = 0x7f0803f8;

    public static final int drarevel_common_view_user_level_5 = 0x7f0803f9;

    public static final int drarevel_common_view_user_level_6 = 0x7f0803fa;

    public static final int drarevel_shape_diamond_label = 0x7f080403;

    public static final int drarevel_video_dialog_close = 0x7f080411;

    public static final int movie_detail_title_start_off = 0x7f08047b;

    public static final int movie_detail_title_start_on = 0x7f08047c;

    public static final int mtrl_tabs_default_indicator = 0x7f0804f2;

    public static final int navigation_empty_icon = 0x7f080518;

    /**
     * The notification drawables form another contiguous run of twelve ids, 0x7f080537 to
     * 0x7f080542.
     */
    public static final int notification_action_background = 0x7f080537;

    public static final int notification_bg = 0x7f080538;

    public static final int notification_bg_low = 0x7f080539;

    public static final int notification_bg_low_normal = 0x7f08053a;

    public static final int notification_bg_low_pressed = 0x7f08053b;

    public static final int notification_bg_normal = 0x7f08053c;

    public static final int notification_bg_normal_pressed = 0x7f08053d;

    public static final int notification_icon_background = 0x7f08053e;

    public static final int notification_template_icon_bg = 0x7f08053f;

    public static final int notification_template_icon_low_bg = 0x7f080540;

    public static final int notification_tile_bg = 0x7f080541;

    public static final int notify_panel_notification_icon_bg = 0x7f080542;

    public static final int tooltip_frame_dark = 0x7f08070c;

    /**
     * tooltip_frame_light holds the largest value in the class, 0x7f08070d, one above
     * tooltip_frame_dark.
     */
    public static final int tooltip_frame_light = 0x7f08070d;
}
