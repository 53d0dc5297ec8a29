/*
 * Holds a flat table of int constants, one per name, that other code reads as static fields;
 * nothing here computes or changes them. Most fields are initialized where declared and so are
 * compile-time constants. Seven are left blank and are each set once in the static initializer at
 * the end. Values rise with the alphabetical order of the names throughout, so the two groups
 * interleave by value rather than sit in separate ranges.
 */
package com.google.android.material;

/**
 * Declares only static fields, so callers read them through the class name and never need an
 * instance; being final, the class cannot be subclassed.
 */
public final class DrawableResourceIds {
    /**
     * Each field initialized at its declaration is a compile-time constant, so the Java compiler
     * copies its value into any class that reads it. Changing a value here only reaches those
     * readers once they are recompiled; until then they keep the old number.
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
     * The value jumps from 2131230801 to 2131230804 here, so the table is not dense. A value
     * cannot be derived from a neighbour by adding an offset; look each one up by its own name.
     */
    public static final int abc_switch_thumb_material = 2131230804;
    public static final int abc_switch_track_mtrl_alpha = 2131230805;
    public static final int abc_tab_indicator_material = 2131230806;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
    public static final int abc_text_cursor_material = 2131230808;
    /**
     * Another gap, from 2131230808 to 2131230812; the ascending order still holds across it.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
    public static final int abc_textfield_default_mtrl_alpha = 2131230813;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_material = 2131230816;
    public static final int abc_vector_test = 2131230817;
    /**
     * A large jump from 2131230817 to 2131230927 between the two name groups, with values still
     * ascending.
     */
    public static final int avd_hide_password = 2131230927;
    public static final int avd_show_password = 2131230928;
    public static final int btn_checkbox_checked_mtrl = 2131231153;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231154;
    public static final int btn_checkbox_unchecked_mtrl = 2131231155;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231156;
    public static final int btn_radio_off_mtrl = 2131231161;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231162;
    public static final int btn_radio_on_mtrl = 2131231163;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231164;
    public static final int design_fab_background = 2131231360;
    public static final int design_ic_visibility = 2131231361;
    public static final int design_ic_visibility_off = 2131231362;
    /**
     * Blank final: it receives 2131231363 in the static initializer, which falls between its
     * neighbours 2131231362 and 2131231364 and keeps the ascending order.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131231364;
    public static final int ic_clock_black_24dp = 2131231512;
    public static final int ic_keyboard_black_24dp = 2131231527;
    public static final int ic_mtrl_checked_circle = 2131231533;
    public static final int ic_mtrl_chip_checked_black = 2131231534;
    public static final int ic_mtrl_chip_checked_circle = 2131231535;
    public static final int ic_mtrl_chip_close_circle = 2131231536;
    public static final int material_cursor_drawable = 2131231786;
    /**
     * Blank final set to 2131231787 in the static initializer, between 2131231786 above and
     * 2131231788 below; the edit icon two lines down likewise gets 2131231789.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231788;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231790;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231791;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231792;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231793;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231794;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231795;
    public static final int mtrl_dialog_background = 2131231977;
    /**
     * This field and the next are blank and take 2131231978 and 2131231979 in the static
     * initializer, filling the run from 2131231977 to 2131231980; the cancel icon below fills
     * 2131231981 the same way.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231980;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231982;
    public static final int mtrl_navigation_bar_item_background = 2131231983;
    public static final int mtrl_popupmenu_background = 2131231984;
    public static final int mtrl_popupmenu_background_dark = 2131231985;
    public static final int mtrl_tabs_default_indicator = 2131231986;
    /**
     * Blank final assigned 2131232024, which lies in the gap between 2131231986 above and
     * 2131232055 below.
     */
    public static final int navigation_empty_icon;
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
     * Jumps from 2131232066 to 2131232480; the last three values are ordered the same way as the
     * rest.
     */
    public static final int test_custom_background = 2131232480;
    public static final int tooltip_frame_dark = 2131232524;
    public static final int tooltip_frame_light = 2131232525;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Java requires each blank static final to be assigned exactly once in a static
        // initializer, or the class does not compile. Because these seven values are not constant
        // expressions, none of them can serve as a switch case label or an annotation element
        // value, unlike the fields initialized at their declarations.
        design_password_eye = 2131231363;
        material_ic_calendar_black_24dp = 2131231787;
        material_ic_edit_black_24dp = 2131231789;
        mtrl_dropdown_arrow = 2131231978;
        mtrl_ic_arrow_drop_down = 2131231979;
        mtrl_ic_cancel = 2131231981;
        // Reading one of these seven fields from another class triggers initialization of this
        // class, which runs this block before the read returns the value. Reading a compile-time
        // constant field does not trigger initialization.
        navigation_empty_icon = 2131232024;
    }
}
