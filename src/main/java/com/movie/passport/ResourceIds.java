/*
 * Holds 185 named int constants and nothing else: no methods, no computed values and no mutable
 * state. The names are listed in ASCII order, and their values rise strictly with them from
 * 2131820546 to 2131822326. Runs of consecutive values are broken by gaps, and every value is
 * distinct, so any two names can be told apart by value alone.
 */
package com.movie.passport;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant
 * that javac copies into each class that reads it. A changed value therefore reaches a caller only
 * after that caller is recompiled. Because all values differ, any of them can serve as a switch
 * case label without a duplicate-label compile error.
 */
public final class ResourceIds {

    /**
     * The __picker_ names open one unbroken run that climbs by one per line from 2131820546
     * through 2131820588. A constant added inside this run would have to take a new value and
     * shift the later ones to keep values rising in name order.
     */
    public static final int __picker_all_image = 2131820546;
    public static final int __picker_all_image_and_video = 2131820547;
    public static final int __picker_all_video = 2131820548;
    public static final int __picker_cancel = 2131820549;
    public static final int __picker_done = 2131820550;
    public static final int __picker_done_with_count = 2131820551;
    public static final int __picker_full_size = 2131820552;
    public static final int __picker_image_count = 2131820553;
    public static final int __picker_image_index = 2131820554;
    public static final int __picker_need_camera_permission = 2131820555;
    public static final int __picker_need_storage_permission = 2131820556;
    public static final int __picker_over_max_count_tips = 2131820557;
    public static final int __picker_title = 2131820558;
    public static final int __picker_title_video = 2131820559;
    public static final int __picker_unknown_error = 2131820560;
    public static final int __picker_yes = 2131820561;
    /**
     * The abc_ group carries straight on from __picker_yes at 2131820561 with no gap, so the
     * boundary between prefixes is not visible in the values.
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
     * The first gap comes here: abc_toolbar_collapse_description is 2131820588 and app_name is
     * 2131820624, a step of 36. Code must not assume that neighbouring names have neighbouring
     * values across groups.
     */
    public static final int app_name = 2131820624;
    public static final int appbar_scrolling_view_behavior = 2131820625;
    public static final int bottom_sheet_behavior = 2131820674;
    public static final int cancel = 2131820729;
    /**
     * Gaps also occur inside a prefix: character_counter_content_description is 2131820738 and
     * character_counter_pattern is 2131820740, so 2131820739 is not used by any name here.
     */
    public static final int character_counter_content_description = 2131820738;
    public static final int character_counter_pattern = 2131820740;
    /**
     * The commonutil_ names form a run of 25 consecutive values, from 2131820830 through
     * 2131820854, ordered by name rather than by any calendar order.
     */
    public static final int commonutil_aftertomorrow = 2131820830;
    public static final int commonutil_complete = 2131820831;
    public static final int commonutil_confirm = 2131820832;
    public static final int commonutil_data_loading = 2131820833;
    public static final int commonutil_day = 2131820834;
    public static final int commonutil_friday = 2131820835;
    public static final int commonutil_hour = 2131820836;
    public static final int commonutil_hr = 2131820837;
    public static final int commonutil_min = 2131820838;
    public static final int commonutil_minute = 2131820839;
    /**
     * Because the weekday names sit in alphabetical order, stepping by value does not walk through
     * the week. For example, commonutil_monday is 2131820840, and 2131820840 + 1 = 2131820841 is
     * commonutil_month, not commonutil_tuesday.
     */
    public static final int commonutil_monday = 2131820840;
    public static final int commonutil_month = 2131820841;
    public static final int commonutil_noupdatelasttime = 2131820842;
    public static final int commonutil_saturday = 2131820843;
    public static final int commonutil_second = 2131820844;
    public static final int commonutil_sunday = 2131820845;
    public static final int commonutil_thursday = 2131820846;
    public static final int commonutil_today = 2131820847;
    public static final int commonutil_tomorrow = 2131820848;
    public static final int commonutil_tuesday = 2131820849;
    public static final int commonutil_wednesday = 2131820850;
    public static final int commonutil_week = 2131820851;
    public static final int commonutil_year = 2131820852;
    public static final int commonutil_yesterday = 2131820853;
    public static final int commonutil_zhou = 2131820854;
    /**
     * The six download_ names take 2131820957 through 2131820962 in a row, and the next group, at
     * 2131821010, starts after a gap.
     */
    public static final int download_downloading = 2131820957;
    public static final int download_failed = 2131820958;
    public static final int download_pause = 2131820959;
    public static final int download_success = 2131820960;
    public static final int download_waiting = 2131820961;
    public static final int download_waiting_wifi = 2131820962;
    public static final int fab_transformation_scrim_behavior = 2131821010;
    public static final int fab_transformation_sheet_behavior = 2131821011;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821080;
    public static final int intent_host = 2131821130;
    public static final int knb_accessibility_content_back = 2131821155;
    public static final int knb_accessibility_content_close = 2131821156;
    public static final int knb_sure = 2131821180;
    public static final int mtrl_chip_close_icon_content_description = 2131821379;
    /**
     * The two mypass_ names sort before the mypst_ names because "a" precedes "s", and together
     * they take 72 consecutive values, from 2131821416 through 2131821487. This is the longest
     * unbroken run in the class.
     */
    public static final int mypass_hot_tip = 2131821416;
    public static final int mypass_next_login_agree = 2131821417;
    public static final int mypst_accessibility_clear_textview = 2131821418;
    public static final int mypst_accessibility_clear_textview_clear_password = 2131821419;
    public static final int mypst_accessibility_clear_textview_clear_phone_no = 2131821420;
    public static final int mypst_accessibility_passpword_not_input = 2131821421;
    public static final int mypst_accessibility_phone_number_long_than_specification_length = 2131821422;
    public static final int mypst_accessibility_phone_number_short_than_specification_length = 2131821423;
    public static final int mypst_accessibility_pwd_eye_hide_pwd = 2131821424;
    public static final int mypst_accessibility_pwd_eye_show_pwd = 2131821425;
    public static final int mypst_accessibility_verificationcode_not_input = 2131821426;
    public static final int mypst_area_title = 2131821427;
    public static final int mypst_can_not_accept_verify_code = 2131821428;
    public static final int mypst_change_mobile_succ = 2131821429;
    public static final int mypst_change_old_phone = 2131821430;
    public static final int mypst_cur_pwd_phone = 2131821431;
    public static final int mypst_default_country_code = 2131821432;
    public static final int mypst_dlg_tip_content = 2131821433;
    public static final int mypst_dlg_tip_title = 2131821434;
    public static final int mypst_ensure_password = 2131821435;
    public static final int mypst_enter_bind_phone = 2131821436;
    public static final int mypst_enter_code = 2131821437;
    public static final int mypst_enter_login_password = 2131821438;
    public static final int mypst_enter_new_num = 2131821439;
    public static final int mypst_enter_password = 2131821440;
    public static final int mypst_entry_new_password = 2131821441;
    public static final int mypst_find_pwd_phone = 2131821442;
    public static final int mypst_find_pwd_phone2 = 2131821443;
    public static final int mypst_input_dynamic_code = 2131821444;
    public static final int mypst_know = 2131821445;
    public static final int mypst_loading = 2131821446;
    public static final int mypst_login = 2131821447;
    public static final int mypst_login_by_verifycode = 2131821448;
    public static final int mypst_login_cancel = 2131821449;
    public static final int mypst_login_dlg_cancel = 2131821450;
    public static final int mypst_login_dlg_sure = 2131821451;
    public static final int mypst_login_fail = 2131821452;
    public static final int mypst_login_loading = 2131821453;
    public static final int mypst_login_term_agreed = 2131821454;
    public static final int mypst_login_tips_system_clock_error = 2131821455;
    public static final int mypst_menu_help = 2131821456;
    public static final int mypst_mobile_get_verify_code = 2131821457;
    public static final int mypst_net_error = 2131821458;
    public static final int mypst_password = 2131821459;
    public static final int mypst_password_login = 2131821460;
    public static final int mypst_phone_call = 2131821461;
    public static final int mypst_please_bind_phone = 2131821462;
    public static final int mypst_please_enter_phone = 2131821463;
    public static final int mypst_plus_sign = 2131821464;
    public static final int mypst_psw_len_not_enough = 2131821465;
    public static final int mypst_psw_modify_succ = 2131821466;
    public static final int mypst_psw_rule = 2131821467;
    public static final int mypst_qq_bind = 2131821468;
    public static final int mypst_reopen_silent_period = 2131821469;
    public static final int mypst_resend_dynamic_code = 2131821470;
    public static final int mypst_retrieve_password = 2131821471;
    public static final int mypst_retry_after_certain_seconds = 2131821472;
    public static final int mypst_save_psw = 2131821473;
    public static final int mypst_service_dlg_title = 2131821474;
    public static final int mypst_service_phone = 2131821475;
    public static final int mypst_sms_login = 2131821476;
    public static final int mypst_sms_pending = 2131821477;
    public static final int mypst_sms_send_fail = 2131821478;
    /**
     * mypst_sms_send_fail and mypst_sms_send_failue are separate constants with values 2131821478
     * and 2131821479, so each must be referenced by its exact name.
     */
    public static final int mypst_sms_send_failue = 2131821479;
    public static final int mypst_sms_to_new = 2131821480;
    public static final int mypst_sms_to_old = 2131821481;
    public static final int mypst_sms_will_send_to_mobile = 2131821482;
    public static final int mypst_tips_io_error = 2131821483;
    public static final int mypst_verify_old_phone = 2131821484;
    public static final int mypst_verify_phone = 2131821485;
    public static final int mypst_welcome_login = 2131821486;
    public static final int mypst_wx_bind = 2131821487;
    /**
     * new_scheme at 2131821505 is followed by password_toggle_content_description at 2131821848, a
     * gap of 343 values, the widest in the class.
     */
    public static final int new_scheme = 2131821505;
    public static final int password_toggle_content_description = 2131821848;
    /**
     * The four path_password_ names hold 2131821850 through 2131821853 in a row, and
     * password_toggle_content_description sits just below at 2131821848, with 2131821849 left
     * unused.
     */
    public static final int path_password_eye = 2131821850;
    public static final int path_password_eye_mask_strike_through = 2131821851;
    public static final int path_password_eye_mask_visible = 2131821852;
    public static final int path_password_strike_through = 2131821853;
    /**
     * Each of the eight permissionner_ topics has a body name followed by a title name, in 16
     * consecutive values. While this order holds, a topic's title value is its body value plus
     * one; for example, camera_body 2131821885 + 1 = 2131821886, which is camera_title.
     */
    public static final int permissionner_activity_body = 2131821881;
    public static final int permissionner_activity_title = 2131821882;
    public static final int permissionner_calender_body = 2131821883;
    public static final int permissionner_calender_title = 2131821884;
    public static final int permissionner_camera_body = 2131821885;
    public static final int permissionner_camera_title = 2131821886;
    public static final int permissionner_contacts_body = 2131821887;
    public static final int permissionner_contacts_title = 2131821888;
    public static final int permissionner_location_body = 2131821889;
    public static final int permissionner_location_title = 2131821890;
    public static final int permissionner_microphone_body = 2131821891;
    public static final int permissionner_microphone_title = 2131821892;
    public static final int permissionner_phone_body = 2131821893;
    public static final int permissionner_phone_title = 2131821894;
    public static final int permissionner_storage_body = 2131821895;
    public static final int permissionner_storage_title = 2131821896;
    public static final int search_menu_title = 2131822028;
    public static final int status_bar_notification_info_overflow = 2131822154;
    /**
     * The highest value, 2131822326, ends the class. The span from 2131820546 to here covers 1781
     * possible values, of which the 185 names use only a part.
     */
    public static final int update_download_timeout = 2131822326;
}
