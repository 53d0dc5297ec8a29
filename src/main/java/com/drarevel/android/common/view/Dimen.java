/*
 * Defines named int constants for dimension values, grouped by name prefix, so other code can
 * refer to a value by name rather than by number. Most fields get their value on their own
 * declaration. The two snackbar padding_vertical fields are blank finals that the static block
 * fills in when the class is initialized. Values rise strictly in declaration order, so no two
 * fields share a number. The class has no methods or instance state, and readers access the fields
 * statically, as Dimen.name.
 */
package com.drarevel.android.common.view;

/**
 * Final, so it cannot be subclassed, and every member is static and final, so nothing changes
 * after class initialization. A field given a constant value on its declaration is a compile-time
 * constant, which javac copies into each class that reads it. Changing such a value therefore
 * means recompiling those readers as well. The two static-block fields are instead read from this
 * class at run time.
 */
public final class Dimen {
	/**
	 * The abc_ group runs from 2131165190 to 2131165270 with 75 fields. That span holds 81
	 * numbers, so six are skipped: three after abc_floating_window_z and three after
	 * abc_select_dialog_padding_start_material.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165190;
	public static final int abc_action_bar_content_inset_with_nav = 2131165191;
	public static final int abc_action_bar_default_height_material = 2131165192;
	public static final int abc_action_bar_default_padding_end_material = 2131165193;
	public static final int abc_action_bar_default_padding_start_material = 2131165194;
	public static final int abc_action_bar_elevation_material = 2131165195;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165196;
	public static final int abc_action_bar_overflow_padding_end_material = 2131165197;
	public static final int abc_action_bar_overflow_padding_start_material = 2131165198;
	public static final int abc_action_bar_stacked_max_height = 2131165199;
	public static final int abc_action_bar_stacked_tab_max_width = 2131165200;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165201;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165202;
	public static final int abc_action_button_min_height_material = 2131165203;
	public static final int abc_action_button_min_width_material = 2131165204;
	public static final int abc_action_button_min_width_overflow_material = 2131165205;
	public static final int abc_alert_dialog_button_bar_height = 2131165206;
	public static final int abc_alert_dialog_button_dimen = 2131165207;
	public static final int abc_button_inset_horizontal_material = 2131165208;
	public static final int abc_button_inset_vertical_material = 2131165209;
	public static final int abc_button_padding_horizontal_material = 2131165210;
	public static final int abc_button_padding_vertical_material = 2131165211;
	public static final int abc_cascading_menus_min_smallest_width = 2131165212;
	public static final int abc_config_prefDialogWidth = 2131165213;
	public static final int abc_control_corner_material = 2131165214;
	public static final int abc_control_inset_material = 2131165215;
	public static final int abc_control_padding_material = 2131165216;
	public static final int abc_dialog_corner_radius_material = 2131165217;
	public static final int abc_dialog_fixed_height_major = 2131165218;
	public static final int abc_dialog_fixed_height_minor = 2131165219;
	public static final int abc_dialog_fixed_width_major = 2131165220;
	public static final int abc_dialog_fixed_width_minor = 2131165221;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165222;
	public static final int abc_dialog_list_padding_top_no_title = 2131165223;
	public static final int abc_dialog_min_width_major = 2131165224;
	public static final int abc_dialog_min_width_minor = 2131165225;
	public static final int abc_dialog_padding_material = 2131165226;
	public static final int abc_dialog_padding_top_material = 2131165227;
	public static final int abc_dialog_title_divider_material = 2131165228;
	public static final int abc_disabled_alpha_material_dark = 2131165229;
	public static final int abc_disabled_alpha_material_light = 2131165230;
	public static final int abc_dropdownitem_icon_width = 2131165231;
	public static final int abc_dropdownitem_text_padding_left = 2131165232;
	public static final int abc_dropdownitem_text_padding_right = 2131165233;
	public static final int abc_edit_text_inset_bottom_material = 2131165234;
	public static final int abc_edit_text_inset_horizontal_material = 2131165235;
	public static final int abc_edit_text_inset_top_material = 2131165236;
	/**
	 * The last field of the first unbroken abc_ stretch, which climbs by one from 2131165190 over
	 * 48 fields.
	 */
	public static final int abc_floating_window_z = 2131165237;
	/**
	 * The value jumps from 2131165237 to 2131165241, so 2131165238 to 2131165240 are held by no
	 * field in this class.
	 */
	public static final int abc_list_item_padding_horizontal_material = 2131165241;
	public static final int abc_panel_menu_list_width = 2131165242;
	public static final int abc_progress_bar_height_material = 2131165243;
	public static final int abc_search_view_preferred_height = 2131165244;
	public static final int abc_search_view_preferred_width = 2131165245;
	public static final int abc_seekbar_track_background_height_material = 2131165246;
	public static final int abc_seekbar_track_progress_height_material = 2131165247;
	public static final int abc_select_dialog_padding_start_material = 2131165248;
	/**
	 * The value jumps again, from 2131165248 to 2131165252. From here on the abc_ fields climb by
	 * one up to 2131165270.
	 */
	public static final int abc_switch_padding = 2131165252;
	public static final int abc_text_size_body_1_material = 2131165253;
	public static final int abc_text_size_body_2_material = 2131165254;
	public static final int abc_text_size_button_material = 2131165255;
	public static final int abc_text_size_caption_material = 2131165256;
	public static final int abc_text_size_display_1_material = 2131165257;
	public static final int abc_text_size_display_2_material = 2131165258;
	public static final int abc_text_size_display_3_material = 2131165259;
	public static final int abc_text_size_display_4_material = 2131165260;
	public static final int abc_text_size_headline_material = 2131165261;
	public static final int abc_text_size_large_material = 2131165262;
	public static final int abc_text_size_medium_material = 2131165263;
	public static final int abc_text_size_menu_header_material = 2131165264;
	public static final int abc_text_size_menu_material = 2131165265;
	public static final int abc_text_size_small_material = 2131165266;
	public static final int abc_text_size_subhead_material = 2131165267;
	public static final int abc_text_size_subtitle_material_toolbar = 2131165268;
	public static final int abc_text_size_title_material = 2131165269;
	public static final int abc_text_size_title_material_toolbar = 2131165270;
	/**
	 * The cardview_ fields take three consecutive values, 2131165284 to 2131165286, well above the
	 * last abc_ value of 2131165270.
	 */
	public static final int cardview_compat_inset_shadow = 2131165284;
	public static final int cardview_default_elevation = 2131165285;
	public static final int cardview_default_radius = 2131165286;
	/**
	 * The compat_ group is seven consecutive values, 2131165352 to 2131165358.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165352;
	public static final int compat_button_inset_vertical_material = 2131165353;
	public static final int compat_button_padding_horizontal_material = 2131165354;
	public static final int compat_button_padding_vertical_material = 2131165355;
	public static final int compat_control_corner_material = 2131165356;
	public static final int compat_notification_large_icon_max_height = 2131165357;
	public static final int compat_notification_large_icon_max_width = 2131165358;
	/**
	 * The design_ group starts at 2131165374 and ends at 2131165420. Within it, 2131165383,
	 * 2131165387 and 2131165406 are skipped.
	 */
	public static final int design_appbar_elevation = 2131165374;
	public static final int design_bottom_navigation_active_item_max_width = 2131165375;
	public static final int design_bottom_navigation_active_item_min_width = 2131165376;
	public static final int design_bottom_navigation_active_text_size = 2131165377;
	public static final int design_bottom_navigation_elevation = 2131165378;
	public static final int design_bottom_navigation_height = 2131165379;
	public static final int design_bottom_navigation_icon_size = 2131165380;
	public static final int design_bottom_navigation_item_max_width = 2131165381;
	public static final int design_bottom_navigation_item_min_width = 2131165382;
	/**
	 * The value moves from 2131165382 on the line above to 2131165384, skipping 2131165383.
	 */
	public static final int design_bottom_navigation_margin = 2131165384;
	public static final int design_bottom_navigation_shadow_height = 2131165385;
	public static final int design_bottom_navigation_text_size = 2131165386;
	/**
	 * The value moves from 2131165386 to 2131165388, skipping 2131165387.
	 */
	public static final int design_bottom_sheet_modal_elevation = 2131165388;
	public static final int design_bottom_sheet_peek_height_min = 2131165389;
	public static final int design_fab_border_width = 2131165390;
	public static final int design_fab_elevation = 2131165391;
	public static final int design_fab_image_size = 2131165392;
	public static final int design_fab_size_mini = 2131165393;
	public static final int design_fab_size_normal = 2131165394;
	public static final int design_fab_translation_z_hovered_focused = 2131165395;
	public static final int design_fab_translation_z_pressed = 2131165396;
	public static final int design_navigation_elevation = 2131165397;
	public static final int design_navigation_icon_padding = 2131165398;
	public static final int design_navigation_icon_size = 2131165399;
	public static final int design_navigation_item_horizontal_padding = 2131165400;
	public static final int design_navigation_item_icon_padding = 2131165401;
	public static final int design_navigation_max_width = 2131165402;
	public static final int design_navigation_padding_bottom = 2131165403;
	public static final int design_navigation_separator_vertical_padding = 2131165404;
	public static final int design_snackbar_action_inline_max_width = 2131165405;
	/**
	 * The value moves from 2131165405 to 2131165407, skipping 2131165406.
	 */
	public static final int design_snackbar_background_corner_radius = 2131165407;
	public static final int design_snackbar_elevation = 2131165408;
	public static final int design_snackbar_extra_spacing_horizontal = 2131165409;
	public static final int design_snackbar_max_width = 2131165410;
	public static final int design_snackbar_min_width = 2131165411;
	public static final int design_snackbar_padding_horizontal = 2131165412;
	public static final int design_snackbar_padding_vertical = 2131165413;
	public static final int design_snackbar_padding_vertical_2lines = 2131165414;
	public static final int design_snackbar_text_size = 2131165415;
	public static final int design_tab_max_width = 2131165416;
	public static final int design_tab_scrollable_min_width = 2131165417;
	public static final int design_tab_text_size = 2131165418;
	public static final int design_tab_text_size_2line = 2131165419;
	public static final int design_textinput_caption_translate_y = 2131165420;
	/**
	 * These two unprefixed alpha fields continue straight on from the design_ group, at 2131165421
	 * and 2131165422.
	 */
	public static final int disabled_alpha_material_dark = 2131165421;
	public static final int disabled_alpha_material_light = 2131165422;
	/**
	 * The fastscroll_ fields take 2131165423 to 2131165425, continuing without a gap from the line
	 * above.
	 */
	public static final int fastscroll_default_thickness = 2131165423;
	public static final int fastscroll_margin = 2131165424;
	public static final int fastscroll_minimum_range = 2131165425;
	/**
	 * The highlight_ and hint_ alpha fields form one unbroken stretch of seven values, 2131165428
	 * to 2131165434.
	 */
	public static final int highlight_alpha_material_colored = 2131165428;
	public static final int highlight_alpha_material_dark = 2131165429;
	public static final int highlight_alpha_material_light = 2131165430;
	public static final int hint_alpha_material_dark = 2131165431;
	public static final int hint_alpha_material_light = 2131165432;
	public static final int hint_pressed_alpha_material_dark = 2131165433;
	public static final int hint_pressed_alpha_material_light = 2131165434;
	/**
	 * The item_touch_helper_ group is three consecutive values, 2131165440 to 2131165442. It sits
	 * ahead of the drarevel_common_ group in value even though the names are not in alphabetical
	 * order at this point.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165440;
	public static final int item_touch_helper_swipe_escape_max_velocity = 2131165441;
	public static final int item_touch_helper_swipe_escape_velocity = 2131165442;
	/**
	 * The drarevel_common fields run without a gap from 2131165446 to 2131165461. That run includes
	 * the two snackbar padding_vertical fields, whose values are set in the static block rather
	 * than on their own lines.
	 */
	public static final int drarevel_common_shadow_layout_dp_0 = 2131165446;
	/**
	 * The shadow_layout fields hold 2131165446 to 2131165448. Only the value links each name to
	 * its entry, and the dp suffix in the name does not enter into it.
	 */
	public static final int drarevel_common_shadow_layout_dp_15 = 2131165447;
	public static final int drarevel_common_shadow_layout_dp_5 = 2131165448;
	/**
	 * From here the snackbar_design fields climb by one, 2131165449 on this line to 2131165458 on
	 * the padding_horizontal line.
	 */
	public static final int drarevel_common_snackbar_design_background_corner_radius = 2131165449;
	public static final int drarevel_common_snackbar_design_extra_spacing_horizontal = 2131165450;
	public static final int drarevel_common_snackbar_design_icon_message_margin = 2131165451;
	public static final int drarevel_common_snackbar_design_icon_minwidth = 2131165452;
	public static final int drarevel_common_snackbar_design_icon_padding_vertical = 2131165453;
	public static final int drarevel_common_snackbar_design_margin_horizontal = 2131165454;
	public static final int drarevel_common_snackbar_design_max_width = 2131165455;
	public static final int drarevel_common_snackbar_design_message_icon_padding = 2131165456;
	public static final int drarevel_common_snackbar_design_min_width = 2131165457;
	public static final int drarevel_common_snackbar_design_padding_horizontal = 2131165458;
	/**
	 * A blank final is not a constant expression, so unlike the fields above it cannot appear as a
	 * case label in a switch. Reading it also makes the JVM initialize Dimen first, and that
	 * initialization is what gives the field its value.
	 */
	public static final int drarevel_common_snackbar_design_padding_vertical;
	/**
	 * Also a blank final, set in the static block to one more than padding_vertical. This places
	 * it between padding_vertical and text_max_width in value.
	 */
	public static final int drarevel_common_snackbar_design_padding_vertical_2lines;
	/**
	 * Ends the drarevel_common_ run at 2131165461, one above the 2lines value set in the static
	 * block.
	 */
	public static final int drarevel_common_snackbar_design_text_max_width = 2131165461;
	/**
	 * The mtrl_ group spans 2131165524 to 2131165699 with many skipped values. For example, this
	 * field and fab_cradle_margin sit at 2131165524 and 2131165526.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165524;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165526;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165527;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165528;
	public static final int mtrl_bottomappbar_height = 2131165529;
	public static final int mtrl_btn_corner_radius = 2131165530;
	public static final int mtrl_btn_dialog_btn_min_width = 2131165531;
	public static final int mtrl_btn_disabled_elevation = 2131165532;
	public static final int mtrl_btn_disabled_z = 2131165533;
	public static final int mtrl_btn_elevation = 2131165534;
	public static final int mtrl_btn_focused_z = 2131165535;
	public static final int mtrl_btn_hovered_z = 2131165536;
	public static final int mtrl_btn_icon_btn_padding_left = 2131165537;
	public static final int mtrl_btn_icon_padding = 2131165538;
	public static final int mtrl_btn_inset = 2131165539;
	public static final int mtrl_btn_letter_spacing = 2131165540;
	/**
	 * The value moves from 2131165540 to 2131165542, skipping 2131165541.
	 */
	public static final int mtrl_btn_padding_bottom = 2131165542;
	public static final int mtrl_btn_padding_left = 2131165543;
	public static final int mtrl_btn_padding_right = 2131165544;
	public static final int mtrl_btn_padding_top = 2131165545;
	public static final int mtrl_btn_pressed_z = 2131165546;
	/**
	 * The value moves from 2131165546 to 2131165548, skipping 2131165547.
	 */
	public static final int mtrl_btn_stroke_size = 2131165548;
	public static final int mtrl_btn_text_btn_icon_padding = 2131165549;
	public static final int mtrl_btn_text_btn_padding_left = 2131165550;
	public static final int mtrl_btn_text_btn_padding_right = 2131165551;
	public static final int mtrl_btn_text_size = 2131165552;
	public static final int mtrl_btn_z = 2131165553;
	/**
	 * The largest jump in the mtrl_ group, from 2131165553 to 2131165600. No field in this class
	 * holds the 46 values in between.
	 */
	public static final int mtrl_card_elevation = 2131165600;
	public static final int mtrl_card_spacing = 2131165601;
	public static final int mtrl_chip_pressed_translation_z = 2131165602;
	public static final int mtrl_chip_text_size = 2131165603;
	/**
	 * The value moves from 2131165603 to 2131165625. The next field is 2131165627, so 2131165626
	 * is also skipped.
	 */
	public static final int mtrl_fab_elevation = 2131165625;
	public static final int mtrl_fab_translation_z_hovered_focused = 2131165627;
	public static final int mtrl_fab_translation_z_pressed = 2131165628;
	/**
	 * The navigation fields take three consecutive values, 2131165641 to 2131165643.
	 */
	public static final int mtrl_navigation_elevation = 2131165641;
	public static final int mtrl_navigation_item_horizontal_padding = 2131165642;
	public static final int mtrl_navigation_item_icon_padding = 2131165643;
	/**
	 * The two snackbar fields sit at 2131165684 and 2131165686, one apart from each other.
	 */
	public static final int mtrl_snackbar_background_corner_radius = 2131165684;
	public static final int mtrl_snackbar_margin = 2131165686;
	/**
	 * The textinput box fields take 2131165690 to 2131165694 in a row. After them come 2131165697
	 * and the toolbar height at 2131165699.
	 */
	public static final int mtrl_textinput_box_corner_radius_medium = 2131165690;
	public static final int mtrl_textinput_box_corner_radius_small = 2131165691;
	public static final int mtrl_textinput_box_label_cutout_padding = 2131165692;
	public static final int mtrl_textinput_box_stroke_width_default = 2131165693;
	public static final int mtrl_textinput_box_stroke_width_focused = 2131165694;
	public static final int mtrl_textinput_outline_box_expanded_padding = 2131165697;
	public static final int mtrl_toolbar_default_height = 2131165699;
	/**
	 * The notification_ group is fifteen consecutive values, 2131165707 to 2131165721, with no
	 * skipped numbers.
	 */
	public static final int notification_action_icon_size = 2131165707;
	public static final int notification_action_text_size = 2131165708;
	public static final int notification_big_circle_margin = 2131165709;
	public static final int notification_content_margin_start = 2131165710;
	public static final int notification_large_icon_height = 2131165711;
	public static final int notification_large_icon_width = 2131165712;
	public static final int notification_main_column_padding_top = 2131165713;
	public static final int notification_media_narrow_margin = 2131165714;
	public static final int notification_right_icon_size = 2131165715;
	public static final int notification_right_side_padding_top = 2131165716;
	public static final int notification_small_icon_background_padding = 2131165717;
	public static final int notification_small_icon_size_as_large = 2131165718;
	public static final int notification_subtext_size = 2131165719;
	public static final int notification_top_pad = 2131165720;
	public static final int notification_top_pad_large_text = 2131165721;
	/**
	 * The subtitle_ group is four consecutive values, 2131165777 to 2131165780.
	 */
	public static final int subtitle_corner_radius = 2131165777;
	public static final int subtitle_outline_width = 2131165778;
	public static final int subtitle_shadow_offset = 2131165779;
	public static final int subtitle_shadow_radius = 2131165780;
	/**
	 * The tooltip_ group takes 2131165818 to 2131165825. Its last field holds the highest value in
	 * the class.
	 */
	public static final int tooltip_corner_radius = 2131165818;
	public static final int tooltip_horizontal_padding = 2131165819;
	public static final int tooltip_margin = 2131165820;
	public static final int tooltip_precise_anchor_extra_offset = 2131165821;
	public static final int tooltip_precise_anchor_threshold = 2131165822;
	public static final int tooltip_vertical_padding = 2131165823;
	public static final int tooltip_y_offset_non_touch = 2131165824;
	public static final int tooltip_y_offset_touch = 2131165825;

	static {
		// The values 2131165459 and 2131165460 fall between padding_horizontal at 2131165458 and
		// text_max_width at 2131165461. This keeps every value in declaration order and distinct
		// from all the others.
		drarevel_common_snackbar_design_padding_vertical = 2131165459;
		drarevel_common_snackbar_design_padding_vertical_2lines = 2131165460;
	}
}
