/*
 * Holds int constants that each name one Android resource id for a color, color state list or
 * tint, so code can pass a readable name to the resource APIs instead of a raw number. There is no
 * logic or state: every member is a public static final int, none of them is a color value itself,
 * and a caller gets the real color only by resolving the id against the app's resources at run
 * time.
 */
package com.drarevel.android.adx;

/**
 * Because every field is a static final int set from a literal, Java copies the value into each
 * caller when that caller is compiled, so an edited value here reaches a caller only after it is
 * rebuilt. A value that no longer matches the app's resource table resolves to the wrong color or
 * fails to resolve.
 */
public final class AdColorIds {

    /**
     * Every name ending in _dark has a matching _light whose value is exactly one higher. Here
     * 0x7f060009 pairs with 0x7f06000a, and primary_material_dark 0x7f0602bb pairs with
     * primary_material_light 0x7f0602bc.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060009;

    public static final int abc_background_cache_hint_selector_material_light = 0x7f06000a;

    /**
     * Every value in this class starts with 0x7f06 and no two constants share a value, so an id
     * met at run time maps back to exactly one name here.
     */
    public static final int abc_btn_colored_borderless_text_material = 0x7f06000b;

    public static final int abc_btn_colored_text_material = 0x7f06000c;

    public static final int abc_color_highlight_material = 0x7f06000d;

    /**
     * Ids are not contiguous: after abc_color_highlight_material at 0x7f06000d the next value is
     * 0x7f060010, so adding 1 to a neighbour's id does not give the id of the next name.
     */
    public static final int abc_hint_foreground_material_dark = 0x7f060010;

    public static final int abc_hint_foreground_material_light = 0x7f060011;

    public static final int abc_primary_text_disable_only_material_dark = 0x7f060012;

    public static final int abc_primary_text_disable_only_material_light = 0x7f060013;

    public static final int abc_primary_text_material_dark = 0x7f060014;

    public static final int abc_primary_text_material_light = 0x7f060015;

    public static final int abc_search_url_text = 0x7f060016;

    public static final int abc_search_url_text_normal = 0x7f060017;

    public static final int abc_search_url_text_pressed = 0x7f060018;

    public static final int abc_search_url_text_selected = 0x7f060019;

    public static final int abc_secondary_text_material_dark = 0x7f06001a;

    public static final int abc_secondary_text_material_light = 0x7f06001b;

    public static final int abc_tint_btn_checkable = 0x7f06001c;

    public static final int abc_tint_default = 0x7f06001d;

    public static final int abc_tint_edittext = 0x7f06001e;

    public static final int abc_tint_seek_thumb = 0x7f06001f;

    public static final int abc_tint_spinner = 0x7f060020;

    public static final int abc_tint_switch_track = 0x7f060021;

    /**
     * The steps are uneven: abc_tint_switch_track is 0x7f060021 and this one is 0x7f060023.
     */
    public static final int accent_material_dark = 0x7f060023;

    public static final int accent_material_light = 0x7f060024;

    public static final int background_floating_material_dark = 0x7f06002e;

    public static final int background_floating_material_light = 0x7f06002f;

    public static final int background_material_dark = 0x7f060030;

    public static final int background_material_light = 0x7f060031;

    public static final int bright_foreground_disabled_material_dark = 0x7f060044;

    public static final int bright_foreground_disabled_material_light = 0x7f060045;

    public static final int bright_foreground_inverse_material_dark = 0x7f060046;

    public static final int bright_foreground_inverse_material_light = 0x7f060047;

    public static final int bright_foreground_material_dark = 0x7f060048;

    public static final int bright_foreground_material_light = 0x7f060049;

    public static final int button_material_dark = 0x7f06004c;

    public static final int button_material_light = 0x7f06004d;

    public static final int cardview_dark_background = 0x7f060052;

    public static final int cardview_light_background = 0x7f060053;

    public static final int cardview_shadow_end_color = 0x7f060054;

