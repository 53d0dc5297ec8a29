/*
 * Declares a fixed set of named int values for other code to read; the class is final and has no
 * methods, so it only holds static fields. All values but one are compile-time constants, which
 * javac copies into each class that reads them; modal_item_text_sp is filled in by the static
 * block instead.
 */
package com.meituan.msi.need;

/**
 * Integer resource ids.
 */
public final class IntegerResIds {

    public static final int abc_config_activityDefaultDur = 2131361792;

    public static final int abc_config_activityShortDur = 2131361793;

    public static final int action_sheet_item_text_sp = 2131361794;

    public static final int app_bar_elevation_anim_duration = 2131361795;

    public static final int bottom_sheet_slide_duration = 2131361796;

    public static final int cancel_button_image_alpha = 2131361797;

    public static final int commonui_user_growth_view_indicator_count = 2131361798;

    public static final int config_tooltipAnimTime = 2131361799;

    public static final int default_aspect_ratio_height = 2131361800;

    public static final int default_aspect_ratio_width = 2131361801;

    public static final int design_snackbar_text_max_lines = 2131361802;

    public static final int design_tab_indicator_anim_duration_ms = 2131361803;

    public static final int fragment_transaction_animation_duration = 2131361804;

    public static final int hide_password_duration = 2131361805;

    /**
     * Declared blank and assigned once in the static initializer below, so it is not a constant
     * expression: readers fetch it at run time, and that read triggers this class's
     * initialization.
     */
    public static final int modal_item_text_sp;

    public static final int mtrl_btn_anim_delay_ms = 2131361815;

    public static final int mtrl_btn_anim_duration_ms = 2131361816;

    public static final int mtrl_chip_anim_duration = 2131361822;

    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361823;

    public static final int show_password_duration = 2131361826;

    public static final int status_bar_notification_info_maxnum = 2131361827;

    static {
        modal_item_text_sp = 2131361813;
    }
}
