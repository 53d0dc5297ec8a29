/*
 * Holds named int constants and nothing else: no methods and no instance state. Most constants are
 * given their value where they are declared, while a smaller group is declared blank and gets its
 * value once in the static initializer near the end. Code elsewhere reads these fields by name;
 * changing a value changes what every caller sees.
 */
package com.drarevel.android.adx;

/**
 * The class is final so it cannot be extended, but it declares a public no-argument constructor,
 * so instances can be created even though they carry no state of their own.
 */
public final class AdResourceIds {
   /**
    * Each field declared with an initializer is a compile-time constant, so javac copies its value
    * into any class that reads it. After one of these values is changed, every class that reads it
    * has to be recompiled, or it keeps the old number.
    */
   public static final int ALT = 2131296256;
   public static final int CTRL = 2131296264;
   /**
    * Java names are case-sensitive, so Center, Left and Right here are separate fields from the
    * lowercase center, left and right further down, each with its own value.
    */
   public static final int Center = 2131296265;
   public static final int FUNCTION = 2131296266;
   public static final int Left = 2131296267;
   public static final int META = 2131296268;
   public static final int Right = 2131296270;
   public static final int SHIFT = 2131296271;
   public static final int SYM = 2131296275;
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
   public static final int ad_dialog = 2131296460;
   public static final int add = 2131296461;
   public static final int alertTitle = 2131296475;
   public static final int all_report_msg = 2131296482;
   public static final int always = 2131296485;
   public static final int arrow = 2131296507;
   public static final int async = 2131296518;
   public static final int auto = 2131296528;
   public static final int beginning = 2131296574;
   public static final int blocking = 2131296612;
   public static final int bottom = 2131296627;
   public static final int buttonPanel = 2131296757;
   public static final int cancel_action = 2131296773;
   public static final int center = 2131296786;
   public static final int center_crop = 2131296787;
   public static final int center_horizontal = 2131296788;
   public static final int center_inside = 2131296789;
   public static final int checkbox = 2131296824;
   public static final int chronometer = 2131296842;
   public static final int collapseActionView = 2131296909;
   public static final int container = 2131296977;
   public static final int content = 2131296983;
   public static final int contentPanel = 2131296987;
   public static final int content_layout = 2131296991;
   public static final int coordinator = 2131297007;
   public static final int curd_item = 2131297044;
   public static final int curd_item_img = 2131297045;
   public static final int curd_item_out = 2131297046;
   public static final int curd_item_sub_title = 2131297047;
   public static final int curd_item_tag_img = 2131297048;
   public static final int curd_item_tag_txt = 2131297049;
   public static final int curd_item_title = 2131297050;
   public static final int custom = 2131297056;
   public static final int customPanel = 2131297058;
   public static final int decor_content_parent = 2131297118;
   public static final int default_activity_button = 2131297119;
   public static final int design_bottom_sheet = 2131297138;
   public static final int design_menu_item_action_area = 2131297139;
   public static final int design_menu_item_action_area_stub = 2131297140;
   public static final int design_menu_item_text = 2131297141;
   public static final int design_navigation_view = 2131297142;
   public static final int dialog_image = 2131297155;
   public static final int dialog_text = 2131297158;
   public static final int diamond_curd_view = 2131297160;
   public static final int diamond_overseas_view = 2131297161;
   /**
    * This is a blank final with no initializer, so it is not a compile-time constant. Its value is
    * read from the class when the program runs, not copied into callers. Because of that it cannot
    * be used as a switch case label. The same holds for every other field declared here without a
    * value.
    */
   public static final int diamond_spacer;
   public static final int directAssignCouponData = 2131297167;
   public static final int directAssignCouponIndex = 2131297168;
   public static final int disableHome = 2131297172;
   public static final int divider = 2131297191;
   public static final int edit_query = 2131297250;
   public static final int end = 2131297285;
   public static final int end_padder = 2131297288;
   public static final int expand_activities_button = 2131297332;
   public static final int expanded_menu = 2131297333;
   public static final int fans = 2131297337;
   public static final int fill = 2131297353;
   public static final int filled = 2131297356;
   public static final int fitXY = 2131297384;
   public static final int fixed = 2131297385;
   /**
    * A blank final like this must be assigned exactly once in the static initializer below.
    * Removing that assignment or assigning it twice is a compile error.
    */
   public static final int fl_diamond_tips;
   public static final int fl_gif = 2131297403;
   public static final int fl_static_iv;
   public static final int forever = 2131297454;
   public static final int frame = 2131297462;
   public static final int ghost_view = 2131297480;
   public static final int gone = 2131297487;
   public static final int group_divider = 2131297505;
   public static final int home = 2131297566;
   public static final int homeAsUp = 2131297567;
   public static final int icon = 2131297616;
   public static final int icon_group = 2131297623;
   public static final int ifRoom = 2131297640;
   public static final int image = 2131297647;
   public static final int info = 2131297672;
   public static final int invisible = 2131297691;
   public static final int italic = 2131297697;
   public static final int item_touch_helper_previous_elevation = 2131297715;
   public static final int iv;
   public static final int iv_ad_tips;
   public static final int iv_avator = 2131297746;
   public static final int iv_close;
   public static final int iv_diamond;
   public static final int iv_expire = 2131297797;
   public static final int iv_head = 2131297808;
   public static final int iv_icon = 2131297814;
   public static final int iv_priveLimit = 2131297849;
   public static final int iv_title = 2131297886;
   public static final int iv_value = 2131297899;
   public static final int jump = 2131297907;
   public static final int labeled = 2131297924;
   public static final int left = 2131297988;
   public static final int level = 2131298008;
   public static final int line1 = 2131298011;
   public static final int line3 = 2131298013;
   public static final int listMode = 2131298039;
   public static final int list_item = 2131298043;
   public static final int listview = 2131298047;
   public static final int ll_content_container = 2131298096;
   public static final int ll_coupon_list = 2131298098;
   public static final int ll_diamond_layout = 2131298111;
   public static final int ll_guide = 2131298124;
   public static final int ll_jump = 2131298140;
   public static final int ll_report = 2131298181;
   public static final int ll_root = 2131298185;
   /**
    * The declaration order of these fields has no effect; callers look each one up by name, so new
    * entries can go anywhere in the list.
    */
   public static final int drarevel_common_list_view_position = 2131298254;
   public static final int masked = 2131298281;
   public static final int media_actions = 2131298311;
   public static final int message = 2131298314;
   public static final int middle = 2131298328;
   public static final int mini = 2131298352;
   public static final int mtrl_child_content_container = 2131298464;
   public static final int mtrl_internal_children_alpha_tag = 2131298465;
   public static final int multiply = 2131298495;
   public static final int navigation_header_container = 2131298523;
   public static final int never = 2131298532;
   public static final int no_gravity = 2131298554;
   public static final int none = 2131298561;
   public static final int normal = 2131298562;
   public static final int notification_background = 2131298574;
   public static final int notification_main_column = 2131298575;
   public static final int notification_main_column_container = 2131298576;
   public static final int outline = 2131298650;
   public static final int packed = 2131298657;
   public static final int pager_slidingtab_strip_constraintlayout_1 = 2131298661;
   public static final int pager_slidingtab_strip_constraintlayout_2 = 2131298662;
   public static final int parallax = 2131298666;
   public static final int parent = 2131298668;
   public static final int parentPanel = 2131298669;
   public static final int parent_matrix = 2131298672;
   public static final int pbGuideWeb;
   public static final int percent = 2131298765;
   public static final int pin = 2131298794;
   public static final int pressed = 2131298860;
   public static final int progress_circular = 2131298875;
   public static final int progress_horizontal = 2131298877;
   public static final int radio = 2131298923;
   public static final int rc_diamond_curd_list = 2131298947;
   public static final int rc_diamond_list = 2131298948;
   public static final int rc_diamond_ovevseas_list = 2131298949;
   public static final int recyclerview = 2131298994;
   public static final int ref_content = 2131299001;
   public static final int ref_name = 2131299005;
   public static final int report_cancel = 2131299033;
   public static final int report_msg = 2131299035;
   public static final int right = 2131299048;
   public static final int right_icon = 2131299057;
   public static final int right_side = 2131299068;
   public static final int ripple = 2131299081;
   public static final int rl_gif_close = 2131299102;
   public static final int rl_static_close;
   public static final int save_non_transition_alpha = 2131299175;
   public static final int screen = 2131299189;
   public static final int scroll;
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
   public static final int select_dialog_listview = 2131299258;
   public static final int selected = 2131299262;
   public static final int shortcut = 2131299317;
   public static final int showCustom = 2131299320;
   public static final int showHome = 2131299324;
   public static final int showTitle = 2131299326;
   public static final int snackbar_action = 2131299354;
   public static final int snackbar_container = 2131299355;
   public static final int snackbar_icon = 2131299356;
   public static final int snackbar_layout = 2131299357;
   public static final int snackbar_text = 2131299358;
   public static final int spacer = 2131299377;
   public static final int split_action_bar = 2131299383;
   public static final int spread = 2131299384;
   public static final int spread_inside = 2131299385;
   public static final int src_atop = 2131299388;
   public static final int src_in = 2131299389;
   public static final int src_over = 2131299390;
   public static final int start = 2131299396;
   public static final int status_bar_latest_event_content = 2131299411;
   public static final int stretch = 2131299420;
   public static final int submenuarrow = 2131299434;
   public static final int submit_area = 2131299436;
   public static final int subtitle = 2131299437;
   public static final int tabMode = 2131299463;
   public static final int tag_transition_group = 2131299500;
   public static final int tag_unhandled_key_event_manager = 2131299502;
   public static final int tag_unhandled_key_listeners = 2131299503;
   public static final int text = 2131299515;
   public static final int text2 = 2131299516;
   public static final int textSpacerNoButtons = 2131299518;
   public static final int textSpacerNoTitle = 2131299519;
   public static final int textinput_counter = 2131299532;
   public static final int textinput_error = 2131299533;
   public static final int textinput_helper_text = 2131299534;
   public static final int third_party_web_actionbutton = 2131299548;
   public static final int third_party_web_closebotton = 2131299549;
   public static final int third_party_web_home = 2131299550;
   public static final int third_party_web_homebutton = 2131299551;
   public static final int third_party_web_title = 2131299552;
   public static final int time = 2131299561;
   public static final int title = 2131299610;
   public static final int titleDividerNoCustom = 2131299617;
   public static final int title_template = 2131299657;
   public static final int toast_text = 2131299684;
   public static final int top = 2131299693;
   public static final int topPanel = 2131299694;
   public static final int touch_outside = 2131299728;
   public static final int transition_current_scene = 2131299731;
   public static final int transition_layout_save = 2131299732;
   public static final int transition_position = 2131299733;
   public static final int transition_scene_layoutid_cache = 2131299734;
   public static final int transition_transform = 2131299735;
   public static final int tv;
   public static final int tv_diamond_tag;
   public static final int tv_diamond_title;
   public static final int tv_guide = 2131299968;
   public static final int tv_icon_tag = 2131299998;
   public static final int tv_icon_title = 2131299999;
   public static final int tv_text = 2131300228;
   public static final int uniform = 2131300328;
   public static final int unlabeled = 2131300331;
   public static final int up = 2131300333;
   public static final int useLogo = 2131300348;
   public static final int videoView = 2131300393;
   public static final int video_line = 2131300398;
   public static final int view_offset_helper = 2131300458;
   public static final int visible = 2131300482;
   public static final int withText = 2131300526;
   public static final int wrap = 2131300535;
   public static final int wrap_content = 2131300536;

   static {
      // Runs once when the class is initialized and gives each blank final field declared above
      // its value. Any new blank final field also has to be assigned here.
      diamond_spacer = 2131297162;
      fl_diamond_tips = 2131297399;
      fl_static_iv = 2131297422;
      iv = 2131297717;
      iv_ad_tips = 2131297725;
      iv_close = 2131297770;
      iv_diamond = 2131297786;
      pbGuideWeb = 2131298757;
      rl_static_close = 2131299115;
      scroll = 2131299198;
      tv = 2131299741;
      tv_diamond_tag = 2131299920;
      tv_diamond_title = 2131299921;
   }

   /**
    * Does nothing, because all the data lives in the static fields.
    */
   public AdResourceIds() {
   }
}