    public static final int cardview_shadow_start_color = 0x7f060055;

    /**
     * Gaps can be large: the value jumps here from 0x7f060055 to 0x7f0600b7.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f0600b7;

    public static final int design_default_color_primary = 0x7f0600cd;

    public static final int design_default_color_primary_dark = 0x7f0600ce;

    public static final int design_error = 0x7f0600d3;

    public static final int design_fab_shadow_end_color = 0x7f0600d4;

    public static final int design_fab_shadow_mid_color = 0x7f0600d5;

    public static final int design_fab_shadow_start_color = 0x7f0600d6;

    public static final int design_fab_stroke_end_inner_color = 0x7f0600d7;

    public static final int design_fab_stroke_end_outer_color = 0x7f0600d8;

    public static final int design_fab_stroke_top_inner_color = 0x7f0600d9;

    public static final int design_fab_stroke_top_outer_color = 0x7f0600da;

    public static final int design_snackbar_background_color = 0x7f0600dc;

    public static final int dim_foreground_disabled_material_dark = 0x7f0600de;

    public static final int dim_foreground_disabled_material_light = 0x7f0600df;

    public static final int dim_foreground_material_dark = 0x7f0600e0;

    public static final int dim_foreground_material_light = 0x7f0600e1;

    public static final int error_color_material_dark = 0x7f0600e5;

    public static final int error_color_material_light = 0x7f0600e6;

    public static final int foreground_material_dark = 0x7f0600e9;

    public static final int foreground_material_light = 0x7f0600ea;

    public static final int highlighted_text_material_dark = 0x7f0601a7;

    public static final int highlighted_text_material_light = 0x7f0601a8;

    /**
     * Each constant holds an id, not the color its name mentions. For example,
     * drarevel_adx_hex_ffffff is 0x7f0601c0, not 0xffffff. Resolve it through the app's resources
     * before drawing, and never use it directly as a color value.
     */
    public static final int drarevel_adx_hex_00000000 = 0x7f0601ba;

    public static final int drarevel_adx_hex_03f5f5f5 = 0x7f0601bb;

    public static final int drarevel_adx_hex_33000000 = 0x7f0601bc;

    public static final int drarevel_adx_hex_90000000 = 0x7f0601bd;

    public static final int drarevel_adx_hex_99000000 = 0x7f0601be;

    public static final int drarevel_adx_hex_f5f5f5 = 0x7f0601bf;

    public static final int drarevel_adx_hex_ffffff = 0x7f0601c0;

    /**
     * The drarevel_common ids run without a gap from 0x7f0601c3 to 0x7f0601c9.
     */
    public static final int drarevel_common_default_shadow_color = 0x7f0601c3;

    public static final int drarevel_common_default_shadowback_color = 0x7f0601c4;

    public static final int drarevel_common_default_textColor = 0x7f0601c5;

    public static final int drarevel_common_hex_6633b5e5 = 0x7f0601c6;

    public static final int drarevel_common_hex_ff4f4f = 0x7f0601c7;

    public static final int drarevel_common_hex_ffffff = 0x7f0601c8;

    public static final int drarevel_common_snackbar_design_background_color = 0x7f0601c9;

    /**
     * The material palette runs from 0x7f0601ca to 0x7f0601d6, with one skip, 0x7f0601cd, between
     * material_blue_grey_950 and material_deep_teal_200.
     */
    public static final int material_blue_grey_800 = 0x7f0601ca;

    public static final int material_blue_grey_900 = 0x7f0601cb;

    public static final int material_blue_grey_950 = 0x7f0601cc;

    public static final int material_deep_teal_200 = 0x7f0601ce;

    public static final int material_deep_teal_500 = 0x7f0601cf;

    public static final int material_grey_100 = 0x7f0601d0;

    public static final int material_grey_300 = 0x7f0601d1;

    public static final int material_grey_50 = 0x7f0601d2;

    public static final int material_grey_600 = 0x7f0601d3;

    public static final int material_grey_800 = 0x7f0601d4;

