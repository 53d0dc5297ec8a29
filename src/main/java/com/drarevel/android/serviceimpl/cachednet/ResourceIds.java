/*
 * Holds named int constants; all but two are compile-time constants, which the Java compiler
 * copies into every class that reads them.
 */
package com.drarevel.android.serviceimpl.cachednet;

public final class ResourceIds {
    /**
     * Because these are inlined at compile time, changing a value here reaches other classes only
     * after they are recompiled.
     */
    public static final int action0 = 2131296329;
    public static final int action_bar = 2131296333;
    public static final int action_bar_activity_content = 2131296334;
    public static final int action_bar_container = 2131296335;
    public static final int action_bar_root = 2131296336;
    public static final int action_bar_spinner = 2131296337;
    public static final int action_bar_subtitle = 2131296338;
    public static final int action_bar_title = 2131296339;
    public static final int action_container = 2131296341;
    public static final int action_context_bar = 2131296342;
    public static final int action_divider = 2131296343;
    public static final int action_image = 2131296344;
    public static final int action_menu_divider = 2131296347;
    public static final int action_menu_presenter = 2131296348;
    public static final int action_mode_bar = 2131296349;
    public static final int action_mode_bar_stub = 2131296350;
    public static final int action_mode_close_button = 2131296351;
    public static final int action_text = 2131296355;
    public static final int actions = 2131296367;
    public static final int activity_chooser_view_content = 2131296369;
    public static final int add = 2131296461;
    public static final int alertTitle = 2131296475;
    public static final int always = 2131296485;
    public static final int beginning = 2131296574;
    public static final int bottom = 2131296627;
    /**
     * btn_cancel and btn_sure have no initializer here; the static block assigns them, so they are
     * not constant expressions: they cannot be switch case labels, and reading them loads this
     * class instead of being inlined.
     */
    public static final int btn_cancel;
    public static final int btn_sure;
    public static final int buttonPanel = 2131296757;
    public static final int cancel_action = 2131296773;
    public static final int checkbox = 2131296824;
    public static final int chronometer = 2131296842;
    public static final int collapseActionView = 2131296909;
    public static final int contentPanel = 2131296987;
    public static final int custom = 2131297056;
    public static final int customPanel = 2131297058;
    public static final int decor_content_parent = 2131297118;
    public static final int default_activity_button = 2131297119;
    public static final int disableHome = 2131297172;
    public static final int edit_query = 2131297250;
    public static final int end = 2131297285;
    public static final int end_padder = 2131297288;
    public static final int expand_activities_button = 2131297332;
    public static final int expanded_menu = 2131297333;
    public static final int home = 2131297566;
    public static final int homeAsUp = 2131297567;
    public static final int icon = 2131297616;
    public static final int icon_group = 2131297623;
    public static final int ifRoom = 2131297640;
    public static final int image = 2131297647;
    public static final int info = 2131297672;
    public static final int line1 = 2131298011;
    public static final int line3 = 2131298013;
    public static final int listMode = 2131298039;
    public static final int list_item = 2131298043;
    public static final int media_actions = 2131298311;
    public static final int middle = 2131298328;
    public static final int multiply = 2131298495;
    public static final int never = 2131298532;
    public static final int none = 2131298561;
    public static final int normal = 2131298562;
    public static final int notification_background = 2131298574;
    public static final int notification_main_column = 2131298575;
    public static final int notification_main_column_container = 2131298576;
    public static final int parentPanel = 2131298669;
    public static final int progress_circular = 2131298875;
    public static final int progress_horizontal = 2131298877;
    public static final int radio = 2131298923;
    public static final int right_icon = 2131299057;
    public static final int right_side = 2131299068;
    public static final int screen = 2131299189;
    public static final int scrollIndicatorDown = 2131299199;
    public static final int scrollIndicatorUp = 2131299200;
    public static final int scrollView = 2131299201;
    public static final int search_badge = 2131299216;
    public static final int search_bar = 2131299217;
    public static final int search_button = 2131299218;
    public static final int search_close_btn = 2131299220;
    public static final int search_edit_frame = 2131299223;
    public static final int search_go_btn = 2131299224;
    public static final int search_mag_icon = 2131299229;
    public static final int search_plate = 2131299230;
    public static final int search_src_text = 2131299232;
    public static final int search_voice_btn = 2131299237;
    public static final int select_dialog_listview = 2131299258;
    public static final int shortcut = 2131299317;
    public static final int showCustom = 2131299320;
    public static final int showHome = 2131299324;
    public static final int showTitle = 2131299326;
    public static final int spacer = 2131299377;
    public static final int split_action_bar = 2131299383;
    public static final int src_atop = 2131299388;
    public static final int src_in = 2131299389;
    public static final int src_over = 2131299390;
    public static final int status_bar_latest_event_content = 2131299411;
    public static final int submenuarrow = 2131299434;
    public static final int submit_area = 2131299436;
    public static final int tabMode = 2131299463;
    public static final int text = 2131299515;
    public static final int text2 = 2131299516;
    public static final int textSpacerNoButtons = 2131299518;
    public static final int textSpacerNoTitle = 2131299519;
    public static final int time = 2131299561;
    public static final int title = 2131299610;
    public static final int titleDividerNoCustom = 2131299617;
    public static final int title_template = 2131299657;
    public static final int top = 2131299693;
    public static final int topPanel = 2131299694;
    public static final int up = 2131300333;
    public static final int useLogo = 2131300348;
    public static final int withText = 2131300526;
    public static final int wrap_content = 2131300536;

    static {
        // Runs once, when the class is initialized; as blank finals each must be assigned exactly
        // once here or compilation fails.
        btn_cancel = 2131296695;
        btn_sure = 2131296742;
    }
}
