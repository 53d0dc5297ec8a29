/*
 * Holds fixed int constants, one for each named string: app-compat widget texts, the app name,
 * common loading texts and update download or install outcomes.
 */
package com.meituan.android.uptodate;

/**
 * Every field is a compile-time constant, so Java inlines its value into calling classes; a
 * changed value takes effect there only after those classes are recompiled.
 */
public final class StringResources {
    /**
     * The abc_ constants name action bar, action mode, chooser, search view, share provider and
     * toolbar texts.
     */
    public static final int abc_action_bar_home_description = 2131820562;
    public static final int abc_action_bar_up_description = 2131820563;
    public static final int abc_action_menu_overflow_description = 2131820564;
    public static final int abc_action_mode_done = 2131820565;
    public static final int abc_activity_chooser_view_see_all = 2131820566;
    public static final int abc_activitychooserview_choose_application = 2131820567;
    public static final int abc_capital_off = 2131820568;
    public static final int abc_capital_on = 2131820569;
    public static final int abc_search_hint = 2131820580;
    public static final int abc_searchview_description_clear = 2131820581;
    public static final int abc_searchview_description_query = 2131820582;
    public static final int abc_searchview_description_search = 2131820583;
    public static final int abc_searchview_description_submit = 2131820584;
    public static final int abc_searchview_description_voice = 2131820585;
    public static final int abc_shareactionprovider_share_with = 2131820586;
    public static final int abc_shareactionprovider_share_with_application = 2131820587;
    public static final int abc_toolbar_collapse_description = 2131820588;
    public static final int app_name = 2131820624;
    public static final int commonutil_complete = 2131820831;
    public static final int commonutil_data_loading = 2131820833;
    public static final int status_bar_notification_info_overflow = 2131822154;
    /**
     * The update_ constants name the outcomes of a download or install: failure, timeout, missing
     * file, missing storage and success.
     */
    public static final int update_download_failed = 2131822325;
    public static final int update_download_timeout = 2131822326;
    public static final int update_install_failed = 2131822331;
    public static final int update_no_install_file = 2131822332;
    public static final int update_no_sdcard = 2131822333;
    public static final int update_success = 2131822334;

}
