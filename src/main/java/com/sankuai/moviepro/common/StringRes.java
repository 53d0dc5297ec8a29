/*
 * Holds int id constants as public static final fields of a final class. Every value shown is
 * distinct, and the values rise in the same order as the names sort alphabetically. Most fields
 * get their value in the declaration. Five of the pickerview fields are instead blank finals
 * assigned in the static block, which changes how the compiler treats them.
 */
package com.sankuai.moviepro.common;

public final class StringRes {
    /**
     * The 27 abc_ entries take one unbroken run of values, 0x7f110012 through 0x7f11002c, with
     * each field exactly one above the field before it.
     */
    public static final int abc_action_bar_home_description = 0x7f110012;
    public static final int abc_action_bar_up_description = 0x7f110013;
    public static final int abc_action_menu_overflow_description = 0x7f110014;
    public static final int abc_action_mode_done = 0x7f110015;
    public static final int abc_activity_chooser_view_see_all = 0x7f110016;
    public static final int abc_activitychooserview_choose_application = 0x7f110017;
    public static final int abc_capital_off = 0x7f110018;
    public static final int abc_capital_on = 0x7f110019;
    public static final int abc_menu_alt_shortcut_label = 0x7f11001a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11001b;
    public static final int abc_menu_delete_shortcut_label = 0x7f11001c;
    public static final int abc_menu_enter_shortcut_label = 0x7f11001d;
    public static final int abc_menu_function_shortcut_label = 0x7f11001e;
    public static final int abc_menu_meta_shortcut_label = 0x7f11001f;
    public static final int abc_menu_shift_shortcut_label = 0x7f110020;
    public static final int abc_menu_space_shortcut_label = 0x7f110021;
    public static final int abc_menu_sym_shortcut_label = 0x7f110022;
    public static final int abc_prepend_shortcut_label = 0x7f110023;
    public static final int abc_search_hint = 0x7f110024;
    public static final int abc_searchview_description_clear = 0x7f110025;
    public static final int abc_searchview_description_query = 0x7f110026;
    public static final int abc_searchview_description_search = 0x7f110027;
    public static final int abc_searchview_description_submit = 0x7f110028;
    public static final int abc_searchview_description_voice = 0x7f110029;
    public static final int abc_shareactionprovider_share_with = 0x7f11002a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11002b;
    public static final int abc_toolbar_collapse_description = 0x7f11002c;
    /**
     * From here on the values leave gaps between groups, so a field's value cannot be inferred
     * from its neighbour. For example, 0x7f11002c above jumps to 0x7f110050 for app_name.
     */
    public static final int app_name = 0x7f110050;
    public static final int appbar_scrolling_view_behavior = 0x7f110051;
    public static final int bottom_sheet_behavior = 0x7f110082;
    public static final int bottomsheet_action_expand_halfway = 0x7f110083;
    public static final int character_counter_content_description = 0x7f1100c2;
    public static final int character_counter_overflowed_content_description = 0x7f1100c3;
    public static final int character_counter_pattern = 0x7f1100c4;
    public static final int chip_text = 0x7f1100c8;
    public static final int clear_text_end_icon_content_description = 0x7f1100fe;
    public static final int delete = 0x7f11018f;
    public static final int dot = 0x7f11019a;
    public static final int error_icon_content_description = 0x7f1101ca;
    public static final int exposed_dropdown_menu_content_description = 0x7f1101d1;
    public static final int fab_transformation_scrim_behavior = 0x7f1101d2;
    public static final int fab_transformation_sheet_behavior = 0x7f1101d3;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110218;
    public static final int icon_content_description = 0x7f110239;
    public static final int include_charge = 0x7f110241;
    public static final int item_view_role_description = 0x7f110259;
    /**
     * The 20 material_ entries run without gaps from 0x7f1102c7 to 0x7f1102da.
     */
    public static final int material_clock_display_divider = 0x7f1102c7;
    public static final int material_clock_toggle_content_description = 0x7f1102c8;
    public static final int material_hour_selection = 0x7f1102c9;
    public static final int material_hour_suffix = 0x7f1102ca;
    public static final int material_minute_selection = 0x7f1102cb;
    public static final int material_minute_suffix = 0x7f1102cc;
    public static final int material_motion_easing_accelerated = 0x7f1102cd;
    public static final int material_motion_easing_decelerated = 0x7f1102ce;
    public static final int material_motion_easing_emphasized = 0x7f1102cf;
    public static final int material_motion_easing_linear = 0x7f1102d0;
    public static final int material_motion_easing_standard = 0x7f1102d1;
    public static final int material_slider_range_end = 0x7f1102d2;
    public static final int material_slider_range_start = 0x7f1102d3;
    public static final int material_timepicker_am = 0x7f1102d4;
    public static final int material_timepicker_clock_mode_description = 0x7f1102d5;
    public static final int material_timepicker_hour = 0x7f1102d6;
    public static final int material_timepicker_minute = 0x7f1102d7;
    public static final int material_timepicker_pm = 0x7f1102d8;
    public static final int material_timepicker_select_time = 0x7f1102d9;
    public static final int material_timepicker_text_input_mode_description = 0x7f1102da;
    /**
     * The 35 mtrl_ entries likewise run without gaps from 0x7f110342 to 0x7f110364.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110342;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110343;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110344;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110345;
    public static final int mtrl_picker_a11y_next_month = 0x7f110346;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110347;
    public static final int mtrl_picker_announce_current_selection = 0x7f110348;
    public static final int mtrl_picker_cancel = 0x7f110349;
    public static final int mtrl_picker_confirm = 0x7f11034a;
    public static final int mtrl_picker_date_header_selected = 0x7f11034b;
    public static final int mtrl_picker_date_header_title = 0x7f11034c;
    public static final int mtrl_picker_date_header_unselected = 0x7f11034d;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f11034e;
    public static final int mtrl_picker_invalid_format = 0x7f11034f;
    public static final int mtrl_picker_invalid_format_example = 0x7f110350;
    public static final int mtrl_picker_invalid_format_use = 0x7f110351;
    public static final int mtrl_picker_invalid_range = 0x7f110352;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110353;
    public static final int mtrl_picker_out_of_range = 0x7f110354;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110355;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110356;
    public static final int mtrl_picker_range_header_selected = 0x7f110357;
    public static final int mtrl_picker_range_header_title = 0x7f110358;
    public static final int mtrl_picker_range_header_unselected = 0x7f110359;
    public static final int mtrl_picker_save = 0x7f11035a;
    public static final int mtrl_picker_text_input_date_hint = 0x7f11035b;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11035c;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11035d;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f11035e;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f11035f;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f110360;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110361;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110362;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110363;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110364;
    public static final int password_toggle_content_description = 0x7f110518;
    /**
     * The value 0x7f110519 falls between password_toggle_content_description and this field, and
     * no constant here holds it.
     */
    public static final int path_password_eye = 0x7f11051a;
    public static final int path_password_eye_mask_strike_through = 0x7f11051b;
    public static final int path_password_eye_mask_visible = 0x7f11051c;
    public static final int path_password_strike_through = 0x7f11051d;
    /**
     * The seven pickerview fields together fill 0x7f110550 through 0x7f110556 in name order. Only
     * cancel and submit get their values in their declarations; the other five are set in the
     * static block below.
     */
    public static final int pickerview_cancel = 0x7f110550;
    /**
     * This blank final must be assigned exactly once before class initialization ends. Because it
     * has no constant initializer, it is not a compile-time constant: it cannot serve as a switch
     * case label or an annotation value, and other classes read it at run time instead of inlining
     * 0x7f110551.
     */
    public static final int pickerview_day;
    public static final int pickerview_hours;
    public static final int pickerview_minutes;
    public static final int pickerview_month;
    public static final int pickerview_submit = 0x7f110555;
    public static final int pickerview_year;
    public static final int radar_searching = 0x7f11059c;
    public static final int search_menu_title = 0x7f1105cc;
    public static final int status_bar_notification_info_overflow = 0x7f11064a;

    static {
        // Runs once during class initialization, so these five fields are set before outside code
        // can read them. Deleting any assignment here is a compile error, because each static
        // blank final must be definitely assigned. The values slot in around pickerview_cancel
        // (0x7f110550) and pickerview_submit (0x7f110555), leaving pickerview_year at 0x7f110556
        // as the last of the run.
        pickerview_day = 0x7f110551;
        pickerview_hours = 0x7f110552;
        pickerview_minutes = 0x7f110553;
        pickerview_month = 0x7f110554;
        pickerview_year = 0x7f110556;
    }
}