    public static final int material_grey_850 = 0x7f0601d5;

    public static final int material_grey_900 = 0x7f0601d6;

    public static final int mtrl_btn_bg_color_selector = 0x7f0601f6;

    public static final int mtrl_btn_ripple_color = 0x7f0601f7;

    public static final int mtrl_btn_stroke_color_selector = 0x7f0601f8;

    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0601fa;

    public static final int mtrl_btn_text_color_disabled = 0x7f0601fb;

    public static final int mtrl_btn_text_color_selector = 0x7f0601fc;

    public static final int mtrl_btn_transparent_bg_color = 0x7f0601fd;

    public static final int mtrl_chip_background_color = 0x7f060202;

    public static final int mtrl_chip_close_icon_tint = 0x7f060203;

    public static final int mtrl_chip_text_color = 0x7f060205;

    public static final int mtrl_fab_ripple_color = 0x7f06020c;

    /**
     * From mtrl_scrim_color at 0x7f06021d the values are contiguous up to
     * mtrl_textinput_filled_box_default_background_color at 0x7f060226, then skip to 0x7f060228.
     */
    public static final int mtrl_scrim_color = 0x7f06021d;

    public static final int mtrl_tabs_colored_ripple_color = 0x7f06021e;

    public static final int mtrl_tabs_icon_color_selector = 0x7f06021f;

    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060220;

    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060221;

    public static final int mtrl_tabs_ripple_color = 0x7f060222;

    public static final int mtrl_text_btn_text_color_selector = 0x7f060223;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060224;

    public static final int mtrl_textinput_disabled_color = 0x7f060225;

    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060226;

    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060228;

    public static final int notification_action_color_filter = 0x7f060245;

    public static final int notification_icon_bg_color = 0x7f060246;

    public static final int notification_material_background_media_default_color = 0x7f060247;

    public static final int primary_dark_material_dark = 0x7f0602b9;

    public static final int primary_dark_material_light = 0x7f0602ba;

    public static final int primary_material_dark = 0x7f0602bb;

    public static final int primary_material_light = 0x7f0602bc;

    public static final int primary_text_default_material_dark = 0x7f0602bd;

    public static final int primary_text_default_material_light = 0x7f0602be;

    public static final int primary_text_disabled_material_dark = 0x7f0602bf;

    public static final int primary_text_disabled_material_light = 0x7f0602c0;

    public static final int ripple_material_dark = 0x7f0602c8;

    public static final int ripple_material_light = 0x7f0602c9;

    public static final int secondary_text_default_material_dark = 0x7f0602cf;

    public static final int secondary_text_default_material_light = 0x7f0602d0;

    public static final int secondary_text_disabled_material_dark = 0x7f0602d1;

    public static final int secondary_text_disabled_material_light = 0x7f0602d2;

    public static final int switch_thumb_disabled_material_dark = 0x7f0602df;

    public static final int switch_thumb_disabled_material_light = 0x7f0602e0;

    public static final int switch_thumb_material_dark = 0x7f0602e1;

    public static final int switch_thumb_material_light = 0x7f0602e2;

    public static final int switch_thumb_normal_material_dark = 0x7f0602e3;

    public static final int switch_thumb_normal_material_light = 0x7f0602e4;

    public static final int tooltip_background_dark = 0x7f0602fc;

    public static final int tooltip_background_light = 0x7f0602fd;

    /**
     * These two are declared last although their values, 0x7f0601c1 and 0x7f0601c2, sit between
     * drarevel_adx_hex_ffffff and drarevel_common_default_shadow_color, so the declaration order
     * is not a sorted index of the values.
     */
    public static final int drarevel_adx_indicator_default_bg_color = 0x7f0601c1;

    /**
     * The last declared constant is not the largest: this one is 0x7f0601c2, while
     * tooltip_background_light holds the maximum, 0x7f0602fd.
     */
    public static final int drarevel_adx_indicator_default_selected_color = 0x7f0601c2;
}
