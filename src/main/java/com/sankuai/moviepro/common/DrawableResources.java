/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state and no
 * logic that reads or changes them. Every field is public static final and set from an int
 * literal, so each is a compile-time constant that the Java compiler copies into any class reading
 * it; callers get the number without touching this class at run time. Because they are constant
 * expressions, the values can serve as switch case labels as well as map keys. No two fields in
 * the listing share a value, and declaration order has no effect on any value.
 */
package com.sankuai.moviepro.common;

/**
 * Declared final, so no subclass can add or shadow names. Every member is static, so an instance,
 * which the implicit public no-argument constructor still allows, carries no data of its own.
 */
public final class DrawableResources {
    /**
     * From here the values rise by exactly one per line up to 2131230801. Since each field is a
     * constant variable, editing a number here changes only classes compiled afterwards; classes
     * already compiled keep the old literal inlined in their own bytecode.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;
    public static final int abc_action_bar_item_background_material = 2131230740;
    public static final int abc_btn_borderless_material = 2131230741;
    public static final int abc_btn_check_material = 2131230742;
    public static final int abc_btn_check_material_anim = 2131230743;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;
    public static final int abc_btn_colored_material = 2131230746;
    public static final int abc_btn_default_mtrl_shape = 2131230747;
    public static final int abc_btn_radio_material = 2131230748;
    public static final int abc_btn_radio_material_anim = 2131230749;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;
    public static final int abc_cab_background_internal_bg = 2131230754;
    public static final int abc_cab_background_top_material = 2131230755;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230756;
    public static final int abc_control_background_material = 2131230757;
    public static final int abc_dialog_material_background = 2131230758;
    public static final int abc_edit_text_material = 2131230759;
    public static final int abc_ic_ab_back_material = 2131230760;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;
    public static final int abc_ic_clear_material = 2131230762;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;
    public static final int abc_ic_go_search_api_material = 2131230764;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;
    public static final int abc_ic_menu_overflow_material = 2131230767;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;
    public static final int abc_ic_search_api_material = 2131230771;
    public static final int abc_ic_voice_search_api_material = 2131230772;
    public static final int abc_item_background_holo_dark = 2131230773;
    public static final int abc_item_background_holo_light = 2131230774;
    public static final int abc_list_divider_material = 2131230775;
    public static final int abc_list_divider_mtrl_alpha = 2131230776;
    public static final int abc_list_focused_holo = 2131230777;
    public static final int abc_list_longpressed_holo = 2131230778;
    public static final int abc_list_pressed_holo_dark = 2131230779;
    public static final int abc_list_pressed_holo_light = 2131230780;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230781;
    public static final int abc_list_selector_background_transition_holo_light = 2131230782;
    public static final int abc_list_selector_disabled_holo_dark = 2131230783;
    public static final int abc_list_selector_disabled_holo_light = 2131230784;
    public static final int abc_list_selector_holo_dark = 2131230785;
    public static final int abc_list_selector_holo_light = 2131230786;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
    public static final int abc_popup_background_mtrl_mult = 2131230788;
    public static final int abc_ratingbar_indicator_material = 2131230789;
    public static final int abc_ratingbar_material = 2131230790;
    public static final int abc_ratingbar_small_material = 2131230791;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230796;
    public static final int abc_seekbar_thumb_material = 2131230797;
    public static final int abc_seekbar_tick_mark_material = 2131230798;
    public static final int abc_seekbar_track_material = 2131230799;
    public static final int abc_spinner_mtrl_am_alpha = 2131230800;
    public static final int abc_spinner_textfield_background_material = 2131230801;
    /**
     * The sequence jumps from 2131230801 to 2131230804 here, so no field holds 2131230802 or
     * 2131230803. Code that steps through a numeric range of these values must not assume every
     * number in it has a name.
     */
    public static final int abc_switch_thumb_material = 2131230804;
    public static final int abc_switch_track_mtrl_alpha = 2131230805;
    public static final int abc_tab_indicator_material = 2131230806;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
    public static final int abc_text_cursor_material = 2131230808;
    /**
     * Another gap: abc_text_cursor_material is 2131230808 and this is 2131230812, leaving
     * 2131230809 through 2131230811 unnamed in this table.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
    public static final int abc_textfield_default_mtrl_alpha = 2131230813;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_material = 2131230816;
    public static final int abc_vector_test = 2131230817;
    /**
     * Past abc_vector_test (2131230817) the values keep rising, but by varying steps: 2131230826,
     * 2131230835, 2131230845 and so on. Nothing in the code relies on the step size.
     */
    public static final int action_btn_red = 2131230826;
    public static final int action_btn_sel = 2131230835;
    public static final int action_press_red = 2131230845;
    public static final int actionbar_homeasup_selector_black = 2131230850;
    public static final int actionbar_more = 2131230852;
    public static final int avd_hide_password = 2131230927;
    public static final int avd_show_password = 2131230928;
    public static final int background_tab = 2131230953;
    /**
     * The listing is not strictly sorted. back is 2131230947 yet is declared after background_tab
     * at 2131230953, so any search over declaration order, such as a binary search, would give
     * wrong answers.
     */
    public static final int back = 2131230947;
    public static final int bg_circle_pink = 2131231012;
    public static final int bg_circle_red = 2131231013;
    public static final int bg_circle_red_nine_alpha = 2131231014;
    public static final int bg_coner_ffffff = 2131231015;
    public static final int bg_default_cat_gray = 2131231018;
    public static final int bg_dialog_toast = 2131231022;
    public static final int bg_error = 2131231027;
    public static final int bg_tab_indicator = 2131231106;
    public static final int bg_tab_selected = 2131231107;
    public static final int bg_tab_selected_pressed = 2131231108;
    /**
     * The static and animated checkbox names each own a separate value, 2131231153 through
     * 2131231156. Nothing here links a plain entry to its _animation partner; a caller picks one
     * number or the other.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231153;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231154;
    public static final int btn_checkbox_unchecked_mtrl = 2131231155;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231156;
    public static final int btn_close = 2131231157;
    public static final int btn_radio_off_mtrl = 2131231161;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231162;
    public static final int btn_radio_on_mtrl = 2131231163;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231164;
    /**
     * Names such as c6062_f9f9_sel, and f03d_f7f7_sel further down, are identifiers only. The
     * compiler gives their parts no meaning, and their values, 2131231179 and 2131231398, follow
     * the same rising numbering as their neighbours.
     */
    public static final int c6062_f9f9_sel = 2131231179;
    public static final int close_black = 2131231211;
    public static final int common_error_defalut_logo = 2131231223;
    public static final int common_line_one_px = 2131231224;
    public static final int component_icon_shadow = 2131231302;
    public static final int design_fab_background = 2131231360;
    public static final int design_ic_visibility = 2131231361;
    public static final int design_ic_visibility_off = 2131231362;
    public static final int design_password_eye = 2131231363;
    public static final int design_snackbar_background = 2131231364;
    public static final int ellpistextview_arrow_icon = 2131231394;
    /**
     * Out of numeric order. At 2131231527 this value belongs between ic_fullscreen_loading
     * (2131231521) and ic_line (2131231528), not among the 2131231394 to 2131231398 entries around
     * it.
     */
    public static final int ic_keyboard_black_24dp = 2131231527;
    public static final int f03d_f7f7_sel = 2131231398;
    public static final int fullscreen_progress_bar = 2131231407;
    public static final int gradient_rect = 2131231412;
    public static final int ic_clock_black_24dp = 2131231512;
    public static final int ic_fullscreen_loading = 2131231521;
    public static final int ic_line = 2131231528;
    public static final int ic_mtrl_checked_circle = 2131231533;
    public static final int ic_mtrl_chip_checked_black = 2131231534;
    public static final int ic_mtrl_chip_checked_circle = 2131231535;
    public static final int ic_mtrl_chip_close_circle = 2131231536;
    public static final int img_back_line = 2131231589;
    public static final int item_dot_solid_eb0029_r7 = 2131231600;
    /**
     * Also placed out of order. Declared after item_dot_solid_eb0029_r7 (2131231600), it sits
     * numerically right after ic_clock_black_24dp (2131231512), which is one less than this value.
     */
    public static final int ic_close = 2131231513;
    /**
     * Three consecutive values, 2131231741 to 2131231743, share the drarevel_glide_image_loader_
     * prefix; the prefix groups them only by name.
     */
    public static final int drarevel_glide_image_loader_default_shape = 2131231741;
    public static final int drarevel_glide_image_loader_fail = 2131231742;
    public static final int drarevel_glide_image_loader_loading = 2131231743;
    public static final int material_cursor_drawable = 2131231786;
    public static final int material_ic_calendar_black_24dp = 2131231787;
    public static final int material_ic_clear_black_24dp = 2131231788;
    public static final int material_ic_edit_black_24dp = 2131231789;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231790;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231791;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231792;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231793;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231794;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231795;
    /**
     * The mtrl_ block takes ten consecutive values, 2131231977 through 2131231986, so inserting a
     * name into this run in numeric order would collide with an existing entry.
     */
    public static final int mtrl_dialog_background = 2131231977;
    public static final int mtrl_dropdown_arrow = 2131231978;
    public static final int mtrl_ic_arrow_drop_down = 2131231979;
    public static final int mtrl_ic_arrow_drop_up = 2131231980;
    public static final int mtrl_ic_cancel = 2131231981;
    public static final int mtrl_ic_error = 2131231982;
    public static final int mtrl_navigation_bar_item_background = 2131231983;
    public static final int mtrl_popupmenu_background = 2131231984;
    public static final int mtrl_popupmenu_background_dark = 2131231985;
    public static final int mtrl_tabs_default_indicator = 2131231986;
    public static final int navigation_empty_icon = 2131232024;
    /**
     * The notification_ and notify_ entries run without gaps from 2131232055 to 2131232066, twelve
     * values across these twelve lines.
     */
    public static final int notification_action_background = 2131232055;
    public static final int notification_bg = 2131232056;
    public static final int notification_bg_low = 2131232057;
    public static final int notification_bg_low_normal = 2131232058;
    public static final int notification_bg_low_pressed = 2131232059;
    public static final int notification_bg_normal = 2131232060;
    public static final int notification_bg_normal_pressed = 2131232061;
    public static final int notification_icon_background = 2131232062;
    public static final int notification_template_icon_bg = 2131232063;
    public static final int notification_template_icon_low_bg = 2131232064;
    public static final int notification_tile_bg = 2131232065;
    public static final int notify_panel_notification_icon_bg = 2131232066;
    /**
     * From here the steps widen again: 2131232189, 2131232218, 2131232284. Adjacent declarations
     * are not adjacent numbers.
     */
    public static final int pressed_bg = 2131232189;
    public static final int radar_pic = 2131232218;
    public static final int sel_normal = 2131232284;
    public static final int sel_pressed = 2131232285;
    public static final int shape_solid_rectangle_lightblue = 2131232364;
    public static final int tag_new_text_sel = 2131232474;
    public static final int tag_text_sel = 2131232475;
    public static final int test_custom_background = 2131232480;
    public static final int titlebar_second_bg = 2131232519;
    public static final int tooltip_frame_dark = 2131232524;
    public static final int tooltip_frame_light = 2131232525;
    public static final int topbar_close = 2131232526;
    public static final int transparent_black_selector = 2131232534;
    /**
     * This and the two arrow_ entries after it are declared near the end but hold small values.
     * 2131230848 falls between action_press_red (2131230845) and actionbar_homeasup_selector_black
     * (2131230850), and 2131230916 and 2131230917 fall just below avd_hide_password (2131230927).
     */
    public static final int action_txt_stroke_lightblue = 2131230848;
    public static final int arrow_show_bottom = 2131230916;
    public static final int arrow_show_up = 2131230917;
    /**
     * 2131232536 is the largest value in the table and 2131230739 the smallest. Integer.MAX_VALUE,
     * 2147483647, is 16251111 above the largest, so every value is positive and adding an offset
     * below that amount cannot overflow an int.
     */
    public static final int transparent_selector = 2131232536;
}
