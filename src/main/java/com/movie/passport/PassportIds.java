/*
 * Holds a flat table of named int identifiers and nothing else: one final class whose members are
 * all public static final int fields, with no methods. All of its behaviour therefore lies in the
 * values and in how they are ordered. Each field is a compile-time constant, so javac copies the
 * number into every class that reads it. A changed value takes effect in those classes only after
 * they are recompiled. Values rise with the field names in character-code order, with one field
 * placed out of that order, and gaps between neighbours mean no value can be found by adding one
 * to another.
 */
package com.movie.passport;

/**
 * Declared final with no instance fields, so it is only read through static access such as
 * PassportIds.SHIFT. Because every field is a constant expression, any of them can serve as a case
 * label in a switch. The compiler rejects a switch in which two labels share a value, so a new
 * field must not reuse a number already listed here.
 */
public final class PassportIds {
    /**
     * Uppercase-named fields come first because uppercase letters have lower character codes than
     * lowercase ones. ALT, at 2131296256, is the smallest value in the table. The next field,
     * CTRL, is 8 higher at 2131296264, so the seven numbers between them belong to no field here.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296264;
    public static final int FUNCTION = 2131296266;
    public static final int META = 2131296268;
    public static final int NO_DEBUG = 2131296269;
    public static final int SHIFT = 2131296271;
    public static final int SHOW_ALL = 2131296272;
    public static final int SHOW_PATH = 2131296273;
    public static final int SHOW_PROGRESS = 2131296274;
    public static final int SYM = 2131296275;
    /**
     * accelerate (2131296280) follows SYM (2131296275) with a gap of 5, so lowercase names do not
     * start right where uppercase names end.
     */
    public static final int accelerate = 2131296280;
    public static final int accessibility_action_clickable_span = 2131296281;
    /**
     * accessibility_custom_action_0 is 2131296283, two above accessibility_action_clickable_span
     * (2131296281). No field here holds 2131296282.
     */
    public static final int accessibility_custom_action_0 = 2131296283;
    public static final int accessibility_custom_action_1 = 2131296284;
    /**
     * The numeric suffixes sort as text, not as numbers, so _1 (2131296284) is followed by _10
     * (2131296285) through _19, and _2 appears only later. A suffix cannot be turned into a value
     * by adding it to _0. For example, 2131296283 + 2 = 2131296285, which is _10, not _2.
     */
    public static final int accessibility_custom_action_10 = 2131296285;
    public static final int accessibility_custom_action_11 = 2131296286;
    public static final int accessibility_custom_action_12 = 2131296287;
    public static final int accessibility_custom_action_13 = 2131296288;
    public static final int accessibility_custom_action_14 = 2131296289;
    public static final int accessibility_custom_action_15 = 2131296290;
    public static final int accessibility_custom_action_16 = 2131296291;
    public static final int accessibility_custom_action_17 = 2131296292;
    public static final int accessibility_custom_action_18 = 2131296293;
    public static final int accessibility_custom_action_19 = 2131296294;
    /**
     * _2 is 2131296295, one above _19 (2131296294), and is followed directly by _20 at 2131296296.
     */
    public static final int accessibility_custom_action_2 = 2131296295;
    public static final int accessibility_custom_action_20 = 2131296296;
    public static final int accessibility_custom_action_21 = 2131296297;
    public static final int accessibility_custom_action_22 = 2131296298;
    public static final int accessibility_custom_action_23 = 2131296299;
    public static final int accessibility_custom_action_24 = 2131296300;
    public static final int accessibility_custom_action_25 = 2131296301;
    public static final int accessibility_custom_action_26 = 2131296302;
    public static final int accessibility_custom_action_27 = 2131296303;
    public static final int accessibility_custom_action_28 = 2131296304;
    public static final int accessibility_custom_action_29 = 2131296305;
    public static final int accessibility_custom_action_3 = 2131296306;
    public static final int accessibility_custom_action_30 = 2131296307;
    public static final int accessibility_custom_action_31 = 2131296308;
    /**
     * _4 (2131296309) follows _31 (2131296308). The whole run _0.._31 covers 32 fields and spans
     * 2131296283 to 2131296314, a difference of 31, so these 32 values are contiguous with none
     * skipped.
     */
    public static final int accessibility_custom_action_4 = 2131296309;
    public static final int accessibility_custom_action_5 = 2131296310;
    public static final int accessibility_custom_action_6 = 2131296311;
    public static final int accessibility_custom_action_7 = 2131296312;
    public static final int accessibility_custom_action_8 = 2131296313;
    public static final int accessibility_custom_action_9 = 2131296314;
    /**
     * account_tips jumps to 2131296321 from _9 at 2131296314, leaving a gap of 7 right after the
     * contiguous run ends.
     */
    public static final int account_tips = 2131296321;
    public static final int action0 = 2131296329;
    /**
     * actionDown (2131296330) sits before action_bar (2131296333) because 'D' has a lower
     * character code than '_'. The same rule puts allStates before all_guard_layout further down.
     */
    public static final int actionDown = 2131296330;
    public static final int actionDownUp = 2131296331;
    public static final int actionUp = 2131296332;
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
    public static final int action_tip = 2131296358;
    public static final int action_title = 2131296359;
    public static final int actions = 2131296367;
    public static final int activity_chooser_view_content = 2131296369;
    /**
     * add is 2131296461, which is 92 above activity_chooser_view_content (2131296369). This is one
     * of the larger gaps, so nearby fields do not imply a dense range.
     */
    public static final int add = 2131296461;
    public static final int agree_tv = 2131296474;
    public static final int alertTitle = 2131296475;
    public static final int aligned = 2131296476;
    public static final int all = 2131296477;
    public static final int allStates = 2131296478;
    public static final int all_guard_layout = 2131296479;
    public static final int always = 2131296485;
    public static final int animateToEnd = 2131296491;
    public static final int animateToStart = 2131296492;
    public static final int antiClockwise = 2131296493;
    public static final int anticipate = 2131296494;
    public static final int area_list = 2131296501;
    public static final int area_view = 2131296503;
    public static final int asConfigured = 2131296517;
    public static final int async = 2131296518;
    public static final int auto = 2131296528;
    public static final int autoComplete = 2131296529;
    public static final int autoCompleteToEnd = 2131296530;
    public static final int autoCompleteToStart = 2131296531;
    public static final int automatic = 2131296533;
    public static final int bar = 2131296557;
    public static final int baseline = 2131296565;
    public static final int beginning = 2131296574;
    public static final int bestChoice = 2131296575;
    public static final int blocking = 2131296612;
    public static final int bottom = 2131296627;
    public static final int bottom_dlg_close = 2131296634;
    public static final int bottom_dlg_content = 2131296635;
    public static final int bottom_dlg_img = 2131296636;
    public static final int bottom_dlg_know = 2131296637;
    public static final int bottom_dlg_title = 2131296638;
    public static final int bottom_layout = 2131296642;
    public static final int bounce = 2131296657;
    public static final int btn_close = 2131296699;
    public static final int btn_done = 2131296708;
    public static final int btn_submit = 2131296741;
    public static final int bu_name_tv = 2131296750;
    public static final int button = 2131296756;
    public static final int buttonPanel = 2131296757;
    public static final int button_ll = 2131296759;
    public static final int button_lr = 2131296760;
    public static final int button_rl = 2131296762;
    public static final int button_rr = 2131296763;
    public static final int callMeasure = 2131296770;
    public static final int cancel_action = 2131296773;
    public static final int carryVelocity = 2131296779;
    public static final int center = 2131296786;
    public static final int center_horizontal = 2131296788;
    public static final int center_vertical = 2131296804;
    public static final int chain = 2131296811;
    /**
     * chain2 directly follows chain, at 2131296812 and 2131296811, because a digit sorts after the
     * end of the shorter name.
     */
    public static final int chain2 = 2131296812;
    public static final int checkbox = 2131296824;
    public static final int checked = 2131296826;
    public static final int chronometer = 2131296842;
    public static final int clip_horizontal = 2131296894;
    public static final int clip_vertical = 2131296895;
    public static final int clockwise = 2131296897;
    public static final int closest = 2131296907;
    public static final int collapseActionView = 2131296909;
    public static final int constraint = 2131296976;
    public static final int container = 2131296977;
    public static final int content = 2131296983;
    public static final int contentPanel = 2131296987;
    public static final int content_container = 2131296988;
    public static final int continuousVelocity = 2131297005;
    public static final int coordinator = 2131297007;
    public static final int cos = 2131297012;
    public static final int currentState = 2131297051;
    public static final int custom = 2131297056;
    public static final int customPanel = 2131297058;
    public static final int decelerate = 2131297116;
    public static final int decelerateAndComplete = 2131297117;
    public static final int decor_content_parent = 2131297118;
    public static final int default_activity_button = 2131297119;
    public static final int deltaRelative = 2131297129;
    public static final int design_bottom_sheet = 2131297138;
    public static final int design_menu_item_action_area = 2131297139;
    public static final int design_menu_item_action_area_stub = 2131297140;
    public static final int design_menu_item_text = 2131297141;
    public static final int design_navigation_view = 2131297142;
    public static final int dialog_button = 2131297148;
    public static final int disableHome = 2131297172;
    public static final int divide_view = 2131297187;
    public static final int done = 2131297203;
    public static final int dragAnticlockwise = 2131297215;
    public static final int dragClockwise = 2131297217;
    public static final int dragDown = 2131297218;
    public static final int dragEnd = 2131297219;
    public static final int dragLeft = 2131297220;
    public static final int dragRight = 2131297221;
    public static final int dragStart = 2131297222;
    public static final int dragUp = 2131297223;
    public static final int duration = 2131297225;
    public static final int dynamic_account_login_ll_root = 2131297230;
    public static final int easeIn = 2131297242;
    public static final int easeInOut = 2131297243;
    public static final int easeOut = 2131297244;
    public static final int east = 2131297245;
    public static final int edit_password = 2131297249;
    public static final int edit_query = 2131297250;
    public static final int edit_text_view = 2131297252;
    public static final int end = 2131297285;
    public static final int end_padder = 2131297288;
    public static final int enterAlways = 2131297290;
    public static final int enterAlwaysCollapsed = 2131297291;
    public static final int error = 2131297292;
    public static final int exitUntilCollapsed = 2131297329;
    public static final int expand_activities_button = 2131297332;
    public static final int expanded_menu = 2131297333;
    public static final int fake_status_bar = 2131297336;
    public static final int fill = 2131297353;
    public static final int fill_horizontal = 2131297354;
    public static final int fill_vertical = 2131297355;
    public static final int filled = 2131297356;
    /**
     * The first_ fields run from 2131297371 to 2131297377 with a gap of 4 between
     * first_edit_password and first_password_clean. Their second_ counterparts lie far away,
     * because order follows the whole name.
     */
    public static final int first_edit_password = 2131297371;
    public static final int first_password_clean = 2131297375;
    public static final int first_password_eye_img = 2131297376;
    public static final int first_psw_layout = 2131297377;
    public static final int fixed = 2131297385;
    public static final int flip = 2131297430;
    public static final int forever = 2131297454;
    public static final int forget_pass = 2131297455;
    public static final int fragment_container = 2131297459;
    public static final int fragment_container_view_tag = 2131297461;
    public static final int frost = 2131297466;
    public static final int fullSize = 2131297469;
    public static final int ghost_view = 2131297480;
    public static final int gone = 2131297487;
    public static final int gradientLayout = 2131297489;
    public static final int group_divider = 2131297505;
    public static final int hardware = 2131297517;
    public static final int home = 2131297566;
    public static final int homeAsUp = 2131297567;
    public static final int honorRequest = 2131297568;
    public static final int horizontal_only = 2131297585;
    public static final int icon = 2131297616;
    public static final int icon_group = 2131297623;
    public static final int ifRoom = 2131297640;
    public static final int ignore = 2131297643;
    public static final int ignoreRequest = 2131297644;
    public static final int image = 2131297647;
    public static final int immediateStop = 2131297664;
    public static final int included = 2131297665;
    public static final int info = 2131297672;
    public static final int invisible = 2131297691;
    public static final int italic = 2131297697;
    public static final int item_touch_helper_previous_elevation = 2131297715;
    public static final int iv_pager = 2131297841;
    public static final int iv_photo = 2131297843;
    public static final int jumpToEnd = 2131297908;
    public static final int jumpToStart = 2131297909;
    public static final int labeled = 2131297924;
    public static final int lay_title_bar = 2131297929;
    public static final int layout = 2131297945;
    public static final int left = 2131297988;
    public static final int left_btn = 2131297991;
    public static final int line1 = 2131298011;
    /**
     * line1 is 2131298011 and line3 is 2131298013. No field here holds 2131298012.
     */
    public static final int line3 = 2131298013;
    public static final int linear = 2131298033;
    public static final int listMode = 2131298039;
    public static final int list_item = 2131298043;
    public static final int loading_view = 2131298225;
    public static final int login_button = 2131298235;
    public static final int logo_iv = 2131298242;
    public static final int lottie_layer_name = 2131298246;
    public static final int masked = 2131298281;
    public static final int match_constraint = 2131298282;
    public static final int match_parent = 2131298283;
    public static final int media_actions = 2131298311;
    public static final int menu = 2131298313;
    public static final int message = 2131298314;
    public static final int middle = 2131298328;
    public static final int mini = 2131298352;
    public static final int motion_base = 2131298384;
    public static final int mtpicasso_view_target = 2131298453;
    public static final int mtrl_child_content_container = 2131298464;
    public static final int mtrl_internal_children_alpha_tag = 2131298465;
    public static final int multiply = 2131298495;
    public static final int mypst_agree_link_text = 2131298504;
    public static final int mypst_welcome_logo = 2131298505;
    public static final int mypst_welcome_text = 2131298506;
    public static final int navigation_header_container = 2131298523;
    public static final int never = 2131298532;
    public static final int neverCompleteToEnd = 2131298533;
    public static final int neverCompleteToStart = 2131298534;
    public static final int noState = 2131298548;
    public static final int none = 2131298561;
    public static final int normal = 2131298562;
    public static final int north = 2131298564;
    public static final int notification_background = 2131298574;
    public static final int notification_main_column = 2131298575;
    public static final int notification_main_column_container = 2131298576;
    /**
     * num_a (2131298586), num_bg (2131298588) and num_i (2131298594) are adjacent by name but not
     * by value, with gaps of 2 and 6.
     */
    public static final int num_a = 2131298586;
    public static final int num_bg = 2131298588;
    public static final int num_i = 2131298594;
    public static final int off = 2131298606;
    public static final int on = 2131298610;
    public static final int other_login = 2131298647;
    public static final int outline = 2131298650;
    public static final int overshoot = 2131298656;
    public static final int packed = 2131298657;
    public static final int parallax = 2131298666;
    public static final int parent = 2131298668;
    public static final int parentPanel = 2131298669;
    public static final int parentRelative = 2131298670;
    public static final int parent_layout = 2131298671;
    public static final int parent_matrix = 2131298672;
    /**
     * The passport_ prefixed fields run from 2131298673 to 2131298730, with gaps inside the run. A
     * shared prefix does not mean a contiguous block of numbers.
     */
    public static final int passport_account_center_tips = 2131298673;
    public static final int passport_account_checkbox = 2131298674;
    public static final int passport_account_tips_container = 2131298677;
    public static final int passport_code_tips = 2131298689;
    public static final int passport_container = 2131298690;
    public static final int passport_country_code = 2131298691;
    public static final int passport_index_inputmobile = 2131298694;
    public static final int passport_mobile_delete = 2131298699;
    public static final int passport_mobile_phone = 2131298706;
    public static final int passport_other_container = 2131298716;
    public static final int passport_progress_text = 2131298730;
    /**
     * password_clean (2131298741) and password_eye_img (2131298742) are consecutive. Their first_
     * and second_ prefixed counterparts sit elsewhere in the table.
     */
    public static final int password_clean = 2131298741;
    public static final int password_eye_img = 2131298742;
    public static final int path = 2131298753;
    public static final int pathRelative = 2131298754;
    public static final int pb_progress = 2131298759;
    public static final int percent = 2131298765;
    public static final int permission_desc_tv = 2131298767;
    public static final int permissionner_item_body = 2131298775;
    public static final int permissionner_item_icon = 2131298776;
    public static final int permissionner_item_title = 2131298777;
    public static final int pin = 2131298794;
    public static final int position = 2131298849;
    public static final int postLayout = 2131298851;
    public static final int progress_circular = 2131298875;
    public static final int progress_horizontal = 2131298877;
    public static final int psw_layout = 2131298888;
    public static final int qq_login = 2131298915;
    public static final int quickBar = 2131298920;
    public static final int radio = 2131298923;
    public static final int rectangles = 2131298972;
    public static final int refuse_tv = 2131299011;
    public static final int restart = 2131299041;
    public static final int reverse = 2131299044;
    public static final int reverseSawtooth = 2131299045;
    public static final int right = 2131299048;
    public static final int right_icon = 2131299057;
    public static final int right_side = 2131299068;
    public static final int rv_photos = 2131299153;
    public static final int save_non_transition_alpha = 2131299175;
    public static final int sawtooth = 2131299177;
    public static final int screen = 2131299189;
    public static final int scroll = 2131299198;
    public static final int scrollIndicatorDown = 2131299199;
    public static final int scrollIndicatorUp = 2131299200;
    public static final int scrollView = 2131299201;
    public static final int scrollable = 2131299210;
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
    /**
     * second_edit_password is 2131299243, which is 1872 above first_edit_password (2131297371).
     * Parallel names differing only by prefix can lie far apart, since order is by full name.
     */
    public static final int second_edit_password = 2131299243;
    public static final int second_password_clean = 2131299246;
    public static final int second_password_eye_img = 2131299247;
    public static final int second_psw_layout = 2131299248;
    public static final int select_dialog_listview = 2131299258;
    public static final int select_iv = 2131299259;
    public static final int select_layout = 2131299260;
    public static final int selected = 2131299262;
    public static final int sharedValueSet = 2131299312;
    public static final int sharedValueUnset = 2131299313;
    public static final int shortcut = 2131299317;
    public static final int showCustom = 2131299320;
    public static final int showHome = 2131299324;
    public static final int showTitle = 2131299326;
    public static final int sin = 2131299336;
    public static final int skipped = 2131299346;
    public static final int sms_again = 2131299352;
    public static final int snackbar_action = 2131299354;
    public static final int snackbar_text = 2131299358;
    public static final int snap = 2131299359;
    public static final int software = 2131299362;
    public static final int south = 2131299363;
    public static final int spacer = 2131299377;
    public static final int special_effects_controller_view_tag = 2131299379;
    public static final int spline = 2131299381;
    public static final int split_action_bar = 2131299383;
    public static final int spread = 2131299384;
    public static final int spread_inside = 2131299385;
    public static final int spring = 2131299386;
    public static final int square = 2131299387;
    public static final int src_atop = 2131299388;
    public static final int src_in = 2131299389;
    public static final int src_over = 2131299390;
    public static final int standard = 2131299393;
    public static final int start = 2131299396;
    public static final int startHorizontal = 2131299397;
    public static final int startVertical = 2131299399;
    public static final int staticLayout = 2131299403;
    public static final int staticPostLayout = 2131299404;
    public static final int statusImg = 2131299408;
    public static final int statusTxt = 2131299409;
    public static final int statusView = 2131299410;
    public static final int status_bar_latest_event_content = 2131299411;
    public static final int stop = 2131299417;
    public static final int stretch = 2131299420;
    public static final int stub_toolbar = 2131299421;
    public static final int submenuarrow = 2131299434;
    public static final int submit_area = 2131299436;
    public static final int tabMode = 2131299463;
    /**
     * The tag_ fields span 2131299480 to 2131299505 with gaps of 1 to 4 between some neighbours,
     * so this run is not contiguous either.
     */
    public static final int tag_accessibility_actions = 2131299480;
    public static final int tag_accessibility_clickable_spans = 2131299481;
    public static final int tag_accessibility_heading = 2131299482;
    public static final int tag_accessibility_pane_title = 2131299483;
    public static final int tag_on_apply_window_listener = 2131299491;
    public static final int tag_on_receive_content_listener = 2131299492;
    public static final int tag_on_receive_content_mime_types = 2131299493;
    public static final int tag_screen_reader_focusable = 2131299495;
    public static final int tag_state_description = 2131299497;
    public static final int tag_transition_group = 2131299500;
    public static final int tag_unhandled_key_event_manager = 2131299502;
    public static final int tag_unhandled_key_listeners = 2131299503;
    public static final int tag_window_insets_animation_callback = 2131299505;
    /**
     * text2 (2131299516) is one above text (2131299515). It comes before textSpacerNoButtons
     * (2131299518) because '2' has a lower code than 'S'.
     */
    public static final int text = 2131299515;
    public static final int text2 = 2131299516;
    public static final int textSpacerNoButtons = 2131299518;
    public static final int textSpacerNoTitle = 2131299519;
    public static final int text_container = 2131299527;
    public static final int textinput_counter = 2131299532;
    public static final int textinput_error = 2131299533;
    public static final int textinput_helper_text = 2131299534;
    public static final int time = 2131299561;
    public static final int titans_preview_loading = 2131299600;
    public static final int titans_preview_pic_download = 2131299601;
    public static final int titans_preview_video_close = 2131299602;
    public static final int titans_preview_video_float_p_p = 2131299603;
    public static final int titans_preview_video_float_sound = 2131299604;
    public static final int title = 2131299610;
    public static final int title_bar_left_view_container = 2131299625;
    public static final int title_bar_right_view_container = 2131299626;
    public static final int title_template = 2131299657;
    public static final int title_text = 2131299658;
    /**
     * This value, 2131299617, falls between title (2131299610) and title_bar_left_view_container
     * (2131299625). That is where character-code order ('D' before '_') places the name, not after
     * title_text (2131299658). Field order in this file is therefore not a sure guide to value
     * order, and finding the next-higher value means checking every field.
     */
    public static final int titleDividerNoCustom = 2131299617;
    public static final int tool_bar = 2131299691;
    public static final int toolbar = 2131299692;
    public static final int top = 2131299693;
    public static final int topPanel = 2131299694;
    public static final int touch_outside = 2131299728;
    public static final int transition_current_scene = 2131299731;
    public static final int transition_layout_save = 2131299732;
    public static final int transition_position = 2131299733;
    public static final int transition_scene_layoutid_cache = 2131299734;
    public static final int transition_transform = 2131299735;
    public static final int triangle = 2131299739;
    /**
     * tv_content (2131299890) and tv_title (2131300247) are 357 apart, the widest step between two
     * neighbouring fields near the end of the table.
     */
    public static final int tv_content = 2131299890;
    public static final int tv_title = 2131300247;
    public static final int unchecked = 2131300324;
    public static final int uniform = 2131300328;
    public static final int unlabeled = 2131300331;
    public static final int up = 2131300333;
    public static final int useLogo = 2131300348;
    public static final int use_desc_tv = 2131300349;
    public static final int v_selected = 2131300376;
    public static final int verify_code_tips = 2131300386;
    public static final int verify_layout = 2131300387;
    public static final int vertical_only = 2131300391;
    public static final int view_offset_helper = 2131300458;
    public static final int view_transition = 2131300469;
    public static final int view_tree_lifecycle_owner = 2131300470;
    public static final int view_tree_saved_state_registry_owner = 2131300471;
    public static final int view_tree_view_model_store_owner = 2131300472;
    public static final int visible = 2131300482;
    public static final int visible_removing_fragment_view_tag = 2131300483;
    public static final int vp_hint = 2131300486;
    public static final int vp_indicate = 2131300487;
    public static final int vp_photos = 2131300488;
    public static final int web_title_bar = 2131300507;
    public static final int west = 2131300520;
    public static final int withText = 2131300526;
    public static final int wrap = 2131300535;
    /**
     * wrap, wrap_content and wrap_content_constrained hold the consecutive values 2131300535,
     * 2131300536 and 2131300537, since each name extends the one before.
     */
    public static final int wrap_content = 2131300536;
    public static final int wrap_content_constrained = 2131300537;
    public static final int wx_login = 2131300541;
    /**
     * x_left (2131300542) and x_right (2131300543) hold the two largest values. The full range is
     * 2131300543 − 2131296256 = 4287. Every value is positive and below Integer.MAX_VALUE
     * (2147483647), so none equals 0 or −1, and differences of this size cannot overflow int
     * arithmetic.
     */
    public static final int x_left = 2131300542;
    public static final int x_right = 2131300543;
}
