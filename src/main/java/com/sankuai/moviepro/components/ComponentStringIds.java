/*
 * Holds one public static final int for each named string, shaped like the drawable table: a final
 * class with no methods whose fields mostly compile to constant expressions. Two fields,
 * component_company_close and component_expand_all, are blank finals set in the trailing static
 * block. They are therefore not constants, and reading them initializes this class. Values are
 * distinct and ascend down the file from 2131820562 to 2131822154, with gaps between named groups.
 */
package com.sankuai.moviepro.components;

/**
 * No constructor is declared, so a public default one exists, but all members are static. Readers
 * of the constant fields keep copied values that stay as they are until those readers are
 * recompiled.
 */
public final class ComponentStringIds {
    /**
     * The abc_ fields run from 2131820562 to 2131820588 with each one higher than the last, giving
     * 27 consecutive values.
     */
    public static final int abc_action_bar_home_description = 2131820562;
    public static final int abc_action_bar_up_description = 2131820563;
    public static final int abc_action_menu_overflow_description = 2131820564;
    public static final int abc_action_mode_done = 2131820565;
    public static final int abc_activity_chooser_view_see_all = 2131820566;
    public static final int abc_activitychooserview_choose_application = 2131820567;
    public static final int abc_capital_off = 2131820568;
    public static final int abc_capital_on = 2131820569;
    public static final int abc_menu_alt_shortcut_label = 2131820570;
    public static final int abc_menu_ctrl_shortcut_label = 2131820571;
    public static final int abc_menu_delete_shortcut_label = 2131820572;
    public static final int abc_menu_enter_shortcut_label = 2131820573;
    public static final int abc_menu_function_shortcut_label = 2131820574;
    public static final int abc_menu_meta_shortcut_label = 2131820575;
    public static final int abc_menu_shift_shortcut_label = 2131820576;
    public static final int abc_menu_space_shortcut_label = 2131820577;
    public static final int abc_menu_sym_shortcut_label = 2131820578;
    public static final int abc_prepend_shortcut_label = 2131820579;
    public static final int abc_search_hint = 2131820580;
    public static final int abc_searchview_description_clear = 2131820581;
    public static final int abc_searchview_description_query = 2131820582;
    public static final int abc_searchview_description_search = 2131820583;
    public static final int abc_searchview_description_submit = 2131820584;
    public static final int abc_searchview_description_voice = 2131820585;
    public static final int abc_shareactionprovider_share_with = 2131820586;
    public static final int abc_shareactionprovider_share_with_application = 2131820587;
    public static final int abc_toolbar_collapse_description = 2131820588;
    /**
     * The sequence jumps from 2131820588 to 2131820624 here, leaving 35 numbers unheld by any
     * field.
     */
    public static final int app_name = 2131820624;
    public static final int appbar_scrolling_view_behavior = 2131820625;
    public static final int bottom_sheet_behavior = 2131820674;
    public static final int bottomsheet_action_expand_halfway = 2131820675;
    /**
     * The three character_counter_ values 2131820738 to 2131820740 are consecutive. chip_text
     * follows at 2131820744, skipping three numbers.
     */
    public static final int character_counter_content_description = 2131820738;
    public static final int character_counter_overflowed_content_description = 2131820739;
    public static final int character_counter_pattern = 2131820740;
    public static final int chip_text = 2131820744;
    public static final int clear_text_end_icon_content_description = 2131820798;
    /**
     * The component_ fields span 2131820871 to 2131820901 without a hole, which is 31 values. Two
     * of them are filled by the static block.
     */
    public static final int component_bu = 2131820871;
    public static final int component_cinema_movie_score = 2131820872;
    public static final int component_cinema_people_wish = 2131820873;
    public static final int component_company_child = 2131820874;
    /**
     * A blank final assigned 2131820875 in the static block, which fills the slot between
     * component_company_child (2131820874) and component_company_message (2131820876). Because it
     * is not a constant expression, a switch cannot use it as a case label, and each read fetches
     * it from this class.
     */
    public static final int component_company_close;
    public static final int component_company_message = 2131820876;
    public static final int component_company_mother = 2131820877;
    public static final int component_company_nature = 2131820878;
    public static final int component_company_type = 2131820879;
    public static final int component_date_placeholder = 2131820880;
    public static final int component_di = 2131820881;
    public static final int component_empty_box = 2131820882;
    public static final int component_empty_wish = 2131820883;
    /**
     * Also a blank final, set to 2131820884 in the static block, between component_empty_wish
     * (2131820883) and component_hot_show (2131820885).
     */
    public static final int component_expand_all;
    public static final int component_hot_show = 2131820885;
    public static final int component_milule = 2131820886;
    public static final int component_ming = 2131820887;
    public static final int component_movie_dir = 2131820888;
    public static final int component_movie_stars = 2131820889;
    public static final int component_no_info_msg = 2131820890;
    public static final int component_no_rank_info = 2131820891;
    public static final int component_noinfo_default = 2131820892;
    public static final int component_people = 2131820893;
    public static final int component_recommend_cinema = 2131820894;
    public static final int component_revival = 2131820895;
    public static final int component_summary = 2131820896;
    public static final int component_summary_hint = 2131820897;
    public static final int component_tab_boxoffice = 2131820898;
    public static final int component_total_box_office = 2131820899;
    public static final int component_two_bar = 2131820900;
    public static final int component_unknown_error = 2131820901;
    /**
     * After component_unknown_error at 2131820901, the values jump to 2131820943 here, then to
     * 2131820954 for dot.
     */
    public static final int delete = 2131820943;
    public static final int dot = 2131820954;
    public static final int error_icon_content_description = 2131821002;
    public static final int exposed_dropdown_menu_content_description = 2131821009;
    public static final int fab_transformation_scrim_behavior = 2131821010;
    public static final int fab_transformation_sheet_behavior = 2131821011;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821080;
    public static final int icon_content_description = 2131821113;
    public static final int include_charge = 2131821121;
    public static final int item_view_role_description = 2131821145;
    /**
     * The material_ fields cover 2131821255 to 2131821274 consecutively, twenty values.
     */
    public static final int material_clock_display_divider = 2131821255;
    public static final int material_clock_toggle_content_description = 2131821256;
    public static final int material_hour_selection = 2131821257;
    public static final int material_hour_suffix = 2131821258;
    public static final int material_minute_selection = 2131821259;
    public static final int material_minute_suffix = 2131821260;
    public static final int material_motion_easing_accelerated = 2131821261;
    public static final int material_motion_easing_decelerated = 2131821262;
    public static final int material_motion_easing_emphasized = 2131821263;
    public static final int material_motion_easing_linear = 2131821264;
    public static final int material_motion_easing_standard = 2131821265;
    public static final int material_slider_range_end = 2131821266;
    public static final int material_slider_range_start = 2131821267;
    public static final int material_timepicker_am = 2131821268;
    public static final int material_timepicker_clock_mode_description = 2131821269;
    public static final int material_timepicker_hour = 2131821270;
    public static final int material_timepicker_minute = 2131821271;
    public static final int material_timepicker_pm = 2131821272;
    public static final int material_timepicker_select_time = 2131821273;
    public static final int material_timepicker_text_input_mode_description = 2131821274;
    /**
     * The mtrl_ fields run unbroken from 2131821378 to 2131821412, 35 values, each one higher than
     * the last.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821378;
    public static final int mtrl_chip_close_icon_content_description = 2131821379;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821380;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821381;
    public static final int mtrl_picker_a11y_next_month = 2131821382;
    public static final int mtrl_picker_a11y_prev_month = 2131821383;
    public static final int mtrl_picker_announce_current_selection = 2131821384;
    public static final int mtrl_picker_cancel = 2131821385;
    public static final int mtrl_picker_confirm = 2131821386;
    public static final int mtrl_picker_date_header_selected = 2131821387;
    public static final int mtrl_picker_date_header_title = 2131821388;
    public static final int mtrl_picker_date_header_unselected = 2131821389;
    public static final int mtrl_picker_day_of_week_column_header = 2131821390;
    public static final int mtrl_picker_invalid_format = 2131821391;
    public static final int mtrl_picker_invalid_format_example = 2131821392;
    public static final int mtrl_picker_invalid_format_use = 2131821393;
    public static final int mtrl_picker_invalid_range = 2131821394;
    public static final int mtrl_picker_navigate_to_year_description = 2131821395;
    public static final int mtrl_picker_out_of_range = 2131821396;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821397;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821398;
    public static final int mtrl_picker_range_header_selected = 2131821399;
    public static final int mtrl_picker_range_header_title = 2131821400;
    public static final int mtrl_picker_range_header_unselected = 2131821401;
    public static final int mtrl_picker_save = 2131821402;
    public static final int mtrl_picker_text_input_date_hint = 2131821403;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821404;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821405;
    public static final int mtrl_picker_text_input_day_abbr = 2131821406;
    public static final int mtrl_picker_text_input_month_abbr = 2131821407;
    public static final int mtrl_picker_text_input_year_abbr = 2131821408;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821409;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821410;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821411;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821412;
    /**
     * Jumps from 2131821412 to 2131821848. The next field, path_password_eye, is at 2131821850, so
     * 2131821849 is not used here.
     */
    public static final int password_toggle_content_description = 2131821848;
    public static final int path_password_eye = 2131821850;
    public static final int path_password_eye_mask_strike_through = 2131821851;
    public static final int path_password_eye_mask_visible = 2131821852;
    public static final int path_password_strike_through = 2131821853;
    /**
     * The pickerview_ fields take the seven consecutive values 2131821904 to 2131821910.
     */
    public static final int pickerview_cancel = 2131821904;
    public static final int pickerview_day = 2131821905;
    public static final int pickerview_hours = 2131821906;
    public static final int pickerview_minutes = 2131821907;
    public static final int pickerview_month = 2131821908;
    public static final int pickerview_submit = 2131821909;
    public static final int pickerview_year = 2131821910;
    public static final int radar_searching = 2131821980;
    public static final int search_menu_title = 2131822028;
    /**
     * The last and highest value in this class.
     */
    public static final int status_bar_notification_info_overflow = 2131822154;

    static {
        // Runs once, when the class is initialized. It assigns the two blank finals in ascending
        // order, 2131820875 and then 2131820884, and each must be assigned exactly once for the
        // class to compile.
        component_company_close = 2131820875;
        component_expand_all = 2131820884;
    }
}
