/*
 * Holds named public static final int constants for animations. The fields given a value in their
 * declarations are compile-time constants, which the Java compiler copies into every class that
 * reads them and which may appear as switch case labels. The seven blank fields assigned in the
 * static block are not compile-time constants, so readers fetch them from this class at run time,
 * and they cannot serve as case labels.
 */
package com.meituan.android.mrn;

public final class AnimatorResources {
    /**
     * Because this value is inlined, changing it reaches classes that read it only once they are
     * recompiled.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int catalyst_fade_in = 2130771994;
    public static final int catalyst_fade_out = 2130771995;
    public static final int catalyst_slide_down = 2130771996;
    public static final int catalyst_slide_up = 2130771997;
    public static final int commonui_fade_in = 2130771998;
    public static final int commonui_fade_out = 2130771999;
    public static final int commonui_mongolia_bottom_popup_window_bottom_in = 2130772000;
    public static final int commonui_mongolia_bottom_popup_window_out = 2130772001;
    public static final int commonui_mongolia_top_popup_window_bottom_in = 2130772002;
    public static final int commonui_mongolia_top_popup_window_bottom_out = 2130772003;
    public static final int design_bottom_sheet_slide_in = 2130772009;
    public static final int design_bottom_sheet_slide_out = 2130772010;
    public static final int design_snackbar_in = 2130772011;
    public static final int design_snackbar_out = 2130772012;
    public static final int fragment_left_enter_anim = 2130772018;
    public static final int fragment_left_exit_anim = 2130772019;
    public static final int fragment_right_enter_anim = 2130772020;
    public static final int fragment_right_exit_anim = 2130772021;
    public static final int in_from_left = 2130772024;
    public static final int keyboard_dismiss_anim = 2130772025;
    public static final int keyboard_show_anim = 2130772026;
    public static final int knb_loading_rotate_alpha = 2130772027;
    public static final int loading_animtaion = 2130772032;
    /**
     * Blank final field; the static block must assign it exactly once, or compilation fails.
     */
    public static final int mrn_activity_open_present;
    public static final int mrn_anim_enter_from_bottom = 2130772038;
    public static final int mrn_anim_exit_from_top = 2130772039;
    public static final int mrn_anim_fade_in = 2130772040;
    public static final int mrn_anim_fade_out = 2130772041;
    public static final int mrn_anim_popup_window_bottom_in = 2130772042;
    public static final int mrn_anim_popup_window_bottom_out = 2130772043;
    /**
     * Like the other blank fields, this is set only in the static block and read at run time, not
     * inlined into callers.
     */
    public static final int mrn_anim_standard_fade_in;
    public static final int mrn_anim_standard_fade_in_100;
    public static final int mrn_anim_standard_fade_in_200;
    public static final int mrn_anim_standard_fade_out;
    public static final int mrn_anim_standard_fade_out_100;
    public static final int mrn_anim_standard_fade_out_200;
    public static final int msi_anim_dialog_show = 2130772050;
    public static final int out_to_right = 2130772057;
    public static final int passport_vf_cursor = 2130772060;
    public static final int permission_activity_bg_hide = 2130772061;
    public static final int permission_activity_bg_show = 2130772062;
    public static final int permission_dialog_hide = 2130772063;
    public static final int permission_dialog_show = 2130772064;
    public static final int slide_in_from_bottom = 2130772078;
    public static final int slide_in_from_top = 2130772079;
    public static final int slide_out_to_bottom = 2130772081;
    public static final int slide_out_to_top = 2130772082;
    public static final int tips_faded_in_anim = 2130772083;
    public static final int tips_faded_out_anim = 2130772084;
    public static final int titans_loading_rotate_alpha = 2130772085;
    public static final int titans_preview_video_loading = 2130772086;
    public static final int toast_enter = 2130772087;
    public static final int toast_exit = 2130772088;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Each of the seven blank fields is assigned here exactly once; omitting an assignment or
        // assigning one twice is a compile error.
        mrn_activity_open_present = 2130772037;
        mrn_anim_standard_fade_in = 2130772044;
        mrn_anim_standard_fade_in_100 = 2130772045;
        mrn_anim_standard_fade_in_200 = 2130772046;
        mrn_anim_standard_fade_out = 2130772047;
        mrn_anim_standard_fade_out_100 = 2130772048;
        mrn_anim_standard_fade_out_200 = 2130772049;
    }
}
